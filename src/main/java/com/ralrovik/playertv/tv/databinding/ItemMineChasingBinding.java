package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.entry.VideoInfo;

/**
 * Typed holder for R.layout.item_mine_chasing: one row of the chasing list. The name and the
 * description (tvInfo3) follow info; the adapter fills the cover, tvInfo2 and the check box.
 */
public abstract class ItemMineChasingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox check;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @Bindable
  protected VideoInfo mInfo;

  protected ItemMineChasingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, LinearLayout item, ImageView ivCover, TextView tvInfo2, TextView tvInfo3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.item = item;
    this.ivCover = ivCover;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
  }

  public abstract void setInfo(@Nullable VideoInfo info);

  @Nullable
  public VideoInfo getInfo() {
    return mInfo;
  }
}
