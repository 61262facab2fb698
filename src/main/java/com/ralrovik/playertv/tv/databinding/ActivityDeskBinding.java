/*
 * Abstract binding with no variables that exposes only the app RecyclerView, filled in by
 * ActivityDeskBindingImpl from slot 1 of its mapped views.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for R.layout.activity_desk: the grid of launchable apps.
 */
public abstract class ActivityDeskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appRecycler;

  protected ActivityDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRecycler = appRecycler;
  }
}
