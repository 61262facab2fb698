/*
 * Binds a watch-history row to a MineHistory and shows the video name in the TextView held in slot
 * 1 (mboundView1). setInfo stores the record and raises dirty bit 0x1, invalidateAll raises 0x2,
 * and either one schedules executeBindings. That pass zeroes the flags under the lock, then walks
 * from info to its video info to the name, stopping at the first null. The cover and time views
 * are only exposed to callers.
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
import com.ralrovik.playertv.tv.entry.MineHistory;

public class ItemLookHitoryBindingImpl extends ItemLookHitoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into slots 2 and 3 of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLookHitoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the tagged name TextView at 1, and the two id-mapped views at
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLookHitoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tagged views have their tags cleared; the cover and time views keep theirs.
        this.item.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means info changed and 0x2 means full rebind.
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
        if (BR.info == variableId) {
            setInfo((MineHistory) variable);
        }
        else {
            // Ids other than BR.info leave the binding as it is and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable MineHistory Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR, not assignment, so a pending full rebind from invalidateAll survives.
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
            mDirtyFlags = 0;
        }
        com.ralrovik.playertv.tv.entry.MineHistory info = mInfo;
        com.ralrovik.playertv.tv.entry.VideoInfo infoVideoInfo = null;
        java.lang.String infoVideoInfoVideoName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null info, or an info whose video info is null, leaves the name null,
                // and setText then shows empty text.
                if (info != null) {
                    // read info.videoInfo
                    infoVideoInfo = info.getVideoInfo();
                }
                if (infoVideoInfo != null) {
                    // read info.videoInfo.video_name
                    infoVideoInfoVideoName = infoVideoInfo.getVideo_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoVideoInfoVideoName);
        }
    }
}
