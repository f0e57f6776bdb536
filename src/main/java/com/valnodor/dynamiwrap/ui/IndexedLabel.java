/*
 * Pairs an int index with a String label, both set by the constructor and exposed through getters.
 */
package com.valnodor.dynamiwrap.ui;

public class IndexedLabel {
    int index;
    String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
