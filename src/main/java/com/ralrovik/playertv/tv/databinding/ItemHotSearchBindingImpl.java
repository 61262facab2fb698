/*
 * Shows a hot keyword by reading getSearch_name() from the current HotSearch into the row's
 * TextView. The constructor maps three slots: slot 0 is the root, slot 1 the text and slot 2 the
 * dot, which goes to the superclass. It then clears the two bound views' tags and schedules a
 * pass. setEntry and setVariable share one route: store, raise bit 0x1, notify observers, request
 * a rebind. executeBindings snapshots and clears mDirtyFlags under the lock, then writes the text
 * when bit 0x1 or 0x2 was set.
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
import com.ralrovik.playertv.tv.entry.HotSearch;

public class ItemHotSearchBindingImpl extends ItemHotSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_point needs the id map, at slot 2. Slot 1, the keyword TextView, is found by its
        // binding tag instead, so the array size is 3.
        sViewsWithIds.put(R.id.iv_point, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHotSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both bound views drop the tags that mapBindings used to find them.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L means entry changed, 0x2L means full rebind.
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
        if (BR.entry == variableId) {
            setEntry((HotSearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable HotSearch Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Raises only bit 0x1; a full rebind still pending from 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entry);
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
        com.ralrovik.playertv.tv.entry.HotSearch entry = mEntry;
        java.lang.String entrySearchName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null entry leaves entrySearchName null, and that null is passed to setText
                // below rather than dereferenced.
                if (entry != null) {
                    // read entry.search_name
                    entrySearchName = entry.getSearch_name();
                }
        }
        // Example: a HotSearch whose getSearch_name() is "news", set after construction, gives
        // flags of 0x3 and the pass sets "news". A later setEntry(null) gives 0x1 and sets null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entrySearchName);
        }
    }
}
