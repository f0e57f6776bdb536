package com.valnodor.dynamiwrap

/** Client identity the app sends with fund lists and watchlist requests. */
object AppConfig {
    val clientCode = AppConstants.cmotsSchemeFilter
    val intermediaryCode = AppConstants.cmotsPlanFilter
    val platform = AppConstants.PLATFORM_TYPE
    val appVersion = AppConstants.APP_VERSION
}
