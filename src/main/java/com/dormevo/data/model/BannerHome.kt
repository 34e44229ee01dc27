package com.dormevo.data.model

import com.google.gson.annotations.SerializedName

/**
 * A home screen banner. screenApp tells what a tap opens: "1" the url in a web view, "2" the
 * booking screen.
 */
data class BannerHome(
    @field:SerializedName("screen_app") var screenApp: String? = null,
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("image") var image: String? = null
)
