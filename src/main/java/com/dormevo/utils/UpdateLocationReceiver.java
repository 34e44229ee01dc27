/*
 * Forwards every broadcast it receives to the default EventBus as an UpdateLocation event built
 * with true, ignoring the intent's contents.
 */
package com.dormevo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dormevo.utils.eventbus.event.UpdateLocation;

import org.greenrobot.eventbus.EventBus;

public class UpdateLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new UpdateLocation(true));
    }
}
