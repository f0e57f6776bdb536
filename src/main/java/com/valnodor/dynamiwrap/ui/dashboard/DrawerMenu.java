package com.valnodor.dynamiwrap.ui.dashboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The drawer's rows and, per expandable row, its sub-rows (drawer items in the dashboard, the
 * comma-separated values of a CMS property in the smart search).
 */
public class DrawerMenu {

    private ArrayList<DrawerItem> items = new ArrayList<>();
    private HashMap subItems = new HashMap();

    public void setItems(List<DrawerItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void setSubItems(HashMap subItems) {
        this.subItems = subItems;
    }

    public ArrayList<DrawerItem> getItems() {
        return items;
    }

    public HashMap getChildrenMap() {
        return subItems;
    }

    public List<DrawerItem> getHeaderList() {
        return items;
    }

    @SuppressWarnings("unchecked")
    public HashMap<DrawerItem, List<DrawerItem>> getSubMenuList() {
        return subItems;
    }
}
