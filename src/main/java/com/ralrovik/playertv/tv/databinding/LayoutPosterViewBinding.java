/*
 * Holds the five views of a poster: the RelativeLayout root itemPoster, the CustomImageView
 * poster, the ImageView player, the RelativeLayout posterTitle and the TextView
 * posterTxtIntroduce. LayoutPosterViewBindingImpl fills them from slots 0, 1, 2, 3 and 4 in that
 * order.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.uitis.view.CustomImageView;

/**
 * Typed holder for R.layout.layout_poster_view, the inside of a PosterView.
 */
public abstract class LayoutPosterViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemPoster;

  @NonNull
  public final ImageView player;

  @NonNull
  public final CustomImageView poster;

  @NonNull
  public final RelativeLayout posterTitle;

  @NonNull
  public final TextView posterTxtIntroduce;

  /**
   * Parameters come in alphabetical field order, so player, slot 2, comes before poster, slot 1.
   */
  protected LayoutPosterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemPoster, ImageView player, CustomImageView poster,
      RelativeLayout posterTitle, TextView posterTxtIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPoster = itemPoster;
    this.player = player;
    this.poster = poster;
    this.posterTitle = posterTitle;
    this.posterTxtIntroduce = posterTxtIntroduce;
  }
}
