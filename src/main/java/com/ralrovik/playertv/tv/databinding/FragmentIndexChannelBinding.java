/*
 * Declares the binding for the channel fragment layout. It exposes the list and its
 * SmartRefreshLayout as final fields set once in the constructor, and has no bindable variables.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed holder for R.layout.fragment_index_channel: the channel's pull-to-refresh frame and its
 * list.
 */
public abstract class FragmentIndexChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives both views already cast by a subclass; neither can be reassigned afterwards.
   */
  protected FragmentIndexChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecycler = contentRecycler;
    this.refreshLayout = refreshLayout;
  }
}
