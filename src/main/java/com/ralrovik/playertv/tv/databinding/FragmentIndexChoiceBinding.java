/*
 * Abstract holder for the choice page layout with a single IndexChoiceViewModel variable: a
 * subclass implements setVm and stores into the protected mVm, which getVm returns as is, so it is
 * null until the first setVm.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.vm.choice.IndexChoiceViewModel;

/**
 * Typed holder for R.layout.fragment_index_choice: one play button, wired to vm.goStartPlay().
 */
public abstract class FragmentIndexChoiceBinding extends ViewDataBinding {
  @Bindable
  protected IndexChoiceViewModel mVm;

  protected FragmentIndexChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable IndexChoiceViewModel vm);

  @Nullable
  public IndexChoiceViewModel getVm() {
    return mVm;
  }
}
