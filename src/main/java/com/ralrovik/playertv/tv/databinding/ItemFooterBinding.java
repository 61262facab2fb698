/*
 * Keeps the footer's hint TextView as a single final field, set once by the subclass constructor
 * after the superclass call.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_footer: the load-more row and its hint.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHint;

  protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    // No binding expression writes tvHint, so its text has to be set through this reference.
    this.tvHint = tvHint;
  }
}
