/*
 * Gson model of summary figures for orders, tickets, trips and revenue, each in a now, 3 and 6
 * variant read from keys ending in _now, _3 and _6. All twelve fields are int, so the JSON values
 * must be whole numbers for Gson to parse them.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Report {

    @SerializedName("total_order_3")
    int totalOrder3;

    @SerializedName("total_trip_now")
    int totalTripNow;

    @SerializedName("total_ticket_3")
    int totalTicket3;

    @SerializedName("total_order_6")
    int totalOrder6;

    @SerializedName("total_ticket_6")
    int totalTicket6;

    @SerializedName("total_ticket_now")
    int totalTicketNow;

    @SerializedName("total_revenue_3")
    int totalRevenue3;

    @SerializedName("total_order_now")
    int totalOrderNow;

    @SerializedName("total_revenue_6")
    int totalRevenue6;

    @SerializedName("total_trip_6")
    int totalTrip6;

    @SerializedName("total_trip_3")
    int totalTrip3;

    @SerializedName("total_revenue_now")
    int totalRevenueNow;
}
