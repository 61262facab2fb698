package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for R.layout.layout_player_controller: the progress bar, the two time texts and
 * the episodes and speed buttons. It has no variables.
 */
public abstract class LayoutPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvSpeed;

  protected LayoutPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TextView tvCurrentTime, TextView tvEndTime, TextView tvEpisodes,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEndTime = tvEndTime;
    this.tvEpisodes = tvEpisodes;
    this.tvSpeed = tvSpeed;
  }
}
