/*
 * Callback that hands a tapped Places item to its receiver.
 */
package com.dormevo.ui.storeguide

import com.dormevo.data.model.Places

interface ClickPlace {

    fun onClick(places: Places)
}
