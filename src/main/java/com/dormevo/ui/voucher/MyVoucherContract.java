/*
 * Declares the voucher screen's view callbacks and the presenter requests that feed them: fetching
 * a token, fetching vouchers, and stopping.
 */
package com.dormevo.ui.voucher;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.response.MyVoucherResponse;
import com.dormevo.data.source.remote.api.response.TokenResponse;

interface MyVoucherContract {

    interface View extends BaseView {
        void onRequestTokenResponse(TokenResponse response);
        void onRequestVoucherSuccess(MyVoucherResponse response);

        /**
         * Takes a boxed Integer, so the value passed on from a failed request may be null.
         */
        void onVoucherResponseError(Integer errorCode);
        void onErrorResponse(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void doRequestVoucher(String token);
        void doRetrieveToken(String userId);
        void onStop();
    }

}
