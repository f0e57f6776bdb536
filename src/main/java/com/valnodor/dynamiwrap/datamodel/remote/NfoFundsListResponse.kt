/*
 * Describes a fund list response holding a status flag, a count and a list of entries, each of
 * which can be flattened into an Android Parcel and rebuilt from one. writeToParcel and
 * createFromParcel must handle the fields in the same order, and every nullable Boolean or Int is
 * preceded by a presence int.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class NfoFundsListResponse
(
    val status: Boolean,
    val data: List<Data>,
    val count: Int

) {

    // Not a data class, so equals and toString use the Object defaults.
    class Data(

        val _id: String?,
        val amcSchemeCode: String?,
        val amcCode: String?,
        val schemeCat: String?,
        val schemeName: String?,
        val optionCode: String?,
        val isActive: Boolean?,
        val fromDate: String?,
        val toDate: String?,
        val amcName: String?,
        val minPurAmount: Int?,
        val isRecommended: Boolean?

    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(amcSchemeCode)
            parcel.writeString(amcCode)
            parcel.writeString(schemeCat)
            parcel.writeString(schemeName)
            parcel.writeString(optionCode)
            // An isActive of false writes 1 then 0, while null writes only 0, which tells the
            // reader whether a value int follows.
            if (isActive != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isActive!!) 1 else 0)
            } else
                parcel.writeInt(0)
            parcel.writeString(fromDate)
            parcel.writeString(toDate)
            parcel.writeString(amcName)

            // Same scheme here: an amount of 500 writes 1 then 500.
            if (minPurAmount != null) {
                parcel.writeInt(1)
                parcel.writeInt(minPurAmount!!)

            } else {
                parcel.writeInt(0)
            }

            if (isRecommended != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isRecommended!!) 1 else 0)
            } else
                parcel.writeInt(0)


        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android can find it when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Arguments are evaluated left to right, so the reads follow constructor order and
                // match writeToParcel; each conditional reads the marker before any value.
                return Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
