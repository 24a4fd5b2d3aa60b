// Stand-in for JTabLayout (com.liang:jtablayout, renamed com.melsanor in this app; not served):
// a row of equal-width tabs (TabView) with a line under the selected one. Tabs are added by the
// app (newTab/addTab) or built from a ViewPager's page titles (setupWithViewPager); a tap, the
// pager, or setCurrentItem selects a tab and tells the OnTabSelectedListeners.
package com.melsanor.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsanor.jtab.Tab;
import com.melsanor.jtab.indicator.JIndicator;
import com.melsanor.jtab.listener.OnTabSelectedListener;
import com.melsanor.jtab.view.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Places every tab side by side at equal width in a plain frame, so this stub never scrolls and
 * extra tabs only get narrower. It draws the indicator as one rectangle whose centre and width are
 * blended between the left page's tab and the next one by the pager's scroll offset. Tab selection
 * state lives only in selectedPosition and each tab's setSelected flag.
 */
public class JTabLayout extends FrameLayout {

    private final LinearLayout tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private JIndicator indicator;
    private ColorStateList tabTextColors;
    private int selectedPosition = -1;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /** Pager scroll: the page on the left and how far towards the next one (0..1). */
    private int scrollPosition;
    private float scrollOffset;

    public JTabLayout(Context context) {
        this(context, null);
    }

    public JTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** A new tab view, not yet added; it takes the title colours set with setTabTextColors. */
    public Tab newTab() {
        TabView tab = new TabView(getContext());
        if (tabTextColors != null) {
            tab.setTextColor(tabTextColors);
        }
        return tab;
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(final Tab tab) {
        final int position = tabs.size();
        tab.setPosition(position);
        if (tabTextColors != null && tab.getTitleColor() == null) {
            tab.setTextColor(tabTextColors);
        }
        tabs.add(tab);
        View view = tab.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        tabStrip.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = tabs.indexOf(tab);
                if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(index);
                } else {
                    selectTab(index, false);
                }
            }
        });
        if (selectedPosition < 0) {
            selectedPosition = position;
            scrollPosition = position;
            scrollOffset = 0f;
            tab.setSelected(true);
        } else {
            tab.setSelected(false);
        }
        invalidate();
    }

    private void removeAllTabs() {
        tabs.clear();
        tabStrip.removeAllViews();
        selectedPosition = -1;
        invalidate();
    }

    /** Title colours of all tabs: normal and selected. */
    public void setTabTextColors(int normalColor, int selectedColor) {
        tabTextColors = new ColorStateList(
                new int[][]{SELECTED_STATE_SET, EMPTY_STATE_SET},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.setTextColor(tabTextColors);
        }
    }

    public void setIndicator(JIndicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Selects the tab at position (and the pager's page, when set up with one). The listeners are
     * told even when that tab is already the selected one.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (viewPager != null && viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()
                && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            return;
        }
        selectTab(position, true);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    private void selectTab(int position, boolean announceAgain) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int previous = selectedPosition;
        scrollPosition = position;
        scrollOffset = 0f;
        if (previous == position) {
            invalidate();
            if (announceAgain) {
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabSelected(position);
                }
            }
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        invalidate();
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (previous >= 0) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(position);
        }
    }

    /** One tab per page, titled with the page title; the tabs and the pager follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Tab tab = newTab();
                tab.setTitle(adapter.getPageTitle(i));
                addTab(tab);
            }
            int current = viewPager.getCurrentItem();
            if (current >= 0 && current < tabs.size()) {
                selectTab(current, false);
            }
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicator == null || indicator.getHeight() <= 0 || tabStrip.getChildCount() == 0) {
            return;
        }
        int from = Math.max(0, Math.min(scrollPosition, tabStrip.getChildCount() - 1));
        View fromView = tabStrip.getChildAt(from);
        float center = (fromView.getLeft() + fromView.getRight()) / 2f;
        float tabWidth = fromView.getWidth();
        if (scrollOffset > 0f && from + 1 < tabStrip.getChildCount()) {
            View toView = tabStrip.getChildAt(from + 1);
            float toCenter = (toView.getLeft() + toView.getRight()) / 2f;
            center += (toCenter - center) * scrollOffset;
            tabWidth += (toView.getWidth() - tabWidth) * scrollOffset;
        }
        float width = indicator.getWidth() > 0 ? indicator.getWidth() : tabWidth;
        float left = tabStrip.getLeft() + center - width / 2f;
        float bottom = getHeight() - getPaddingBottom();
        indicatorPaint.setColor(indicator.getColor());
        canvas.drawRect(left, bottom - indicator.getHeight(), left + width, bottom, indicatorPaint);
    }
}
