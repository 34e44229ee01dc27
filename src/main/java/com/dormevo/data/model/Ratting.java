/*
 * Gson model of one trip rating: an average point as a float, integer points for driver, on-time,
 * quality, service and safety, the rated TripDetail, the User, a preformatted date string and the
 * comment. Its fields are package-private, so classes in this package can read them directly.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Ratting {

    @SerializedName("average_point")
    float averagePoint;

    @SerializedName ("driver_point")
    int driverPoint;

    @SerializedName ("id")
    int id;

    @SerializedName ("ontime_point")
    int onTimePoint;

    @SerializedName ("quality_point")
    int qualityPoint;

    @SerializedName ("service_point")
    int servicePoint;

    @SerializedName ("safety_point")
    int safetyPoint;

    @SerializedName ("trip")
    TripDetail tripDetail;

    @SerializedName ("user")
    User user;

    @SerializedName ("format_rated_date")
    String rateDate;

    @SerializedName ("user_comment")
    String userComment;
}
