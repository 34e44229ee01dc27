/*
 * Mutable holder of a nullable createAt string, null by default.
 */
package com.dormevo.utils.eventbus.event

class UserCreateAt(
        var createAt: String? = null
)
