/*
 * Holds a list of bank-account records with a status flag and a message, and lets the whole
 * response pass between Android components as a Parcelable. Writing stores the list size, then
 * each record's thirteen strings in declared order, then the status as an int, then the message.
 * The Parcel constructor reads back the same sequence, so the field order in the writers and in
 * the constructors must stay in step.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

data class ClientBankModel(
    val data: List<Data>,
    val status: Boolean,
    val msg: String
) : Parcelable {
    /**
     * Reads the count first and rebuilds each record through Data.CREATOR, so a count of 2 takes
     * two 13-string blocks before the status is read. The message is asserted non-null, so a null
     * string in that position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<Data>(count).apply {
                repeat(count) { add(Data.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, 0)
        }
        // The Boolean goes out as 1 or 0, which the readInt() != 0 check in the Parcel constructor
        // turns back into a Boolean.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        val prmEquityBnkAccNo: String?,
        val prmEquityBnkAccType: String?,
        val prmEquityBnkName: String?,
        val prmEquityBnkIFSCCode: String?,
        val prmEquityBnkMICRCode: String?,
        val clientCode: String?,
        val BnkAssetClass: String?,
        val amcCode: String?,
        val biller_mandate_allowed: String?,
        val ekyc_mandate_allowed: String?,
        val email_mandate_allowed: String?,
        val prmEquityBnkAssetClass: String?,
        val debit_card_mandate_allowed: String?
    )  : Parcelable {
        /**
         * Reads the thirteen nullable strings in the exact order writeToParcel writes them, and
         * changing the order on one side alone shifts every later field.
         */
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(prmEquityBnkAccNo)
            parcel.writeString(prmEquityBnkAccType)
            parcel.writeString(prmEquityBnkName)
            parcel.writeString(prmEquityBnkIFSCCode)
            parcel.writeString(prmEquityBnkMICRCode)
            parcel.writeString(clientCode)
            parcel.writeString(BnkAssetClass)
            parcel.writeString(amcCode)
            parcel.writeString(biller_mandate_allowed)
            parcel.writeString(ekyc_mandate_allowed)
            parcel.writeString(email_mandate_allowed)
            parcel.writeString(prmEquityBnkAssetClass)
            parcel.writeString(debit_card_mandate_allowed)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable machinery can find it. The outer constructor also calls
         * it directly for each list element.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientBankModel> {

        override fun createFromParcel(parcel: Parcel): ClientBankModel {
            return ClientBankModel(parcel)
        }

        override fun newArray(size: Int): Array<ClientBankModel?> {
            return arrayOfNulls(size)
        }

    }
}
