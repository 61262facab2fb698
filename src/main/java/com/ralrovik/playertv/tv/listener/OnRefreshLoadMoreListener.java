/*
 * Two callbacks, one asking for refreshed content, one for more of it.
 */
package com.ralrovik.playertv.tv.listener;

public interface OnRefreshLoadMoreListener {
    void onRefresh();
    void onLoadMore();
}
