/*
 * Wraps a success flag and one nested NotificationStatusResult. Each is parcelled as a presence
 * marker followed by its value, and the nested object is written inline into the same Parcel
 * rather than as a separate Parcelable entry.
 */
package com.dormevo.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationStatusResponse(

	@field:SerializedName("success")
	var success: Boolean?,

	@field:SerializedName("result")
	var result: NotificationStatusResult?
) :Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(success?.let { 1 } ?:0)
		// The Boolean is stored as an Int after its presence marker, with true as 1 and false as
		// 0. For example, success=false writes 1 then 0.
		success?.let { parcel.writeInt(if(it) 1 else 0) }
		parcel.writeInt(result?.let { 1 } ?:0)
		result?.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationStatusResponse> {
		override fun createFromParcel(parcel: Parcel): NotificationStatusResponse {
			return NotificationStatusResponse(
				success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				result = if (parcel.readInt() != 0) NotificationStatusResult.createFromParcel(parcel) else null,
			)
		}

		override fun newArray(size: Int): Array<NotificationStatusResponse?> {
			return arrayOfNulls(size)
		}
	}
}
