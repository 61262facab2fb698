/*
 * ViewModel for a video detail screen. getViewData builds the two list adapters and asks the model
 * for video info, and each response comes back through onChangedData, keyed by request. The INFO
 * response stores videoInfo and runs initData, which fills the binding, starts the
 * background-gradient thread and then requests the episode list. Because of that order, videoInfo
 * is already set when the VIDEOS response arrives and marks the watched episode. The chasing and
 * collect toggles send requests and update the flags and labels only when the answers arrive,
 * while picking an episode updates the selection and watch log and opens the player.
 */
package com.ralrovik.playertv.tv.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityVideoInfoBinding;
import com.ralrovik.playertv.tv.entry.ChasingAddBody;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.WatchLog;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.VideoInfoModel;
import com.ralrovik.playertv.tv.ui.activity.PlayerActivity;
import com.ralrovik.playertv.tv.ui.adapter.NumberOfEpisodesAdapter;
import com.ralrovik.playertv.tv.ui.adapter.VideoPerformerAdapter;
import com.ralrovik.uitis.LoadImageUtil;
import com.ralrovik.uitis.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频信息
 */
public class VideoInfoVM extends BaseViewModel<VideoInfoModel, ActivityVideoInfoBinding> implements NumberOfEpisodesAdapter.NumberOfEpisodesTabListener {
    NumberOfEpisodesAdapter episodesAdapter;
    VideoPerformerAdapter videoPerformerAdapter;
    /**
     * Shared state that almost every method dereferences. It is set from the extra object before
     * the request goes out and replaced when the INFO response arrives.
     */
    VideoInfo videoInfo;
    /**
     * Replaced on each VIDEOS response. The check flags on its items are the episode selection
     * that the adapter shows.
     */
    List<VideoDetail> episodeNumList = new ArrayList<>();
    /**
     * 观看视频位置
     */
    int watchVideoPosition = 0;

    public VideoInfoVM(@NonNull Application application, @NonNull LifecycleOwner lifecycleOwner, @NonNull ModelContext mc) {
        super(application, lifecycleOwner, mc);
    }

    @Override
    protected VideoInfoModel createModel(@NonNull Application application) {
        return new VideoInfoModel(application, this);
    }

    @Override
    public void onChangedData(String modelKey, Object data) {
        // Every key is handled as a BaseResponseModel, so each model callback must pass that type.
        BaseResponseModel bData = (BaseResponseModel) data;
        if (model.VIDEOS.equals(modelKey)) {
            episodeNumList = GsonParse.parseArrayJsonWithGson(bData.getData(), VideoDetail.class);
            if (videoInfo.getWatchLog() != null) {
                // If the logged episode id is not in the list, getWatchVideoPosition falls back to
                // 0. If there is no log and videoList is empty, the previous position is kept.
                watchVideoPosition = getWatchVideoPosition(videoInfo.getWatchLog().getVideo_list_id());
            } else if (videoInfo.getVideoList().size() > 0) {
                watchVideoPosition = 0;
            }
            // The list is marked and handed to the adapter only when video_type is 1 and the index
            // is in range. Otherwise the episode list stays empty on screen.
            if (videoInfo.getVideo_type() == 1 && watchVideoPosition < episodeNumList.size()) {
                episodeNumList.get(watchVideoPosition).setCheck(true);
                episodesAdapter.setDataList(episodeNumList);
            }
        } else if (model.INFO.equals(modelKey)) {
            videoInfo = GsonParse.parseJsonWithGson(bData.getData(), VideoInfo.class);
            initData();
        } else if (model.CHASING_ADD.equals(modelKey)) {
            // Flags change only after the server answers, so the label and the next toggle
            // decision follow the confirmed state.
            videoInfo.setChasingvideo(1);
            dataBinding.tvChasingTag.setText("取消在追");
        } else if (model.CHASING_DEL.equals(modelKey)) {
            videoInfo.setChasingvideo(0);
            dataBinding.tvChasingTag.setText("添加在追");
        } else if (model.COLLECT.equals(modelKey)) {
            videoInfo.setLikecollect(1);
            dataBinding.tvCollectTag.setText("取消收藏");
        } else if (model.COLLECT_DEL.equals(modelKey)) {
            videoInfo.setLikecollect(0);
            dataBinding.tvCollectTag.setText("收藏");
        }
    }

