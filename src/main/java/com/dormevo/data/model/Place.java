/*
 * Gson model of a place: its city, code, name and address, latitude and longitude held as strings,
 * and an enable flag. It is also Parcelable, so Android can move it between components; the
 * constructor and writeToParcel keep one shared field order.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Place implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("place_code")
    private String placeCode;

    @SerializedName("place_name")
    private String placeName;

    @SerializedName("place_address")
    private String placeAddress;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("enable")
    private boolean enable;

    /**
     * Reads two ints, five strings and one byte in the order writeToParcel wrote them; any nonzero
     * byte makes enable true.
     */
    protected Place(Parcel in) {
        id = in.readInt();
        cityId = in.readInt();
        placeCode = in.readString();
        placeName = in.readString();
        placeAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        enable = in.readByte() != 0;
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same eight fields in the order the Parcel constructor reads them, storing enable
     * as byte 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(cityId);
        parcel.writeString(placeCode);
        parcel.writeString(placeName);
        parcel.writeString(placeAddress);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeByte((byte) (enable ? 1 : 0));
    }
}
