/*
 * Shows a web map in a WebView and ties it to map data cached in preferences. The companion
 * helpers pass a title and an optional geoId in a bundle. initView reads that bundle, wires the
 * presenter and, when online, asks for release info. The presenter callbacks decide whether fresh
 * map data is fetched, then call initMap, which restores saved WebView state and runs webView() to
 * set up the clients and the JavaScript bridge and load a URL chosen from the geoId. The page
 * reports a chosen store through WebAppInterface, and its microphone and geolocation requests pass
 * through Android runtime permissions.
 */
package com.dormevo.ui.mapshop

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.StoreDetail
import com.dormevo.data.source.MapShopRepositoryImpl
import com.dormevo.data.source.remote.MapRemoteDataSource
import com.dormevo.data.source.remote.api.response.MapDataResponse
import com.dormevo.data.source.remote.api.response.ReleaseResponse
import com.dormevo.data.source.remote.api.service.MapShopClient
import com.dormevo.databinding.ActivityWebviewBinding
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.utils.CommonUtils
import com.dormevo.utils.DialogUtil
import com.dormevo.utils.MapShopUtil
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.PermissionUtil
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.localnotification.LocalNotificationTrigger

class WayfindingWebview : BaseActivity<ActivityWebviewBinding>(), MapShopContact.View {

    companion object {
        private const val WEB_LINK_SERVICE =
            "https://map.abuzz.tech/amap/map.php?site=Toppen_WF&to="
        private const val WEB_LINK =
            "https://map.abuzz.tech/amap/embedex.php?site=Toppen_WF&apiKey=YOUR_API_KEY"
        private const val PERMISSIONS_AUDIO = "android.webkit.resource.AUDIO_CAPTURE"
        private const val DELAY_TIME_IN_MS = 2000L

        private const val TITLE = "title"
        private const val GEOID = "geoId"
        private const val Wayfinding = "Wayfinding"

        /**
         * Starts this screen with the Wayfinding title. The geoId is added only when services is
         * non-null, so a null services opens the general embedded map.
         */
        @JvmStatic
        fun getLocation(context: BaseActivity<*>, services: MapDataResponse.Services?) {
            context.apply {
                val intentApiVisitMsSurvey = Intent(context, WayfindingWebview::class.java)
                val bundle = Bundle()
                bundle.putString(TITLE, Wayfinding)
                services?.let {
                    bundle.putString(GEOID, it.geoId)
                }
                // The bundle is stored under the Wayfinding key, which initView reads back with
                // getBundleExtra.
                intentApiVisitMsSurvey.putExtra(Wayfinding, bundle)
                context.startActivity(intentApiVisitMsSurvey)
            }
        }

        /**
         * Works like getLocation but always passes the given geoId. initView therefore takes the
         * service-link branch unless the id equals mMallMap.
         */
        fun getLocationPois(context: BaseActivity<*>, geoId: String) {
            context.apply {
                val intentApiVisitMsSurvey = Intent(context, WayfindingWebview::class.java)
                val bundle = Bundle()
                bundle.putString(TITLE, Wayfinding)
                bundle.putString(GEOID, geoId)
                intentApiVisitMsSurvey.putExtra(Wayfinding, bundle)
                context.startActivity(intentApiVisitMsSurvey)
            }
        }
    }

    var mTitle: String? = null
    /**
     * Holds the geoId from the launch bundle. A null value or mMallMap selects WEB_LINK; any other
     * value is appended to WEB_LINK_SERVICE.
     */
    var mServiceType: String? = null

    /**
     * Created in webView() around the layout's WebView and used for every page load. It stays null
     * until then, which is why onActivityResult uses a safe call.
     */
    private var amap: Amap? = null
    /**
     * Kept from onCreate so that initMap can restore the WebView history written by
     * onSaveInstanceState.
     */
    private var savedInstanceState: Bundle? = null
    lateinit var mSharePref: SharePrefUtils
    private var mMapShopPresenter: MapShopPresenter? = null
    /**
     * The latest permission request from the page. It is kept so the microphone grant can be
     * completed later in askForPermission or onRequestPermissionsResult.
     */
    private var myRequest: PermissionRequest? = null

    private val mMallMap = "mall_map"

