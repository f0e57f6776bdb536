/*
 * Carries a login verification result and flattens it into an Android Parcel so it can move
 * between components. The outer model writes a presence flag before the list, before each list
 * item and before the status, so null values survive the round trip. Each Data item writes its own
 * four strings. CREATOR reads the fields back in exactly the order they were written, so any
 * change to writeToParcel must be made in CREATOR as well.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class LoginVerifyResponseModel(
        val data: List<Data?>?,
        val status: Boolean?,
        val msg: String?
)  : Parcelable {

    data class Data(
            val EmailId: String?,
            val MobileNo: String?,
            val UserId: String?,
            val ClientName: String?
    ) : Parcelable {
        /**
         * Reads the four strings in the same order writeToParcel writes them; swapping either side
         * would shift values between fields.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(EmailId)
            writeString(MobileNo)
            writeString(UserId)
            writeString(ClientName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data =
                        Data(source)
                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (data != null) {
            // Flag 1 means a list follows, while a single 0 encodes a null list; an empty list is
            // written as 1 then size 0.
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.iterator().forEach { value ->
                if (value != null) {
                    // A flag before each item lets null entries survive; for example, [a, null]
                    // writes 1, 2, 1, a's four strings, 0.
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        if (status != null) {
            parcel.writeInt(1)
            // Status takes two ints: 1,1 for true and 1,0 for false, while a single 0 stands for
            // null.
            parcel.writeInt(if (status == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(msg)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginVerifyResponseModel> = object : Parcelable.Creator<LoginVerifyResponseModel> {
            override fun createFromParcel(parcel: Parcel): LoginVerifyResponseModel {
                val data: ArrayList<Data?>?
                if (parcel.readInt() != 0) {
                    val numberOfData = parcel.readInt()
                    data = ArrayList(numberOfData)
                    // Runs numberOfData times without using the counter, so items are appended in
                    // the order they were written.
                    for (x in numberOfData downTo 1) {
                        if (parcel.readInt() != 0) {
                            val item = Data
                            data.add(item.CREATOR.createFromParcel(parcel))
                        } else {
                            data.add(null)
                        }
                    }
                } else {
                    data = null
                }

                // Reads the second int only when the first flag is nonzero, matching
                // writeToParcel.
                val status = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null
                val msg = parcel.readString()

                return LoginVerifyResponseModel(data, status, msg)
            }

            override fun newArray(size: Int): Array<LoginVerifyResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
