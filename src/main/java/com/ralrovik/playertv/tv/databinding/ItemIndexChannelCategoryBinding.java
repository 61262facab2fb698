/*
 * Makes the category RecyclerView, which is also the layout root, reachable as a final field so
 * callers can attach an adapter and layout manager.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.item_index_channel_category: the list of a channel's categories.
 */
public abstract class ItemIndexChannelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * The caller passes the root itself, after the superclass call.
   */
  protected ItemIndexChannelCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
  }
}
