/*
 * Draws five fixed-height rows as children: the middle child shows currentItem, the others show
 * its neighbours or empty rows, and all of them share one vertical translation held in offset.
 * Drags (GestureDetector.onScroll) and flings (a Scroller polled in computeScroll) both feed
 * scrollRows. scrollRows turns the accumulated offset into item changes and notifies listeners
 * once per step. When the finger lifts or a fling ends, settle animates the leftover offset back
 * to zero. Adapter changes arrive through a DataSetObserver, which clamps the current item and
 * rebuilds the rows.
 */
package com.alnonia.masterzuo.widget.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.alnonia.masterzuo.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel of items from a WheelViewAdapter. Five rows are shown, the middle one is the
 * current item; dragging or flinging turns the wheel row by row, and every change of the current
 * item is reported to the changing listeners.
 */
public class WheelView extends LinearLayout {

    /**
     * Must stay odd so one row sits exactly in the middle; rebuild and dispatchDraw take half of
     * it by integer division (5 / 2 = 2), and onMeasure multiplies it by the row height.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    /**
     * Adapter index shown in the middle row; setCurrentItem, scrollRows and the observer's
     * onChanged each keep it inside 0..count-1, and at 0 when the adapter is empty.
     */
    private int currentItem = 0;
    private int itemHeight;
    /**
     * How far the rows are moved from their resting place, in pixels; positive moves them down.
     */
    private float offset;

