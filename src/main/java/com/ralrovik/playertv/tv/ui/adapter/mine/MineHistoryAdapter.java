/*
 * Shows the viewing history as poster tiles, each with the video's image and name taken from the
 * MineHistory's video info. Clicks are passed to an optional listener along with the position of
 * the item. No more than five entries are shown, however long the list is.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMineHistoryBinding;
import com.ralrovik.playertv.tv.entry.MineHistory;
import com.ralrovik.uitis.LoadImageUtil;

public class MineHistoryAdapter extends BaseRecyclerViewAdapter<MineHistory, ItemMineHistoryBinding> {

    /**
     * May be null; clicks are then ignored.
     */
    MineHistoryItemListener listener;

    public MineHistoryAdapter(Context context) {
        super(context);
    }

    public void setListener(MineHistoryItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        MineHistory mineHistory = mList.get(position);
        // Loads the video's image into the item's poster view and passes the button_black drawable
        // resource to the loader.
        LoadImageUtil.getInstance().loadChatImage(mContext,
                mineHistory.getVideoInfo().getVideo_image(),
                databinding.item.getPoster(), R.drawable.button_black);
        databinding.item.setViewIntroduce(mineHistory.getVideoInfo().getVideo_name());
        // The listener is set again on every bind, so it always reports the item and position from
        // the latest bind.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.historyItemClick(mineHistory, position);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_history;
    }

    public interface MineHistoryItemListener {
        void historyItemClick(MineHistory mineHistory, int position);
    }


    @Override
    public int getItemCount() {
        //只显示前5个
        return mList.size() <= 5 ? mList.size() : 5;
    }
}
