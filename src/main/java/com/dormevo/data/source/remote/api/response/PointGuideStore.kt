package com.dormevo.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable

class PointGuideStore() : Parcelable {

    var comingSoon: Int = 0
    var mainCategory: String? = null
    var category: String? = null
    var hours: String? = null
    var icon: String? = null
    var nameShop: String? = null
    var unitAddress: String? = null
    var imgStore: String? = null

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the fields themselves are not parcelled.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PointGuideStore> {
        override fun createFromParcel(parcel: Parcel): PointGuideStore {
            // Only the marker written by writeToParcel is consumed here.
            parcel.readInt()
            // A fresh instance comes back, so every field returns at its default: comingSoon 0,
            // all strings null.
            return PointGuideStore()
        }

        override fun newArray(size: Int): Array<PointGuideStore?> {
            return arrayOfNulls(size)
        }
    }
}
