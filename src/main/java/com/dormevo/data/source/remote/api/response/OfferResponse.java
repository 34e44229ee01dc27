/*
 * Gson model for a list of offers under objects, with message and error strings.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Offer;

import java.util.List;

public class OfferResponse {

    @SerializedName("objects")
    List<Offer> offers;

    String message;
    String error;
}
