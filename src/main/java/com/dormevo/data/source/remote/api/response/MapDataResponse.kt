/*
 * Holds the map content payload that Gson builds from JSON, plus nested item types for points of
 * interest, their texts, logos and contacts, service types, events and offers. The keys in each
 * @SerializedName annotation tie the Kotlin properties to JSON keys. Several nested types also
 * implement Android Parcelable by hand, so they can be passed between components. Their
 * writeToParcel and CREATOR.createFromParcel pairs must stay in the same field order. Lists and
 * nested objects use a presence flag: 0 means null, and 1 is followed by a size and then each
 * element written inline.
 */
package com.dormevo.data.source.remote.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dormevo.data.model.CategoryMap

/**
 * Top-level response object. Gson fills the backing fields by reflection, so the private setters
 * only stop other app code from changing values after parsing. Any key missing from the JSON keeps
 * its initializer: null for references and 0 for version.
 */
class MapDataResponse : Parcelable {

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("version")
    var version: Int = 0
        private set

    @SerializedName("releaseDate")
    var releaseDate: String? = null
        private set

    @SerializedName("title")
    var titles: List<MapDesc>? = null
        private set

    /**
     * Category entries use the CategoryMap model from the data layer, not a nested type of this
     * response.
     */
    @SerializedName("categories")
    var categories: List<CategoryMap>? = null
        private set

    @SerializedName("pois")
    var pois: List<Pois>? = null
        private set

    @SerializedName("services")
    var servicesList: List<Services>? = null
        private set

    @SerializedName("serviceTypes")
    var serviceTypeList: List<ServiceType>? = null
        private set

    @SerializedName("events")
    var events: List<EventCms>? = null
        private set

    @SerializedName("offers")
    var offers: List<Offer>? = null
        private set

    /**
     * A no-argument constructor lets Gson run the field initializers, so absent JSON keys keep the
     * defaults declared above.
     */
    constructor()

