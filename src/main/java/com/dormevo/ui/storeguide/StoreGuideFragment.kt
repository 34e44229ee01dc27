/*
 * Runs the store guide screen: a list/map pager, floor and category spinners, a collapsible floor
 * list and a horizontal strip of places. Map data arrives through the HomeActivity listener and
 * flows into onGetDataMapSuccess, which builds the category and floor lists. getListShopMap then
 * filters the points of interest by the current floor and category and posts an
 * UpdateDataStoreGuide event for the pager pages. Spinner selections, floor-list taps, place taps
 * and ClickDirectoryStoreGuide events all change the shared mFloorName, mCategoryCode and
 * mIsMapView state, re-run that filter and post again. Shared-preference flags (load map, change
 * floor, pending notify floor and shop) carry extra state to the event consumers. The adapters and
 * EventBus registration are set up in initView before any data arrives, and mIsLoadDefault keeps
 * spinner callbacks from filtering until the first load has finished.
 */
package com.dormevo.ui.storeguide

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.Category
import com.dormevo.data.model.CategoryMap
import com.dormevo.data.model.FloorCategory
import com.dormevo.data.model.Places
import com.dormevo.data.source.StoreGuideRepositoryImpl
import com.dormevo.data.source.remote.StoreGuideRemoteDataSource
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.MapFloorResponse
import com.dormevo.data.source.remote.api.response.PointGuideStore
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentStoreGuideBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.main_tabbar.StartMarginItemDecoration
import com.dormevo.ui.mapshop.WayfindingWebview
import com.dormevo.ui.storeguide.searchstore.ListSearchFloor
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.eventbus.event.ClickDirectoryStoreGuide
import com.dormevo.utils.eventbus.event.UpdateDataStoreGuide
import com.dormevo.utils.onTextChanged

