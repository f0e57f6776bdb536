/*
 * Chips are created from strings and appended as children, and each chip's index is its child
 * position when it was added. The checked-change callback passes that index to the current
 * listener.
 */
package com.valnodor.dynamiwrap.custom.chips;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Wrapping rows of checkable chips made from strings, one selected at a time; reports selection
 * changes by index to its {@link ChipListener}.
 */
public class ChipCloud extends ChipGroup {

    private ChipListener chipListener;

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single selection makes checking one chip uncheck the previous one, so the old chip
        // reports chipDeselected and the new one chipSelected.
        setSingleSelection(true);
    }

    public void addChips(String[] labels) {
        for (String label : labels) {
            // Taken before addView, so indexes continue past existing chips: with two chips
            // present, adding one more gives it index 2.
            int index = getChildCount();
            Chip chip = new Chip(getContext());
            chip.setText(label);
            chip.setCheckable(true);
            chip.setOnCheckedChangeListener((button, checked) -> {
                // The listener is read when the event fires, so one set later still gets selection
                // events, but onChipAdded reaches it only for chips added after it is set.
                if (chipListener == null) return;
                if (checked) chipListener.chipSelected(index);
                else chipListener.chipDeselected(index);
            });
            addView(chip);
            if (chipListener != null) chipListener.onChipAdded(index);
        }
    }

    public void setChips(String[] labels) {
        // Clearing first restarts indexes at 0.
        removeAllViews();
        addChips(labels);
    }

    public ChipListener getChipListener() {
        return chipListener;
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }
}
