/*
 * Pairs the dot ImageView field with a bindable HotSearch. The subclass implements setEntry so
 * that a new entry rewrites the keyword text, while ivPoint is left for callers to style directly.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.HotSearch;

/**
 * Typed holder for R.layout.item_hot_search: a coloured dot and the hot keyword of entry.
 */
public abstract class ItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  /**
   * Set through the subclass's setEntry; getEntry returns the same object or null.
   */
  @Bindable
  protected HotSearch mEntry;

  /**
   * The superclass call must come first, then the dot view is fixed.
   */
  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
  }

  public abstract void setEntry(@Nullable HotSearch entry);

  @Nullable
  public HotSearch getEntry() {
    return mEntry;
  }
}
