/*
 * Wraps chasing lists in an outer load-more list: any entry that is itself a List gets view type 1
 * and a row holding a nested vertical list backed by a new MineChasingAdapter. Edit mode and both
 * listeners are passed down to each nested adapter when its row is bound, and setEdit redraws so
 * nested rows pick up the new mode.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemRecyclerBinding;
import com.ralrovik.playertv.tv.entry.mine.FilmVideo;
import com.ralrovik.playertv.tv.ui.adapter.LoadMoreAdapter;

import java.util.List;

public class MineChasingListAdapter extends LoadMoreAdapter {

	boolean isEdit;

	public void setEdit(boolean edit) {
		isEdit = edit;
		notifyDataSetChanged();
	}

	public MineChasingListAdapter(Context context) {
		super(context);
	}

	MineChasingAdapter.MineChasingItemClickListener chasingItemClickListener;

	public void setChasingItemClickListener(MineChasingAdapter.MineChasingItemClickListener chasingItemClickListener) {
		this.chasingItemClickListener = chasingItemClickListener;
	}

	MineChasingAdapter.MineChasingMoreCheckListener checkListener;

	public void setCheckListener(MineChasingAdapter.MineChasingMoreCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	ItemRecyclerBinding itemRecyclerBinding;

	@Override
	public void onBindItemHolder(RecyclerViewHolder holder, int position) {
		// Rows are bound only when dataType is 1; for any other value this does nothing.
		if (dataType == 1) {
			onBindListHolder(holder, position);
		}
	}

	@Nullable
	@Override
	public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		// Only type 1 gets a holder here; other types return null.
		if (viewType == 1) {
			itemRecyclerBinding = DataBindingUtil.inflate(mInflater, R.layout.item_recycler, parent, false);
			return new RecyclerViewHolder<>(itemRecyclerBinding);
		}
		return null;
	}

	public void onBindListHolder(RecyclerViewHolder holder, int position) {
		itemRecyclerBinding = (ItemRecyclerBinding) holder.getDatabindg();
		itemRecyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		MineChasingAdapter chasingAdapter = new MineChasingAdapter(context);
		chasingAdapter.setChasingItemClickListener(chasingItemClickListener);
		chasingAdapter.setCheckListener(checkListener);
		chasingAdapter.setShowCheck(isEdit);
		itemRecyclerBinding.recyclerView.setAdapter(chasingAdapter);
		// The entry must be a List of FilmVideo; the cast is unchecked, so a wrong element type
		// fails only when an element is read.
		List<FilmVideo> infos = (List<FilmVideo>) list.get(position);
		chasingAdapter.setDataList(infos);
	}

	@Override
	public int getViewType(int position) {
		// Any List counts, whatever its elements are.
		if (list.get(position) instanceof List) return 1;
		return -1;
	}

}
