/*
 * Carries one order's amounts, identifiers and schedule between Android components by writing each
 * field to a Parcel and reading it back in the same order. The parcel constructor and
 * writeToParcel must list the fields in matching sequence. A nullable number is written after an
 * int flag, 1 for present and 0 for absent, so the reader knows whether a value follows it.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class TransferOrderModel(val AppAmt: Double, val AppUnit: Double?, val Clid: String?, val Exch: String?,
                              val FolNo: String?, val TranMo: String?, val TransType: String?, var orderType: String?,
                              val schemeID: String?, val switchInSchemeID:String, val frequency: String?,
                              val instalment:Int?,val startDate: Long?,val CLOSEACCH:String?,val channel:String, val source:String) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. switchInSchemeID, channel and
     * source are forced non-null with !!, so a parcel holding null in any of those slots throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(AppAmt)
        // For example, AppUnit 2.5 writes 1 and then 2.5, while null writes only 0, and the
        // constructor then reads no double.
        if(AppUnit!=null) {
            parcel.writeInt(1)
            parcel.writeDouble(AppUnit)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(Clid)
        parcel.writeString(Exch)
        parcel.writeString(FolNo)
        parcel.writeString(TranMo)
        parcel.writeString(TransType)
        parcel.writeString(orderType)
        parcel.writeString(schemeID)
        parcel.writeString(switchInSchemeID)
        parcel.writeString(frequency)
        // instalment and startDate use the same flag scheme, with the flag written first.
        if(instalment!=null) {
            parcel.writeInt(1)
            parcel.writeInt(instalment)
        }else{
            parcel.writeInt(0)
        }
        if(startDate!=null) {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(CLOSEACCH)
        parcel.writeString(channel)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransferOrderModel> {
        override fun createFromParcel(parcel: Parcel): TransferOrderModel {
            return TransferOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<TransferOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}
