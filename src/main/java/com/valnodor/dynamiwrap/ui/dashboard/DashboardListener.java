package com.valnodor.dynamiwrap.ui.dashboard;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.DashboardSection;

/**
 * The dashboard's sections a tab can switch to (the portfolio tab, or the fund scanner list).
 */
public interface DashboardListener {

    void navigateTo(AppConstants.DashboardSection type);

    default void openSection(DashboardSection section) {
        navigateTo(AppConstants.DashboardSection.valueOf(section.name()));
    }
}
