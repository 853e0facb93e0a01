/*
 * A RecyclerView adapter base that adds no behaviour of its own.
 */
package com.dordavel.channel.plugin.android.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public BaseAdapter() {
        super();
    }
}
