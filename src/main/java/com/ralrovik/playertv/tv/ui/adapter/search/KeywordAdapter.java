/*
 * Shows the search keyword candidates as plain strings. Clicks and focus changes on each item are
 * passed to an optional KeywordListener, together with the keyword or the view. The first item
 * asks for focus whenever it is bound.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemKeywordBinding;

/**
 *  检索关键字适配器
 */
public class KeywordAdapter extends BaseRecyclerViewAdapter<String, ItemKeywordBinding> {

    KeywordListener listener;

    public KeywordAdapter(Context context) {
        super(context);
    }

    public void setListener(KeywordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        String str = mList.get(position);
        databinding.setStr(str);

        // Because this runs on every bind of position 0, giving the adapter new data or refreshing
        // it pulls focus back to the first keyword.
        if(position == 0){
            holder.itemView.requestFocus();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onKey(str);
            }
        });
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null)
                    listener.keyFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_keyword;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever items shift.
        return position;
    }

    public interface KeywordListener {
        void onKey(String str);

        void keyFocusChange(View view, boolean hasFocus);
    }
}
