/*
 * Backs the "mine" page. When logged in, it shows the avatar, nickname and recent watch history;
 * otherwise it shows a login prompt. It also routes clicks to other screens. getViewData fills the
 * page once and then observes the shared user-info LiveData, re-running initInfo for values 1 and
 * 2, so a login posted by LoginVM refreshes the page. When logged in, initInfo requests the watch
 * log, and its WATCH_LOG reply fills the adapter already attached to lookHistoryRecycler.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentIndexMineBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.MenuEntry;
import com.ralrovik.playertv.tv.entry.MineHistory;
import com.ralrovik.playertv.tv.entry.WatchLog;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.mine.IndexMineModel;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.activity.login.LoginActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.AboutActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.LookHistoryActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.MineChasingActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.MineCollectActivity;
import com.ralrovik.playertv.tv.ui.activity.mine.SettingActivity;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineHistoryAdapter;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineMoreAdapter;
import com.ralrovik.playertv.tv.vm.UserInfoManager;
import com.ralrovik.uitis.LoadImageUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexMineViewModel extends BaseViewModel<IndexMineModel, FragmentIndexMineBinding> implements MineHistoryAdapter.MineHistoryItemListener, MineMoreAdapter.MoreItemListener {

    public IndexMineViewModel(@NonNull Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected IndexMineModel createModel(Application application) {
        return new IndexMineModel(application, this);
    }

    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
        initInfo();
        // Observation is tied to owner's lifecycle. The comparisons unbox the Integer, so posted
        // values must be non-null; any value other than 1 or 2, such as 0, is ignored.
        UserInfoManager.getInstance().getUserInfoLive().observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 1) {
                    initInfo();
                } else if (integer == 2) {
                    initInfo();
                }
            }
        });
    }


    /**
     * The logged-in state is read fresh on each call. When logged in, it requests the watch log,
     * loads the avatar with default_head as the fallback resource, and moves focus to the collect
     * item; otherwise it resets the avatar and focuses the login prompt.
     */
    private void initInfo() {
        if (isLogin()) {
            model.watchLog();
            LoadImageUtil.getInstance().load(context(), getLoginInfo().getAvatar(), dataBinding.ivHead, R.mipmap.default_head);
            dataBinding.nickName.setText(getLoginInfo().getNick_name());
            dataBinding.itemCollect.requestFocus();
        } else {
            dataBinding.ivHead.setImageResource(R.mipmap.default_head);
            // Shown before the focus request: a hidden view takes no focus.
            dataBinding.noLoginLayout.setVisibility(View.VISIBLE);
            dataBinding.noLoginLayout.requestFocus();
        }
        // These three lines set visibility for both states after the branch, so one call fully
        // switches the page between the logged-in and logged-out layouts.
        dataBinding.itemHistory.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        dataBinding.nickName.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        dataBinding.noLoginLayout.setVisibility(isLogin() ? View.GONE : View.VISIBLE);

    }

    List<MineHistory> historyList = new ArrayList<>();

    /**
     * The cast runs before the type check, so every reply this model sends must be a
     * BaseResponseModel.
     */
    @Override
    public void onChangedData(String type, Object entry) {
        BaseResponseModel response = (BaseResponseModel) entry;
        if (model.WATCH_LOG.equals(type)) {
            historyList = GsonParse.parseArrayJsonWithGson(response.getData(), MineHistory.class);
            // The "more" link appears only for more than five entries: 6 shows it, 5 hides it. The
            // recycler's adapter is cast to MineHistoryAdapter, so it must be attached before this
            // reply arrives.
            dataBinding.tvHistoryMore.setVisibility(historyList.size() > 5 ? View.VISIBLE : View.GONE);
            ((MineHistoryAdapter) dataBinding.lookHistoryRecycler.getAdapter()).setDataList(historyList);
        }
    }


    public void goLogin() {
        startActivity(LoginActivity.class, null);
    }

    public void goHistoryMore() {
        startActivity(LookHistoryActivity.class, null);
    }


    /**
     * Rows without video info are ignored. Otherwise the row's log id, video id, video list id and
     * watch time overwrite the existing WatchLog, or a new one if there is none, and travel inside
     * the video info to VideoInfoActivity together with the row's video list.
     */
    @Override
    public void historyItemClick(MineHistory history, int pos) {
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


    @Override
    public void onMoreItemClick(MenuEntry menuEntry) {
        // Sign 1 opens settings only when logged in, sign 4 opens the about page, and any other
        // sign does nothing.
        switch (menuEntry.getSign()) {
            case 1: //设置
                if (isLogin()) {
                    startActivity(SettingActivity.class, null);
                }
                break;
            case 4: //关于我们
                startActivity(AboutActivity.class, null);
                break;
        }
    }

    public void goCollect() {
        startActivity(MineCollectActivity.class, null);
    }

    public void goChasing() {
        startActivity(MineChasingActivity.class, null);
    }
}
