/*
 * Parcelable list of AMC code-and-name pairs with a status flag, plus DataSet, a parcelable hash
 * set of the same pairs. Each type writes its fields in a fixed order and its Parcel constructor
 * reads them back in that order, so the two must change together.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class AMCResponseModel(val data: MutableList<Data>, val status: Boolean) : Parcelable {

    /**
     * Reads the list, then the status int, in write order; the `!!` throws if the parcel holds a
     * null list.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Data.CREATOR)!!, parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
        // Written as an int, 1 for true and 0 for false; the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AMCResponseModel> {
        override fun createFromParcel(parcel: Parcel) = AMCResponseModel(parcel)
        override fun newArray(size: Int): Array<AMCResponseModel?> = arrayOfNulls(size)
    }

    data class Data(val amcCode: String, val amcName: String) : Parcelable {

        /**
         * Both strings are required, so a null read throws through `!!`.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amcCode)
            parcel.writeString(amcName)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /** The AMCs picked in the filter, carried between the filter screens. */
    class DataSet(items: Collection<Data>) : HashSet<Data>(items), Parcelable {

        constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Data.CREATOR)!!)

        /**
         * Written as a list in the set's iteration order; reading it back rebuilds an equal set
         * even if the order differs.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeTypedList(toList())

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<DataSet> {
            override fun createFromParcel(parcel: Parcel) = DataSet(parcel)
            override fun newArray(size: Int): Array<DataSet?> = arrayOfNulls(size)
        }
    }
}
