/*
 * Lists watch-history entries: each row binds the entry, loads its video's cover and shows how far
 * it was watched, and a click passes the entry and its position to an optional listener.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemLookHitoryBinding;
import com.ralrovik.playertv.tv.entry.MineHistory;
import com.ralrovik.uitis.LoadImageUtil;

public class LookHistoryAdapter extends BaseRecyclerViewAdapter<MineHistory, ItemLookHitoryBinding> {


	public LookHistoryAdapter(Context context) {
		super(context);
	}

	LookHistoryAdapter.LookHistoryItemClickListener lookHistoryItemClickListener;

	public void setLookHistoryItemClickListener(LookHistoryAdapter.LookHistoryItemClickListener lookHistoryItemClickListener) {
		this.lookHistoryItemClickListener = lookHistoryItemClickListener;
	}

	@Override
	public void onBindItemHolder(final RecyclerViewHolder holder, final int position) {
		final MineHistory info = mList.get(position);
		databinding.setInfo(info);
		LoadImageUtil.loadChatImage(mContext,info.getVideoInfo().getVideo_image(),databinding.ivCover,R.color.hint_text_color);
		String timeStr="";
		// Watch time is read as milliseconds: 60000 or more is divided by 60000 and labelled in
		// minutes, anything less is divided by 1000 and labelled in seconds; 150000 takes the
		// minute branch, 45000 the seconds branch.
		if(info.getWatch_time()>=60*1000){
			timeStr=info.getWatch_time()/(60*1000)+"分钟";
		}else {
			timeStr=info.getWatch_time()/1000+"秒";
		}
		databinding.tvTime.setText("观看至:"+timeStr);

		databinding.item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The entry captured at bind is reported, not one re-read from the list.
				if (lookHistoryItemClickListener != null)
					lookHistoryItemClickListener.clickLookHistoryItems(info, position);
			}
		});
	}

	@Override
	public int getLayoutId(int type) {
		return R.layout.item_look_hitory;
	}

	public interface LookHistoryItemClickListener {
		void clickLookHistoryItems(MineHistory info, int position);
	}
}
