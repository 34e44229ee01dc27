/*
 * Holds one mutable checked flag, which is false by default.
 */
package com.dormevo.data

data class NotificationIcon(var checkStatus: Boolean = false)
