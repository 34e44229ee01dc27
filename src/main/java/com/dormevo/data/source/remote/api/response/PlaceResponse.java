/*
 * Gson model for a list of places under objects, with message and error strings.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Place;

import java.util.List;

public class PlaceResponse {


    String message;
    String error;

    @SerializedName("objects")
    List<Place> places;
}
