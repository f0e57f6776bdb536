package com.valnodor.dynamiwrap.data.local

import com.valnodor.dynamiwrap.data.manager.PreferenceKeys

/** Name of the preferences file the session (token, user id) is kept in. */
object AppPreferences {
    @JvmField val PREFS_NAME: String = PreferenceKeys.PREFS_NAME
}
