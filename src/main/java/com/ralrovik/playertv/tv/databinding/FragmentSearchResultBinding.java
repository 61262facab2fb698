/*
 * Abstract holder for the search result layout, whose single view, the RecyclerView
 * resultRecycler, is set once in the constructor and exposed as a public final field; it has no
 * variables.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.fragment_search_result: the list of one result group.
 */
public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultRecycler;

  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultRecycler = resultRecycler;
  }
}
