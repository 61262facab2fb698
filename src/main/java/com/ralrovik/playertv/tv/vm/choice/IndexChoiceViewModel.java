/*
 * Backs the choice index fragment: it builds an IndexChoiceModel, binds itself into the layout,
 * ignores every model callback, and opens PlayerActivity when goStartPlay is called.
 */
package com.ralrovik.playertv.tv.vm.choice;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChoiceBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.choice.IndexChoiceModel;
import com.ralrovik.playertv.tv.ui.activity.PlayerActivity;

public class IndexChoiceViewModel extends BaseViewModel<IndexChoiceModel, FragmentIndexChoiceBinding> {
    public IndexChoiceViewModel(Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected IndexChoiceModel createModel(Application application) {
        return new IndexChoiceModel(application, this);
    }

    @Override
    protected void getViewData() {
        // Exposes this view model to the layout as its vm variable.
        dataBinding.setVm(this);
    }

    @Override
    public void onChangedData(String type, Object object) {

    }

    public void goStartPlay(){
        // Starts the player with no extra model.
        startActivity(PlayerActivity.class,null);
    }
}
