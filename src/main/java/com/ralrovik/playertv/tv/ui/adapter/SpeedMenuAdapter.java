/*
 * Shows MenuEntry names as a focusable menu and remembers one chosen row so that focus lands on it
 * whenever rows are bound. The binding, click and focus callbacks share lastPosition and lastView.
 * Binding either takes them from the first checked entry or restores focus to the remembered
 * position. A click records the clicked row before notifying the listener, and gaining focus
 * updates lastView.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMainMenuBinding;
import com.ralrovik.playertv.tv.entry.MenuEntry;
import com.ralrovik.uitis.LogUtils;

public class SpeedMenuAdapter extends BaseRecyclerViewAdapter<MenuEntry, ItemMainMenuBinding> {

    /**
     * Stays -1 until a checked entry is bound or a row is clicked; while negative, binding looks
     * at isCheck, and afterwards only at this position.
     */
    int lastPosition = -1;
    MenuSwitchListener listener;
    View lastView;

    public SpeedMenuAdapter(Context context) {
        super(context);
    }

    public void setListener(MenuSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_main_menu;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, final int position) {
        final MenuEntry entry = mList.get(position);
        databinding.tvName.setText(entry.getName());
        // Example: with the entry at index 2 checked, the first bind of row 2 sets lastPosition to
        // 2 and focuses it. After a click on row 0, rebinding row 0 focuses it and isCheck is
        // ignored.
        if (lastPosition < 0) {
            if (entry.isCheck()) {
                lastPosition = position;
                lastView = holder.getItemView();
                holder.getItemView().requestFocus();
            }
        } else {
            if (lastPosition == position) {
                lastView = holder.getItemView();
                holder.getItemView().requestFocus();
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is recorded only when a listener exists, so without one, clicks
                // leave the remembered row unchanged.
                if (listener != null) {
                    lastPosition = position;
                    lastView = holder.getItemView();
                    listener.clickItem(position, entry);
                }
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LogUtils.i("PlayerController", "---------------holder.itemView:" + hasFocus + ",lastPosition:" + lastPosition + ",position:" + position);
                // lastView follows whichever row last gained focus; when that same row loses
                // focus, clearFocus is called on it.
                if(hasFocus){
                    lastView = holder.getItemView();
                }else {
                    if(holder.itemView.equals(lastView)){
                        holder.getItemView().clearFocus();
                    }
                }
            }
        });
    }

    /**
     * Ids equal positions, so an item's id changes if entries are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface MenuSwitchListener {
        void clickItem(int position, MenuEntry entry);

    }
}