    /**
     * Returns 0 because nothing parcelled here contains file descriptors; each nested
     * describeContents returns 0 for the same reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Pois @JvmOverloads constructor(
        @field:SerializedName("tags") val tags: List<String>? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("markId") val markId: String? = null,
        @field:SerializedName("cellId") val cellId: String? = null,
        @field:SerializedName("geoId") val geoId: String? = null,
        @field:SerializedName("trending") val trending: Boolean = false,
        @field:SerializedName("active") val active: Boolean = false,
        @field:SerializedName("alwaysShowFlag") val alwaysShowFlag: Boolean = false,
        @field:SerializedName("mainCategory") val mainCategory: String? = null,
        @field:SerializedName("description") val descriptions: List<MapDesc>? = null,
        @field:SerializedName("title") val titles: List<MapDesc>? = null,
        @field:SerializedName("logo") val logos: List<Logo>? = null,
        @field:SerializedName("remarks") val remarks: List<MapDesc>? = null,
        @field:SerializedName("contact") val contact: Contact? = null,
        @field:SerializedName("categories") val categories: List<String>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here is the exact read order in CREATOR.createFromParcel below. Adding,
         * removing or reordering a field needs the same change in both places, or every later read
         * lands on the wrong bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(this.tags)
            parcel.writeString(this.id)
            parcel.writeString(this.markId)
            parcel.writeString(this.cellId)
            parcel.writeString(this.geoId)
            // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            parcel.writeInt(if (this.trending) 1 else 0)
            parcel.writeInt(if (this.active) 1 else 0)
            parcel.writeInt(if (this.alwaysShowFlag) 1 else 0)
            parcel.writeString(this.mainCategory)
            // A presence flag separates null from empty. A null list writes only 0. An empty list
            // writes 1 then 0 and reads back as an empty ArrayList, not null.
            if (this.descriptions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many MapDesc records
                // to pull. For example, titles of [MapDesc("en", "Cafe")] writes 1, 1, "en",
                // "Cafe".
                parcel.writeInt(this.descriptions.size)

                // Elements are written inline without a class marker, so the reader must use the
                // matching CREATOR, here MapDesc.CREATOR, to decode them.
                for (desc in this.descriptions) {
                    desc.writeToParcel(parcel, flags)
                }
            }

            if (this.titles == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.titles.size)

                for (desc in this.titles) {
                    desc.writeToParcel(parcel, flags)
                }
            }

            if (this.logos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.logos.size)

                for (logo in this.logos) {
                    logo.writeToParcel(parcel, flags)
                }
            }

            if (this.remarks == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.remarks.size)
                for (desc in this.remarks) {
                    desc.writeToParcel(parcel, flags)
                }
            }

            // Contact is a single object, so only the presence flag is written, with no size,
            // before its two strings.
            if (this.contact == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.contact.writeToParcel(parcel, flags)
            }

            // writeStringList handles a null list itself, and createStringArrayList in the reader
            // turns that back into null.
            parcel.writeStringList(this.categories)
        }

        /**
         * Android finds this companion through the CREATOR name to rebuild Pois instances from a
         * Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Pois> {
            override fun createFromParcel(parcel: Parcel): Pois {
                // Kotlin evaluates these arguments left to right, so each read happens in the
                // order the constructor parameters are listed. That order matches writeToParcel,
                // from tags through categories.
                return Pois(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        // The list is pre-sized to the count read from the parcel; the loop then
                        // consumes exactly that many MapDesc records.
                        val temp: ArrayList<MapDesc> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(MapDesc.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<MapDesc> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(MapDesc.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<Logo> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(Logo.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<MapDesc> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(MapDesc.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
                    parcel.createStringArrayList()
                )
            }

            /**
             * Required by Parcelable.Creator for typed arrays; the slots start as null.
             */
            override fun newArray(size: Int): Array<Pois?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A language-tagged text value, used for titles, descriptions, remarks and event or offer
     * titles. Both fields are written as two strings, lang then value.
     */
    @org.parceler.Parcel
    class MapDesc @JvmOverloads constructor(
        @field:SerializedName("lang") val lang: String? = null,
        @field:SerializedName("value") val value: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.lang)
            parcel.writeString(this.value)
        }

        companion object CREATOR : Parcelable.Creator<MapDesc> {
            override fun createFromParcel(parcel: Parcel): MapDesc {
                // Reads lang and then value, the same order writeToParcel uses.
                return MapDesc(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MapDesc?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Floor and opening-hours text for a point of interest, parcelled as two strings in
     * declaration order.
     */
    class Contact @JvmOverloads constructor(
        @field:SerializedName("floorNumber") val floorNumber: String? = null,
        @field:SerializedName("hours") val hours: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.floorNumber)
            parcel.writeString(this.hours)
        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Logo reference parcelled as four strings. The reader must follow the id, lang, link, type
     * order exactly, since all four share one type and a swap would not be detected.
     */
    class Logo @JvmOverloads constructor(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("lang") val lang: String? = null,
        @field:SerializedName("link") val link: String? = null,
        @field:SerializedName("type") val type: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeString(this.lang)
            parcel.writeString(this.link)
            parcel.writeString(this.type)
        }

        companion object CREATOR : Parcelable.Creator<Logo> {
            override fun createFromParcel(parcel: Parcel): Logo {
                return Logo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Logo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A service entry that is only deserialized by Gson; it has no hand-written Parcelable code.
     */
    @org.parceler.Parcel
    class Services {

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("type")
        var type: String? = null
            private set

        @SerializedName("geoId")
        var geoId: String? = null
            private set
    }

    /**
     * A service type whose JSON "title", "logo" and "parents" keys fill titleServiceTypes,
     * logoServiceType and listParents.
     */
    @org.parceler.Parcel
    class ServiceType {

        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("title")
        var titleServiceTypes: List<TitleServiceType>? = null
            private set

        @SerializedName("code")
        var code: String? = null
            private set

        @SerializedName("logo")
        var logoServiceType: LogoServiceType? = null
            private set

        @SerializedName("parents")
        var listParents: List<String>? = null
            private set
    }

    /**
     * Language-tagged title for a service type, with its own class in place of MapDesc.
     */
    @org.parceler.Parcel
    class TitleServiceType {

        @SerializedName("lang")
        var lang: String? = null
            private set

        @SerializedName("value")
        var value: String? = null
            private set
    }

    /**
     * Logo metadata for a service type. The JSON key "clientCmsId" and the other keys map one to
     * one onto the properties.
     */
    @org.parceler.Parcel
    class LogoServiceType {

        @SerializedName("clientCmsId")
        var clientCmsId: String? = null
            private set

        @SerializedName("lang")
        var lang: String? = null
            private set

        @SerializedName("link")
        var link: String? = null
            private set

        @SerializedName("md5")
        var md5: String? = null
            private set

        @SerializedName("type")
        var type: String? = null
            private set

        @SerializedName("tags")
        var tags: List<String>? = null
            private set
    }

    /**
     * An event item from the "events" array; order and active default to 0 and false when the JSON
     * omits them.
     */
    @org.parceler.Parcel
    class EventCms {
        @SerializedName("id")
        var id: String? = null
            private set

        @SerializedName("title")
        var titles: List<MapDesc>? = null
            private set

        @SerializedName("order")
        var order: Int = 0
            private set

        @SerializedName("active")
        var active: Boolean = false
            private set

        @SerializedName("startDate")
        var startDate: String? = null
            private set
        @SerializedName("endDate")
        var endDate: String? = null
            private set

        @SerializedName("medias")
        var medias: List<Media>? = null
            private set

    }

    /**
     * Unlike the other nested types, WhatNew has public setters, so code outside this file can
     * fill or change it after creation. The events list of MapDataResponse holds EventCms, not
     * WhatNew.
     */
    @org.parceler.Parcel
    class WhatNew {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("title")
        var titles: List<MapDesc>? = null

        @SerializedName("active")
        var active: Boolean = false

        @SerializedName("startDate")
        var startDate: String? = null

        @SerializedName("endDate")
        var endDate: String? = null

        @SerializedName("medias")
        var medias: List<Media>? = null

        var fromEvent = false
    }

    /**
     * A media link. The JSON key "link" fills the property urlImage, and the parcel holds lang
     * then urlImage.
     */
    @org.parceler.Parcel
    class Media @JvmOverloads constructor(
        @field:SerializedName("lang") val lang: String? = null,
        @field:SerializedName("link") val urlImage: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.lang)
            parcel.writeString(this.urlImage)
        }

        companion object CREATOR : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media {
                return Media(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as MapDesc but with mutable properties; it is parcelled as lang then value.
     */
    @org.parceler.Parcel
    class Description @JvmOverloads constructor(
        @field:SerializedName("lang") var lang: String? = null,
        @field:SerializedName("value") var value: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.lang)
            parcel.writeString(this.value)
        }

        companion object CREATOR : Parcelable.Creator<Description> {
            override fun createFromParcel(parcel: Parcel): Description {
                return Description(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Description?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An offer. The JSON key "pOIs" fills pois, a plain list of string entries, not Pois objects.
     */
    class Offer @JvmOverloads constructor(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("title") val titles: List<MapDesc>? = null,
        @field:SerializedName("active") val active: Boolean = false,
        @field:SerializedName("startDate") val startDate: String? = null,
        @field:SerializedName("endDate") val endDate: String? = null,
        @field:SerializedName("medias") val medias: List<Media>? = null,
        @field:SerializedName("description") val description: List<Description>? = null,
        @field:SerializedName("pOIs") val pois: List<String>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Offer uses its own field order, different from Pois: id first, then titles.
         * createFromParcel below follows this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            if (this.titles == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.titles.size)

                for (desc in this.titles) {
                    desc.writeToParcel(parcel, flags)
                }
            }

            // The active flag sits between titles and the two date strings, and the reader expects
            // it in that position.
            parcel.writeInt(if (this.active) 1 else 0)
            parcel.writeString(this.startDate)
            parcel.writeString(this.endDate)

            if (this.medias == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.medias.size)

                for (media in this.medias) {
                    media.writeToParcel(parcel, flags)
                }
            }

            // Description elements are written inline and read back with Description.CREATOR.
            if (this.description == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this.description.size)

                for (item in this.description) {
                    item.writeToParcel(parcel, flags)
                }
            }

            // A null pois list comes back as null through createStringArrayList.
            parcel.writeStringList(this.pois)
        }

        companion object CREATOR : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer {
                // The constructor arguments are read in the same order writeToParcel wrote them:
                // id, titles, active, startDate, endDate, medias, description, then pois.
                return Offer(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<MapDesc> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(MapDesc.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<Media> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(Media.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size: Int = parcel.readInt()
                        val temp: ArrayList<Description> = ArrayList(size)
                        for (i in 0 until size) {
                            temp.add(Description.CREATOR.createFromParcel(parcel))
                        }
                        temp
                    },
                    parcel.createStringArrayList()
                )
            }

            /**
             * Builds an empty typed array for the Parcelable framework.
             */
            override fun newArray(size: Int): Array<Offer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes a single int and none of the response fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MapDataResponse> {
        /**
         * Consumes the one int that writeToParcel wrote, keeping the parcel position aligned for
         * whatever comes after. It then returns a new instance whose fields all hold their initial
         * defaults.
         */
        override fun createFromParcel(parcel: Parcel): MapDataResponse {
            parcel.readInt()
            return MapDataResponse()
        }

        override fun newArray(size: Int): Array<MapDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
