/*
 * View model for the settings screen. It has no data model, because createModel returns null and
 * onChangedData ignores replies, and its only action is logging out.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivitySettingBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.utils.LoginUtil;
import com.ralrovik.playertv.tv.vm.UserInfoManager;

public class SettingVM extends BaseViewModel<BaseModel , ActivitySettingBinding> {

    public SettingVM(Application application, LifecycleOwner owner, ModelContext modelContext) {
        super(application, owner ,modelContext);
    }

    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
    }

    @Override
    protected BaseModel createModel(Application application) {
        return null;
    }

    @Override
    public void onChangedData(String type, Object o) {

    }

    public void loginOut(){
        // When logged in, clears stored login data, posts 2 to the shared user-info LiveData so
        // its observers react, then calls doleft; otherwise nothing happens.
        if(isLogin()){
            LoginUtil.clearLoginInfo(context());
            UserInfoManager.getInstance().getUserInfoLive().postValue(2);
            doleft();
        }
    }
}