    /**
     * Main-thread handler for delayed work from the page client. Its queue is cleared in
     * onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun getBinding(): Pair<ActivityWebviewBinding, ViewGroup?> {
        return ActivityWebviewBinding.inflate(layoutInflater) to null
    }

    /**
     * Order matters here. The preferences must exist before webView() builds the JavaScript
     * bridge, and the presenter must have its view before getReleaseInfo so that the callbacks
     * reach this activity.
     */
    override fun initView() {
        super.initView()
        mSharePref = SharePrefUtils(this)
        intent?.apply {
            val bundle = getBundleExtra(Wayfinding)
            bundle?.let {
                if (it.containsKey(TITLE)) {
                    mTitle = it.getString(TITLE)
                }
                if (it.containsKey(GEOID)) {
                    mServiceType = it.getString(GEOID)
                }
            }
        }
        // A concrete geoId sets up the page at once, without waiting for the release check.
        if (mServiceType != null && mServiceType != mMallMap) {
            webView()
        }

        val repository = MapShopRepositoryImpl(MapRemoteDataSource(MapShopClient.getInstance()))
        mMapShopPresenter = MapShopPresenter(repository)
        mMapShopPresenter?.setView(this@WayfindingWebview)
        initHeader()

        // When offline, no release request is made, so none of the callbacks that call initMap
        // run.
        if (NetworkUtil.isNetworkAvailable(this@WayfindingWebview)) {
            mMapShopPresenter?.getReleaseInfo()
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Replaces the logo with the title from the launch bundle and shows the back button that
     * initListener handles.
     */
    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = mTitle

        val frHeader = findViewById<FrameLayout>(R.id.shadow)
        frHeader.visible()
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
    }

    /**
     * Registers the bridge and the clients on the layout's WebView, then loads a page. Each call
     * registers them again and starts a new load.
     */
    private fun webView() {
        amap = Amap(this@WayfindingWebview, findViewById(R.id.webView))
        // Page scripts reach WebAppInterface under the name MapCallbackHandler.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            WebAppInterface(this@WayfindingWebview, mSharePref, supportFragmentManager),
            "MapCallbackHandler"
        )
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mHandler.postDelayed(
                    {
                    },
                    DELAY_TIME_IN_MS
                )
            }

