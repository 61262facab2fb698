/*
 * Abstract holder for the channel banner row, whose single XBanner view is set once in the
 * constructor and exposed as the public final field xbanner; it carries no variables.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.xbanner.XBanner;

/**
 * Typed holder for R.layout.item_channel_banner: the channel's banner row.
 */
public abstract class ItemChannelBannerBinding extends ViewDataBinding {
  @NonNull
  public final XBanner xbanner;

  protected ItemChannelBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner xbanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xbanner = xbanner;
  }
}
