/*
 * Binds a chasing-list row to a VideoInfo, copying its name into the TextView in slot 1
 * (mboundView1) and its description into tvInfo3. setInfo sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and zeroes the flags under the lock, reads both strings only
 * when info is non-null, and sets both texts together, so a null info clears both. The check box,
 * cover and tvInfo2 are mapped by id and only exposed to callers.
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
import com.ralrovik.playertv.tv.entry.VideoInfo;

public class ItemMineChasingBindingImpl extends ItemMineChasingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 3 to 5, after the three tagged views at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_info2, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMineChasingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMineChasingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the parameter order: check is 3, item 0, ivCover 4, tvInfo2 5 and
        // tvInfo3 2, so a mismatch hands a field the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.item.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // tvInfo3 was found by tag, like item and slot 1, so its tag is cleared too; the id-mapped
        // views keep theirs.
        this.tvInfo3.setTag(null);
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
            setInfo((VideoInfo) variable);
        }
        else {
            // Ids other than BR.info are refused with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable VideoInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2; for example setInfo after construction turns 0x2 into 0x3,
            // and 0x3 & 0x3 is non-zero, so both texts are set.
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
        com.ralrovik.playertv.tv.entry.VideoInfo info = mInfo;
        java.lang.String infoVideoName = null;
        java.lang.String infoVideoDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    // read info.video_name
                    infoVideoName = info.getVideo_name();
                    // read info.video_desc
                    infoVideoDesc = info.getVideo_desc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvInfo3 is left empty when there is no description; the adapter then hides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoVideoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo3, infoVideoDesc);
        }
    }
}
