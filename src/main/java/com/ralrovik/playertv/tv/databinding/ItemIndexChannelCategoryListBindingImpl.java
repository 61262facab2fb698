/*
 * Binds a category block: the title TextView shows getCategory_name() of the current
 * ChannelCategory, while the grids, recyclers and layouts are only handed to the superclass for
 * callers to fill. mapBindings builds a nine-slot array from the id map and the binding tags.
 * setCategory or setVariable stores the category, raises bit 0x1, notifies observers and requests
 * a rebind. executeBindings snapshots and clears the flags under the lock and writes the title
 * only when bit 0x1 or 0x2 is set.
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
import com.ralrovik.playertv.tv.entry.index.ChannelCategory;

public class ItemIndexChannelCategoryListBindingImpl extends ItemIndexChannelCategoryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the constructor's casts: single_layout is 2, category_recycler 3,
        // btn_right_more 4, child_layout 5, child_category 6, child_recycler 7 and btn_more 8.
        // Slot 0 is the root and slot 1 the title found by its tag, so the array holds 9.
        sViewsWithIds.put(R.id.single_layout, 2);
        sViewsWithIds.put(R.id.category_recycler, 3);
        sViewsWithIds.put(R.id.btn_right_more, 4);
        sViewsWithIds.put(R.id.child_layout, 5);
        sViewsWithIds.put(R.id.child_category, 6);
        sViewsWithIds.put(R.id.child_recycler, 7);
        sViewsWithIds.put(R.id.btn_more, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemIndexChannelCategoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemIndexChannelCategoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order. For example, btnMore comes first from
        // bindings[8], and singleLayout comes last from bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.leanback.widget.VerticalGridView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Only the root and the title, the two views reached by binding tags, have their tags
        // cleared.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L means category changed, 0x2L means full rebind.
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
        // Other ids return false; a value that is not a ChannelCategory fails the cast.
        if (BR.category == variableId) {
            setCategory((ChannelCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable ChannelCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            // OR preserves a pending 0x2, so right after construction this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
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
        com.ralrovik.playertv.tv.entry.index.ChannelCategory category = mCategory;
        java.lang.String categoryCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves the title text null rather than dereferencing it.
                if (category != null) {
                    // read category.category_name
                    categoryCategoryName = category.getCategory_name();
                }
        }
        // Example: a category with getCategory_name() "Movies", set after construction, gives
        // flags of 0x3 and the title becomes "Movies". With flags at 0 nothing is written, so the
        // title changes only on a new category or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryCategoryName);
        }
    }
}
