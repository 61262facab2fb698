/*
 * Carries the keyword text as the one bindable value; the subclass implements setStr, which is the
 * path that refreshes the view.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_guess_search: one guessed keyword; str is its text.
 */
public abstract class ItemGuessSearchBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setStr; getStr returns this same reference, or null before any set.
   */
  @Bindable
  protected String mStr;

  protected ItemGuessSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStr(@Nullable String str);

  @Nullable
  public String getStr() {
    return mStr;
  }
}
