/*
 * View model for a paged list of liked or collected items with bulk removal. getList requests page
 * pageIndex with 20 rows per page. onChangedData appends each page to allList and gives the
 * adapter a list whose first entry is allList itself, plus a null entry when there is more than
 * one page. doRight toggles edit mode. Selections gather in deleteList through selectCollect and
 * choseAll. delCollect sends their ids joined by commas, and the "likeCollect" reply removes those
 * items locally and leaves edit mode. onLoadMore fetches the next page until pageTotal is reached.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityMineCollectBinding;
import com.ralrovik.playertv.tv.entry.mine.LikeCollectEntry;
import com.ralrovik.playertv.tv.entry.mine.MineLikeCollect;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.model.mine.MineCollectModel;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineCollectAdapter;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineCollectListAdapter;
import com.ralrovik.uitis.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineCollectVM extends BaseViewModel<MineCollectModel, ActivityMineCollectBinding> implements MineCollectAdapter.EditCollectListener, OnRefreshLoadMoreListener {
    MineCollectListAdapter collectAdapter;
    /**
     * Flipped by doRight; the likeCollect branch sets it true first so the flip lands on false.
     */
    boolean isEdit;
    List<MineLikeCollect> allList = new ArrayList<>();
    List<Object> list = new ArrayList<>();
    /**
     * Selected items in the order chosen; its size against allList's size drives the select-all
     * label.
     */
    List<MineLikeCollect> deleteList = new ArrayList<>();

    public MineCollectVM(Application application, LifecycleOwner owner, ModelContext modelContext) {
        super(application, owner, modelContext);
    }

    @Override
    protected MineCollectModel createModel(Application application) {
        return new MineCollectModel(application, this);
    }

    @Override
    protected void getViewData() {
        initView();
        getList(true);
    }


    @Override
    public void onChangedData(String type, Object o) {
        BaseResponseModel responseModel = (BaseResponseModel) o;
        if ("lcList".equals(type)) {
            LikeCollectEntry entry = GsonParse.parseJsonWithGson(responseModel.getData(), LikeCollectEntry.class);
            // Compared with pageIndex in onLoadMore and used to decide whether the null entry is
            // added.
            pageTotal = entry.getTotal();
            // list holds allList once (and the footer): rebuilt on every page
            list.clear();
            if (isRefresh) {
                allList.clear();
                // An empty first page shows the empty view and returns without giving the adapter
                // anything.
                if (entry.getLikeCollectList().size() <= 0) {
                    dataBinding.noneData.setVisibility(View.VISIBLE);
                    return;
                } else {
                    dataBinding.topBar.setRightText("\u7f16\u8f91");
                    dataBinding.noneData.setVisibility(View.GONE);
                }
            }

            // Later pages append, so a second full page takes allList from 20 to 40 rows.
            allList.addAll(entry.getLikeCollectList());
            list.add(allList);

            if (pageTotal > 1) {
                list.add(null);
            }

            collectAdapter.setDataList(list);
        } else if ("likeCollect".equals(type)) {
            for (MineLikeCollect item : deleteList) {
                // contains and remove rely on MineLikeCollect equality; list still holds this same
                // allList object, so doRight's setDataList shows the removals.
                if (allList.contains(item)) {
                    allList.remove(item);
                }
            }
            isEdit = true; // doRight flips it: leaves edit mode
            doRight();
        }
        hideLoadingDialog();
    }


    private void initView() {
        dataBinding.setVm(this);
        collectAdapter = new MineCollectListAdapter(context());
        collectAdapter.setEditCollectListener(this::selectCollect);
        collectAdapter.setRefreshListener(this);
        dataBinding.collectRecycler.setAdapter(collectAdapter);
    }

    @Override
    public void doRight() {
        isEdit = !isEdit;
        // Entering and leaving edit mode both clear the selection, uncheck all rows and reset both
        // labels.
        deleteList.clear();
        for (MineLikeCollect item : allList) {
            item.setCheck(false);
        }
        dataBinding.tvDelNum.setText("\u5220\u9664");
        dataBinding.allChose.setText("\u5168\u9009");
        dataBinding.topBar.setRightText(isEdit ? "\u53d6\u6d88" : "\u7f16\u8f91");
        collectAdapter.setEdit(isEdit);
        dataBinding.bottomLayout.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        collectAdapter.setDataList(list);
    }

    private void getList(boolean isFresh) {
        // onChangedData reads isRefresh when the reply arrives, so it must be set before the
        // request goes out.
        isRefresh = isFresh;
        if (isFresh) {
            pageIndex = 1;
        }
        // A refresh restarts at page 1; otherwise pageIndex is the value onLoadMore just raised.
        model.likeCollectList(1, pageIndex, 20);
    }


    @Override
    public void selectCollect(MineLikeCollect item, boolean isSelect) {
        item.setCheck(isSelect);
        if (isSelect) {
            deleteList.add(item);
            if (deleteList.size() == allList.size()) {
                dataBinding.allChose.setText("\u53d6\u6d88\u5168\u9009");
            }
        } else {
            // Checked before the item is removed: with 5 of 5 selected, unchecking one compares 5
            // with 5 and resets the label, then deleteList drops to 4.
            if (!dataBinding.allChose.getText().toString().equals("\u5168\u9009") && deleteList.size() == allList.size()) {
                dataBinding.allChose.setText("\u5168\u9009");
            }
            if (deleteList.contains(item))
                deleteList.remove(item);

        }
        // The label carries the count when anything is selected, e.g. 3 items put "(3)" after the
        // base text.
        dataBinding.tvDelNum.setText(deleteList.size() > 0 ? "\u5220\u9664(" + deleteList.size() + ")" : "\u5220\u9664");
    }

    public void choseAll() {
        // A full selection clears; any partial or empty one selects every row, and each row's
        // check then follows whether the set is full.
        if (deleteList.size() == allList.size()) {
            deleteList.clear();
        } else {
            deleteList.clear();
            deleteList.addAll(allList);
        }
        for (MineLikeCollect item : allList) {
            item.setCheck(deleteList.size() == allList.size());
        }
        dataBinding.tvDelNum.setText(deleteList.size() > 0 ? "\u5220\u9664(" + deleteList.size() + ")" : "\u5220\u9664");
        dataBinding.allChose.setText(deleteList.size() == allList.size() ? "\u53d6\u6d88\u5168\u9009" : "\u5168\u9009");
        // list.set needs an entry at index 0, which onChangedData adds after any non-empty page.
        list.set(0, allList);
        collectAdapter.setDataList(list);
    }

    public void delCollect() {
        showLoadingDialog();
        // comma-separated ids of the selected items
        String ids = "";
        for (MineLikeCollect item : deleteList) {
            ids += (StringUtil.isEmpty(ids) ? item.getId() + "" : "," + item.getId());
        }
        model.likeCollect(ids);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // With pageTotal 3, pages 2 and 3 load on successive calls, then further calls do nothing.
        if (pageTotal > pageIndex) {
            pageIndex++;
            getList(false);
        }
    }
}
