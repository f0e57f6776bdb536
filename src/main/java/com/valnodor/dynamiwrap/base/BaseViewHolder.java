package com.valnodor.dynamiwrap.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for ViewHolder
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView becomes the holder's root; RecyclerView.ViewHolder rejects a null view.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Method which will be called while binding views to UI
     * @param position - item position
     */
    public abstract void bind(int position);
}