            // Both overloads pass navigation to CommonUtils.handleUri. Its Boolean result tells
            // the WebView whether to skip loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return CommonUtils.handleUri(
                    webView = view,
                    uri = Uri.parse(url),
                    baseActivity = this@WayfindingWebview
                )
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest
            ): Boolean {
                return CommonUtils.handleUri(
                    webView = webView,
                    uri = request.url,
                    baseActivity = this@WayfindingWebview
                )
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel()
            }
        }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // Stored first because the grant may only happen later, after the system dialog
                // returns.
                myRequest = request
                // Only the audio capture resource leads to request code 75. Other resources in the
                // request are neither granted nor denied here.
                for (permission in request.resources) {
                    when (permission) {
                        (PERMISSIONS_AUDIO) -> {
                            askForPermission(
                                Manifest.permission.RECORD_AUDIO,
                                75
                            )
                        }
                    }
                }

                // Separately from the loop, asks for the microphone through PermissionUtil when it
                // is not yet granted and the user has not chosen not to be asked again.
                if (!PermissionUtil.isPermissionGranted(
                        this@WayfindingWebview,
                        Manifest.permission.RECORD_AUDIO
                    )
                    && !PermissionUtil.isPermissionNotAskAgain(
                        this@WayfindingWebview,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    PermissionUtil.requestMicroPermission(this@WayfindingWebview)
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
                // Allow geolocation for the map origin only, without remembering the choice
                callback.invoke(origin, isMapOrigin(origin), false)
            }
        }

        // For example, geoId G12 loads WEB_LINK_SERVICE with G12 as the to= value, while a null id
        // or mMallMap loads WEB_LINK.
        if (mServiceType != null && mServiceType != mMallMap) {
            amap!!.load("${WEB_LINK_SERVICE}${mServiceType}")
        } else {
            amap!!.load(WEB_LINK)
        }
    }

    /**
     * Compares only scheme and host, ignoring case, path and port. An origin that differs only in
     * letter case still matches; one with a different scheme does not.
     */
    private fun isMapOrigin(origin: String): Boolean {
        val mapUri = Uri.parse(WEB_LINK)
        val originUri = Uri.parse(origin)
        return originUri.scheme.equals(mapUri.scheme, ignoreCase = true) &&
            originUri.host.equals(mapUri.host, ignoreCase = true)
    }

    /**
     * If the permission is missing and no rationale is due, the system dialog opens and the answer
     * arrives in onRequestPermissionsResult. If a rationale is due, nothing is requested. If the
     * permission is already granted, every resource of the stored page request is granted at once.
     */
    fun askForPermission(permission: String, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this@WayfindingWebview,
                    permission
                )
            ) //And finally ask for the permission
                ActivityCompat.requestPermissions(
                    this@WayfindingWebview,
                    arrayOf(permission),
                    requestCode
                )
        } else {//Permission already granted
            myRequest!!.grant(myRequest!!.resources)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 75 is the code askForPermission receives for RECORD_AUDIO. Only a granted first
            // result completes the stored page request; otherwise the request stays pending.
            75 -> {
                //If the request is cancelled,the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//Permission Granted
                    myRequest!!.grant(myRequest!!.resources)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 75 reloads the embedded map link, regardless of the geoId.
        if (requestCode == 75) {
            amap?.load(WEB_LINK)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView history into the outgoing bundle. initMap reads it back from
        // savedInstanceState after recreation.
        findViewById<WebView>(R.id.webView).saveState(outState)
    }

    override fun initListener() {
        super.initListener()
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        // Back steps through the page history first and closes the screen only when no history is
        // left.
        imgBack.safeClick({
            if (findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack()
            } else {
                finish()
            }
        })
    }

    /**
     * Restores the saved history first; webView() then sets up the same WebView and loads the
     * chosen page.
     */
    private fun initMap() {
        if (savedInstanceState != null) {
            findViewById<WebView>(R.id.webView).restoreState(savedInstanceState!!)
        }
        webView()
    }

    /**
     * Release info is saved before the cache check. Map data is fetched when nothing is cached or
     * when MapShopUtil.isGetMapData asks for a refresh; otherwise the map opens from the cache.
     */
    override fun onGetReleaseInfoSuccess(releaseResponse: ReleaseResponse) {
        MapShopUtil.saveReleaseInfo(releaseResponse, mSharePref)
        val mMapData = MapShopUtil.getMapData(mSharePref)
        if (mMapData == null) {
            mMapShopPresenter!!.getMapData()
        } else {
            if (MapShopUtil.isGetMapData(releaseResponse, mMapData)) {
                mMapShopPresenter!!.getMapData()
            } else {
                initMap()
            }
        }
    }

    /**
     * The response is cached before initMap so that getPois lookups from the page read the new
     * data. The new-outlet notification is set up only when isInitialized() returns true.
     */
    override fun onGetDataMapSuccess(response: MapDataResponse) {
        MapShopUtil.saveMapData(response, mSharePref)
        initMap()
        if (isInitialized()) {
            localNotificationHandler.setupTriggerNotification(
                localNotification = LocalNotificationTrigger.NewOutletOpeningTrigger
            )
        }
    }

    /**
     * A failed fetch still opens the map. Store lookups then use any map data cached earlier, or
     * find none.
     */
    override fun onGetDataMapFailed() {
        initMap()
    }

    /**
     * Pending handler callbacks are dropped and the WebView destroyed before the base class tears
     * down. mMapShopPresenter must already have been set in initView.
     */
    override fun onDestroy() {
        mMapShopPresenter!!.onStop()
        findViewById<WebView>(R.id.webView).destroy()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    inner class WebAppInterface(
        var mContext: Context,
        var mSharePref: SharePrefUtils,
        var fragmentManager: FragmentManager
    ) {
        /** Receives the selected store from the map page and shows its details */
        @JavascriptInterface
        fun receiveMessageFromJS(message: String?) {
            if (message != null) {
                // Gson throws on malformed JSON. A store whose id is null or empty shows nothing.
                val storeDetail = Gson().fromJson(
                    message,
                    StoreDetailTypeToken().type
                ) as StoreDetail

                if (storeDetail.id?.isNotEmpty() == true) {
                    showDialogMapShop(getPois(storeDetail.id))
                }
            }
        }

        private fun showDialogMapShop(pois: MapDataResponse.Pois) {
            runOnUiThread {
                //show dialog Shop Map
                DialogUtil.showMapSopDialog(fragmentManager, pois) {

                }
            }
        }

        /**
         * Parses the cached map JSON from dataMap() on every call and scans all pois. The last
         * matching id wins: for ids A, B, A, looking up A returns the third entry. An unknown id
         * or no cached data returns an empty Pois.
         */
        private fun getPois(id: String): MapDataResponse.Pois {
            var mPois = MapDataResponse.Pois()
            val mapDataResponse = Gson().fromJson(
                mSharePref.dataMap(),
                MapDataResponseTypeToken().type
            ) as MapDataResponse?
            mapDataResponse?.let {
                mapDataResponse.pois?.forEach {
                    if (it.id == id) {
                        mPois = it
                    }
                }
            }
            return mPois
        }
    }
}
