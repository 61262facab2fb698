package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.PosterAppView;

/**
 * Typed holder for R.layout.item_desk_app: one app tile of the desk grid.
 */
public abstract class ItemDeskAppBinding extends ViewDataBinding {
  @NonNull
  public final PosterAppView item;

  protected ItemDeskAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PosterAppView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
