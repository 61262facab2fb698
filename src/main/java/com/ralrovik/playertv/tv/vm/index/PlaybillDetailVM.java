/*
 * Shows one programme's details from the Playbill carried in the extra model: its fields go to the
 * binding, its programme and host descriptions into two expand-and-collapse text views, and its
 * host images into a three-column grid. Tapping an image opens BigImgActivity with the whole image
 * list and the tapped sign. No model is created, and onChangedData does nothing.
 */
package com.ralrovik.playertv.tv.vm.index;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityPlaybillDetailBinding;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.activity.BigImgActivity;
import com.ralrovik.playertv.tv.ui.adapter.ImgAdapter;

/**
 * 节目详情VM
 */
public class PlaybillDetailVM extends BaseViewModel<BaseModel,ActivityPlaybillDetailBinding> implements ImgAdapter.ImgItemClickListener {
    Playbill playbill;
    public PlaybillDetailVM(Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected void getViewData() {
        dataBinding.hostImgRecycler.setLayoutManager(new GridLayoutManager(context(),3));
        ImgAdapter imgAdapter = new ImgAdapter(context());
        // The grid and its click handler are set up before the checks below, so they exist even
        // when no playbill arrives; the grid then stays empty.
        imgAdapter.setImgItemClickListener(this::imgItemClick);
        dataBinding.hostImgRecycler.setAdapter(imgAdapter);
        if(getExtraModel() ==null){
            return;
        }
        // The extra's obj must be a Playbill, or this cast throws.
        playbill = (Playbill) getExtraModel().obj;
        if(playbill ==null)
            return;
        dataBinding.setInfo(playbill);
        dataBinding.setVm(this);
        dataBinding.expandableText.setTv_S_E(dataBinding.tvPdec,dataBinding.tvPexpand);
        dataBinding.expandableText.setText("节目简介:"+playbill.getProgram_desc());//设置文字

        dataBinding.hostText.setTv_S_E(dataBinding.tvHdec,dataBinding.tvHexpand);
        dataBinding.hostText.setText("主持人简介:"+playbill.getHost_desc());
        imgAdapter.setDataList(playbill.getHost_image());
    }

    /**
     * 展开收起
     *
     * @param sign
     */
    public void textExpand(int sign) {
        // Sign 1 toggles the programme text and 2 the host text; any other value does nothing.
        if (sign == 1) {
            dataBinding.expandableText.setTvExpandListener();
        } else if (sign == 2) {
            dataBinding.hostText.setTvExpandListener();
        }
    }

    @Override
    public void imgItemClick(int sign) {
        // Taps made before a playbill is loaded are ignored.
        if (playbill == null) {
            return;
        }
        ExtraModel extraModel = new ExtraModel<>();
        extraModel.sign = sign;
        extraModel.list = playbill.getHost_image();
        startActivity(BigImgActivity.class, extraModel);
    }
    @Override
    protected BaseModel createModel(Application application) {
        return null;
    }

    @Override
    public void onChangedData(String type, Object object) {

    }


}
