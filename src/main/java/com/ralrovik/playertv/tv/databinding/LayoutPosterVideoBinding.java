/*
 * Holds the seven views of a video poster: the LinearLayout root itemLayout, the CustomImageView
 * ivCover, and the tvDesc, tvLabel, tvScore, tvVideoName and tvVip TextViews.
 * LayoutPosterVideoBindingImpl fills them from mapped slots, such as tvVideoName from slot 5 and
 * tvDesc from slot 6.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.uitis.view.CustomImageView;

/**
 * Typed holder for R.layout.layout_poster_video, the inside of a PosterVideoView.
 */
public abstract class LayoutPosterVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CustomImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVip;

  /**
   * Parameters are in alphabetical field order, which is the order in which the subclass casts its
   * slots.
   */
  protected LayoutPosterVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, CustomImageView ivCover, TextView tvDesc, TextView tvLabel,
      TextView tvScore, TextView tvVideoName, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvScore = tvScore;
    this.tvVideoName = tvVideoName;
    this.tvVip = tvVip;
  }
}
