/*
 * Home-page tab whose only work is to pair fragment_index_film with an IndexFilmViewModel built
 * from the application, lifecycle owner and model context; all loading and behaviour live in the
 * view model and layout.
 */
package com.ralrovik.playertv.tv.ui.fragment.main;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseFragment;
import com.ralrovik.playertv.tv.databinding.FragmentIndexFilmBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.film.IndexFilmViewModel;

/**
 * 首页-电影
 */
public class IndexFilmFragment extends BaseFragment<IndexFilmViewModel, FragmentIndexFilmBinding> {

    @Override
    protected IndexFilmViewModel createViewModel(LifecycleOwner lifecycleOwner, ModelContext modelContext) {
        // Needs an attached activity.
        return new IndexFilmViewModel(getActivity().getApplication(), lifecycleOwner, modelContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_film;
    }
}
