package com.valnodor.dynamiwrap.ui.dashboard;

/**
 * The dashboard as its tabs see it: the drawer a tab's menu button opens (the activity's
 * {@code trackEvent} opens the drawer at a gravity and records where it was opened from).
 */
public interface DashboardHost {

    void trackEvent(int id, String from);

    default void openDrawer(int gravity, String from) {
        trackEvent(gravity, from);
    }

    default void setDrawerTitle(int gravity, String from) {
        trackEvent(gravity, from);
    }
}
