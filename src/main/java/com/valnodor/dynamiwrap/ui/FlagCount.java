/*
 * Holds a count and a flag, read through getters; the constructor always overwrites flagged's
 * false default.
 */
package com.valnodor.dynamiwrap.ui;

public class FlagCount {
    boolean flagged = false;

    int count;

    public FlagCount(int count, boolean flagged) {
        this.count = count;
        this.flagged = flagged;
    }

    public int getCount() {
        return count;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
