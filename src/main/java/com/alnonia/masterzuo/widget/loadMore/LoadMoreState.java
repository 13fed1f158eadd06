/*
 * Callback that fetches the next page when the container starts a load.
 */
package com.alnonia.masterzuo.widget.loadMore;

public interface LoadMoreState {

    void onLoadMore(LoadMoreContainer container);
}
