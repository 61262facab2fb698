/*
 * Login screen that supplies a LoginVM built from the application, lifecycle owner and model
 * context, and names activity_login as its layout.
 */
package com.ralrovik.playertv.tv.ui.activity.login;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityLoginBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.login.LoginVM;

public class LoginActivity extends BaseActivity<ActivityLoginBinding,LoginVM> {

    @Override
    protected LoginVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        // initView is not overridden here, so this class binds nothing into the layout.
        return new LoginVM(getApplication(),owner,modelContext);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }
}
