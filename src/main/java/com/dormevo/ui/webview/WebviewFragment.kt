package com.dormevo.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dormevo.BaseFragment
import com.dormevo.databinding.FragmentWebviewBinding
import com.dormevo.extension.gone
import com.dormevo.utils.CommonUtils

/**
 * Shows one web page inside a tab's container (the service tab). The loading animation stays until
 * the page has finished loading.
 */
class WebviewFragment : BaseFragment<FragmentWebviewBinding>() {

    companion object {
        private const val URL = "url"

        @JvmStatic
        fun newInstance(url: String): WebviewFragment {
            val fragment = WebviewFragment()
            fragment.arguments = Bundle().apply { putString(URL, url) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.lottieLoading.gone()
            }

            // The request overload hands its URL on to this one, so every Android version ends here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return CommonUtils.handleUri(
                    webView = view,
                    uri = Uri.parse(url),
                    baseActivity = requireActivity()
                )
            }
        }
        arguments?.getString(URL)?.let { binding.webView.loadUrl(it) }
    }
}
