/*
 * Trip record that Gson parses and that Android passes between components as a Parcelable. JSON
 * keys map onto fields with other names, for example arrival_time onto timeEnd and end_name onto
 * endStation, and the empty and ordered seat counts are held as strings. The Parcel constructor
 * and writeToParcel handle the nested Car and CarRoute first and then the other fields in a fixed
 * order; the route list is not parceled, so a copy rebuilt from a Parcel has it null.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripHistory implements Parcelable {

    @SerializedName("arrival_time")
    private String timeEnd;

    @SerializedName("car")
    private Car car;

    @SerializedName("car_route")
    private CarRoute carRoute;

    @SerializedName("departure_time")
    private String timeStart;

    @SerializedName("empty_seat")
    private String emptySeat;

    @SerializedName("end_name")
    private String endStation;

    private int id;

    /**
     * mImage, mCost and mNameGarage have no annotation, so Gson fills them only from keys with
     * exactly these names; all three are still written to and read from the Parcel.
     */
    private int mImage;

    private String mCost;

    private String mNameGarage;

    @SerializedName("ordered_seat")
    private String orderedSeat;

    @SerializedName("active_route")
    private List<Route> route;

    @SerializedName("start_name")
    private String startStation;

    @SerializedName("status")
    private String status;

    @SerializedName("trip_name")
    private String tripName;

    /**
     * Reads Car and CarRoute with their own class loaders so that the Parcel can find each class's
     * CREATOR. It then reads id and the strings and ends with mImage; this order must match
     * writeToParcel exactly, or every later field is misread.
     */
    protected TripHistory(Parcel in) {
        car = in.readParcelable(Car.class.getClassLoader());
        carRoute = in.readParcelable(CarRoute.class.getClassLoader());
        id = in.readInt();
        mNameGarage = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
        startStation = in.readString();
        endStation = in.readString();
        tripName = in.readString();
        emptySeat = in.readString();
        orderedSeat = in.readString();
        status = in.readString();
        mCost = in.readString();
        mImage = in.readInt();
    }

    /**
     * Android rebuilds instances through createFromParcel, which calls the protected constructor;
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<TripHistory> CREATOR = new Creator<TripHistory>() {
        @Override
        public TripHistory createFromParcel(Parcel in) {
            return new TripHistory(in);
        }

        @Override
        public TripHistory[] newArray(int size) {
            return new TripHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes car and carRoute through their own parceling, passing the flags on, then twelve
     * values: id, ten strings and finally mImage. A null car or carRoute is written as a null
     * marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(car, i);
        parcel.writeParcelable(carRoute, i);
        parcel.writeInt(id);
        parcel.writeString(mNameGarage);
        parcel.writeString(timeStart);
        parcel.writeString(timeEnd);
        parcel.writeString(startStation);
        parcel.writeString(endStation);
        parcel.writeString(tripName);
        parcel.writeString(emptySeat);
        parcel.writeString(orderedSeat);
        parcel.writeString(status);
        parcel.writeString(mCost);
        parcel.writeInt(mImage);
    }

    /**
     * Inner class for each active_route entry: two prices held as strings and the offer ids from
     * offer_ids.
     */
    public class Route {

        @SerializedName("price1")
        private String price1;

        @SerializedName("price2")
        private String price2;

        @SerializedName("offer_ids")
        private List<String> offerIds;
    }
}
