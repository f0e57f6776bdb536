/*
 * Holds a scheme-detail response, made of a status flag and an optional record of scheme
 * attributes, and lets it pass between Android components as a Parcelable. Gson's @SerializedName
 * maps JSON keys that begin with a digit onto property names. Each class writes its fields to a
 * Parcel in one fixed order and reads them back, in that same order, through a secondary
 * constructor, so the writer and the reader must change together. Nested objects and lists are
 * written inside the parent's stream. Nullable non-string values get a 1/0 int marker ahead of the
 * value.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper. `data` is null when there is no record. `status` has no null state, so it is
 * parceled as a bare 1/0 int.
 */
data class SchemeDetailModel(
        val `data`: Data?,
        val status: Boolean
) :Parcelable{
    /**
     * Reads in the same order writeToParcel writes: the presence int for data, then the whole Data
     * block only if that int was non-zero, then the status int. Reading status first would treat
     * the first Data bytes as the status flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Data.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0)

    /**
     * For example, data present with status true writes 1, then the Data fields, then 1. Data null
     * with status false writes just 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        val data = data
        // Copying the property into a local lets the null check narrow it to a non-null Data for
        // the call below.
        if (data != null) {
            parcel.writeInt(1)
            // Passes flags 0 to the nested write rather than the caller's flags. Data's
            // writeToParcel does not read its flags argument.
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The Boolean is stored as an int because it is read back with readInt() != 0, so any
        // non-zero value decodes as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor. The same is true for every nested class
     * below.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when unparceling.
     * createFromParcel only delegates to the Parcel constructor, so all format logic lives there.
     */
    companion object CREATOR : Parcelable.Creator<SchemeDetailModel> {
        override fun createFromParcel(parcel: Parcel): SchemeDetailModel {
            return SchemeDetailModel(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<SchemeDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Flat record of one scheme's attributes. The non-null properties are ISIN1Code, _id, amcCode,
     * amcSchemeCode, optionCode, optionName, schemeName, tranMo, the two SEBI names, SIZE, YTDER,
     * portFolio, y3RMAX and y3RMIN; all others are nullable. Some names here repeat inside Others
     * and Purhcase, but those nested copies are parceled separately from these fields. y3RMAX and
     * y3RMIN take the JSON keys "3YRMAX" and "3YRMIN".
     */
    data class Data(
            val SC_NAME: String?,
            val BSE_Token_No: String?,
            val DividsendDeclareDate: String?,
            val EXITREMARKS: String?,
            val EXITLOAD: Double?,
            val ISIN1Code: String,
            val LUT: String?,
            val UnitFaceValue: Double?,
            val _id: String,
            val addInAmount: Double?,
            val addInvestMult: Double?,
            val amcCode: String,
            val amcName: String?,
            val amcSchemeCode: String,
            val bseschemeUniueNo: String?,
            val cutOffTimePur: String?,
            val fromDate: String?,
            val holdingMode: String?,
            val isActive: Boolean?,
            val isNFO: Boolean?,
            val lockInPeriod: String?,
            val maxPurAmount: Long?,
            val minPurAmount: Double?,
            val nfoDate: String?,
            val non_transaction_day: String?,
            val nriFlag: Boolean?,
            val optionCode: String,
            val optionName: String,
            val others: Others?,
            val planCode: String?,
            val planName: String?,
            val purMultiples: Double?,
            val purchase: String?,
            val purhcase: Purhcase?,
            val redeem: Redeem?,
            val rtaCode: String?,
            val rtaSchemeCode: String?,
            val schemeCat: String?,
            val schemeND: String?,
            val schemeName: String,
            val schemeType: String?,
            val schemeTypeCode: String?,
            val sip: List<Sip?>?,
            val swp: List<Swp?>?,
            val sipcutOffTimePur: String?,
            val switch: Switch?,
            val swpOptionsCapital: String?,
            val swpOptionsFixed: String?,
            val swpcutOffTimePur: String?,
            val toDate: String?,
            val tranMo: String,
            val transfer: Boolean?,
            val Sector: List<sector?>?,
            val `return`: Return?,
            val SchemeManager: List<String?>?,
            val RISKOMETER: Int?,
            val MININVT: Int?,
            val INC_INVEST: Int?,
            val SEBI_CATG_NAME: String,
            val SEBISUB_CATG_NAME: String,
            val SIZE: Double,
            val YTDER: Double,
            val portFolio: List<PortFolio>,
            @SerializedName("3YRMAX")
            val y3RMAX: Double,
            @SerializedName("3YRMIN")
            val y3RMIN: Double
    ): Parcelable{
        // Kotlin evaluates arguments left to right, so each read takes the next value written by
        // writeToParcel and fills the parameter at the same position. The sequence mirrors the
        // writes one for one. Non-null strings use readString()!!, so a parcel holding null at one
        // of those positions throws NullPointerException here. Each nullable Double, Long, Int or
        // Boolean costs two reads: the marker, then the value only when the marker is non-zero.
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) Others.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) Purhcase.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Redeem.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) List(parcel.readInt()) {
                    // Reads one Sip element: its own marker, then the Sip block if present.
                    // List(n) runs this block n times in index order. For example, markers 1 and 0
                    // in a two-element list give [Sip, null].
                    if (parcel.readInt() != 0) Sip.CREATOR.createFromParcel(parcel) else null
                } else null,
                if (parcel.readInt() != 0) List(parcel.readInt()) {
                    // Uses the same per-element layout as the sip list above, decoded with
                    // Swp.CREATOR.
                    if (parcel.readInt() != 0) Swp.CREATOR.createFromParcel(parcel) else null
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) Switch.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) List(parcel.readInt()) {
                    // Elements are decoded with the nested class named sector and use the same
                    // marker-per-element layout.
                    if (parcel.readInt() != 0) sector.CREATOR.createFromParcel(parcel) else null
                } else null,
                if (parcel.readInt() != 0) Return.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                List(parcel.readInt()) {
                    // portFolio has neither a list-level marker nor per-element markers. The count
                    // read just above is followed directly by that many PortFolio blocks, which
                    // matches the non-null list type.
                    PortFolio.CREATOR.createFromParcel(parcel)
                },
                parcel.readDouble(),
                parcel.readDouble())

        // Each nullable branch writes either a marker plus a value or a single 0 marker, so the
        // stream length depends on which fields are null. For example, EXITLOAD = 1.5 writes int 1
        // then double 1.5. EXITLOAD = null writes only int 0, and the next string follows at once.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // nullable values are preceded by a presence flag
            parcel.writeString(SC_NAME)
            // Strings need no marker because writeString records null itself and readString
            // returns it.
            parcel.writeString(BSE_Token_No)
            parcel.writeString(DividsendDeclareDate)
            parcel.writeString(EXITREMARKS)
            if (EXITLOAD != null) { parcel.writeInt(1); parcel.writeDouble(EXITLOAD) } else parcel.writeInt(0)
            // ISIN1Code is non-null but is written like the nullable strings. The difference shows
            // only on read, where the constructor asserts non-null.
            parcel.writeString(ISIN1Code)
            parcel.writeString(LUT)
            if (UnitFaceValue != null) { parcel.writeInt(1); parcel.writeDouble(UnitFaceValue) } else parcel.writeInt(0)
            parcel.writeString(_id)
            if (addInAmount != null) { parcel.writeInt(1); parcel.writeDouble(addInAmount) } else parcel.writeInt(0)
            if (addInvestMult != null) { parcel.writeInt(1); parcel.writeDouble(addInvestMult) } else parcel.writeInt(0)
            parcel.writeString(amcCode)
            parcel.writeString(amcName)
            parcel.writeString(amcSchemeCode)
            parcel.writeString(bseschemeUniueNo)
            parcel.writeString(cutOffTimePur)
            parcel.writeString(fromDate)
            parcel.writeString(holdingMode)
            // A nullable Boolean takes two ints: marker 1, then 1 or 0 for the value; null writes
            // a single 0. So isActive = false writes 1, 0, and isNFO = null writes 0.
            if (isActive != null) { parcel.writeInt(1); parcel.writeInt(if (isActive) 1 else 0) } else parcel.writeInt(0)
            if (isNFO != null) { parcel.writeInt(1); parcel.writeInt(if (isNFO) 1 else 0) } else parcel.writeInt(0)
            parcel.writeString(lockInPeriod)
            // maxPurAmount is a Long and is read back with readLong. The marker is an int for
            // every nullable primitive, whatever the width of the value.
            if (maxPurAmount != null) { parcel.writeInt(1); parcel.writeLong(maxPurAmount) } else parcel.writeInt(0)
            if (minPurAmount != null) { parcel.writeInt(1); parcel.writeDouble(minPurAmount) } else parcel.writeInt(0)
            parcel.writeString(nfoDate)
            parcel.writeString(non_transaction_day)
            if (nriFlag != null) { parcel.writeInt(1); parcel.writeInt(if (nriFlag) 1 else 0) } else parcel.writeInt(0)
            parcel.writeString(optionCode)
            parcel.writeString(optionName)
            // Nested objects write their own fields right here in this stream.
            // Others.writeToParcel must match the Others constructor, or every field after it is
            // misread.
            if (others != null) { parcel.writeInt(1); others.writeToParcel(parcel, 0) } else parcel.writeInt(0)
            parcel.writeString(planCode)
            parcel.writeString(planName)
            if (purMultiples != null) { parcel.writeInt(1); parcel.writeDouble(purMultiples) } else parcel.writeInt(0)
            parcel.writeString(purchase)
            // purhcase comes before redeem both here and in the constructor. Swapping them on only
            // one side would decode Redeem bytes as Purhcase.
            if (purhcase != null) { parcel.writeInt(1); purhcase.writeToParcel(parcel, 0) } else parcel.writeInt(0)
            if (redeem != null) { parcel.writeInt(1); redeem.writeToParcel(parcel, 0) } else parcel.writeInt(0)
            parcel.writeString(rtaCode)
            parcel.writeString(rtaSchemeCode)
            parcel.writeString(schemeCat)
            parcel.writeString(schemeND)
            parcel.writeString(schemeName)
            parcel.writeString(schemeType)
            parcel.writeString(schemeTypeCode)
            // Lists of nullable items use three layers: a list marker, the size, then a marker for
            // each item. sip = [a, null] writes 1, 2, 1, a's fields, 0. An empty list writes 1, 0,
            // and a null list writes only 0.
            if (sip != null) {
                parcel.writeInt(1)
                parcel.writeInt(sip.size)
                for (item in sip) {
                    if (item != null) { parcel.writeInt(1); item.writeToParcel(parcel, 0) } else parcel.writeInt(0)
                }
            } else {
                parcel.writeInt(0)
            }
            if (swp != null) {
                parcel.writeInt(1)
                parcel.writeInt(swp.size)
                for (item in swp) {
                    if (item != null) { parcel.writeInt(1); item.writeToParcel(parcel, 0) } else parcel.writeInt(0)
                }
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(sipcutOffTimePur)
            // Switch sits between sipcutOffTimePur and swpOptionsCapital, the same position it has
            // in the constructor.
            if (switch != null) { parcel.writeInt(1); switch.writeToParcel(parcel, 0) } else parcel.writeInt(0)
            parcel.writeString(swpOptionsCapital)
            parcel.writeString(swpOptionsFixed)
            parcel.writeString(swpcutOffTimePur)
            parcel.writeString(toDate)
            parcel.writeString(tranMo)
            if (transfer != null) { parcel.writeInt(1); parcel.writeInt(if (transfer) 1 else 0) } else parcel.writeInt(0)
            // The property Sector (capital S) holds elements of the nested class sector (lower
            // case).
            if (Sector != null) {
                parcel.writeInt(1)
                parcel.writeInt(Sector.size)
                for (item in Sector) {
                    if (item != null) { parcel.writeInt(1); item.writeToParcel(parcel, 0) } else parcel.writeInt(0)
                }
            } else {
                parcel.writeInt(0)
            }
            // Backticks are needed because return is a Kotlin keyword. When present, the Return
            // block is always six doubles.
            if (`return` != null) { parcel.writeInt(1); `return`.writeToParcel(parcel, 0) } else parcel.writeInt(0)
            // writeStringList encodes a null list itself, and createStringArrayList returns null
            // for it, so no separate marker is written. Null items inside the list survive the
            // round trip.
            parcel.writeStringList(SchemeManager)
            // Int? values follow the same pattern. For example, RISKOMETER = 3 writes 1, 3.
            if (RISKOMETER != null) { parcel.writeInt(1); parcel.writeInt(RISKOMETER) } else parcel.writeInt(0)
            if (MININVT != null) { parcel.writeInt(1); parcel.writeInt(MININVT) } else parcel.writeInt(0)
            if (INC_INVEST != null) { parcel.writeInt(1); parcel.writeInt(INC_INVEST) } else parcel.writeInt(0)
            // Every field from here to the end is non-null, so none of them carry markers.
            parcel.writeString(SEBI_CATG_NAME)
            parcel.writeString(SEBISUB_CATG_NAME)
            parcel.writeDouble(SIZE)
            parcel.writeDouble(YTDER)
            // Only the size comes before the items. An empty portFolio writes a single 0 and reads
            // back as an empty list.
            parcel.writeInt(portFolio.size)
            for (folio in portFolio) {
                folio.writeToParcel(parcel, 0)
            }
            // The two 3-year values end the stream. A new field added after them must also be read
            // last in the constructor.
            parcel.writeDouble(y3RMAX)
            parcel.writeDouble(y3RMIN)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Parcel calls this when it reads a Data by type. SchemeDetailModel's constructor also
        // calls Data.CREATOR directly after it sees a non-zero marker.
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        // Four optional strings. Because writeString carries nulls, this block is always exactly
        // four string entries.
        data class Others(
                val holdingMode: String?,
                val lockInPeriod: String?,
                val non_transaction_day: String?,
                val rtaSchemeCode: String?
        ): Parcelable{
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            /**
             * The write order holdingMode, lockInPeriod, non_transaction_day, rtaSchemeCode is
             * also the constructor's read order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(holdingMode)
                parcel.writeString(lockInPeriod)
                parcel.writeString(non_transaction_day)
                parcel.writeString(rtaSchemeCode)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Others> {
                override fun createFromParcel(parcel: Parcel): Others {
                    return Others(parcel)
                }

                override fun newArray(size: Int): Array<Others?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Purchase limits as a nested object; the class is spelled Purhcase and Data's property is
        // purhcase. cutOffTimePur is the only string. The other five fields are nullable numbers,
        // each preceded by a marker.
        data class Purhcase(
                val addInAmount: Double?,
                val addInvestMult: Double?,
                val cutOffTimePur: String?,
                val maxPurAmount: Long?,
                val minPurAmount: Double?,
                val purMultiples: Double?
        ): Parcelable{
            /**
             * Reads two doubles, the string, the Long, then two more doubles. maxPurAmount is the
             * only value read with readLong.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (addInAmount != null) { parcel.writeInt(1); parcel.writeDouble(addInAmount) } else parcel.writeInt(0)
                if (addInvestMult != null) { parcel.writeInt(1); parcel.writeDouble(addInvestMult) } else parcel.writeInt(0)
                parcel.writeString(cutOffTimePur)
                if (maxPurAmount != null) { parcel.writeInt(1); parcel.writeLong(maxPurAmount) } else parcel.writeInt(0)
                if (minPurAmount != null) { parcel.writeInt(1); parcel.writeDouble(minPurAmount) } else parcel.writeInt(0)
                if (purMultiples != null) { parcel.writeInt(1); parcel.writeDouble(purMultiples) } else parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Purhcase> {
                override fun createFromParcel(parcel: Parcel): Purhcase {
                    return Purhcase(parcel)
                }

                override fun newArray(size: Int): Array<Purhcase?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Redemption limits: a cut-off time string, eight optional doubles and an optional Int for
        // settlement days, all written in declaration order.
        data class Redeem(
                val cutOffTimeRed: String?,
                val maxRedeemAmount: Double?,
                val maxRedeemUnits: Double?,
                val minBalAmount: Double?,
                val minBalUnits: Double?,
                val minRedeemAmount: Double?,
                val minRedeemUnits: Double?,
                val multAmountRedeem: Double?,
                val multUnitsRedeem: Double?,
                val settlementDays: Int?
        ):Parcelable{
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null)

            /**
             * With every number null, this writes the string followed by nine 0 markers. With
             * every number present, it writes nine 1 markers, each followed by its value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cutOffTimeRed)
                if (maxRedeemAmount != null) { parcel.writeInt(1); parcel.writeDouble(maxRedeemAmount) } else parcel.writeInt(0)
                if (maxRedeemUnits != null) { parcel.writeInt(1); parcel.writeDouble(maxRedeemUnits) } else parcel.writeInt(0)
                if (minBalAmount != null) { parcel.writeInt(1); parcel.writeDouble(minBalAmount) } else parcel.writeInt(0)
                if (minBalUnits != null) { parcel.writeInt(1); parcel.writeDouble(minBalUnits) } else parcel.writeInt(0)
                if (minRedeemAmount != null) { parcel.writeInt(1); parcel.writeDouble(minRedeemAmount) } else parcel.writeInt(0)
                if (minRedeemUnits != null) { parcel.writeInt(1); parcel.writeDouble(minRedeemUnits) } else parcel.writeInt(0)
                if (multAmountRedeem != null) { parcel.writeInt(1); parcel.writeDouble(multAmountRedeem) } else parcel.writeInt(0)
                if (multUnitsRedeem != null) { parcel.writeInt(1); parcel.writeDouble(multUnitsRedeem) } else parcel.writeInt(0)
                if (settlementDays != null) { parcel.writeInt(1); parcel.writeInt(settlementDays) } else parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Redeem> {
                override fun createFromParcel(parcel: Parcel): Redeem {
                    return Redeem(parcel)
                }

                override fun newArray(size: Int): Array<Redeem?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // SIP rules for one entry of Data.sip. Sipdates is a nullable list of nullable strings and
        // uses the Android string-list encoding, so it needs no marker.
        data class Sip(
                val Sipdates: List<String?>?,
                val SipmaxAmount: Double?,
                val SipmaxInst: Int?,
                val SipminAmount: Double?,
                val SipminInst: Int?,
                val Sipmultiplier: Int?,
                val sipFrequency: String?
        ): Parcelable{
            /**
             * Reads the date list, then the five optional numbers in order (max amount, max
             * instalments, min amount, min instalments, multiplier), then the frequency.
             * SipmaxInst, SipminInst and Sipmultiplier are Ints and the amounts are Doubles. Each
             * read must use the same width as the matching write.
             */
            constructor(parcel: Parcel) : this(
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(Sipdates)
                if (SipmaxAmount != null) { parcel.writeInt(1); parcel.writeDouble(SipmaxAmount) } else parcel.writeInt(0)
                if (SipmaxInst != null) { parcel.writeInt(1); parcel.writeInt(SipmaxInst) } else parcel.writeInt(0)
                if (SipminAmount != null) { parcel.writeInt(1); parcel.writeDouble(SipminAmount) } else parcel.writeInt(0)
                if (SipminInst != null) { parcel.writeInt(1); parcel.writeInt(SipminInst) } else parcel.writeInt(0)
                if (Sipmultiplier != null) { parcel.writeInt(1); parcel.writeInt(Sipmultiplier) } else parcel.writeInt(0)
                parcel.writeString(sipFrequency)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Sip> {
                override fun createFromParcel(parcel: Parcel): Sip {
                    return Sip(parcel)
                }

                override fun newArray(size: Int): Array<Sip?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // SWP rules for one entry of Data.swp. The layout follows Sip but has four optional
        // numbers: SwpminAmount and SwpminUnit are Doubles, and the instalment counts are Ints.
        data class Swp(
                val Swpdates: List<String?>?,
                val SwpmaxInst: Int?,
                val SwpminAmount: Double?,
                val SwpminInst: Int?,
                val SwpminUnit: Double?,
                val swpFrequency: String?
        ):Parcelable{
            /**
             * Reads the date list, then max instalments (Int), min amount (Double), min
             * instalments (Int) and min unit (Double), then the frequency, matching writeToParcel
             * below.
             */
            constructor(parcel: Parcel) : this(
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(Swpdates)
                if (SwpmaxInst != null) { parcel.writeInt(1); parcel.writeInt(SwpmaxInst) } else parcel.writeInt(0)
                if (SwpminAmount != null) { parcel.writeInt(1); parcel.writeDouble(SwpminAmount) } else parcel.writeInt(0)
                if (SwpminInst != null) { parcel.writeInt(1); parcel.writeInt(SwpminInst) } else parcel.writeInt(0)
                if (SwpminUnit != null) { parcel.writeInt(1); parcel.writeDouble(SwpminUnit) } else parcel.writeInt(0)
                parcel.writeString(swpFrequency)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Swp> {
                override fun createFromParcel(parcel: Parcel): Swp {
                    return Swp(parcel)
                }

                override fun newArray(size: Int): Array<Swp?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // switchInFlag and switchOutFlag are non-null Booleans, so each is a single 1/0 int with
        // no marker. Only switch_settlementDays is optional.
        data class Switch(
                val cutOffTime: String?,
                val switchInFlag: Boolean,
                val switchOutFlag: Boolean,
                val switch_settlementDays: Int?
        ): Parcelable{
            /**
             * Reads cutOffTime, the two flags, then the marker and the optional day count. For
             * example, flags true and false with no day count decode from 1, 0, 0 after the
             * string.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readInt() else null)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cutOffTime)
                parcel.writeInt(if (switchInFlag) 1 else 0)
                parcel.writeInt(if (switchOutFlag) 1 else 0)
                if (switch_settlementDays != null) { parcel.writeInt(1); parcel.writeInt(switch_settlementDays) } else parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Switch> {
                override fun createFromParcel(parcel: Parcel): Switch {
                    return Switch(parcel)
                }

                override fun newArray(size: Int): Array<Switch?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // One holding row: a company name, the percentage held as an optional Double, and a sector
        // label.
        data class sector(
                val CO_NAME: String?,
                val PERC_HOLD: Double?,
                val REPSECTOR: String?
        ):Parcelable{
            /**
             * Only PERC_HOLD carries a marker; the two strings around it are read directly.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(CO_NAME)
                if (PERC_HOLD != null) { parcel.writeInt(1); parcel.writeDouble(PERC_HOLD) } else parcel.writeInt(0)
                parcel.writeString(REPSECTOR)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<sector> {
                override fun createFromParcel(parcel: Parcel): sector {
                    return sector(parcel)
                }

                override fun newArray(size: Int): Array<sector?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Returns over six periods. @SerializedName maps the JSON keys "1M", "1Y", "3M", "3Y",
        // "5Y" and "6M" to m1, y1, m3, y3, y5 and m6. All six are non-null doubles, so the block
        // is always six values with no markers.
        data class Return(
                @SerializedName("1M")
                val m1: Double,
                @SerializedName("1Y")
                val y1: Double,
                @SerializedName("3M")
                val m3: Double,
                @SerializedName("3Y")
                val y3: Double,
                @SerializedName("5Y")
                val y5: Double,
                @SerializedName("6M")
                val m6: Double
        ):Parcelable{
            /**
             * Reads in declaration order m1, y1, m3, y3, y5, m6, which is not ascending period
             * order. writeToParcel uses the same sequence, so both must be kept in this order.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(m1)
                parcel.writeDouble(y1)
                parcel.writeDouble(m3)
                parcel.writeDouble(y3)
                parcel.writeDouble(y5)
                parcel.writeDouble(m6)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Return> {
                override fun createFromParcel(parcel: Parcel): Return {
                    return Return(parcel)
                }

                override fun newArray(size: Int): Array<Return?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // One allocation entry of Data.portFolio: a category string and an optional Float value.
        data class PortFolio(
                val MCAPCAT: String?,
                val allocationVal: Float?
        ):Parcelable{
            /**
             * allocationVal is read with readFloat to match writeFloat. Reading it with a method
             * of another width would misread every value after it.
             */
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(MCAPCAT)
                if (allocationVal != null) { parcel.writeInt(1); parcel.writeFloat(allocationVal) } else parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Data's constructor uses this for each portFolio item after reading the item count.
             */
            companion object CREATOR : Parcelable.Creator<PortFolio> {
                override fun createFromParcel(parcel: Parcel): PortFolio {
                    return PortFolio(parcel)
                }

                override fun newArray(size: Int): Array<PortFolio?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
