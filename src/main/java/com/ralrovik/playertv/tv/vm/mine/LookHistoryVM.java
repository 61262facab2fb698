/*
 * Lists the full watch history on its own screen. getViewData builds and attaches the adapter
 * before requesting the watch log, so historyAdapter exists when the WATCH_LOG reply fills it.
 * Clicking a row copies that row's watch state into its video info and opens VideoInfoActivity,
 * just as the mine page does.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.AcitivityLookHistoryBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.MineHistory;
import com.ralrovik.playertv.tv.entry.WatchLog;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.mine.LookHistoryModel;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.adapter.mine.LookHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class LookHistoryVM extends BaseViewModel<LookHistoryModel, AcitivityLookHistoryBinding> implements LookHistoryAdapter.LookHistoryItemClickListener {

    public LookHistoryVM(@NonNull Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected LookHistoryModel createModel(Application application) {
        return new LookHistoryModel(application, this);
    }

    List<MineHistory> historyList = new ArrayList<>();


    @Override
    public void onChangedData(String type, Object entry) {
        // The cast precedes the type check, so every reply from this model must be a
        // BaseResponseModel.
        BaseResponseModel base = (BaseResponseModel) entry;
        if (model.WATCH_LOG.equals(type)) {
            historyList = GsonParse.parseArrayJsonWithGson(base.getData(), MineHistory.class);
            // Each reply replaces the adapter's whole list rather than appending to it.
            historyAdapter.setDataList(historyList);
        }
    }

    LookHistoryAdapter historyAdapter;

    /**
     * initView must run before watchLog so the reply handler finds historyAdapter set.
     */
    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
        initView();
        model.watchLog();
    }

    private void initView() {
        historyAdapter = new LookHistoryAdapter(context());
        // Routes row clicks back to this view model's clickLookHistoryItems.
        historyAdapter.setLookHistoryItemClickListener(this::clickLookHistoryItems);
        dataBinding.recycler.setAdapter(historyAdapter);
    }

    /**
     * Rows without video info do nothing. Otherwise the existing WatchLog, or a new one, gets this
     * row's log id, video id, video list id and watch time, and the video list is attached before
     * VideoInfoActivity opens.
     */
    @Override
    public void clickLookHistoryItems(MineHistory history, int pos) {
        if (history.getVideoInfo() != null) {
            WatchLog watchLog = history.getVideoInfo().getWatchLog();
            if (watchLog == null) {
                watchLog = new WatchLog();
            }
            watchLog.setLog_id(history.getLog_id());
            watchLog.setVideo_id(history.getVideo_id());
            watchLog.setVideo_list_id(history.getVideo_list_id());
            watchLog.setWatch_time(history.getWatch_time());

            history.getVideoInfo().setWatchLog(watchLog);
            history.getVideoInfo().setVideoList(history.getVideoList());
            ExtraModel extraModel = new ExtraModel();
            extraModel.obj = history.getVideoInfo();
            startActivity(VideoInfoActivity.class, extraModel);
        }
    }
}
