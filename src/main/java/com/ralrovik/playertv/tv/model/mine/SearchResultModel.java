/*
 * Runs a paged video search through the APIInterface singleton under the SEARCH tag. Every
 * response is handed whole to the inherited onSuccess, and a CException to onSysError.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class SearchResultModel extends BaseModel {
    public final String SEARCH = "searchVideo";
    public SearchResultModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void searchVideo(String key,int pageNum,int pageSize){
        // key, pageNum and pageSize reach the API in the order given, and an empty key or a zero
        // page is sent as is.
        APIInterface.getInstall().searchVideo(SEARCH, key, pageNum, pageSize, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
