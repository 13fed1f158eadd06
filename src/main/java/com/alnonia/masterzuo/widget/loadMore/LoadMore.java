/*
 * A vertical container that stacks its first child above a footer and lets the user drag the
 * content upward once it cannot scroll further down, revealing the footer and starting a load.
 * dispatchTouchEvent feeds vertical moves to showFooterView, which accumulates a damped offsetY
 * and reports pull progress to the UI handler; onLayout then shifts both views by offsetY. On
 * release, resetLocation animates offsetY either to -footerViewHeight, with tryToPerformLoadMore
 * calling the LoadMoreState handler, or back to 0. Each load must be ended with loadMoreFinish or
 * loadMoreError, which clear mIsLoading so another load can start.
 */
package com.alnonia.masterzuo.widget.loadMore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

public class LoadMore extends ViewGroup implements LoadMoreContainer {
    public static final String TAG = "YoungDroid";
    public static final String LOAD_MORE_COMPLETE = "load_more_complete";


    private final static float MOVE_NORMAL = 1.0f;
    /**
     * Damping applied to finger movement in showFooterView: 0.3 while less than half the footer is
     * shown, 0.2 up to the full footer height, 0.1 beyond it; MOVE_NORMAL is a 1.0 multiplier that
     * leaves the product unchanged.
     */
    private static final float MOVE_FACTOR = 0.3f;
    private static final float MOVE_FACTOR_2 = 0.2f;
    private static final float MOVE_FACTOR_3 = 0.1f;
    /**
     * False while a resetLocation animation runs; dispatchTouchEvent then hands every event
     * straight to the children so a drag does not act on a moving offset.
     */
    private boolean isAnimationOut = true;
    /**
     * Set by showFooterView once the content is pulled further than the footer height; read on
     * release to decide whether to start a load.
     */
    private boolean mShouldLoading = false;
    /**
     * True from tryToPerformLoadMore until loadMoreFinish or loadMoreError, blocking a second load
     * meanwhile.
     */
    private boolean mIsLoading = false;
    /**
     * When false, the footer height is added to the measured height and a release settles at 0 or
     * -footerViewHeight without starting a load.
     */
    private boolean mHasMore = true;
    private boolean mAutoLoadMore = true;
    /**
     * Set by loadMoreError and cleared by loadMoreFinish; lets onInterceptTouchEvent pass taps to
     * the footer so it can be tapped to retry.
     */
    private boolean mLoadError = false;
    private boolean mListEmpty = true;
    private boolean mShowLoadingForFirstPage = false;
    private LoadMoreUIState uiState;
    private LoadMoreState state;
    /**
     * 内容在垂直方向上的偏移
     */
    private float offsetY = 0;
    /**
     * 脚view的高度
     */
    private float footerViewHeight = 0;

    /**
     * Laid out directly under contentView and moved with it; its measured height plus vertical
     * margins is stored in footerViewHeight during onMeasure.
     */
    private View footerView;
    /**
     * 包含的视图
     */
    private View contentView;

    /**
     * move时候的x坐标，y坐标
     */
    private float moveX;
    private float moveY;
    /**
     * 触屏点y坐标
     */
    private float downY;
    /**
     * 触屏点x坐标
     */
    private float downX;
    /**
     * 上一次move时候的x坐标，y坐标
     */
    private float lastX;
    private float lastY;

    /**
     * 禁止上拉加载更多
     */
    private boolean forbidLoadMore = false;
    /**
     * 为true时不处理上拉手势
     */
    private boolean specialViewSupport = false;
    /**
     * Set only by useDefaultFooter; setFooterColor acts on this view.
     */
    private LoadMoreDefaultFooterView defaultFooterView;

    public LoadMore(Context context) {
        this(context, null);
    }

