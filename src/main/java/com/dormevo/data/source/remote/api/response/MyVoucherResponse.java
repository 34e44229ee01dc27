/*
 * Voucher list with a total value, parsed by Gson and also passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order:
 * int, string, then typed list.
 */
package com.dormevo.data.source.remote.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dormevo.data.model.Voucher;

import java.util.List;

public class MyVoucherResponse implements Parcelable {

    private int idKey;

    @SerializedName("total_voucher_value")
    private String totalVoucherValue;

    @SerializedName("vouchers")
    private List<Voucher> vouchers;

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public MyVoucherResponse() {
    }

    /**
     * Reads in the order that writeToParcel writes; reordering either method alone would misread
     * every later field.
     */
    protected MyVoucherResponse(Parcel in) {
        idKey = in.readInt();
        totalVoucherValue = in.readString();
        // Voucher.CREATOR rebuilds each element. A list that was null when written with
        // writeTypedList comes back as null, not as an empty list.
        vouchers = in.createTypedArrayList(Voucher.CREATOR);
    }

    public static final Creator<MyVoucherResponse> CREATOR = new Creator<MyVoucherResponse>() {
        @Override
        public MyVoucherResponse createFromParcel(Parcel in) {
            return new MyVoucherResponse(in);
        }

        @Override
        public MyVoucherResponse[] newArray(int size) {
            return new MyVoucherResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idKey);
        dest.writeString(totalVoucherValue);
        dest.writeTypedList(vouchers);
    }
}
