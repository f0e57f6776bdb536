/*
 * Common shape of responses that carry a nullable server message.
 */
package com.valnodor.dynamiwrap.datamodel.remote

interface BaseResponseModel {

   val msg: String?
}
