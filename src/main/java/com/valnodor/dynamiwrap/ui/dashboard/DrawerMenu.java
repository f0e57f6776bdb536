package com.valnodor.dynamiwrap.ui.dashboard;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The drawer's rows and, for the expandable ones, their sub items (a list of {@link DrawerItem}, or the
 * choices of a smart-search group).
 */
public final class DrawerMenu {

    private ArrayList items = new ArrayList();

    private HashMap childrenMap = new HashMap();

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public HashMap getChildrenMap() {
        return childrenMap;
    }

    public void setSubItems(HashMap subItems) {
        this.childrenMap = subItems;
    }
}
