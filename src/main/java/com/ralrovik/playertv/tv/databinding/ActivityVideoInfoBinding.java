/*
 * Declares the binding for the video detail layout. It exposes eight views as final public fields
 * set once in the constructor, and two @Bindable variables, a VideoInfo and a VideoInfoVM, which
 * subclasses store through setInfo and setVm and the getters return.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.vm.VideoInfoVM;

/**
 * Typed holder for R.layout.activity_video_info: cover, texts bound to info, the play, chasing and
 * collect buttons, the episode and performer rows.
 */
public abstract class ActivityVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dramaRecycler;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView performerRecycler;

  @NonNull
  public final TextView tvChasingTag;

  @NonNull
  public final TextView tvCollectTag;

  @NonNull
  public final TextView tvDrama;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View view;

  /**
   * ActivityVideoInfoBindingImpl reads this on each pass whose flags include 0x1 or 0x4, to fill
   * the name, score, type and introduction texts.
   */
  @Bindable
  protected VideoInfo mInfo;

  /**
   * Read by the click callbacks at click time, not during binding passes.
   */
  @Bindable
  protected VideoInfoVM mVm;

  /**
   * Receives the views already cast by the subclass. Each is stored once and cannot be reassigned.
   */
  protected ActivityVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dramaRecycler, ImageView ivCover, RecyclerView performerRecycler,
      TextView tvChasingTag, TextView tvCollectTag, TextView tvDrama, TextView tvTag, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dramaRecycler = dramaRecycler;
    this.ivCover = ivCover;
    this.performerRecycler = performerRecycler;
    this.tvChasingTag = tvChasingTag;
    this.tvCollectTag = tvCollectTag;
    this.tvDrama = tvDrama;
    this.tvTag = tvTag;
    this.view = view;
  }

  /**
   * The subclass stores the value in mInfo, so getInfo returns the last value set, or null before
   * any call.
   */
  public abstract void setInfo(@Nullable VideoInfo info);

  @Nullable
  public VideoInfo getInfo() {
    return mInfo;
  }

  public abstract void setVm(@Nullable VideoInfoVM vm);

  @Nullable
  public VideoInfoVM getVm() {
    return mVm;
  }
}
