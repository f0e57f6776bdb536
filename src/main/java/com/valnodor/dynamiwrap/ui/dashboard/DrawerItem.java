package com.valnodor.dynamiwrap.ui.dashboard;

import com.valnodor.dynamiwrap.AppConstants.MenuAction;

/**
 * One row of the navigation drawer (or a group of the smart search): icon, title, whether it opens
 * a sub-list, and the menu action it runs.
 */
public class DrawerItem {

    public final int iconRes;
    public final String title;
    public final boolean isExpandable;
    public final boolean hasChildren;
    public final MenuAction action;
    public String imageUrl;

    public DrawerItem(int iconRes, String title, boolean isExpandable, MenuAction action) {
        this.iconRes = iconRes;
        this.title = title;
        this.isExpandable = isExpandable;
        this.hasChildren = isExpandable;
        this.action = action;
    }
}
