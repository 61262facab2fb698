/*
 * Exposes the four views of a collected-video row as final fields that the Impl subclass fills
 * once, so callers reach them without any view lookups.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_collect: one collected video row with its edit-mode check box.
 */
public abstract class ItemCollectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBtn;

  @NonNull
  public final TextView dec1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * The superclass call must come first; after it each field is fixed for the life of the binding.
   */
  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBtn, TextView dec1, ImageView ivCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBtn = checkBtn;
    this.dec1 = dec1;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }
}
