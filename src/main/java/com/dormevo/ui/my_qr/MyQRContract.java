/*
 * Declares the callbacks a QR screen receives and the two requests its presenter runs, one
 * fetching a QR code and one retrieving a token, each keyed by a token string.
 */
package com.dormevo.ui.my_qr;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.source.remote.api.response.QRResponse;
import com.dormevo.data.source.remote.api.response.TokenResponse;

interface MyQRContract {
    interface View extends BaseView {
        void onRequestQRSuccess(QRResponse response);
        void onRequestTokenResponse(TokenResponse response);
        /**
         * Reports a failed QR request with both the server's numeric code and its message.
         */
        void onErrorResponse(Integer errorCode, String message);
        /**
         * Reports a failed token request with a message only.
         */
        void onErrorRefreshTokeResponse(String error);
    }

    interface Presenter extends BasePresenter<View> {
        void doRequestQR(String token);
        void doRetriveToken(String token);
    }
}
