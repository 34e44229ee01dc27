/*
 * Builds an image dialog from a url passed to the constructor. onViewCreated loads the picture
 * with Glide and wires both taps. onStart styles the window once the dialog has been created.
 */
package com.dormevo.utils.localnotification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dormevo.databinding.LayoutNotificationDialogBinding
import com.dormevo.extension.safeClick

/**
 * Shows a notification's image, its url kept in the arguments. Tapping the image closes the
 * dialog and tells the listener, which a recreated dialog does not have; the close icon only
 * closes it.
 */
class LocalNotificationDialog(
    url: String = "",
    private val listener: OnClickDialogListener? = null
) : DialogFragment() {

    private lateinit var binding: LayoutNotificationDialogBinding

    init {
        // The bundle is the fragment's own arguments, which the fragment manager restores. The url
        // is therefore still there after the dialog is recreated, even though the constructor runs
        // again with its defaults.
        arguments = Bundle().apply { putString(URL, url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutNotificationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request ends when
        // the dialog goes away.
        Glide.with(this).load(requireArguments().getString(URL)).into(binding.imgNotificationDialog)
        binding.imgNotificationDialog.safeClick({
            // The dialog is dismissed before the listener runs, so the listener can open another
            // screen without this dialog on top.
            dismiss()
            listener?.onClickDialog()
        })
        binding.imgCloseDialog.safeClick({
            dismiss()
        })
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created. The transparent background leaves
        // only the layout's own shape visible, and the layout spans the full width.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface OnClickDialogListener {
        fun onClickDialog()
    }

    companion object {
        private const val URL = "URL"
    }
}
