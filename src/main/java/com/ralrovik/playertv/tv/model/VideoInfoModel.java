/*
 * Backs the video detail screen with six requests: a detail lookup, related videos, adding and
 * removing a followed series, and adding and cancelling a favourite. Every method follows one
 * pattern, passing its constant first and then its parameters to the APIInterface singleton. A
 * callback of the same shape sends the parsed BaseResponseModel to onSuccess and a CException to
 * onSysError, so all six report through the inherited BaseModel path.
 */
package com.ralrovik.playertv.tv.model;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.entry.ChasingAddBody;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

import java.util.List;

/**
 * 视频详情
 *
 */
public class VideoInfoModel extends BaseModel {

    /**
     * INFO and VIDEOS repeat PlayerModel's strings. The other four constants pair with addChasing,
     * delChasing, likeCollect and boxCancelCollect.
     */
    public final String INFO = "getVideoInfo";
    public final String VIDEOS = "getVideos";
    public final String CHASING_ADD = "addChasing";
    public final String CHASING_DEL = "delChasing";
    public final String COLLECT = "likeCollect";
    public final String COLLECT_DEL = "boxCancelCollect";

    public VideoInfoModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }

    /**
     * 相关推荐
     *
     * @param page       页码
     * @param pagesize   每页条数
     * @param channel_id 类型id
     * @param videoid    当前视频id
     */
    public void getVideos(int page, int pagesize, int channel_id, int videoid) {
        // Positions three and four carry channel_id and videoid here, whereas
        // PlayerModel.getVideos sends type and channel_id through the same API method.
        // APIInterface.getVideos receives them by position, so swapping these parameters changes
        // what it is given.
        APIInterface.getInstall().getVideos(VIDEOS, page, pagesize, channel_id, videoid, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 添加追剧
     *
     * @param list
     */
    public void addChasing(List<ChasingAddBody> list) {
        // The whole list goes out in one request, so several ChasingAddBody entries can be added
        // at once. An empty or null list is passed on without any check.
        APIInterface.getInstall().addChasing(CHASING_ADD, list, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 删除追剧
     *
     * @param video_id 追剧视频id
     */
    public void delChasing(int video_id) {
        // Removal goes through the API method boxDelChasing, whose name differs from this method's
        // name and its constant.
        APIInterface.getInstall().boxDelChasing(CHASING_DEL, video_id, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 添加收藏
     *
     * @param video_id   视频id
     * @param episode    总集数
     * @param channel_id 频道id
     * @param name       视频名称
     */
    public void likeCollect(int video_id, int episode, int channel_id, String name) {
        // A fixed 1 is sent between episode and channel_id, and callers cannot supply any other
        // value for that position.
        APIInterface.getInstall().likeCollect(COLLECT, video_id, episode, 1, channel_id, name, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 取消收藏
     *
     * @param id 收藏id
     */
    public void boxCancelCollect(int id) {
        // This takes the favourite's own id rather than the video id that likeCollect sends, so
        // the caller must keep the id of the favourite record itself.
        APIInterface.getInstall().boxCancelCollect(COLLECT_DEL, id, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
