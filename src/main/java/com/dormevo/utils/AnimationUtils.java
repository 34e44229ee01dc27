package com.dormevo.utils;

import android.view.View;

public final class AnimationUtils {

    private static final long FADE_DURATION = 300L;

    private AnimationUtils() {
    }

    /**
     * Fades the view to transparent; it keeps its place in the layout.
     */
    public static void fadeOut(View view) {
        view.animate().alpha(0f).setDuration(FADE_DURATION);
    }
}
