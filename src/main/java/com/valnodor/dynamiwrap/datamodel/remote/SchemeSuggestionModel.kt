/*
 * Wraps a list of scheme suggestions and a status flag in Parcelable types so they can travel
 * through Android parcels. The outer writeToParcel writes the list size, then each Data item, then
 * the status as an int. The secondary constructor reads back in exactly that order, rebuilding the
 * list by calling Data's creator once per counted item. Data writes nine nullable strings, then an
 * optional boolean as a presence flag plus a value, and its constructor reads them in the same
 * order.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class SchemeSuggestionModel(
    val `data`: List<Data>,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Data>().apply {
            // The count must be read before any item; a count of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(Data.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        // The incoming flags are not passed on; each item is written with 0.
        data.forEach { it.writeToParcel(parcel, 0) }
        // Read back as true for any nonzero int, so 1 maps to true and 0 to false.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchemeSuggestionModel> {
        override fun createFromParcel(parcel: Parcel): SchemeSuggestionModel {
            return SchemeSuggestionModel(parcel)
        }

        override fun newArray(size: Int): Array<SchemeSuggestionModel?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        val _id: String?,
        val amcCode: String?,
        val amcName: String?,
        val amcSchemeCode: String?,
        val bseschemeUniueNo: String?,
        val optionName: String?,
        val planName: String?,
        val schemeCat: String?,
        val schemeName: String?,
        val isNFO: Boolean?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // a presence flag precedes the nullable boolean value
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Reordering any write here without matching the constructor shifts every later field.
            parcel.writeString(_id)
            parcel.writeString(amcCode)
            parcel.writeString(amcName)
            parcel.writeString(amcSchemeCode)
            parcel.writeString(bseschemeUniueNo)
            parcel.writeString(optionName)
            parcel.writeString(planName)
            parcel.writeString(schemeCat)
            parcel.writeString(schemeName)
            // Example: false writes 1 then 0, and null writes only 0, so the reader makes no
            // second read.
            if (isNFO!=null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isNFO) 1 else 0)
            } else{
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
