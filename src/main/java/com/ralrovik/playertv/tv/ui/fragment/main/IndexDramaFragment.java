/*
 * Home-page tab whose only work is to pair fragment_index_drama with an IndexDramaViewModel built
 * from the application, lifecycle owner and model context; all loading and behaviour live in the
 * view model and layout.
 */
package com.ralrovik.playertv.tv.ui.fragment.main;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseFragment;
import com.ralrovik.playertv.tv.databinding.FragmentIndexDramaBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.drama.IndexDramaViewModel;

/**
 * 首页-剧集
 */
public class IndexDramaFragment extends BaseFragment<IndexDramaViewModel, FragmentIndexDramaBinding> {

    @Override
    protected IndexDramaViewModel createViewModel(LifecycleOwner lifecycleOwner, ModelContext modelContext) {
        // Needs an attached activity.
        return new IndexDramaViewModel(getActivity().getApplication(), lifecycleOwner, modelContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_drama;
    }
}
