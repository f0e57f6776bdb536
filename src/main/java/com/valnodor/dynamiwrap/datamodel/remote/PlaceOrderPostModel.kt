/*
 * Holds the fields of a fund order and lets it pass between Android components as a Parcelable.
 * The parcel constructor reads values in exactly the order writeToParcel writes them, so the two
 * must change together. Nullable numbers travel as an int flag (0 for null, otherwise 1 followed
 * by the value), while strings go straight through writeString. The secondary constructor passes
 * regnId as mandateId and goal_code as mandateType, takes source from AppConstants and sets
 * switchInSchemeID to an empty string.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

/**
 * orderType is the only var, so it is the only field that can change after construction.
 */
data class PlaceOrderPostModel(val AppAmt: Double, val AppUnit: Double?, val Clid: String?,
                          val Exch: String?, val FolNo: String?, val TranMo: String?,
                          val TransType: String?, var orderType: String?,
                          val schemeID: String?, val frequency: String?,
                          val instalment: Int?, val mandateId: String?,
                          val mandateType: String?, val startDate: Long?,
                          val CLOSEACCH: String?, val channel: String,
                          val source: String, val switchInSchemeID: String) : Parcelable {

    /**
     * The last three strings are read with !!, so a parcel that holds null for channel, source or
     * switchInSchemeID throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    // the redeem/SWP screen's names for the same order (isAll "Y" closes the folio); logged user and inward no. are always ""
    constructor(AppAmt: Double, AppUnit: Double?, Clid: String?, Exch: String?, FolNo: String?, TranMo: String?,
                TransType: String?, orderType: String?, schemeID: String?, swpFrequency: String?, installments: Int?,
                goal_code: String?, regnId: String?, startDate: Long?, isAll: String?, loggedUserId: String?,
                loggedMobileNo: String?, inwardNo: String?, channel: String = com.valnodor.dynamiwrap.AppConstants.channelCode) : this(AppAmt, AppUnit, Clid, Exch, FolNo, TranMo, TransType,
        orderType, schemeID, swpFrequency, installments, regnId, goal_code, startDate, isAll,
        channel, com.valnodor.dynamiwrap.AppConstants.sourceCode, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(AppAmt)
        // For example, an AppUnit of 12.5 is written as the int 1 and then 12.5, and null is
        // written as the int 0 alone, which is the pattern the reading constructor checks for.
        if (AppUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(AppUnit)
        }
        parcel.writeString(Clid)
        parcel.writeString(Exch)
        parcel.writeString(FolNo)
        parcel.writeString(TranMo)
        parcel.writeString(TransType)
        parcel.writeString(orderType)
        parcel.writeString(schemeID)
        parcel.writeString(frequency)

        if (instalment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instalment)
        }

        parcel.writeString(mandateId)
        parcel.writeString(mandateType)

        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }

        parcel.writeString(CLOSEACCH)
        parcel.writeString(channel)
        parcel.writeString(source)
        parcel.writeString(switchInSchemeID)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, which is why the
     * companion has this name.
     */
    companion object CREATOR : Parcelable.Creator<PlaceOrderPostModel> {
        override fun createFromParcel(parcel: Parcel): PlaceOrderPostModel {
            return PlaceOrderPostModel(parcel)
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<PlaceOrderPostModel?> {
            return arrayOfNulls(size)
        }
    }

}
