/*
 * Shows the collection screen as rows, where each element of the inherited list that is itself a
 * List becomes one row holding a nested RecyclerView. Each time a row is bound, a new
 * MineCollectAdapter is created for it and given the current edit flag, the edit listener and that
 * sublist. Calling setEdit rebinds every row, so the flag reaches all inner adapters.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemRecyclerBinding;
import com.ralrovik.playertv.tv.ui.adapter.LoadMoreAdapter;

import java.util.List;

/**
 * 我的收藏列表适配器
 */
public class MineCollectListAdapter extends LoadMoreAdapter {

    /**
     * Overwritten by each create and bind call, so it only ever refers to the most recently used
     * row binding.
     */
    ItemRecyclerBinding itemRecyclerBinding;

    boolean isEdit;

    /**
     * Passed to each inner adapter at bind time, so set it before rows are bound; rows already
     * bound keep the old listener until they are bound again.
     */
    MineCollectAdapter.EditCollectListener editCollectListener;

    public MineCollectListAdapter(Context context) {
        super(context);
    }

    public void setEditCollectListener(MineCollectAdapter.EditCollectListener editCollectListener) {
        this.editCollectListener = editCollectListener;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh is needed because inner adapters only read the flag when their row is
        // bound.
        notifyDataSetChanged();

    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        // Rows are bound only while the inherited dataType is 1; for any other value they keep
        // their old contents.
        if (dataType == 1) {
            onBindListHolder(holder, position);
        }
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only view type 1, which getViewType gives to List elements, inflates the row layout.
        if (viewType == 1) {
            itemRecyclerBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.item_recycler, parent, false);
            return new RecyclerViewHolder<>(itemRecyclerBinding);
        }
        return null;
    }

    public void onBindListHolder(RecyclerViewHolder holder, int position) {
        itemRecyclerBinding = (ItemRecyclerBinding) holder.getDatabindg();
        // Each bind sets a new vertical LinearLayoutManager and a new adapter, so a recycled row
        // never keeps the previous row's inner state.
        itemRecyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        MineCollectAdapter adapter = new MineCollectAdapter(context);
        adapter.setEdit(isEdit);
        adapter.setEditCollectListener(editCollectListener);
        itemRecyclerBinding.recyclerView.setAdapter(adapter);
        // The data is set after the adapter is attached, as an unchecked cast of the row's
        // sublist.
        adapter.setDataList((List) list.get(position));
    }

    @Override
    public int getViewType(int position) {
        if (list.get(position) instanceof List)
            return 1;
        return -1;
    }
}
