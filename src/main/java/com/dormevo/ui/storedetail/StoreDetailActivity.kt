/*
 * Shows one store's detail screen and lets the user order from it. The store id arrives in the
 * launching intent, a presenter fetches the store, and the result is spread over banners, contact
 * info, the order-method chooser and a menu list. The store is held in mStore, which stays null
 * until the fetch succeeds, so every click handler re-checks it before acting. Menu taps build an
 * order inside MenuAdapter. Confirming that order in a dialog sends it as prefilled WhatsApp text
 * and logs an analytics event, while two other order methods open external URLs.
 */
package com.dormevo.ui.storedetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.MenuCategory
import com.dormevo.data.model.MenuItem
import com.dormevo.data.model.Store
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.ActivityStoreDetailBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.ConstantFireBaseTracking
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.widgets.orderconfirm.OrderConfirmDialog

import java.util.ArrayList

class StoreDetailActivity : BaseActivity<ActivityStoreDetailBinding>(), StoreDetailContract.View,
                            MenuCategoryAdapter.OnListenerClick {

    companion object {
        private const val DATA_EXTRA = "DATA_EXTRA"
        private const val STORE_ID = "STORE_ID"
        @JvmStatic
        fun newInstance(context: Context, storeId: Int): Intent {
            return Intent(context, StoreDetailActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt(STORE_ID, storeId)
                }
                putExtra(DATA_EXTRA, bundle)
            }
        }
    }

    /**
     * lateinit because it is only created in setupPresenter. onDestroy guards access with
     * isInitialized.
     */
    private lateinit var mPresenter: StoreDetailPresenter
    private var mBannerAdapter: BannerAdapter? = null
    private var mMenuAdapter: MenuAdapter? = null
    private var mMenuCategoryAdapter: MenuCategoryAdapter? = null
    /**
     * Null until doRequestStoreDetailSuccess, so the order and call buttons do nothing before the
     * store has loaded.
     */
    private var mStore: Store? = null
    /**
     * Left at 0 when the intent carries no DATA_EXTRA bundle, and the request is then sent with id
     * 0.
     */
    var mStoreId: Int = 0

    override fun getBinding(): Pair<ActivityStoreDetailBinding, ViewGroup?> {
        val viewBinding = ActivityStoreDetailBinding.inflate(layoutInflater)
        return Pair(viewBinding, null)
    }

    /**
     * Order matters. The presenter must exist before initData calls it, and setupView must create
     * the adapters before a result arrives, because the success path dereferences them with !!.
     */
    override fun initView() {
        super.initView()
        val bundle = intent.getBundleExtra(DATA_EXTRA)
        bundle?.run {
            mStoreId = this.getInt(STORE_ID)
        }
        setupPresenter()
        initHeader()
        setupView()
        initData()
    }

    private fun initData() {
        toggleLoadingView(true)
        mPresenter.getStoreDetail(mStoreId)
    }

    private fun setupPresenter() {
        val remoteDataSource = ToppenRemoteDataSource(ToppenServiceClient.getInstance())
        val repository = ToppenRepositoryImpl(remoteDataSource)
        val presenter = StoreDetailPresenter(repository)
        mPresenter = presenter
        presenter.setView(this)
    }

    private fun setupView() {
        // Each quantity change updates the order, then shows the order bar only while at least one
        // item is ordered. Taking the last item to zero hides the bar again.
        mMenuAdapter = MenuAdapter { orderType, position ->
            mMenuAdapter!!.updateOrderItem(orderType, position)
            findViewById<LinearLayoutCompat>(R.id.llOrder).visibility =
                if (mMenuAdapter!!.getOrderedMenuItems().size > 0) VISIBLE else GONE
        }
        findViewById<RecyclerView>(R.id.rvFood).adapter = mMenuAdapter

        // With this behavior only the visible banner page is resumed. Off-screen pages stay at
        // most started.
        mBannerAdapter = BannerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        findViewById<ViewPager>(R.id.vpStore).adapter = mBannerAdapter
        // Links the tab strip to the pager, so the strip shows one tab per banner page.
        findViewById<TabLayout>(R.id.tlStore).setupWithViewPager(findViewById<ViewPager>(R.id.vpStore))

        mMenuCategoryAdapter = MenuCategoryAdapter(this)
        findViewById<RecyclerView>(R.id.rvMenuCategory).adapter = mMenuCategoryAdapter
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.best_eats_from_toppen)
        findViewById<View>(R.id.headBar).setBackgroundResource(R.drawable.bg_bottom_line)
        findViewById<ImageView>(R.id.imgBack).visibility = VISIBLE
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).safeClick { finish() }
        findViewById<LinearLayoutCompat>(R.id.llCall).safeClick { onCallClick() }
        findViewById<LinearLayoutCompat>(R.id.llOrder).safeClick { onConfirmClick() }
        findViewById<LinearLayoutCompat>(R.id.llOrderByWhatsapp).safeClick { onOrderByWhatsappClick() }
        findViewById<LinearLayoutCompat>(R.id.llGrabFood).safeClick { onOrderByGrabFoodClick() }
        findViewById<LinearLayoutCompat>(R.id.llFoodPanda).safeClick { onOrderByFoodPandaClick() }
    }

    private fun onCallClick() {
        mStore?.run {
            // A null or empty phone skips the dial entirely.
            if (!this.phone.isNullOrEmpty()) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // Strips all whitespace before building the tel: URI, so "+65 9123 4567"
                        // becomes "tel:+6591234567". ACTION_DIAL only opens the dialer with the
                        // number filled in and does not place the call.
                        val phoneTrim: String = mStore?.phone!!.replace("\\s".toRegex(), "")
                        data = Uri.parse("tel:$phoneTrim")
                    }
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onConfirmClick() {
        // The dialog receives the items currently ordered in the menu adapter. Confirming sends
        // them to WhatsApp and then logs. Closing only logs, with a different event name.
        val dialog = OrderConfirmDialog.newInstance(mMenuAdapter!!.getOrderedMenuItems())
        dialog.setConfirmListener(object : OrderConfirmDialog.OnOrderConfirmListener {
            override fun onConfirmClick(menuItems: List<MenuItem>) {
                sendOrderToWhatsApp(menuItems)
                logOrderByWhatsappEvent(menuItems, ConstantFireBaseTracking.NAME_CONFIRM_ORDER_CLICKED)
            }

            override fun onDismissClick(menuItems: List<MenuItem>) {
                logOrderByWhatsappEvent(menuItems, ConstantFireBaseTracking.NAME_CLOSE_CLICKED)
            }
        })
        dialog.show(supportFragmentManager, "OrderConfirmDialog")
    }

    private fun onOrderByWhatsappClick() {
        mStore?.run {
            // Chooses the in-app WhatsApp route. It hides the order-method chooser and reveals the
            // menu section, where items can be picked.
            if (this.orderWithWhatsapp != null) {
                findViewById<LinearLayoutCompat>(R.id.llOrderMethod).visibility = GONE
                findViewById<LinearLayoutCompat>(R.id.llOurMenu).visibility = VISIBLE
                FirebaseTrackingHelper.trackToppenOrder(applicationContext, ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                    mStore!!.id, mStore!!.name, ConstantFireBaseTracking.NAME_WHATSAPP_CLICKED, null)
            }
        }
    }

    private fun onOrderByGrabFoodClick() {
        mStore?.run {
            if (this.orderWithGrabFood != null) {
                FirebaseTrackingHelper.trackToppenOrder(applicationContext, ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                    mStore!!.id, mStore!!.name, ConstantFireBaseTracking.NAME_GRAB_FOOD_CLICKED, null)
                openAppWithUrl(mStore!!.orderWithGrabFood)
            }
        }
    }

    private fun onOrderByFoodPandaClick() {
        mStore?.run {
            if (this.orderWithFoodPanda != null) {
                FirebaseTrackingHelper.trackToppenOrder(applicationContext, ConstantFireBaseTracking.EVENT_TENANT_DETAIL,
                    mStore!!.id, mStore!!.name, ConstantFireBaseTracking.NAME_FOOD_PANDA_CLICKED, null)
                openAppWithUrl(mStore!!.orderWithFoodPanda)
            }
        }
    }

    /**
     * Both activity-not-found and security failures are only printed, so a missing handler leaves
     * the user on this screen with no message.
     */
    private fun openAppWithUrl(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the UI steps in this order once the store is set. Each step reads mStore, so assigning
     * it must come first.
     */
    override fun doRequestStoreDetailSuccess(store: Store) {
        toggleLoadingView(false)
        mStore = store
        setupOrderMethod()
        showInformation()
        showBanner()
        handleShowMenu()
    }

    private fun setupOrderMethod() {
        // With no order method at all, the chooser is left as the layout defines it.
        if (mStore?.orderWithWhatsapp == null &&
            mStore?.orderWithGrabFood == null &&
            mStore?.orderWithFoodPanda == null) {
            return
        }

        //Set visible of llOrderMethod view
        findViewById<LinearLayoutCompat>(R.id.llOrderMethod).visibility = VISIBLE

        if (mStore?.orderWithWhatsapp == null) {
            findViewById<LinearLayoutCompat>(R.id.llOrderByWhatsappView).visibility = GONE
        }

        // Hides the whole "others" group when neither external link exists. Otherwise it hides
        // only the missing one, e.g. a store with just a GrabFood link keeps llGrabFood and hides
        // llFoodPanda.
        if (mStore?.orderWithGrabFood == null &&
            mStore?.orderWithFoodPanda == null) {
            findViewById<LinearLayoutCompat>(R.id.llOrderByOthersView).visibility = GONE
        } else {
            if (mStore?.orderWithGrabFood == null) {
                findViewById<LinearLayoutCompat>(R.id.llGrabFood).visibility = GONE
            }
            if (mStore?.orderWithFoodPanda == null) {
                findViewById<LinearLayoutCompat>(R.id.llFoodPanda).visibility = GONE
            }
        }
    }

    private fun handleShowMenu() {
        mStore?.run {
            // A WhatsApp number means the orderable menu is filled from allMenuItem. The category
            // bar is added only when the store type equals "TABS" and the item list is non-empty.
            if (this.orderWithWhatsapp != null) {
                val orderItems = this.allMenuItem
                if (orderItems?.isNotEmpty() == true) {
                    mMenuAdapter!!.replaceMenuItems(orderItems)
                    if ("TABS" == mStore!!.type) {
                        setupCategoryTabBar()
                    }
                }
            } else {
                //Show menu link other site
                if (this.orderWithFoodPanda != null) {
                    findViewById<LinearLayoutCompat>(R.id.llFoodPanda).visibility = VISIBLE
                } else if (this.orderWithGrabFood != null) {
                    findViewById<LinearLayoutCompat>(R.id.llGrabFood).visibility = VISIBLE
                }
            }
        }
    }

    private fun setupCategoryTabBar() {
        mStore?.run {
            if (this.menuCategories != null) {
                val categories: MutableList<MenuCategory> = ArrayList()
                // The leading "all" entry uses a sentinel id that matches no real category
                categories.add(0, MenuCategory(-999999, getString(R.string.all)))
                // The store's categories follow the "all" entry in their received order, so
                // adapter position 0 is always "all".
                categories.addAll(mStore!!.menuCategories!!)
                if (categories.isNotEmpty()) {
                    mMenuCategoryAdapter!!.addCategories(categories)
                }
            }
        }
    }

    private fun showInformation() {
        if (mStore == null) return
        // Null or empty phone and open-time values are shown as blank text.
        findViewById<AppCompatTextView>(R.id.tvPhone).text = if (TextUtils.isEmpty(mStore!!.phone)) "" else mStore!!.phone
        findViewById<AppCompatTextView>(R.id.tvOpenTime).text = if (TextUtils.isEmpty(mStore!!.openTime)) "" else mStore!!.openTime
    }

    private fun showBanner() {
        if (mStore == null) return
        val banners = mutableListOf<BannerFragment>()
        // The first page always shows the store's image, name and description. Each entry in
        // photos then adds a photo-only page after it.
        banners.add(BannerFragment.newInstance(mStore!!.image, mStore!!.name, mStore!!.description, null))
        if (mStore!!.photos != null) {
            for (photo in mStore!!.photos!!) {
                banners.add(BannerFragment.newInstance(null, null, null, photo))
            }
        }
        if (banners.isNotEmpty()) {
            mBannerAdapter!!.replaceBanners(banners)
        }
    }

    private fun toggleLoadingView(isLoading: Boolean) {
        findViewById<FrameLayout>(R.id.containerProgressDialog)!!.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Hides the spinner before showing the message, so the error dialog is not covered by the
     * loading overlay.
     */
    override fun onRequestStoreDetailError(message: String) {
        toggleLoadingView(false)
        showErrorMessageDialog(message, "", false, "", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading an uninitialized lateinit property would throw
        // UninitializedPropertyAccessException, so the presenter is stopped only if initView got
        // far enough to create it.
        if (::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
    }

    override fun onMenuCategoryClick(position: Int) {
        // Returns without changing the selection when the adapter has no category at that
        // position.
        val menuCategory = mMenuCategoryAdapter!!.getMenuCategoryAt(position) ?: return
        mMenuCategoryAdapter!!.selectMenuCategoryAt(position)
        // Filters the menu by the category id as text. Choosing "all" passes "-999999", the
        // sentinel id from setupCategoryTabBar.
        mMenuAdapter!!.filter.filter(menuCategory.id.toString())
    }

    private fun sendOrderToWhatsApp(menuItems: List<MenuItem>) {
        mStore?.run {
            if (this.orderWithWhatsapp != null) {
                // The message is the intro string followed by one "quantity x name" line per item.
                // For example, 2 of "Laksa" and 1 of "Teh" give "intro\n2x Laksa\n1x Teh" after
                // the trailing newline is trimmed.
                val inductionByWhatsapp = StringBuilder()
                inductionByWhatsapp.append(getString(R.string.induction_order_by_whatsapp))
                inductionByWhatsapp.append("\n")
                for (item in menuItems) {
                    inductionByWhatsapp.append(item.quantity).append("x ").append(item.name).append("\n")
                }
                try {
                    val number: String = mStore?.orderWithWhatsapp!!.trim()
                    val messageToSend: String = inductionByWhatsapp.toString().trim()
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(
                            "http://api.whatsapp.com/send?phone=$number&text=${Uri.encode(messageToSend)}")
                        // Pinning the package means the request fails with
                        // ActivityNotFoundException instead of falling back to a browser when
                        // WhatsApp is absent. That failure is reported as "not installed".
                        setPackage("com.whatsapp")
                    }
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showErrorMessageDialog(getString(R.string.whatsapp_not_installed), "", false, "", "")
                } catch (e: SecurityException) {
                    showErrorMessageDialog(getString(R.string.whatsapp_not_installed), "", false, "", "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends the item names as the event details, with a null name logged as an empty string. It
     * dereferences mStore with !!, so it must only run after the store has loaded.
     */
    private fun logOrderByWhatsappEvent(orderItems: List<MenuItem>, eventName: String) {
        val details = ArrayList<String>()
        for (item in orderItems) {
            details.add(item.name ?: "")
        }
        FirebaseTrackingHelper.trackToppenOrder(applicationContext, ConstantFireBaseTracking.EVENT_OTHER_CONFIRM,
            mStore!!.id, mStore!!.name, eventName, details)
    }

}
