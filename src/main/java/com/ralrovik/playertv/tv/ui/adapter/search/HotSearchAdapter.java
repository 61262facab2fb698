/*
 * Shows the hot search list, binding each HotSearch entry to the item layout. A marker image next
 * to each item is chosen from fixed position ranges. A click passes the entry's search name, not
 * the whole entry, to an optional listener.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemHotSearchBinding;
import com.ralrovik.playertv.tv.entry.HotSearch;

/**
 * 热门搜索适配器
 */
public class HotSearchAdapter extends BaseRecyclerViewAdapter<HotSearch, ItemHotSearchBinding> {
    HotSearchListener listener;
    public HotSearchAdapter(Context context) {
        super(context);
    }

    public void setListener(HotSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        HotSearch entry = mList.get(position);
        databinding.setEntry(entry);

        //根据位置更换左边的颜色
        if (position < 6) {//小于6显示一种颜色
            databinding.ivPoint.setImageResource(R.drawable.bg_circular_red);
        }

        // For example, position 7 gets circular_yellow, while positions 0 to 5 get
        // bg_circular_red.
        if (position >= 6 && position < 12) {//大于等于6小于12显示另外一种颜色
            databinding.ivPoint.setImageResource(R.drawable.circular_yellow);
        }

        // From position 12 onward, all items share circular_gray.
        if (position >= 12) {//大于等于12显示另外一种颜色
            databinding.ivPoint.setImageResource(R.drawable.circular_gray);
        }
        // The search name is read when the item is clicked, from the entry captured at bind time.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(entry.getSearch_name());
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_hot_search;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever items shift.
        return position;
    }


    public interface HotSearchListener {
        void onItemClick(String keyword);
    }
}
