/*
 * Gson model for a single order under order_detail, with message and error strings.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.OrderDetail;

public class OrderDetailResponse {

    String message;
    String error;

    @SerializedName("order_detail")
    OrderDetail orderDetail;
}
