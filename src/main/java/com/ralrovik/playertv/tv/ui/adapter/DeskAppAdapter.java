/*
 * Shows AppInfo entries as tiles with an icon and a name. Clicking a tile starts the Intent stored
 * in that entry, using the adapter's context.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemDeskAppBinding;
import com.ralrovik.playertv.tv.http.AppInfo;

public class DeskAppAdapter extends BaseRecyclerViewAdapter<AppInfo, ItemDeskAppBinding> {
    public DeskAppAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        AppInfo appInfo = mList.get(position);

        databinding.item.setViewPoster(appInfo.getIco());
        databinding.item.getTv_name().setText(appInfo.getName());
        databinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is read from the AppInfo captured at bind time, so a tile launches
                // the entry it was last bound to.
                mContext.startActivity(appInfo.getIntent());
            }
        });
    }

    @Override
    public int getLayoutId(int dataType) {
        return R.layout.item_desk_app;
    }
}
