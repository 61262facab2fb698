/*
 * Wraps a paged list request tagged LIST and a single-video request tagged DEL, both through the
 * APIInterface singleton. Each passes the response whole to the inherited onSuccess and a
 * CException to onSysError. Nothing is stored between calls.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class MineCollectModel extends BaseModel{

    public final String LIST = "lcList";
    public final String DEL = "likeCollect";
    public MineCollectModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void likeCollectList(int type,int pageSize,int pageNum){
        // The parameter order is type, pageSize, pageNum, unlike SearchResultModel.searchVideo,
        // which takes pageNum before pageSize. Swapping them asks for the wrong page without any
        // error.
        APIInterface.getInstall().likeCollectList(LIST, type, pageSize, pageNum, new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> t) {
                onSuccess(t);
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }

    public void likeCollect(String videoId){
        // Only the video id varies. The four integers 0, 0, 1, 1 are fixed on every call, and
        // DEL's value "likeCollect" is sent as the first argument.
        APIInterface.getInstall().likeCollect(DEL,0,0,1,1, videoId,new OnHttpParseResponse<BaseResponseModel<Object>>() {
            @Override
            public void onSuccessResponse(BaseResponseModel<Object> t) {
                onSuccess(t);
            }

            @Override
            public void onErrorResponse(CException e) {
                onSysError(e);
            }
        });
    }
}
