/*
 * Frame for a list: the list declared inside it in XML is moved into a SwipeRefreshLayout, and a
 * state overlay above it shows loading, empty or failure. The caller moves between states with
 * loading, refreshing, success, empty and failure. Each of these sets both the refresh spinner and
 * the overlay, so they can be called in any order. A pull-to-refresh gesture and a tap on the
 * overlay both go to the one OnRefreshListener. A tap counts only while the overlay shows no
 * progress bar, which in practice means after empty or failure.
 */
package abs.view.rm;

import abs.ui.R;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表外框：下拉刷新，以及盖在列表上的加载中、空、失败状态。布局中写在它里面的视图（通常一个
 * RMRecyclerView）放进下拉刷新里。空和失败状态点一下即调用 OnRefreshListener。
 */
public class RMLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final SwipeRefreshLayout refresh;
    private final View state;
    private final ProgressBar stateProgress;
    private final TextView stateText;
    private OnRefreshListener onRefreshListener;

    public RMLayout(Context context) {
        this(context, null);
    }

    public RMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // refresh is added before state, so the overlay draws on top of the list. Both are added
        // in the constructor, before the children from XML.
        refresh = new SwipeRefreshLayout(context);
        addView(refresh, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // attachToRoot false, so the overlay keeps the layout params from its own layout file and
        // is then added through addView.
        state = LayoutInflater.from(context).inflate(R.layout.abs_rm_state, this, false);
        addView(state);
        stateProgress = (ProgressBar) state.findViewById(R.id.abs_rm_state_progress);
        stateText = (TextView) state.findViewById(R.id.abs_rm_state_text);
        state.setVisibility(View.GONE);
        state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the progress bar shows (after loading()), so a tap cannot
                // start a second first load.
                if (stateProgress.getVisibility() != View.VISIBLE && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs after the XML children have been added next to refresh and state,
        // so those two are skipped here.
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refresh && child != state) {
                children.add(child);
            }
        }
        // With no XML children, the SwipeRefreshLayout stays empty and only the overlay is usable.
        if (children.isEmpty()) {
            return;
        }
        for (View child : children) {
            // Each child must leave this layout before it is added to another parent, because a
            // view can have only one parent; addView throws if it still has one.
            removeView(child);
        }
        View content;
        // SwipeRefreshLayout gets exactly one content view: a single child goes in as it is, and
        // several are first wrapped in one FrameLayout in their XML order.
        if (children.size() == 1) {
            content = children.get(0);
        } else {
            FrameLayout frame = new FrameLayout(getContext());
            for (View child : children) {
                frame.addView(child);
            }
            content = frame;
        }
        refresh.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 是否可下拉刷新。
     */
    public void setRefreshEnabled(boolean enabled) {
        refresh.setEnabled(enabled);
    }

    /**
     * 首次加载（列表还空）：盖上加载中。
     */
    public void loading() {
        // The spinner is stopped so that only the overlay's progress shows during a first load.
        refresh.setRefreshing(false);
        showState(true, R.string.abs_ui_loading, null);
    }

    /**
     * 已有数据时的刷新：显示下拉刷新的圈。
     */
    public void refreshing() {
        // The overlay is hidden so the existing list stays visible beneath the spinner.
        state.setVisibility(View.GONE);
        refresh.setRefreshing(true);
    }

    /**
     * 显示列表。
     */
    public void success() {
        refresh.setRefreshing(false);
        state.setVisibility(View.GONE);
    }

    /**
     * 没有数据。
     */
    public void empty() {
        refresh.setRefreshing(false);
        showState(false, R.string.abs_rm_empty, null);
    }

    /**
     * 加载失败，message 为原因。
     */
    public void failure(String message) {
        refresh.setRefreshing(false);
        showState(false, R.string.abs_ui_retry, message);
    }

    /**
     * progress chooses between the spinner (loading) and a tappable text-only overlay (empty,
     * failure); the overlay is always made visible.
     */
    private void showState(boolean progress, int textRes, String message) {
        String text = getResources().getString(textRes);
        stateProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        // A message goes above the fixed text: message "timeout" gives "timeout", a line break,
        // then the retry text. A null or empty message gives only the fixed text.
        stateText.setText(message == null || message.length() == 0 ? text : message + "\n" + text);
        state.setVisibility(View.VISIBLE);
    }
}
