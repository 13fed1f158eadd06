/*
 * Pages a RecyclerView: when the user scrolls down and the list can no longer scroll further, it
 * asks OnMoreListener for the next page and writes a status line below the last item. Three flags
 * drive both behaviours. more() runs the listener only when moreEnabled, hasMore and not
 * loadingMore all hold, and it sets loadingMore so each load fires once; moreDone or moreFailure
 * clears it. hasMore starts false, so nothing loads until the caller has passed true to moreDone
 * at least once. Every flag change calls invalidateItemDecorations, so the footer gap and its text
 * are worked out again from the new flags.
 */
package abs.view;

import abs.ui.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 可加载更多的列表：向上滑到底时（有更多、未在加载）调用 OnMoreListener；最后一项下方写出加载状态。
 * 每次加载结束须调用 moreDone。
 */
public class RMRecyclerView extends RecyclerView {

    public interface OnMoreListener {
        void onMore();
    }

    /**
     * Gates both loading and the footer; false by default, so a plain instance behaves like an
     * ordinary RecyclerView.
     */
    private boolean moreEnabled;
    /**
     * Set only by moreDone; while false, neither more() nor the footer does anything.
     */
    private boolean hasMore;
    /**
     * True from the moment more() calls the listener until moreDone or moreFailure; it keeps
     * repeated bottom scroll events from starting a second load.
     */
    private boolean loadingMore;
    private OnMoreListener onMoreListener;

    public RMRecyclerView(Context context) {
        this(context, null);
    }

    public RMRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means the content moved toward its end, and canScrollVertically(1) false
                // means the end is reached. This fires on every such scroll step, so more() relies
                // on loadingMore to skip the repeats.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    more();
                }
            }
        });
        addItemDecoration(new MoreFooter());
    }

    public void setMoreEnabled(boolean moreEnabled) {
        this.moreEnabled = moreEnabled;
        // Makes the RecyclerView call getItemOffsets again, so the 40dp gap under the last item
        // appears or disappears at once.
        invalidateItemDecorations();
    }

    public void setOnMoreListener(OnMoreListener onMoreListener) {
        this.onMoreListener = onMoreListener;
    }

    /**
     * 加载下一页（滑到底时自动调用）。
     */
    public void more() {
        if (moreEnabled && hasMore && !loadingMore && onMoreListener != null) {
            // Set before the listener runs. If the listener calls moreDone synchronously, its
            // reset is the value that remains; setting the flag after the call would leave it
            // stuck true.
            loadingMore = true;
            invalidateItemDecorations();
            onMoreListener.onMore();
        }
    }

    /**
     * 一次加载结束，hasMore 表示是否还有下一页。
     */
    public void moreDone(boolean hasMore) {
        this.loadingMore = false;
        // Passing false stops further loads and, once loading ends, removes the footer gap,
        // because hasText() becomes false.
        this.hasMore = hasMore;
        invalidateItemDecorations();
    }

    /**
     * 加载失败，可再次加载。
     */
    public void moreFailure() {
        // hasMore is left as it was, so the next scroll to the bottom tries the same page again
        // and the footer goes back to the hint text.
        this.loadingMore = false;
        invalidateItemDecorations();
    }

    /**
     * 最后一项下方留出一行写加载状态。
     */
    private class MoreFooter extends ItemDecoration {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int height;

        MoreFooter() {
            paint.setTextAlign(Paint.Align.CENTER);
            // 13sp is scaled by density and the user's font scale, so the text follows the system
            // text size.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            paint.setColor(getResources().getColor(R.color.abs_text_hint));
            // The cast truncates the pixel value; for example, 40dp at density 2.75 gives 110px.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        }

        /**
         * NO_POSITION is returned for a child being removed or not yet bound to the adapter, and
         * such a child never counts as last.
         */
        private boolean isLast(View view, RecyclerView parent) {
            Adapter adapter = parent.getAdapter();
            int position = parent.getChildAdapterPosition(view);
            return adapter != null && position != NO_POSITION && position == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // The space is reserved only while there is text to show, so a finished list (hasMore
            // false, not loading) ends flush with its last item.
            if (moreEnabled && hasText() && isLast(view, parent)) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            if (!moreEnabled || !hasText()) {
                return;
            }
            // Scans only attached children, so nothing is drawn unless the last item is on screen.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent)) {
                    // Puts the text baseline so the glyphs sit centered in the band. ascent is
                    // negative: with ascent -30 and descent 8, the term adds 11, so the baseline
                    // falls at bottom + height/2 + 11.
                    float y = child.getBottom() + height / 2f - (paint.descent() + paint.ascent()) / 2f;
                    c.drawText(getResources().getString(loadingMore ? R.string.abs_rm_more_loading : R.string.abs_rm_more_hint),
                            parent.getWidth() / 2f, y, paint);
                }
            }
        }

        private boolean hasText() {
            return loadingMore || hasMore;
        }
    }
}
