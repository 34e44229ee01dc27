/*
 * Carries a category string given at construction and read back through getmCategory.
 */
package com.dormevo.utils.eventbus;

public class ReceiveNotificationEvent {
    String mCategory;

    public ReceiveNotificationEvent(String mCategory) {
        this.mCategory = mCategory;
    }

    public String getmCategory() {
        return mCategory;
    }

    public void setmCategory(String mCategory) {
    }
}
