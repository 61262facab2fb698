/*
 * Screen for video playback. It builds a PlayerViewModel from the application, lifecycle owner and
 * model context, and shows it in the activity_play layout.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityPlayBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.PlayerViewModel;

public class PlayerActivity extends BaseActivity<ActivityPlayBinding,PlayerViewModel> {


    @Override
    protected PlayerViewModel createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new PlayerViewModel(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        // Sets the layout's vm variable; until this runs, the layout's bindings to the view model
        // have no source.
        databinding.setVm(viewModel);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_play;
    }
}
