/*
 * Binds the activity_playbill_detail views to a Playbill and a PlaybillDetailVM. The constructor
 * maps the view tree into a 13-slot array, passes eight views to the base class, keeps the root
 * and four plain TextViews privately, and creates two click listeners with source ids 1 and 2.
 * setInfo sets dirty bit 0x1, setVm sets 0x2 and invalidateAll sets 0x4. executeBindings copies
 * four Playbill getters into the plain TextViews when 0x1 or 0x4 is set, and attaches both expand
 * listeners only when 0x4 is set. Expand clicks call textExpand on the current view model with the
 * listener's source id.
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
import com.ralrovik.playertv.tv.generated.callback.OnClickListener;
import com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM;

public class ActivityPlaybillDetailBindingImpl extends ActivityPlaybillDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 are found by id. Slots 0 to 6 are filled by mapBindings without this
        // table; they hold the root, the four Playbill text views and the two expand labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 7);
        sViewsWithIds.put(R.id.expandable_text, 8);
        sViewsWithIds.put(R.id.tv_pdec, 9);
        sViewsWithIds.put(R.id.host_text, 10);
        sViewsWithIds.put(R.id.tv_hdec, 11);
        sViewsWithIds.put(R.id.host_img_recycler, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlaybillDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array and covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPlaybillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrovik.uitis.view.ExpandableTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.ralrovik.uitis.view.ExpandableTextView) bindings[10]
            , (com.ralrovik.playertv.tv.view.TopBarView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Keeps the root and the four Playbill text views, which have no public fields, so that
        // executeBindings can write to them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clears the tags that mapBindings read on the expand labels.
        this.tvHexpand.setTag(null);
        this.tvPexpand.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // executeBindings attaches mCallback7 (id 1) to tvPexpand and mCallback8 (id 2) to
        // tvHexpand.
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Neither setter uses 0x4. Setting it alone makes the next pass refresh both the
                // text and the listeners, and it replaces the initial all-ones value.
                mDirtyFlags = 0x4L;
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
        // info and vm are the ids taken, the same ids passed to notifyPropertyChanged. Any other
        // id returns false.
        if (BR.info == variableId) {
            setInfo((Playbill) variable);
        }
        else if (BR.vm == variableId) {
            setVm((PlaybillDetailVM) variable);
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
            // Sets the info bit, which reaches the text step through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable PlaybillDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // This bit is outside both masks, so setting only the view model changes no view.
            mDirtyFlags |= 0x2L;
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
        com.ralrovik.playertv.tv.entry.index.Playbill info = mInfo;
        com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM vm = mVm;
        // These start as null, so a null Playbill passes null text to all four views.
        java.lang.String infoTime = null;
        java.lang.String infoShortDate = null;
        java.lang.String infoHostName = null;
        java.lang.String infoProgramName = null;

        // 0x5 combines the info bit 0x1 with the invalidateAll bit 0x4. With flags 0x2 after
        // setVm, 0x2 & 0x5 is 0 and the getters are skipped. With flags 0x1 the result is 1 and
        // the Playbill is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (info != null) {
                    // read info.time
                    infoTime = info.getTime();
                    // read info.shortDate
                    infoShortDate = info.getShortDate();
                    // read info.host_name
                    infoHostName = info.getHost_name();
                    // read info.program_name
                    infoProgramName = info.getProgram_name();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Program name, short date, time and host name go to the views in slots 1, 2, 3 and 5,
            // in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoProgramName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoShortDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoHostName);
        }
        // The listeners are attached only here, so later setInfo or setVm calls do not reattach
        // them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvHexpand.setOnClickListener(mCallback8);
            this.tvPexpand.setOnClickListener(mCallback7);
        }
    }
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Each case reads mVm at click time and does nothing when it is null. The number passed to
        // textExpand is the source id: 1 for the tvPexpand label and 2 for tvHexpand.
        switch(sourceId) {
            case 1: {
                // vm
                com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.textExpand(1);
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.textExpand(2);
                }
                break;
            }
        }
    }
}
