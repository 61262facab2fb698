/*
 * Holds the single view of a search result cell: a PosterSearchView that
 * ItemSearchResultBindingImpl takes from binding slot 0, the layout root, and exposes through the
 * final item field.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.PosterSearchView;

/**
 * Typed holder for R.layout.item_search_result: one PosterSearchView cell of the result grid.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final PosterSearchView item;

  protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PosterSearchView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }
}