    public LoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so the first child can become contentView and a footer
        // given earlier through setLoadMoreView can now be added.
        init();
    }

    private void init() {
        if (contentView == null) {
            contentView = getChildAt(0);
        }
        if (footerView == null) {
            useDefaultFooter();
        } else {
            setLoadMoreView(footerView);
        }
    }

    /**
     * One view serves as both footer and UI handler, so pulling, loading and finish states update
     * its own text.
     */
    public void useDefaultFooter() {
        defaultFooterView = new LoadMoreDefaultFooterView(getContext());
        setLoadMoreView(defaultFooterView);
        setLoadMoreUIHandler(defaultFooterView);
    }


    public void setFooterColor(int color) {
        defaultFooterView.setFooterColor(color);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured first so the measured heights read below are current; the casts
        // rely on the generateLayoutParams overrides giving children margin-aware params.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int height = 0;
        //测量contentView
        if (contentView != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) contentView.getLayoutParams();
            height = contentView.getMeasuredHeight()
                + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        if (footerView != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) footerView.getLayoutParams();
            footerViewHeight = footerView.getMeasuredHeight()
                + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        // With more data the footer lies below the measured height and shows only when dragged;
        // without more data its height is added. Example: content 800, footer 100, no padding, no
        // more data gives 900; an EXACTLY spec of 1000 raises it to 1000, while one of 850 still
        // yields 900.
        if (mHasMore) {
            height += getPaddingTop() + getPaddingBottom();
        } else {
            height += getPaddingTop() + getPaddingBottom() + footerViewHeight;
        }

        if (heightMode == MeasureSpec.EXACTLY && heightSize > height) {
            height = heightSize;
        }
        setMeasuredDimension(widthSize, height);
    }

    /**
     * 布局contentView和footerView
     *
     * @param changed 尺寸或位置是否发生变化
     * @param l       左上右下
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftOffset = getPaddingLeft();
        int topOffset = getPaddingTop();
        if (contentView != null) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) contentView.getLayoutParams();
            // offsetY is added to the top, so at -50 the content, and the footer placed under its
            // bottom, are drawn 50 pixels higher while keeping their measured sizes.
            int left = leftOffset + layoutParams.leftMargin, top =
                (int) (topOffset + layoutParams.topMargin + offsetY),
                right = left + contentView.getMeasuredWidth(),
                bottom = top + contentView.getMeasuredHeight();
            contentView.layout(left, top, right, bottom);
            if (footerView != null) {
                MarginLayoutParams footerLayoutParams = (MarginLayoutParams)
                    footerView.getLayoutParams();
                int footerLeft = leftOffset + footerLayoutParams.leftMargin, footerTop =
                    footerLayoutParams.topMargin + bottom,
                    footerRight = footerLeft + footerView.getMeasuredWidth(),
                    footerBottom = footerTop + footerView.getMeasuredHeight();
                footerView.layout(footerLeft, footerTop, footerRight, footerBottom);
            }
        }

    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        mShowLoadingForFirstPage = showLoading;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreView(View customerView) {
        // Before onFinishInflate the content is unknown, so the view is only stored and init adds
        // it later.
        if (contentView == null) {
            footerView = customerView;
        } else {
            if (footerView != null && footerView != customerView) {
                removeView(footerView);
            }
            footerView = customerView;
            // Tapping the footer also starts a load, allowing a retry after an error without
            // another drag.
            footerView.setOnClickListener(v -> {
                tryToPerformLoadMore();
            });
            addView(footerView);
            requestLayout();
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIState handler) {
        uiState = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreState handler) {
        state = handler;
    }

    @Override
    public void loadMoreFinish(boolean empty, boolean hasMore) {
        // Clearing mIsLoading lets the next release or tap start another load.
        mShouldLoading = false;
        mLoadError = false;
        mListEmpty = empty;
        mIsLoading = false;
        mHasMore = hasMore;
        // The animation back to offset 0 runs only when a UI handler is set.
        if (uiState != null) {
            uiState.onLoadFinish(this, empty, hasMore);
            resetLocation(0f, 300);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        // The offset stays where it is, so the footer remains shown and, with mLoadError set,
        // receives taps for a retry.
        mShouldLoading = false;
        mIsLoading = false;
        mLoadError = true;
        if (uiState != null) {
            uiState.onLoadError(this, errorCode, errorMessage);
        }

    }

    @Override
    public void setOnScrollListener(RecyclerView.OnScrollListener l) {
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * While true, dispatchTouchEvent passes every event to the children.
     */
    public void setForbidLoadMore(boolean forbiddenLoad) {
        this.forbidLoadMore = forbiddenLoad;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events go straight to the children while disabled, before both views exist, during a
        // reset animation, when loading is forbidden, or when the content can scroll both ways;
        // since && binds tighter than ||, content that can scroll in only one direction still
        // reaches the pull handling below.
        if (!isEnabled() || contentView == null || footerView == null
            || !isAnimationOut || contentView.canScrollVertically(-1)
            && contentView.canScrollVertically(1) || forbidLoadMore) {
            return super.dispatchTouchEvent(ev);
        }
        if (specialViewSupport) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With more data, releasing past the footer height snaps the content to show
                // exactly the footer and starts a load; a shorter pull springs back to 0 over 300
                // ms.
                if (mHasMore) {
                    if (mShouldLoading && offsetY < 0) {
                        resetLocation(-footerViewHeight, 100);
                        tryToPerformLoadMore();
                    } else {
                        resetLocation(0f, 300);
                    }
                } else {
                    // Without more data the content settles at -footerViewHeight if pulled beyond
                    // it or at 0 if short of it; resting exactly at -footerViewHeight needs no
                    // animation.
                    if (offsetY < 0) {
                        if (offsetY < -footerViewHeight) {
                            resetLocation(-footerViewHeight, 100);
                        }
                        if (offsetY > -footerViewHeight) {
                            resetLocation(0f, 100);
                        }
                    }
                }
                break;
            default:
                return super.dispatchTouchEvent(ev);
        }
        // move时保留上一次的坐标，其余事件重新记录起点
        if (action != MotionEvent.ACTION_MOVE) {
            lastX = downX = ev.getX();
            lastY = downY = ev.getY();
            // A positive offset left by a downward drag is cleared at every non-move event.
            if (offsetY > 0) {
                offsetY = 0;
            }
        }
        // Only at the bottom of the content, for a move more vertical than horizontal and with
        // offsetY not positive, is the event consumed here; on DOWN, UP and CANCEL the start point
        // was just reset to this event, so both deltas are zero and the event goes to the
        // children.
        if (!contentView.canScrollVertically(1)) {
            moveX = ev.getX();
            moveY = ev.getY();
            if (Math.abs(moveX - lastX) < Math.abs(moveY - lastY) && offsetY <= 0) {
                showFooterView();
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mHasMore) {
            // While the content is displaced, children get no events unless a load has failed, so
            // the footer can be tapped. Without more data, resting at exactly -footerViewHeight
            // lets taps through to the footer.
            if (offsetY < 0 && !mLoadError) {
                return true;
            }
        } else {
            if (offsetY < 0 && offsetY != -footerViewHeight) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 显示脚View
     */
    private void showFooterView() {
        // 只处理向上偏移
        if (offsetY <= 0) {
            // judge if has more
            if (mHasMore) {
                // 列表未加载完成之前
                if (Math.abs(offsetY) < footerViewHeight / 2) {
                    // Example with footerViewHeight 100 and a 50-pixel upward move (moveY - lastY
                    // = -50): at offset -20 the factor 0.3 gives -35, at -60 the factor 0.2 gives
                    // -70, at -120 the factor 0.1 gives -125.
                    offsetY += (moveY - lastY) * MOVE_FACTOR;
                } else if (Math.abs(offsetY) < footerViewHeight) {
                    offsetY += (moveY - lastY) * MOVE_FACTOR_2;
                } else {
                    offsetY += MOVE_NORMAL * (moveY - lastY) * MOVE_FACTOR_3;
                }
            } else {
                // Without more data the drag uses a flat 0.3 factor at any depth.
                offsetY += MOVE_NORMAL * (moveY - lastY) * MOVE_FACTOR;
            }

            // 改变状态
            mShouldLoading = Math.abs(offsetY) > footerViewHeight;
            // 处理UI样式
            if (mHasMore && footerViewHeight > 0 && uiState != null) {
                // Progress is the pulled fraction of the footer, e.g. an offset of -125 with a
                // 100-pixel footer gives 1.25.
                uiState.onPulling(this, Math.abs(offsetY) / footerViewHeight);
            }
            // A downward drag can push the offset above 0; no relayout is requested then and the
            // next non-move event resets it.
            if (offsetY < 0) {
                requestLayout();
            }
        }
    }


    /**
     * 重置到某个位置
     */
    private void resetLocation(float endY, long duration) {
        // Does nothing while the offset is positive; each animation frame writes offsetY and
        // relayouts so content and footer move together, and isAnimationOut stays false from start
        // until end or cancel.
        if (offsetY <= 0) {
            ValueAnimator animatorY =
                ValueAnimator.ofObject(new FloatEvaluator(), offsetY, endY);
            animatorY.addUpdateListener(animation -> {
                offsetY = (float) animation.getAnimatedValue();
                requestLayout();
            });
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimationOut = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimationOut = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isAnimationOut = true;
                }
            });
            animatorSet.play(animatorY);
            animatorSet.setDuration(duration);
            animatorSet.start();

        }
    }

    /**
     * 执行加载更多
     */
    private void tryToPerformLoadMore() {
        // 判断是否在加载中
        if (mIsLoading || !mHasMore) {
            // Stops duplicate loads from a repeated release or tap and any load after hasMore
            // became false.
            return;
        }
        // 改变加载中状态
        mIsLoading = true;

        // 判断是否有自定义UI处理加载中状态
        if (uiState != null) {
            uiState.onLoading(this);
        }

        // 加载更多,需要业务实现
        if (state != null) {
            state.onLoadMore(this);
        }
    }


    /**
     * Adds no fields; the generateLayoutParams overrides return this type so onMeasure and
     * onLayout can cast child params to MarginLayoutParams.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
