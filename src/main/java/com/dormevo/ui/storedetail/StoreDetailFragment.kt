/*
 * Shows one store and lets the user order from it. Launch arguments fill the header at once. A
 * presenter over a remote repository then fetches the full Store and answers through
 * doRequestStoreDetailSuccess or onRequestStoreDetailError. The fetched store decides which order
 * methods appear and fills the banner pages and the menu. Quantity changes in MenuAdapter show or
 * hide the order bar, and confirming the order dialog opens a WhatsApp chat with the built
 * message. Every helper reaches widgets through requireView(), so none may run before the view
 * exists.
 */
package com.dormevo.ui.storedetail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.MenuCategory
import com.dormevo.data.model.MenuItem
import com.dormevo.data.model.Store
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentStoreDetailBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.utils.ConstantFireBaseTracking
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.widgets.orderconfirm.OrderConfirmDialog
import kotlinx.android.synthetic.main.fragment_store_detail.view.*

class StoreDetailFragment : BaseFragment<FragmentStoreDetailBinding>(),
    StoreDetailContract.View, MenuCategoryAdapter.OnListenerClick {

    // Stays 0 when the arguments carry no id, since getInt returns 0 for a missing key;
    // newInstance leaves the key out when storeId is null.
    var mStoreId: Int = 0
    // Lateinit and assigned in setupPresenter; the isInitialized checks in teardown cover a view
    // destroyed before initView ran.
    private lateinit var mPresenter: StoreDetailPresenter
    private var mBannerAdapter: BannerAdapter? = null
    private var mMenuAdapter: MenuAdapter? = null
    private var mMenuCategoryAdapter: MenuCategoryAdapter? = null

    // Null until the request succeeds; every click handler goes through mStore?.let, so taps made
    // before then do nothing.
    private var mStore: Store? = null
    // These three values come only from the arguments and fill the header before the network
    // request finishes.
    private var mStoreType: String? = null
    private var mStoreDesciption: String? = null
    private var mNameStore: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        // Keeps the binding in the base class field so BaseFragment can use it.
        this.binding = binding
        return binding.root
    }

    // Arguments are read first so setupView can show them, and the presenter must exist before
    // initData sends the request.
    override fun initView() {
        super.initView()
        arguments?.let {
            mStoreId = it.getInt(ID_STORE_BOOKING)
            mStoreType = it.getString(TYPE_FOOD_BOOKING, "")
            mNameStore = it.getString(NAME_STORE_BOOKING, "")
            mStoreDesciption = it.getString(DESCRIPTION_STORE_BOOKING, "")
        }
        setupPresenter()
        setupView()
        initData()
    }

    override fun initListener() {
        super.initListener()
        // Inside this block the widget names resolve against the fragment's root view.
        with(requireView()) {
            imgBack.safeClick {
                (requireActivity() as? HomeActivity)?.onBackPressed()
            }
            llCall.safeClick { onCallClick() }
            llOrder.safeClick { onConfirmClick() }
            llOrderByWhatsapp.safeClick { onOrderByWhatsappClick() }
            llGrabFood.safeClick { onOrderByGrabFoodClick() }
            llFoodPanda.safeClick { onOrderByFoodPandaClick() }
        }
    }

    private fun setupPresenter() {
        val repository: ToppenRepository = ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance()))
        mPresenter = StoreDetailPresenter(repository)
        mPresenter.setView(this)
    }

    private fun setupView() {
        requireView().tvNameFoodStore.text = mNameStore ?: ""
        requireView().tvNameCategoryStore.text = mStoreType ?: ""
        requireView().tvDescriptionStore.text = mStoreDesciption ?: ""
        // Runs on each quantity change: the adapter updates its ordered list, then the order bar
        // shows only if at least one item is ordered; a null list counts as empty.
        mMenuAdapter = MenuAdapter { type, id ->
            if (mMenuAdapter != null) {
                mMenuAdapter!!.updateOrderItem(type, id)
                val isOrderEnable = mMenuAdapter!!.orderedMenuItems?.isNotEmpty() ?: false
                requireView().llOrder.isVisible = isOrderEnable
            }
        }
        requireView().rvFood.adapter = mMenuAdapter
        // Uses childFragmentManager so the banner pages are nested under this fragment.
        mBannerAdapter = BannerAdapter(childFragmentManager, 1)
        requireView().vpStore.adapter = mBannerAdapter
        // The tab layout mirrors the pager's pages, one tab per banner.
        requireView().tlStore.setupWithViewPager(requireView().vpStore)
        mMenuCategoryAdapter = MenuCategoryAdapter(this)
        requireView().rvMenuCategory.adapter = mMenuCategoryAdapter
    }

    private fun initData() {
        // The loader is hidden again in both the success and the error callback.
        toggleLoadingView(true)
        mPresenter.getStoreDetail(mStoreId)
    }

    private fun onCallClick() {
        mStore?.let {
            it.phone?.let { phone ->
                try {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // Whitespace is removed before dialling, so "+65 1234 5678" becomes
                        // "tel:+6512345678"; ACTION_DIAL only opens the dialer with the number
                        // filled in.
                        data = Uri.parse("tel:${phone.replace("\\s".toRegex(), "")}")
                    }
                    // With no dialer app installed, the exception is only logged and the tap has
                    // no effect.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onConfirmClick() {
        mMenuAdapter?.let {
            // Passes the adapter's current ordered items; confirming sends them to WhatsApp and
            // then logs, while dismissing only logs.
            val orderConfirmDialog = OrderConfirmDialog.newInstance(it.orderedMenuItems)
            orderConfirmDialog.setConfirmListener(object : OrderConfirmDialog.OnOrderConfirmListener {
                override fun onConfirmClick(menuItems: List<MenuItem>) {
                    sendOrderToWhatsApp(menuItems)
                    logOrderByWhatsappEvent(menuItems, ConstantFireBaseTracking.NAME_CONFIRM_ORDER_CLICKED)
                }

                override fun onDismissClick(menuItems: List<MenuItem>) {
                    logOrderByWhatsappEvent(menuItems, ConstantFireBaseTracking.NAME_CLOSE_CLICKED)
                }

            })
            orderConfirmDialog.show(parentFragmentManager, "OrderConfirmDialog")
        }
    }

    // Hides the order-method picker and reveals the menu, where items can be picked for a WhatsApp
    // order; nothing happens if the store has no WhatsApp number.
    private fun onOrderByWhatsappClick() {
        mStore?.let { store ->
            store.orderWithWhatsapp?.let {
                requireView().llOrderMethod.isGone = true
                requireView().llOurMenu.isVisible = true
                FirebaseTrackingHelper.trackToppenOrder(
                    requireContext(), ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                    store.id, store.name, ConstantFireBaseTracking.NAME_WHATSAPP_CLICKED, null
                )
            }
        }
    }

    private fun logOrderByWhatsappEvent(items: List<MenuItem>, clickedName: String) {
        // Gathers each item's name, nulls included, in the order the items are given, for the
        // tracking event.
        val menus = arrayListOf<String?>()
        items.forEach { it ->
            menus.add(it.name)
        }
        mStore?.let { store ->
            FirebaseTrackingHelper.trackToppenOrder(
                requireContext(), ConstantFireBaseTracking.EVENT_OTHER_CONFIRM,
                store.id, store.name, clickedName, menus as ArrayList<String>
            )
        }
    }

    private fun onOrderByGrabFoodClick() {
        mStore?.let {
            // This return leaves onOrderByGrabFoodClick itself, so a store without this link sends
            // no event and opens nothing.
            if (it.orderWithGrabFood == null) return
            FirebaseTrackingHelper.trackToppenOrder(
                requireContext(), ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                it.id, it.name, ConstantFireBaseTracking.NAME_GRAB_FOOD_CLICKED, null
            )
            openAppWithUrl(it.orderWithGrabFood)
        }
    }

    // Callers pass only non-null links; a failure to resolve or start the activity is logged and
    // otherwise ignored.
    private fun openAppWithUrl(url: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (se: SecurityException) {
            se.printStackTrace()
        }
    }

    private fun onOrderByFoodPandaClick() {
        mStore?.let {
            // Same early exit as the GrabFood handler: no link means no event and no navigation.
            if (it.orderWithFoodPanda == null) return

            FirebaseTrackingHelper.trackToppenOrder(
                requireContext(), ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                it.id, it.name, ConstantFireBaseTracking.NAME_FOOD_PANDA_CLICKED, null
            )
            openAppWithUrl(it.orderWithFoodPanda)
        }
    }

    // A position with no category is ignored; otherwise the tab is selected and the menu is
    // filtered by the id as text, so id 12 becomes "12" and the leading "all" entry passes
    // "-999999".
    override fun onMenuCategoryClick(selectedPosition: Int) {
        mMenuCategoryAdapter?.getMenuCategoryAt(selectedPosition)?.let {
            mMenuCategoryAdapter?.selectMenuCategoryAt(selectedPosition)
            mMenuAdapter?.filter?.filter("${it.id}")
        }
    }

    // Order matters only in that mStore must be set first, since each later step reads it.
    override fun doRequestStoreDetailSuccess(store: Store?) {
        toggleLoadingView(false)
        mStore = store
        setupOrderMethod()
        showInformation()
        showBanner()
        handleShowMenu()
    }

    private fun setupOrderMethod() {
        mStore?.let {
            // With no order method at all, the picker keeps its layout visibility and nothing
            // below runs.
            if (it.orderWithWhatsapp == null && it.orderWithGrabFood == null && it.orderWithFoodPanda == null) return
            requireView().llOrderMethod.isVisible = true
            requireView().llOrderByWhatsappView.isVisible = it.orderWithWhatsapp != null
            // The row for the two delivery links is hidden when neither exists; otherwise each
            // button shows only when its own link is present.
            if (it.orderWithGrabFood == null && it.orderWithFoodPanda == null) {
                requireView().llOrderByOthersView.isVisible = false
            } else {
                requireView().llGrabFood.isVisible = it.orderWithGrabFood != null
                requireView().llFoodPanda.isVisible = it.orderWithFoodPanda != null
            }
        }
    }

    override fun onRequestStoreDetailError(message: String?) {
        toggleLoadingView(false)
        // A null message hides the loader but shows no dialog.
        if (message == null) return
        (requireActivity() as? HomeActivity)?.showErrorMessageDialog(message, "", false, "", "")
    }

    private fun showInformation() {
        mStore?.let { store ->
            requireView().tvPhone.text = store.phone ?: ""
            requireView().tvOpenTime.text = store.openTime ?: ""
        }
    }

    private fun showBanner() {
        mStore?.let { store ->
            val banners = arrayListOf<BannerFragment>().apply {
                // The first page always shows the store's own image, name and description, so the
                // list is never empty.
                add(BannerFragment.newInstance(store.image, store.name, store.description, null))
                // Each photo adds a page that carries only the photo's toString() value.
                store.photos?.forEach { photo ->
                    add(BannerFragment.newInstance(null, null, null, photo.toString()))
                }
            }
            if (banners.isNotEmpty()) {
                mBannerAdapter?.replaceBanners(banners)
            }
        }
    }

    private fun handleShowMenu() {
        mStore?.let { store ->
            if (store.orderWithWhatsapp != null) {
                store.allMenuItem?.let { menuItems ->
                    if (menuItems.isNotEmpty()) {
                        mMenuAdapter?.replaceMenuItems(menuItems)
                        if ("TABS" == store.type) {
                            setupCategoryTabBar()
                        }
                    }
                }
            } else {
                // Without WhatsApp ordering, the FoodPanda button is shown if that link exists,
                // and the GrabFood button only when FoodPanda is absent.
                if (store.orderWithFoodPanda != null) {
                    requireView().llFoodPanda.isVisible = true
                } else if (store.orderWithGrabFood != null) {
                    requireView().llGrabFood.isVisible = true
                }
            }
        }
    }

    private fun setupCategoryTabBar() {
        mStore?.let { store ->
            store.menuCategories?.let { categories ->
                val newCategoryList = arrayListOf<MenuCategory>()
                // Leading "all" entry with a reserved id
                newCategoryList.add(0, MenuCategory(-999999, getString(R.string.all)))
                // The store's categories follow the "all" entry in their given order.
                newCategoryList.addAll(categories)
                mMenuCategoryAdapter?.let {
                    if (newCategoryList.isNotEmpty()) {
                        it.addCategories(newCategoryList)
                    }
                }
            }
        }
    }

    private fun toggleLoadingView(isVisibility: Boolean) {
        requireView().containerProgressDialog.isVisible = isVisibility
    }

    override fun onDestroyView() {
        // initView creates a new presenter and request when the view is recreated.
        if (::mPresenter.isInitialized) {
            // Stops the presenter when the view goes; initView builds a new one if the view is
            // created again.
            mPresenter.onStop()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls onStop again on the presenter from the last view, which onDestroyView has already
        // stopped.
        if (::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
    }

    companion object {
        private const val NAME_STORE_BOOKING = "NAME_STORE_BOOKING"
        private const val ID_STORE_BOOKING = "ID_STORE_BOOKING"
        private const val TYPE_FOOD_BOOKING = "TYPE_FOOD_BOOKING"
        private const val DESCRIPTION_STORE_BOOKING = "DESCRIPTION_STORE_BOOKING"

        /**
         * A null storeId leaves the id key out of the bundle, so the fragment fetches with id 0.
         */
        fun newInstance(
            storeId: Int?,
            nameStore: String?,
            storeType: String?,
            storeDescription: String?
        ): StoreDetailFragment {
            return StoreDetailFragment().apply {
                arguments = Bundle().apply {
                    // Every string key is always put, even when its value is null.
                    storeId?.let { putInt(ID_STORE_BOOKING, it) }
                    putString(NAME_STORE_BOOKING, nameStore)
                    putString(TYPE_FOOD_BOOKING, storeType)
                    putString(DESCRIPTION_STORE_BOOKING, storeDescription)
                }
            }
        }
    }

    private fun sendOrderToWhatsApp(items: List<MenuItem>) {
        mStore?.let { store ->
            val whatsAppNumber = store.orderWithWhatsapp
            // The message is an intro line followed by one line per item as quantity, "x " and
            // name; for example, 2 of Latte gives "2x Latte".
            val message = StringBuilder().apply {
                append(getString(R.string.induction_order_by_whatsapp)).append("\n")
                items.forEach {
                    append(it.quantity).append("x ").append(it.name)
                    append("\n")
                }
            }
            try {
                // The trim drops every leading and trailing character at or below the space code,
                // which covers spaces and control characters; the text is URL-encoded so newlines
                // survive in the link.
                val url = "http://api.whatsapp.com/send?phone=${whatsAppNumber?.trim { it <= ' ' }}&text=${Uri.encode(message.toString().trim { it <= ' ' })}"
                val whatsApp = Intent(Intent.ACTION_VIEW)
                whatsApp.data = Uri.parse(url)
                // Limiting the intent to the WhatsApp package makes startActivity throw when that
                // app is missing, and that throw triggers the error dialog.
                whatsApp.setPackage("com.whatsapp")
                startActivity(whatsApp)
            } catch (e: ActivityNotFoundException) {
                (requireActivity() as? HomeActivity)?.showErrorMessageDialog(getString(R.string.whatsapp_not_installed), "", false, "", "")
            } catch (se: SecurityException) {
                (requireActivity() as? HomeActivity)?.showErrorMessageDialog(getString(R.string.whatsapp_not_installed), "", false, "", "")
            } catch (exception: Exception) {
                // Any other failure is only logged, so the user sees nothing.
                exception.printStackTrace()
            }
        }
    }
}
