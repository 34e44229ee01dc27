/*
 * Debounces clicks: onClick forwards to the abstract onSafeClick only when 800 ms of uptime have
 * passed since the last forwarded click.
 */
package com.dormevo.utils.view;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL=800;
    private long mLastClickTime=0;

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long currentTimeMillis= SystemClock.uptimeMillis();
        long elapsedTime=currentTimeMillis-mLastClickTime;
        if (elapsedTime<MIN_CLICK_INTERVAL){
            return;
        }
        // Only forwarded clicks reset the timer; dropped taps do not extend the wait.
        mLastClickTime=currentTimeMillis;
        onSafeClick(v);
    }
}
