/*
 * Wraps one int index, given to the constructor and read through getIndex.
 */
package com.valnodor.dynamiwrap.ui;

public class IndexHolder {
    int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
