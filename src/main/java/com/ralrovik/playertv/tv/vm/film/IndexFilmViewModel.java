/*
 * Links the film index fragment binding to an IndexFilmModel built with this view model; it adds
 * no view setup of its own and does nothing with data the model reports.
 */
package com.ralrovik.playertv.tv.vm.film;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentIndexFilmBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.film.IndexFilmModel;

public class IndexFilmViewModel extends BaseViewModel<IndexFilmModel, FragmentIndexFilmBinding> {

    public IndexFilmViewModel(Application application, LifecycleOwner owner, ModelContext modelContext) {
        super(application, owner, modelContext);
    }

    @Override
    protected IndexFilmModel createModel(Application application) {
        return new IndexFilmModel(application,this);
    }

    @Override
    public void onChangedData(String type, Object object) {

    }
}
