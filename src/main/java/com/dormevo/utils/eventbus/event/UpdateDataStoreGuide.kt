/*
 * Mutable holder bundling a MapFloorResponse with a shop id, a floor name, an update flag and a
 * floor-change flag.
 */
package com.dormevo.utils.eventbus.event

import com.dormevo.data.source.remote.api.response.MapFloorResponse

class UpdateDataStoreGuide(
        var isUpdate: Boolean,
        var mapFloorResponse: MapFloorResponse,
        var idShop: Int,
        var floorName: String,
        var isChangeFloor: Boolean
)
