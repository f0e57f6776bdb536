package com.valnodor.dynamiwrap.ui.dashboard;

import com.valnodor.dynamiwrap.AppConstants.MenuAction;

/**
 * One row of the navigation drawer (or a group of the smart-search list): an icon, a title, whether it
 * opens sub items, and the action it starts (null for a group header).
 */
public final class DrawerItem {

    public final int icon;

    public final String title;

    public final boolean isExpandable;

    public final MenuAction action;

    public DrawerItem(int icon, String title, boolean isExpandable, MenuAction action) {
        this.icon = icon;
        this.title = title;
        this.isExpandable = isExpandable;
        this.action = action;
    }
}
