/*
 * Wraps a single Boolean status flag, false unless set.
 */
package com.dormevo.data.model

data class UpdateDataHome(var status: Boolean = false)
