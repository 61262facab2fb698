/*
 * Declares the typed binding for one episode cell: a FrameLayout root holding the number text and
 * a tag text, all final fields set once by the Impl subclass. There are no bindable variables, so
 * callers write the texts directly.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_number_of_episodes: one episode cell with its number and a
 * VIP tag.
 */
public abstract class ItemNumberOfEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout item;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTag;

  protected ItemNumberOfEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout item, TextView tvNum, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
  }
}
