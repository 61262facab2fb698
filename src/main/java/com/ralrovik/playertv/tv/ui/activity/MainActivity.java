/*
 * Binds MainViewModel into the layout and sets up a leanback VerticalGridView menu whose adapter
 * reports to that view model. Stable ids and the aligned focus strategy are configured around the
 * moment the adapter is attached.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivityMainBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.adapter.MainMenuAdapter;
import com.ralrovik.playertv.tv.vm.MainViewModel;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    @Override
    protected MainViewModel createViewModel(LifecycleOwner owner, ModelContext context) {
        return new MainViewModel(getApplication(), owner, context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        databinding.setVm(viewModel);
        MainMenuAdapter adapter = new MainMenuAdapter(this);
        // This must come before setAdapter, because RecyclerView.Adapter throws
        // IllegalStateException if stable ids are switched on once it has observers.
        adapter.setHasStableIds(true);
        adapter.setListener(viewModel);
        // The selected position is set before the adapter is attached; MainViewModel moves it to the
        // page the pager opens on once the channels arrive.
        databinding.recyclerView.setSelectedPosition(0);
        databinding.recyclerView.setAdapter(adapter);
        // The aligned strategy scrolls so that the focused row sits at the grid's alignment
        // position rather than only when focus reaches an edge.
        databinding.recyclerView.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ALIGNED);
    }
}
