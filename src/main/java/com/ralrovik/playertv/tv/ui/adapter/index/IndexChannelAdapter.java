/*
 * Builds a multi-type channel list from a flat list of rows. A null entry is the load-more footer,
 * and each other entry is a List whose first element's class picks the row type: banners, a
 * category block or a playbill strip. getItemViewType maps rows to DataType values and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then stores the holder's
 * binding in the per-type field before calling the onBind method that reads it. Category rows get
 * videoList and the listeners through a nested IndexChannelCategoryAdapter, and binding the footer
 * asks refreshListener for more data.
 */
package com.ralrovik.playertv.tv.ui.adapter.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemChannelBannerBinding;
import com.ralrovik.playertv.tv.databinding.ItemFooterBinding;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelCategoryBinding;
import com.ralrovik.playertv.tv.databinding.ItemIndexChannelPlaybillBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.index.ChannelBanner;
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.ui.activity.PlaybillDetailActivity;
import com.ralrovik.playertv.tv.ui.adapter.CategoryVideoAdapter;
import com.ralrovik.playertv.tv.view.PosterView;
import com.ralrovik.uitis.LoadImageUtil;
import com.ralrovik.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    Context context;
    /**
     * Used only to construct each nested category adapter.
     */
    Class<? extends Fragment> fragmentClass;

    /**
     * Row models in display order; setRefreshData copies the entries in, so later changes to the
     * caller's list do not reach this one.
     */
    List<Object> list = new ArrayList<>();
    /**
     * Keyed by Integer and handed to each category adapter through setVideoInfoList; setMoreData
     * adds to this same map, so category rows bound afterwards receive the merged entries.
     */
    HashMap<Integer, Object> videoList;
    IndexChannelCategoryAdapter categoryAdapter;
    /**
     * These binding fields hold the binding of the holder most recently created or bound for each
     * type; the onBind methods read them, so they are only meaningful right after onBindViewHolder
     * assigns them.
     */
    ItemChannelBannerBinding bannerBinding;
    ItemIndexChannelPlaybillBinding playbillBinding;
    ItemFooterBinding footerBinding;
    ItemIndexChannelCategoryBinding categoryBinding;
    /**
     * Used by the footer, which calls onLoadMore, and also passed to every category adapter.
     */
    OnRefreshLoadMoreListener refreshListener;
    boolean isRefresh = true;
    ViewPager.OnPageChangeListener bannerChangeListener;
    CategoryVideoAdapter.VideoInfoClickListener videoInfoClickListener;
    IndexChannelCategoryAdapter.CategoryVideoMoreListener categoryVideoMoreListener;

    /**
     * The Context serves for inflating, image loading and starting the playbill detail activity.
     */
    public IndexChannelAdapter(Context context, Class<? extends Fragment> fragmentClass) {
        this.context = context;
        this.fragmentClass = fragmentClass;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setRefreshListener(OnRefreshLoadMoreListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    /**
     * videoList is assigned only here, so setMoreData, which merges into it, needs setRefreshData
     * to have run at least once before.
     */
    public void setRefreshData(List<Object> list, HashMap<Integer, Object> videoList) {
        this.isRefresh = true;
        this.list.clear();
        this.list.addAll(list);
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    /**
     * The rows stay the same and only videoList grows; putAll overwrites entries with equal keys,
     * and notifyDataSetChanged rebinds every row so category rows pick up the new entries.
     */
    public void setMoreData(HashMap<Integer, Object> videoList) {
        this.isRefresh = false;
        this.videoList.putAll(videoList);
        notifyDataSetChanged();
    }


    /**
     * 分类列表目前展示类型
     */
    enum DataType {
        /**
         * Each value is the int returned by getItemViewType and compared in onCreateViewHolder and
         * onBindViewHolder.
         */
        FOOT(0),// 加载更多
        BANNER(1),// 轮播图
        TITLE(2),// 分类
        CHILD(3),
        PLAYBILL(4);// 节目单

        int value;

        DataType(int value) {
            this.value = value;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example: rows [banner list, category list, playbill list, null] give types 1, 2, 4 and 0. An
     * empty list, a non-List object or a list starting with any other class gives -1, which
     * matches no DataType.
     */
    public int getItemViewType(int position) {
        if (list.get(position) == null) {
            return DataType.FOOT.value;
        }
        if (list.get(position) instanceof List) {
            if (((List) list.get(position)).size() > 0) {
                List subData = (List) list.get(position);
                if (subData.size() <= 0) {
                    return -1;
                } else {
                    if (subData.get(0) instanceof ChannelBanner) {
                        return DataType.BANNER.value;
                    } else if (subData.get(0) instanceof ChannelCategory) {
                        return DataType.TITLE.value;
                    } else if (subData.get(0) instanceof Playbill) {
                        return DataType.PLAYBILL.value;
                    } else {
                        return -1;
                    }
                }

            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id is only its index in list.
        return position;
    }

    /**
     * Each new holder's binding replaces the field for its type. onBindViewHolder sets the field
     * to the bound holder's binding first, so the onBind methods draw into that holder's views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DataType.BANNER.value) {
            bannerBinding = DataBindingUtil.inflate(mInflater, R.layout.item_channel_banner, parent, false);
            return new RecyclerViewHolder<ItemChannelBannerBinding>(bannerBinding);
        } else if (viewType == DataType.TITLE.value) {
            categoryBinding = DataBindingUtil.inflate(mInflater, R.layout.item_index_channel_category, parent, false);
            return new RecyclerViewHolder<ItemIndexChannelCategoryBinding>(categoryBinding);
        } else if (viewType == DataType.PLAYBILL.value) {
            playbillBinding = DataBindingUtil.inflate(mInflater, R.layout.item_index_channel_playbill, parent, false);
            return new RecyclerViewHolder<ItemIndexChannelPlaybillBinding>(playbillBinding);
        } else if (viewType == DataType.FOOT.value) {
            footerBinding = DataBindingUtil.inflate(mInflater, R.layout.item_footer, parent, false);
            return new RecyclerViewHolder<ItemFooterBinding>(footerBinding);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag stores the position the view was last bound at.
        holder.itemView.setTag(position);
        //获取数据类型
        int itemType = getItemViewType(position);
        if (itemType == DataType.BANNER.value) {
            bannerBinding = (ItemChannelBannerBinding) ((RecyclerViewHolder) holder).getDatabindg();
            onBindBanner(holder, position);
        } else if (itemType == DataType.TITLE.value) {
            categoryBinding = (ItemIndexChannelCategoryBinding) ((RecyclerViewHolder) holder).getDatabindg();
            onBindCategory(position);
        } else if (itemType == DataType.PLAYBILL.value) {
            playbillBinding = (ItemIndexChannelPlaybillBinding) ((RecyclerViewHolder) holder).getDatabindg();
            onBindPlaybill(holder, position);
        } else if (itemType == DataType.FOOT.value) {
            footerBinding = (ItemFooterBinding) ((RecyclerViewHolder) holder).getDatabindg();
            onBindFooter(holder, position);
        }
    }

    private void onBindPlaybill(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recognised by getItemViewType from a first element that is a Playbill; kept final so the
        // click callback can read it.
        final List playbillList = (List) list.get(position);
        // A new layout manager and PlaybillAdapter are created on every bind, so nothing from an
        // earlier row bound into this holder carries over.
        playbillBinding.playbillRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        PlaybillAdapter playbillAdapter = new PlaybillAdapter(context);
        playbillAdapter.setPlaybillItemClickListener(new PlaybillAdapter.PlaybillItemClickListener() {
            @Override
            public void playbillItemClick(int position, Playbill playbill) {
                // This position is the index inside the playbill strip, which shadows the row
                // position, so the clicked Playbill is taken from playbillList.
                ExtraModel data = new ExtraModel();
                data.obj = playbillList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("EXTRA_MODEL", data);
                Intent intent = new Intent();
                intent.setClass(context, PlaybillDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity. The Playbill travels as ExtraModel.obj under EXTRA_MODEL inside a
                // Bundle passed as the BUNDLE_NAME extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("BUNDLE_NAME", bundle);
                context.startActivity(intent);
            }
        });
        playbillBinding.playbillRecycler.setAdapter(playbillAdapter);
        playbillAdapter.setDataList(playbillList);
    }

    /**
     * 轮播图数据
     */
    private void onBindBanner(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Auto-play is enabled only for more than one banner; a single banner stays still.
        bannerBinding.xbanner.setAutoPlayAble(((List) list.get(position)).size() > 1);
        bannerBinding.xbanner.setBannerData(R.layout.item_channel_banner_img, (List) list.get(position));
        // Fills each page view inflated from item_channel_banner_img: the model is cast to
        // ChannelBanner, its image goes into the PosterView's poster and its title into the
        // introduction text.
        bannerBinding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ChannelBanner channelBanner = (ChannelBanner) model;
                PosterView ivBanner = view.findViewById(R.id.iv_banner);
                LoadImageUtil.getInstance().loadViodeoCover(context, channelBanner.getImage(), 1500000L, ivBanner.getPoster());
                ivBanner.setViewIntroduce(channelBanner.getTitle());
            }
        });
        // The page listener is attached only if it was set before this row binds; setting it later
        // affects only later binds.
        if (bannerChangeListener != null) {
            bannerBinding.xbanner.setOnPageChangeListener(bannerChangeListener);
        }
        bannerBinding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void onBindFooter(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding the footer triggers loading more: each time it is bound, for example when
        // scrolled into view, the hint is hidden and onLoadMore runs, so the listener gets one
        // call per bind.
        footerBinding.tvHint.setVisibility(View.GONE);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    public void setVideoInfoClickListener(CategoryVideoAdapter.VideoInfoClickListener videoInfoClickListener) {
        this.videoInfoClickListener = videoInfoClickListener;
    }

    public void setCategoryVideoMoreListener(IndexChannelCategoryAdapter.CategoryVideoMoreListener categoryVideoMoreListener) {
        this.categoryVideoMoreListener = categoryVideoMoreListener;
    }

    /**
     * 分类列表数据
     */
    private void onBindCategory(int position) {
        // A fresh IndexChannelCategoryAdapter is built on every bind with the count 6 and
        // fragmentClass; the categoryAdapter field keeps only the most recent one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        categoryBinding.categoryRecycler.setLayoutManager(layoutManager);
        categoryAdapter = new IndexChannelCategoryAdapter(context, 6, fragmentClass);
        // The listeners are copied at bind time, so they must be set on this adapter before the
        // category row binds in order to reach the nested adapter.
        categoryAdapter.setVideoInfoClickListener(videoInfoClickListener);
        categoryAdapter.setRefreshLoadMoreListener(refreshListener);
        categoryAdapter.setCategoryVideoMoreListener(categoryVideoMoreListener);
        categoryBinding.categoryRecycler.setAdapter(categoryAdapter);
        // videoList is handed over before the category list, then notifyDataSetChanged redraws the
        // nested list with both.
        categoryAdapter.setVideoInfoList(videoList);
        categoryAdapter.setDataList((List<ChannelCategory>) list.get(position));
        categoryAdapter.notifyDataSetChanged();
    }

    public void setBannerChangeListener(ViewPager.OnPageChangeListener bannerChangeListener) {
        this.bannerChangeListener = bannerChangeListener;
    }
}
