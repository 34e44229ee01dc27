/*
 * Base class for view-binding fragments that gives subclasses shared setup, navigation, loading
 * dialogs, input styling and session handling. onAttach keeps the host activity as an
 * OnBaseActivityListener, and onViewCreated creates the notification handler before calling the
 * initView and initListener hooks in that order. Navigation is passed to a parent
 * BaseContainerFragment. One loading dialog goes through the host activity and the other is owned
 * by this fragment. A 401 server code wipes preferences, keeps three values, and restarts
 * HomeActivity.
 */
package com.dormevo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dormevo.ui.dialog.LoadingDialogFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.webview.WebviewActivity
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.localnotification.LocalNotificationHandler
import com.dormevo.utils.localnotification.LocalNotificationTrigger

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    companion object {
        private val TAG = BaseFragment::class.java.simpleName
    }

    private var mController: OnBaseActivityListener? = null

    /**
     * Last scrollY seen by setDisplayHeader, starting at 0; each call measures its scroll delta
     * against it.
     */
    private var mOldScroll = 0

    open lateinit var binding: T

    /**
     * One dialog instance per fragment, reused by every show and dismiss call so that the isAdded
     * checks see its real state.
     */
    private var loadingDialogFragment: LoadingDialogFragment = LoadingDialogFragment()

    /**
     * Assigned in onViewCreated, so callers that may run earlier must check isInitialized first.
     */
    lateinit var localNotificationHandler: LocalNotificationHandler

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // If the host activity does not implement the interface, mController stays null and
            // the loading-message calls do nothing.
            mController = activity as OnBaseActivityListener
        } catch (e: ClassCastException) {
            Log.d(TAG, "$e must implement OnBaseActivityListener")
        }
    }


    @SuppressLint("RestrictedApi")
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the hooks so that initView and initListener can use it.
        localNotificationHandler = LocalNotificationHandler(requireContext())
        initView()
        initListener()
    }

    open fun initView() {
    }


    open fun initListener() {
    }


    fun replaceFragment(fragment: Fragment, isAddToBackStack: Boolean) {
        // requireParentFragment throws when this fragment has no parent; a parent of any other
        // type makes the call a no-op.
        if (requireParentFragment() is BaseContainerFragment<*>) {
            (requireParentFragment() as BaseContainerFragment<*>).replaceFragment(
                fragment,
                isAddToBackStack
            )
        }
    }

    fun addFragment(fragment: Fragment, isAddToBackStack: Boolean) {
        if (requireParentFragment() is BaseContainerFragment<*>) {
            (requireParentFragment() as BaseContainerFragment<*>).addFragment(
                fragment,
                isAddToBackStack
            )
        }
    }


    protected open fun showLoadingMessageDialog() {
        if (mController != null) {
            mController!!.showLoadingMessageDialog()
        }
    }


    protected open fun dismissLoadingMessageDialog() {
        if (mController != null) {
            mController!!.dismissLoadingMessageDialog()
        }
    }

    protected open fun showLoadingNewDialog() {

        // Stops a second show while the dialog is already attached.
        if (loadingDialogFragment.isAdded) return

        try {
            // The transaction removes the dialog before showing it again, and show commits it; any
            // exception is caught, so the call returns without a dialog.
            loadingDialogFragment.show(
                childFragmentManager.beginTransaction().remove(loadingDialogFragment),
                loadingDialogFragment.tag
            )
        } catch (e: Exception) {

        }
    }

    protected open fun dismissLoadingNewDialog() {
        if (!loadingDialogFragment.isAdded) return

        try {
            loadingDialogFragment.dismiss()
        } catch (e: Exception) {

        }
    }

    protected fun showErrorMessageDialog(
        message: String,
        titleMessage: String?,
        isDialogMessage: Boolean,
        btnString: String?
    ) {
        // Only a message that is not the literal "Error" is forwarded. This needs mController to
        // be set, so the host must implement OnBaseActivityListener.
        if (message != "Error") {
            mController!!.showErrorMessageDialog(
                message,
                titleMessage,
                isDialogMessage,
                btnString,
                ""
            )
        }
    }

    /**
     * Translate header bar with toolbar height when scrolling down
     * and translate back to origin position when scrolling up
     */
    protected fun setDisplayHeader(scrollY: Int, containerHeader: View) {
        // Cancels any running showHeaderBar animation so it does not fight the manual translation.
        containerHeader.animate().cancel()
        // Calculate scroll amount, and keep record it
        val scrollAmount = scrollY - mOldScroll
        mOldScroll = scrollY
        // Calculate new position
        val newTransY = -containerHeader.translationY + scrollAmount
        // Reset bounds
        val bounds = 0f.coerceAtLeast(newTransY.coerceAtMost(containerHeader.height.toFloat()))
        containerHeader.translationY = -bounds
    }

    /**
     * Show header bar to the screen
     */
    protected fun showHeaderBar(containerHeader: View) {
        // Animates back to 0. mOldScroll is left as it is, so the next scroll delta still counts
        // from the last position.
        containerHeader
            .animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(2f))
    }


    fun startWebViewActivity(url: String, title: String) {
        startActivity(
            WebviewActivity.newInstance(
                requireContext(),
                title,
                url,
                null
            )
        )
    }

    fun setValueChangeFocus(textView: TextView?, editText: EditText?, isFocus: Boolean, isValid: Boolean) {
        // Three styles: focused uses the primary colour with a pink line, unfocused and valid uses
        // a neutral line, and unfocused and invalid uses red.
        if (textView != null && editText != null) {
            if (isFocus) {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_pink_line)
            } else {
                if (isValid) {
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor_VoucherTitle))
                    editText.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line)
                } else {
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
                    editText.background =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)

                }
            }
        }
    }

    fun setValueChangeFocus(textView: TextView?, editText: EditText?, isFocus: Boolean) {
        if (textView != null && editText != null) {
            // Here the flag picks only between the neutral style (true) and the red style (false);
            // there is no focused style.
            if (isFocus) {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor_VoucherTitle))
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line)
            } else {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
            }
        }
    }


    fun setValueChangeFocusWithoutRequire(textView: TextView?, editText: EditText?, isFocus: Boolean) {
        if (textView != null && editText != null) {
            // Like the three-style version but with no red state, for fields that cannot be
            // invalid.
            if (isFocus) {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_pink_line)
            } else {
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor_VoucherTitle))
                editText.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line)
            }
        }
    }

    fun handleServerError(errorCode: Int?) {
        // A null code is ignored, and only 401 triggers a logout; every other code does nothing.
        errorCode ?: return
        if (errorCode == 401) {
            forceUserLogout()
        }
    }

    private fun forceUserLogout() {
        val sharePrefUtils = SharePrefUtils(requireActivity())
        // These three values are read before clear and written back after it, so they survive the
        // wipe.
        val deviceToken = sharePrefUtils.deviceToken()
        val forcedLogout = sharePrefUtils.isForcedLogout()
        val showOnBoardingScreen = sharePrefUtils.isShowOnBoardingScreen()
        sharePrefUtils.clear()
        sharePrefUtils.setDeviceToken(deviceToken)
        sharePrefUtils.setIsForcedLogout(forcedLogout)
        sharePrefUtils.setIsShowOnBoardingScreen(showOnBoardingScreen)
        // The handler exists only after onViewCreated, so earlier calls skip cancelling the
        // birthday work.
        if (isInitialized()) {
            localNotificationHandler.cancelAllWork(LocalNotificationTrigger.BirthdayTrigger)
        }
        startActivity(HomeActivity.newInstance(requireContext()).apply {
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so HomeActivity becomes the
            // only screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    fun isInitialized(): Boolean {
        return ::localNotificationHandler.isInitialized
    }
}
