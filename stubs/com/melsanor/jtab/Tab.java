// Stand-in for JTabLayout (com.liang:jtablayout, renamed com.melsanor in this app; not served):
// one tab of a JTabLayout. The app's com.melsanor.jtab.view.TabView implements it; the members
// are the ones TabView overrides.
package com.melsanor.jtab;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface Tab {

    /** The view placed in the tab strip. */
    View getView();

    Tab setTitle(CharSequence text);

    /** Icons for the normal and the selected state. */
    Tab setIcons(int normalDrawable, int selectedDrawable);

    Tab setTextColor(ColorStateList color);

    Tab setTextOrientation(int orientation);

    /** Title size in pixels. */
    Tab setTextSize(float textSize);

    Tab setBoldTitle(boolean isBold);

    Tab setTabBackground(Drawable background);

    Tab setBadgeColor(int color);

    Tab setBadgeTextColor(int color);

    Tab setBadgeTextSize(float textSize);

    Tab setBadgePadding(int paddingX, int paddingY);

    void setTabPadding(int left, int top, int right, int bottom);

    ColorStateList getTitleColor();

    Drawable getBackground();

    int getPosition();

    void setPosition(int position);

    void setSelected(boolean selected);

    /** Blends the title between normal (0) and selected (1) colour; mode 0 leaves the state list in charge. */
    void setTitleColorFraction(int mode, float fraction);

    /** 0: the title colour follows the state list; 1: it is set from the two state colours. */
    void setTextTransitionMode(int textTransitionMode);
}
