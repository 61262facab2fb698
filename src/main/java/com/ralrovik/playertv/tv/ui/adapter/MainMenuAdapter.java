/*
 * Channel menu for a focus-driven TV list. A click passes the item's position and Channel to a
 * MenuSwitchListener, and binding a checked channel pulls focus to it. A focus listener tracks the
 * last focused item in lastPosition and lastView. When focus leaves the menu from that item, the
 * item is marked selected, so the current channel stays highlighted.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMainMenuBinding;
import com.ralrovik.playertv.tv.entry.index.Channel;

public class MainMenuAdapter extends BaseRecyclerViewAdapter<Channel, ItemMainMenuBinding> {
    MenuSwitchListener listener;

    public void setListener(MenuSwitchListener listener) {
        this.listener = listener;
    }

    public MainMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Position of the item that last gained focus or was bound as checked; -1 until then.
     */
    int lastPosition = -1;
    /**
     * View of that item. It is unselected when another item gains focus.
     */
    View lastView;
    boolean lastHasFocus = true;

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        Channel entry = mList.get(position);
        databinding.tvName.setText(entry.getChannelName());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickItem(position, entry);
                }
            }
        });

        // A checked channel takes focus during binding and becomes the remembered item, so focus
        // starts on it.
        if (entry.isCheck()){
            holder.getItemView().requestFocus();
            lastPosition = position;
            lastView = holder.getItemView();
        }
        holder.getItemView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain, the view remembered before is unselected first, then this one
                // replaces it.
                if (hasFocus) {
                    lastPosition = position;
                    if (lastView != null) {
                        lastView.setSelected(false);
                    }
                    lastView = holder.getItemView();
                } else {
                    // On focus loss, only the remembered item is marked selected. For example,
                    // moving from item 2 to item 3 selects 2 on loss, then the gain on 3 unselects
                    // it. If focus leaves the menu entirely, 2 stays selected.
                    if (lastPosition == position) {
                        if (lastView != null)
                            lastView.setSelected(true);

                    }
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getLayoutId(int dataType) {
        return R.layout.item_main_menu;
    }

    public interface MenuSwitchListener {
        void clickItem(int currentPosition, Channel channel);
    }
}
