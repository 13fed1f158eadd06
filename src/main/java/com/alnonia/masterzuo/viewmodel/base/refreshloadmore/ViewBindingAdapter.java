package com.alnonia.masterzuo.viewmodel.base.refreshloadmore;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.alnonia.masterzuo.widget.loadMore.LoadMore;
import com.kelin.mvvmlight.command.ReplyCommand;

public final class ViewBindingAdapter {

    /**
     * Pull to refresh runs onRefresh; the spinner is taken down after refreshTime ms. colors is an
     * optional comma list of colours for the spinner, e.g. "#E8412C,#333333".
     */
    @BindingAdapter(value = {"onRefreshCommand", "refreshTime", "refreshColors"}, requireAll = false)
    public static void refresh(final SwipeRefreshLayout swipeRefreshLayout, final ReplyCommand onRefresh, final long refreshTime, String colors) {
        if (!TextUtils.isEmpty(colors)) {
            String[] parts = colors.split(",");
            int[] values = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                values[i] = Color.parseColor(parts[i].trim());
            }
            swipeRefreshLayout.setColorSchemeColors(values);
        }
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (onRefresh != null) {
                onRefresh.execute();
            }
            swipeRefreshLayout.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), Math.max(0L, refreshTime));
        });
    }

    /**
     * Pulling up at the end of the list (or tapping the footer) runs onLoadMore. footerColor is an
     * optional colour for the footer text; forbidLoadMore turns the pull off.
     */
    @BindingAdapter(value = {"onLoadMoreCommand", "footerColor", "forbidLoadMore"}, requireAll = false)
    public static void loadMore(LoadMore loadMore, final ReplyCommand onLoadMore, String footerColor, boolean forbidLoadMore) {
        if (!TextUtils.isEmpty(footerColor)) {
            loadMore.setFooterColor(Color.parseColor(footerColor));
        }
        loadMore.setForbidLoadMore(forbidLoadMore);
        loadMore.setLoadMoreHandler(container -> {
            if (onLoadMore != null) {
                onLoadMore.execute();
            }
        });
    }

    /**
     * Ends a load once complete is true: a failure shows the footer's error (tap retries),
     * otherwise empty and hasMore decide what the footer says.
     */
    @BindingAdapter(value = {"loadMoreComplete", "loadMoreError", "loadMoreEmpty", "loadMoreHasMore"}, requireAll = false)
    public static void loadMoreComplete(LoadMore loadMore, boolean complete, boolean error, boolean empty, boolean hasMore) {
        if (!complete) {
            return;
        }
        if (error) {
            loadMore.loadMoreError(0, "加载失败,点击重试");
        } else {
            loadMore.loadMoreFinish(empty, hasMore);
        }
    }
}
