/*
 * Default footer: it inflates its own layout and turns each load-more state the container reports
 * into a status message in one TextView, while setFooterColor recolors the background of the
 * inflated container.
 */
package com.alnonia.masterzuo.widget.loadMore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonia.masterzuo.R;

public class LoadMoreDefaultFooterView extends RelativeLayout implements LoadMoreUIState {

    private RelativeLayout rvContainer;
    private TextView tvLoadMoreInfo;

    public LoadMoreDefaultFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_load_more_default_footer, this);
        rvContainer = (RelativeLayout) findViewById(R.id.rv_container);
        tvLoadMoreInfo = (TextView) findViewById(R.id.tv_load_more_info);
    }


    public void setFooterColor(int color) {
        rvContainer.setBackgroundColor(color);
    }

    @Override
    public void onPulling(LoadMoreContainer container, float progress) {
        // progress is the pulled fraction of the footer height: below 1.0 the text says to pull
        // up, from 1.0 up to 1.1 to release, beyond that to let go now; e.g. 1.05 shows the
        // release prompt.
        if (progress < 1.0f) {
            tvLoadMoreInfo.setText("上拉加载更多...");
        } else if (progress < 1.1f) {
            tvLoadMoreInfo.setText("放开加载数据...");
        } else {
            tvLoadMoreInfo.setText("够啦够啦,快松手...");
        }
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        tvLoadMoreInfo.setText("正在加载...");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // With more data the text is left as onLoading set it.
        if (!hasMore) {
            if (empty) {
                tvLoadMoreInfo.setText("暂无更多数据");
            } else {
                tvLoadMoreInfo.setText("数据加载完成");
            }
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        tvLoadMoreInfo.setText("点击加载更多");
    }

    @Override
    public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
        // The text is fixed; errorCode and errorMessage are not shown.
        tvLoadMoreInfo.setText("加载出错,请重试.");
    }
}
