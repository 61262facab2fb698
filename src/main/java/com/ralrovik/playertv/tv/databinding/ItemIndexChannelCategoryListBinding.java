/*
 * Gathers seven views of a category block into final fields, plus one bindable category. The
 * subclass constructor supplies the views in a fixed parameter order. setCategory, implemented
 * there, is the path that changes mCategory and refreshes the title.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.entry.index.ChannelCategory;

/**
 * Typed holder for R.layout.item_index_channel_category_list: a category titled from category,
 * shown either as one video grid (singleLayout) or as child tabs beside their grid (childLayout).
 */
public abstract class ItemIndexChannelCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnRightMore;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final VerticalGridView childCategory;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final LinearLayout singleLayout;

  /**
   * Written by the subclass's setCategory; getCategory returns this same reference, or null before
   * any set.
   */
  @Bindable
  protected ChannelCategory mCategory;

  /**
   * The parameter order is alphabetical by field and must match the subclass's casts. Two
   * TextViews, two RecyclerViews and two LinearLayouts share types, so a swap would still compile.
   */
  protected ItemIndexChannelCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMore, TextView btnRightMore, RecyclerView categoryRecycler,
      VerticalGridView childCategory, LinearLayout childLayout, RecyclerView childRecycler,
      LinearLayout singleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.btnRightMore = btnRightMore;
    this.categoryRecycler = categoryRecycler;
    this.childCategory = childCategory;
    this.childLayout = childLayout;
    this.childRecycler = childRecycler;
    this.singleLayout = singleLayout;
  }

  /**
   * The Impl stores the value, raises its dirty bit and requests a rebind that rewrites the title.
   */
  public abstract void setCategory(@Nullable ChannelCategory category);

  @Nullable
  public ChannelCategory getCategory() {
    return mCategory;
  }
}
