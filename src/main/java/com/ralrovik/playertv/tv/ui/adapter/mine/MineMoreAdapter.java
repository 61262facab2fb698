/*
 * Shows the "more features" menu on the personal page by binding each MenuEntry straight into the
 * item layout through data binding. A click on an item sends that entry to an optional
 * MoreItemListener.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMineMoreBinding;
import com.ralrovik.playertv.tv.entry.MenuEntry;

/**
 * 个人中心更多功能
 */
public class MineMoreAdapter extends BaseRecyclerViewAdapter<MenuEntry, ItemMineMoreBinding> {

    MoreItemListener listener;

    public MineMoreAdapter(Context context) {
        super(context);
    }

    public void setListener(MoreItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        MenuEntry menuEntry = mList.get(position);
        // The layout takes all of its content from the entry through its data variable, so nothing
        // is set on views here.
        databinding.setData(menuEntry);
        // The entry is captured when the item is bound, so a click always reports the entry that
        // is currently shown.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onMoreItemClick(menuEntry);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_more;
    }

    public interface MoreItemListener {
        void onMoreItemClick(MenuEntry menuEntry);
    }
}
