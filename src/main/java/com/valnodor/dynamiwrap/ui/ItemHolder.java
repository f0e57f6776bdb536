/*
 * Keeps the FilterModel reference it is given, without copying it, and getItem returns that same
 * object.
 */
package com.valnodor.dynamiwrap.ui;

import com.valnodor.dynamiwrap.model.FilterModel;

public class ItemHolder {
    private FilterModel item;

    public ItemHolder(FilterModel item) {
        this.item = item;
    }

    public FilterModel getItem() {
        return item;
    }
}
