/*
 * Shows a two-column grid of stores under a row of category chips and a search box, and asks a
 * presenter for data. On start it loads categories and stores together. It searches again when the
 * search text settles, when a chip is tapped, or when the filter dialog returns a selection. The
 * fragment is the presenter's view: each request shows the progress overlay and each success or
 * error callback hides it. listStore keeps the loaded categories and their check flags, and the
 * search box and filter dialog use it to build a comma-separated id string.
 */
package com.dormevo.ui.storesbooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Store
import com.dormevo.data.model.StoreCategory
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentStoresBookingBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.storedetail.StoreDetailFragment
import com.dormevo.utils.extensions.addFragmentToBaseFragment
import com.dormevo.utils.extensions.controlHeader
import com.dormevo.utils.rx.RxSearchObservable

import java.util.Collections
import java.util.concurrent.TimeUnit

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class StoresBookingFragment : BaseFragment<FragmentStoresBookingBinding>(),
    StoreContract.View,
    SelectStoreCategoryDialogFragment.OnCustomDialog {
    private lateinit var mStorePresenter: StorePresenter
    private lateinit var mCategoryAdapter: CategoryAdapter
    private lateinit var mStoreAdapter: StoreAdapter
    /**
     * Categories from the first load, without the "All" row that only the adapter gets.
     * onReceiveClick sets their isCheck flags, and the search box reads them.
     */
    private var listStore: MutableList<StoreCategory> = mutableListOf()
    private var category: String = "All"

    companion object {
        /**
         * Milliseconds of quiet typing before a search is sent.
         */
        private const val TIMEOUT_DEBOUNCE = 300
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoresBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        onAfterView()
    }

    /**
     * The presenter must be built first, because setupSearchView registers its subscription with
     * it and initData sends the first request through it.
     */
    fun onAfterView() {
        setupPresenter()
        setupSearchView()
        setupCategories()
        setupStores()
        initData()
    }

    private fun initData() {
        toggleLoadingView(true)
        mStorePresenter.doRequestStoreAndCategories()
    }

    private fun setupPresenter() {
        mStorePresenter =
            StorePresenter(
                ToppenRepositoryImpl(
                    ToppenRemoteDataSource(
                        ToppenServiceClient.getInstance()
                    )
                )
            )
        mStorePresenter.setView(this@StoresBookingFragment)
    }

    /**
     * distinctUntilChanged drops a settled text equal to the previous one, and observeOn moves the
     * subscriber to the main thread because it touches views.
     */
    private fun setupSearchView() {
        val mDisposable = RxSearchObservable.fromView(
            requireView().findViewById<AppCompatEditText>(R.id.etSearch)
        )
            .debounce(TIMEOUT_DEBOUNCE.toLong(), TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { name ->
                toggleLoadingView(true)
                // Only the checked categories are searched if any is checked, otherwise all of them
                mStorePresenter.doSearchStories(
                    name,
                    getSelectedCategoryIdsWithFormatted(
                        (if (listStore.any { it.isCheck }) listStore.filter {
                            it.isCheck
                        } else listStore).toMutableList()
                    )
                )
            }
        // Handing the subscription to the presenter ties it to the onStop call made in
        // onDestroyView.
        mStorePresenter.addSubscription(mDisposable)
    }

    private fun setupStores() {
        // Two columns, scrolling vertically.
        val layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvStore).layoutManager = layoutManager
        mStoreAdapter = StoreAdapter(requireContext(),object : StoreAdapter.OnListenerClick {
            override fun onItemClick(store: Store) {
                onStoreClick(store)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvStore).adapter = mStoreAdapter
    }

    private fun setupCategories() {
        mCategoryAdapter =
            CategoryAdapter(requireContext()) { onCategoryClick() }
        requireView().findViewById<RecyclerView>(R.id.rvStoreCategory).adapter = mCategoryAdapter
    }

    /**
     * Chip taps use the adapter's own selection, not the check flags in listStore. The trim
     * removes spaces and control characters at both ends.
     */
    private fun onCategoryClick() {
        toggleLoadingView(true)
        val key = requireView().findViewById<AppCompatEditText>(R.id.etSearch).text.toString().trim { it <= ' ' }
        mStorePresenter.doSearchStories(
            key,
            mCategoryAdapter.getSelectedCategoryIdsWithFormatted()
        )
    }

    private fun onStoreClick(store: Store) {
        onShowDetailStore(store)
    }

    private fun onShowDetailStore(store: Store) {
        requireActivity().addFragmentToBaseFragment(
            StoreDetailFragment.newInstance(
                storeId = store.id,
                nameStore = store.name,
                storeType = store.storeType,
                storeDescription = store.description
            ),
            true
        )
        // The header is changed only after the detail fragment has been added.
        requireActivity().controlHeader(false, true, true, getString(R.string.toppen_best_eat), false)
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ImageView>(R.id.ivClear).safeClick {
            requireView().findViewById<AppCompatEditText>(R.id.etSearch).setText("")
        }
        requireView().findViewById<ImageView>(R.id.imgFilter).safeClick {
            // The dialog gets a new list that holds the same StoreCategory objects, so flag
            // changes made on them also show in listStore.
            SelectStoreCategoryDialogFragment.newInstance(this, ArrayList(listStore),category)
                .show(requireActivity().supportFragmentManager, "")
        }
    }

    private fun toggleLoadingView(isLoading: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.container_progress_dialog)
            .visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun doRequestStoresCategoriesSuccess(
      storeCategories: List<StoreCategory>,
      stores: List<Store>
    ) {
        if (storeCategories.isNotEmpty()) {
            // Reverses the received list in place, so the adapter and listStore both get the
            // categories in the reverse of the received order.
            Collections.reverse(storeCategories)
            // The adapter's first row is "All", as in the filter dialog
            mCategoryAdapter.addCategories(listOf(StoreCategory(0, SelectStoreCategoryDialogFragment.ALL, true)) + storeCategories)
        }
        // An empty store list leaves the grid as it was.
        if (stores.isNotEmpty()) {
            mStoreAdapter.addStores(stores)
        }
        // Replaced even when empty. Then a search box query with no categories sends an empty id
        // string.
        listStore = storeCategories.toMutableList()
        toggleLoadingView(false)
    }

    override fun onRequestStoresAndCategoriesError(message: String) {
        toggleLoadingView(false)
        // An error dialog appears only inside HomeActivity. Otherwise the overlay is just hidden.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).showErrorMessageDialog(message, "", false, "", "")
        }
    }

    override fun doRequestStoriesSuccess(stores: List<Store>) {
        toggleLoadingView(false)
        // Search results replace the grid, while the first load appends to it with addStores.
        mStoreAdapter.replaceStores(stores)
    }

    override fun onRequestStoriesError(message: String) {
        toggleLoadingView(false)
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).showErrorMessageDialog(message, "", false, "", "")
        }
    }

    override fun onDestroyView() {
        // The presenter is lateinit, so the check avoids an exception if the view is destroyed
        // before initView has run.
        if (::mStorePresenter.isInitialized) mStorePresenter.onStop()
        super.onDestroyView()
    }

    /**
     * When the dialog returns fewer categories than listStore holds, each returned one is matched
     * by id and flagged as checked. With 5 loaded and ids 2 and 4 returned, those two get isCheck
     * = true. When the sizes are equal, the flags stay as they were. Either way, the search uses
     * the returned list.
     */
    override fun onReceiveClick(list: MutableList<StoreCategory>) {
        if (listStore.size != list.size) {
            list.forEach { element ->
                listStore.find { e -> e.id == element.id }?.isCheck = true
            }
        }
        val key = requireView().findViewById<AppCompatEditText>(R.id.etSearch).text.toString().trim { it <= ' ' }
        mStorePresenter.doSearchStories(key, getSelectedCategoryIdsWithFormatted(list))
    }

    /**
     * Joins ids with commas and adds none after the last one: ids 4, 9, 12 give "4,9,12", and an
     * empty list gives "".
     */
    fun getSelectedCategoryIdsWithFormatted(list: MutableList<StoreCategory>): String {
        val formated = StringBuilder()
        for (i in list.indices) {
            formated.append(list[i].id)
            if (i != list.size - 1) formated.append(",")
        }
        return formated.toString()
    }
}
