/*
 * Sends a password-reset OTP request for an email through the repository on the IO scheduler and
 * delivers the outcome on the UI scheduler to the view given by setView. Every request's
 * subscription goes into one CompositeSubscription, so onStop cancels all pending ones at once.
 */
package com.dormevo.ui.forgotpassword

import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.CreatePasswordResetOTPRequest
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class CheckEmailPresenter(
    private val mUserRepository: ShoptimaShopperRepositoryImpl
) :
    CheckEmailConstract.Presenter {

    private val mSchedulerProvider = SchedulerProvider.getInstance()
    private val mCompositeSubscription = CompositeSubscription()
    private var mView: CheckEmailConstract.View? = null

    override fun setView(view: CheckEmailConstract.View) {
        mView = view
    }


    override fun reSendEmailAgain(email: String) {
        val subscription = mUserRepository.forgotPass(
            CreatePasswordResetOTPRequest(email, "email")
        )
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.ui())
            .subscribe(
                {
                    mView?.showEmail(it)
                },
                object : RequestError() {
                    // Every request error is reported to the view as one generic resend error,
                    // with no details passed on.
                    override fun onRequestError(error: BaseException) {
                        mView?.showErrorResendEmail()
                    }

                }
            )
        // Once onStop has unsubscribed the composite, any subscription added later is unsubscribed
        // immediately, so calls after onStop deliver nothing.
        mCompositeSubscription.add(subscription)
    }

    override fun onStop() {
        mCompositeSubscription.unsubscribe()
    }
}
