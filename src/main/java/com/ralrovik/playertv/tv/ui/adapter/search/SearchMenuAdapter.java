/*
 * Shows result categories as a row of name items and keeps one of them drawn as selected, sending
 * clicks, focus gains and focus changes to a MenuSwitchListener. The selection lives in
 * lastPosition and lastView: binding a checked entry or focusing an item makes it the last one.
 * When focus leaves that item it is drawn selected again, so the current tab stays marked while
 * focus is elsewhere.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemMainMenuBinding;
import com.ralrovik.playertv.tv.entry.SearchResult;

public class SearchMenuAdapter extends BaseRecyclerViewAdapter<SearchResult, ItemMainMenuBinding> {

    MenuSwitchListener listener;
    /**
     * -1 and null until an item is bound checked or gains focus.
     */
    int lastPosition = -1;
    View lastView;

    public SearchMenuAdapter(Context context) {
        super(context);
    }

    public void setListener(MenuSwitchListener menuSwitchListener){
        listener = menuSwitchListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_main_menu;
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, final int position) {
        final SearchResult entry = mList.get(position);
        databinding.tvName.setText(entry.getChannel_name());
        // A checked entry becomes the selected row when bound; any other row is shown unselected.
        holder.getItemView().setSelected(false);
        if (entry.isCheck()){
            lastPosition = position;
            lastView = holder.getItemView();
            lastView.setSelected(true);
        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.clickItem(position ,entry);
            }
        });
        holder.getItemView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (listener != null)
                    listener.onItemFocusChange(hasFocus);

                // The previously marked view is unselected, even when it is this same view, and
                // this view becomes the last one while it holds focus.
                if (hasFocus){
                    lastPosition = position;
                    if (lastView != null)
                        lastView.setSelected(false);
                    lastView = holder.getItemView();
                    if (listener != null)
                        listener.switchItem(entry ,position);
                }else {
                    // A view that loses focus and is still the last one is redrawn selected;
                    // leaving tab 2 for another row keeps tab 2 marked.
                    if (lastPosition == position && lastView != null){
                        lastView.setSelected(true);
                    }
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface MenuSwitchListener{
        void clickItem(int i ,SearchResult entry);
        void switchItem(SearchResult entry ,int position);
        void onItemFocusChange(boolean hasFocus);
    }
}
