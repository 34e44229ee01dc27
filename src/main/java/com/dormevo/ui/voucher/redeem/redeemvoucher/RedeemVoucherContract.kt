/*
 * Declares the two sides of the voucher redemption screen: the presenter takes requests to redeem
 * a voucher, load vouchers, match a voucher id, refresh a token and save a reward transaction, and
 * the view receives the loading toggle plus the success or error result of each.
 */
package com.dormevo.ui.voucher.redeem.redeemvoucher

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.model.Voucher
import com.dormevo.data.source.remote.api.request.ReddemedRequest
import com.dormevo.data.source.remote.api.request.RewardTransactionRequest
import com.dormevo.data.source.remote.api.response.MyVoucherResponse
import com.dormevo.data.source.remote.api.response.RedeemResponse
import com.dormevo.data.source.remote.api.response.SignUpErrorResponse
import com.dormevo.data.source.remote.api.response.TokenResponse

interface RedeemVoucherContract {

	/**
	 * The view is attached through setView inherited from BasePresenter; onStop is meant to detach
	 * it and end pending work.
	 */
	interface Presenter : BasePresenter<View> {
		fun redeemVoucher(token: String, shopperId: String, request: ReddemedRequest)
		fun doLoadVoucher(token: String)
		fun checkVoucherId(voucherId: String?, listVoucher: List<Voucher>)
		fun doRetrieveToken(refreshToken: String?)
		fun saveDataShopper(request: RewardTransactionRequest)
		fun onStop()
	}

	interface View : BaseView {
		fun onShowLoadingDialog(isLoading: Boolean)
		/**
		 * Receives the error code as text together with the parsed error body.
		 */
		fun onErrorResponse(errorCode: String?, errorResponse: SignUpErrorResponse)
		fun onRedeemSuccess(response: RedeemResponse?)
		fun loadViewVoucherSuccess(voucher: MyVoucherResponse?)
		fun showViewVoucherCheckId(listVoucher: List<Voucher>)
		fun showErrorVoucherCheckId()
		fun showErrorVoucherSuccess(message: String?)
		fun onRequestTokenResponse(tokenResponse: TokenResponse)
		fun onErrorTokenResponse(message: String?)
		fun onErrorSaveDataTransactionReward()
		fun onSaveDataTransactionRewardSuccess()
	}
}
