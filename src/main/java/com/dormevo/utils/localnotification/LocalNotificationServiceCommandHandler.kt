/*
 * Delivers the service's delayed commands on the given looper, using each command's index as the
 * message's what. Every schedule call first removes pending messages for that command, so at most
 * one of each is queued and a new delay replaces the old one. The service is held weakly, so
 * messages that arrive after it has been collected are dropped.
 */
package com.dormevo.utils.localnotification

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

class LocalNotificationServiceCommandHandler(
    val service: WeakReference<LocalNotificationService>,
    myLooper: Looper
) :
    Handler(myLooper) {

    override fun handleMessage(msg: Message) {
        val cmdIndex = msg.what
        // A what value with no matching command yields null, which runService logs and ignores.
        service.get()?.runService(
            LocalNotificationService.Command.findByValue(cmdIndex)
        )
    }

    fun scheduleCheckingNewAppAvailable(timeInMillis: Long) {
        cancelCheckingNewAppAvailable()
        sendCommandMsg(LocalNotificationService.Command.ACTION_CHECKING_NEW_APP_AVAILABLE, timeInMillis)
    }

    fun scheduleWeekendActivityReminder(timeInMillis: Long) {
        cancelWeekendActivityReminder()
        sendCommandMsg(LocalNotificationService.Command.ACTION_WEEKEND_ACTIVITY_REMINDER, timeInMillis)
    }

    fun scheduleTenantsPromo(timeInMillis: Long) {
        cancelTenantsPromo()
        sendCommandMsg(LocalNotificationService.Command.ACTION_TENANTS_PROMO, timeInMillis)
    }

    private fun sendCommandMsg(cmd: LocalNotificationService.Command, delay: Long) {
        sendMessageDelayed(
            obtainMessage(
                cmd.index
            ), delay
        )
    }

    private fun sendCommandMsg(cmd: LocalNotificationService.Command) {
        // Sends at once rather than delayed, and also copies the index into arg1, which
        // handleMessage does not read.
        sendMessage(obtainMessage(cmd.index).apply { arg1 = cmd.index })
    }

    private fun cancelCheckingNewAppAvailable() {
        removeMessages(LocalNotificationService.Command.ACTION_CHECKING_NEW_APP_AVAILABLE.index)
    }

    private fun cancelWeekendActivityReminder() {
        removeMessages(LocalNotificationService.Command.ACTION_WEEKEND_ACTIVITY_REMINDER.index)
    }

    private fun cancelTenantsPromo() {
        removeMessages(LocalNotificationService.Command.ACTION_TENANTS_PROMO.index)
    }
}
