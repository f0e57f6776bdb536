/*
 * Pairs a flag with a count; note the constructor takes enabled first. getPosition just returns
 * getCount. The public enabled can change, while count is fixed.
 */
package com.valnodor.dynamiwrap.ui;

public class ToggleCount {
    private int count;
    public boolean enabled;

    public ToggleCount(boolean enabled, int count) {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return getCount();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
