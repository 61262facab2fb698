/*
 * A poster tile for TV focus navigation: it inflates an image, a caption row and a play icon, and
 * configures them from XML attributes. The view registers itself as its own focus listener. On
 * each focus change it starts or stops caption scrolling and swaps the item background. It can
 * also toggle the play icon, then animates the tile's scale and elevation. Last, it forwards the
 * event to an optional SimpleFocusChange callback.
 */
package com.ralrovik.playertv.tv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.uitis.view.CustomImageView;
import com.zhy.autolayout.AutoFrameLayout;

@SuppressLint("NewApi")
public class PosterView extends AutoFrameLayout implements
		View.OnFocusChangeListener {
	/**
	 * showPlayer only takes effect while isShowBroader is true, because the play icon is toggled
	 * inside the border branch of onFocusChange.
	 */
	private boolean showPlayer, isShowBroader;
	private float textSize, radius, ratioHeight;
	private int textGravity;
	private CustomImageView poster;
	private TextView poster_txt_introduce;
	private RelativeLayout mPosterItem, poster_title;
	private ImageView ivPlayer;
	private int textColor;
	/**
	 * Scale at rest (1) and when focused (1.12); setMaxView animates between these two.
	 */
	private float scale0 = 1f;
	private float scaleL = 1.12f;
	private float scaleS = 1.22f;
	/**
	 * Elevation at rest and when focused, applied only on Lollipop and later.
	 */
	private float z1 = 0f;
	private float z2 = 10f;
	/**
	 * Animation length in milliseconds for both growing and shrinking.
	 */
	private long animateDuration = 20;
	/**
	 * Background shown while focused; stays null when itemBg is not set, so focus then clears the
	 * background.
	 */
	Drawable itemBgResource;
	private SimpleFocusChange mSimpleFocusChange;

	public PosterView(Context context) {
		this(context, null);
	}

	public PosterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PosterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflation must come first, because every findViewById call and the attribute setup below
		// need the child views.
		LayoutInflater.from(context).inflate(R.layout.layout_poster_view, this,
				true);
		mPosterItem = findViewById(R.id.item_poster);
		poster = findViewById(R.id.poster);
		poster_title = findViewById(R.id.poster_title);
		poster_txt_introduce = findViewById(R.id.poster_txt_introduce);
		ivPlayer = findViewById(R.id.player);
		// 获取属性
		TypedArray type = context.obtainStyledAttributes(attrs,
				R.styleable.PosterView);
		itemBgResource = type.getDrawable(R.styleable.PosterView_itemBg);
		textSize = type.getDimension(R.styleable.PosterView_textSize, poster_txt_introduce.getTextSize());
		textColor = type.getColor(R.styleable.PosterView_textColor,
				context.getResources().getColor(R.color.white));
		showPlayer = type.getBoolean(R.styleable.PosterView_showPlayer, false);
		isShowBroader = type.getBoolean(R.styleable.PosterView_showBorder,
				true);
		textGravity = type.getInteger(R.styleable.PosterView_textGravity, 0);
		radius = type.getDimension(R.styleable.PosterView_radius, 0);
		ratioHeight = type.getFloat(R.styleable.PosterView_ratioHeight, 0);
		poster.setRatioHeight(ratioHeight);
		poster.setRadius(radius);
		poster_txt_introduce.setTextColor(textColor);
		poster_txt_introduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Only attributes actually present in XML are visited, so text and image from the layout
		// stay unless overridden.
		int count = type.getIndexCount();
		for (int i = 0; i < count; i++) {
			int attr = type.getIndex(i);
			if (attr == R.styleable.PosterView_text) {
				poster_txt_introduce.setText(type
						.getString(attr));
			} else if (attr == R.styleable.PosterView_itemImage) {
				poster.setImageDrawable(type
						.getDrawable(attr));
			}
		}
		// The TypedArray must be released after all reads and is not touched again.
		type.recycle();
		setOnFocusChangeListener(this);
	}

	/**
	 * 设置文本是否具有滚动功能
	 */
	public void enableViewTextScroll(boolean flag) {
		// Being selected is what lets a marquee-style TextView scroll, so focus gain starts the
		// scroll and focus loss stops it.
		poster_txt_introduce.setSelected(flag);
	}

	/**
	 * 获取自定义ImageView，对图片控件的相关设置，通过此方法获取的控件来实现
	 */
	public CustomImageView getPoster() {
		return poster;
	}

	public void setViewPoster(Drawable img) {
		poster.setImageDrawable(img);
	}

	public void setViewPoster(Bitmap img) {
		poster.setImageBitmap(img);
	}

	/**
	 * 设置视图介绍
	 */
	public void setViewIntroduce(String introduce) {
		poster_txt_introduce.setText(introduce);
		// The caption row is made visible so the new text shows even if the layout hid the row.
		poster_title.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFocusChange(final View view, boolean flag) {
		enableViewTextScroll(flag);
		if (isShowBroader) {
			if (flag) {
				if (showPlayer) {
					ivPlayer.setVisibility(View.VISIBLE);
				}
				mPosterItem.setBackground(itemBgResource);
			} else {
				if (showPlayer) {
					ivPlayer.setVisibility(View.GONE);
				}
				mPosterItem.setBackgroundResource(R.color.transparent_all);
			}
		}
		// Runs whether or not the border is enabled, so every tile grows on focus.
		setMaxView(view, flag);
		if (mSimpleFocusChange != null) {
			mSimpleFocusChange.onSimpleFocusChange(view, flag);
		}
	}

	private void setMaxView(final View v, boolean flag) {
		if (flag) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// On Lollipop and later, raising z to 10 draws the focused tile above its
				// neighbours.
				v.animate().scaleXBy(scale0).scaleX(scaleL).scaleYBy(scale0).scaleY(scaleL)
						.zBy(z1).z(z2).setDuration(animateDuration);
			} else {
				// Older platforms have no elevation, so the view is brought to the front of its
				// parent after scaling ends.
				v.animate().scaleXBy(scale0).scaleX(scaleL).scaleYBy(scale0).scaleY(scaleL)
						.withEndAction(new Runnable() {
							@Override
							public void run() {
								v.bringToFront();
							}
						}).setDuration(animateDuration);

			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				v.animate().scaleXBy(scaleL).scaleX(scale0).scaleYBy(scaleL).scaleY(scale0)
						.zBy(z2).z(z1).setDuration(animateDuration);
			} else {
				// This shrink path leaves the child order as bringToFront set it.
				v.animate().scaleXBy(scaleL).scaleX(scale0).scaleYBy(scaleL).scaleY(scale0)
						.setDuration(animateDuration);
			}
		}
	}

	/**
	 * 监听焦点变化
	 */
	public void setOnSimpleFocusChangeListener(
			SimpleFocusChange mSimpleFocusChange) {
		this.mSimpleFocusChange = mSimpleFocusChange;
	}

	public interface SimpleFocusChange {
		void onSimpleFocusChange(View view, boolean flag);
	}
}
