/*
 * Exposes the tile's root PosterView as the item field, assigned once after the superclass call.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.PosterView;

/**
 * Typed holder for R.layout.item_img: one image tile, a PosterView.
 */
public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull
  public final PosterView item;

  /**
   * The caller passes the root view itself, since the layout is a single PosterView.
   */
  protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PosterView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
