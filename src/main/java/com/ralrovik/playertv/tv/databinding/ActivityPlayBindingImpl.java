/*
 * Binds the activity_play views to a PlayerViewModel through a single click listener on btnReplay.
 * The constructor maps the view tree into a 7-slot array, passes six views to the base class,
 * keeps the root RelativeLayout, and creates the listener with source id 1. setVm sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and
 * acts only on 0x2, by attaching the listener. A click reads mVm at that moment and calls
 * rePlayerVideo when it is non-null.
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
import com.ralrovik.playertv.tv.vm.PlayerViewModel;

public class ActivityPlayBindingImpl extends ActivityPlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are looked up by id. Slot 0 (the root) and slot 1 (btnReplay) are filled by
        // mapBindings without this table.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.player_error, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array and covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.pili.pldroid.player.widget.PLVideoView) bindings[3]
            );
        // Clears the tags that mapBindings read.
        this.btnReplay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Sets the flags to 0x2 and schedules the first pass, which attaches the replay listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the initial all-ones value and any pending 0x1 bit.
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
        // vm is the one id taken, matching notifyPropertyChanged. Any other id returns false.
        if (BR.vm == variableId) {
            setVm((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PlayerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This bit causes no view work in executeBindings, because the click reads mVm
            // directly.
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
        com.ralrovik.playertv.tv.vm.PlayerViewModel vm = mVm;
        // Only the invalidateAll bit reaches this step. A pass triggered by setVm alone sees 0x1
        // and changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnReplay.setOnClickListener(mCallback19);
        }
    }
    /**
     * The sourceId argument is not read, because only one listener exists, so every click follows
     * the same path.
     */
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // vm
        com.ralrovik.playertv.tv.vm.PlayerViewModel vm = mVm;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // When no view model has been set, the click does nothing.
        if (vmJavaLangObjectNull) {




            vm.rePlayerVideo();
        }
    }
}
