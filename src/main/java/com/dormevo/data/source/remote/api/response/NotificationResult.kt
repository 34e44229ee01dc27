/*
 * Holds one notification record as Gson fills it from JSON keys such as "date_pushed", and lets it
 * travel in an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel stores no field names and is read back strictly in sequence.
 */
package com.dormevo.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationResult(

	@field:SerializedName("id")
	var id: Int?,

	@field:SerializedName("title")
	var title: String?,

	@field:SerializedName("content")
	var content: String?,

	@field:SerializedName("type")
	var type: String?,

	@field:SerializedName("image")
	var image: String?,

	@field:SerializedName("date_pushed")
	var datePushed: String?,

	@field:SerializedName("status")
	var status: String?,

	@field:SerializedName("landing_page")
	var landingPage: String?,

	@field:SerializedName("promotion_id")
	var promotionId: String?,

	@field:SerializedName("campaign_title")
	var campaignTitle: String?,
) :Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable Int can't be written directly, so a 1/0 presence marker goes first and the
		// value follows only when present. A null id writes just 0, and the reader sees the 0 and
		// skips reading a value.
		parcel.writeInt(id?.let { 1 } ?:0)
		id?.let { parcel.writeInt(it) }
		// writeString accepts null and readString gives it back, so the string fields need no
		// marker.
		parcel.writeString(title)
		parcel.writeString(content)
		parcel.writeString(type)
		parcel.writeString(image)
		parcel.writeString(datePushed)
		parcel.writeString(status)
		parcel.writeString(landingPage)
		parcel.writeString(promotionId)
		parcel.writeString(campaignTitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationResult> {
		override fun createFromParcel(parcel: Parcel): NotificationResult {
			return NotificationResult(
				id = if (parcel.readInt() == 0) null else parcel.readInt(),
				title = parcel.readString(),
				content = parcel.readString(),
				type = parcel.readString(),
				image = parcel.readString(),
				datePushed = parcel.readString(),
				status = parcel.readString(),
				landingPage = parcel.readString(),
				promotionId = parcel.readString(),
				campaignTitle = parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<NotificationResult?> {
			return arrayOfNulls(size)
		}
	}
}
