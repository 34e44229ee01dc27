/*
 * Sends a password update through the repository on the IO scheduler and reports the result to the
 * attached view on the UI scheduler. Errors are read as an OTP error body: the first place's
 * message is preferred, then the top-level message, and otherwise only the request's error code.
 * Each subscription is kept in one composite so onStop can cancel pending requests.
 */
package com.dormevo.ui.edituser.changepassword

import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest
import com.dormevo.data.source.remote.api.response.OTPErrorResponse
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class ChangePassWordPresenter(
        private var repository: ShoptimaShopperRepository
) : ChangePassWordContract.Presenter {

    /**
     * Nullable, so results arriving after the view is cleared are dropped by the safe calls.
     */
    private var mView: ChangePassWordContract.View? = null
    private val mCompositeSubscription = CompositeSubscription()
    private val mSchedulerProvider: BaseSchedulerProvider = SchedulerProvider.getInstance() as BaseSchedulerProvider

    override fun setView(view: ChangePassWordContract.View?) {
        mView = view
    }

    override fun updatePass(request: UpdateShopperRequest, token: String) {
        val subscription = repository.updatePass(request, token)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({
                    mView?.updatePassSuccess()
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        val errorVme = error.getErrorBodyAs(OTPErrorResponse::class.java)
                        // Example: places holding one entry reports that entry's message, while an
                        // empty list skips to the generic code.
                        if (errorVme.places != null) {
                            val places = errorVme?.places
                            if (places != null) {
                                if (places.isNotEmpty()) {
                                    val errorMsg = places[0].errorMessage
                                    mView?.updatePassFail(errorVme.errorCode, errorMsg)
                                    return
                                }
                            }
                        } else if (errorVme.errorMessage != null) {
                            val errorMsg = errorVme?.errorMessage
                            if (errorMsg != null) {
                                mView?.updatePassFail(errorVme.errorCode, errorMsg)
                                return
                            }
                        }
                        // Generic failure with the request's own error code
                        mView?.updatePassFail(error.errorCode)
                    }
                })
        // Kept so onStop can cancel it; once the composite is unsubscribed, later additions are
        // unsubscribed immediately.
        mCompositeSubscription.add(subscription)
    }

    override fun onStop() {
        mCompositeSubscription.unsubscribe()
    }
}
