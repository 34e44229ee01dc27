/*
 * Shows and edits the user's notification consent (a push switch plus email, mobile or both
 * channel radios) and runs the account-deletion flow. Consent flags live in SharePref: the screen
 * first renders the cached flags, then asks SettingPresenter for the server values, and each
 * presenter callback writes the flags back and renders again. User clicks read the widget state
 * and send it to the presenter as a consent update. Deletion goes from the confirmation dialog to
 * delete(); a 401 triggers one token refresh and a retry, and success ends in a forced logout.
 * afterView must run before any listener fires, since it sets the lateinit preference and
 * presenter fields.
 */
package com.dormevo.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.response.NotificationConsent
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentSettingBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.DeleteAccountDialogFragment
import com.dormevo.ui.dialog.DialogSuccessFullFragment
import com.dormevo.utils.CommonUtils
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import kotlinx.android.synthetic.main.fragment_setting.view.*

class SettingFragment : BaseFragment<FragmentSettingBinding>(), SettingContract.View,
    DeleteAccountDialogFragment.DeleteAccountListener,
    DialogSuccessFullFragment.SuccessListener {
    // Holds the access and refresh tokens and the three consent flags. Every render of the consent
    // widgets reads from here.
    private lateinit var mSharePref: SharePref
    private lateinit var mSettingPresenter: SettingPresenter
    var shoptimaShopperRepository: ShoptimaShopperRepositoryImpl? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        afterView()
    }

    private fun afterView() {
        mSharePref = SharePrefUtils(requireContext())
        shoptimaShopperRepository =
            ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance()))
        mSettingPresenter = SettingPresenter(shoptimaShopperRepository!!)
        // Registers this fragment as the view, so the presenter's success, failure and loading
        // callbacks come back to the overrides below.
        mSettingPresenter.setView(this)
        val accessToken = mSharePref.accessToken()
        // With no token, the delete entry is hidden, and requestGetNotification also skips its
        // server call.
        if (accessToken.isEmpty()) {
            requireView().tvDeleteAccount.visibility = View.GONE
            requireView().lineDelete.visibility = View.GONE
        }
        // Renders the cached flags at once. onSuccessNotificationConsent renders again once the
        // server replies.
        updateNotificationValue()
        requestGetNotification()
        requireView().tvVersion.text = String.format(
            getString(R.string.profile_tv_setting_version),
            CommonUtils.getVersionCode(requireActivity())
        )
    }

    override fun initListener() {
        super.initListener()

        requireView().swNotification.safeClick {
            requestUpdateNotification()
        }
        requireView().bothRadioBtn.safeClick {
            requestUpdateNotification()
        }
        requireView().emailRadioBtn.safeClick {
            requestUpdateNotification()
        }
        requireView().mobileRadioBtn.safeClick {
            requestUpdateNotification()
        }
        requireView().tvDeleteAccount.safeClick {
            val deleteAccountDialogFragment = DeleteAccountDialogFragment.newInstance(this)
            deleteAccountDialogFragment.show(requireActivity().supportFragmentManager, "")
        }
    }

    // Maps the stored flags onto the widgets. For example, email true and mobile false checks
    // emailRadioBtn. If both channel flags are false, no radio is set, so the previous radio
    // selection stays. When push is off, all three radios are disabled and dimmed to alpha 0.5.
    private fun updateNotificationValue() {
        val isPushNotificationConsent = mSharePref.isPushNotificationConsent()
        val isEmailConsent = mSharePref.isEmailConsent()
        val isMobileConsent = mSharePref.isMobileConsent()
        requireView().swNotification.isChecked = isPushNotificationConsent
        if (isEmailConsent && isMobileConsent) {
            requireView().bothRadioBtn.isChecked = true
        } else if (isEmailConsent) {
            requireView().emailRadioBtn.isChecked = true
        } else if (isMobileConsent) {
            requireView().mobileRadioBtn.isChecked = true
        }

        requireView().bothRadioBtn.isEnabled = isPushNotificationConsent
        requireView().emailRadioBtn.isEnabled = isPushNotificationConsent
        requireView().mobileRadioBtn.isEnabled = isPushNotificationConsent

        requireView().bothRadioBtn.alpha = if (isPushNotificationConsent) 1f else 0.5f
        requireView().emailRadioBtn.alpha = if (isPushNotificationConsent) 1f else 0.5f
        requireView().mobileRadioBtn.alpha = if (isPushNotificationConsent) 1f else 0.5f
    }

    private fun requestGetNotification() {
        mSharePref.accessToken()?.let { token ->
            if (token.isNotEmpty()) {
                mSettingPresenter.getNotificationConsent(
                    "Bearer $token"
                )
            }
        }
    }

    private fun requestUpdateNotification() {
        mSharePref.accessToken()?.let { token ->
            if (token.isNotEmpty()) {
                // When offline, shows the base activity's dialog and re-renders from stored flags.
                // This reverts the switch or radio the user just clicked.
                if (!NetworkUtil.isNetworkAvailable(requireActivity())) {
                    if (requireActivity() is BaseActivity<*>) {
                        (requireActivity() as BaseActivity<*>).showNoInternetDialog()
                    }
                    updateNotificationValue()
                    return
                }
                val allowReceivePush = requireView().swNotification.isChecked
                // A checked bothRadioBtn means both channels. Otherwise each channel follows its
                // own radio.
                val emailChecked = requireView().bothRadioBtn.isChecked
                var allowReceiveEmail = emailChecked
                var allowReceiveMobile = emailChecked
                if (!emailChecked) {
                    allowReceiveEmail = requireView().emailRadioBtn.isChecked
                    allowReceiveMobile = requireView().mobileRadioBtn.isChecked
                }

                // Push enabled without any channel selected falls back to email
                if (allowReceivePush && !allowReceiveEmail && !allowReceiveMobile) {
                    allowReceiveEmail = true
                }

                // Push on with no radio selected sends (push true, email true, mobile false). The
                // stored flags are not touched here.
                mSettingPresenter.updateNotificationConsent(
                    "Bearer $token",
                    allowReceivePush,
                    allowReceiveEmail,
                    allowReceiveMobile
                )
            }
        }
    }

    override fun showLoadingMessageDialog() {
        showLoadingNewDialog()
    }

    override fun dismissLoadingMessageDialog() {
        dismissLoadingNewDialog()
    }

    override fun onSuccessNotificationConsent(spotifyResponse: NotificationConsent) {
        // Comparing with true turns a null field from the response into false.
        mSharePref.setIsPushNotificationConsent(true == spotifyResponse.pushNotificationConsent)
        mSharePref.setIsEmailConsent(true == spotifyResponse.emailConsent)
        mSharePref.setIsMobileConsent(true == spotifyResponse.mobileConsent)
        updateNotificationValue()
    }


    // Only the exception message is shown. A null message becomes an empty string.
    override fun showErrorMessageDialog(baseException: BaseException) {
        super.showErrorMessageDialog(
            baseException.message ?: "",
            "",
            false,
            ""
        )
    }

    override fun handleServerError(baseException: BaseException) {
        super.handleServerError(baseException.errorCode)
    }

    // The guard covers a fragment destroyed before afterView assigned the presenter.
    override fun onDestroy() {
        if (::mSettingPresenter.isInitialized) {
            mSettingPresenter.onDestroy()
        }
        super.onDestroy()
    }

    // Called back by DeleteAccountDialogFragment once the user confirms. The stored token is sent
    // with a Bearer prefix.
    override fun delete() {
        val token = mSharePref.accessToken()
        mSettingPresenter.deleteAccount("Bearer $token")
    }

    override fun onDeleteSuccess() {
        val dialog = DialogSuccessFullFragment.newInstance(
            getString(R.string.request_has_been_submitted), this
        )
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun onDeleteFail(baseException: BaseException) {
        // A 401 asks the presenter to refresh using the stored refresh token.
        // onRetrieveTokenSuccess then retries the delete. Any other code shows the generic
        // delete-failed dialog.
        when (baseException.errorCode) {
            401 -> {
                val refreshToken = mSharePref.refreshToken()
                mSettingPresenter.getRetrieveToken(refreshToken)
            }
            else -> {
                val content = getString(R.string.delete_failed)
                super.showErrorMessageDialog(content, "", false, getString(R.string.oke))
            }
        }
    }

    override fun onRetrieveTokenSuccess(token: TokenResponse) {
        // Both new tokens are saved before the retry, so the retry reads the fresh access token
        // back from preferences.
        mSharePref.setAccessToken(token.accessToken)
        mSharePref.setRefreshToken(token.refreshToken)
        mSettingPresenter.deleteAccount("Bearer ${mSharePref.accessToken()}")
    }

    override fun onRetrieveTokenFail(error: BaseException) {
        // A 422 from the refresh call is handled as a 401 by the base class. Other codes pass
        // through unchanged.
        handleServerError(
            if (error.errorCode == 422) 401 else error.errorCode
        )
    }

    // Called back by the non-cancelable success dialog. It flags a forced logout, then takes the
    // same 401 path as an expired session.
    override fun success() {
        mSharePref.setIsForcedLogout(true)
        handleServerError(401)
    }

}
