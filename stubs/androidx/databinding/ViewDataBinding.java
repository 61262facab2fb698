/* Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served
 * by any registry): the base of the generated binding classes. Bindings run at once on the main
 * thread (no wait for the next frame), so views show a variable as soon as it is set. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    /** Tag key under which a root view keeps its binding: an app-range id that aapt never hands out. */
    static final int BINDING_TAG = 0x7fffffff;

    private final View mRoot;
    private boolean mExecuting;
    private boolean mRebindAgain;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** No property callbacks can be added to this stand-in (the app adds none), so none are told. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Runs the pending bindings now on the main thread; other threads hand them to the main thread. */
    protected void requestRebind() {
        Looper main = Looper.getMainLooper();
        if (main == null || main == Looper.myLooper()) {
            executePendingBindings();
        } else {
            new Handler(main).post(this::executePendingBindings);
        }
    }

    public void executePendingBindings() {
        if (mExecuting) {
            // A variable set while binding: run again once this pass ends.
            mRebindAgain = true;
            return;
        }
        mExecuting = true;
        try {
            do {
                mRebindAgain = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindAgain);
        } finally {
            mExecuting = false;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the views of a layout: the root's "layout/<name>_N" tag gives slot N, a "binding_N"
     * tag slot N, and an id that is a key of viewsWithIds the slot stored under it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        String str = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && str != null && str.startsWith("layout")) {
            index = Integer.parseInt(str.substring(str.lastIndexOf('_') + 1));
        } else if (str != null && str.startsWith("binding_")) {
            index = Integer.parseInt(str.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** Layouts pulled in by include tags; no layout of this app has any (every binding passes null). */
    protected static class IncludedLayouts {
    }
}
