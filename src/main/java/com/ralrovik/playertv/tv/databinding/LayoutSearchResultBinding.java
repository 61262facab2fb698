/*
 * Abstract typed holder for the search-result layout's four views. The generated subclass finds
 * these views in the inflated tree and passes them to the constructor, which stores each one once
 * in a final field.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.layout_search_result: the result column's title, group tabs and the
 * container of the tabs' result pages.
 */
public abstract class LayoutSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final FrameLayout searchResultContent;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * _localFieldCount is how many observable fields the subclass watches. Each view argument
   * arrives already found, so the constructor only stores it.
   */
  protected LayoutSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout resultLayout, FrameLayout searchResultContent,
      TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.searchResultContent = searchResultContent;
    this.tvResultTitle = tvResultTitle;
  }
}
