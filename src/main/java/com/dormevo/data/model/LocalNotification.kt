/*
 * Lets a notification record pass through an Android Parcel. writeToParcel and createFromParcel
 * must handle the fields in the same order, because a Parcel stores only values with no keys.
 * Moving or adding a field in one method without the same change in the other shifts every later
 * read.
 */
package com.dormevo.data.model

import android.os.Parcel
import android.os.Parcelable

data class LocalNotification(
    var idNotification: String,
    val title: String,
    val body: String,
    val icon: Int,
    val time: String,
    var checkStatus: Boolean = true,
    var typeNotification: String,
    var idFirebase: Int?,
    var statusFirebase: String?,
    var landingPage: String?,
    var promotionId: String? = "",
    var landingTitle: String? = ""
): Parcelable{


    companion object CREATOR : Parcelable.Creator<LocalNotification> {
        /**
         * Reads values back in constructor-parameter order. The !! on the first three strings and
         * on time and typeNotification throws if the parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel) = LocalNotification(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            // presence flag followed by the value
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<LocalNotification?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNotification)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(icon)
        parcel.writeString(time)
        // Parcel has no boolean write here, so true becomes 1 and false 0, and the read maps any
        // nonzero value back to true.
        parcel.writeInt(if (checkStatus) 1 else 0)
        parcel.writeString(typeNotification)
        // The field is copied into a local val so Kotlin can smart-cast it, because the mutable
        // property could change after the null check. If idFirebase is 42, the parcel gets 1 then
        // 42. If it is null, only 0 is written, and the read then skips the second int.
        val idFirebase = this.idFirebase
        if (idFirebase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(idFirebase)
        }
        parcel.writeString(statusFirebase)
        parcel.writeString(landingPage)
        parcel.writeString(promotionId)
        parcel.writeString(landingTitle)
    }

}
