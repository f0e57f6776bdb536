/*
 * Draws a multiple-choice list of labelled values whose check marks come from a set the caller
 * owns. Each row asks the set whether its value is selected. A tap tells the listener the state
 * the row should switch to, then redraws. The check mark therefore changes only when the listener
 * has updated the set.
 */
package com.valnodor.dynamiwrap.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.Set;

/**
 * The AMC filter list: one check row per AMC, checked when it is in the selected set; a tap reports the
 * new state to the listener, which keeps the set.
 */
public final class AmcAdapter<T> extends BaseAdapter {

    public static final class Item<T> {
        public final T value;
        public final String label;

        public Item(T value, String label) {
            this.value = value;
            this.label = label;
        }
    }

    public interface OnItemCheckedListener {
        void onItemChecked(boolean isChecked, int position);
    }

    private final Context context;
    private final ArrayList<Item<T>> items;
    /**
     * Stored, not copied: changes the caller makes show on the next redraw, and clearSelection
     * empties the caller's set too.
     */
    private final Set<T> selected;
    private final OnItemCheckedListener listener;

    public AmcAdapter(Context context, ArrayList<Item<T>> items, Set<T> selected, OnItemCheckedListener listener) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    public final void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item<T> getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if the items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so convertView has to come from this same list
        // layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        Item<T> item = items.get(position);
        row.setText(item.label);
        row.setChecked(selected.contains(item.value));
        row.setOnClickListener(view -> {
            // The adapter never edits the set itself. For a value already selected it reports
            // false, and the row stays checked unless the listener removes the value before the
            // redraw below.
            listener.onItemChecked(!selected.contains(item.value), position);
            notifyDataSetChanged();
        });
        return row;
    }
}
