/*
 * Declares the typed binding for the playbill row layout, exposing its one RecyclerView as a final
 * field that the Impl subclass fills from the root view it maps.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.item_index_channel_playbill: the horizontal playbill row.
 */
public abstract class ItemIndexChannelPlaybillBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playbillRecycler;

  /**
   * Subclasses pass in the mapped RecyclerView; the field is set once here and never reassigned.
   */
  protected ItemIndexChannelPlaybillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView playbillRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbillRecycler = playbillRecycler;
  }
}
