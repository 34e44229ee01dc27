/*
 * Gson model for trip history entries under objects, with message and error strings.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.TripHistory;

import java.util.List;

public class TripsResponse {


    String message;
    String error;

    @SerializedName("objects")
    List<TripHistory> tripHistories;

}
