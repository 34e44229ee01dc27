/*
 * Mutable holder of one push flag, false unless given.
 */
package com.dormevo.utils.eventbus.event

class PushNotification(
    var isHavePush: Boolean = false
)
