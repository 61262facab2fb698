/*
 * Abstract binding whose constructor only stores four views handed in by a subclass, and which
 * keeps the MainViewModel variable in mVm; the subclass implements setVm, and getVm returns
 * whatever it last stored.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.playertv.tv.vm.MainViewModel;

/**
 * Typed holder for R.layout.activity_main: the header (head, nickname, search), the channel menu
 * and the channel pager.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ViewPager myviewpager;

  @NonNull
  public final TextView nickName;

  /**
   * VerticalGridView is leanback's RecyclerView subclass for D-pad focus navigation on TV.
   */
  @NonNull
  public final VerticalGridView recyclerView;

  @Bindable
  protected MainViewModel mVm;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass its views in that order,
   * whatever their slots in the view tree.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ViewPager myviewpager, TextView nickName, VerticalGridView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.myviewpager = myviewpager;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}
