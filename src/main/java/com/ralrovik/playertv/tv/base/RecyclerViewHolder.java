package com.ralrovik.playertv.tv.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one item's binding; the item view is the binding's root.
 */
public class RecyclerViewHolder<VD extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final VD databinding;

    public RecyclerViewHolder(VD databinding) {
        super(databinding.getRoot());
        this.databinding = databinding;
    }

    public VD getDatabindg() {
        return databinding;
    }

    public View getItemView() {
        return itemView;
    }
}
