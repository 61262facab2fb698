/*
 * Declares the binding for the chasing list layout. It keeps six views as final public fields set
 * once in the constructor, and a @Bindable MineChasingVM that subclasses store through setVm and
 * getVm returns, or null before any set.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.vm.mine.MineChasingVM;

/**
 * Typed holder for R.layout.actvity_mine_chasing: the chasing list with its title bar, edit bar
 * and bottom edit bar.
 */
public abstract class ActvityMineChasingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView listEdit;

  @NonNull
  public final LinearLayout listEditBottom;

  @NonNull
  public final TextView listSize;

  @NonNull
  public final LinearLayout listTitle;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected MineChasingVM mVm;

  /**
   * Receives the views already cast by the subclass, in the order it passes them. Each is stored
   * once.
   */
  protected ActvityMineChasingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAll, TextView listEdit, LinearLayout listEditBottom, TextView listSize,
      LinearLayout listTitle, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAll = checkAll;
    this.listEdit = listEdit;
    this.listEditBottom = listEditBottom;
    this.listSize = listSize;
    this.listTitle = listTitle;
    this.recycler = recycler;
  }

  /**
   * The subclass stores the model in mVm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable MineChasingVM vm);

  @Nullable
  public MineChasingVM getVm() {
    return mVm;
  }
}
