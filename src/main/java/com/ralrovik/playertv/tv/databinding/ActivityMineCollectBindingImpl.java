/*
 * Connects the activity_mine_collect views to a MineCollectVM. The constructor maps the view tree
 * into an array, hands the indexed views to the base class and builds two click listeners with
 * source ids 1 and 2. Dirty bits record what needs rebinding: setVm sets 0x1 and invalidateAll
 * sets 0x2, and executeBindings copies and clears them under the lock. Only 0x2 causes work, which
 * is attaching the listeners to allChose and tvDelNum. Clicks come back through
 * _internalCallbackOnClick, which reads mVm at click time.
 */
package com.ralrovik.playertv.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.BR;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.generated.callback.OnClickListener;
import com.ralrovik.playertv.tv.vm.mine.MineCollectVM;

public class ActivityMineCollectBindingImpl extends ActivityMineCollectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 3 to 6, which the private constructor casts to their types.
        // Slots 0, 1 and 2 are not listed in this table and are filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.collect_recycler, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.none_data, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMineCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array and covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMineCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.ralrovik.playertv.tv.view.TopBarView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read, so the views keep no leftover binding tags.
        this.allChose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDelNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 runs
        // choseAll and 2 runs delCollect.
        mCallback26 = new OnClickListener(this, 2);
        // Sets the flags to 0x2 and schedules the first pass, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the initial all-ones value
                // and any pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the one id this binding takes, the same one passed to notifyPropertyChanged. Any
        // other id returns false so the caller knows it was not taken.
        if (BR.vm == variableId) {
            setVm((MineCollectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MineCollectVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit causes no view work in executeBindings, because clicks read mVm directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrovik.playertv.tv.vm.mine.MineCollectVM vm = mVm;
        // Only the invalidateAll bit attaches listeners. After construction the flags are 0x2, so
        // the first pass attaches both. A later setVm leaves only 0x1, and that pass changes
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.allChose.setOnClickListener(mCallback25);
            this.tvDelNum.setOnClickListener(mCallback26);
        }
    }
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // In both cases a null mVm turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineCollectVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.choseAll();
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineCollectVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.delCollect();
                }
                break;
            }
        }
    }
}