import com.dormevo.data.model.StoreUpdateSearch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreGuideFragment : BaseFragment<FragmentStoreGuideBinding>(),
    AdapterView.OnItemSelectedListener, StoreGuideContract.View,
    ClickPlace, ListSearchFloor.FloorClick {

    /**
     * Set when a service-type place is clicked, so onStart refreshes that place's item in the
     * strip.
     */
    private var mIsPlaces: Boolean = false
    private var places: Places? = null
    private var mIsMapView: Boolean = false
    private var mCategoryCode = ""

    /**
     * Counts category-spinner selections; from the third selection on, onItemSelected switches the
     * map preferences to load-map mode.
     */
    private var mNumberClickSpinner = 0
    /**
     * Floor name used by the previous getListShopMap call; comparing it with mFloorName decides
     * the change-floor preference.
     */
    private var mIdFloorOld: String? = DEFAULT_LIST_FLOOR_TEXT
    private var mFloorName: String? = DEFAULT_LIST_FLOOR_TEXT
    /**
     * Shop id forwarded in UpdateDataStoreGuide; -1 means no shop, and every spinner selection
     * resets it to -1 unless mIsShowShopMaker is set.
     */
    private var mIdShop: Int = -1
    private var mIsShowShopMaker = false

    /**
     * Stays true until the first getListShopMap; until then onItemSelected records the selection
     * but does not filter.
     */
    private var mIsLoadDefault = true
    /**
     * Set by a floor selection or a pending notify floor, and forwarded in every
     * UpdateDataStoreGuide event.
     */
    private var mIsChangeFloor = false
    /**
     * Top-level categories that have points on the current floor, or every category when no single
     * floor is chosen; loadDataOnline only filters by a category found here.
     */
    var mCategoriesHaveData: MutableList<Category> = mutableListOf()

    private lateinit var mStoreGuidePresenter: StoreGuidePresenter
    private var mapDataResponse: MapDataResponse? = null

    /**
     * Floor list for list mode; the spinner adapter and ListSearchFloor both start on this same
     * instance.
     */
    private val mFloors: MutableList<FloorCategory> = mutableListOf()
    /**
     * Floor list for map mode; initDataFloor fills it with the same entries as mFloors, and
     * map-mode selections index into it.
     */
    private val mFloorsMap: MutableList<FloorCategory> = mutableListOf()
    private var mListPlaces: List<Places> = mutableListOf()
    private val mCategories: MutableList<Category> = mutableListOf()

    lateinit var mFloorAdapter: FloorAdapter
    lateinit var mCategoryAdapter: CategoryAdapter
    lateinit var mPlaceAdapter: PlaceAdapter
    lateinit var adapterFloor: ListSearchFloor
    lateinit var mSharePref: SharePref

    companion object {
        private const val DEFAULT_LIST_FLOOR_TEXT = "All Floors"
        private const val DEFAULT_MAP_FLOOR_TEXT = "P1"
        /**
         * Language code used to pick the English entry among localized titles.
         */
        private const val ENG_CODE = "EN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener only reacts while the fragment is visible, so data delivered while it is
        // hidden is not applied.
        mSharePref = SharePrefUtils(requireContext())
        (requireActivity() as HomeActivity).setListener(object :
            HomeActivity.GetDataStoreGuideListener {
            override fun onGetDataStoreGuideSuccess(mapDataResponse: MapDataResponse?) {
                if (isVisible && mapDataResponse != null) {
                    onGetDataMapSuccess(mapDataResponse)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        onAfterView()
    }

    fun onAfterView() {
        // Registered here and unregistered in onDestroy, so ClickDirectoryStoreGuide events reach
        // the fragment for the whole span between those calls.
        EventBus.getDefault().register(this)
        initFloor(binding.spSippingFloor)
        initCategories(binding.spSippingRefine)
        initViews()
        initViewPlaces()
        // Starts from the floor name stored for a notification; this value is what getListShopMap
        // first filters by.
        mFloorName = mSharePref.nameFloorNotify()
        // Shows the loading overlay when the finger lifts; returning false lets the spinner still
        // handle the touch and open its dropdown.
        binding.spSippingRefine.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.llLoading.visibility = View.VISIBLE
            }
            false
        }
        binding.spSippingFloor.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding.llLoading.visibility = View.VISIBLE
            }
            false
        }

        val repository = StoreGuideRepositoryImpl(
            StoreGuideRemoteDataSource(ToppenServiceClient.getInstance())
        )
        mStoreGuidePresenter = StoreGuidePresenter(repository).also {
            it.setView(this)
        }
    }

    private fun initViewPlaces() {
        mPlaceAdapter = PlaceAdapter()
        mPlaceAdapter.updateListener(this)
        // Places scroll horizontally, with a 4-unit start margin added by the item decoration.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPlace.layoutManager = layoutManager
        binding.recyclerViewPlace.adapter = mPlaceAdapter
        val itemDecoration = StartMarginItemDecoration(4)
        binding.recyclerViewPlace.addItemDecoration(itemDecoration)
    }

    private fun initFloor(spinner: Spinner?) {
        // The spinner and the floor list share mFloors here; later updateFloorAdapter hands both a
        // fresh copy.
        mFloorAdapter = FloorAdapter(requireActivity(), R.layout.spinner_item, mFloors)
        spinner?.adapter = mFloorAdapter
        adapterFloor = ListSearchFloor()
        binding.recyclerViewFloor.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapterFloor.updateListFloor(mFloors)
        binding.recyclerViewFloor.adapter = adapterFloor
        adapterFloor.setListener(this)
    }

    private fun initCategories(spinner: Spinner) {
        mCategoryAdapter = CategoryAdapter(requireActivity(), R.layout.spinner_item, mCategories)
        spinner.adapter = mCategoryAdapter
        // The initial selection is set before the listener is attached, and any selection callback
        // that still arrives before the first load is stopped by mIsLoadDefault.
        spinner.setSelection(0, false)
        spinner.onItemSelectedListener = this
    }

    private fun initViews() {
        val adapter = ViewModePagerAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.apply {
            // Page 0 is the list view and page 1 the map view; a limit of 2 keeps both pages alive
            // while switching.
            offscreenPageLimit = 2
            this.adapter = adapter
            currentItem = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Direction of the next floor-list toggle; the arrow turns 180 degrees when this is true, and
     * both the header click and updateStatusFloor flip it so the arrow stays in step with the
     * list.
     */
    private var checkHideShowFloor = true

    override fun initListener() {
        super.initListener()
        binding.imgCloseTips.safeClick { onTipsClick() }
        binding.llLoading.safeClick { onLoading() }
        binding.lnFilterFloor.setOnClickListener {
            binding.imgFilter.rotation = if (checkHideShowFloor) 180f else 0f
            binding.recyclerViewFloor.handleGoneVisibility(checkHideShowFloor)
            checkHideShowFloor = !checkHideShowFloor
        }
        // Every text change is broadcast as StoreUpdateSearch; this fragment does not filter by
        // the text itself.
        binding.etSearch.onTextChanged { text ->
            EventBus.getDefault().post(StoreUpdateSearch(text.toString()))
        }
    }

    private fun onTipsClick() {
        binding.llTips.gone()
        // Stored persistently, so switching to map mode later (onMessageEvent) no longer shows the
        // tips panel.
        mSharePref.setIsCloseTipMap(true)
    }

    private fun onLoading() {
        binding.llLoading.gone()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ClickDirectoryStoreGuide) {
        mCategoryCode = event.idCategory
        mFloorName = event.floorName

        updateNameFloor(mFloorName)
        // A directory event switches to list mode on page 0 with mFloors; otherwise it switches to
        // map mode on page 1 with mFloorsMap.
        if (event.isDirectory) {
            updateFloorAdapter(mFloors)
            mIsMapView = false
            binding.spSippingFloor.setSelection(getPositionFloorOfSelected(mFloorName))
            binding.llTips.visibility = View.GONE
            binding.viewPager.currentItem = 0
            binding.tvModeView.text = getString(R.string.store_guide_map_view)
            // The category position is taken from mCategories by code; an unknown code falls back
            // to position 0, the "all categories" entry.
            mCategoryAdapter.setPositionSelected(getPositionOfSelected(mCategoryCode))
            updateNameCategory(mCategoryCode)
            mCategoryCode = event.idCategory
            binding.spSippingRefine.setSelection(getPositionOfSelected(mCategoryCode))
            getListShopMap(mapDataResponse)
        } else {
            // mIsMapView must be set before getPositionFloorOfSelected, which picks mFloorsMap or
            // mFloors based on it.
            mIsMapView = true
            mFloorName = event.floorName
            binding.spSippingFloor.setSelection(getPositionFloorOfSelected(mFloorName))
            // In map mode, if the floor is "All Floors", updateFloorAdapter moves the spinner to
            // "P1" in mFloorsMap, for example position 4 after "All Floors", "L3 - The Topp", "L2"
            // and "L1".
            updateFloorAdapter(mFloorsMap)
            binding.viewPager.currentItem = 1
            if (!mSharePref.isCloseTipMap()) {
                binding.llTips.visibility = View.VISIBLE
            }
            binding.tvModeView.text = getString(R.string.store_guide_list_view)
        }
    }

    /**
     * Handles both spinners: for the floor spinner the position indexes the list of the current
     * mode, and for the category spinner it indexes mCategories.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
        if (!mIsShowShopMaker) {
            mIdShop = -1
        }
        binding.llLoading.visibility = View.VISIBLE
        if (parent.id == R.id.spSippingFloor) {
            if (mIsMapView) {
                mFloorAdapter.setPositionSelected(position)
                mFloorName = mFloorsMap[position].name
                binding.tvFloor.text = mFloorsMap[position].name
            } else {
                mFloorAdapter.setPositionSelected(position)
                mFloorName = mFloors[position].name
                binding.tvFloor.text = mFloors[position].name
            }
            // A floor change marks the map as change-floor rather than load-map, and
            // getListShopMap recomputes these flags from mIdFloorOld.
            mSharePref.setIsLoadMap(false)
            mSharePref.setIsChangeFloorMap(true)
            mIsChangeFloor = true
        } else {
            // The counter is checked before it is incremented, so the first two selections (0 and
            // 1) skip this branch and the third (2) takes it.
            if (mNumberClickSpinner > 1) {
                mSharePref.setIsChangeFloorMap(false)
                mSharePref.setIsLoadMap(true)
            }
            mNumberClickSpinner++
            mCategoryCode = mCategories[position].code
        }

        // Any spinner selection clears the highlighted place in the strip by passing -1.
        if (parent.id != R.id.recyclerViewPlace){
            mPlaceAdapter.selectPlace(-1)
        }

        binding.llLoading.gone()
        if (!mIsLoadDefault) {
            loadDataOnline(parent, position)
        }
    }

    /**
     * A floor change always refilters. A category change refilters only if the code is empty or
     * belongs to mCategoriesHaveData, and only then updates the refine label and adapter position.
     * If mCategoriesHaveData is empty, the loop never runs and nothing happens.
     */
    private fun loadDataOnline(adapterView: AdapterView<*>, i: Int) {
        if (adapterView.id == R.id.spSippingFloor) {
            getListShopMap(mapDataResponse)
        } else {
            for (j in mCategoriesHaveData.indices) {
                if (mCategoryCode.isEmpty() || mCategoriesHaveData[j].code == mCategoryCode) {
                    getListShopMap(mapDataResponse)
                    binding.tvRefine.text = mCategories[i].name
                    mCategoryAdapter.setPositionSelected(i)
                    return
                }
            }
        }
    }

    private fun onGetDataMapSuccess(mapDataResponse: MapDataResponse) {
        // Stored first because getListShopMap and getListCategoryHaveData read this field rather
        // than the parameter.
        this.mapDataResponse = mapDataResponse

        initDataCategory(mapDataResponse = mapDataResponse)
        // The directory of places is only requested while a network is available; categories and
        // floors are built either way.
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            mStoreGuidePresenter.getDirectory()
        }
    }

    private fun initDataCategory(mapDataResponse: MapDataResponse) {
        val listCategories = getCategories(mapDataResponse = mapDataResponse)
        mCategories.clear()
        mCategories.addAll(listCategories)
        // updateCategoryAdapter clears mCategories again and rebuilds it with the "all categories"
        // entry first, so that order is what positions refer to.
        updateCategoryAdapter(listCategories)
        val listFloor = getListFloor(mapDataResponse)
        initDataFloor(listFloor)
        // Filters with the current floor and category and posts once; a second event follows below
        // with the unfiltered "All Floors" result.
        getListShopMap(mapDataResponse)
        val mapFloorResponse = getMapFloor(
            mapDataResponse, DEFAULT_LIST_FLOOR_TEXT, mCategoryCode
        )
        EventBus.getDefault().post(
            mFloorName?.let {
                UpdateDataStoreGuide(
                    true,
                    mapFloorResponse,
                    mIdShop,
                    it,
                    mIsChangeFloor
                )
            }
        )
    }

    /**
     * Returns the child codes stored on the category with this code, or an empty list when there
     * is none or its childParent is null, as with the "all categories" entry.
     */
    private fun getChildParentList(categoryCode: String?): List<String> {
        val childParentList: List<String>
        for (i in mCategories.indices) {
            if (mCategories[i].code == categoryCode && mCategories[i].childParent != null) {
                childParentList = mCategories[i].childParent!!
                return childParentList
            }
        }
        return mutableListOf()
    }

    /**
     * True when any category of the point appears in the child list, so a point tagged with a
     * sub-category matches its top-level category; null on either side gives false.
     */
    private fun isCheckCategoryHaveData(
        childParent: List<String>?,
        categoryPoints: List<String>?
    ): Boolean {
        if (childParent != null && categoryPoints != null) {
            for (categoryPoint in categoryPoints) {
                if (childParent.contains(categoryPoint)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Exact match of the selected code against the point's main category; a null code never
     * matches.
     */
    private fun isCheckCategory(categoryCode: String?, categoryPoints: String?): Boolean {
        return categoryCode != null && categoryPoints == categoryCode
    }

    private fun isCheckLanguage(
        lang:
        List<MapDataResponse.MapDesc>?
    ): Boolean {
        if (lang == null) return false
        for (i in lang.indices) {
            if (lang[i].lang == ENG_CODE) return true
        }
        return false
    }

    /**
     * Returns the first English title's value, or "" when there is none or its value is null.
     */
    private fun nameTitle(lang: List<MapDataResponse.MapDesc>): String {
        for (i in lang.indices) {
            if (lang[i].lang == ENG_CODE) {
                return lang[i].value ?: ""
            }
        }
        return ""
    }

    // A poi is kept when it matches the selected floor and category; an empty category code matches every category
    private fun isSkippedPoi(
        pois:
        MapDataResponse.Pois,
        floorName: String?,
        categoryCode: String,
        childParentList: List<String>?
    ): Boolean {
        // The shortcut handles "All Floors" with no category. With a floor and no category, a
        // point is kept only when its floor number equals that floor. With a category set, a point
        // with null categories is always skipped, and otherwise it is kept only when H or M
        // matches and, on a single floor, its floor number equals that floor. Example: floor "L2",
        // code "food", child list ["food","cafe"], categories ["cafe"] and floor number "L2" gives
        // kept.
        if (floorName == DEFAULT_LIST_FLOOR_TEXT && categoryCode.isEmpty()) return false
        return (floorName != DEFAULT_LIST_FLOOR_TEXT || pois.categories == null ||
                !isCheckCategoryHaveData(childParentList, pois.categories) &&
                !isCheckCategory(categoryCode, pois.mainCategory)) &&
                !(pois.contact?.floorNumber != null && pois.contact?.floorNumber == floorName &&
                        categoryCode.isEmpty()) &&
                ((!isCheckCategoryHaveData(childParentList, pois.categories) &&
                        !isCheckCategory(categoryCode, pois.mainCategory))
                        || pois.contact?.floorNumber == null || pois.contact?.floorNumber != floorName ||
                        pois.categories == null)
    }

    /**
     * Expects a loaded response with a non-null poi list, since both are asserted with !!. Each
     * point that passes isSkippedPoi and has an English title becomes one PointGuideStore in
     * response order.
     */
    private fun getMapFloor(mapDataResponse: MapDataResponse?, floorName: String?,
        categoryCode: String): MapFloorResponse {
        val childParentList = getChildParentList(categoryCode)
        val mapFloorResponse = MapFloorResponse()
        val list = mutableListOf<PointGuideStore>()
        mapDataResponse!!.pois!!.forEach { pois ->
            if (isSkippedPoi(pois, floorName, categoryCode, childParentList)) return@forEach
            pois.titles?.let { titles ->
                if (titles.isEmpty() == false && isCheckLanguage(titles)) {
                    val pointGuideStore = PointGuideStore()
                    pointGuideStore.nameShop = titles.let(this::nameTitle)
                    pointGuideStore.unitAddress = pois.cellId
                    if (!pois.logos.isNullOrEmpty()) {
                        // Only the first logo's link is used.
                        pointGuideStore.imgStore = pois.logos[0].link ?: ""
                    }

                    pointGuideStore.hours = pois.contact?.hours ?: ""
                    pointGuideStore.mainCategory = pois.mainCategory ?: ""

                    // Every category is checked without stopping, so if several share the code,
                    // the last one's English title is kept.
                    mapDataResponse.categories?.forEach { mapCategory ->
                        if (pois.mainCategory == mapCategory.code) {
                            pointGuideStore.category =
                                getTitleLangInCategory(mapCategory.title)
                        }
                    }
                    list.add(pointGuideStore)
                }
            }
        }
        mapFloorResponse.pointGuideStoreList = list
        return mapFloorResponse
    }

    /**
     * Returns the first English value, or "" when the list is null, has no English entry or that
     * value is null.
     */
    private fun getTitleLangInCategory(listTitle: List<CategoryMap.Title>?): String {
        if (listTitle == null) return ""
        var title = ""
        for (item in listTitle) {
            if (item.lang == ENG_CODE) {
                title = item.value ?: ""
                break
            }
        }
        return title
    }

    /**
     * Central refresh: filters points for mFloorName and mCategoryCode, recomputes
     * mCategoriesHaveData for that floor, updates the map preference flags and posts one
     * UpdateDataStoreGuide. mFloorName must be non-null.
     */
    private fun getListShopMap(mapDataResponse: MapDataResponse?) {
        val mapFloorResponse = getMapFloor(mapDataResponse, mFloorName, mCategoryCode)
        getListCategoryHaveData(mFloorName)
        if (mIsLoadDefault) {
            mIsLoadDefault = false
        }
        // Moving to a different floor than the previous call marks change-floor and clears
        // load-map; staying on the same floor only clears change-floor.
        if (mFloorName != mIdFloorOld) {
            mSharePref.setIsChangeFloorMap(true)
            mSharePref.setIsLoadMap(false)
        } else {
            mSharePref.setIsChangeFloorMap(false)
        }

        // A pending notification floor in preferences takes priority: the map page is shown and
        // the stored shop id is sent with that floor's name. The preferences are then reset to -1
        // and 0 so the pending notification is used only once. The point list itself is still
        // filtered by mFloorName.
        if (mSharePref.idFloorNotify() != -1) {
            val nameFloorNotify = mSharePref.nameFloorNotify()
            val idShopNotify = mSharePref.idShopNotify()
            mIsChangeFloor = true
            binding.viewPager.currentItem = 1
            updateNameFloor(nameFloorNotify)
            EventBus.getDefault().post(
                UpdateDataStoreGuide(
                    true, mapFloorResponse, idShopNotify, nameFloorNotify, mIsChangeFloor
                )
            )
            mSharePref.setFloorNotify(-1)
            mSharePref.setIdShopNotify(0)
        } else {
            EventBus.getDefault().post(
                UpdateDataStoreGuide(
                    true,
                    mapFloorResponse, mIdShop, mFloorName!!, mIsChangeFloor
                )
            )
        }
        mIdFloorOld = mFloorName
        // The shop-marker flag lasts for one refresh only, so the next spinner selection resets
        // mIdShop again.
        if (mIsShowShopMaker) {
            mIsShowShopMaker = false
        }
    }

    /**
     * Top-level categories (null parents) other than "nocategory" become entries named by their
     * first title, whatever its language. A null title list is asserted with !!.
     */
    private fun getCategories(mapDataResponse: MapDataResponse): MutableList<Category> {
        val listCategory: MutableList<Category> = mutableListOf()
        if (mapDataResponse.categories == null) return listCategory
        else {
            for (mapCategory in mapDataResponse.categories) {
                if (mapCategory.parents == null) {
                    if (mapCategory.code != "nocategory") {
                        val category = Category()
                        category.id = mapCategory.id
                        category.code = mapCategory.code
                        category.parent = mapCategory.code
                        category.name =
                            if (mapCategory.title!!.isNotEmpty()) mapCategory.title[0].value else ""
                        listCategory.add(category)
                    }
                }
            }
        }

        // Each entry's childParent is its own code plus the codes of categories that list it as a
        // parent, without duplicates. Example: "food" with "cafe" whose parents contain "food"
        // gives ["food","cafe"]. Only one level is collected.
        for (i in listCategory.indices) {
            val childParent = mutableListOf<String>()
            childParent.add(listCategory[i].code)
            mapDataResponse.categories?.forEach { mapCategory ->
                if (mapCategory.parents != null && mapCategory.parents.contains(
                        listCategory[i].parent
                    ) && !childParent.contains(mapCategory.code)
                ) {

                    mapCategory.code?.let { childParent.add(it) }
                }
            }
            listCategory[i].childParent = childParent
        }
        // Sorted by display name, after childParent is built, so positions refer to the sorted
        // order.
        listCategory.sortWith { t, t1 ->
            t.name.compareTo(t1.name)
        }
        return listCategory
    }

    /**
     * Returns an empty list when pois is null. Otherwise it starts with four fixed floor names in
     * that order, then adds each distinct non-empty floor number from the points in the order they
     * first appear.
     */
    private fun getListFloor(mapDataResponse:
                             MapDataResponse): List<FloorCategory>{
        val listFloor: MutableList<FloorCategory> = mutableListOf()
        if (mapDataResponse.pois == null) return listFloor
        else {
            listOf("L3 - The Topp", "L2", "L1", "P1").forEach { name ->
                    val floor = FloorCategory()
                    floor.name = name
                    listFloor.add(floor)
                }
            for (i in mapDataResponse.pois!!.indices) {
                if (mapDataResponse.pois!![i].contact != null) {
                    if (mapDataResponse.pois!![i].contact!!.floorNumber != null && mapDataResponse.pois!![i].contact!!.floorNumber!!.isNotEmpty()) {
                        val floor = FloorCategory()
                        floor.name =
                            mapDataResponse.pois!![i].contact!!.floorNumber
                        // Compared by name, so a point on "L2" does not add a second "L2".
                        if (floor.name !in listFloor.map { it.name }) {
                            listFloor.add(floor)
                        }
                    }
                }
            }
        }
        return listFloor
    }

    private fun initDataFloor(floors: List<FloorCategory>) {
        mFloorsMap.clear()
        // Both lists start with "All Floors" at index 0, so a spinner position is one more than
        // its index in the list from getListFloor.
        mFloorsMap.add(FloorCategory(mCategories, 0, DEFAULT_LIST_FLOOR_TEXT, ""))
        mFloorsMap.addAll(floors)

        mFloors.clear()
        mFloors.add(FloorCategory(mCategories, 0, DEFAULT_LIST_FLOOR_TEXT, ""))
        mFloors.addAll(floors)

        adapterFloor.updateListFloor(mFloors)
        updateFloorAdapter(mFloors)
        // An empty name counts as no floor, so every category is marked as having data.
        getListCategoryHaveData("")
        // After 500 ms the floor is reset to "All Floors" and the change-floor flags are set. The
        // activity check skips this when the fragment is no longer attached.
        Handler().postDelayed({
            activity?.let {
                mFloorName = DEFAULT_LIST_FLOOR_TEXT
                binding.tvFloor.text = DEFAULT_LIST_FLOOR_TEXT
                mFloorAdapter.setPositionSelected(
                    getPositionOfFloor(
                        DEFAULT_LIST_FLOOR_TEXT,
                        mFloors
                    )
                )
                mSharePref.setIsChangeFloorMap(true)
                mSharePref.setIsLoadMap(false)
            }
        }, 500)
    }

    /**
     * Index in mCategories of the entry with this code, or 0 (the "all categories" entry) when
     * none matches.
     */
    private fun getPositionOfSelected(categoryCode: String): Int {
        var position = 0
        for (i in mCategories.indices) {
            if (mCategories[i].code == categoryCode) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Returns the index of the name in mFloorsMap in map mode or mFloors in list mode, falling
     * back to 0, which is "All Floors". mFloors must not be empty because index 0 is read.
     */
    private fun getPositionFloorOfSelected(floorName: String?): Int {
        val listAll = mutableListOf<FloorCategory>()
        if (!mFloors[0].name!!.contains(DEFAULT_LIST_FLOOR_TEXT)) {
            mFloors.add(FloorCategory(mCategories, 0, DEFAULT_LIST_FLOOR_TEXT, ""))
        }
        if (mIsMapView) {
            listAll.addAll(mFloorsMap)
        } else {
            listAll.addAll(mFloors)
        }
        var position = 0
        for (i in listAll.indices) {
            if (listAll[i].name == floorName) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Index of the named floor in the given list, or 0 when it is missing.
     */
    private fun getPositionOfFloor(value: String, floorCategories: List<FloorCategory>): Int {
        var position = 0
        for (i in floorCategories.indices) {
            if (floorCategories[i].name == value) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * For a single floor, each point on that floor with a main category adds every top-level
     * category whose childParent contains it. Example: a point on "L2" with main category "cafe"
     * adds "food". mapDataResponse and floorName must be non-null.
     */
    private fun getListCategoryHaveData(floorName: String?) {
        mCategoriesHaveData.clear()
        if (floorName!!.isEmpty() == false && floorName != DEFAULT_LIST_FLOOR_TEXT) {
            val listCategoryHaveData = mutableListOf<Category>()
            for (i in mapDataResponse!!.pois!!.indices) {
                mapDataResponse!!.pois!![i].contact?.let { contact ->
                    if (contact.floorNumber != null) {
                        if (contact.floorNumber.isEmpty() == false) {
                            if (contact.floorNumber == floorName) {
                                if (!mapDataResponse!!.pois!![i].mainCategory.isNullOrEmpty()) {
                                    val category = Category()
                                    category.code = mapDataResponse!!.pois!![i].mainCategory
                                    for (j in mCategories.indices) {
                                        if (mapDataResponse!!.pois!![i].mainCategory != null && mCategories[j].childParent != null) {
                                            if (mCategories[j].childParent!!.contains(
                                                    mapDataResponse!!.pois!![i].mainCategory
                                                )
                                            ) {
                                                category.code = mCategories[j].code
                                                // The contains check keeps a category from being
                                                // added twice when several points on the floor map
                                                // to it.
                                                if (!listCategoryHaveData.contains(category)) {
                                                    listCategoryHaveData.add(category)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            mCategoriesHaveData.addAll(listCategoryHaveData)
        } else {
            mCategoriesHaveData.addAll(mCategories)
        }

        mCategoryAdapter.setCategoriesHaveData(mCategoriesHaveData)
    }

    /**
     * Both adapters get a fresh copy of the list, so later clear/add calls on mFloors or
     * mFloorsMap do not change what they show until the next update.
     */
    private fun updateFloorAdapter(floors: List<FloorCategory>) {
        if (mIsMapView) {
            val listMap = mutableListOf<FloorCategory>()
            listMap.addAll(floors)
            mFloorAdapter.updateList(listMap)
            adapterFloor.updateListFloor(listMap)
            if (mFloorName == DEFAULT_LIST_FLOOR_TEXT) {
                // Selects "P1" without firing an animation; the reattached listener below still
                // receives the selection.
                binding.spSippingFloor.setSelection(getPositionOfFloor("P1", mFloorsMap), false)
            }
        } else {
            val listMap = mutableListOf<FloorCategory>()
            listMap.addAll(floors)
            mFloorAdapter.updateList(listMap)
            adapterFloor.updateListFloor(listMap)
        }
        // The listener is attached here, after the adapter has new data, so floor selections only
        // reach onItemSelected once floors exist.
        binding.spSippingFloor.onItemSelectedListener = this
    }

    private fun updateCategoryAdapter(categories: MutableList<Category>) {
        mCategories.clear()
        // The first entry has an empty code, which isSkippedPoi and loadDataOnline treat as
        // matching every category.
        mCategories.add(
            Category(
                0, "", getString(R.string.tv_all_categories), "", "", "", null
            )
        )
        mCategories.addAll(categories)
        mCategoryAdapter.updateList(mCategories)
    }

    /**
     * The label changes only when the name exists in mFloors; an unknown name leaves the previous
     * text.
     */
    private fun updateNameFloor(name: String?) {
        for (i in mFloors.indices) {
            if (mFloors[i].name == name) {
                binding.tvFloor.text = mFloors[i].name
                break
            }
        }
    }

    private fun updateNameCategory(code: String?) {
        for (i in mCategories.indices) {
            if (mCategories[i].code == code) {
                binding.tvRefine.text = mCategories[i].name
                break
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Keeps the places and hands them to the presenter together with the current map data.
     */
    override fun getDirectory(listPlaces: MutableList<Places>) {
        mListPlaces = listPlaces
        mStoreGuidePresenter.doMapLogoServiceType(mapDataResponse, listPlaces)
    }

    override fun getDirectoryFilter(listPlacesFilter: MutableList<Places>) {
        // Places whose slug is exactly "atm_" are left out of the strip.
        mPlaceAdapter.updateData(listPlacesFilter.filter {
            it.slug != "atm_"
        }.toMutableList())
    }

    override fun getServices(servicesList: MutableList<MapDataResponse.Services>) {
        // Wayfinding opens only when exactly one service matches and the host activity is a
        // BaseActivity; any other count does nothing.
        if (servicesList.size == 1) {
            if (requireActivity() is BaseActivity<*>) {
                WayfindingWebview.getLocation(
                    requireActivity() as BaseActivity<*>, servicesList[0]
                )
            }
        }
    }

    override fun onListFloor(floors: MutableList<FloorCategory>) {}

    override fun onListShopResponse(mapFloorResponse: MapFloorResponse) {}

    override fun onListCategoriesResponse(mapFloorResponse: MutableList<Category>) {}

    override fun onErrorResponse(error: String) {}

    /**
     * Service-type places ask the presenter for their service and are remembered for onStart.
     * Other places filter the points by their slug when not focused, or return to the current
     * mCategoryCode when focused, and reset the category spinner label to its first entry in both
     * cases.
     */
    override fun onClick(places: Places) {
        if (places.type != null && places.type == "serviceTypes") {
            if (!places.isFocus) {
                mStoreGuidePresenter.doMapService(mapDataResponse, places.slug)
                this.places = places
                mIsPlaces = true
            }
        } else {
            if (!places.isFocus) {
                places.slug?.let {
                    setTextSpinnerCategoryDefault()
                    sendUpdateDataStoreGuide(it)
                }
            } else {
                setTextSpinnerCategoryDefault()

                sendUpdateDataStoreGuide(mCategoryCode)
            }
        }
    }

    private fun setTextSpinnerCategoryDefault() {
        if (mCategories.size > 0 && !TextUtils.isEmpty(mCategories[0].name)) {
            binding.tvRefine.text = mCategories[0].name
        }
        mCategoryAdapter.setPositionSelected(0)
    }

    /**
     * Filters the current floor with the given code and posts it; mCategoryCode is left unchanged,
     * so spinner-driven refreshes still use the old category.
     */
    private fun sendUpdateDataStoreGuide(code: String) {
        val mapFloorResponse = getMapFloor(mapDataResponse, mFloorName, code)

        EventBus.getDefault().post(
            UpdateDataStoreGuide(
                true,
                mapFloorResponse, mIdShop, mFloorName!!, mIsChangeFloor
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // places is set in the same step as mIsPlaces, so the assertion holds whenever this branch
        // runs.
        if(mIsPlaces) {
            mPlaceAdapter.updateItem(places!!)
        }
    }

    /**
     * Callback from the floor list: hides the list, shows the chosen floor as the title and
     * applies it. The position indexes mFloors.
     */
    override fun onClick(position: Int) {
        binding.recyclerViewFloor.gone()
        binding.tVTitleFloor.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.outer_space
            )
        )
        binding.tVTitleFloor.text = mFloors[position].name ?: ""
        updateStatusFloor(position)
    }

    /**
     * Flips the arrow and toggle flag to match the hidden list, marks only the chosen floor as
     * selected, then refilters for it through getListShopMap.
     */
    fun updateStatusFloor(position: Int) {
        binding.imgFilter.rotation = if (checkHideShowFloor) 180f else 0f
        checkHideShowFloor = !checkHideShowFloor
        mFloorName = mFloors[position].name
        for (i in mFloors.indices) {
            mFloors[i].checkStatusSelected = i == position
        }
        adapterFloor.updateListFloor(mFloors)
        getListShopMap(this.mapDataResponse)
    }
}
