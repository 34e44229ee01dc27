/*
 * Holds one route record that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and that Android can pass between components as a Parcelable. The Parcel
 * constructor and writeToParcel form a pair: writeToParcel writes ints, floats and string lists in
 * a fixed sequence, and the constructor reads them back in that same sequence. The
 * distanceDetails, timeDetails and offers fields are neither written nor read, so an instance
 * rebuilt from a Parcel has them null.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarRoute implements Parcelable {

    @SerializedName("cancellation_id")
    private int cancellationId;

    @SerializedName("distance_details")
    private List<Float> distanceDetails;

    @SerializedName("end_place_id")
    private int endPlaceId;

    @SerializedName("est_distance")
    private float estDistance;

    @SerializedName("est_duration")
    private float estDuration;

    @SerializedName("id")
    private int id;

    @SerializedName("offer_ids")
    private List<String> offersId;

    @SerializedName("offer_list")
    private List<Offer> offers;

    @SerializedName("price1")
    private float price1;

    @SerializedName("price2")
    private float price2;

    @SerializedName("price3")
    private float price3;

    @SerializedName("route_details")
    private List<String> routeDetails;

    @SerializedName("route_details_name")
    private List<String> routeDetailsName;

    @SerializedName("start_place_id")
    private int startPlaceId;

    @SerializedName("time_details")
    private List<Integer> timeDetails;

    @SerializedName("waypoint")
    private int wayPoint;

    /**
     * Reads four ints, two floats (estDuration before estDistance), one int, two string lists,
     * three floats and one string list, matching writeToParcel. Parcel reads are positional, so
     * reordering one side without the other shifts every later value into the wrong field.
     */
    protected CarRoute(Parcel in) {
        id = in.readInt();
        cancellationId = in.readInt();
        startPlaceId = in.readInt();
        endPlaceId = in.readInt();
        estDuration = in.readFloat();
        estDistance = in.readFloat();
        wayPoint = in.readInt();
        routeDetails = in.createStringArrayList();
        routeDetailsName = in.createStringArrayList();
        price1 = in.readFloat();
        price2 = in.readFloat();
        price3 = in.readFloat();
        offersId = in.createStringArrayList();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the requested size with every slot
     * null.
     */
    public static final Creator<CarRoute> CREATOR = new Creator<CarRoute>() {
        @Override
        public CarRoute createFromParcel(Parcel in) {
            return new CarRoute(in);
        }

        @Override
        public CarRoute[] newArray(int size) {
            return new CarRoute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen fields that the Parcel constructor reads, in the same order, and ignores
     * the flags argument. A null string list is written as a null marker, which
     * createStringArrayList reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(cancellationId);
        parcel.writeInt(startPlaceId);
        parcel.writeInt(endPlaceId);
        parcel.writeFloat(estDuration);
        parcel.writeFloat(estDistance);
        parcel.writeInt(wayPoint);
        parcel.writeStringList(routeDetails);
        parcel.writeStringList(routeDetailsName);
        parcel.writeFloat(price1);
        parcel.writeFloat(price2);
        parcel.writeFloat(price3);
        parcel.writeStringList(offersId);
    }
}
