/*
 * Runs the search screen: typing requests guess suggestions, the first guess is searched at once,
 * and the results fill a three-section list plus one result fragment per result category. data
 * keeps each section in a fixed slot, keywords at 0, guesses at 1 and results at 2, and
 * onChangedData replaces or inserts at those slots. Each "searchVideo" reply rebuilds
 * resultFragments, and focus and click callbacks from the adapters show one of them inside
 * search_result_content through switchFragment, which tracks currentFragment. The hot search panel
 * shows whenever the keyword is empty or cleared.
 */
package com.ralrovik.playertv.tv.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivitySearchBinding;
import com.ralrovik.playertv.tv.entry.HotSearch;
import com.ralrovik.playertv.tv.entry.SearchGuess;
import com.ralrovik.playertv.tv.entry.SearchResult;
import com.ralrovik.playertv.tv.entry.index.SearchResultEntry;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.SearchModel;
import com.ralrovik.playertv.tv.ui.activity.SearchActivity;
import com.ralrovik.playertv.tv.ui.adapter.search.HotSearchAdapter;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchAdapter;
import com.ralrovik.playertv.tv.ui.fragment.search.SearchResultFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchVM extends BaseViewModel<SearchModel, ActivitySearchBinding> implements SearchAdapter.SearchListener, HotSearchAdapter.HotSearchListener {
    /**
     * Slot 0 holds keyData, slot 1 a SearchGuess and slot 2 a SearchResultEntry, once each
     * arrives.
     */
    List<Object> data = new ArrayList<>();//全部数据集合
    List<Object> keyData = new ArrayList<>();//关键字数据
    String searchWord = "";
    /**
     * Starts as an empty Fragment rather than null, so the first switch has a current fragment to
     * hide.
     */
    Fragment currentFragment = new Fragment();
    //选中标尺
    int secondPosition = -1;
    List<SearchResultFragment> resultFragments = new ArrayList<>();
    /**
     * Scrolls the target item to the leading edge of the list instead of just into view.
     */
    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context()) {
        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    };

    public SearchVM(@NonNull Application application, @NonNull LifecycleOwner owner, @NonNull ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected SearchModel createModel(@NonNull Application application) {
        return new SearchModel(application, this);
    }

    @Override
    protected void getViewData() {
        // The keyword section is placed in slot 0 before any reply can fill the other slots.
        initKeyData();
        model.hotSearchVideos();
    }

    @Override
    public void onChangedData(String tag, Object obj) {
        BaseResponseModel responseModel = (BaseResponseModel) obj;
        if ("searchVideo".equals(tag)) {
            SearchResultEntry resultEntry = GsonParse.parseJsonWithGson(responseModel.getData(), SearchResultEntry.class);
            pageTotal = resultEntry.getTotal();
            // Fragments are rebuilt for every reply, one per category, in the reply's order.
            resultFragments.clear();
            for (SearchResult result : resultEntry.getResultList()) {
                resultFragments.add(new SearchResultFragment(result));
            }
            // Replace or insert at slot 2: with [keys, guess, entry] the entry is replaced; with
            // [keys, guess, X] and X not an entry, the new entry goes in at 2 and X moves to 3;
            // with fewer items it is appended.
            if (data.size() >= 3) {
                if (data.get(2) instanceof SearchResultEntry) {
                    data.set(2, resultEntry);
                } else {
                    data.add(2, resultEntry);
                }
            } else {
                data.add(resultEntry);
            }
            ((SearchAdapter) dataBinding.recyclerView.getAdapter()).updateThirdData(data, searchWord);
        } else if ("BoxSearchGuess".equals(tag)) {
            SearchGuess searchGuess = GsonParse.parseJsonWithGson(responseModel.getData(), SearchGuess.class);
            if (data.size() >= 2) {
                if (data.get(1) instanceof SearchGuess) {
                    data.set(1, searchGuess);
                } else {
                    data.add(1, searchGuess);
                }
            } else {
                data.add(searchGuess);
            }
            // With no guesses, an empty SearchResultEntry fills slot 2 so earlier results are not
            // shown.
            if (searchGuess.getItems().size() <= 0) {//无搜索内容
                if (data.size() >= 3) {
                    if (data.get(2) instanceof SearchResultEntry) {
                        data.set(2, new SearchResultEntry());
                    } else {
                        data.add(2, new SearchResultEntry());
                    }
                } else {
                    data.add(new SearchResultEntry());
                }
            }
            ((SearchAdapter) dataBinding.recyclerView.getAdapter()).updateData(data, "", false);
            if (searchGuess.getItems().size() > 0) {//查询猜你想搜第一个视频
                // The first guess becomes searchWord, which switchFragment later hands to each
                // result fragment.
                searchWord = searchGuess.getItems().get(0);
                model.searchVideo(searchWord, 1, 20);
            }
        } else if ("hotVideos".equals(tag)) {
            List<HotSearch> searchList = GsonParse.parseArrayJsonWithGson(responseModel.getData(), HotSearch.class);
            ((HotSearchAdapter) dataBinding.hotRecycler.getAdapter()).setDataList(searchList);
        }
        // Runs after every tag, including ones not handled above.
        hideLoadingDialog();
    }

    /**
     * 第一次进来的应界面数据
     */
    private void initKeyData() {
        data.clear();
        keyData.clear();
        // The whole keyword array is added as one element, so the keyword section is a single
        // item.
        keyData.add(Arrays.asList(context().getResources().getStringArray(R.array.keyword_list)));
        data.add(keyData);
        ((SearchAdapter) dataBinding.recyclerView.getAdapter()).updateData(data, "", true);
    }

    /**
     * 适配器内容获取焦点
     *
     * @param p
     */
    @Override
    public void onAdapterFocusChange(int p) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) dataBinding.recyclerView.getLayoutManager();
        // No scroll when the item is already first on screen.
        if (linearLayoutManager.findFirstVisibleItemPosition() == p) return;
        smoothScroller.setTargetPosition(p);
        dataBinding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * 关键字内容改变
     *
     * @param s
     */
    @Override
    public void onKeywordChangeContent(String s) {
        // Empty text brings back the hot search panel and sends no request.
        if (s.length() <= 0) {
            dataBinding.hotSearchLayout.setVisibility(View.VISIBLE);
            return;
        }
        dataBinding.hotSearchLayout.setVisibility(View.GONE);
        model.getBoxSearchGuess(s, 1, pageIndex, 20);
    }

    @Override
    public void onGuessSearchItem(String content) {
        searchWord = content;
        model.searchVideo(searchWord, 1, 20);
    }

    @Override
    public void clickItem(SearchResult searchResult, int p) {
        switchFragment(p);
    }

    /**
     * 搜索结果条目焦点改变
     *
     * @param content
     * @param position
     */
    @Override
    public void switchSecondItem(String content, int position) {
        // Out-of-range positions are ignored.
        if (resultFragments.size() <= position) return;
        if (this.secondPosition == position) return;//同一个内容不重复刷新
        this.secondPosition = position;
        // Unlike switchFragment(int), this does not call setDataPosition on the fragment.
        switchFragment(resultFragments.get(position)).commit();
    }

    /**
     * 结果视频条目获取焦点
     *
     * @param searchResult
     * @param position
     */
    @Override
    public void switchThirdItem(SearchResult searchResult, int position) {
        // A null result with a current fragment removes that fragment instead of switching;
        // currentFragment still refers to it afterwards.
        if (searchResult == null && currentFragment != null) {
            ((SearchActivity) context()).getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
        } else {
            switchFragment(position);
        }
    }

    @Override
    public void onItemClick(String content) {
        searchWord = content;
        dataBinding.hotSearchLayout.setVisibility(View.GONE);
        model.searchVideo(searchWord, 1, 20);
    }

    @Override
    public void onKeywordClear() {
        if (data.size() > 0) {
            // Keeps only slot 0, the keyword section, dropping the guess and result sections.
            data = data.subList(0, 1);
        }
        ((SearchAdapter) dataBinding.recyclerView.getAdapter()).updateData(data, "", false);
        dataBinding.hotSearchLayout.setVisibility(View.VISIBLE);
    }

    private void switchFragment(int p) {
        if (resultFragments.size() > p) {
            // pageTotal above 1 tells the fragment that more pages can be loaded.
            resultFragments.get(p).setDataPosition(searchWord, pageTotal > 1, p);
            switchFragment(resultFragments.get(p)).commit();
        }
    }

    /**
     * Returns an uncommitted transaction that callers must commit. A fragment not yet added is
     * added with its class name as tag after hiding the current one; one already added is shown
     * while the current one is hidden.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = ((SearchActivity) context()).getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.search_result_content, targetFragment, targetFragment.getClass().getName());
        } else {
            fragmentTransaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return fragmentTransaction;
    }

}
