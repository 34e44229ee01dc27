/*
 * Declares one callback, onClickSigup, with no parameters or result.
 */
package com.dormevo.ui.signup

interface onBackStack{
    fun onClickSigup()


}
