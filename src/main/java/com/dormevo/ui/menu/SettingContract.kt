/*
 * Contract between the settings screen and its presenter. The presenter takes the access token for
 * deleting the account, retrieving a token and reading or updating notification consent. It
 * answers through the View's success, failure and dialog callbacks.
 */
package com.dormevo.ui.menu

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.response.NotificationConsent
import com.dormevo.data.source.remote.api.response.TokenResponse

interface SettingContract {
    /**
     * Callbacks the presenter makes once each request succeeds or fails; the failure callbacks
     * receive the BaseException.
     */
    interface View : BaseView {
        fun showLoadingMessageDialog()
        fun dismissLoadingMessageDialog()
        fun onDeleteSuccess()
        fun onDeleteFail(error :BaseException)
        fun showErrorMessageDialog(error : BaseException)
        fun handleServerError(error : BaseException)
        fun onRetrieveTokenSuccess(token : TokenResponse)
        fun onRetrieveTokenFail(error :BaseException)
        fun onSuccessNotificationConsent(spotifyResponse: NotificationConsent)
    }

    interface Presenter : BasePresenter<View> {
        fun deleteAccount(accessToken: String)
        fun getRetrieveToken(accessToken : String)
        fun onDestroy()
        fun getNotificationConsent(accessToken : String)
        /**
         * Sends all three consent flags together along with the token.
         */
        fun updateNotificationConsent(
            token: String,
            pushNotificationConsent: Boolean,
            emailConsent: Boolean,
            mobileConsent: Boolean
        )
    }
}
