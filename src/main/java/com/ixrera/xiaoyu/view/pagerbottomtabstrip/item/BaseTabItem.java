/*
 * Defines what NavigationController needs of an item: a checked state and two kinds of
 * unread-message badge, drawn however a subclass likes.
 */
package com.ixrera.xiaoyu.view.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One item of a {@link com.ixrera.xiaoyu.view.pagerbottomtabstrip.PageNavigationView}: it shows
 * whether it is checked, and a message count or a message dot.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * NavigationController calls it with false as each item is added, and again whenever the
     * selection moves onto or off the item, so each call must redraw.
     */
    public abstract void setChecked(boolean checked);

    /**
     * Shows the number of unread messages; 0 hides it.
     */
    public abstract void setMessageNumber(int number);

    /**
     * Shows or hides a dot that marks unread messages without a number.
     */
    public abstract void setHasMessage(boolean hasMessage);

    public abstract String getTitle();
}
