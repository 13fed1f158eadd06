/*
 * Scales and slides each ViewPager page by its offset from the centre. The centred page is full
 * size, and neighbours shrink linearly to 0.9 at one page away while moving inward by a fifteenth
 * of the page width.
 */
package com.alnonia.masterzuo.widget.viewPager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 比赛战力界面的ViewPager动画
 */
public class MatchPowerPageTransformer implements ViewPager.PageTransformer{
    /**
     * Equals the scale the linear branches reach at a position of ±1, so pages further out show no
     * jump in size.
     */
    private static float defaultScale = 0.9f;
    @Override
    public void transformPage(View page, float position) {
        // Integer division: a 300 px page gives a gap of 20, and any width under 15 gives 0.
        int gap = page.getWidth()/15;
        if (position < -1) {
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
            page.setTranslationX(gap);
        }
        else if (position <= 0) {
            // At position -0.5 the scale is 0.95 and the shift is +10 px for a 300 px page,
            // pulling the left neighbour toward the centre.
            float scaleFactor = position / 10 + 1;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-position * gap);
        }
        else if (position <= 1) {
            float scaleFactor = 1 - position / 10;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-position * gap);
        }
        else {
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
            page.setTranslationX(-gap);
        }
    }
}
