package com.valnodor.dynamiwrap.custom.chips;

/**
 * Told by {@link ChipCloud} about its chips. Callers override either the chipSelected/chipDeselected
 * pair or the onChipAdded/onChipSelected pair; a selection reaches both names.
 */
public interface ChipListener {

    default void chipSelected(int index) {
        onChipSelected(index);
    }

    default void chipDeselected(int index) {
    }

    default void onChipAdded(int index) {
    }

    default void onChipSelected(int index) {
    }
}
