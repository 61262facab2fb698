/*
 * Holds the three views of the desk app layout: the LinearLayout root itemAppPost, the
 * CustomImageView icon and the name TextView. LayoutDeskAppBindingImpl fills them from slots 0, 1
 * and 2 of its mapped bindings.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.uitis.view.CustomImageView;

/**
 * Typed holder for R.layout.layout_desk_app, the inside of a PosterAppView: icon and name.
 */
public abstract class LayoutDeskAppBinding extends ViewDataBinding {
  @NonNull
  public final CustomImageView icon;

  @NonNull
  public final LinearLayout itemAppPost;

  @NonNull
  public final TextView tvName;

  protected LayoutDeskAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView icon, LinearLayout itemAppPost, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemAppPost = itemAppPost;
    this.tvName = tvName;
  }
}
