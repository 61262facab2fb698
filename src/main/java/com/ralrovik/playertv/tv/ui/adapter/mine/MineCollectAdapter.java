/*
 * Lists a user's collected videos with cover, name and an optional description, and adds a
 * checkbox per row in edit mode. Box state is drawn from each item's own flag, and a row click
 * toggles the box and reports the item with its new state.
 */
package com.ralrovik.playertv.tv.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemCollectBinding;
import com.ralrovik.playertv.tv.entry.mine.MineLikeCollect;
import com.ralrovik.uitis.LoadImageUtil;
import com.ralrovik.uitis.StringUtil;

public class MineCollectAdapter extends BaseRecyclerViewAdapter<MineLikeCollect, ItemCollectBinding> {

	/**
	 * Only decides whether check_btn is visible; setEdit redraws every row to apply it.
	 */
	boolean isEdit;

	public void setEditCollectListener(EditCollectListener editCollectListener) {
		this.editCollectListener = editCollectListener;
	}

	/**
	 * Told of each toggle; this adapter never writes the item's check flag, so the listener must
	 * store it for the state to survive a redraw.
	 */
	EditCollectListener editCollectListener;

	public void setEdit(boolean edit) {
		isEdit = edit;
		notifyDataSetChanged();
	}

	public MineCollectAdapter(Context context) {
		super(context);
	}

	@Override
	public void onBindItemHolder(final RecyclerViewHolder holder, final int position) {
		final MineLikeCollect collect = mList.get(position);
		LoadImageUtil.getInstance().load(mContext, collect.getVideoInfo().getVideo_image(), databinding.ivCover);
		// Appending an empty string turns a null name into the text null.
		databinding.tvName.setText(collect.getVideoInfo().getVideo_name() + "");
		// dec1 is made visible and filled only when the description is non-empty, else hidden.
		if (!StringUtil.isEmpty(collect.getVideoInfo().getVideo_desc())) {
			databinding.dec1.setVisibility(View.VISIBLE);
			databinding.dec1.setText(collect.getVideoInfo().getVideo_desc());
		} else {
			databinding.dec1.setVisibility(View.GONE);
		}
		databinding.checkBtn.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		databinding.checkBtn.setChecked(collect.isCheck());
		// A row click flips check_btn whatever isEdit is. It then reports the item and the new
		// state, if a listener is set; entering edit mode (doRight) drops a choice made before.
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CheckBox) (holder.getItemView().findViewById(R.id.check_btn))).setChecked(!((CheckBox) holder.getItemView().findViewById(R.id.check_btn)).isChecked());
				// The item is re-read from mList by the position captured at bind.
				if (editCollectListener != null)
					editCollectListener.selectCollect(mList.get(position), ((CheckBox) holder.getItemView().findViewById(R.id.check_btn)).isChecked());
			}
		});
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_collect;
	}

	public interface EditCollectListener {
		void selectCollect(MineLikeCollect collect, boolean isCheck);
	}
}
