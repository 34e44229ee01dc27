package com.dormevo;

/**
 * What BaseActivity offers the fragments it hosts. A Java interface, so BaseFragment may pass
 * nullable texts that BaseActivity takes as platform types.
 */
public interface OnBaseActivityListener {

    void showLoadingMessageDialog();

    void dismissLoadingMessageDialog();

    void showErrorMessageDialog(String message, String titleMessage, boolean imageDialog, String buttonText,
                                String typeMessage);
}
