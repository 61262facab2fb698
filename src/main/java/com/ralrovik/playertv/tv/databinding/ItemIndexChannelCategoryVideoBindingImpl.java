/*
 * Binds a single PosterVideoView tile and tracks a VideoInfo variable without pushing it into any
 * view. mapBindings fills one slot, bindings[0] becomes item, and the constructor clears its tag,
 * tags the root and schedules a pass. setInfo, or setVariable with BR.info, stores the value,
 * raises bit 0x1, notifies observers and requests a rebind. executeBindings then only snapshots
 * and resets the flags under the lock, leaving the tile's contents to other code.
 */
package com.ralrovik.playertv.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.BR;
import com.ralrovik.playertv.tv.entry.VideoInfo;

public class ItemIndexChannelCategoryVideoBindingImpl extends ItemIndexChannelCategoryVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemIndexChannelCategoryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: the root tile is the only view and no id map exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemIndexChannelCategoryVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrovik.playertv.tv.view.PosterVideoView) bindings[0]
            );
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means info changed and 0x2 means full rebind. No view reads info.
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
        // Other ids return false; a value that is not a VideoInfo fails the cast.
        if (BR.info == variableId) {
            setInfo((VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable VideoInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2; after construction a setInfo gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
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
            // Clearing here is what makes hasPendingBindings false after a pass, whatever bits
            // setInfo raised.
            mDirtyFlags = 0;
        }
        com.ralrovik.playertv.tv.entry.VideoInfo info = mInfo;
        // batch finished
    }
}
