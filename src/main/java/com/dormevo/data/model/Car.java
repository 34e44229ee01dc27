package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The car of a trip, parcelled with TripHistory. No field of it is read, so nothing is written to
 * the parcel.
 */
public class Car implements Parcelable {

    protected Car(Parcel in) {
    }

    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
