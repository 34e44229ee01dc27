/*
 * Extends BaseRequest with account and verify_type. Both are marked @Expose, so Gson instances
 * limited to exposed fields still include them.
 */
package com.dormevo.data.source.remote.api.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePasswordResetOTPRequest(
    @field:Expose @field:SerializedName("account") var account: String?,
    @field:Expose @field:SerializedName("verify_type") var verifyType: String?
) : BaseRequest()
