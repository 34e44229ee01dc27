/*
 * Declares empty presenter and view roles for the directory screen on top of the base contracts.
 */
package com.dormevo.ui.directory;

import com.dormevo.BasePresenter;
import com.dormevo.BaseView;

interface DirectoryContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }

}
