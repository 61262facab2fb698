/*
 * Fetches the watch log for a history screen through the APIInterface singleton, tagged with
 * WATCH_LOG. Results go unchanged to the inherited onSuccess, and a CException goes to onSysError.
 */
package com.ralrovik.playertv.tv.model.mine;

import android.app.Application;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.http.APIInterface;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.CException;
import com.ralrovik.playertv.tv.http.OnHttpParseResponse;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;

public class LookHistoryModel extends BaseModel {
    public final String WATCH_LOG = "watchLog";
    public LookHistoryModel(Application app, ModelChangeListener listener) {
        super(app, listener);
    }

    public void watchLog() {
        // There are no parameters: each call repeats the same request, and any result handling
        // lives beyond this class.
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
