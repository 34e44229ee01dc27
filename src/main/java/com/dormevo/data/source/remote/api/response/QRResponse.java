/*
 * QR code payload from the server, with its expiry time and the server's current time kept as
 * strings. It is parsed by Gson and can be sent between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel handle the fields in the same order: idKey, qr,
 * qrExpiryDatetime, currentDatetime.
 */
package com.dormevo.data.source.remote.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QRResponse implements Parcelable {

    private int idKey;

    @SerializedName("qr")
    private String qr;

    @SerializedName("qr_expiry_datetime")
    private String qrExpiryDatetime;

    @SerializedName("current_datetime")
    private String currentDatetime;

    public QRResponse() {
    }

    /**
     * Must read in the exact order writeToParcel writes: the int first, then the three strings.
     * Swapping two strings would quietly exchange their values.
     */
    protected QRResponse(Parcel in) {
        idKey = in.readInt();
        qr = in.readString();
        qrExpiryDatetime = in.readString();
        currentDatetime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Creator<QRResponse> CREATOR = new Creator<QRResponse>() {
        @Override
        public QRResponse createFromParcel(Parcel in) {
            return new QRResponse(in);
        }

        @Override
        public QRResponse[] newArray(int size) {
            return new QRResponse[size];
        }
    };

    public int getIdKey() {
        return idKey;
    }

    public void setIdKey(int idKey) {
        this.idKey = idKey;
    }

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getQrExpiryDatetime() {
        return qrExpiryDatetime;
    }

    public void setQrExpiryDatetime(String qrExpiryDatetime) {
        this.qrExpiryDatetime = qrExpiryDatetime;
    }

    public String getCurrentDatetime() {
        return currentDatetime;
    }

    public void setCurrentDatetime(String currentDatetime) {
        this.currentDatetime = currentDatetime;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be added at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idKey);
        dest.writeString(qr);
        dest.writeString(qrExpiryDatetime);
        dest.writeString(currentDatetime);
    }
}
