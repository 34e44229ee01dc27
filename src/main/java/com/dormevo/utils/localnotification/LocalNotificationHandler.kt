/*
 * Schedules one-shot WorkManager jobs that run LocalNotificationWorker with string input data, and
 * cancels pending jobs by tag. setupTriggerNotification tags each job with its trigger's tag, so
 * that earlier pending work for the same trigger can be cancelled first or later through
 * cancelAllWork. setUpInAppNotification carries the message content and always runs after the
 * fixed short delay. All methods share the single WorkManager instance taken at construction.
 */
package com.dormevo.utils.localnotification

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class LocalNotificationHandler(context: Context) {

    private var workManager: WorkManager? = WorkManager.getInstance(context)

    fun setupTriggerNotification(
        localNotification: LocalNotificationTrigger,
        duration: Long = NOW_DELAY_TIME,
        isCancelPreviousWork: Boolean = true,
        timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
        eventName: String? = null,
        voucherName: String = ""
    ) {
        // Cancelling before enqueueing leaves only the new request pending for this tag; with
        // false, earlier and new jobs both stay queued.
        if (isCancelPreviousWork) {
            workManager?.cancelAllWorkByTag(localNotification.tag)
        }

        // A null eventName is stored as an empty string, so the input data always holds all three
        // keys.
        val input = Data.Builder()
            .putString("LOCAL_PUSH_TYPE", localNotification.type)
            .putString("EVENT_NAME", eventName.orEmpty())
            .putString("VOUCHER_NAME_KEY", voucherName)
            .build()

        // The delay is duration in timeUnit, e.g. 5 with SECONDS runs no sooner than five seconds
        // after enqueue; the default is 200 ms.
        val request =
            OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java).setInitialDelay(
                duration,
                timeUnit
            ).setInputData(input).addTag(localNotification.tag).build()

        workManager?.enqueue(request)

    }

    fun setUpInAppNotification(
        title: String?,
        body: String?,
        imageUrl: String?,
        landingPage: String?,
        promotionId: String?,
        campaignTitle: String?,
        localNotificationTrigger: String?,
    ) {

        // Every null argument except the trigger type is stored as an empty string.
        val data = Data.Builder()
            .putString("LOCAL_PUSH_TYPE", localNotificationTrigger)
            .putString("TITLE_KEY", title.orEmpty())
            .putString("BODY_KEY", body.orEmpty())
            .putString("IMAGE_KEY", imageUrl.orEmpty())
            .putString("LANDING_PAGE_KEY", landingPage.orEmpty())
            .putString("PROMOTION_ID_KEY", promotionId.orEmpty())
            .putString("CAMPAIGN_TITLE_KEY", campaignTitle.orEmpty())
            .build()

        // Nothing is cancelled first, so repeated calls each queue a separate job, each delayed by
        // 200 ms.
        val request =
            OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java).setInitialDelay(
                NOW_DELAY_TIME,
                TimeUnit.MILLISECONDS
            ).setInputData(data).addTag("").build()

        workManager?.enqueue(request)
    }

    fun cancelAllWorkByTag(TAG: String) {
        workManager?.cancelAllWorkByTag(TAG)
    }

    /**
     * Does the same cancellation that setupTriggerNotification does when isCancelPreviousWork is
     * true.
     */
    fun cancelAllWork(localNotification: LocalNotificationTrigger) {
        workManager?.cancelAllWorkByTag(localNotification.tag)
    }

    companion object {
        /**
         * Delay in milliseconds used as the default for trigger work and always for in-app work.
         */
        const val NOW_DELAY_TIME = 200L
    }
}
