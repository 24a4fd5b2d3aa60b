// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator, not served): what is drawn under
// the selected item.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    /** Height in pixels. */
    int getHeight(int tabHeight);

    /** Width in pixels. */
    int getWidth(int tabWidth);

    /** Draws the bar filling the canvas area from (0,0) to (width, height). */
    void draw(Canvas canvas, int width, int height);
}
