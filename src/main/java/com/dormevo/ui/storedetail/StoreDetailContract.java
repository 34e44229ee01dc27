/*
 * Declares the store-detail contract: the presenter loads a store by id, and the view receives
 * either the Store or an error message.
 */
package com.dormevo.ui.storedetail;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Store;

public interface StoreDetailContract {
    interface View extends BaseView {
        void doRequestStoreDetailSuccess(Store store);
        void onRequestStoreDetailError(String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void getStoreDetail(int storeId);
    }
}
