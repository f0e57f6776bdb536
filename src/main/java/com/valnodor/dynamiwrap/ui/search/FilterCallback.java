package com.valnodor.dynamiwrap.ui.search;

/** A smart-search choice was picked: its group title, the choice, and the group's position. */
public interface FilterCallback {

    void onFilterChanged(String group, String value, int groupPosition);
}
