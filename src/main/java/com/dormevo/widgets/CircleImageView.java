package com.dormevo.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image view of the de.hdodenhof circleimageview library, under the name the layouts use.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
