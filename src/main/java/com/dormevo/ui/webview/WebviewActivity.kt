package com.dormevo.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.databinding.ActivityWebviewBinding
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.utils.CommonUtils

/**
 * Shows one web page (terms, privacy, banners, events, landing pages) under a header with its
 * title and a back button.
 */
class WebviewActivity : BaseActivity<ActivityWebviewBinding>() {

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        /**
         * extras, when given, are added to the intent as they are.
         */
        fun newInstance(context: Context, title: String?, url: String?, extras: Bundle?): Intent {
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)
            extras?.let { intent.putExtras(it) }
            return intent
        }
    }

    override fun getBinding(): Pair<ActivityWebviewBinding, ViewGroup?> {
        return ActivityWebviewBinding.inflate(layoutInflater) to null
    }

    override fun initView() {
        super.initView()
        initHeader()
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The request overload hands its URL on to this one, so every Android version ends here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return CommonUtils.handleUri(
                    webView = view,
                    uri = Uri.parse(url),
                    baseActivity = this@WebviewActivity
                )
            }
        }
        // Without a URL the page stays blank.
        intent.getStringExtra(URL)?.let { webView.loadUrl(it) }
    }

    private fun initHeader() {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = intent.getStringExtra(TITLE)
        findViewById<FrameLayout>(R.id.shadow).visible()
        findViewById<ImageView>(R.id.imgBack).visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).safeClick {
            val webView = findViewById<WebView>(R.id.webView)
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }
}
