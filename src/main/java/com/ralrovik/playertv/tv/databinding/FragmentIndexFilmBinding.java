package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.fragment_index_film: a plain page; the code uses none of its
 * views and it has no variables.
 */
public abstract class FragmentIndexFilmBinding extends ViewDataBinding {
  protected FragmentIndexFilmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
