/*
 * Shows a list of suggested search strings and keeps one of them marked as chosen with the
 * selected state while focus moves around. lastPosition and lastView record the chosen item. While
 * lastPosition is negative, the first item counts as chosen. Each focus gain is reported through
 * onItemFocusChange, and each change of the chosen item is reported through onGuessItem. setLeft
 * lets the caller send the next focus gain back to the item already chosen.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseRecyclerViewAdapter;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemGuessSearchBinding;

/**
 * 可能想搜索适配器
 */
public class GuessSearchAdapter extends BaseRecyclerViewAdapter<String, ItemGuessSearchBinding> {

    int lastPosition = -1;//上次聚焦位置
    View lastView;//上次聚焦View

    /**
     * A one-shot flag, cleared by the next focus gain that uses it.
     */
    boolean isLeft = false;


    GuessSearchListener listener;

    public GuessSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(RecyclerViewHolder holder, int position) {
        String entry = mList.get(position);
        databinding.setStr(entry);
        // Before any focus has reached the list, the first item is shown as selected.
        if (lastPosition < 0 && position == 0) {
            lastView = holder.getItemView();
            lastView.setSelected(true);
        }

        holder.getItemView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null)
                    listener.onItemFocusChange(hasFocus, entry);
                if (hasFocus) {
                    // The first focus to enter the list is redirected to item 0 whichever item
                    // received it, and item 0 becomes the chosen item.
                    if (lastPosition < 0) {
                        //设置上一次选中的状态为false
                        lastView.setSelected(false);
                        //为第一个位置的itemView申请焦点
                        lastView.requestFocus();
                        //同时将第一个位置设置为上一次选中位置
                        lastPosition = 0;
                        if (listener != null)
                            listener.onGuessItem(mList.get(0));
                    } else {
                        //否则的话上一次选中的状态为false
                        lastView.setSelected(false);
                        if (isLeft) {
                            // Focus goes back to the chosen item; lastPosition stays the same and
                            // onGuessItem is not called.
                            lastView.requestFocus();
                            isLeft = false;
                            return;
                        }
                        // For example, with item 0 chosen, moving focus to item 2 unselects item
                        // 0, makes item 2 the chosen item and reports its string.
                        lastPosition = position;
                        lastView = holder.getItemView();
                        if (listener != null)
                            listener.onGuessItem(entry);
                    }
                } else {
                    // When the chosen item loses focus it keeps its selected state, so the choice
                    // stays visible while focus is elsewhere.
                    if (lastPosition == position && lastView != null) {
                        //失去焦点时保留上次选中位置的选中状态
                        lastView.setSelected(true);
                    }
                }


            }
        });
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setListener(GuessSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_guess_search;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so an item's id changes whenever items shift.
        return position;
    }

    public interface GuessSearchListener {
        void onItemFocusChange(boolean hasFocus, String s);

        void onGuessItem(String s);
    }
}
