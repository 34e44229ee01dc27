/*
 * Holds one store entry and lets it pass between Android components through a Parcel.
 * writeToParcel emits a leading int, then comingSoon and seven strings. CREATOR.createFromParcel
 * discards that int and fills a fresh instance field by field. Writer and reader must keep the
 * same order and types, or every later field shifts.
 */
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

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A marker value is written, followed by the fields.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeInt(comingSoon)
        out.writeString(mainCategory)
        out.writeString(category)
        out.writeString(hours)
        out.writeString(icon)
        out.writeString(nameShop)
        out.writeString(unitAddress)
        out.writeString(imgStore)
    }

    /**
     * Named CREATOR because the Parcelable contract requires it, so the framework finds it on the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<PointGuideStore> {
        override fun createFromParcel(parcel: Parcel): PointGuideStore {
            // The marker written by writeToParcel is consumed here.
            parcel.readInt()
            // The fields are read back in the order they were written.
            return PointGuideStore().apply {
                comingSoon = parcel.readInt()
                mainCategory = parcel.readString()
                category = parcel.readString()
                hours = parcel.readString()
                icon = parcel.readString()
                nameShop = parcel.readString()
                unitAddress = parcel.readString()
                imgStore = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<PointGuideStore?> {
            return arrayOfNulls(size)
        }
    }
}
