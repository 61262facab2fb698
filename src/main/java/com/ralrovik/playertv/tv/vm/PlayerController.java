/*
 * Video controller bar that implements IMediaController over a MediaPlayerControl. setAnchorView
 * adds the bar over the anchor view, and the anchor's keys call show, which makes the bar visible,
 * starts a once-a-second progress refresh and schedules hide after a timeout. Key events reaching
 * the bar restart that timeout, and back hides it. The episodes and speed buttons reuse one
 * focusable PopupWindow, swapping in the matching adapter and layout. Picks go out through
 * OnClickSpeedAdjustListener and the episodes tab listener. setMediaPlayer should be called before
 * the bar is used, since progress stays blank while player is null.
 */
package com.ralrovik.playertv.tv.vm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pili.pldroid.player.IMediaController;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.databinding.LayoutPlayerControllerBinding;
import com.ralrovik.playertv.tv.entry.MenuEntry;
import com.ralrovik.playertv.tv.entry.VideoDetail;
import com.ralrovik.playertv.tv.ui.adapter.NumberOfEpisodesAdapter;
import com.ralrovik.playertv.tv.ui.adapter.SpeedMenuAdapter;

import java.util.List;
import java.util.Locale;

/**
 * The player's controller bar: progress with times, an episodes button and a speed button. Both
 * buttons open the popup window, a list of episodes or speeds. It lies over the bottom of the
 * anchor view and hides a few seconds after the last key.
 */
public class PlayerController extends FrameLayout implements IMediaController {
    /**
     * Milliseconds before the bar hides itself after show().
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    // MenuEntry's sign of the 1.0X entry
    private static final int SPEED_NORMAL = 65537;

    private final LayoutPlayerControllerBinding binding;
    private final NumberOfEpisodesAdapter episodesAdapter;
    private final SpeedMenuAdapter speedMenuAdapter;
    /**
     * The same MenuEntry objects are given to the speed adapter, so changeSpeed sets their check
     * marks in place.
     */
    private final List<MenuEntry> speedList = MenuEntry.getSpeedMenuList();
    private final RecyclerView popupList;
    /**
     * A single window serves both lists; showPopup resets its adapter, orientation and size each
     * time.
     */
    private final PopupWindow popupWindow;
    private MediaPlayerControl player;
    private View anchor;
    private OnClickSpeedAdjustListener speedAdjustListener;
    private NumberOfEpisodesAdapter.NumberOfEpisodesTabListener episodesTabListener;

