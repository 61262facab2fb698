/*
 * Requests the watch log through the APIInterface singleton, passing WATCH_LOG as the first
 * argument. The whole response is handed to the inherited onSuccess, and a CException goes to
 * onSysError.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class IndexMineModel extends BaseModel {
    public final String WATCH_LOG = "watchLog";

    public IndexMineModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void watchLog() {
        // It takes no paging or filter arguments, so each call sends identical arguments and
        // starts a new request.
        APIInterface.getInstall().watchLog(WATCH_LOG, new OnHttpParseResponse<BaseResponseModel<Object>>() {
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
