/*
 * Abstract binding that exposes the list's RecyclerView and the LookHistoryVM variable; the Impl
 * subclass supplies the view and implements setVm.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.vm.mine.LookHistoryVM;

/**
 * Typed holder for R.layout.acitivity_look_history: the watch-history list.
 */
public abstract class AcitivityLookHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Written only by the subclass's setVm and read back by getVm; null until a view model is set.
   */
  @Bindable
  protected LookHistoryVM mVm;

  protected AcitivityLookHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setVm(@Nullable LookHistoryVM vm);

  @Nullable
  public LookHistoryVM getVm() {
    return mVm;
  }
}
