/*
 * Drives a settings screen's notification consent, account deletion and token retrieval. Each
 * request calls the repository on the IO scheduler and delivers its result on the UI scheduler to
 * the attached view. Every request's subscription joins one CompositeSubscription, and onDestroy
 * cancels them together. All callbacks reach the view through a nullable field with safe calls, so
 * results that arrive after setView(null) are dropped. Errors reach the view as a BaseException
 * through RequestError's onRequestError.
 */
package com.dormevo.ui.menu

import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.response.NotificationConsent
import com.dormevo.data.source.remote.api.response.TokenResponse
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class SettingPresenter(shoptimaShopperRepositoryImpl: ShoptimaShopperRepositoryImpl) : SettingContract.Presenter {

    /**
     * Null until setView is called; requests made before then still run, but their callbacks reach
     * no view.
     */
    private var mView: SettingContract.View? = null
    /**
     * Once onDestroy unsubscribes it, any subscription added later is unsubscribed at once, so
     * requests made after onDestroy are cancelled immediately.
     */
    private val mCompositeSubscription: CompositeSubscription
    private val mSchedulerProvider: BaseSchedulerProvider
    private val shoptimaShopperRepository: ShoptimaShopperRepository

    init {
        mCompositeSubscription = CompositeSubscription()
        mSchedulerProvider = SchedulerProvider.getInstance()
        shoptimaShopperRepository = shoptimaShopperRepositoryImpl
    }

    override fun setView(view: SettingContract.View?) {
        mView = view
    }

    override fun getNotificationConsent(accessToken: String) {
        // The dialog is shown on the caller's thread when subscribe runs. It is dismissed on the
        // UI scheduler after either success or error, because doOnTerminate follows observeOn.
        val subscription = shoptimaShopperRepository
                .getNotificationConsent(accessToken)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe { mView?.showLoadingMessageDialog() }
                .doOnTerminate { mView?.dismissLoadingMessageDialog() }
                .subscribe({ response: NotificationConsent -> mView?.onSuccessNotificationConsent(response) }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        mView?.showErrorMessageDialog(error)
                        mView?.handleServerError(error)
                    }
                })

        mCompositeSubscription.add(subscription)
    }

    /**
     * Follows the same flow as getNotificationConsent and reports the returned consent through the
     * same success callback, so the view handles fetched and saved consent alike.
     */
    override fun updateNotificationConsent(token: String, pushNotificationConsent: Boolean, emailConsent: Boolean, mobileConsent: Boolean) {
        val subscription = shoptimaShopperRepository
                .updateNotificationConsent(token, pushNotificationConsent, emailConsent, mobileConsent)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .doOnSubscribe { mView?.showLoadingMessageDialog() }
                .doOnTerminate { mView?.dismissLoadingMessageDialog() }
                .subscribe({ response: NotificationConsent -> mView?.onSuccessNotificationConsent(response) }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        mView?.showErrorMessageDialog(error)
                        mView?.handleServerError(error)
                    }
                })

        mCompositeSubscription.add(subscription)
    }

    override fun deleteAccount(accessToken: String) {
        // This request shows no loading dialog.
        val subscription = shoptimaShopperRepository.deleteAccount(accessToken)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({onSuccess -> mView?.onDeleteSuccess()}, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        // Failure goes only to onDeleteFail; no error dialog or server-error
                        // handling is triggered here, unlike the consent requests.
                        mView?.onDeleteFail(error)
                    }
                })

        mCompositeSubscription.add(subscription)
    }

    override fun getRetrieveToken(accessToken: String) {
        val subscription = shoptimaShopperRepository.doRequestToken(accessToken)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe({ response: TokenResponse? ->
                    if (response != null) {
                        mView?.onRetrieveTokenSuccess(response)
                    }
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        mView?.onRetrieveTokenFail(error)
                    }
                })
        mCompositeSubscription.add(subscription)
    }

    override fun onDestroy() {
        mCompositeSubscription.unsubscribe()
    }
}
