/*
 * Shows the confirmation screen after a password change or reset, switching its texts and header
 * according to a type string carried in the launching intent. newInstance nests that type inside a
 * Bundle under one extra, and initView unpacks it into the type field before calling onAfterView,
 * which branches on it, so that order matters. Both the main button and the close icon go through
 * onBackPressed, which sets RESULT_OK before finishing, so leaving by either button reports
 * success to the caller.
 */
package com.dormevo.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.databinding.ActivityChangePasswordSuccessBinding
import com.dormevo.extension.safeClick

open class ChangePasswordSuccessActivity : BaseActivity<ActivityChangePasswordSuccessBinding>() {

    /**
     * Stays empty unless the intent carries the type; only "change" is treated specially, and any
     * other value, including empty, gets the reset layout.
     */
    var type = ""

    companion object {

        private const val TYPE_EXTRA = "TYPE_EXTRA"
        private const val DATA_EXTRA = "DATA_EXTRA"

        @JvmStatic
        fun newInstance(context: Context, type: String): Intent {
            // The type sits in a nested Bundle under DATA_EXTRA rather than as a direct string
            // extra; initView reads it back the same way, so both sides must change together.
            return Intent(context, ChangePasswordSuccessActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(TYPE_EXTRA, type)
                putExtra(DATA_EXTRA, bundle)
            }
        }
    }

    override fun getBinding(): Pair<ActivityChangePasswordSuccessBinding, ViewGroup?> =
        Pair(ActivityChangePasswordSuccessBinding.inflate(layoutInflater), null)

    override fun initView() {
        super.initView()
        intent?.let {
            val bundle = it.getBundleExtra(DATA_EXTRA)
            if (bundle?.containsKey(TYPE_EXTRA) == true) {
                // A missing key or a null string leaves type empty, which selects the
                // reset-password branch in onAfterView.
                type = bundle.getString(TYPE_EXTRA) ?: ""
            }
        }
        // Must run after type is read, because the texts and header title depend on it.
        onAfterView()
    }

    /**
     * Swaps the logo for a text title and shows the close icon; the views are found by id in the
     * activity content, so the layout must contain these header ids.
     */
    private fun initHeader(title: String) {
        findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = title
        findViewById<View>(R.id.header_bar).setBackgroundResource(R.drawable.bg_bottom_line)
        findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
    }

    protected fun onAfterView() {
        // For "change", the description and button text are replaced and the large title is
        // hidden, and the header title comes from a different string resource than in the reset
        // case.
        val titleHeader = if (type == "change") {
            findViewById<TextView>(R.id.tvResetPassSuccessDescription).setText(R.string.reset_pass_tv_your_pass_update)
            findViewById<TextView>(R.id.tvTitleResetPasswordSuccess).visibility = View.GONE
            findViewById<TextView>(R.id.btnLogin).text = "Go Back To Edit Profile"
            getString(R.string.change_password_reset_password)
        } else {
            getString(R.string.edit_user_tv_reset_password)
        }
        initHeader(titleHeader)

    }

    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.btnLogin).safeClick {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.imgClose).safeClick {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The result is set before super so it is in place when the activity finishes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
