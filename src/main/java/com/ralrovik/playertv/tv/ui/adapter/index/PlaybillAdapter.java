/*
 * Binds playbill entries into the playbill item layout, loading each entry's program image into
 * the cover and handing the entry to the layout's binding; a click on an item is reported to an
 * optional listener.
 */
package com.ralrovik.playertv.tv.ui.adapter.index;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.IndexChannelCategoryPlaybillBinding;
import com.ralrovik.playertv.tv.entry.index.Playbill;
import com.ralrovik.uitis.LoadImageUtil;

public class PlaybillAdapter extends BaseRecyclerViewAdapter<Playbill, IndexChannelCategoryPlaybillBinding> {


	public PlaybillAdapter(Context context) {
		super(context);
	}

	/**
	 * Receives the clicked position and entry; with none set, clicks do nothing.
	 */
	PlaybillItemClickListener playbillItemClickListener;

	public void setPlaybillItemClickListener(PlaybillItemClickListener playbillItemClickListener) {
		this.playbillItemClickListener = playbillItemClickListener;
	}

	@Override
	public void onBindItemHolder(final RecyclerViewHolder holder, final int position) {
		Playbill info = mList.get(position);
		LoadImageUtil.loadChatImage(mContext,info.getProgram_image(),databinding.ivCover,R.color.color_black_text);
		databinding.setInfo(info);

		// The entry is looked up again at click time, by the position captured at bind.
		databinding.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (playbillItemClickListener != null)
					playbillItemClickListener.playbillItemClick(position, mList.get(position));
			}
		});
	}

	@Override
	public int getLayoutId(int type) {
		return R.layout.index_channel_category_playbill;
	}

	public interface PlaybillItemClickListener {
		void playbillItemClick(int position, Playbill info);
	}
}
