/*
 * Settings screen that supplies a SettingVM, built from the application, lifecycle owner and model
 * context, and names activity_setting as its layout.
 */
package com.ralrovik.playertv.tv.ui.activity.mine;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivitySettingBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.mine.SettingVM;

public class SettingActivity extends BaseActivity<ActivitySettingBinding,SettingVM> {

    @Override
    protected SettingVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        // initView is not overridden, so no layout binding or view setup is done in this class.
        return new SettingVM(getApplication(),owner,modelContext);
    }



    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }
}
