/*
 * Draws the given Drawable, stretched to 1080 by 1 pixels, onto a new ARGB_8888 bitmap through a
 * Canvas and returns that bitmap. Any Drawable size is ignored.
 */
package com.dormevo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapUtil {

    private static final String TAG = BitmapUtil.class.getSimpleName();

    private BitmapUtil() {
    }

    public static Bitmap getBitmap(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, 1080, 1);
        drawable.draw(canvas);
        return bitmap;
    }
}
