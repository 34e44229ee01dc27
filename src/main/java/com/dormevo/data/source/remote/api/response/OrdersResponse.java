/*
 * Gson model for a list of orders under objects; the list is held in the field named orderDetail.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.OrderDetail;

import java.util.List;

public class OrdersResponse {

    String message;
    String error;

    @SerializedName("objects")
    List<OrderDetail> orderDetail;
}
