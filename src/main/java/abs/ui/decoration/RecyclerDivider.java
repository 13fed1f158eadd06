/*
 * Item decoration that reserves a strip of size pixels beside items and, unless built as a space,
 * paints that strip in one color. getItemOffsets picks the sides of the strip from the layout
 * manager. onDraw paints whatever gap lies between each child's edge and its decorated bounds, so
 * drawing follows the offsets without recomputing them. Instances are made only through Builder.
 */
package abs.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：RecyclerDivider.with(context).color(c).size(px).build()；asSpace() 只留空白不画线。
 * 纵向列表在每项下方；网格在每项下方和非最后一列的右方；横向列表在每项右方。
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {

    /**
     * Thickness in pixels, used both for the offsets and for drawing.
     */
    private final int size;
    private final boolean space;
    private final Paint paint = new Paint();
    /**
     * Reused for every child on each draw.
     */
    private final Rect bounds = new Rect();

    private RecyclerDivider(Builder builder) {
        this.size = builder.size;
        this.space = builder.space;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // An item without an adapter position is treated as full width at span 0, so it gets
            // no right gap.
            int spanSize = position == RecyclerView.NO_POSITION ? spanCount : lookup.getSpanSize(position);
            int spanIndex = position == RecyclerView.NO_POSITION ? 0 : lookup.getSpanIndex(position, spanCount);
            // An item gets a right gap only when it ends before the last column. With 3 spans, an
            // item at span index 1 with size 1 gives 1 + 1 = 2 < 3 and gets one; an item at index
            // 2 gives 3 and does not; a full-row header gives 0 + 3 = 3 and does not. Every grid
            // item gets a bottom gap.
            outRect.set(0, 0, spanIndex + spanSize < spanCount ? size : 0, size);
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Horizontal linear lists get a gap only to the right of each item.
            outRect.set(0, 0, size, 0);
        } else {
            // Vertical lists and any other layout manager get a gap below each item.
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Offsets are still applied when nothing is drawn, which is what asSpace relies on.
        if (space || size <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include offsets and margins. The child's edges include its
            // translation, so the strips move with animated children.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int right = Math.round(child.getRight() + child.getTranslationX());
            int bottom = Math.round(child.getBottom() + child.getTranslationY());
            // Fills the area below the child across its full decorated width.
            if (bounds.bottom > bottom) {
                c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            }
            // Fills the area right of the child over its full decorated height, so it meets the
            // bottom strip at the corner.
            if (bounds.right > right) {
                c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            }
        }
    }

    public static class Builder {

        /**
         * The default color and the one-pixel size apply when color() and size() are not called.
         */
        private int color = Color.parseColor("#E7E7E7");
        private int size = 1;
        private boolean space;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * 宽度，像素。
         */
        public Builder size(int size) {
            // A size of zero or less is never drawn.
            this.size = size;
            return this;
        }

        /**
         * 只留空白，不画线。
         */
        public Builder asSpace() {
            this.space = true;
            return this;
        }

        public RecyclerDivider build() {
            return new RecyclerDivider(this);
        }
    }
}
