/*
 * Holds an amount-limit response: status, message and a Data object with four optional sections of
 * limits.
 */
package com.valnodor.dynamiwrap.datamodel.remote

/**
 * Every top-level field is nullable, so callers must null-check before reading limits.
 */
data class ValidateAmountModel (
    val data: Data?,
    val msg: String?,
    val status: Boolean?
) {
    data class Data(
        val purhcase: Purhcase?,
        val redeem: Redeem?,
        val sip: Sip?,
        val swp: Swp?
    ) {
        /**
         * Only SwpminInst and swpFrequency may be null here.
         */
        data class Swp(
            val SwpminAmount: Double,
            val SwpminUnit: Double,
            val SwpmaxInst: Int,
            val SwpminInst: Int?,
            val swpFrequency: String?

        )

        /**
         * All Redeem values are non-nullable, unlike every Purhcase field.
         */
        data class Redeem(
            val maxRedeemAmount: Double,
            val maxRedeemUnits: Double,
            val minRedeemAmount: Double,
            val minRedeemUnits: Double
        )

        data class Purhcase(
            val addInAmount: Double?,
            val addInvestMult: Double?,
            val maxPurAmount: Double?,
            val minPurAmount: Double?,
            val purMultiples: Double?
        )

        /**
         * Amounts here are non-nullable; instalment counts and sipFrequency may be null.
         */
        data class Sip(
            val SipminAmount: Double,
            val SipmaxAmount: Double,
            val SipminInst: Int?,
            val SipmaxInst: Int?,
            val sipFrequency: String?
        )
    }
}
