/*
 * Gson model for the result of a QR scan, with a message and the Ticket under ticket.
 */
package com.dormevo.data.source.remote.api.response;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Ticket;

public class QRScanResponse {

    String message;

    @SerializedName("ticket")
    Ticket ticket;

}
