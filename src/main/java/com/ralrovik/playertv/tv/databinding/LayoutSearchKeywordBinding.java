/*
 * Holds the keyword panel's four views with ids: the tvSearch text, the keywordRecycler grid, and
 * the clear and delete TextViews. LayoutSearchKeywordBindingImpl fills them from mapped slots 1 to
 * 4 and keeps the LinearLayout root to itself.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.layout_search_keyword: the search text, the key grid and the clear
 * and delete keys.
 */
public abstract class LayoutSearchKeywordBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView keywordRecycler;

  @NonNull
  public final TextView tvSearch;

  protected LayoutSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, TextView delete, RecyclerView keywordRecycler, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.delete = delete;
    this.keywordRecycler = keywordRecycler;
    this.tvSearch = tvSearch;
  }
}
