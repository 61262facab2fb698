/*
 * Lists ChannelCategory names as a focusable column. The checked category takes focus when it is
 * bound, and a click reports only its position to the listener. Focus callbacks move a selected
 * highlight between rows. When focus enters a row, the previously remembered row is unselected.
 * When the remembered row loses focus, it is set selected, so the current category stays marked
 * while focus is elsewhere.
 */
package com.ralrovik.playertv.tv.ui.adapter.index;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMainMenuBinding;
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;

public class ChildCategoryAdapter extends BaseRecyclerViewAdapter<ChannelCategory, ItemMainMenuBinding> {

    int lastPosition = -1;
    ChildCategorySwitchListener listener;
    View lastView;
    boolean lastHasFocus = true;

    public ChildCategoryAdapter(Context context) {
        super(context);
    }

    public void setListener(ChildCategorySwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_main_menu;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, final int position) {
        final ChannelCategory channelCategory = mList.get(position);
        databinding.tvName.setText(channelCategory.getCategory_name());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.clickItem(position);
                }
            }
        });
        // Focus is requested during binding, and lastPosition and lastView then point at this row;
        // it is marked selected only once it loses focus.
        if (channelCategory.isCheck()) {
            holder.getItemView().requestFocus();
            lastPosition = position;
            lastView = holder.getItemView();
        }
        holder.getItemView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Example: with rows 0 and 1 and focus moving to row 1, row 1 unselects lastView
                // (row 0) and becomes lastView with lastPosition 1. Row 0 losing focus sets a
                // selected state only while lastPosition is still 0.
                if (b) {
                    lastPosition = position;
                    if (lastView != null) {
                        lastView.setSelected(false);
                    }
                    lastView = holder.getItemView();
                } else {
                    if (lastPosition == position) {
                        if (lastView != null) {
                            lastView.setSelected(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Ids equal positions, so they shift when categories are inserted or removed ahead.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface ChildCategorySwitchListener {
        void clickItem(int position);

    }
}
