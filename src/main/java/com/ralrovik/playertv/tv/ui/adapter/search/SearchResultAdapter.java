/*
 * Binds each VideoInfo into a poster cell: image through LoadImageUtil, name, score and at most
 * one badge. A click on the cell hands the VideoInfo to the VideoInfoClickListener.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemSearchResultBinding;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.uitis.LoadImageUtil;

public class SearchResultAdapter extends BaseRecyclerViewAdapter<VideoInfo, ItemSearchResultBinding> {

    VideoInfoClickListener videoInfoClickListener;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    public void setVideoInfoClickListener(VideoInfoClickListener listener) {
        this.videoInfoClickListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_result;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {

        final VideoInfo videoInfo = mList.get(position);
        // A null entry returns before any view is set, so the cell keeps whatever a previous bind
        // put there.
        if (videoInfo == null) {
            return;
        }

        LoadImageUtil.getInstance().load(mContext, videoInfo.getVideo_image(), databinding.item.getPoster(), R.color.color_black_text);
        databinding.item.getTv_video_name().setText(videoInfo.getVideo_name());
        databinding.item.getTv_score().setText(videoInfo.getVideo_score());

        // A label of 0 shows the VIP badge only when is_vip is 1. Any other label shows the label
        // badge instead; a recycled cell first drops the badges it showed.
        databinding.item.getTv_vip().setVisibility(View.GONE);
        databinding.item.getTv_label().setVisibility(View.GONE);
        if (videoInfo.getVideo_label() == 0) {
            if (videoInfo.getIs_vip() == 1) {
                databinding.item.getTv_vip().setVisibility(View.VISIBLE);
            }
        } else {
            databinding.item.getTv_label().setVisibility(View.VISIBLE);
        }
        // The listener is checked at click time, so one set after binding still receives clicks.
        databinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInfoClickListener != null) {
                    videoInfoClickListener.showVideoInfo(videoInfo);
                }
            }
        });

    }


    public interface VideoInfoClickListener {
        void showVideoInfo(VideoInfo videoInfo);
    }
}
