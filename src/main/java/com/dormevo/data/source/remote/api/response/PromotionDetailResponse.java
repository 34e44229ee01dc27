/*
 * Gson wrapper that reads a single Promotions object under the promotion key.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Promotions;

public class PromotionDetailResponse {
    @SerializedName("promotion")
    Promotions promotion;
}
