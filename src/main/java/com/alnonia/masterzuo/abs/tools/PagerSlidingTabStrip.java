/*
 * Shows a scrolling row of single-line text tabs, one TextView per string, inside a LinearLayout
 * that is the scroll view's only child, so a tab's child index is its position. setTabsText builds
 * the tabs and setCurrentPosition selects one and scrolls to it. Each style setter ends in
 * updateTabStyles, which recolours the tabs and invalidates so onDraw underlines the current tab.
 * A tap only reports its position; the selection changes only through setCurrentPosition.
 */
package com.alnonia.masterzuo.abs.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 标签栏: a row of text tabs, one per string of setTabsText. The tab at the current position is
 * drawn in the selected colour and underlined; a tap on a tab goes to the TabOnClickListener
 * with the tab's position (the owner moves the pager and calls setCurrentPosition).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

  /**
   * pos is the tab's index in the array last passed to setTabsText.
   */
  public interface TabOnClickListener {
    void onClick(View view, int pos);
  }

  private final LinearLayout tabsContainer;
  private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int indicatorHeight;
  private final int tabPadding;

  private TabOnClickListener tabOnClickListener;
  /**
   * Index of the selected tab. setTabsText and setCurrentPosition keep it below the tab count, or
   * at 0 when there are no tabs.
   */
  private int currentPosition = 0;
  private int textSize;
  private int textColor = Color.BLACK;
  private int selectedColor = Color.RED;

  public PagerSlidingTabStrip(Context context) {
    this(context, null);
  }

  public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // fillViewport stretches the container to the strip's width when the tabs are narrower.
    // setWillNotDraw(false) is needed or the ViewGroup skips onDraw and no underline appears.
    setFillViewport(true);
    setWillNotDraw(false);
    setHorizontalScrollBarEnabled(false);
    tabsContainer = new LinearLayout(context);
    tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    tabsContainer.setLayoutParams(
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(tabsContainer);
    indicatorHeight = dp(2);
    tabPadding = dp(12);
    // Default of 14sp turned into pixels, because updateTabStyles applies textSize as
    // COMPLEX_UNIT_PX.
    textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
        getResources().getDisplayMetrics());
  }

  /**
   * Converts dp to pixels for the current density and truncates; at density 2.0, dp(12) gives 24.
   */
  private int dp(int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }

  public void setTabOnClickListener(TabOnClickListener listener) {
    this.tabOnClickListener = listener;
  }

  /**
   * Text size in pixels.
   */
  public void setTextSize(int textSize) {
    this.textSize = textSize;
    updateTabStyles();
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
    updateTabStyles();
  }

  public void setSelectedColor(int selectedColor) {
    this.selectedColor = selectedColor;
    indicatorPaint.setColor(selectedColor);
    updateTabStyles();
  }

  /**
   * Replaces all tabs; the current position is kept inside the new count.
   */
  public void setTabsText(String[] texts) {
    tabsContainer.removeAllViews();
    for (int i = 0; i < texts.length; i++) {
      // A final copy of the index, captured by the click listener below.
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setText(texts[i]);
      tab.setGravity(Gravity.CENTER);
      tab.setSingleLine();
      tab.setPadding(tabPadding, 0, tabPadding, 0);
      tab.setFocusable(true);
      tab.setOnClickListener(new OnClickListener() {
        @Override @Instrumented public void onClick(View v) {
          VdsAgent.onClick(this, v);
          if (tabOnClickListener != null) {
            tabOnClickListener.onClick(v, position);
          }
        }
      });
      tabsContainer.addView(tab,
          new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
    // Pulls the selection back into range: current position 4 with three new tabs becomes 2, and
    // an empty array gives 0.
    if (currentPosition >= texts.length) {
      currentPosition = Math.max(0, texts.length - 1);
    }
    updateTabStyles();
  }

  public void setCurrentPosition(int position) {
    // Out-of-range positions are ignored, as is any position while there are no tabs.
    if (position < 0 || position >= tabsContainer.getChildCount()) {
      return;
    }
    currentPosition = position;
    updateTabStyles();
    View tab = tabsContainer.getChildAt(position);
    // Scrolls so the tab's left edge sits one tab padding from the strip's edge, clamped at 0 for
    // the first tab.
    smoothScrollTo(Math.max(0, tab.getLeft() - tabPadding), 0);
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  /**
   * Reapplies size and colour to every tab so only the current one has selectedColor, then
   * invalidates to redraw the underline.
   */
  private void updateTabStyles() {
    indicatorPaint.setColor(selectedColor);
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      TextView tab = (TextView) tabsContainer.getChildAt(i);
      tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      tab.setTextColor(i == currentPosition ? selectedColor : textColor);
    }
    invalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // With no tabs there is no child at currentPosition to draw under.
    if (tabsContainer.getChildCount() == 0) {
      return;
    }
    View tab = tabsContainer.getChildAt(currentPosition);
    int height = getHeight();
    // The underline spans the tab's width along the bottom edge: with height 48 and
    // indicatorHeight 4 it fills y 44 to 48.
    canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
  }
}
