/*
 * Gson model of a trip: arrival and departure times, start and end names, empty and ordered seat
 * counts, status, its Car and CarRoute, and lists of Chair seats, TripPathDetail segments and
 * Ratting entries. OrderDetail and Ratting each hold a TripDetail, so a rating can nest a trip
 * that in turn lists ratings.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripDetail {

    @SerializedName("arrival_time")
    private String arrivalTime;

    @SerializedName("departure_time")
    private String departureTime;

    @SerializedName("end_name")
    private String endName;

    @SerializedName("trip_name")
    private String tripName;

    @SerializedName("id")
    private int id;

    @SerializedName("empty_seat")
    private int emptySeat;

    @SerializedName("ordered_seat")
    private int orderedSeat;

    @SerializedName("status")
    private String status;

    @SerializedName("start_name")
    private String startName;

    @SerializedName("car")
    private Car car;

    @SerializedName("car_route")
    private CarRoute carRoute;

    @SerializedName ("trip_seats")
    List<Chair> chairs;

    @SerializedName ("trip_details")
    List<TripPathDetail> tripDetail;

    @SerializedName("trip_ratings")
    private List<Ratting> ratings;

    boolean isChecked;
}
