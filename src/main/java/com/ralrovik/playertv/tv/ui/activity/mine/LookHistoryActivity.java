/*
 * Screen for the viewing history. It supplies a LookHistoryVM and sets up the recycler list in
 * activity_look_history as a vertical list.
 */
package com.ralrovik.playertv.tv.ui.activity.mine;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.AcitivityLookHistoryBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.mine.LookHistoryVM;

public class LookHistoryActivity extends BaseActivity<AcitivityLookHistoryBinding,LookHistoryVM> {

    @Override
    protected LookHistoryVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new LookHistoryVM(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        // The single-argument LinearLayoutManager is vertical, so items stack top to bottom. No
        // adapter is set here, and the layout gets no vm binding.
        databinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acitivity_look_history;
    }
}
