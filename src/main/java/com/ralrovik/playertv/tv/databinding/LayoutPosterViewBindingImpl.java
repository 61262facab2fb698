/*
 * Binds the poster layout. mapBindings fills five slots: the RelativeLayout root in 0 and poster,
 * player, posterTitle and posterTxtIntroduce in 1 to 4. All five go to public base fields. No
 * expressions are bound, so the class only sets a dirty flag to 1 in invalidateAll and clears it
 * in executeBindings, and hasPendingBindings reports it.
 */
package com.ralrovik.playertv.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.R;

public class LayoutPosterViewBindingImpl extends LayoutPosterViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.poster_title, 3);
        sViewsWithIds.put(R.id.poster_txt_introduce, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPosterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root slot plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPosterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // player is slot 2 and poster slot 1, swapped relative to slot order because the base
        // constructor lists player first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.ralrovik.uitis.view.CustomImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // itemPoster is the root, so this clears the root's layout tag before setRootTag stores
        // the binding.
        this.itemPoster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps this in step with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
