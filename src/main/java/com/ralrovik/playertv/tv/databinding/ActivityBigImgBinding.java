/*
 * Abstract binding with no variables: it only exposes the pager, the top bar and the save
 * TextView, which ActivityBigImgBindingImpl takes from its mapped view array.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.playertv.tv.view.TopBarView;

/**
 * Typed holder for R.layout.activity_big_img: the image pager, its top bar and the save button.
 */
public abstract class ActivityBigImgBinding extends ViewDataBinding {
  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters come in name order, not slot order: the Impl passes bindings[2], [3] and [1] for
   * topBar, tvSave and viewpager.
   */
  protected ActivityBigImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarView topBar, TextView tvSave, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.viewpager = viewpager;
  }
}
