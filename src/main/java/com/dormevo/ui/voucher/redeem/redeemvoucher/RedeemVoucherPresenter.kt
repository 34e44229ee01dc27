/*
 * Drives the voucher redemption screen by running repository calls off the main thread and
 * reporting their results to a view that may already be detached. Four methods build the same
 * chain: the request runs on the io scheduler, results arrive on the ui scheduler, the loading
 * dialog opens on subscribe and closes after success or error, and the subscription goes into one
 * shared composite. checkVoucherId works synchronously on a list the caller already holds. onStop
 * drops the view and cancels anything still running.
 */
package com.dormevo.ui.voucher.redeem.redeemvoucher

import com.dormevo.data.model.Voucher
import com.dormevo.data.source.ShoptimaShopperRepository
import com.dormevo.data.source.ToppenRepository
import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError
import com.dormevo.data.source.remote.api.request.ReddemedRequest
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse
import com.dormevo.utils.rx.BaseSchedulerProvider
import com.dormevo.utils.rx.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class RedeemVoucherPresenter(private val shoptimaShopperRepository: ShoptimaShopperRepository, private val toppenRepository: ToppenRepository) : RedeemVoucherContract.Presenter {

    /**
     * Nullable so that results arriving after onStop are dropped by the safe calls below.
     */
    private var mView: RedeemVoucherContract.View? = null
    /**
     * Collects every in-flight request so that onStop can cancel them together.
     */
    private val mCompositeSubscription = CompositeSubscription()
    private val mSchedulerProvider: BaseSchedulerProvider = SchedulerProvider.getInstance()

    override fun setView(view: RedeemVoucherContract.View) {
        mView = view
    }

    override fun redeemVoucher(token: String, shopperId: String, request: ReddemedRequest) {
        // doAfterTerminate runs after both success and error, so the loading dialog closes on
        // either path.
        val subscription = shoptimaShopperRepository.doRedeemVoucher(token, shopperId, request).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).doOnSubscribe { mView?.onShowLoadingDialog(true) }
                .doAfterTerminate { mView?.onShowLoadingDialog(false) }.subscribe({
                    mView?.onRedeemSuccess(it)
                }, {
                    // Only BaseException failures reach the view, with the error body read as
                    // SignUpErrorResponse and the numeric code sent as text.
                    if (it is BaseException) {
                        val errorResponse = it.getErrorBodyAs(SignUpErrorResponse::class.java)
                        mView?.onErrorResponse(it.errorCode.toString(), errorResponse)
                    }
                })
        mCompositeSubscription.add(subscription)
    }

    override fun doLoadVoucher(token: String) {
        val subscription = shoptimaShopperRepository.doRequestVoucher(token).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).doOnSubscribe { mView?.onShowLoadingDialog(true) }
                .doAfterTerminate { mView?.onShowLoadingDialog(false) }.subscribe({
                    mView?.loadViewVoucherSuccess(it)
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException?) {
                        // If error is null, the safe call yields null and toString turns it into
                        // the text "null".
                        mView?.showErrorVoucherSuccess(error?.errorCode.toString())
                    }
                })
        mCompositeSubscription.add(subscription)
    }

    override fun checkVoucherId(voucherId: String?, listVoucher: List<Voucher>) {
        // Matching is exact string equality and keeps duplicates; for example, ids a, b, a checked
        // against "a" give two vouchers, and a null voucherId matches only vouchers whose id is
        // null.
        val voucher =  listVoucher.filter {
            it.getId() == voucherId
        }
        if (voucher.isNotEmpty()) mView?.showViewVoucherCheckId(voucher.toMutableList())
        else mView?.showErrorVoucherCheckId()
    }

    override fun doRetrieveToken(refreshToken: String?) {
        val subscription = shoptimaShopperRepository.doRequestToken(refreshToken).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).doOnSubscribe { mView?.onShowLoadingDialog(true) }
                .doAfterTerminate { mView?.onShowLoadingDialog(false) }
                .subscribe({
                    // A null token response produces no view callback, though the loading dialog
                    // is still hidden.
                    if (it != null) mView?.onRequestTokenResponse(it)
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        mView?.onErrorTokenResponse(error.errorCode.toString())
                    }
                })
        mCompositeSubscription.add(subscription)
    }

    override fun saveDataShopper(request: RewardTransactionRequest) {
        val subscription = toppenRepository.saveRewardTransaction(request).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui()).doOnSubscribe { mView?.onShowLoadingDialog(true) }
                .doAfterTerminate { mView?.onShowLoadingDialog(false) }.subscribe({
                    // Success is reported only when the repository emits a non-null value; the
                    // error path gives the view no details.
                    if (it != null) mView?.onSaveDataTransactionRewardSuccess()
                }, object : RequestError() {
                    override fun onRequestError(error: BaseException) {
                        mView?.onErrorSaveDataTransactionReward()
                    }
                })
        mCompositeSubscription.add(subscription)
    }

    override fun onStop() {
        mView = null
        // Unsubscribes every pending request so none keeps running after the screen stops, while
        // the composite stays usable if calls are made again.
        mCompositeSubscription.clear()
    }

}
