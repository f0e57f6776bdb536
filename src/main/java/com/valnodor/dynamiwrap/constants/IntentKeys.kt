/*
 * Holds the bundle key "data"; @JvmStatic lets Java call IntentKeys.getDataKey().
 */
package com.valnodor.dynamiwrap.constants

object IntentKeys {
    @JvmStatic val dataKey = "data"
}
