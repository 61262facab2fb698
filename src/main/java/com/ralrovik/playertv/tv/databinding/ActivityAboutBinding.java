/*
 * Abstract binding that exposes the version TextView and the AboutVM variable;
 * ActivityAboutBindingImpl fills the view in and implements setVm.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.vm.mine.AboutVM;

/**
 * Typed holder for R.layout.activity_about: the version text and the check-version button.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected AboutVM mVm;

  /**
   * tvVersion arrives from the Impl's mapped views at index 2; the clickable view at index 1 stays
   * private to the Impl.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersion = tvVersion;
  }

  public abstract void setVm(@Nullable AboutVM vm);

  @Nullable
  public AboutVM getVm() {
    return mVm;
  }
}
