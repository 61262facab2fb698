/*
 * Exposes the activity_playbill_detail views as typed fields: two ExpandableTextView blocks with
 * their description and expand labels, a top bar and an image RecyclerView. It holds two bound
 * variables: a Playbill, whose fields are shown as text, and a PlaybillDetailVM, which receives
 * the expand clicks. The static inflate and bind methods pass the activity_playbill_detail layout
 * id to ViewDataBinding, and the concrete subclass implements both setters. Each getter returns
 * null until its setter has run.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.playertv.tv.view.TopBarView;
import com.ralrovik.playertv.tv.vm.index.PlaybillDetailVM;
import com.ralrovik.uitis.view.ExpandableTextView;

public abstract class ActivityPlaybillDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final RecyclerView hostImgRecycler;

  @NonNull
  public final ExpandableTextView hostText;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvHdec;

  @NonNull
  public final TextView tvHexpand;

  @NonNull
  public final TextView tvPdec;

  @NonNull
  public final TextView tvPexpand;

  /**
   * The subclass reads this field in executeBindings and copies four of its getters into text
   * views.
   */
  @Bindable
  protected Playbill mInfo;

  /**
   * This field is read only when an expand label is clicked.
   */
  @Bindable
  protected PlaybillDetailVM mVm;

  /**
   * The views arrive already resolved from the inflated layout. The concrete subclass passes 0 as
   * the observable local field count.
   */
  protected ActivityPlaybillDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableTextView expandableText, RecyclerView hostImgRecycler,
      ExpandableTextView hostText, TopBarView topBar, TextView tvHdec, TextView tvHexpand,
      TextView tvPdec, TextView tvPexpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableText = expandableText;
    this.hostImgRecycler = hostImgRecycler;
    this.hostText = hostText;
    this.topBar = topBar;
    this.tvHdec = tvHdec;
    this.tvHexpand = tvHexpand;
    this.tvPdec = tvPdec;
    this.tvPexpand = tvPexpand;
  }

  /**
   * The subclass stores the value and schedules a rebind, and the text views pick up the change on
   * the next pass.
   */
  public abstract void setInfo(@Nullable Playbill info);

  @Nullable
  public Playbill getInfo() {
    return mInfo;
  }

  public abstract void setVm(@Nullable PlaybillDetailVM vm);

  @Nullable
  public PlaybillDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPlaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and does
    // not become the parent.
    return ViewDataBinding.<ActivityPlaybillDetailBinding>inflateInternal(inflater, R.layout.activity_playbill_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned view is detached.
    return ViewDataBinding.<ActivityPlaybillDetailBinding>inflateInternal(inflater, R.layout.activity_playbill_detail, null, false, component);
  }

  public static ActivityPlaybillDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlaybillDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_playbill_detail instead of
    // inflating a new one.
    return (ActivityPlaybillDetailBinding)bind(component, view, R.layout.activity_playbill_detail);
  }
}
