/*
 * Single-method callback, onLoadMore, taking no arguments and returning nothing.
 */
package com.dormevo.utils.adapter.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
