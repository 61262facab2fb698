/*
 * Wraps two APIInterface requests, a list fetch tagged CHASING and a delete tagged DEL. Both pass
 * a response unchanged to the inherited onSuccess and a CException to onSysError. They share the
 * same callback shape, so apart from the tag the two results are handled identically here.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.entry.ChasingDelBody;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

import java.util.List;

public class MineChasingModel extends BaseModel{
    public final String CHASING = "chasingVideos";
    public final String DEL = "delChasing";
    public MineChasingModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void chasingVideos(){
        // Each call starts a new fetch. Nothing is cached, so calling it again after a delete is
        // how a fresh list is obtained.
        APIInterface.getInstall().chasingVideos(CHASING, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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

    public void delChasing(List<ChasingDelBody> body){
        // The ChasingDelBody list is handed over as given. An empty or duplicated list is not
        // checked here and still produces a request.
        APIInterface.getInstall().delChasing(DEL,body, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
