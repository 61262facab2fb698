/*
 * Screen that supplies a MineChasingVM, built from the application, lifecycle owner and model
 * context. It uses the actvity_mine_chasing layout, whose recycler list it sets up vertically.
 */
package com.ralrovik.playertv.tv.ui.activity.mine;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.databinding.ActvityMineChasingBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.vm.mine.MineChasingVM;

public class MineChasingActivity extends BaseActivity<ActvityMineChasingBinding,
        MineChasingVM> {
    @Override
    protected MineChasingVM createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        return new MineChasingVM(getApplication(),owner,modelContext);
    }

    @Override
    protected void initView() {
        // A default vertical LinearLayoutManager, so items stack top to bottom. No adapter or vm
        // binding is set in this class.
        databinding.recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.actvity_mine_chasing;
    }
}
