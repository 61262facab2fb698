/*
 * Home-page tab whose only work is to pair fragment_index_choice with an IndexChoiceViewModel
 * built from the application, lifecycle owner and model context; all loading and behaviour live in
 * the view model and layout.
 */
package com.ralrovik.playertv.tv.ui.fragment.main;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseFragment;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChoiceBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.choice.IndexChoiceViewModel;

/**
 * 首页-精选
 */
public class IndexChoiceFragment extends BaseFragment<IndexChoiceViewModel, FragmentIndexChoiceBinding> {

    @Override
    protected IndexChoiceViewModel createViewModel(LifecycleOwner lifecycleOwner, ModelContext modelContext) {
        // Needs an attached activity.
        return new IndexChoiceViewModel(getActivity().getApplication(),lifecycleOwner, modelContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_choice;
    }
}
