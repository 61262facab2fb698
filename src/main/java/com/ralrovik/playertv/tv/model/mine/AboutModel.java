/*
 * Requests the app version through the APIInterface singleton and passes VERSION as the first
 * argument. A response goes whole to the inherited onSuccess, and a CException goes to onSysError.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class AboutModel extends BaseModel{
    public final String VERSION = "appVersion";
    public final String DEL = "delChasing";
    public AboutModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void appVersion(){
        // The model keeps no state between calls, so every call starts a fresh request with
        // identical arguments.
        APIInterface.getInstall().appVersion(VERSION, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
