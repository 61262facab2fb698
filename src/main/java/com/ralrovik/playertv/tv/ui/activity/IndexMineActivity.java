/*
 * Builds two lists on one screen: a three-column grid of fixed menu entries and a horizontal
 * history row. Both adapters take the view model as their listener, so item events from either
 * list reach IndexMineViewModel, which is created with the application, the lifecycle owner and
 * the model context.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.FragmentIndexMineBinding;
import com.ralrovik.playertv.tv.entry.MenuEntry;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineHistoryAdapter;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineMoreAdapter;
import com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel;

public class IndexMineActivity extends BaseActivity<FragmentIndexMineBinding, IndexMineViewModel> {
    @Override
    protected IndexMineViewModel createViewModel(LifecycleOwner owner, ModelContext context) {
        return new IndexMineViewModel(getApplication(), owner, context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_index_mine;
    }

    @Override
    protected void initView() {
        // Three columns, filled with the fixed list from MenuEntry.getMineMoreList after the
        // adapter is attached.
        databinding.moreRecycler.setLayoutManager(new GridLayoutManager(IndexMineActivity.this, 3));
        MineMoreAdapter adapter = new MineMoreAdapter(this);
        adapter.setListener(viewModel);
        databinding.moreRecycler.setAdapter(adapter);
        adapter.setDataList(MenuEntry.getMineMoreList());

        // The history row scrolls horizontally, left to right, and receives no data in this
        // method.
        databinding.lookHistoryRecycler.setLayoutManager(new LinearLayoutManager(IndexMineActivity.this,RecyclerView.HORIZONTAL, false));
        MineHistoryAdapter historyAdapter = new MineHistoryAdapter(this);
        historyAdapter.setListener(viewModel);
        databinding.lookHistoryRecycler.setAdapter(historyAdapter);
    }
}
