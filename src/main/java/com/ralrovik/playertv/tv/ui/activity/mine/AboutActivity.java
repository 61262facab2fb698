/*
 * About screen that supplies an AboutVM, built from the application, lifecycle owner and model
 * context, and names activity_about as its layout.
 */
package com.ralrovik.playertv.tv.ui.activity.mine;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityAboutBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.mine.AboutVM;

public class AboutActivity extends BaseActivity<ActivityAboutBinding,AboutVM> {

    @Override
    protected AboutVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        // No initView override exists in this class, so no view model binding is done here.
        return new AboutVM(getApplication(),owner,modelContext);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_about;
    }
}
