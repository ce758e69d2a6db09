/*
 * Row holder whose getView searches the row's view tree on every call with no caching; an id not
 * in the row gives null.
 */
package com.dalvitor.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
