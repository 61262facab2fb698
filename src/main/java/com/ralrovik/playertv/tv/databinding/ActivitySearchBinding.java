/*
 * Exposes the activity_search layout's two RecyclerViews and the hotSearchLayout container as
 * typed final fields, and holds the SearchVM bound to them. The static inflate and bind methods
 * pass the activity_search layout id to ViewDataBinding, and the concrete subclass supplies setVm.
 * getVm returns null until that setter stores a view model.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.vm.SearchVM;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final LinearLayout hotSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the subclass's setVm writes this field, and getVm reads it back.
   */
  @Bindable
  protected SearchVM mVm;

  /**
   * The views arrive already resolved from the inflated layout and are kept as final fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView hotRecycler, LinearLayout hotSearchLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRecycler = hotRecycler;
    this.hotSearchLayout = hotSearchLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable SearchVM vm);

  @Nullable
  public SearchVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and does
    // not become the parent.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned view is detached and carries no parent layout
    // params.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_search instead of inflating a new
    // one.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
