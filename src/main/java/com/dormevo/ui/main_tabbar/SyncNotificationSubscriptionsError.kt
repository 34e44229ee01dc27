/*
 * Request-error handler whose onRequestError takes the BaseException and discards it, leaving the
 * caller no failure signal.
 */
package com.dormevo.ui.main_tabbar

import com.dormevo.data.source.remote.api.error.BaseException
import com.dormevo.data.source.remote.api.error.RequestError

class SyncNotificationSubscriptionsError internal constructor() : RequestError() {
    override fun onRequestError(error: BaseException) {
        // errors are ignored
    }
}
