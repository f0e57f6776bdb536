package com.valnodor.dynamiwrap.ui.smartpf

/** One row of the NPS list: a title, its details and an icon path under the settings icon URL. */
data class SmartPfItem(val title: String, val desc: String, val icon: String?)
