package com.valnodor.dynamiwrap.constants

/** SIP registration states as the SIP book sends them (`sipStatus`). */
enum class SipStatus(val value: String) { ACTIVE("ACTIVE"), Cancelled("Cancelled") }
