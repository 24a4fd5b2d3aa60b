/*
 * Keeps a row of title tabs and an indicator bar in step with a ViewPager. setViewPager installs a
 * fragment adapter on the pager, registers this view as the pager's page-change listener and
 * builds the tabs; from then on, taps only call setCurrentItem and the pager's callbacks drive all
 * state. onPageScrolled stores the page and the fraction and requests a redraw, onDraw turns these
 * into the bar's position, and onPageSelected moves the highlight color. notifyDataSetChanged
 * reads mTitles and mViewPager, so it needs setViewPager to have run first.
 */
package com.ixrera.xiaoyu.view.tablayout;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixrera.xiaoyu.R;

import java.util.ArrayList;

/**
 * A row of text tabs bound to a ViewPager: the tabs share the width equally, a tap on a tab pages
 * the pager, and an indicator line under the tabs follows the pager while it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private String[] mTitles;
    /**
     * Written by both onPageScrolled and onPageSelected; during a scroll it holds the left page of
     * the visible pair, which can differ from the selected page.
     */
    private int mCurrentTab;
    /**
     * Fraction from 0 toward 1 of the way from mCurrentTab to the next tab, as the pager reports
     * it; 0 when settled.
     */
    private float mCurrentPositionOffset;
    private final int mIndicatorHeight;
    private final int mIndicatorWidth;
    private final int mSelectedColor;
    private final int mUnselectedColor = Color.GRAY;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to this view's width when its content is narrower, which the
        // weighted tabs need in order to share the full width.
        setFillViewport(true);
        // A ViewGroup skips its own onDraw by default; clearing this flag lets the indicator be
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The bar keeps a fixed 2dp by 24dp size whatever the tab width, and onDraw centers it
        // under the tab.
        mIndicatorHeight = dp2px(2);
        mIndicatorWidth = dp2px(24);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorTheme);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    /**
     * Gives the pager one page per fragment (titled by the same index of titles) and builds the
     * tabs from the titles.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        if (vp == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        // A new adapter on every call; the fragment count, not the title count, sets the number of
        // pages.
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        this.mViewPager = vp;
        this.mTitles = titles;
        // Removing before adding leaves a single registration when the same pager is passed again,
        // so callbacks are not delivered twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tab views from the titles and selects the pager's current page.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setText(mTitles[i]);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already current does nothing.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each tab an equal share; three tabs in 900 px get 300 px
            // each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Takes the selection from the pager instead of resetting it, so a rebuild keeps the
        // current page highlighted.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection(mCurrentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        // 0 before setViewPager, while mTitles is still null.
        return mTitles == null ? 0 : mTitles.length;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? mSelectedColor : mUnselectedColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called many times during a drag or settle; only the indicator follows these calls, while
        // the highlight changes in onPageSelected.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No tabs means nothing to point at; edit mode skips drawing in the layout editor.
        if (isInEditMode() || mTabsContainer.getChildCount() <= 0) {
            return;
        }
        // getChildAt gives null for an index with no child, as when the pager has more pages than
        // there are titles.
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // While the pager scrolls the indicator slides between the current tab and the next one.
        if (mCurrentPositionOffset > 0f && mCurrentTab < mTabsContainer.getChildCount() - 1) {
            // Reached only when the check above has excluded the last tab, so at the last tab any
            // offset is ignored and the bar stays under it.
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            // Linear interpolation of both edges: with the current tab at 0 to 300, the next at
            // 300 to 600 and an offset of 0.25, left becomes 75 and right 375, so the bar centers
            // at 225.
            left = left + mCurrentPositionOffset * (next.getLeft() - left);
            right = right + mCurrentPositionOffset * (next.getRight() - right);
        }
        float center = (left + right) / 2f;
        int height = getHeight();
        // Drawn flush with the bottom edge, centered on the interpolated tab center rather than
        // spanning the tab.
        canvas.drawRect(center - mIndicatorWidth / 2f, height - mIndicatorHeight,
                center + mIndicatorWidth / 2f, height, mIndicatorPaint);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pages of the pager: the given fragments, titled by the tab titles.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the caller's list itself, so getCount and getItem read whatever that list holds at
         * the time of the call.
         */
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments; getPageTitle indexes titles by page, so
            // each fragment needs a title at its index.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
