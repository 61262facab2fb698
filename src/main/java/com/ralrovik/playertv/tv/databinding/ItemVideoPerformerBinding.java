package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.item_video_performer: one performer (photo and name) between two
 * spacers that the adapter shows at the ends of the row.
 */
public abstract class ItemVideoPerformerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final TextView tvName;

  protected ItemVideoPerformerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, View left, View right, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.left = left;
    this.right = right;
    this.tvName = tvName;
  }
}
