/*
 * Shows one search result in a vertical list through SearchResultVM. The result comes only through
 * the constructor, and a position triple from setDataPosition may arrive before or after the view
 * model exists. The fields hold both until initView forwards them, and later calls to
 * setDataPosition go straight to the view model.
 */
package com.ralrovik.playertv.tv.ui.fragment.search;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseFragment;
import com.ralrovik.playertv.tv.databinding.FragmentSearchResultBinding;
import com.ralrovik.playertv.tv.entry.SearchResult;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.SearchResultVM;

/**
 * 搜索
 */
public class SearchResultFragment extends BaseFragment<SearchResultVM, FragmentSearchResultBinding> {

    SearchResult searchResult;

    /**
     * For the system, which recreates the fragment; a recreated one has no result and shows an
     * empty list.
     */
    public SearchResultFragment() {
    }

    public SearchResultFragment(SearchResult searchResult){
        this.searchResult = searchResult;
    }

    /**
     * Kept as given and forwarded unchanged; until setDataPosition is called they are null, false
     * and 0, and initView passes on those defaults.
     */
    String pkg;
    boolean isNext;
    int position;

    /**
     * Values set before the view model exists are kept and handed to it in initView.
     */
    public void setDataPosition(String pkg,boolean isNext,int position){
        this.pkg = pkg;
        this.isNext = isNext;
        this.position = position;
        if(viewModel!=null){
            viewModel.setDataPosition(pkg,isNext,position);
        }
    }

    @Override
    protected SearchResultVM createViewModel(LifecycleOwner lifecycleOwner, ModelContext modelContext) {
        // Needs an attached activity for the application.
        return new SearchResultVM(getActivity().getApplication(),lifecycleOwner,modelContext);
    }

    @Override
    protected void initView() {
        dataBinding.resultRecycler.setLayoutManager(new LinearLayoutManager(context()));
        viewModel.setSearchResult(searchResult);
        // Sent every time, even if setDataPosition was never called.
        viewModel.setDataPosition(pkg, isNext, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
