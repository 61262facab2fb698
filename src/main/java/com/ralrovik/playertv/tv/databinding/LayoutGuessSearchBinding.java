/*
 * Holds the guess column layout's two views with ids: a RecyclerView for the guesses and the
 * LinearLayout noneLayout. LayoutGuessSearchBindingImpl fills them from mapped slots 2 and 1; the
 * root stays private there.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.layout_guess_search: the guess column of the search screen.
 */
public abstract class LayoutGuessSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView guessRecycler;

  @NonNull
  public final LinearLayout noneLayout;

  protected LayoutGuessSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView guessRecycler, LinearLayout noneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessRecycler = guessRecycler;
    this.noneLayout = noneLayout;
  }
}
