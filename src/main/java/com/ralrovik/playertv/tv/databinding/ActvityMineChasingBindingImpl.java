/*
 * Binds the chasing list layout to a MineChasingVM through four click callbacks: the text in slot
 * 1, listEdit in slot 2, the layout in slot 3 and the text in slot 4. The constructor pulls ten
 * views from the bindings array, builds the callbacks and calls invalidateAll. executeBindings
 * attaches the callbacks only on the full-rebind bit 0x2. Each click enters
 * _internalCallbackOnClick, which picks a MineChasingVM method by sourceId and calls it on the vm
 * set at that moment. mDirtyFlags is touched only inside synchronized blocks on this object.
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
import com.ralrovik.playertv.tv.vm.mine.MineChasingVM;

/**
 * Click ids: 1 edit, 2 finish editing, 3 check all, 4 delete.
 */
public class ActvityMineChasingBindingImpl extends ActvityMineChasingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are found by these ids; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.list_title, 5);
        sViewsWithIds.put(R.id.list_size, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.list_edit_bottom, 8);
        sViewsWithIds.put(R.id.check_all, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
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

    public ActvityMineChasingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: five tagged and five id-mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActvityMineChasingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base class's order: checkAll (9), listEdit (2), listEditBottom (8),
        // listSize (6), listTitle (5), recycler (7).
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // listEdit is tagged slot 2, so its tag is cleared here even though the base class holds
        // it.
        this.listEdit.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches all four
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1, which executeBindings would ignore anyway.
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
        // Only BR.vm is accepted. A non-MineChasingVM value throws ClassCastException, and other
        // ids return false.
        if (BR.vm == variableId) {
            setVm((MineChasingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MineChasingVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind changes no view. The
            // callbacks see the new vm because they read mVm at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so none can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock, so a setVm during the pass queues another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so all four listeners are attached.
        // After only setVm they are 0x1, and 0x1 & 0x2 is 0, so this is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.listEdit.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A click is dropped while no vm is set.
        switch(sourceId) {
            // A sourceId other than 1 to 4 matches no case, and the click does nothing.
            case 1: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineChasingVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // mVm is read at click time, so a vm set after the listeners were attached is the
                // one called.
                if (vmJavaLangObjectNull) {
                    vm.editList();
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineChasingVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.editFinish();
                }
                break;
            }
            case 3: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineChasingVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.choseAll();
                }
                break;
            }
            case 4: {
                // vm
                com.ralrovik.playertv.tv.vm.mine.MineChasingVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.delFilmList();
                }
                break;
            }
        }
    }
}
