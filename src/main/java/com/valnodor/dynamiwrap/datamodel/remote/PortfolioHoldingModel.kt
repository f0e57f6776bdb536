/*
 * Carries a portfolio-holdings response, whose result list is mapped from the JSON key "result"
 * through a Gson annotation, and makes it Parcelable so it can be passed between Android
 * components. The outer model writes the list length, then a presence flag for each entry followed
 * by that entry's own fields, and finally Status as an int. Each Result flattens its fields in
 * declaration order. Nullable numbers get a flag before them, strings are written directly, and
 * netposition is a bare double. The secondary constructors read everything back in the same order,
 * because a Parcel stores no field names.
 */
package com.valnodor.dynamiwrap.datamodel.remote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The result list may hold null entries, and Status is a non-null Boolean. Status has no
 * SerializedName annotation, so Gson matches it by its field name as written.
 */
data class PortfolioHoldingModel(
    @field:SerializedName("result") val result: List<Result?>, val Status: Boolean
) : Parcelable {
    // Each list entry is prefixed with a presence flag (1 = present, 0 = null).
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { if (parcel.readInt() != 0) Result.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt() != 0
    ) {
    }

    /**
     * Mirrors the Parcel constructor step for step. For example, a list [r, null] with Status true
     * is written as 2, then 1 followed by r's fields, then 0, then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size comes first so the reader's List(size) knows how many entries to rebuild. An
        // empty list writes only 0 followed by the status int.
        parcel.writeInt(result.size)
        for (item in result) {
            if (item != null) {
                parcel.writeInt(1)
                // The entry writes its fields inline rather than through writeParcelable, so no
                // class name is stored. That is why the reader calls
                // Result.CREATOR.createFromParcel directly after seeing the flag 1.
                item.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // The Boolean is stored as an int because the reader turns it back with readInt() != 0.
        parcel.writeInt(if (Status) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PortfolioHoldingModel> {
            override fun createFromParcel(parcel: Parcel): PortfolioHoldingModel {
                return PortfolioHoldingModel(parcel)
            }

            // Gives the framework a correctly typed array of the requested size, with every slot
            // null.
            override fun newArray(size: Int): Array<PortfolioHoldingModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One holding row. Every field except netposition is nullable. Parcelling handles the two
     * kinds differently: a nullable number costs an extra flag int, while netposition is written
     * with no flag.
     */
    data class Result(
        val AverageBuyPrice: Double?,
        val BuyAmount: Double?,
        val BuyAmount1: Double?,
        val CompName: String?,
        val Exchange: String?,
        val LongTerm: Int?,
        val SchemeName: String?,
        val SegmentId: Int?,
        val SellAmount: Double?,
        val ShortTerm: Double?,
        val ah: Int?,
        val changeper: Double?,
        val changeval: Double?,
        val code: String?,
        val currinv: Double?,
        val dailygainloss: Double?,
        val dioncode: String?,
        val entry: Double?,
        val entryper: Double?,
        val exchange1: String?,
        val exit: Double?,
        val exitper: Double?,
        val expirydate: String?,
        val holdingId: Int?,
        val lotsize: Int?,
        val ltp: Double?,
        val nToken: Int?,
        val netposition: Double,
        val networth: Double?,
        val prevclose: Double?,
        val purchasecost: Double?,
        val realized: Double?,
        val realizedper: Double?,
        val symbol: String?,
        val tag: String?,
        val totalcontracts: Int?,
        val totalpremium: Double?,
        val totalsellvalue: Double?,
        val unrealized: Double?,
        val unrealizedper: Double?,
        val updtime: String?
    ) : Parcelable {
        // Nullable numbers are prefixed with a presence flag (1 = present, 0 = null).
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readString()
        ) {
        }

        /**
         * Writes fields in the exact order of the constructor parameters. A null number writes a
         * single 0. A present one writes 1 and then the value, so AverageBuyPrice 12.5 becomes 1,
         * 12.5. Moving or dropping any line shifts every later read and corrupts the rest of the
         * entry.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (AverageBuyPrice != null) { parcel.writeInt(1); parcel.writeDouble(AverageBuyPrice) } else parcel.writeInt(0)
            if (BuyAmount != null) { parcel.writeInt(1); parcel.writeDouble(BuyAmount) } else parcel.writeInt(0)
            if (BuyAmount1 != null) { parcel.writeInt(1); parcel.writeDouble(BuyAmount1) } else parcel.writeInt(0)
            // Strings need no presence flag, because writeString records null itself and
            // readString returns it.
            parcel.writeString(CompName)
            parcel.writeString(Exchange)
            // Int fields use writeInt after their flag, and the reader matches each one with
            // readInt rather than readDouble. Swapping the two kinds would misalign the stream.
            if (LongTerm != null) { parcel.writeInt(1); parcel.writeInt(LongTerm) } else parcel.writeInt(0)
            parcel.writeString(SchemeName)
            if (SegmentId != null) { parcel.writeInt(1); parcel.writeInt(SegmentId) } else parcel.writeInt(0)
            if (SellAmount != null) { parcel.writeInt(1); parcel.writeDouble(SellAmount) } else parcel.writeInt(0)
            if (ShortTerm != null) { parcel.writeInt(1); parcel.writeDouble(ShortTerm) } else parcel.writeInt(0)
            if (ah != null) { parcel.writeInt(1); parcel.writeInt(ah) } else parcel.writeInt(0)
            if (changeper != null) { parcel.writeInt(1); parcel.writeDouble(changeper) } else parcel.writeInt(0)
            if (changeval != null) { parcel.writeInt(1); parcel.writeDouble(changeval) } else parcel.writeInt(0)
            parcel.writeString(code)
            if (currinv != null) { parcel.writeInt(1); parcel.writeDouble(currinv) } else parcel.writeInt(0)
            if (dailygainloss != null) { parcel.writeInt(1); parcel.writeDouble(dailygainloss) } else parcel.writeInt(0)
            parcel.writeString(dioncode)
            if (entry != null) { parcel.writeInt(1); parcel.writeDouble(entry) } else parcel.writeInt(0)
            if (entryper != null) { parcel.writeInt(1); parcel.writeDouble(entryper) } else parcel.writeInt(0)
            parcel.writeString(exchange1)
            if (exit != null) { parcel.writeInt(1); parcel.writeDouble(exit) } else parcel.writeInt(0)
            if (exitper != null) { parcel.writeInt(1); parcel.writeDouble(exitper) } else parcel.writeInt(0)
            parcel.writeString(expirydate)
            if (holdingId != null) { parcel.writeInt(1); parcel.writeInt(holdingId) } else parcel.writeInt(0)
            if (lotsize != null) { parcel.writeInt(1); parcel.writeInt(lotsize) } else parcel.writeInt(0)
            if (ltp != null) { parcel.writeInt(1); parcel.writeDouble(ltp) } else parcel.writeInt(0)
            if (nToken != null) { parcel.writeInt(1); parcel.writeInt(nToken) } else parcel.writeInt(0)
            // netposition is non-null, so it is written bare. The reader's matching position calls
            // readDouble with no flag check before it.
            parcel.writeDouble(netposition)
            if (networth != null) { parcel.writeInt(1); parcel.writeDouble(networth) } else parcel.writeInt(0)
            if (prevclose != null) { parcel.writeInt(1); parcel.writeDouble(prevclose) } else parcel.writeInt(0)
            if (purchasecost != null) { parcel.writeInt(1); parcel.writeDouble(purchasecost) } else parcel.writeInt(0)
            if (realized != null) { parcel.writeInt(1); parcel.writeDouble(realized) } else parcel.writeInt(0)
            if (realizedper != null) { parcel.writeInt(1); parcel.writeDouble(realizedper) } else parcel.writeInt(0)
            parcel.writeString(symbol)
            parcel.writeString(tag)
            if (totalcontracts != null) { parcel.writeInt(1); parcel.writeInt(totalcontracts) } else parcel.writeInt(0)
            if (totalpremium != null) { parcel.writeInt(1); parcel.writeDouble(totalpremium) } else parcel.writeInt(0)
            if (totalsellvalue != null) { parcel.writeInt(1); parcel.writeDouble(totalsellvalue) } else parcel.writeInt(0)
            if (unrealized != null) { parcel.writeInt(1); parcel.writeDouble(unrealized) } else parcel.writeInt(0)
            if (unrealizedper != null) { parcel.writeInt(1); parcel.writeDouble(unrealizedper) } else parcel.writeInt(0)
            // This is the last field, and it pairs with the final readString in the constructor. A
            // new field needs matching inserts at the same position in both places.
            parcel.writeString(updtime)
        }

        /**
         * Returns 0 because the entry contains no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * The outer model's constructor calls this CREATOR directly, so it must stay reachable
             * as a static field.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                // Delegates to the secondary constructor, which consumes exactly the ints, doubles
                // and strings that writeToParcel produced. That leaves the parcel positioned at
                // the next list entry's flag, or at the outer Status int.
                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }

                // Returns a null-filled array of the requested size, for the framework's
                // typed-array reads.
                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
