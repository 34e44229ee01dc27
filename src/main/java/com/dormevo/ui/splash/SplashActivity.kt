/*
 * Runs the launch flow: it shows SplashFragment and requests the Firebase instance id. Once that
 * request completes, it loads the remote config, whose result decides the next screen. A
 * force-update flag leads to ForceUpdateFragment; otherwise the stored onboarding flag either
 * opens HomeActivity and finishes this activity or shows the first onboarding screen. Later
 * screens such as login, sign-up and OTP verification are pushed onto the back stack through
 * redirectFragment, and onBackStackChanged keeps the header bar and its title in step with the
 * fragment in the container.
 */
package com.dormevo.ui.splash

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.databinding.ActivitySplashBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.ui.login.LoginFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.signup.SignUpFragment
import com.dormevo.ui.splash.forceupdate.ForceUpdateFragment
import com.dormevo.ui.splash.onboarding.OnBoardingFirstFragment
import com.dormevo.ui.verifyOTP.VerifyOTPFragment
import com.dormevo.utils.RemoteConfigUtils
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.navigator.NavigatorUtils

class SplashActivity : BaseActivity<ActivitySplashBinding>(), FragmentManager.OnBackStackChangedListener {

    companion object {
        private const val TIME_DELAY = 1000L
    }

    lateinit var mSharePref: SharePref

    private var handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { }
    /**
     * Chooses the screen after the remote config call. A third argument of true means force
     * update. False falls back to the onboarding flag, where true opens HomeActivity. Both remote
     * config callbacks call this, and the failure path passes false so a config error never leads
     * to the update screen.
     */
    private val runnableNextFlow: (Runnable, Context, Boolean) -> Unit = { runnable, context, flow ->
        if (flow) {
            replaceFragmentWithAnimation(R.id.container, ForceUpdateFragment.newInstance(), false)
        } else {
            if (mSharePref.isShowOnBoardingScreen()) {
                startActivity(HomeActivity.newInstance(context))
                finish()
            } else {
                handleNavigator(OnBoardingFirstFragment.newInstance(), OnBoardingFirstFragment.TAG)
            }
        }
        handler.postDelayed(runnable, TIME_DELAY)
    }

    override fun getBinding(): Pair<ActivitySplashBinding, ViewGroup?> {
        return Pair(ActivitySplashBinding.inflate(layoutInflater), null)
    }

    override fun initView() {
        super.initView()
        // mSharePref is assigned first because the asynchronous token and remote config callbacks
        // started below read it.
        mSharePref = SharePrefUtils(this)
        supportFragmentManager.addOnBackStackChangedListener(this)
        handleNavigator(SplashFragment.newInstance(), SplashFragment.getTAG())
        registrationToken()
    }

    private fun fetchRemoteConfig() {
        RemoteConfigUtils.getInstance().getRemoteConfig(this, object : RemoteConfigUtils.OnGetRemoteConfigListener{
            override fun onSuccess(task: Task<Boolean>) {
                runnableNextFlow(runnable, this@SplashActivity, RemoteConfigUtils.getInstance().isForceUpdateApp())
            }

            override fun onFailure(exception: Exception) {
                runnableNextFlow(runnable, this@SplashActivity, false)
            }
        })
    }


    /**
     * Loads the remote config once the Firebase instance id request completes
     * and stores its token as the device token when the request succeeded.
     */
    private fun registrationToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                fetchRemoteConfig()
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                mSharePref.setDeviceToken(task.result.token)
            }
    }

    fun handleNavigator(fragment: Fragment, tag: String, addToBackStack: Boolean = false) {
        NavigatorUtils().addFragmentWithAnimation(supportFragmentManager, fragment, R.id.container, addToBackStack, tag)
    }

    /**
     * Pushes the fragment with a back stack entry and toggles the back arrow, title and shadow by
     * whether it is a login, sign-up or OTP fragment. Any other fragment gets an empty tag, and
     * null does nothing.
     */
    fun redirectFragment(fragment: Fragment?) {
        fragment?.let {
            val fragmentTag = when (fragment) {
                is LoginFragment -> LoginFragment.TAG
                is SignUpFragment -> SignUpFragment.TAG
                is VerifyOTPFragment -> VerifyOTPFragment.TAG
                else -> ""
            }

            handleNavigator(fragment, fragmentTag, true)
            val isBackHeader =
                fragment is LoginFragment || fragment is SignUpFragment || fragment is VerifyOTPFragment
            setTitleHeader(fragment)
            findViewById<ImageView>(R.id.imgBack).handleGoneVisibility(isBackHeader)
            findViewById<TextView>(R.id.tvHeaderTitle).handleGoneVisibility(isBackHeader)
            findViewById<FrameLayout>(R.id.shadow).handleGoneVisibility(isBackHeader)
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).safeClick { onBackPressed() }
    }

    private fun setTitleHeader(fragment: Fragment?) {
        fragment?.let {
            val tvTitle = findViewById<TextView>(R.id.tvHeaderTitle)
            // Any fragment other than the three known types falls back to the sign-in title.
            val titleID = when (fragment) {
                is LoginFragment -> R.string.tv_signin_header_title
                is SignUpFragment -> R.string.tv_signup_header_title
                is VerifyOTPFragment -> R.string.tv_verification_verify_title
                else -> R.string.tv_signin_header_title
            }
            tvTitle.text = getString(titleID)
        }
    }

    override fun onDestroy() {
        // Removes any pending post of runnable so it does not run after the activity is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * Runs on every back stack change, including pops, and recomputes the header from the fragment
     * now in R.id.container. header_bar is toggled by whether that fragment is a login, sign-up or
     * OTP screen.
     */
    override fun onBackStackChanged() {
        with(supportFragmentManager) {
            val fragment = findFragmentById(R.id.container)
            val isBackHeader =
                fragment is LoginFragment || fragment is SignUpFragment || fragment is VerifyOTPFragment
            findViewById<View>(R.id.header_bar).handleGoneVisibility(isBackHeader)
            setTitleHeader(fragment)
        }
    }

}
