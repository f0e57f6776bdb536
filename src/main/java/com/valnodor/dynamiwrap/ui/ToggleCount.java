package com.valnodor.dynamiwrap.ui;

public class ToggleCount {
    private int count;
    boolean enabled;

    public ToggleCount(boolean enabled, int count) {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
