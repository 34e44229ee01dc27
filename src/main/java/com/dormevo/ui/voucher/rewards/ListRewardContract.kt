/*
 * Splits the reward list screens into a passive view and a presenter: the presenter gets its view
 * through BasePresenter and reports back through the View callbacks. Presenter calls take either a
 * token string or data the caller already holds, such as the lists to filter, sort or merge.
 * Results come back as responses or lists, and failures as a nullable Int code or a String naming
 * the failed step.
 */
package com.dormevo.ui.voucher.rewards

import com.dormevo.BasePresenter
import com.dormevo.BaseView
import com.dormevo.data.model.AvailableVoucher
import com.dormevo.data.model.Voucher
import com.dormevo.data.model.VoucherResponse
import com.dormevo.data.source.remote.api.response.MyVoucherResponse
import com.dormevo.data.source.remote.api.response.RewardsResponse
import com.dormevo.data.source.remote.api.response.TokenResponse

/**
 * Contract between the reward list tabs (get rewards, my rewards, history) and their presenter.
 */
interface ListRewardContract {

    interface View : BaseView {
        fun doRequestAvailableVoucher(voucherResponse: VoucherResponse?)
        fun doMyRewards(rewardResponse: VoucherResponse, voucher: MyVoucherResponse)
        fun onShowMyAndRewards(voucher: MyVoucherResponse)
        fun onShowRewards(rewardsResponse: RewardsResponse)
        /**
         * This and the other Int? error callbacks may receive null, so a view must handle a
         * missing code; onErrorCodeRefereshToken alone takes a non-null Int.
         */
        fun onErrorRewards(errorCode: Int?)
        fun onShowAvailableVoucher(listAvailableVoucher: List<AvailableVoucher>)
        fun onErrorResponseAvailableVoucher(errorCode: Int?)
        fun onRequestTokenResponse(tokenResponse: TokenResponse?)
        fun onErrorCode(errorCode: Int?)
        fun onErrorCodeRefereshToken(errorCode: Int)
        fun onFilterAvailableVoucher(availableVoucher: List<AvailableVoucher>)
        fun onErrorFilterAvailableVoucher(nameFilter: String)
        fun onRetrieveMyVoucher(vouchers: List<Voucher>)
        fun onErrorRetrieveMyVoucher(nameVoucher: String)
        fun onRetrieveVoucherUseNow(vouchers: List<Voucher>)
        fun onErrorFilterMyRewards(nameErrorMyRewards: String)
        fun onRetrieveVoucherUsedAndExpired(vouchers: List<Voucher>)
        fun onErrorFilterHistoryRewards(nameErrorHistoryRewards: String)
        fun onShowMapSortDateHistoryVoucher(voucher: List<Voucher>)
        /**
         * A separate callback for the empty case, distinct from the list callbacks.
         */
        fun onShowEmpty()
        /**
         * Called with true when a request is subscribed and with false when it terminates.
         */
        fun onLoading(isLoading: Boolean)
        fun onErrorMessange(message: String)
    }

    interface Presenter : BasePresenter<View> {
        fun doGetReward()
        fun doMapDataReward(rewardsResponse: RewardsResponse)
        fun doMyAndHistoryReward(token: String)
        fun doMyVoucher(token: String)
        fun doRetrieveToken(token: String)
        /**
         * From here on, each method gets its whole input as parameters instead of a token, so the
         * caller must pass lists or responses it already has.
         */
        fun doFilterAvailableVoucher(label: String, list: List<AvailableVoucher>)
        /**
         * Takes both responses together, so both must be at hand before the call.
         */
        fun doRetrieveMyVoucherWithImageAvailable(myVoucher: MyVoucherResponse, voucher: VoucherResponse)
        fun doFilterVoucherUseNow(list: List<Voucher>)
        fun doFilterVoucherUsedAndExpired(list: List<Voucher>)
        fun doMapSortDateHistoryVoucher(list: List<Voucher>)
        /**
         * Declared here in addition to what BasePresenter provides.
         */
        fun onDestroy()
    }
}
