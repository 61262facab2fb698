/*
 * Exposes the views of the activity_mine_collect layout as typed final fields and holds the
 * MineCollectVM that the concrete subclass binds to them. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which returns an instance of the concrete binding. Callers
 * then pass a view model through setVm so that clicks have somewhere to go. getVm only reads the
 * protected field, so it returns null until a subclass's setVm has stored a value.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.view.TopBarView;
import com.ralrovik.playertv.tv.vm.mine.MineCollectVM;

public abstract class ActivityMineCollectBinding extends ViewDataBinding {
  @NonNull
  public final TextView allChose;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView collectRecycler;

  @NonNull
  public final TextView noneData;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvDelNum;

  /**
   * The subclass writes this field in setVm and reads it again on every click, so a view model
   * swapped in later is the one that gets called.
   */
  @Bindable
  protected MineCollectVM mVm;

  /**
   * The views arrive already resolved from the inflated layout. The local field count is the
   * number of observable fields the base class tracks, and the concrete subclass passes 0.
   */
  protected ActivityMineCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allChose, LinearLayout bottomLayout, RecyclerView collectRecycler,
      TextView noneData, TopBarView topBar, TextView tvDelNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allChose = allChose;
    this.bottomLayout = bottomLayout;
    this.collectRecycler = collectRecycler;
    this.noneData = noneData;
    this.topBar = topBar;
    this.tvDelNum = tvDelNum;
  }

  public abstract void setVm(@Nullable MineCollectVM vm);

  @Nullable
  public MineCollectVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default component, so callers that have no custom component can use
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_mine_collect under root. When attachToRoot is false and
    // root is non-null, root only supplies layout params and does not become the parent.
    return ViewDataBinding.<ActivityMineCollectBinding>inflateInternal(inflater, R.layout.activity_mine_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view comes back detached and carries no parent layout
    // params.
    return ViewDataBinding.<ActivityMineCollectBinding>inflateInternal(inflater, R.layout.activity_mine_collect, null, false, component);
  }

  public static ActivityMineCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_mine_collect instead of inflating
    // a new one.
    return (ActivityMineCollectBinding)bind(component, view, R.layout.activity_mine_collect);
  }
}
