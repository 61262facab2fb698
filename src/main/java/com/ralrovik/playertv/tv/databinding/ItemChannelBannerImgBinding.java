/*
 * Abstract holder for one banner page, whose single view, the PosterView ivBanner, is set once in
 * the constructor and exposed as a public final field; it has no variables.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.PosterView;

/**
 * Typed holder for R.layout.item_channel_banner_img: one banner page, a PosterView.
 */
public abstract class ItemChannelBannerImgBinding extends ViewDataBinding {
  @NonNull
  public final PosterView ivBanner;

  protected ItemChannelBannerImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PosterView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }
}
