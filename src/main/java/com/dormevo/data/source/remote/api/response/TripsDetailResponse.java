/*
 * Gson wrapper that reads the ActiveTrip under trip_details.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.ActiveTrip;

public class TripsDetailResponse {

    @SerializedName("trip_details")
    ActiveTrip activeTrip;
}
