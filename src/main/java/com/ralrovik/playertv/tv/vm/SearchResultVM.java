/*
 * Shows one tab of search results, starting from the video list passed to setSearchResult, and
 * loads further pages by searching again and appending the list at dataPosition from each reply.
 * setSearchResult and setDataPosition must be called before getViewData so the first page and the
 * load-more flag are ready. dataList holds one video list per loaded page plus a trailing null
 * placeholder while more pages may remain. onLoadMore moves pageIndex forward, and onChangedData
 * replaces the placeholder with the newly loaded page.
 */
package com.ralrovik.playertv.tv.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentSearchResultBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.SearchResult;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.index.SearchResultEntry;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.model.mine.SearchResultModel;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchResultAdapter;
import com.ralrovik.playertv.tv.ui.adapter.search.SearchResultListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultVM extends BaseViewModel<SearchResultModel, FragmentSearchResultBinding> implements SearchResultAdapter.VideoInfoClickListener, OnRefreshLoadMoreListener {
    SearchResult searchResult;
    SearchResultListAdapter searchResultAdapter;
    /**
     * Index of this tab's category in a reply's result list; every reply carries all categories,
     * and only this one is read.
     */
    int dataPosition;
    /**
     * Entries are video lists, one per page, and may end with a null load-more placeholder.
     */
    List<Object> dataList = new ArrayList<>();
    String searchWord;
    /**
     * When true, getViewData adds the placeholder so the adapter can ask for more.
     */
    boolean loadMore;

    public SearchResultVM(@NonNull Application application, @NonNull LifecycleOwner owner, @NonNull ModelContext modelContext) {
        super(application, owner, modelContext);
    }
    @Override
    protected SearchResultModel createModel(@NonNull Application application) {
        return new SearchResultModel(application, this);
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    protected void getViewData() {
        searchResultAdapter = new SearchResultListAdapter(context());
        searchResultAdapter.setVideoInfoClickListener(this);
        searchResultAdapter.setRefreshListener(this);
        dataBinding.resultRecycler.setAdapter(searchResultAdapter);
        // The adapter is attached before this check, so a missing result leaves it with an empty
        // list.
        if (searchResult == null) {
            return;
        }
        dataList.add(searchResult.getVideoInfoList());
        if (loadMore) {
            dataList.add(null);
            // At least one more page; the first reply sets the real total.
            pageTotal = pageIndex + 1;
        }
        searchResultAdapter.setDataList(dataList);
    }

    @Override
    public void onChangedData(String tag, Object obj) {
        BaseResponseModel responseModel = (BaseResponseModel) obj;
        if ("searchVideo".equals(tag)) {
            // This local hides the field of the same name, which this reply leaves unchanged.
            SearchResultEntry searchResult = GsonParse.parseJsonWithGson(responseModel.getData(), SearchResultEntry.class);
            // The reply's total replaces the estimate set in getViewData.
            pageTotal = searchResult.getTotal();
            // If the reply has no list at dataPosition, nothing changes and the placeholder stays.
            if (searchResult.getResultList().size() > dataPosition) {
                // remove(null) drops the first null, which is the trailing placeholder.
                dataList.remove(null);
                dataList.add(searchResult.getResultList().get(dataPosition).getVideoInfoList());
                // The old placeholder goes first; a new one is added only while pages remain.
                if (pageTotal > pageIndex) {//加载更多
                    dataList.add(null);
                }
                searchResultAdapter.setDataList(dataList);
            }
        }
    }

    /**
     * position selects which list is read from each later reply, so it must match this tab's
     * category.
     */
    public void setDataPosition(String searchWord, boolean loadMore, int position) {
        dataPosition = position;
        this.loadMore = loadMore;
        this.searchWord = searchWord;
    }

    @Override
    public void showVideoInfo(VideoInfo videoInfo) {
        // The video is passed to the next screen as the extra model's obj.
        ExtraModel extraModel = new ExtraModel();
        extraModel.obj = videoInfo;
        startActivity(VideoInfoActivity.class, extraModel);
    }

    //已经到底部是否再加载
    @Override
    public void onLoadMore() {
        // Requests the next page only while pageIndex is below pageTotal, so reaching the last
        // page stops further requests.
        if (pageTotal > pageIndex) {
            pageIndex += 1;
            getList(false);
        }
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Always fetches 20 items; with isRefresh true it would restart at page 1, and here it is only
     * called with false.
     */
    private void getList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) pageIndex = 1;
        model.searchVideo(searchWord, pageIndex, 20);
    }

}
