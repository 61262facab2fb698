/*
 * Exposes the activity_play layout's views as typed final fields: a PLVideoView, its container, a
 * progress bar, and an error panel with its message and replay button. It also holds the
 * PlayerViewModel bound to them. The static inflate and bind methods pass the activity_play layout
 * id to ViewDataBinding, and the concrete subclass supplies setVm. getVm returns whatever setVm
 * last stored, or null before any call.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.vm.PlayerViewModel;
import com.pili.pldroid.player.widget.PLVideoView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReplay;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LinearLayout playerError;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final PLVideoView videoView;

  /**
   * The subclass writes this field in setVm and reads it again when the replay button is clicked.
   */
  @Bindable
  protected PlayerViewModel mVm;

  /**
   * The views arrive already resolved from the inflated layout. The concrete subclass passes 0 as
   * the observable local field count.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReplay, FrameLayout layout, LinearLayout playerError, ProgressBar progress,
      TextView tvError, PLVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReplay = btnReplay;
    this.layout = layout;
    this.playerError = playerError;
    this.progress = progress;
    this.tvError = tvError;
    this.videoView = videoView;
  }

  public abstract void setVm(@Nullable PlayerViewModel vm);

  @Nullable
  public PlayerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers that have no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout params and does
    // not become the parent.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the returned view is detached.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  public static ActivityPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from activity_play instead of inflating a new
    // one.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
