/*
 * Base adapter for lists that end in a load-more footer. A null entry in list marks the footer,
 * which is inflated from item_footer. Each time it is bound, the footer hides its hint and calls
 * the OnRefreshLoadMoreListener to load more. Subclasses supply the view types, holders and
 * binding for the other entries. setDataList replaces the whole list and redraws it.
 */
package com.ralrovik.playertv.tv.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.ItemFooterBinding;
import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    OnRefreshLoadMoreListener refreshListener;
    /**
     * Owned, mixed list of entries. A null entry is a footer, and any other entry is handed to the
     * subclass.
     */
    protected List<Object> list = new ArrayList<>();
    /**
     * View type 0 is reserved for the footer, so getViewType must return other values for real
     * items, or they are inflated as footers.
     */
    int FOOT = 0;

    public void setRefreshListener(OnRefreshLoadMoreListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    protected Context context;
    protected LayoutInflater mInflater;

    protected int dataType;
    /**
     * Holds the footer binding inflated most recently. onBindFooter writes to this one, not to the
     * holder's binding, which assumes a single footer view.
     */
    protected ItemFooterBinding footerBinding;

    public LoadMoreAdapter(Context context) {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show here. Passing null throws in addAll after the old entries were already cleared.
     */
    public void setDataList(List<Object> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOT) {
            footerBinding = DataBindingUtil.inflate(mInflater, R.layout.item_footer, parent, false);
            return new RecyclerViewHolder(footerBinding);
        } else {
            return onCreateHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Tags the view with its position, so code that holds only the view can read the position
        // back.
        holder.itemView.setTag(position);
        dataType = getItemViewType(position);
        // Binding the footer calls onLoadMore. onBindItemHolder still runs afterwards for every
        // position, footer included, so subclasses get a call for the null entry too.
        if (dataType == FOOT) {
            onBindFooter(holder, position);
        }
        onBindItemHolder(holder, position);
    }

    /**
     * Runs on every bind of the footer, for example each time it scrolls back into view, so
     * onLoadMore can be called more than once for the same page.
     */
    private void onBindFooter(RecyclerView.ViewHolder holder, int position) {
        footerBinding.tvHint.setVisibility(View.GONE);
        if (refreshListener != null)
            refreshListener.onLoadMore();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [a, b, null] gives the types getViewType(0), getViewType(1) and 0.
        if(list.get(position)==null){
            return FOOT;
        }else {
            return getViewType(position);
        }
    }

    public abstract int getViewType(int position);

    public abstract RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(RecyclerViewHolder holder, int position);


}
