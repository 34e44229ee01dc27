/*
 * Shows a one-button message dialog in one of two looks, chosen by isImageDialog, and reports
 * dismissal to an optional listener. The caller fills the public fields and then calls onShow.
 * After recreation, onCreate restores those fields from the bundle; onCreateDialog sets up the
 * window, and onViewCreated fills the views and wires both OK controls to onOKClick. onShow sets
 * mIsOnShowing and onDismiss clears it, so one instance is not added twice while open.
 */
package com.dormevo.widgets

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.extension.safeClick

class MessageDialogFragment : DialogFragment() {

    var mTitleMessage: String? = null
    var mMessage: String? = null
    /**
     * onCreateDialog compares this with "Signup"; only that value lets a touch outside the dialog
     * cancel it.
     */
    var isTypeMessage: String? = null
    var mButtonText: String? = null
    var isImageDialog: Boolean = false
    /**
     * Not saved in the bundle, so it starts false after recreation.
     */
    var mIsOnShowing = false
    var mOnMessageDialogListener: OnMessageDialogListener? = null

    /**
     * The texts and flags are kept in the bundle. The listener is set by the caller and is not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, mTitleMessage)
        outState.putString(KEY_MESSAGE, mMessage)
        outState.putString(KEY_TYPE, isTypeMessage)
        outState.putString(KEY_BUTTON, mButtonText)
        outState.putBoolean(KEY_IMAGE, isImageDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            mTitleMessage = it.getString(KEY_TITLE)
            mMessage = it.getString(KEY_MESSAGE)
            isTypeMessage = it.getString(KEY_TYPE)
            mButtonText = it.getString(KEY_BUTTON)
            isImageDialog = it.getBoolean(KEY_IMAGE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            // Removes the title area and makes the window background transparent, so only the
            // inflated layout's own drawing shows.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCanceledOnTouchOutside(isTypeMessage == "Signup")
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViews()
        initListener()
    }
    private fun initListener() {
        // Both controls lead to onOKClick. afterViews hides one of them, so only one can be tapped
        // at a time.
        requireView().findViewById<TextView>(R.id.tvOK).safeClick({
            onOKClick()
        })
        requireView().findViewById<Button>(R.id.btnOkay).safeClick({
            onOKClick()
        })
    }
    private fun afterViews() {
        // When isImageDialog is true, the image, the title and btnOkay show and tvOK is hidden.
        // When it is false only tvOK shows, so the title and button texts are set but not visible.
        requireView().findViewById<ImageView>(R.id.imgDialog).visibility = if (isImageDialog) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).visibility = if (isImageDialog) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.btnOkay).visibility = if (isImageDialog) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvOK).visibility = if (isImageDialog) View.GONE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvTitle).text = mTitleMessage
        requireView().findViewById<TextView>(R.id.tvContent).text = mMessage
        requireView().findViewById<Button>(R.id.btnOkay).text = mButtonText
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether from onOKClick, a back press or an outside touch, so
        // the listener hears of each close.
        super.onDismiss(dialog)
        mIsOnShowing = false
        mOnMessageDialogListener?.let {
            it.onDismissClick()
        }
    }

    fun onOKClick() {
        // dismiss() runs onDismiss, which calls onDismissClick.
        dismiss()
        mIsOnShowing = false
    }

    fun onShow(activity: BaseActivity<*>?) {
        // This stops the same instance being shown twice. The flag is cleared when the dialog is dismissed.
        if (!mIsOnShowing) {
            mIsOnShowing = true
            activity?.let {
                // TAG is the class name, so every instance is added under the same fragment tag.
                show(it.supportFragmentManager, TAG)
            }
        }
    }

    interface OnMessageDialogListener {
        fun onDismissClick()
    }

    companion object {
        private val TAG = MessageDialogFragment::class.java.name
        private const val KEY_TITLE = "title_message"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TYPE = "type_message"
        private const val KEY_BUTTON = "button_text"
        private const val KEY_IMAGE = "image_dialog"
    }
}