    /**
     * Called for every one-step change of currentItem, so a long drag notifies once for each row
     * it passes.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Last Scroller y already applied; computeScroll passes only the difference to scrollRows, so
     * this must be reset to 0 whenever a fling starts at 0.
     */
    private int lastScrollY;
    /**
     * Null until the first settle; it is cancelled on touch down, on a new settle and on detach,
     * so only one animation writes offset at a time.
     */
    private ValueAnimator settleAnimator;
    private Paint linePaint;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = itemsCount();
            int old = currentItem;
            // When the list shrank below the current item, the last item becomes current: current
            // 7 with 5 items becomes 4, and an empty list gives 0. Listeners hear (7, 4) only
            // after the rows are rebuilt.
            if (currentItem >= count) {
                currentItem = Math.max(0, count - 1);
            }
            rebuild();
            if (old != currentItem) {
                notifyChangingListeners(old, currentItem);
            }
        }

        @Override
        public void onInvalidated() {
            // Unlike onChanged, this does no clamping and no notifying; the rows are simply
            // rebuilt around the current item.
            rebuild();
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // Rounds the dp height to pixels: density 2.0 gives 80.5, truncated to 80; density 1.5
        // gives 60.5, truncated to 60.
        itemHeight = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        scroller = new Scroller(context);
        linePaint = new Paint();
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling and glide, so the finger picks up the rows
                // exactly where they are.
                scroller.forceFinished(true);
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old y minus the new y, so it is negated here: dragging down
                // gives a positive dy, which moves the rows down.
                scrollRows(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // The fling starts at y 0, which is why lastScrollY was just reset. Its bounds of
                // count rows either way are loose; scrollRows itself stops the scroller when the
                // first or last item is reached. The invalidate call on the next line triggers the
                // first computeScroll.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -itemHeight * itemsCount(), itemHeight * itemsCount());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Detaching the observer from the previous adapter keeps that adapter from rebuilding this
        // wheel later.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The wheel restarts at item 0 with no offset, and listeners are not told of this reset.
        currentItem = 0;
        offset = 0;
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Makes index the current item (kept inside the adapter's range) and tells the listeners at
     * once; animated only lets the rows glide from where they were.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        // With no items nothing changes; otherwise index is clamped to the range, so 12 with 10
        // items becomes 9.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(count - 1, index));
        // Choosing the same item does nothing: no rebuild, no notification, and any running glide
        // continues.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // With animation, the offset draws the new item where it was shown before. Moving from 3
        // to 5 with 80px rows gives offset 160, so the rows start two rows lower and settle slides
        // them up.
        offset = animated ? (index - old) * itemHeight : 0;
        rebuild();
        notifyChangingListeners(old, index);
        if (animated) {
            settle();
        }
    }

    private int itemsCount() {
        // A missing adapter counts as zero items, which the callers treat as an empty wheel.
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy, so a listener that adds another listener during the call does not break
        // the loop; the new listener is first called on the next change.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    /**
     * Lays out the visible rows around the current item, reusing the views already shown.
     */
    private void rebuild() {
        // Existing children are collected before removeAllViews and handed back to the adapter in
        // order as cachedView, so row views are reused instead of recreated.
        List<View> cached = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            cached.add(getChildAt(i));
        }
        removeAllViews();
        // Without an adapter the wheel is left with no rows at all.
        if (viewAdapter == null) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        // k runs from -2 to 2, so child 2 is always the current item; current 0 gives indices -2
        // and -1 (empty rows), then 0, 1 and 2.
        for (int k = -half; k <= half; k++) {
            int index = currentItem + k;
            View cachedView = cached.isEmpty() ? null : cached.remove(0);
            View row = index >= 0 && index < itemsCount()
                    ? viewAdapter.getItem(index, cachedView, this)
                    : viewAdapter.getEmptyItem(cachedView, this);
            // A null from the adapter becomes a blank view, so there are always five children and
            // the middle one stays at child index 2.
            if (row == null) {
                row = new View(getContext());
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        // Newly made rows start untranslated; applying offset here lines them up with the reused
        // ones.
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // All rows move together by the same translation while their layout positions stay
            // put, so scrolling needs no relayout.
            getChildAt(i).setTranslationY(offset);
        }
        invalidate();
    }

    /**
     * Moves the rows by dy pixels; each time a neighbour passes the middle it becomes current.
     */
    private void scrollRows(float dy) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int start = currentItem;
        offset += dy;
        // Passing half a row hands the middle to the neighbour and shifts offset by a whole row.
        // With 80px rows, offset 0 plus dy 100 gives 100 > 40, so the previous item becomes
        // current and offset drops to 20. A large dy can pass several rows in one call.
        while (offset > itemHeight / 2f && currentItem > 0) {
            changeBy(-1);
            offset -= itemHeight;
        }
        // The same rule applies upward; the count - 1 bound keeps the wheel on the last item.
        while (offset < -itemHeight / 2f && currentItem < count - 1) {
            changeBy(1);
            offset += itemHeight;
        }
        // At the first or last item the rows cannot move past the end: offset is zeroed and a
        // running fling is stopped, so computeScroll settles next.
        if ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        // Only a change of item needs the rows rebound to new indices; otherwise moving them is
        // enough.
        if (start != currentItem) {
            rebuild();
        } else {
            applyOffset();
        }
    }

    private void changeBy(int delta) {
        int old = currentItem;
        currentItem += delta;
        // Listeners run here, once per step, before scrollRows rebuilds the rows.
        notifyChangingListeners(old, currentItem);
    }

    /**
     * Lets the rows glide back so the current item sits in the middle.
     */
    private void settle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // Because the older glide is cancelled first, a settle with nothing left to glide still
        // stops it.
        if (offset == 0) {
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(offset, 0);
        settleAnimator.setDuration(200);
        // Each frame writes offset straight into the rows; currentItem is not touched, so no
        // listener is called while settling.
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            applyOffset();
        });
        settleAnimator.start();
    }

    @Override
    public void computeScroll() {
        // computeScroll runs on every draw; with no fling running there is nothing to do.
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Scroller reports an absolute y from the fling start, so only the step since the last
            // frame is applied: y 120 then 200 applies 120, then 80.
            scrollRows(y - lastScrollY);
            lastScrollY = y;
        }
        // When the fling ends, either on its own or because scrollRows hit an end, the leftover
        // offset glides away; otherwise another frame is requested to keep polling.
        if (scroller.isFinished()) {
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or adapter-less wheel declines the gesture, so the touch is left to the
        // parent.
        if (!isEnabled() || viewAdapter == null) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A fling begins inside the detector on ACTION_UP, so the scroller is already running at
        // this point and settling waits for computeScroll; a plain release settles at once.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact height from the parent is kept; otherwise the wheel asks for exactly five
        // rows, for example 5 × 80 = 400px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(VISIBLE_ITEMS * itemHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the two lines appear on top of the rows.
        super.dispatchDraw(canvas);
        // Two lines frame the middle row, the one confirm() takes.
        float top = (VISIBLE_ITEMS / 2) * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the glide and the fling keeps their frame callbacks from moving the rows of a
        // detached view.
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        scroller.forceFinished(true);
        super.onDetachedFromWindow();
    }
}
