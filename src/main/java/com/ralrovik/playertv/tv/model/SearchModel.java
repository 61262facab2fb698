/*
 * Runs the search screen's three requests: keyword search, guess suggestions filtered by channel,
 * and a hot-videos list. Each passes its constant and parameters to the APIInterface singleton.
 * The parsed response goes to onSuccess or the CException to onSysError, so callers learn results
 * only through the ModelChangeListener passed to the constructor.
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
 * 搜索
 *
 */
public class SearchModel extends BaseModel {

    /**
     * Each constant travels as the first argument of its request: SEARCH with searchVideo, GUESS
     * with getBoxSearchGuess and HOT with hotSearchVideos.
     */
    public final String SEARCH = "searchVideo";
    public final String GUESS = "BoxSearchGuess";
    public final String HOT = "hotVideos";

    public SearchModel(Application application, ModelChangeListener listener) {
        super(application, listener);
    }


    /**
     * 搜索
     *
     * @param keywords 电影名称
     * @param page     页数
     * @param pagesize 每页最大条数
     */
    public void searchVideo(String keywords, int page, int pagesize) {
        APIInterface.getInstall().searchVideo(SEARCH, keywords, page, pagesize, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
     * 搜索猜电影
     *
     * @param keywords 电影名称
     * @param page     页数
     * @param pagesize 每页最大条数
     */
    public void getBoxSearchGuess(String keywords, int page, int pagesize, int channelId) {
        // channelId is sent last, after page and pagesize. keywords is forwarded as given, so an
        // empty string reaches the API unchanged.
        APIInterface.getInstall().getBoxSearchGuess(GUESS, keywords, page, pagesize, channelId, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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

    public void hotSearchVideos() {
        // Takes no parameters; only the HOT constant and the callback are sent.
        APIInterface.getInstall().hotSearchVideos(HOT, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
