/*
 * Gives Gson a concrete type object for reading StoreDetail JSON.
 */
package com.dormevo.ui.mapshop

import com.google.gson.reflect.TypeToken
import com.dormevo.data.model.StoreDetail

class StoreDetailTypeToken : TypeToken<StoreDetail>()
