/*
 * Scales ViewPager pages by their distance from the center so the centered page is the largest,
 * and resets pages more than one position away to normal size.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {

    //Constants
    private static final float MIN_SCALE = 1f;



    private static final float MAX_SCALE = 1.2f;



    @Override
    public void transformPage(View view, float pos) {

        if(pos >= -1 && pos <= 1) {
            // Linear in distance: pos 0 gives 1.2, pos 0.5 gives 1 + 0.5 * 0.2 = 1.1, and pos ±1
            // gives 1.0.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(pos)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);
            if (pos > 0) {
                view.setTranslationX(-scaleFactor * 2);
            }  else if (pos < 0) {
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
