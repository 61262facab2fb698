/*
 * Abstract holder for the mine screen layout: it keeps nine views as public final fields, set once
 * in the constructor, plus the IndexMineViewModel variable in mVm. A subclass passes the views in
 * the constructor's parameter order and implements setVm, which has to store into mVm for getVm to
 * return it; getVm gives null until then. The four click targets, noLoginLayout, itemCollect,
 * itemChasing and tvHistoryMore, reach the model through that stored field.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.vm.mine.IndexMineViewModel;

/**
 * Typed holder for R.layout.fragment_index_mine (the mine screen): header, history row, the collect
 * and chasing buttons and the more-menu grid; vm takes the four clicks.
 */
public abstract class FragmentIndexMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemChasing;

  @NonNull
  public final TextView itemCollect;

  @NonNull
  public final LinearLayout itemHistory;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView lookHistoryRecycler;

  @NonNull
  public final RecyclerView moreRecycler;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final TextView tvHistoryMore;

  /**
   * Null until setVm runs; protected so the subclass can write it.
   */
  @Bindable
  protected IndexMineViewModel mVm;

  protected FragmentIndexMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemChasing, TextView itemCollect, LinearLayout itemHistory, ImageView ivHead,
      RecyclerView lookHistoryRecycler, RecyclerView moreRecycler, TextView nickName,
      LinearLayout noLoginLayout, TextView tvHistoryMore) {
    // localFieldCount goes straight to ViewDataBinding; the view arguments are stored as given,
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChasing = itemChasing;
    this.itemCollect = itemCollect;
    this.itemHistory = itemHistory;
    this.ivHead = ivHead;
    this.lookHistoryRecycler = lookHistoryRecycler;
    this.moreRecycler = moreRecycler;
    this.nickName = nickName;
    this.noLoginLayout = noLoginLayout;
    this.tvHistoryMore = tvHistoryMore;
  }

  public abstract void setVm(@Nullable IndexMineViewModel vm);

  @Nullable
  public IndexMineViewModel getVm() {
    return mVm;
  }
}
