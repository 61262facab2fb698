/*
 * Holds the eight views of a search poster: the LinearLayout root itemLayout, the CustomImageView
 * ivCover, and the tvVip, tvLabel, tvScore, tvName, tvInfo1 and tvInfo2 TextViews.
 * LayoutPosterSearchBindingImpl fills them from mapped slots; for example, tvInfo1 comes from slot
 * 6 and tvVip from slot 2.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.uitis.view.CustomImageView;

/**
 * Typed holder for R.layout.layout_poster_search, the inside of a PosterSearchView.
 */
public abstract class LayoutPosterSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CustomImageView ivCover;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvVip;

  protected LayoutPosterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, CustomImageView ivCover, TextView tvInfo1, TextView tvInfo2,
      TextView tvLabel, TextView tvName, TextView tvScore, TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivCover = ivCover;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvVip = tvVip;
  }
}
