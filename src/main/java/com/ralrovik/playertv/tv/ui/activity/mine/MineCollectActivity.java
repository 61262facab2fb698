/*
 * Collection screen that supplies a MineCollectVM, sets its title in code and lays out the
 * collectRecycler list in activity_mine_collect vertically.
 */
package com.ralrovik.playertv.tv.ui.activity.mine;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityMineCollectBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.mine.MineCollectVM;

public class MineCollectActivity extends BaseActivity<ActivityMineCollectBinding,
        MineCollectVM> {

    @Override
    protected MineCollectVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new MineCollectVM(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        // The title string is given in code through the base class helper rather than taken from
        // the layout.
        setTitleStr("收藏");
        // A vertical list. No adapter is attached in this class.
        databinding.collectRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mine_collect;
    }
}
