/*
 * Carries one notification status record as Gson maps it, and parcels it for
 * NotificationStatusResponse. That class calls writeToParcel and createFromParcel on it inline, so
 * both must consume exactly the values they produce.
 */
package com.dormevo.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationStatusResult(

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("shopper_id")
	var shopperId: Int?,

	@field:SerializedName("notification_id")
	var notificationId: Int?,

	@field:SerializedName("status")
	var status: String?,

	@field:SerializedName("created_at")
	var createdAt: String?,

	@field:SerializedName("updated_at")
	var updatedAt: String?
) :Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable Int writes a 1/0 presence marker, then its value only if present. For
		// example, id=5, shopperId=null, notificationId=7 gives the ints 1,5,0,1,7 before the
		// three strings.
		parcel.writeInt(id?.let { 1 } ?:0)
		id?.let { parcel.writeInt(it) }
		parcel.writeInt(shopperId?.let { 1 } ?:0)
		shopperId?.let { parcel.writeInt(it) }
		parcel.writeInt(notificationId?.let { 1 } ?:0)
		notificationId?.let { parcel.writeInt(it) }
		parcel.writeString(status)
		parcel.writeString(createdAt)
		parcel.writeString(updatedAt)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationStatusResult> {
		override fun createFromParcel(parcel: Parcel): NotificationStatusResult {
			return NotificationStatusResult(
				id = if (parcel.readInt() == 0) null else parcel.readInt(),
				shopperId = if (parcel.readInt() == 0) null else parcel.readInt(),
				notificationId = if (parcel.readInt() == 0) null else parcel.readInt(),
				status = parcel.readString(),
				createdAt = parcel.readString(),
				updatedAt = parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<NotificationStatusResult?> {
			return arrayOfNulls(size)
		}
	}
}
