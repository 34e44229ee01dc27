/*
 * Relays a broadcast to an optional callback: onReceive ignores the context and the intent and
 * calls the listener's onReceive if one was passed in, otherwise it does nothing.
 */
package com.dormevo.utils.localnotification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationComingReceiver constructor(private val listener: NotificationComingReceiverListener?) : BroadcastReceiver() {

    companion object {
        const val ACTION_NOTIFICATION_COMING_BROADCAST = "ACTION_NOTIFICATION_COMING_BROADCAST"
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onReceive()
    }

    interface NotificationComingReceiverListener{
        fun onReceive()
    }

}
