/*
 * Third-party login type and id, parsed by Gson and also passed as a Parcelable.
 */
package com.dormevo.data.source.remote.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginResponse implements Parcelable {

    @SerializedName("third_party_login_type")
    String thirdPartyLoginType;

    @SerializedName("third_party_login_id")
    String thirdPartyLoginId;

    /**
     * The only constructor reads from a Parcel. It reads the two strings in the same order that
     * writeToParcel writes them.
     */
    protected ThirdPartyLoginResponse(Parcel in) {
        thirdPartyLoginType = in.readString();
        thirdPartyLoginId = in.readString();
    }

    public static final Creator<ThirdPartyLoginResponse> CREATOR = new Creator<ThirdPartyLoginResponse>() {
        @Override
        public ThirdPartyLoginResponse createFromParcel(Parcel in) {
            return new ThirdPartyLoginResponse(in);
        }

        @Override
        public ThirdPartyLoginResponse[] newArray(int size) {
            return new ThirdPartyLoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type before id; the Parcel constructor relies on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thirdPartyLoginType);
        dest.writeString(thirdPartyLoginId);
    }
}
