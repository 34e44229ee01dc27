/*
 * Hosts the rewards screens in the hugeView container and keeps a shared toolbar in step with
 * whichever fragment sits there. On start it sets a default rewards header, then shows
 * GenericErrorFragment with the toolbar hidden when offline, or otherwise adds RewardFragment
 * unless the activity is being recreated. Back handling clears the whole fragment back stack,
 * restarts HomeActivity when loginStatusChange is set, or otherwise defers to the default;
 * afterwards the header is recomputed from the new top fragment. The filter button opens a
 * category dialog, and the chosen category is stored and broadcast as a String on the default
 * EventBus.
 */
package com.dormevo.ui.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.databinding.ActivityVoucherBinding
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.ui.dialog.SelectRewardCategoryDialog
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.FAQsFragment
import com.dormevo.ui.menu.MenuFragment
import com.dormevo.ui.notification.NotificationFragment
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.ui.voucher.redeem.redeemerror.GenericErrorFragment
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils

import org.greenrobot.eventbus.EventBus

open class MyVoucherActivity : BaseActivity<ActivityVoucherBinding>(), SelectRewardCategoryDialog.OnCustomDialog {

    /**
     * When true and the back stack is empty, back restarts HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP instead of taking the default back action.
     */
    var loginStatusChange = false

    /**
     * Set when onCreate receives saved state; initView reads it to skip adding a second
     * RewardFragment on top of the one the FragmentManager restores.
     */
    private var restore = false

    /**
     * Current reward category, starting at "All"; it is handed to the filter dialog and replaced
     * by onReceiveClick.
     */
    private var filter: String = "All"

    var mPref: SharePref? = null

    override fun getBinding(): Pair<ActivityVoucherBinding, ViewGroup?> {
        return ActivityVoucherBinding.inflate(layoutInflater) to null
    }


    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            return Intent(context, MyVoucherActivity::class.java)
        }
    }

    override fun initView() {
        super.initView()
        mPref = SharePrefUtils(this)
        initHeader()
        // The network check comes before the restore check, so an offline start shows the error
        // screen even on recreation.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            findViewById<RelativeLayout>(R.id.rlToolBar).gone()
            startFragment(R.id.hugeView, GenericErrorFragment.getInstance(), false)
        } else if (!restore)
            addFragment(RewardFragment().newInstance(), R.id.hugeView, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null)
            restore = true
    }

    private fun initHeader() {
        // Default header for the rewards screen; imgFilter is made visible only here, since
        // controlHeader never changes it.
        findViewById<ImageView>(R.id.imgLogo).gone()
        findViewById<TextView>(R.id.tvHeaderTitle).visible()
        findViewById<TextView>(R.id.tvHeaderTitle).setText(R.string.tv_home_rewards)
        findViewById<ImageView>(R.id.imgBack).visible()
        findViewById<ImageView>(R.id.imgFilter).visible()
    }

    /**
     * Matches the fragment in hugeView against known types; any other type, or an empty container,
     * leaves the header unchanged. Every case hides the logo, and only MenuFragment also hides the
     * back button.
     */
    open fun setHeaderFollowFragment() {
        val fragment = supportFragmentManager.findFragmentById(R.id.hugeView)
        when (fragment) {
            is MenuFragment -> {
                controlHeader(false, false, getString(R.string.navigation_menu))
            }

            is FAQsFragment -> {
                controlHeader(true, false, getString(R.string.tv_menu_faq))

            }

            is NotificationFragment -> {
                controlHeader(true, false, getString(R.string.tv_notification_title))
            }
            is LoginFragment -> {
                controlHeader(true, false, getString(R.string.tv_signin_header_title))
            }

            is SignUpFragment -> {
                controlHeader(true, false, getString(R.string.tv_signup_header_title))
            }
            is VerifyOTPFragment -> {
                controlHeader(true, false, getString(R.string.tv_verification_verify_title))
            }

            is RewardFragment -> {
                controlHeader(true, false, getString(R.string.rewards_title))
            }
        }
    }

    /**
     * Logo and title are exclusive: with isLogoDisplay the title is hidden and headerName is
     * ignored, otherwise the logo is hidden and the title shows headerName. The back button
     * follows isBackDisplay in both cases.
     */
    private fun controlHeader(
        isBackDisplay: Boolean,
        isLogoDisplay: Boolean,
        headerName: String,
    ) {
        if (isLogoDisplay) {
            findViewById<ImageView>(R.id.imgLogo).visible()
            findViewById<TextView>(R.id.tvHeaderTitle).gone()
        } else {
            findViewById<ImageView>(R.id.imgLogo).gone()
            displayAndSetValueHeader(headerName)
        }
        findViewById<ImageView>(R.id.imgBack).handleGoneVisibility(isBackDisplay)
    }

    private fun displayAndSetValueHeader(headerValue: String) {
        findViewById<TextView>(R.id.tvHeaderTitle).visible()
        findViewById<TextView>(R.id.tvHeaderTitle).text = headerValue
    }

    override fun onBackPressed() {
        when {
            // Branches are checked in order, so loginStatusChange only matters once the back stack
            // is empty; with three entries the loop pops three times and lands on the base
            // fragment.
            supportFragmentManager.backStackEntryCount > 0 -> {
                // Pops every entry on the back stack
                for (i in supportFragmentManager.backStackEntryCount - 1 downTo 0) {
                    // popBackStackImmediate throws IllegalStateException after the state is saved;
                    // catching it lets the loop finish instead of crashing.
                    try {
                        supportFragmentManager.popBackStackImmediate()
                    } catch (ignored: IllegalStateException) {
                    }
                }
            }

            loginStatusChange -> {
                startActivity(
                    HomeActivity.newInstance(this)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }

            else -> {
                super.onBackPressed()
            }
        }
        // Runs after every branch, so the header is recomputed from whatever fragment hugeView now
        // holds.
        setHeaderFollowFragment()
    }

    override fun initListener() {
        super.initListener()
         findViewById<ImageView>(R.id.imgFilter).safeClick {
             // Passes this activity, which implements OnCustomDialog, together with the current
             // filter; the fragment tag is empty.
             SelectRewardCategoryDialog.newInstance(this@MyVoucherActivity,filter).show(supportFragmentManager,"")
        }

        getBinding().run {
            // The toolbar back arrow goes through onBackPressed, so it gets the same pop-all, home
            // and default rules and header refresh as system back.
            findViewById<ImageView>(R.id.imgBack).safeClick { onBackPressed() }
        }
    }

    override fun onReceiveClick(data: String) {
        filter = data
        // Posted as a bare String on the default EventBus, so any subscriber taking String events
        // receives the new category.
        EventBus.getDefault().post(filter)
    }
}
