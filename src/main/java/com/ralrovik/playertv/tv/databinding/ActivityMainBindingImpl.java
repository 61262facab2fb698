/*
 * Binds the main screen layout to a MainViewModel. The constructor takes the views out of the
 * inflated root, wraps three click callbacks and requests a first binding pass. The only bound
 * work is attaching those callbacks to the head image, the nickname text and the search text. All
 * three route into _internalCallbackOnClick, which reads the current view model when the click
 * happens and calls one of its methods. mDirtyFlags is guarded by this object's lock and records
 * what setVm and invalidateAll changed until executeBindings consumes it.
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
import com.ralrovik.playertv.tv.vm.MainViewModel;

/**
 * Click ids: 1 head (mine page), 2 nickname (login), 3 search.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts with bindings of their own for mapBindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id, not through a binding tag, take slots 4 and 5 of the bindings
        // array. Slots 0 to 3 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.myviewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Built once in the constructor and attached again on every full rebind, so the same listener
     * objects are reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from tagged views and from the ids in sViewsWithIds.
        // The private constructor then casts each slot, so the slot numbers here must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle. The slots go to the base class in this order: ivHead (1), the view pager (5),
        // nickName (2), the grid (4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.leanback.widget.VerticalGridView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag by which mapBindings located this view.
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.nickName.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The field initializer set every bit. invalidateAll replaces that with 0x2 alone, so the
        // first executeBindings pass attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from setVm is dropped. That
                // loses nothing because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setVm or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. A value that is not a MainViewModel throws ClassCastException at
        // the cast, and any other id returns false with nothing stored.
        if (BR.vm == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the vm as changed, but executeBindings acts only on 0x2, so a new vm
            // leaves the views untouched. Clicks still reach it because each callback reads mVm
            // when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setVm arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction or invalidateAll, the flags are 0x2 and this block runs. After only
        // setVm they are 0x1, and 0x1 & 0x2 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivHead.setOnClickListener(mCallback1);
            this.nickName.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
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
                com.ralrovik.playertv.tv.vm.MainViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // mVm is read at click time, so a vm set after the listeners were attached is the
                // one called.
                if (vmJavaLangObjectNull) {
                    vm.openHome();
                }
                break;
            }
            case 2: {
                // vm
                com.ralrovik.playertv.tv.vm.MainViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.goLogin();
                }
                break;
            }
            case 3: {
                // vm
                com.ralrovik.playertv.tv.vm.MainViewModel vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.openSearch();
                }
                break;
            }
        }
    }
}
