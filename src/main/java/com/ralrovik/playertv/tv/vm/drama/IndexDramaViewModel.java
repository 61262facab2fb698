/*
 * Links the drama index fragment binding to an IndexDramaModel built with this view model; it adds
 * no view setup of its own and does nothing with data the model reports.
 */
package com.ralrovik.playertv.tv.vm.drama;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentIndexDramaBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.drama.IndexDramaModel;

public class IndexDramaViewModel extends BaseViewModel<IndexDramaModel, FragmentIndexDramaBinding> {

    public IndexDramaViewModel(Application application, LifecycleOwner owner, ModelContext modelContext) {
        super(application, owner, modelContext);
    }

    @Override
    protected IndexDramaModel createModel(Application application) {
        return new IndexDramaModel(application,this);
    }

    @Override
    public void onChangedData(String type, Object object) {

    }
}
