/*
 * Search screen with one view model and two lists: a horizontal row filled by SearchAdapter and a
 * two-column grid filled by HotSearchAdapter. Both adapters report user actions to the same
 * SearchVM, which is also bound to the layout as vm.
 */
package com.ralrovik.playertv.tv.ui.activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActivitySearchBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.adapter.search.HotSearchAdapter;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchAdapter;
import com.ralrovik.playertv.tv.vm.SearchVM;

public class SearchActivity extends BaseActivity<ActivitySearchBinding,SearchVM> {

    @Override
    protected SearchVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new SearchVM(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        databinding.setVm(viewModel);

        // Horizontal and not reversed, so items run left to right in a single row.
        databinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        SearchAdapter searchAdapter = new SearchAdapter(this);
        // Stable ids let the RecyclerView match item views across data changes, but only while the
        // adapter's getItemId gives each item a lasting value.
        searchAdapter.setHasStableIds(true);
        // The view model is also this adapter's listener, so actions in the list go straight to
        // it.
        searchAdapter.setSearchListener(viewModel);
        databinding.recyclerView.setAdapter(searchAdapter);

        // The default orientation is vertical, so items fill two columns row by row.
        databinding.hotRecycler.setLayoutManager(new GridLayoutManager(this,2));
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setHasStableIds(true);
        hotSearchAdapter.setListener(viewModel);
        databinding.hotRecycler.setAdapter(hotSearchAdapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search;
    }
}
