/*
 * Holds a single package-private boolean flag, isChangePass.
 */
package com.dormevo.utils.eventbus.event;

public class UpdateChangePass {

    boolean isChangePass;
}
