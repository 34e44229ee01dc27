/*
 * Captures the generic UserInfoResponse type for Gson through a TypeToken subclass.
 */
package com.dormevo.ui.main_tabbar

import com.google.gson.reflect.TypeToken
import com.dormevo.data.source.remote.api.response.UserInfoResponse

class SyncUserTypeToken: TypeToken<UserInfoResponse>()
