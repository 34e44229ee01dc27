/*
 * Pairs a password-update presenter with a view that gets one success callback or one of two
 * failure callbacks.
 */
package com.dormevo.ui.edituser.changepassword

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest

interface ChangePassWordContract {
    interface View : BaseView {
        fun updatePassSuccess()
        fun updatePassFail(error: String?, message: String?)
        /**
         * Receives only a numeric code when the error body supplies no message.
         */
        fun updatePassFail(error: Int?)
    }

    interface Presenter : BasePresenter<View> {
        fun updatePass(request: UpdateShopperRequest, token: String)
        fun onStop()
    }
}
