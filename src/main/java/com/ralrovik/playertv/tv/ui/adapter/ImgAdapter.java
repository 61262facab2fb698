/*
 * Shows a list of image strings, one poster per item, loaded through LoadImageUtil with a gray
 * color resource as the last argument. A click reports the item's position to an optional
 * ImgItemClickListener, and nothing happens when none is set.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemImgBinding;
import com.ralrovik.uitis.LoadImageUtil;

public class ImgAdapter extends BaseRecyclerViewAdapter<String, ItemImgBinding> {
    public ImgAdapter(Context context) {
        super(context);
    }

    ImgItemClickListener imgItemClickListener;

    public void setImgItemClickListener(ImgItemClickListener imgItemClickListener) {
        this.imgItemClickListener = imgItemClickListener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        // The string at this position is handed straight to the loader. The adapter does not check
        // or change it.
        LoadImageUtil.getInstance().load(mContext,mList.get(position),databinding.item.getPoster(),R.color.colorGrayBg);



        databinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgItemClickListener != null) {
                    // The position is the one captured when this view was last bound, so the
                    // listener must look the item up in the same list the adapter holds.
                    imgItemClickListener.imgItemClick(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int dataType) {
        return R.layout.item_img;
    }

    public interface ImgItemClickListener {
        void imgItemClick(int position);
    }
}
