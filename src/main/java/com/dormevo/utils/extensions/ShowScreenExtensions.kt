/*
 * Activity extensions that pass fragment and header actions on to RedeemActivity or HomeActivity
 * after a type check. When the receiver is any other activity, they do nothing and give no sign of
 * it.
 */
package com.dormevo.utils.extensions

import android.app.Activity

import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.voucher.redeem.RedeemActivity
import com.dormevo.ui.voucher.redeem.redeemerror.GenericErrorFragment

fun Activity.onCommonError() {
    if(this is RedeemActivity) {
        this.addFragment(GenericErrorFragment.getInstance(), R.id.contentFrame, true)
    }
}

fun Activity.addFragmentToBaseFragment(fragment: BaseFragment<*>, backStack: Boolean = false) {
    if(this is HomeActivity) {
        this.getCurrentBaseFragment().addFragment(fragment, backStack)
    }
}

fun Activity.replaceFragmentToBaseFragment(
    fragment: BaseFragment<*>,
    backStack: Boolean = false
) {
    if (this is HomeActivity) {
        this.getCurrentBaseFragment().replaceFragment(fragment, backStack)
        // The header is resynced after a replace, while addFragmentToBaseFragment leaves the
        // header as it is.
        this.setHeaderFollowFragment()
    }
}

fun Activity.controlHeader(
    isCloseDisplay: Boolean,
    isBackDisplay: Boolean,
    isLogoDisplay: Boolean,
    headerName: String,
    isShowMap: Boolean
) {
    if(this is HomeActivity) {
        // After the smart cast, this call resolves to HomeActivity's own controlHeader member,
        // because members win over extensions, so the extension does not call itself.
        this.controlHeader(isCloseDisplay, isBackDisplay, isLogoDisplay, headerName, isShowMap)
    }
}
