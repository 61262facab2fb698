/*
 * Shows a user's followed videos, one row per FilmVideo, and supports a selection mode. In normal
 * mode a row click opens the item through the click listener; in check mode each row shows a
 * checkbox, and both a box click and a row click report the new checked state to the check
 * listener. Each checkbox is drawn from its FilmVideo's own flag.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMineChasingBinding;
import com.ralrovik.playertv.tv.entry.VideoInfo;
import com.ralrovik.playertv.tv.entry.mine.FilmVideo;
import com.ralrovik.uitis.LoadImageUtil;

public class MineChasingAdapter extends BaseRecyclerViewAdapter<FilmVideo, ItemMineChasingBinding> {

	/**
	 * showCheck switches the rows into checkbox mode. setCheckAll sets every item's choice.
	 * Both setters redraw all rows.
	 */
	boolean showCheck;

	public void setShowCheck(boolean showCheck) {
		this.showCheck = showCheck;
		notifyDataSetChanged();
	}

	public void setCheckAll(boolean checkAll) {
		for (FilmVideo film : mList) film.setCheck(checkAll);
		notifyDataSetChanged();
	}


	public MineChasingAdapter(Context context) {
		super(context);
	}

	/**
	 * Gets every checkbox change; this adapter writes an item's flag only in setCheckAll, so a
	 * single choice lasts across redraws only if the listener stores it on the FilmVideo.
	 */
	MineChasingMoreCheckListener checkListener;

	public void setCheckListener(MineChasingMoreCheckListener checkListener) {
		this.checkListener = checkListener;
	}

	MineChasingItemClickListener chasingItemClickListener;

	public void setChasingItemClickListener(MineChasingItemClickListener chasingItemClickListener) {
		this.chasingItemClickListener = chasingItemClickListener;
	}

	@Override
	public void onBindItemHolder(final RecyclerViewHolder holder, final int position) {
		final FilmVideo film = mList.get(position);
		VideoInfo info = film.getVideoInfo();
		databinding.setInfo(info);
		// Views show info now, not at the next frame, so tvInfo3's text below is this item's.
		databinding.executePendingBindings();

		LoadImageUtil.loadChatImage(mContext, info.getVideo_image(), databinding.ivCover, R.color.hint_text_color);
		databinding.check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
		// Each box shows its item's choice, so it survives a redraw.
		databinding.check.setChecked(film.isCheck());
		databinding.tvInfo2.setText(info.getCreate_time() + " ﹒" + info.getVideoTypeStr());
		// Hidden when the binding left it empty, so an item without this text takes no space.
		databinding.tvInfo3.setVisibility(databinding.tvInfo3.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
		final CheckBox checkBox = holder.getItemView().findViewById(R.id.check);
		// By the time onClick runs the CheckBox has already toggled itself, so isChecked is the
		// new state.
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkListener != null)
					checkListener.checkItems(checkBox.isChecked(), film, position);
			}
		});
		databinding.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In check mode the row flips the box itself, since the click landed on the row
				// and not on the box; without a check listener a row click does nothing.
				if (showCheck) {
					if (checkListener != null) {
						CheckBox one = holder.getItemView().findViewById(R.id.check);
						one.setChecked(!one.isChecked());
						checkListener.checkItems(one.isChecked(), film, position);
					}
				} else {
					if (chasingItemClickListener != null)
						chasingItemClickListener.clickItems(film, position);
				}

			}
		});
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_mine_chasing;
	}

	public interface MineChasingMoreCheckListener {
		void checkItems(boolean isSelect, FilmVideo film, int position);
	}

	public interface MineChasingItemClickListener {
		void clickItems(FilmVideo film, int position);
	}

}
