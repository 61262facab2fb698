/*
 * Declares the binding for the settings layout, which holds the SettingVM that subclasses store
 * through setVm and that getVm hands back, or null before any set.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.vm.mine.SettingVM;

/**
 * Typed holder for R.layout.activity_setting: the log-out button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @Bindable
  protected SettingVM mVm;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable SettingVM vm);

  @Nullable
  public SettingVM getVm() {
    return mVm;
  }
}
