/*
 * Promotion category that Gson parses and that Android passes between components as a Parcelable.
 * Parceling covers idKey, code, parent and parents; the name list is not written, so a copy
 * rebuilt from a Parcel has name null.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionCategory implements Parcelable {

    private int idKey;

    @SerializedName("name")
    private List<Name> name;

    @SerializedName("parent")
    private String parent;

    @SerializedName("code")
    private String code;

    @SerializedName("parents")
    private List<String> parents;

    /**
     * No-argument constructor for creating an instance directly rather than from a Parcel.
     */
    public PromotionCategory() {
    }

    /**
     * Reads idKey, code, parent and then parents, matching the order in writeToParcel; a parents
     * list written as null comes back as null.
     */
    protected PromotionCategory(Parcel in) {
        idKey = in.readInt();
        code = in.readString();
        parent = in.readString();
        parents = in.createStringArrayList();
    }

    public static final Creator<PromotionCategory> CREATOR = new Creator<PromotionCategory>() {
        @Override
        public PromotionCategory createFromParcel(Parcel in) {
            return new PromotionCategory(in);
        }

        @Override
        public PromotionCategory[] newArray(int size) {
            return new PromotionCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(idKey);
        parcel.writeString(code);
        parcel.writeString(parent);
        parcel.writeStringList(parents);
    }
}
