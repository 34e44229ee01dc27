/*
 * Pairs the store-booking screen with its presenter: the view receives the first combined load of
 * categories and stores and later filtered store lists, each with its own error callback, while
 * the presenter exposes the two requests that produce them.
 */
package com.dormevo.ui.storesbooking;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;
import com.dormevo.data.model.Store;
import com.dormevo.data.model.StoreCategory;

import java.util.List;

public interface StoreContract {
    interface View extends BaseView {
        void onRequestStoresAndCategoriesError(String message);

        void doRequestStoresCategoriesSuccess(List<StoreCategory> categories, List<Store> stores);

        void doRequestStoriesSuccess(List<Store> storeLisyt);

        void onRequestStoriesError(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void doRequestStoreAndCategories();

        void doSearchStories(String category, String bookingOption);
    }
}
