/*
 * Fills a vertical list where each row is one channel category, all drawn from the same item
 * layout. A row with no child categories shows one video grid whose span count is the category's
 * typesetting, filled from the map set by setVideoInfoList under the row's position. A row with
 * children shows a strip of child tabs and a grid that swaps to the chosen tab's videos. Only
 * setDataList redraws, so the map should be in place before the list is set. Each bind builds new
 * video adapters, and the bound row's binding reaches the helpers through a shared field.
 */
package com.ralrovik.playertv.tv.ui.adapter.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryListBinding;
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.ui.adapter.CategoryVideoAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 频道分类
 */
public class IndexChannelCategoryAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

	/**
	 * Rows in display order; setDataList replaces the contents, and positions here are the keys
	 * looked up in hashMap.
	 */
	protected List<ChannelCategory> mList = new ArrayList<>();
	protected Context mContext;
	List<ChannelCategory> childChannelCategoryList = new ArrayList<>();
	int tabIndex;
	/**
	 * Most videos a childless row asks its grid to show; a longer list also reveals btnRightMore.
	 */
	int limit;
	Class<? extends Fragment> fragmentClass;

	public IndexChannelCategoryAdapter(Context mContext, int limit, Class<? extends Fragment> fragmentClass) {
		this.mContext = mContext;
		this.limit = limit;
		this.fragmentClass = fragmentClass;
	}

	/**
	 * Handed to every video adapter built during binding, so it must be set before rows are bound
	 * to take effect on them.
	 */
	CategoryVideoAdapter.VideoInfoClickListener videoInfoClickListener;

	public void setVideoInfoClickListener(CategoryVideoAdapter.VideoInfoClickListener videoInfoClickListener) {
		this.videoInfoClickListener = videoInfoClickListener;
	}

	/**
	 * Told which category's more button was clicked; with none set, the click does nothing.
	 */
	CategoryVideoMoreListener categoryVideoMoreListener;

	public void setCategoryVideoMoreListener(CategoryVideoMoreListener categoryVideoMoreListener) {
		this.categoryVideoMoreListener = categoryVideoMoreListener;
	}

	OnRefreshLoadMoreListener refreshLoadMoreListener;

	public void setRefreshLoadMoreListener(OnRefreshLoadMoreListener refreshLoadMoreListener) {
		this.refreshLoadMoreListener = refreshLoadMoreListener;
	}

	/**
	 * Video data by row position. For a childless row the value is the list of videos; for a row
	 * with children it is a list holding one collection per tab, in tab order.
	 */
	HashMap<Integer, Object> hashMap = new HashMap<>();
	boolean showMore = false;

	public void setShowMore(boolean showMore) {
		this.showMore = showMore;
	}

	/**
	 * Null is treated as empty; elements are copied into mList, so later changes to the caller's
	 * collection don't show until this is called again.
	 */
	public void setDataList(Collection<ChannelCategory> list) {
		if (list == null) list = new ArrayList<>();
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The binding is kept in a field. onBindViewHolder points it at the bound holder's binding
		// before the bind methods write through it.
		categoryListBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(viewType), parent, false);
		return new RecyclerViewHolder(categoryListBinding);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
		// Every view type inflates the same layout, so this cast holds.
		categoryListBinding = (ItemIndexChannelCategoryListBinding) holder.getDatabindg();
		onBindCategoryHolder(holder, position);
	}


	@Override
	public int getItemCount() {
		return mList.size();
	}

	ItemIndexChannelCategoryListBinding categoryListBinding;
	/**
	 * Replaced on each bind; only childless rows with videos attach it to their grid, so after
	 * binding it belongs to the last bound row.
	 */
	CategoryVideoAdapter videoAdapter;

	/**
	 * Picks the row's mode by whether the category has children: a category with three children
	 * takes the tab branch, one with none takes the single grid.
	 */
	public void onBindCategoryHolder(RecyclerViewHolder holder, int position) {
		ChannelCategory category = mList.get(position);
		categoryListBinding.setCategory(category);
		videoAdapter = new CategoryVideoAdapter(mContext, category.getTypesetting());
		videoAdapter.setVideoInfoClickListener(videoInfoClickListener);
		categoryListBinding.singleLayout.setVisibility(category.getChildChannelCategoryList().size() > 0 ? View.GONE : View.VISIBLE);
		categoryListBinding.childLayout.setVisibility(category.getChildChannelCategoryList().size() > 0 ? View.VISIBLE : View.GONE);
		// 如果有分类列表，就显示分类列表，否则显示视频列表
		if (category.getChildChannelCategoryList().size() > 0) {
			// Rows with children pass 0 rather than the row limit.
			videoAdapter.setLimit(0);
			onBindChild(category, position);
		} else {
			videoAdapter.setLimit(limit);
			// A recycled view may still hold another row's grid and more button: clear both first.
			categoryListBinding.btnRightMore.setVisibility(View.GONE);
			categoryListBinding.categoryRecycler.setAdapter(null);
			// With no entry for this position the grid stays empty and the more button stays
			// hidden.
			if (hashMap != null && hashMap.containsKey(position)) {
				// With limit 6, a list of 8 videos shows the more button and a list of 6 hides it.
				categoryListBinding.btnRightMore.setVisibility(((List) hashMap.get(position)).size() > limit ? View.VISIBLE : View.GONE);
				// An empty list leaves the grid without an adapter.
				if (((List) hashMap.get(position)).size() > 0) {
					categoryListBinding.categoryRecycler.setLayoutManager(new GridLayoutManager(mContext,
							category.getTypesetting()));
					categoryListBinding.categoryRecycler.setAdapter(videoAdapter);
					videoAdapter.setDataList((List) hashMap.get(position));
				}
			}
		}
		// Set for both kinds of row; it captures this bind's category, so a recycled view reports
		// the row it now shows.
		categoryListBinding.btnRightMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (categoryVideoMoreListener != null) categoryVideoMoreListener.goCategoryVideoMore(category);
			}
		});
	}

	/**
	 * Keeps the caller's map itself and does not redraw: rows already on screen keep their old
	 * data until they are bound again.
	 */
	public void setVideoInfoList(HashMap<Integer, Object> hashMap) {
		this.hashMap = hashMap;
	}


	/**
	 * Builds the tab strip and child grid for a row with children. The grid opens with the first
	 * child's typesetting as span count and the first collection from hashMap; tab clicks and
	 * focus changes then reload it with that tab's collection.
	 */
	private void onBindChild(final ChannelCategory category, int position) {
		final List<ChannelCategory> list = category.getChildChannelCategoryList();
		// The tab listener runs later, when the field may hold another row's binding: keep this one.
		final ItemIndexChannelCategoryListBinding rowBinding = categoryListBinding;
		categoryListBinding.childRecycler.setLayoutManager(new GridLayoutManager(mContext, list.get(0).getTypesetting()));
		CategoryVideoAdapter childAdapter = new CategoryVideoAdapter(mContext, list.get(0).getTypesetting());
		childAdapter.setVideoInfoClickListener(videoInfoClickListener);
		categoryListBinding.childRecycler.setAdapter(childAdapter);
		if (hashMap.get(position) != null && ((List) hashMap.get(position)).size() > 0) {
			childAdapter.setDataList((Collection) ((List) hashMap.get(position)).get(0));
		}
		ChildCategoryAdapter childCategoryAdapter = new ChildCategoryAdapter(mContext);
		childCategoryAdapter.setHasStableIds(true);
		childCategoryAdapter.setListener(new ChildCategoryAdapter.ChildCategorySwitchListener() {
			@Override
			public void clickItem(int index) {
				if (hashMap.get(position) != null && ((List) hashMap.get(position)).size() > 0) {
					childAdapter.setDataList((Collection) ((List) hashMap.get(position)).get(index));
				}
			}
		});
		categoryListBinding.childCategory.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
			@Override
			public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int index, int subposition) {
				super.onChildViewHolderSelected(parent, child, position, subposition);
				// Last selected tab of any row. btnMore reads its own row's selected tab instead.
				tabIndex = index;
				if (index < category.getChildChannelCategoryList().size()) {
					// Span count changes only when the new tab's typesetting differs: moving from
					// a tab of 3 to one of 4 sets 4 columns and a show count of 4; between two
					// tabs of 3 nothing changes.
					if (category.getChildChannelCategoryList().get(index).getTypesetting() != ((GridLayoutManager) rowBinding.childRecycler.getLayoutManager()).getSpanCount()) {
						((GridLayoutManager) rowBinding.childRecycler.getLayoutManager()).setSpanCount(category.getChildChannelCategoryList().get(index).getTypesetting());
						childAdapter.setShowCount(category.getChildChannelCategoryList().get(index).getTypesetting());
					}
					if (hashMap.get(position) != null && ((List) hashMap.get(position)).size() > 0) {
						childAdapter.setDataList((Collection) ((List) hashMap.get(position)).get(index));
					}
				}
			}
		});
		categoryListBinding.childCategory.setAdapter(childCategoryAdapter);
		// Tab 0 is selected up front, matching the grid's initial content from the first
		// collection.
		categoryListBinding.childCategory.setSelectedPosition(0);
		categoryListBinding.childCategory.setFocusScrollStrategy(VerticalGridView.FOCUS_SCROLL_ALIGNED);
		// Tab 0 is marked checked only when there is more than one tab; with a single child no
		// check flag is set here.
		if (category.getChildChannelCategoryList().size() > 1)
			category.getChildChannelCategoryList().get(0).setCheck(true);
		childCategoryAdapter.setDataList(category.getChildChannelCategoryList());
		// Shown when this row's map value holds more than 9 entries: 10 tab collections show it, 9
		// hide it.
		categoryListBinding.btnMore.setVisibility(hashMap.get(position) != null && ((List) hashMap.get(position)).size() > 9 ? View.VISIBLE : View.GONE);
		categoryListBinding.btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChannelCategory selectedCategory = list.get(rowBinding.childCategory.getSelectedPosition());
			}
		});
	}

	public int getLayoutId(int type) {
		return R.layout.item_index_channel_category_list;
	}

	/**
	 * Implemented by the host to open the full video list of one category.
	 */
	public interface CategoryVideoMoreListener {
		void goCategoryVideoMore(ChannelCategory category);
	}
}
