/*
 * Mutable holder of one isHavePush flag, false unless given.
 */
package com.dormevo.utils.eventbus.event

class UpdateLocation(
        var isHavePush: Boolean = false
)
