/*
 * Gson model of an order: ticket count and amounts, booking and departure times, order number,
 * type, status, creator, the list of Ticket entries and the TripDetail it belongs to. Money
 * amounts and times are held as String, so any arithmetic or comparison needs parsing first.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {

    private int id;

    @SerializedName("ticket_amount")
    private String ticketAmount;

    @SerializedName("ticket_price")
    private String ticketPrice;

    @SerializedName("ticket_count")
    private int ticketCount;

    @SerializedName("booking_time")
    private String bookingTime;

    @SerializedName("departure_time")
    private String departureTime;

    @SerializedName("order_number")
    private String orderNumber;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("status")
    private String status;

    @SerializedName("note_to_driver")
    private String noteToDriver;

    @SerializedName("discount_amount")
    private String discountAmount;

    @SerializedName("total_amount")
    private String totalAmount;

    @SerializedName("created_by_type")
    private String createdByType;

    @SerializedName("created_by_name")
    private String createdByName;

    @SerializedName("tickets")
    private List<Ticket> tickets;

    @SerializedName("trip")
    private TripDetail tripDetail;
}
