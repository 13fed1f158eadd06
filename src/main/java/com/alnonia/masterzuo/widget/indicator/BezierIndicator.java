/*
 * Draws one grey dot per adapter page and a coloured dot that travels between them as the
 * ViewPager scrolls. Scroll callbacks store the start page and the scroll offset and redraw.
 * Adapter and data-set callbacks re-register the observer, clamp the position to the page count
 * and ask for a new layout, since the measured width depends on the count. Until setViewPager
 * gives it a pager with an adapter, the count is 0 and nothing is drawn.
 */
package com.alnonia.masterzuo.widget.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.alnonia.masterzuo.R;

/**
 * Page dots under a ViewPager. The dot of the current page moves to the next one while the pager
 * scrolls: its front runs ahead, its back follows, and the two are joined by bezier curves that
 * thin out in the middle, like a drop being pulled over.
 */
public class BezierIndicator extends View implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * Radius and gap are in pixels: 3.5dp and 10dp times the screen density, so density 2 gives a
     * 7px radius and a 20px gap.
     */
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * position is the page the scroll starts from; offset runs from 0 to 1 as the scroll
     * approaches the next page.
     */
    private int position;
    private float offset;
    /**
     * Kept so that onPageSelected can tell a jump apart from the end of a finger scroll.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            pageCountChanged();
        }

        @Override
        public void onInvalidated() {
            pageCountChanged();
        }
    };

    public BezierIndicator(Context context) {
        this(context, null);
    }

    public BezierIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        gap = 10f * density;
        normalPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.toolbar_background));
    }

    /**
     * Ties the indicator to pager: it follows the pager's pages and the number of pages of its
     * adapter, also of an adapter set later.
     */
    @BindingAdapter("viewPager")
    public static void setViewPager(BezierIndicator indicator, ViewPager pager) {
        if (indicator != null) {
            indicator.setViewPager(pager);
        }
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
        }
        // The old adapter's observer is dropped before the pager changes, so that adapter no
        // longer triggers relayouts here.
        watch(null);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            pager.addOnAdapterChangeListener(this);
            watch(pager.getAdapter());
            position = pager.getCurrentItem();
        }
        offset = 0;
        pageCountChanged();
    }

    private void watch(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void pageCountChanged() {
        // Keeps the dot on an existing page: with 3 pages a position of 4 becomes 2, and with no
        // pages it becomes 0.
        if (position >= count()) {
            position = Math.max(0, count() - 1);
            offset = 0;
        }
        // A relayout is needed, not only a redraw, because onMeasure's width grows with the page
        // count.
        requestLayout();
        invalidate();
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        watch(newAdapter);
        position = pager.getCurrentItem();
        offset = 0;
        pageCountChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // a page set without scrolling (setCurrentItem without smooth scroll) moves the dot at once
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            this.offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        // Width is every dot's diameter plus a gap between neighbours: 3 pages at radius 7 and gap
        // 20 give 3*14 + 2*20 = 82px plus padding. Height is one diameter plus one gap.
        int wanted = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2 + gap) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerX(int index) {
        int count = count();
        float width = count * 2 * radius + Math.max(0, count - 1) * gap;
        // The row of dots is centred in the space left between the paddings.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2f;
        return left + radius + index * (2 * radius + gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        // a single page needs no indicator
        if (count < 2) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(centerX(i), cy, radius, normalPaint);
        }

        float from = centerX(position);
        // the last page scrolls back towards the first
        float to = position + 1 < count ? centerX(position + 1) : from;
        // The front covers the whole way during the first half of the offset and the back during
        // the second half, while each end shrinks to 70%. At offset 0.25 the front is halfway and
        // the back still at the start with 0.85 of the radius; at 0.5 the front has arrived and
        // the back, at 0.7, starts to follow. When to equals from, both ends stay on the current
        // dot.
        float front = from + (to - from) * Math.min(1f, offset * 2f);
        float back = from + (to - from) * Math.max(0f, offset * 2f - 1f);
        float frontRadius = radius * (1f - 0.3f * Math.max(0f, offset * 2f - 1f));
        float backRadius = radius * (1f - 0.3f * Math.min(1f, offset * 2f));

        canvas.drawCircle(front, cy, frontRadius, selectedPaint);
        canvas.drawCircle(back, cy, backRadius, selectedPaint);
        // Only ends at least half a pixel apart get a neck between them.
        if (front - back > 0.5f) {
            // the neck between the two ends: half as thick in the middle as at its ends
            float middle = (front + back) / 2f;
            float neck = Math.min(frontRadius, backRadius) * 0.5f;
            path.reset();
            path.moveTo(back, cy - backRadius);
            path.quadTo(middle, cy - neck, front, cy - frontRadius);
            path.lineTo(front, cy + frontRadius);
            path.quadTo(middle, cy + neck, back, cy + backRadius);
            path.close();
            canvas.drawPath(path, selectedPaint);
        }
    }
}
