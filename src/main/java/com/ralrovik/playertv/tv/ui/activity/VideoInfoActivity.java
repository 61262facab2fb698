/*
 * Video detail screen. It binds a VideoInfoVM to activity_video_info and gives the dramaRecycler
 * and performerRecycler lists horizontal layout managers. No adapters are attached in this class.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityVideoInfoBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.VideoInfoVM;

public class VideoInfoActivity extends BaseActivity<ActivityVideoInfoBinding,
        VideoInfoVM> {
    @Override
    protected VideoInfoVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new VideoInfoVM(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        databinding.setVm(viewModel);
        // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
        // be attached to two RecyclerViews at once.
        databinding.dramaRecycler.setLayoutManager(new LinearLayoutManager(context(),LinearLayoutManager.HORIZONTAL,false));
        databinding.performerRecycler.setLayoutManager(new LinearLayoutManager(context(),LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video_info;
    }
}
