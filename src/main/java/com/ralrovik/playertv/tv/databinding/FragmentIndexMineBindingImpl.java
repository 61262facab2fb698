/*
 * Binds the mine screen to an IndexMineViewModel and turns four clicks into calls on it. The
 * constructor maps ten view slots, hands nine of them to the base fields, builds four click
 * listeners with ids 1 to 4 and calls invalidateAll. The first executeBindings, driven by the
 * full-rebind bit, attaches those listeners; setVm later just stores the model and sets the vm
 * bit. At click time _internalCallbackOnClick picks the model method by source id and reads mVm
 * then, so a model set after binding is still used.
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
import com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel;

/**
 * Ids 1 to 4 are the clicks of noLoginLayout, itemCollect, itemChasing and tvHistoryMore.
 */
public class FragmentIndexMineBindingImpl extends FragmentIndexMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 5 to 9; slots 1 to 4 are the clickable views and slot 0 the
        // outer LinearLayout.
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.nick_name, 6);
        sViewsWithIds.put(R.id.item_history, 7);
        sViewsWithIds.put(R.id.look_history_recycler, 8);
        sViewsWithIds.put(R.id.more_recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndexMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, matching the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIndexMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: itemChasing
        // takes slot 3 while itemCollect takes slot 2, and noLoginLayout slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on slots 0 to 4; the views in slots 5 to 9 were located through
        // sViewsWithIds.
        this.noLoginLayout.setTag(null);
        this.itemCollect.setTag(null);
        this.itemChasing.setTag(null);
        this.tvHistoryMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 2 to 4 select goCollect, goChasing and goHistoryMore in _internalCallbackOnClick, as
        // id 1 selects goLogin.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Called after all four listeners exist, so the pass it requests attaches no null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L means vm changed, 0x2L means full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; the cast throws ClassCastException for a value of another type,
        // and any other id returns false with nothing changed.
        if (BR.vm == variableId) {
            setVm((IndexMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable IndexMineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the vm change before the rebind is requested.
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
        // Reading and zeroing the bits under one lock means a setVm racing with this pass leaves a
        // new bit and its own pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel vm = mVm;
        // Only the full-rebind bit attaches listeners: after setVm alone, dirtyFlags 0x1 & 0x2 is
        // 0 and the listeners already set stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.noLoginLayout.setOnClickListener(mCallback1);
            this.itemCollect.setOnClickListener(mCallback2);
            this.itemChasing.setOnClickListener(mCallback3);
            this.tvHistoryMore.setOnClickListener(mCallback4);
        }
    }
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Each source id is the one its listener was created with; no vm means no action.
        switch(sourceId) {
            // An id outside 1 to 4 matches no case and does nothing.
            case 1: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goLogin();
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goCollect();
                }
                break;
            }
            case 3: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goChasing();
                }
                break;
            }
            case 4: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goHistoryMore();
                }
                break;
            }
        }
    }
}
