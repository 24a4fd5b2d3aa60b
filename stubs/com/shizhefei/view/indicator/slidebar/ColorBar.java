// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator, not served): a plain colour bar
// as wide as the item, height pixels high.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
