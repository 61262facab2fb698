/*
 * Desk screen built from two hooks: createViewModel returns a DeskAppVM made from the application,
 * the given lifecycle owner and model context, and getLayoutID names activity_desk, whose binding
 * type is ActivityDeskBinding.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityDeskBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.DeskAppVM;

/**
 * Desk (launcher) screen: the grid of launchable apps that DeskAppVM fills.
 */
public class DeskActivity extends BaseActivity<ActivityDeskBinding, DeskAppVM> {

    @Override
    protected DeskAppVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new DeskAppVM(getApplication(), owner, modelContext);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_desk;
    }
}
