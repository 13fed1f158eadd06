/*
 * Receives the container's load-more state changes, including pull progress as a fraction of
 * footer height, so a view can reflect them.
 */
package com.alnonia.masterzuo.widget.loadMore;

public interface LoadMoreUIState {

    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);

    void onPulling(LoadMoreContainer container, float pullPercent);
}
