/*
 * Holds one drawer menu entry's text and icon, together with an Intent, a Fragment and a TYPE_SHOW
 * value that is either ACTIVITY or FRAGMENT.
 */
package com.dormevo.data.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public class DrawerItemMenu {

    public enum TYPE_SHOW {
        ACTIVITY,
        FRAGMENT
    }

    private String content;
    private Drawable icon;
    private TYPE_SHOW typeShow;
    private Intent intent;
    private Fragment fragment;
}
