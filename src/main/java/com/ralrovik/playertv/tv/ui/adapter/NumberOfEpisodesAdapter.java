/*
 * Binds each VideoDetail in the base adapter's list to one episode button. The button shows the
 * episode's 1-based number, a selected state taken from isCheck, and a tag when is_vip equals 1.
 * Clicks and focus changes are not handled here but passed to two optional listeners set through
 * the setters; while a listener is null, that event is dropped.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemNumberOfEpisodesBinding;
import com.ralrovik.playertv.tv.entry.VideoDetail;

public class NumberOfEpisodesAdapter extends BaseRecyclerViewAdapter<VideoDetail, ItemNumberOfEpisodesBinding> {

    /**
     * Read inside the click callback at click time, so a listener set after the rows are bound
     * still receives clicks.
     */
    NumberOfEpisodesTabListener numberOfEpisodesTabListener;
    NumberOfEpisodesItemFocusChangeListener numberOfEpisodesItemFocusChangeListener;

    public NumberOfEpisodesAdapter(Context context) {
        super(context);
    }

    public void setNumberOfEpisodesTabListener(NumberOfEpisodesTabListener numberOfEpisodesTabListener) {
        this.numberOfEpisodesTabListener = numberOfEpisodesTabListener;
    }

    public void setNumberOfEpisodesItemFocusChangeListener(NumberOfEpisodesItemFocusChangeListener numberOfEpisodesItemFocusChangeListener) {
        this.numberOfEpisodesItemFocusChangeListener = numberOfEpisodesItemFocusChangeListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_number_of_episodes;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, final int position) {
        final VideoDetail videoDetail = mList.get(position);
        // The highlight follows the data, so it changes only when the item is bound again after
        // isCheck changes.
        databinding.tvNum.setSelected(videoDetail.isCheck());
        // The label comes from the list position plus one, not from a field of VideoDetail;
        // position 0 shows "1".
        databinding.tvNum.setText((position + 1) + "");
        // Only the value 1 counts as VIP; GONE rather than INVISIBLE removes the tag's space for
        // other episodes.
        databinding.tvTag.setVisibility(videoDetail.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        databinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (numberOfEpisodesTabListener != null) {
                    // Receives the bound VideoDetail and its 0-based position, not the number
                    // shown on the button.
                    numberOfEpisodesTabListener.tabNE(videoDetail, position);
                }
            }
        });

        databinding.item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (numberOfEpisodesItemFocusChangeListener != null) {
                    numberOfEpisodesItemFocusChangeListener.onEpisodesItemFocusChange(view, b);
                }
            }
        });
    }

    /**
     * Implemented by the caller to react to an episode being clicked.
     */
    public interface NumberOfEpisodesTabListener {
        void tabNE(VideoDetail videoDetail, int position);
    }


    public interface NumberOfEpisodesItemFocusChangeListener {
        void onEpisodesItemFocusChange(View view, boolean b);
    }
}
