/*
 * Creates a PlaybillDetailVM with the application, lifecycle owner and model context, inflates its
 * layout, and only restyles the top bar. All other behaviour lies with the view model and the
 * binding.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityPlaybillDetailBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM;

public class PlaybillDetailActivity extends BaseActivity<ActivityPlaybillDetailBinding, PlaybillDetailVM> {
    @Override
    protected PlaybillDetailVM createViewModel(LifecycleOwner owner, ModelContext context) {
        return new PlaybillDetailVM(getApplication(), owner, context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_playbill_detail;
    }

    @Override
    protected void initView() {
        // Switches the top bar to its white style; no further views are set up here.
        databinding.topBar.showWhiteStyle();
    }
}
