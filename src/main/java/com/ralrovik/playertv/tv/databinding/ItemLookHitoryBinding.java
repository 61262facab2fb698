/*
 * Declares the typed binding for a watch-history row: the root LinearLayout, the cover image and
 * the time text as final fields, plus the bindable info record. The Impl subclass fills the views
 * and implements setInfo, and getInfo returns whatever was last stored.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.MineHistory;

/**
 * Typed holder for R.layout.item_look_hitory: one watch-history row. The name text follows
 * info; the adapter fills the cover and the watched time.
 */
public abstract class ItemLookHitoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected MineHistory mInfo;

  protected ItemLookHitoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout item, ImageView ivCover, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivCover = ivCover;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the record, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setInfo(@Nullable MineHistory info);

  @Nullable
  public MineHistory getInfo() {
    return mInfo;
  }
}
