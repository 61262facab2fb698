/*
 * Binds VideoInfo items into cards that show a poster, name, description, score and either a VIP
 * badge or a text label. A tap on a card is forwarded to an optional VideoInfoClickListener.
 * showCount picks how the poster is scaled, and limit caps how many items the list reports. Both
 * can be given before binding, showCount also through the constructor.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryVideoBinding;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.uitis.LoadImageUtil;

public class CategoryVideoAdapter extends BaseRecyclerViewAdapter<VideoInfo, ItemIndexChannelCategoryVideoBinding> {
    /**
     * When exactly 1, posters are stretched with FIT_XY. Any other value, including the default 0,
     * centers them without scaling.
     */
    int showCount;
    /**
     * Most items to show. A value of 0 or below means no cap.
     */
    int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public CategoryVideoAdapter(Context context, int showCount) {
        this(context);
        this.showCount = showCount;
    }

    public CategoryVideoAdapter(Context context) {
        super(context);
    }

    VideoInfoClickListener videoInfoClickListener;

    public void setVideoInfoClickListener(VideoInfoClickListener videoInfoClickListener) {
        this.videoInfoClickListener = videoInfoClickListener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        // Binding is skipped when the list is empty or the position is past its end. In that case
        // the view keeps whatever it last showed.
        if (mList.size() <= 0) return;
        if (mList.size() <= position) return;
        VideoInfo videoInfo = mList.get(position);
        if (videoInfo == null) return;
        databinding.setInfo(videoInfo);
        // The scale type is set on every bind, because a recycled view may carry the setting from
        // an earlier bind.
        if (showCount == 1) {
            databinding.item.getPoster().setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            databinding.item.getPoster().setScaleType(ImageView.ScaleType.CENTER
            );
        }
        LoadImageUtil.getInstance().load(mContext, videoInfo.getVideo_image(), databinding.item.getPoster(), R.color.color_black_text);

        databinding.item.getTv_video_name().setText(videoInfo.getVideo_name());
        databinding.item.getTv_desc().setText(videoInfo.getVideo_desc());
        databinding.item.getTv_score().setText(videoInfo.getVideo_score());

//        视频标签描述（当为0时数据为vip状态，当非零时数据为文案内容）
        databinding.item.getTv_vip().setVisibility(View.GONE);
        // With the line above, both badges start hidden on each bind, so a recycled card cannot
        // keep a badge from the item it showed before.
        databinding.item.getTv_label().setVisibility(View.GONE);
        // A label of 0 shows the VIP badge only when is_vip is 1; a nonzero label shows the text
        // label and ignores is_vip. For example, label 0 with is_vip 0 leaves both hidden.
        if (videoInfo.getVideo_label() == 0) {
            if (videoInfo.getIs_vip() == 1) {
                databinding.item.getTv_vip().setVisibility(View.VISIBLE);
            }
        } else {
            databinding.item.getTv_label().setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind and captures this item, so a recycled card reports
        // the item it now shows. Without a listener set, taps do nothing.
        databinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfoClickListener != null) videoInfoClickListener.showVideoInfo(videoInfo);
            }
        });
    }

    @Override
    public int getLayoutId(int dataType) {
        return R.layout.item_index_channel_category_video;
    }

    @Override
    public int getItemCount() {
        // Trace: limit 4 with 10 items returns 4; limit 4 with 3 items returns 3; limit 0 returns
        // the full size.
        if (limit > 0) {
            if (mList.size() >= limit) {
                return limit;
            }
        }
        return mList.size();
    }

    public interface VideoInfoClickListener {
        void showVideoInfo(VideoInfo videoInfo);
    }
}
