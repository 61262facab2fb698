/*
 * View model for the followed-videos screen. getViewData binds the layout, builds the adapter and
 * asks the model for the list, and the model answers through onChangedData keyed by a type string.
 * Edit mode shows check boxes. Selected rows collect in delItem, which is kept in step with the
 * check-all box, and delFilmList sends their ids for deletion. The delete reply leaves edit mode
 * and fetches the list again. Tapping a row opens VideoInfoActivity.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActvityMineChasingBinding;
import com.ralrovik.playertv.tv.entry.ChasingDelBody;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.mine.FilmVideo;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.mine.MineChasingModel;
import com.ralrovik.playertv.tv.ui.activity.VideoInfoActivity;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineChasingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineChasingVM extends BaseViewModel<MineChasingModel, ActvityMineChasingBinding> implements MineChasingAdapter.MineChasingMoreCheckListener, MineChasingAdapter.MineChasingItemClickListener {
    MineChasingAdapter chasingMoreAdapter;
    /**
     * True while check boxes and the edit bar show; editList() and editFinish() both flip it
     * rather than set it.
     */
    boolean editList;

    // selected items keyed by their position in the list
    Map<Integer, FilmVideo> delItem = new HashMap<>();
    /**
     * The last fetched rows; checkItems compares its size with delItem to decide the check-all
     * state.
     */
    List<FilmVideo> chasingList = new ArrayList<>();

    public MineChasingVM(Application application, LifecycleOwner owner, ModelContext modelContext) {
        super(application, owner, modelContext);
    }


    @Override
    protected MineChasingModel createModel(Application application) {
        return new MineChasingModel(application, this);
    }


    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
        initView();
        getList();
    }

    @Override
    public void onChangedData(String type, Object o) {
        BaseResponseModel responseModel = (BaseResponseModel) o;
        if ("chasingVideos".equals(type)) {
            List<FilmVideo> filmVideos = GsonParse.parseArrayJsonWithGson(responseModel.getData(), FilmVideo.class);
            // Replaced so that editAll and checkItems index the same rows the adapter is given.
            chasingList = filmVideos;
            dataBinding.listSize.setText("\u5171\u6709" + filmVideos.size() + "\u4e2a\u5185\u5bb9");
            chasingMoreAdapter.setDataList(filmVideos);
        } else if (model.DEL.equals(type)) {
            // the server dropped the chosen rows: leave edit mode and reload the list
            hideLoadingDialog();
            editFinish();
            getList();
        }
    }

    private void initView() {
        chasingMoreAdapter = new MineChasingAdapter(context());
        // Row check and click events come back to checkItems and clickItems on this view model.
        chasingMoreAdapter.setCheckListener(this::checkItems);
        chasingMoreAdapter.setChasingItemClickListener(this::clickItems);
        dataBinding.recycler.setAdapter(chasingMoreAdapter);
    }

    private void getList() {
        model.chasingVideos();
    }


    public void editList() {
        editList = !editList;
        changeEditView();
    }

    public void editFinish(){
        // Flips the flag, so it leaves edit mode only when called from inside it; then unchecks
        // every row and the check-all box and drops the selection.
        editList = !editList;
        chasingMoreAdapter.setCheckAll(false);
        dataBinding.checkAll.setChecked(false);
        changeEditView();
        delItem.clear();
    }

    private void changeEditView(){
        dataBinding.listEditBottom.setVisibility(editList ? View.VISIBLE : View.GONE);
        dataBinding.listEdit.setVisibility(editList ? View.VISIBLE : View.GONE);
        dataBinding.listTitle.setVisibility(editList ? View.GONE : View.VISIBLE);
        chasingMoreAdapter.setShowCheck(editList);
    }

    public void editAll(){
        // The adapter mirrors the box, and delItem is rebuilt from nothing: every row keyed by its
        // index when checked (3 rows give keys 0, 1, 2), empty otherwise.
        chasingMoreAdapter.setCheckAll(dataBinding.checkAll.isChecked());
        delItem.clear();
        if(dataBinding.checkAll.isChecked()){
            for (int i = 0; i < chasingList.size(); i++) {
                delItem.put(i,chasingList.get(i));
            }
        }
    }

    public void choseAll() {
        // Toggles the box in code, then reuses editAll so the selection follows the new state.
        dataBinding.checkAll.setChecked(!dataBinding.checkAll.isChecked());
        editAll();
    }


    public void delFilmList() {
        // With nothing selected no request is sent and no loading dialog appears.
        if (delItem.size() <= 0) {
            return;
        }
        List<ChasingDelBody> delBodies = new ArrayList<>();

        if (delItem.size() > 0) {
            // One body per selected item; HashMap iteration means the order of bodies is not the
            // row order.
            for (FilmVideo item : delItem.values()) {
                delBodies.add(new ChasingDelBody(item.getId()));
            }
            // The dialog stays up until onChangedData receives the DEL reply.
            showLoadingDialog();
            model.delChasing(delBodies);
        }
    }

    @Override
    public void checkItems(boolean isCheck, FilmVideo item, int position) {
        item.setCheck(isCheck);
        if (isCheck) {
            delItem.put(position, item);
        } else {
            delItem.remove(position);
        }

        // With 3 rows, checking the third makes delItem size 3 and checks the box; unchecking one
        // drops it to 2 and clears the box if it was set.
        if (delItem.size() == chasingList.size()) {
            dataBinding.checkAll.setChecked(true);
        } else {
            if (dataBinding.checkAll.isChecked()) dataBinding.checkAll.setChecked(false);
        }
    }

    @Override
    public void clickItems(FilmVideo item, int position) {
        ExtraModel extraModel = new ExtraModel<>();
        // Passes the item's video info, not the FilmVideo itself, to the detail screen.
        extraModel.obj = item.getVideoInfo();
        startActivity(VideoInfoActivity.class,extraModel);
    }

}
