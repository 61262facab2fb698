package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.PosterView;

/**
 * Typed holder for R.layout.item_mine_history: one PosterView tile of the last watched videos.
 */
public abstract class ItemMineHistoryBinding extends ViewDataBinding {
  @NonNull
  public final PosterView item;

  protected ItemMineHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PosterView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
