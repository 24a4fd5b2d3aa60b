// Stand-in for JTabLayout's BadgeView (com.liang:jtablayout, renamed com.melsanor in this app;
// not served): a small text label on a tab whose background colour fills a rounded pill.
package com.melsanor.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeView extends AppCompatTextView {

    private GradientDrawable pill;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /** Padding left and right (paddingX) and above and below (paddingY), in pixels. */
    public void setBadgePadding(int paddingX, int paddingY) {
        setPadding(paddingX, paddingY, paddingX, paddingY);
    }

    /** Fills the badge's pill shape with this colour. */
    @Override
    public void setBackgroundColor(int color) {
        if (pill == null) {
            pill = new GradientDrawable();
            pill.setShape(GradientDrawable.RECTANGLE);
        }
        pill.setColor(color);
        pill.setCornerRadius(getHeight() / 2f);
        setBackground(pill);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pill != null) {
            pill.setCornerRadius(h / 2f);
        }
    }
}
