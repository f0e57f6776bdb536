package com.valnodor.dynamiwrap.custom.chips;

/**
 * Told when a chip of a {@link ChipCloud} is selected or deselected, by the chip's index.
 */
public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);
}
