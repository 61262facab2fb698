/*
 * A LoadMoreAdapter whose rows each hold a List of VideoInfo, shown as a 3-column grid through its
 * own nested SearchResultAdapter. getViewType gives list rows type 1, onCreateHolder builds a
 * holder only for that type, and onBindItemHolder binds only while the inherited dataType is 1.
 * The click listener set here is handed to each nested grid as its row binds, so it must be set
 * first to reach that row.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.SearchResultListBinding;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.ui.adapter.LoadMoreAdapter;

import java.util.List;

public class SearchResultListAdapter extends LoadMoreAdapter {

    SearchResultListBinding searchResultListBinding;
    SearchResultAdapter.VideoInfoClickListener videoInfoClickListener;

    public SearchResultListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        // Any other view type gets no holder.
        if (viewType == 1) {
            searchResultListBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.search_result_list, viewGroup, false);
            return new RecyclerViewHolder(searchResultListBinding);
        }
        return null;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder viewHolder, int position) {
        // Any other dataType leaves the holder unbound.
        if (dataType == 1) {
            onBindDataHolder(viewHolder, position);
        }
    }

    @Override
    public int getViewType(int position) {
        int viewType = -1;
        // Non-list elements get -1.
        if (list.get(position) instanceof List) {
            viewType = 1;
        }
        return viewType;
    }

    public void setVideoInfoClickListener(SearchResultAdapter.VideoInfoClickListener listener) {
        this.videoInfoClickListener = listener;
    }

    public void onBindDataHolder(RecyclerViewHolder viewHolder, int position) {
        // Read from the holder rather than reused from the field, so each row fills its own grid;
        // the field ends up pointing at the last row bound.
        searchResultListBinding = (SearchResultListBinding) viewHolder.getDatabindg();
        // Each bind builds a new grid adapter in the binding of the holder passed in.
        searchResultListBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final SearchResultAdapter adapter = new SearchResultAdapter(context);
        // The current listener is copied in now; setting a new one later does not reach grids
        // already bound.
        adapter.setVideoInfoClickListener(videoInfoClickListener);
        searchResultListBinding.recyclerView.setAdapter(adapter);
        // Unchecked cast; a list holding anything other than VideoInfo fails only when an item is
        // bound.
        List<VideoInfo> videoInfos = (List<VideoInfo>) list.get(position);
        adapter.setDataList(videoInfos);
    }

}
