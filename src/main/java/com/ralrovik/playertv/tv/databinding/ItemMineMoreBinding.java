package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.MenuEntry;

/**
 * Typed holder for R.layout.item_mine_more: one entry of the mine page's menu, showing the
 * name of data.
 */
public abstract class ItemMineMoreBinding extends ViewDataBinding {
  @Bindable
  protected MenuEntry mData;

  protected ItemMineMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable MenuEntry data);

  @Nullable
  public MenuEntry getData() {
    return mData;
  }
}
