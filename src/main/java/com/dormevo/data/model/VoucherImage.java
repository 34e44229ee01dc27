/*
 * Holds one voucher image entry (value, image, title, title detail, description) read from JSON by
 * Gson and carried through Parcels. Only value, image and title have getters here. The Parcel
 * constructor reads image first, then value, title, titleDetail and description, matching
 * writeToParcel rather than the field declaration order.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoucherImage implements Parcelable {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("title_detail")
    private String titleDetail;

    @SerializedName("description")
    private String description;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Android needs this public static CREATOR to rebuild the object; it delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<VoucherImage> CREATOR = new Creator<VoucherImage>() {
        @Override
        public VoucherImage createFromParcel(Parcel in) {
            return new VoucherImage(in);
        }

        @Override
        public VoucherImage[] newArray(int size) {
            return new VoucherImage[size];
        }
    };

    /**
     * The order must match writeToParcel exactly, because Parcel strings are read by position, not
     * by name.
     */
    protected VoucherImage(Parcel in) {
        image = in.readString();
        value = in.readString();
        title = in.readString();
        titleDetail = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(value);
        dest.writeString(title);
        dest.writeString(titleDetail);
        dest.writeString(description);
    }
}
