/*
 * Request body for a password change that carries the current and the new password as nullable
 * strings.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dormevo.data.source.remote.api.response.BaseResponse

/**
 * Both fields start as null, so default Gson omits each one until a caller assigns it.
 */
class UpdateShopperRequest : BaseResponse() {
    @Expose
    @SerializedName("current_password")
    var currentPassword: String? = null

    @Expose
    @SerializedName("new_password")
    var newPassword: String? = null
}
