/*
 * Loads a channel home page: the program list, banner, category list and paged video lists for
 * whole rows or child rows. Every method calls the APIInterface singleton with its constant first
 * and forwards results to the inherited onSuccess or onSysError. The two video-list methods share
 * one API method, getChannelVideo. They differ only in the constant they send and in stamping the
 * caller's row position, plus a child position for child rows, onto the response before forwarding
 * it, so the listener receives those positions with the data.
 */
package com.ralrovik.playertv.tv.model.index;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

/**
 * 频道首页
 */
public class IndexChannelModel extends BaseModel {
    /**
     * VIDEO_LIST and CHILD_VIDEO_LIST both travel through getChannelVideo, so this string is the
     * only request argument that tells a row load from a child-row load.
     */
    public final String VIDEO_LIST = "getChannelVideo";
    public final String CHILD_VIDEO_LIST = "getChannelChildVideo";
    public final String BANNER = "getChannelBanner";
    public final String CATEGORY = "getChannelCategory";
    public final String PLAYBILL = "getProgramList";


    public IndexChannelModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }
    /**
     * 节目单
     */
    public void getProgramList() {
        APIInterface.getInstall().getProgramList(PLAYBILL, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 首页轮播
     *
     * @param channelId 频道id
     */
    public void getChannelBanner(int channelId) {
        APIInterface.getInstall().getChannelBanner(BANNER, channelId, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 频道视频列表
     *  @param channelId 频道id
     * @param pagesize  每页最大条数
     */
    public void getChannelVideo(int channelId, int page, int pagesize,int area ,int type,int index) {
        // The trailing index parameter is not sent; it stays on the client and is only written
        // back into the response.
        APIInterface.getInstall().getChannelVideo(VIDEO_LIST, channelId, page, pagesize,area,type, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                // Stamping must happen before onSuccess, or the listener would receive a response
                // without its position. For example, a call with index 3 delivers a model whose
                // value is 3.
                model.setValue(index);
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });
    }

    /**
     * 子级视频列表
     * @param channelId 频道id
     * @param pagesize  每页最大条数
     * @param area 地区切换
     * @param type 分类切换
     * @param index 位置
     * @param childIndex 子level索引
     */
    public void getChannelChildVideo(int channelId, int page, int pagesize, int area , int type, int index, int childIndex) {
        // This is the same API call as getChannelVideo but with CHILD_VIDEO_LIST as the first
        // argument. index and childIndex stay on the client and are never sent.
        APIInterface.getInstall().getChannelVideo(CHILD_VIDEO_LIST, channelId, page, pagesize,area,type, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> model) {
                model.setValue(index);
                // Both positions are set before forwarding, so a call with index 2 and childIndex
                // 5 yields a model with value 2 and child value 5.
                model.setChildValue(childIndex);
                onSuccess(model);
            }

            @Override
            public void onErrorResponse(CException exception) {
                onSysError(exception);
            }
        });
    }


    /**
     * 频道分类
     *  @param channelId 频道id
     * @param page  页数
     * @param pagesize 每页最大条数
     */
    public void getChannelCategory(int channelId, int page, int pagesize) {
        APIInterface.getInstall().getChannelCategory(CATEGORY, channelId, page, pagesize, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
