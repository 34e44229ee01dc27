/*
 * Models one trip seat entry parsed by Gson: the booking's user and note to the driver, plus a
 * nested Seat that places the seat in a grid and tracks its selection state.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

public class Chair {

    private int imgResId;

    @SerializedName("car_id")
    private int carId;

    @SerializedName("id")
    private int id;

    @SerializedName("note_to_driver")
    private String noteToDriver;

    @SerializedName("status")
    private String status;

    @SerializedName("seat")
    private Seat seat;

    @SerializedName("user")
    private User user;

    public class Seat {

        @SerializedName("id")
        private int id;

        @SerializedName("position")
        private int position;

        @SerializedName("seat_hoz")
        private int seatHoz;

        @SerializedName("seat_ver")
        private int seatVer;

        @SerializedName("seat_number")
        private String seatNumber;

        @SerializedName("seat_type")
        private String seatType;

        @SerializedName("status")
        private String status;

        private boolean selected;

        private boolean reservation;

        /**
         * Maps seatHoz, taken as a 1-based row, and seatVer to a single position in a grid
         * widthCar wide; with widthCar 4, seatHoz 2 and seatVer 3, it returns 3 + 1 * 4 = 7.
         */
        public int positionChair(int widthCar) {
            return seatVer + (seatHoz - 1 ) * widthCar;
        }

        /**
         * Works on its parameters, which shadow the status and seatNumber fields, so status must
         * not be null. The literal string "null" clears selected, a status equal to seatNumber
         * sets selected, and any other value sets reservation.
         */
        public void defineTypeOfChair(String status, String seatNumber) {
            if (status.equals("null")) {
                selected = false;
            } else if (status.equals(seatNumber)) {
                selected = true;
            } else {
                reservation = true;
            }
        }
    }
}
