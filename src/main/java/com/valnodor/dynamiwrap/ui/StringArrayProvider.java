/*
 * getArray just delegates to getItems, so overriding getItems changes both.
 */
package com.valnodor.dynamiwrap.ui;

public class StringArrayProvider {

    public String[] getItems() {
        throw null;
    }

    public String[] getArray() {
        return getItems();
    }
}
