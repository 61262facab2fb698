package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_main_menu: one menu entry (channels, result groups, child
 * categories, play speeds); the adapters set its text.
 */
public abstract class ItemMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