    @Override
    protected void getViewData() {
        initView();
        // A passed object takes precedence over a passed string. With neither, no request is made
        // and the screen stays empty.
        if (getExtraModel() != null) {
            if (getExtraModel().obj != null) {
                videoInfo = (VideoInfo) getExtraModel().obj;
                model.getVideoInfo("" + videoInfo.getId());
            } else if (!StringUtil.isEmpty(getExtraModel().str)) {
                model.getVideoInfo(getExtraModel().str);
            }
        }
    }

    private void initView() {
        episodesAdapter = new NumberOfEpisodesAdapter(context());
        episodesAdapter.setNumberOfEpisodesTabListener(this::tabNE);
        dataBinding.dramaRecycler.setAdapter(episodesAdapter);
        videoPerformerAdapter = new VideoPerformerAdapter(context());
        dataBinding.performerRecycler.setAdapter(videoPerformerAdapter);
    }

    private void initData() {
        setLayoutBgBitmap();
        LoadImageUtil.getInstance().load(context(), videoInfo.getVideo_image(), dataBinding.ivCover, R.color.transparent_half);
        dataBinding.setInfo(videoInfo);
        // For example, 123456 views on a VIP title gives "12.35w • VIP • ", and a non-VIP title
        // ends in " • ".
        dataBinding.tvTag.setText(getHotNum() + " • " + (videoInfo.getIs_vip() == 1 ? "VIP • " : ""));
        dataBinding.tvChasingTag.setText(videoInfo.getChasingvideo() == 1 ? "取消在追" : "添加在追");
        dataBinding.tvCollectTag.setText(videoInfo.getLikecollect() == 1 ? "取消收藏" : "收藏");
        if (videoInfo.getVideo_type() == 1) {
            dataBinding.tvDrama.setVisibility(View.VISIBLE);
            dataBinding.tvDrama.setText("剧集与更新");
        }
        videoPerformerAdapter.setDataList(videoInfo.getTask());
        // The answer arrives in onChangedData under the VIDEOS key.
        model.getVideos(videoInfo.getId(), 1, 0, 0);
    }