    /**
     * Kept in a field so removeCallbacks can find the same Runnable that was posted.
     */
    private final Runnable hideRunnable = this::hide;
    /**
     * Reposts itself every second while the bar is visible; hide removes it, and the loop also
     * stops on its own once the bar is gone.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
            if (isShowing()) {
                postDelayed(this, 1000);
            }
        }
    };

    public PlayerController(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_player_controller, this, true);
        // Hidden until show() is called.
        setVisibility(GONE);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the bar runs 0..1000 over the duration
                if (fromUser && player != null && player.getDuration() > 0) {
                    // Maps the bar to a time: with a duration of 600000 ms, progress 250 seeks to
                    // 150000 ms.
                    player.seekTo(player.getDuration() * progress / 1000);
                    // Updates the texts at once instead of waiting for the next tick.
                    refreshProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        popupList = new RecyclerView(context);
        popupList.setBackgroundColor(0xCC000000);
        // The last argument makes the window focusable, so the list gets D-pad keys while it is
        // open.
        popupWindow = new PopupWindow(popupList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // a background lets back and outside touches close the popup
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        episodesAdapter = new NumberOfEpisodesAdapter(context);
        episodesAdapter.setNumberOfEpisodesTabListener((videoDetail, position) -> {
            // An episode pick closes the popup before it is passed on.
            popupWindow.dismiss();
            if (episodesTabListener != null) {
                episodesTabListener.tabNE(videoDetail, position);
            }
        });
        speedMenuAdapter = new SpeedMenuAdapter(context);
        speedMenuAdapter.setListener(this::changeSpeed);
        speedMenuAdapter.setDataList(speedList);

        binding.tvEpisodes.setOnClickListener(v -> showPopup(episodesAdapter, true));
        binding.tvSpeed.setOnClickListener(v -> showPopup(speedMenuAdapter, false));
    }

    /**
     * Episodes lie in a row along the bottom, speeds in a column on the right.
     */
    private void showPopup(RecyclerView.Adapter adapter, boolean episodes) {
        // A new layout manager each time, because the two lists use different orientations.
        popupList.setLayoutManager(new LinearLayoutManager(getContext(),
                episodes ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        popupList.setAdapter(adapter);
        popupWindow.setWidth(episodes ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(episodes ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses this view's window to place the popup, flush with the bottom or right edge.
        popupWindow.showAtLocation(this, episodes ? Gravity.BOTTOM : Gravity.RIGHT, 0, 0);
    }

    private void changeSpeed(int position, MenuEntry entry) {
        for (MenuEntry item : speedList) {
            // Compared by identity, so only the picked entry stays checked.
            item.setCheck(item == entry);
        }
        popupWindow.dismiss();
        // The check marks and the closed popup apply even when no listener is set.
        if (speedAdjustListener == null) {
            return;
        }
        if (entry.getSign() == SPEED_NORMAL) {
            speedAdjustListener.setSpeedNormal();
        } else {
            // The entry's sign is passed on as the speed value itself.
            speedAdjustListener.setSpeedValue(entry.getSign());
        }
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        this.speedAdjustListener = listener;
    }

    public void setNumberOfEpisodesTabListener(NumberOfEpisodesAdapter.NumberOfEpisodesTabListener listener) {
        this.episodesTabListener = listener;
    }

    public void setListAdapter(List<VideoDetail> list) {
        episodesAdapter.setDataList(list);
    }

    /**
     * The episodes button is there only for series.
     */
    public void showEpisodesLayout(boolean show) {
        binding.tvEpisodes.setVisibility(show ? VISIBLE : GONE);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Shows the player's position and duration on the bar and the time texts.
     */
    public void refreshProgress() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        // 1000L forces long arithmetic: position 90000 of 360000 ms gives 250. A zero or unknown
        // duration gives 0.
        binding.seekBar.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
        // The buffer percentage, 0 to 100, is scaled to the bar's 0..1000, so 45 becomes 450.
        binding.seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        binding.tvCurrentTime.setText(formatTime(position));
        binding.tvEndTime.setText(formatTime(duration));
    }

    private static String formatTime(long millis) {
        // For example, 3725000 ms gives 3725 s and prints "1:02:05"; 65000 ms prints "01:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60);
    }

    //=========================IMediaController==========================

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Shows the new player's times at once.
        refreshProgress();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * timeout 0 keeps the bar up until hide().
     */
    @Override
    public void show(int timeout) {
        setVisibility(VISIBLE);
        if (!hasFocus()) {
            // Gives the seek bar focus so D-pad keys reach the bar and dispatchKeyEvent.
            binding.seekBar.requestFocus();
        }
        // Removed before posting, so repeated show calls leave only one refresh loop.
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        // Each show restarts the hide timer rather than adding a second one.
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        // focus goes back to the anchor, whose keys bring the bar up again
        if (hasFocus() && anchor != null) {
            anchor.requestFocus();
        }
        // Once GONE, isShowing turns false, so the anchor's keys show the bar again.
        setVisibility(GONE);
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Lies over the anchor (when it is a ViewGroup); the anchor's D-pad, OK and menu keys show
     * the bar.
     */
    @Override
    public void setAnchorView(View view) {
        anchor = view;
        // The parent check keeps the bar from being added twice. An anchor that is not a ViewGroup
        // does not host it.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The anchor must be focusable to get the key events that bring the bar back.
        view.setFocusable(true);
        view.setOnKeyListener((v, keyCode, event) -> {
            // DPAD_UP to DPAD_CENTER spans up, down, left, right and center.
            boolean controlKey = (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER)
                    || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_MENU;
            // Consumes the key only when it shows the bar; other keys pass on to the anchor.
            if (controlKey && event.getAction() == KeyEvent.ACTION_DOWN && !isShowing()) {
                show();
                return true;
            }
            return false;
        });
    }

    /**
     * Any key keeps the bar up a while longer; back hides it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShowing()) {
            // Back down and up are both consumed so the screen does not also handle back, and the
            // bar hides on up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                hide();
            }
            return true;
        }
        if (isShowing()) {
            // Any other key restarts the three-second hide timer.
            show();
        }
        return super.dispatchKeyEvent(event);
    }

    public interface OnClickSpeedAdjustListener {
        void setSpeedNormal();

        void setSpeedValue(int speed);
    }
}
