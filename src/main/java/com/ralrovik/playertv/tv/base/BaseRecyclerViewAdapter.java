/*
 * Generic RecyclerView adapter that owns a list of items and a data binding per row.
 * onCreateViewHolder inflates the layout chosen by getLayoutId(viewType) and wraps its binding in
 * a RecyclerViewHolder; onBindViewHolder copies that holder's binding into the shared databinding
 * field before calling the subclass's onBindItemHolder, so subclasses read the binding of the row
 * being bound. List changes go through setDataList, addAll, remove and clear, each issuing the
 * matching RecyclerView change notification. The payload variant of onBindViewHolder ignores
 * payloads and does a full bind.
 */
package com.ralrovik.playertv.tv.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用Adapter
 * T:类型
 */
public abstract class BaseRecyclerViewAdapter<T, VD extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    //list集合
    protected List<T> mList = new ArrayList<T>();
    //layoutInflater
    protected LayoutInflater mInflater;

    /**
     * Null when the adapter is built with the single-argument constructor.
     */
    protected BaseViewModel viewModel;

    protected VD databinding;

    /**
     * Called after databinding has been set to this holder's binding.
     */
    public abstract void onBindItemHolder(RecyclerViewHolder holder, int position);

    //布局文件id
    public abstract int getLayoutId(int viewType);

    /**
     * Holds only the viewType of the most recently created holder, not of the row being bound.
     */
    protected int viewType;


    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        res = context.getResources();
    }

    public BaseRecyclerViewAdapter(Context context, BaseViewModel viewModel) {
        this.viewModel = viewModel;
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        res = context.getResources();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewType = viewType;
        databinding = DataBindingUtil.inflate(mInflater, getLayoutId(viewType), parent, false);
        return new RecyclerViewHolder<VD>(databinding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Overwrites the field set in onCreateViewHolder so subclasses see this row's binding, not
        // the last one inflated.
        this.databinding = (VD) holder.getDatabindg();
        onBindItemHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getDataList() {
        return mList;
    }

    /**
     * A null collection clears the list; any input replaces the contents and triggers a full
     * refresh.
     */
    public void setDataList(Collection<T> data) {
        if (data == null) {
            data = new ArrayList<T>();
        }
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> data) {
        // Start index is the old size: with 3 items, adding 2 notifies an insert at positions 3 to
        // 4. Adding an empty collection changes nothing and sends no notification.
        int start = mList.size();
        if (mList.addAll(data)) {
            notifyItemRangeInserted(start, data.size());
        }
    }

    /**
     * Positions outside the list throw from List.remove. After removal, rows below are rebound so
     * their positions stay current: removing position 1 from 5 items leaves 4 and rebinds
     * positions 1 to 3.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, mList.size() - position);
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    protected Resources res;

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        // Payloads are dropped, so partial updates always fall back to a full bind.
        onBindViewHolder(holder, position);
    }
}