    /**
     * Linear search by id. A missing id and an empty list both return 0, the same as a match at
     * the first index.
     */
    private int getWatchVideoPosition(int id) {
        int position = 0;
        for (int i = 0; i < episodeNumList.size(); i++) {
            if (episodeNumList.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    private String getHotNum() {
        int num = videoInfo.getWatch_num();
        String hot = "" + num;
        // The count is rounded up to two decimals in units of ten thousand. For example, 123456
        // becomes ceil(1234.56)=1235, /100 gives "12.35w", and 10000 gives "1.0w". Likewise
        // 250000000 becomes ceil(250.0)/100, giving "2.5亿".
        if (num >= 10000 && num < 100000000) {
            hot = Math.ceil(num / 100.0) / 100 + "w";
        } else if (num >= 100000000) {
            hot = Math.ceil(num / 1000000.0) / 100 + "亿";
        }
        return hot;
    }

    public void showVideo() {
        ExtraModel extraModel = new ExtraModel();
        // The whole videoInfo goes to the player, including the watch log and check flags that
        // tabNE sets.
        extraModel.obj = videoInfo;
        startActivity(PlayerActivity.class, extraModel);
        doleft();
    }

    public void chasingVideo() {
        // The request is chosen from the current flag. The flag itself flips only in
        // onChangedData.
        if (videoInfo.getChasingvideo() == 1) {
            model.delChasing(videoInfo.getId());
        } else {
            List<ChasingAddBody> chasing = new ArrayList<>();
            chasing.add(new ChasingAddBody(videoInfo.getId()));
            model.addChasing(chasing);
        }
    }

    public void collectVideo() {
        if (videoInfo.getLikecollect() == 1) {
            model.boxCancelCollect(videoInfo.getId());
        } else {
            model.likeCollect(videoInfo.getId(), 0, 0, "");
        }
    }

    @Override
    public void tabNE(VideoDetail videoDetail, int position) {
        // The list is redrawn only when the selection moves, but the code below always runs and
        // the player always opens.
        if (watchVideoPosition != position) {
            watchVideoPosition = position;
            for (VideoDetail vd : episodeNumList) {
                if (vd.getId() == videoDetail.getId()) {
                    vd.setCheck(true);
                } else {
                    vd.setCheck(false);
                }
            }
            episodesAdapter.setDataList(episodeNumList);
        }
        // The selection is mirrored onto videoInfo's own list when that list is long enough, so
        // the object handed to the player carries the same check.
        if (videoInfo.getVideoList().size() > position) {
            for (VideoDetail vd : videoInfo.getVideoList()) {
                vd.setCheck(false);
            }
            videoInfo.getVideoList().get(position).setCheck(true);
        }
        // A new log starts at time 0. Switching episodes resets the time to 0, and choosing the
        // logged episode again keeps its saved time. This needs position to be a valid index into
        // episodeNumList.
        if (videoInfo.getWatchLog() == null) {
            WatchLog watchLog = new WatchLog();
            watchLog.setVideo_list_id(episodeNumList.get(position).getId());
            watchLog.setWatch_time(0);
            videoInfo.setWatchLog(watchLog);
        } else if (episodeNumList.get(position).getId() != videoInfo.getWatchLog().getVideo_list_id()) {
            videoInfo.getWatchLog().setVideo_list_id(episodeNumList.get(position).getId());
            videoInfo.getWatchLog().setWatch_time(0);
        }
        showVideo();
    }

    /**
     * Gradient bitmaps by key. A new map is made on every setLayoutBgBitmap call.
     */
    HashMap<Integer, Bitmap> mBgBitmaps;

    /**
     * 设置背景图
     */
    private void setLayoutBgBitmap() {
        mBgBitmaps = new HashMap<>();
        // Glide's submit().get() blocks until the image loads, so it must run off the main thread.
        Thread thread = new Thread() {
            public void run() {
                try { //download 50, 50 use Glide
                    // A 50x50 copy is enough for palette sampling and keeps the decode cheap.
                    Bitmap bitmap = Glide.with(context()).asBitmap().load(videoInfo.getVideo_image()).submit(50, 50).get();
                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            if (palette == null) return;
                            // 0 is the missing-swatch default, so the choice falls through dark
                            // vibrant, then dark muted, then light muted. A missing end swatch
                            // yields a transparent middle stop.
                            if (palette.getDarkVibrantColor(0x00000000) != 0x00000000) {
                                createLinearGradientBitmap(0, palette.getDarkVibrantColor(0x00000000), palette.getVibrantColor(0x00000000));
                            } else if (palette.getDarkMutedColor(0x00000000) != 0x00000000) {
                                createLinearGradientBitmap(0, palette.getDarkMutedColor(0x00000000), palette.getMutedColor(0x00000000));
                            } else {
                                createLinearGradientBitmap(0, palette.getLightMutedColor(0x00000000), palette.getLightVibrantColor(0x00000000));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * 生成背景图片
     */
    private void createLinearGradientBitmap(int key, @ColorInt int startColor, @ColorInt int endColor) {
        try {
            // With null positions the three colors are spread evenly: start at the top, end at
            // mid-height, white at the bottom.
            int[] colors = new int[]{startColor, endColor, 0xffffffff};//Top to bottom: start color, end color
            // The size comes from the view's current layout. If the view has no size yet,
            // createBitmap throws, the catch swallows it and no background is set.
            bgBitmap = Bitmap.createBitmap(dataBinding.view.getWidth(), dataBinding.view.getHeight(), Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas();
            mPaint = new Paint();
            mCanvas.setBitmap(bgBitmap);
            // Clears the new bitmap to transparent before the gradient is painted over it.
            mCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
            //Top to bottom gradient
            LinearGradient gradient = new LinearGradient(0, 0, 0, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            RectF rect = new RectF(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rect, mPaint);
            mBgBitmaps.put(key, bgBitmap);
            // Only key 0 is applied to the view, and the one caller always passes 0.
            if (key == 0) {
                dataBinding.view.setBackground(new BitmapDrawable(context().getResources(), bgBitmap));
            }
            // The map and the drawable keep the bitmap, so the scratch field can be cleared.
            bgBitmap = null;
        } catch (Exception ee) {
        }
    }

    /**
     * Scratch objects used only by createLinearGradientBitmap, created again on each call.
     */
    Bitmap bgBitmap = null;
    Canvas mCanvas = null;
    Paint mPaint = null;
}
