/*
 * Holds order dates, each as both a Long and a string, together with a status and a message.
 */
package com.valnodor.dynamiwrap.datamodel.remote

data class OrderDatesModel(
    val data: List<Data>,
    val msg: String,
    val status: Boolean
) {
    data class Data(
        val date: Long,
        val dateString: String
    )
}
