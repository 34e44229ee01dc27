/*
 * Shows the category options as a vertical list in a full-screen dialog, with the starting choice
 * read from the filter argument. FullScreenDialogFragment calls initView and then handleEvent from
 * onViewCreated, so the list and the close button are wired only after the layout is inflated. Row
 * taps change only the in-memory category and redraw the rows. The listener arrives through the
 * constructor and is not put in arguments, so a dialog the system recreates has none, and closing
 * it then delivers nothing.
 */
package com.dormevo.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.databinding.ItemSelectedBinding
import com.dormevo.ui.voucher.rewards.ListRewardFragment
import com.dormevo.utils.view.OnSafeClickListener

/**
 * Single-choice reward category filter: All, Rewards or E-vouchers. The chosen name is delivered
 * when the dialog is closed.
 */
class SelectRewardCategoryDialog(private var clickCustomButton: OnCustomDialog? = null) :
    FullScreenDialogFragment() {

    /**
     * Replaced in onCreate by the filter argument, and by each row click.
     */
    private var category = ListRewardFragment.ALL
    /**
     * The order here is the row order. A category matching none of these, such as a filter string
     * outside the list, leaves every row unmarked and is handed back unchanged on close.
     */
    private val options =
        listOf(ListRewardFragment.ALL, ListRewardFragment.REWARDS, ListRewardFragment.VOUCHERS)

    interface OnCustomDialog {
        fun onReceiveClick(data: String)
    }

    companion object {
        private const val EXTRA_FITTER = "EXTRA_FITTER"

        /**
         * The filter goes into arguments so it survives recreation; the listener does not.
         */
        fun newInstance(listener: OnCustomDialog, filter: String): SelectRewardCategoryDialog {
            return SelectRewardCategoryDialog(listener).apply {
                arguments = Bundle().apply {
                    putString(EXTRA_FITTER, filter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key keeps the default ALL.
        arguments?.getString(EXTRA_FITTER)?.let { category = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_reward_category_select, container, false)
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<RecyclerView>(R.id.rcvCategorySelect).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvCategorySelect).adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // The holder keeps no references; onBindViewHolder binds the row view again on
                // each call.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(
                        ItemSelectedBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                    ) {}

                override fun getItemCount() = options.size

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = ItemSelectedBinding.bind(holder.itemView)
                    val isCheck = options[position] == category
                    item.titleSelected.text = options[position]
                    // The chosen row gets the bold font, the others the light one.
                    item.titleSelected.setTextColor(requireContext().getColor(
                        if (isCheck) R.color.textColor_HomeSectionTitle else R.color.rounded_border_discount))
                    item.titleSelected.typeface = ResourcesCompat.getFont(requireContext(),
                        if (isCheck) R.font.ikano_sans_bold else R.font.ikano_sans_light)
                    holder.itemView.setOnClickListener {
                        // position is captured at bind time and stays right because options never
                        // changes. notifyDataSetChanged rebinds every row so the old and the new
                        // choice both repaint: with REWARDS chosen, a tap on row 0 sets ALL, then
                        // row 0 turns bold and row 1 light.
                        category = options[position]
                        notifyDataSetChanged()
                    }
                }
            }
    }

    override fun handleEvent() {
        super.handleEvent()
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                // Closing is the only way the choice is delivered, and it happens before dismiss.
                clickCustomButton?.onReceiveClick(category)
                dismiss()
            }
        })
    }
}
