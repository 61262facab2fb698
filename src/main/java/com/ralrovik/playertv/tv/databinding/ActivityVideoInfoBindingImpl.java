/*
 * Binds the video detail layout to a VideoInfo and a VideoInfoVM. Three dirty bits drive
 * executeBindings: 0x1 from setInfo, 0x2 from setVm and 0x4 from invalidateAll. A pass that sees
 * 0x1 or 0x4 copies four VideoInfo strings into text views, and a pass that sees 0x4 attaches the
 * three click callbacks. The callbacks route into _internalCallbackOnClick, which calls the
 * matching VideoInfoVM method on the vm set at click time. The flags are read and written only
 * while holding this object's lock.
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
import com.ralrovik.playertv.tv.generated.callback.OnClickListener;
import com.ralrovik.playertv.tv.vm.VideoInfoVM;

/**
 * Click ids: 1 play, 2 chasing, 3 collect.
 */
public class ActivityVideoInfoBindingImpl extends ActivityVideoInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 are found by these ids; slots 0 to 7 are tagged views.
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.iv_cover, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.tv_drama, 11);
        sViewsWithIds.put(R.id.drama_recycler, 12);
        sViewsWithIds.put(R.id.performer_recycler, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 8 tagged views and 6 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVideoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base class's order: drama recycler (12), cover (9), performer recycler
        // (13), chasing tag (6), collect tag (7), drama text (11), tag text (10), the plain view
        // (8).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The chasing and collect tags come from tagged slots 6 and 7, so their tags are cleared
        // like those of the local text views.
        this.tvChasingTag.setTag(null);
        this.tvCollectTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Sets 0x4 so the first pass fills the texts and attaches the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 or 0x2. Nothing is lost, because 0x4 & 0x5 is
                // non-zero and the texts refresh anyway.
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
        // Two ids are accepted; any other returns false and stores nothing. A value of the wrong
        // type throws ClassCastException at its cast.
        if (BR.info == variableId) {
            setInfo((VideoInfo) variable);
        }
        else if (BR.vm == variableId) {
            setVm((VideoInfoVM) variable);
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
            // Example: with flags 0x1, 0x1 & 0x5 is 1, so the next pass refreshes the four texts.
            // 0x1 & 0x4 is 0, so the callbacks are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable VideoInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in neither mask 0x5 nor mask 0x4, so a vm change alone alters no view. Clicks
            // still reach the new vm because mVm is read when they fire.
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
        // mInfo is read outside the lock. A setInfo during the pass sets 0x1 again and queues
        // another pass.
        com.ralrovik.playertv.tv.entry.VideoInfo info = mInfo;
        java.lang.String infoVideoName = null;
        java.lang.String infoVideoScore = null;
        java.lang.String infoVideoTypeStr = null;
        java.lang.String infoVideoIntroduction = null;

        // 0x5 combines the info bit 0x1 and the full-rebind bit 0x4. With info null, all four
        // strings stay null and are set as the texts.
        if ((dirtyFlags & 0x5L) != 0) {
                if (info != null) {
                    // read info.video_name
                    infoVideoName = info.getVideo_name();
                    // read info.video_score
                    infoVideoScore = info.getVideo_score();
                    // read info.videoTypeStr
                    infoVideoTypeStr = info.getVideoTypeStr();
                    // read info.video_introduction
                    infoVideoIntroduction = info.getVideo_introduction();
                }
        }
        // Same mask as the read step above, so the texts are written exactly when fresh values
        // were just taken from info.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoVideoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoVideoScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoVideoTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoVideoIntroduction);
        }
        // Only a full rebind attaches the listeners; setInfo and setVm passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
            this.tvChasingTag.setOnClickListener(mCallback2);
            this.tvCollectTag.setOnClickListener(mCallback3);
        }
    }
    @SuppressWarnings({"unchecked","raw"})
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A click is dropped while no vm is set.
        switch(sourceId) {
            // A sourceId other than 1, 2 or 3 matches no case, and the click does nothing.
            case 1: {
                // vm
                com.ralrovik.playertv.tv.vm.VideoInfoVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // mVm is read at click time, so the vm set most recently is the one called.
                if (vmJavaLangObjectNull) {
                    vm.showVideo();
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.VideoInfoVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.chasingVideo();
                }
                break;
            }
            case 3: {
                // vm
                com.ralrovik.playertv.tv.vm.VideoInfoVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.collectVideo();
                }
                break;
            }
        }
    }
}
