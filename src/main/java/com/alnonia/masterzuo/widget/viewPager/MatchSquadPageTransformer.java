/*
 * Scales and slides each ViewPager page by its offset from the centre. It follows the same scheme
 * as the power screen's transformer but with a larger inward shift of a sixth of the page width,
 * so neighbours overlap the centred page more.
 */
package com.alnonia.masterzuo.widget.viewPager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 开赛大厅界面的ViewPager动画
 */
public class MatchSquadPageTransformer implements ViewPager.PageTransformer{
    private static float defaultScale = 0.9f;
    @Override
    public void transformPage(View page, float position) {
        // A 300 px page gives a gap of 50 after integer division, against 20 with the fifteenth
        // used elsewhere.
        int gap = page.getWidth()/6;
        if (position < -1) {
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
            page.setTranslationX(gap);
        }
        else if (position <= 0) {
            float scaleFactor = position / 10 + 1;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-position * gap);
        }
        else if (position <= 1) {
            // At position 0.5 the scale is 0.95 and the shift is -25 px, drawing the right
            // neighbour toward the centre.
            float scaleFactor = 1 - position / 10;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-position * gap);
        }
        else {
            // Pages beyond one position to the right are held at the same scale and shift that
            // position 1 reaches.
            page.setScaleX(defaultScale);
            page.setScaleY(defaultScale);
            page.setTranslationX(-gap);
        }
    }
}
