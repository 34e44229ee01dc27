/*
 * Gson model of a single ticket: seat id and seat number, ticket number, QR text, a QR image held
 * as an Avatar, status, a float price and a User, all in package-private fields.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName ("id")
    int id;

    @SerializedName ("seat_id")
    int seatId;

    @SerializedName ("seat_number")
    String seatNumber;

    @SerializedName ("detail_info")
    String detailInfo;

    @SerializedName ("ticket_number")
    String ticketNumber;

    @SerializedName ("ticket_qr")
    String ticketQr;

    @SerializedName ("status")
    String status;

    @SerializedName ("price")
    float price;

    @SerializedName ("ticket_qr_img")
    Avatar qrCodeImage;

    @SerializedName ("user")
    User user;
}
