/*
 * Issues the player screen's requests through the APIInterface singleton: video details, a paged
 * video list and a watch-history record. Each method passes its constant as the first argument,
 * followed by its own parameters in order. The parsed BaseResponseModel goes to onSuccess and a
 * CException to onSysError, both inherited from BaseModel.
 */
package com.ralrovik.playertv.tv.model;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 播放器
 *
 */
public class PlayerModel extends BaseModel {
    /**
     * INFO and VIDEOS hold the same strings as VideoInfoModel.INFO and VideoInfoModel.VIDEOS, so
     * both models send matching first arguments for these requests.
     */
    public final String VIDEOS = "getVideos";
    public final String INFO = "getVideoInfo";
    public final String WATCH = "watch";

    public PlayerModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }


    /**
     * 详情
     *
     * @param vid 视频id
     */
    public void getVideoInfo(String vid) {
        APIInterface.getInstall().getVideoInfo(INFO, vid, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });
    }

    /**
     * 视频列表
     *
     * @param page
     * @param pageSize
     * @param type 2追剧 3韩剧  4电影   5综艺
     * @param channel_id 分类id
     */
    public void getVideos(int page, int pageSize, int type,int channel_id) {
        // Arguments go out as page, pageSize, type, channel_id. VideoInfoModel.getVideos calls the
        // same API method but puts channel_id and videoid in the last two positions instead.
        APIInterface.getInstall().getVideos(VIDEOS, page, pageSize, type,channel_id, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });
    }


    /**
     * 记录播放记录
     *
     * @param videoid    视频id
     * @param parameter   集数
     */
    public void watch(int videoid, int parameter) {
        // Only the video id and episode number are sent, and the outcome returns through the
        // listener like any other request.
        APIInterface.getInstall().watch(WATCH, videoid, parameter, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });

    }

}
