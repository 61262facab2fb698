/*
 * Binds each VideoTask to a performer card showing the task name and a cover image loaded through
 * LoadImageUtil, with circular_gray as the placeholder resource.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemVideoPerformerBinding;
import com.ralrovik.playertv.tv.entry.VideoTask;
import com.ralrovik.uitis.LoadImageUtil;

public class VideoPerformerAdapter extends BaseRecyclerViewAdapter<VideoTask, ItemVideoPerformerBinding> {

    public VideoPerformerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_video_performer;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, final int position) {
        VideoTask videoTask = mList.get(position);
        // The left spacer is INVISIBLE only on the first item and the right spacer only on the
        // last; all others are GONE, so only the outer edges keep space. A single item keeps both.
        databinding.left.setVisibility(position == 0 ? View.INVISIBLE : View.GONE);
        databinding.right.setVisibility(position == (mList.size() - 1) ? View.INVISIBLE : View.GONE);
        LoadImageUtil.getInstance().load(mContext, videoTask.getTask_image(), databinding.ivCover, R.drawable.circular_gray);
        databinding.tvName.setText(videoTask.getTask_name());
    }
}
