/*
 * Holds a status flag, an optional message and MF flag, and a Result with two flags and a list of
 * allowed modes.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class NewSessionModel (

    val UTS           : String,
    val result        : Result,
    val msg           : String?,
    val MF            : Boolean?,
    val status        : Boolean

){

    data class Result (

        val mfd           : Boolean,
        val mfi           : Boolean,
        val modesAllowed  : List<String>

    ) }
