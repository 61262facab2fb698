/*
 * Exposes the PosterVideoView tile as item and holds a bindable VideoInfo that the subclass's
 * setInfo stores, so callers can attach the video to the binding while filling the tile
 * themselves.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.view.PosterVideoView;

/**
 * Typed holder for R.layout.item_index_channel_category_video: one PosterVideoView tile. info is
 * the tile's video; CategoryVideoAdapter fills the tile's texts itself.
 */
public abstract class ItemIndexChannelCategoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final PosterVideoView item;

  /**
   * Set by the subclass's setInfo; getInfo returns this same reference, or null before any set.
   */
  @Bindable
  protected VideoInfo mInfo;

  protected ItemIndexChannelCategoryVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PosterVideoView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * The Impl stores the value, raises its dirty bit and notifies observers, but writes no view.
   */
  public abstract void setInfo(@Nullable VideoInfo info);

  @Nullable
  public VideoInfo getInfo() {
    return mInfo;
  }
}
