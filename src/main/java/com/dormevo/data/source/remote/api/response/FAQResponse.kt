package com.dormevo.data.source.remote.api.response

import com.google.gson.annotations.SerializedName

/**
 * One entry of list-faqs.
 */
data class FAQResponse(
    @SerializedName("question")
    var question: String? = null,

    @SerializedName("answer")
    var answer: String? = null
)
