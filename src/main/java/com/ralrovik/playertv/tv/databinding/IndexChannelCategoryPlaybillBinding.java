/*
 * Abstract holder for one programme tile: it exposes the tile's LinearLayout and cover ImageView
 * as public final fields set in the constructor, and keeps the Playbill variable in mInfo, which a
 * subclass writes through setInfo and getInfo returns, null until the first set.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.index.Playbill;

/**
 * Typed holder for R.layout.index_channel_category_playbill: one programme tile; info gives its
 * name and time.
 */
public abstract class IndexChannelCategoryPlaybillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivCover;

  @Bindable
  protected Playbill mInfo;

  protected IndexChannelCategoryPlaybillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout item, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivCover = ivCover;
  }

  public abstract void setInfo(@Nullable Playbill info);

  @Nullable
  public Playbill getInfo() {
    return mInfo;
  }
}
