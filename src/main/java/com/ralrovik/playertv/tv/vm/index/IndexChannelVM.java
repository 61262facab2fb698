package com.ralrovik.playertv.tv.vm.index;

import android.app.Application;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChannelBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.VideoEntry;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.index.Channel;
import com.ralrovik.playertv.tv.entry.index.ChannelBanner;
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;
import com.ralrovik.playertv.tv.entry.index.ChannelCategoryEntry;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.model.index.IndexChannelModel;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.adapter.CategoryVideoAdapter;
import com.ralrovik.playertv.tv.ui.adapter.index.IndexChannelAdapter;
import com.ralrovik.playertv.tv.ui.adapter.index.IndexChannelCategoryAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页某个频道教VM
 */
public class IndexChannelVM extends BaseViewModel<IndexChannelModel, FragmentIndexChannelBinding> implements CategoryVideoAdapter.VideoInfoClickListener
        , OnRefreshLoadMoreListener, IndexChannelCategoryAdapter.CategoryVideoMoreListener {
    /**
     * listData is expected to hold banners at 0, the playbill at 1 and categories at 2. Banners and
     * the playbill take their slots whatever order the responses arrive in; an absent banner or
     * playbill shifts the later entries.
     */
    Channel channel;
    //一级recycler的data
    List<Object> listData = new ArrayList<>();
    //轮播图data
    List<ChannelBanner> channelBanners = new ArrayList<>();
    //Video的data(key:data在list的位置)
    HashMap<Integer, Object> arrayVideo = new HashMap<>();
    //VideoList的data(key:data在list的位置)
    HashMap<Integer, Object> arrayVideoMore = new HashMap<>();
    //二级recycler嵌套二级recycler的child data
    List<List<VideoInfo>> childVideoList = new ArrayList<>();
    //二级recycler的data
    List<ChannelCategory> channelCategoryList = new ArrayList<>();
    //监听加载固定数据的值
    List<Integer> dataInputValue = new ArrayList<>();
    /**
     * Number of video responses expected for the current page. setData renders only once
     * dataInputValue holds this many.
     */
    int totalValueSize = 0;
    FragmentManager fragmentManager;
    public IndexChannelVM(Application application, LifecycleOwner owner, ModelContext context, FragmentManager fragmentManager) {
        super(application, owner, context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected IndexChannelModel createModel(Application application) {
        return new IndexChannelModel(application, this);
    }

    public void initChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    protected void getViewData() {
        getList(true);
    }

    @Override
    public void onChangedData(String type, Object object) {
        BaseResponseModel responseModel = (BaseResponseModel) object;
        if ("getChannelBanner".equals(type)) {//轮播数据
            channelBanners = GsonParse.parseArrayJsonWithGson(responseModel.getData(), ChannelBanner.class);
            // An empty banner list leaves listData unchanged, so no banner slot is added.
            if (channelBanners.size() <= 0) {
                return;
            }
            if (isRow(0, ChannelBanner.class)) {
                listData.set(0, channelBanners);
            } else {
                listData.add(0, channelBanners);
            }
        } else if ("getChannelCategory".equals(type)) {//二级数据
            ChannelCategoryEntry channelCategoryEntry = GsonParse.parseJsonWithGson(responseModel.getData(), ChannelCategoryEntry.class);
            // Total page count; it gates load-more and the trailing footer entry.
            pageTotal = channelCategoryEntry.getTotal();
            List<ChannelCategory> cList = channelCategoryEntry.getChannelCategoryList();
            int index = 0;
            // A refresh drops everything collected so far, so counts and maps restart from zero.
            if (isRefresh) {
                childVideoList.clear();
                arrayVideoMore.clear();
                totalValueSize = 0;
                arrayVideo.clear();
                dataInputValue.clear();
                channelCategoryList.clear();
            } else {
                if (channelCategoryList.size() > 0) {
                    // Loading more starts the request loop at the first new category.
                    index = channelCategoryList.size();
                }
            }
            channelCategoryList.addAll(cList);
            // The category row stays in its slot (a footer may follow); the first page adds it last.
            int at = listData.indexOf(channelCategoryList);
            if (at >= 0) {
                listData.set(at, channelCategoryList);
            } else {
                listData.add(channelCategoryList);
            }

            // Each category adds one expected response per child category, or one if it has no
            // children. Example: children of sizes 3 and 0 expect 3 + 1 = 4.
            for (int i = index; i < channelCategoryList.size(); i++) {
                int childCSize = channelCategoryList.get(i).getChildChannelCategoryList().size();
                if (childCSize > 0) {
                    totalValueSize += channelCategoryList.get(i).getChildChannelCategoryList().size();
                    // Each category with children gets its own list of child slots, kept under its
                    // position.
                    childVideoList = new ArrayList<>();
                    (isRefresh ? arrayVideo : arrayVideoMore).put(i, childVideoList);
                    for (int j = 0; j < channelCategoryList.get(i).getChildChannelCategoryList().size(); j++) {
                        // Adds an empty slot first, so the reply fills it by index in this
                        // category's list in the map.
                        childVideoList.add(new ArrayList<>());
                        model.getChannelChildVideo(channelCategoryList.get(i).getChildChannelCategoryList().get(j).getId(), 0, 1, 0, 0, i, j);
                    }
                } else {
                    totalValueSize += 1;
                    model.getChannelVideo(channelCategoryList.get(i).getId(), 0, 1, 1, 6, i);
                }
            }
        } else if ("getChannelVideo".equals(type)) {
            VideoEntry videoEntry = GsonParse.parseJsonWithGson(responseModel.getData(), VideoEntry.class);
            List<VideoInfo> vList = videoEntry.getVideoInfoList();
            if (videoEntry.getTotal() > 1) {
                // An empty VideoInfo is appended as the data for a "more" button when there is
                // more than one page.
                vList.add(new VideoInfo());//大于一页时创建更多按钮数据
            }
            if (isRefresh) {
                arrayVideo.put(responseModel.getValue(), vList);
            } else {
                arrayVideoMore.put(responseModel.getValue(), vList);
            }
            // Records one finished response; setData compares this count with totalValueSize.
            dataInputValue.add(responseModel.getValue());//监听加载是否完毕
            setData();
        } else if ("getChannelChildVideo".equals(type)) {
            List<VideoInfo> vList = GsonParse.parseArrayJsonWithGson(responseModel.getData(), VideoInfo.class);
            // Fills the child's slot in the list of the category this reply is for.
            ((List) (isRefresh ? arrayVideo : arrayVideoMore).get(responseModel.getValue())).set(responseModel.getChildValue(), vList);
            dataInputValue.add(responseModel.getValue());
            setData();
        } else if ("getProgramList".equals(type)) {
            List<Playbill> playbillList = GsonParse.parseArrayJsonWithGson(responseModel.getData(), Playbill.class);
            // As with banners, an empty list adds no row: the adapter has no view for an empty row.
            if (playbillList.size() <= 0) {
                return;
            }
            // Goes right after the banners, if any: replaces an existing playbill list there.
            // Otherwise it inserts one, which shifts the categories to the next slot.
            int at = isRow(0, ChannelBanner.class) ? 1 : 0;
            if (isRow(at, Playbill.class)) {
                listData.set(at, playbillList);
            } else {
                listData.add(at, playbillList);
            }
            // Render only once the category list is present too.
            if (listData.size() >= 3) {
                setData();
            }
        }
    }

    /**
     * Whether listData holds at index a non-empty list whose first element is of the given kind.
     */
    private boolean isRow(int index, Class<?> kind) {
        return listData.size() > index && listData.get(index) instanceof List
                && !((List) listData.get(index)).isEmpty() && kind.isInstance(((List) listData.get(index)).get(0));
    }

    /**
     * 设置data
     */
    private void setData() {
        // The adapter is only updated after every expected video response has arrived.
        boolean isRequestFinish = dataInputValue.size() == totalValueSize;
        if (isRequestFinish) {
            // The old footer goes; a new one is added only while pages remain.
            listData.remove(null);
            if (isRefresh) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (pageTotal > 1) {
                    // A trailing null entry stands for the load-more footer.
                    listData.add(null);
                }
                ((IndexChannelAdapter) dataBinding.contentRecycler.getAdapter()).setRefreshData(listData, arrayVideo);
            } else {
                if (loadMoreLayout != null) {
                    loadMoreLayout.finishLoadMore();
                }
                if (pageTotal > pageIndex) {
                    listData.add(null);
                }
                ((IndexChannelAdapter) dataBinding.contentRecycler.getAdapter()).setMoreData(arrayVideoMore);
            }
        }
    }

    /**
     * 刷新或加载更多
     *
     * @param isRefresh
     */
    private void getList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            model.getChannelBanner(channel.getId());
            // Only channel id 9 also requests the programme list.
            if (channel != null && channel.getId() == 9) {
                model.getProgramList();//获取节目单
            }
            pageIndex = 1;
        }
        // Categories are requested 6 per page, starting from pageIndex.
        model.getChannelCategory(channel.getId(), pageIndex, 6);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // pageIndex is advanced before the request, and only while more pages remain.
        if (pageTotal > pageIndex) {
            pageIndex++;
            getList(false);
        }
    }

    /*
    **监听选中某一个视频实现跳转详情
    */
    @Override
    public void showVideoInfo(VideoInfo videoInfo) {
        ExtraModel<VideoInfo> extraModel = new ExtraModel<>();
        extraModel.obj = videoInfo;
        startActivity(VideoInfoActivity.class, extraModel);
    }

    @Override
    public void goCategoryVideoMore(ChannelCategory channelCategory) {
    }

    @Override
    public void onRefresh() {
        getList(true);
    }

    @Override
    public void onLoadMore() {
        // Same guard as onLoadMore(RefreshLayout): the page advances only while pageTotal exceeds
        // pageIndex.
        if (pageTotal > pageIndex) {
            pageIndex++;
            getList(false);
        }
    }
}
