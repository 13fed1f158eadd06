package com.alnonia.masterzuo.widget.loadMore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Contract that LoadMore fulfils. The load handler receives it and must report each load through
 * loadMoreFinish or loadMoreError.
 */
public interface LoadMoreContainer {

    void setShowLoadingForFirstPage(boolean hasHeader);

    void setAutoLoadMore(boolean autoLoadMore);

    /**
     * Set the view of loading more, the default is {@link LoadMoreDefaultFooterView}
     */
    void setLoadMoreView(View customerView);

    /**
     * Set the ui handler which take responsibility to switch the view base on the status of load more. The ui handler
     * instance can also implement the {@link LoadMoreUIState}.
     */
    void setLoadMoreUIHandler(LoadMoreUIState handler);

    /**
     * Set the handler which performs loading more
     */
    void setLoadMoreHandler(LoadMoreState handler);

    /**
     * call this method when loading data success
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /**
     * call this method when loading data error
     */
    void loadMoreError(int errorCode, String errorMessage);

    void setOnScrollListener(RecyclerView.OnScrollListener l);

}
