/*
 * Gives Gson a concrete type object for reading MapDataResponse JSON.
 */
package com.dormevo.ui.mapshop

import com.google.gson.reflect.TypeToken
import com.dormevo.data.source.remote.api.response.MapDataResponse

class MapDataResponseTypeToken : TypeToken<MapDataResponse>()
