/*
 * Binds one programme tile to a Playbill, showing its program name and time in two TextViews. The
 * constructor maps four slots, hands the LinearLayout and cover ImageView to the base fields,
 * keeps the two TextViews privately and calls invalidateAll. setInfo stores the Playbill and sets
 * the info bit; executeBindings then reads both strings and writes them to the text views whenever
 * either bit is set. The cover image is not touched here.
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
import com.ralrovik.playertv.tv.entry.index.Playbill;

public class IndexChannelCategoryPlaybillBindingImpl extends IndexChannelCategoryPlaybillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cover is found by id into slot 3; slots 1 and 2 are the name and time TextViews,
        // slot 0 the tile.
        sViewsWithIds.put(R.id.iv_cover, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IndexChannelCategoryPlaybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IndexChannelCategoryPlaybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.item.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L means info changed, 0x2L means full rebind.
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
            // The cast throws ClassCastException for a value that is not a Playbill; other ids
            // return false.
            setInfo((Playbill) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Playbill Info) {
        this.mInfo = Info;
        synchronized(this) {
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
        com.ralrovik.playertv.tv.entry.index.Playbill info = mInfo;
        java.lang.String infoProgramName = null;
        java.lang.String infoTime = null;

        // Mask 0x3 covers both bits: the first pass gives 0x2 & 0x3 = 0x2, a pass after setInfo
        // gives 0x1 & 0x3 = 0x1, so both paths read and write the texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // With info null, as on the first pass before setInfo, both strings stay null and
                // null is what the two setText calls receive.
                if (info != null) {
                    // read info.program_name
                    infoProgramName = info.getProgram_name();
                    // read info.time
                    infoTime = info.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Name goes to mboundView1 and time to mboundView2 in the same pass, so both come from
            // the same Playbill.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoTime);
        }
    }
}
