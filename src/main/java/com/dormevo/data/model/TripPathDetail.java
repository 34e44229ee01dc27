/*
 * One segment of a trip between a start and an end route point: its position, its empty, ordered
 * and checked-in seat counts, status and timestamp strings. Gson parses it, and Android passes it
 * between components as a Parcelable. Every field, including the unannotated isChecked flag, is
 * written and read in one fixed order that starts with isChecked as a byte, so a copy rebuilt from
 * a Parcel keeps all its values.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripPathDetail implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("trip_id")
    private int tripId;

    @SerializedName("position")
    private int position;

    @SerializedName("start_route_id")
    private int startRouteId;

    @SerializedName("end_route_id")
    private int endRouteId;

    @SerializedName("start_name")
    private String startName;

    @SerializedName("end_name")
    private String endName;

    @SerializedName("route_name")
    private String routeName;

    @SerializedName("empty_seat")
    private int emptySeat;

    @SerializedName("ordered_seat")
    private int orderedSeat;

    @SerializedName("checkedin_seat")
    private int checkedInSeat;

    @SerializedName("status")
    private String status;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    boolean isChecked;

    /**
     * Reads the isChecked byte first, where any nonzero value means true, then five ints, three
     * strings, three ints and three strings, matching writeToParcel. A new field has to be added
     * at the same point in both methods, or all values after it shift.
     */
    protected TripPathDetail(Parcel in) {
        isChecked = in.readByte() != 0;
        id = in.readInt();
        tripId = in.readInt();
        position = in.readInt();
        startRouteId = in.readInt();
        endRouteId = in.readInt();
        startName = in.readString();
        endName = in.readString();
        routeName = in.readString();
        emptySeat = in.readInt();
        orderedSeat = in.readInt();
        checkedInSeat = in.readInt();
        status = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Android rebuilds instances through createFromParcel, which delegates to the protected
     * constructor; newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<TripPathDetail> CREATOR = new Creator<TripPathDetail>() {
        @Override
        public TripPathDetail createFromParcel(Parcel in) {
            return new TripPathDetail(in);
        }

        @Override
        public TripPathDetail[] newArray(int size) {
            return new TripPathDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isChecked as byte 1 or 0, then the fourteen remaining fields in the order the
     * constructor reads them; the flags argument is unused because no nested Parcelable is
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeInt(id);
        parcel.writeInt(tripId);
        parcel.writeInt(position);
        parcel.writeInt(startRouteId);
        parcel.writeInt(endRouteId);
        parcel.writeString(startName);
        parcel.writeString(endName);
        parcel.writeString(routeName);
        parcel.writeInt(emptySeat);
        parcel.writeInt(orderedSeat);
        parcel.writeInt(checkedInSeat);
        parcel.writeString(status);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
    }
}
