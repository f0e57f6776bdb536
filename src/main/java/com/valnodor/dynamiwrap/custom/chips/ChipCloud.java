package com.valnodor.dynamiwrap.custom.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text chips of which one at a time is selected: tapping a chip selects it (and deselects the
 * one selected before), tapping the selected chip deselects it. The {@link ChipListener} is told of both.
 */
public class ChipCloud extends LinearLayout {

    private ChipListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChips(String[] labels) {
        removeAllViews();
        selectedIndex = -1;
        addChips(labels);
    }

    public void addChips(String[] labels) {
        for (String label : labels) {
            addChip(label);
        }
    }

    public void addChip(String label) {
        final int index = getChildCount();
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setOnClickListener(v -> chipClicked(index));
        addView(chip);
    }

    private void chipClicked(int index) {
        int previous = selectedIndex;
        if (previous >= 0) {
            getChildAt(previous).setSelected(false);
            selectedIndex = -1;
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        if (previous != index) {
            getChildAt(index).setSelected(true);
            selectedIndex = index;
            if (chipListener != null) {
                chipListener.chipSelected(index);
            }
        }
    }

    public ChipListener getChipListener() {
        return chipListener;
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }
}
