/*
 * Pairs a view that gets either the resend response or an error callback with a presenter that
 * resends to an email and is stopped by onStop.
 */
package com.dormevo.ui.forgotpassword

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.source.remote.api.response.ChangePasswordResponse

interface CheckEmailConstract {

    interface View : BaseView {
        fun showEmail(userResponse: ChangePasswordResponse?)
        fun showErrorResendEmail()
    }

    interface Presenter : BasePresenter<View> {
        fun reSendEmailAgain(email: String)
        fun onStop()
    }
}
