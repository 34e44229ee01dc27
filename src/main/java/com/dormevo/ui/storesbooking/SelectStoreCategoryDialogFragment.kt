/*
 * Presents a full-screen dialog that lists store categories for filtering, with an "All" entry
 * placed ahead of the passed categories. newInstance packs the category list and filter string
 * into the arguments. onCreate turns them into options, and initView hands those to a
 * CategoryAdapter. Pressing the close button sends the adapter's selected categories to the
 * OnCustomDialog listener and then dismisses the dialog.
 */
package com.dormevo.ui.storesbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R
import com.dormevo.data.model.StoreCategory
import com.dormevo.ui.dialog.FullScreenDialogFragment
import com.dormevo.utils.view.OnSafeClickListener

/**
 * The listener comes through the constructor, not the arguments. When it is null, the close button
 * only dismisses.
 */
class SelectStoreCategoryDialogFragment(private var clickCustomButton: OnCustomDialog? = null) :
    FullScreenDialogFragment() {

    private lateinit var mCategoryAdapter: CategoryAdapter
    /**
     * Defaults to ALL. onCreate replaces it with the filter argument, or with empty text when that
     * key has no value.
     */
    private var category = ALL
    /**
     * Filled once in onCreate and read in initView, so onCreate must run first. Entry 0 is always
     * the added "All" item.
     */
    private var options = mutableListOf<StoreCategory>()

    interface OnCustomDialog {
        fun onReceiveClick(list: MutableList<StoreCategory>)
    }

    companion object {
        const val ALL = "All"
        private const val LIST_CATEGORY = "LIST_CATEGORY"
        private const val EXTRA_FITTER = "EXTRA_FITTER"

        fun newInstance(
            listener: OnCustomDialog,
            list: ArrayList<StoreCategory>,
            filter: String
        ): SelectStoreCategoryDialogFragment {
            return SelectStoreCategoryDialogFragment(listener).apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(LIST_CATEGORY, list)
                    putString(EXTRA_FITTER, filter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString(EXTRA_FITTER) ?: ""
            // True when no passed category has isCheck set, including when the list is empty or
            // missing. Three unchecked categories give true, so "All" starts checked. One checked
            // category gives false.
            val isAllSelected = it.getParcelableArrayList<StoreCategory>(LIST_CATEGORY)
                ?.find { category -> category.isCheck } == null
            // Prepending the id-0 "All" entry makes options one longer than the passed list. Two
            // categories give three options.
            options.add(StoreCategory(0, ALL, isAllSelected))
            options.addAll(it.getParcelableArrayList<StoreCategory>(LIST_CATEGORY) ?: emptyList())
        }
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
        requireView().findViewById<TextView>(R.id.dialogTitle).text =
            getString(R.string.filter_beast_eat)
        mCategoryAdapter = CategoryAdapter(requireContext()) {}
        requireView().findViewById<RecyclerView>(R.id.rcvCategorySelect).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        requireView().findViewById<RecyclerView>(R.id.rcvCategorySelect).adapter = mCategoryAdapter
        // Must come after the adapter is created and attached above, because addCategories is
        // called on that adapter.
        mCategoryAdapter.addCategories(options)
    }

    override fun handleEvent() {
        super.handleEvent()
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View?) {
                // The selection is read before dismiss so the listener receives the state the user
                // left on screen.
                clickCustomButton?.onReceiveClick(mCategoryAdapter.mSelectedCategories)
                dismiss()
            }
        })
    }
}
