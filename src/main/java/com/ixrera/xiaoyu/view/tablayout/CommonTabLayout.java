/*
 * Draws a horizontal row of equal-width tabs, each an icon over a title, and keeps one selected by
 * giving it the theme color and its selected icon. setTabData stores the entities and fragments,
 * adds and hides every fragment in one transaction, then builds the tab views. A tap goes through
 * setCurrentTab, which recolors the tabs and commits a second transaction that shows only the
 * matching fragment. mCurrentTab is shared by building and selecting, so a rebuild keeps the
 * previous selection.
 */
package com.ixrera.xiaoyu.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * A bottom navigation of icon-and-title tabs. With setTabData each tab owns one fragment, shown in
 * the given container while its tab is selected; the other fragments stay added but hidden.
 */
public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;
    private final int mSelectedColor;
    private final int mUnselectedColor = Color.GRAY;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The only direct child; notifyDataSetChanged clears and refills it, so the tab views are
        // always rebuilt from mTabEntities.
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Resolved once at construction; selected titles use it and unselected ones use gray.
        mSelectedColor = ContextCompat.getColor(context, R.color.colorTheme);
    }

    /**
     * Builds the tabs, adds every fragment to the container (hidden) and shows the current tab's.
     * The fragments are in the same order as the tabs.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        // An empty list would leave setCurrentTab rejecting every index, so it fails at once
        // instead.
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.mTabEntities = tabEntities;
        // The activity's own fragment manager is used, so the fragments are added into
        // containerViewId within that activity's views.
        this.mFragmentManager = fa.getSupportFragmentManager();
        this.mFragments = fragments;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // A fragment that is already added is not added again, so a second setTabData call
            // does not add it twice; hide still applies to every fragment.
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
            transaction.hide(fragment);
        }
        // commit is asynchronous; the show transaction from showFragment is committed after this
        // one, so it runs later and its show wins over this hide.
        transaction.commit();

        // Builds the views and shows the current fragment; on a first call mCurrentTab is still 0,
        // so the first tab and first fragment are selected.
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            // 24dp icon; at density 2.0 this is (int)(24 * 2 + 0.5) = 48 px square.
            int iconSize = dp2px(24);
            tab.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setText(mTabEntities.get(i).getTabTitle());
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Copied into a final local so each listener keeps its own tab index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 splits the row equally; five tabs in a 1000 px row get 200 px
            // each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateTabSelection(mCurrentTab);
        showFragment(mCurrentTab);
    }

    /**
     * Selects a tab and shows its fragment. An index without a tab changes nothing.
     */
    public void setCurrentTab(int currentTab) {
        // Rejects indexes outside the tab list, which includes every index before setTabData,
        // since mTabEntities starts empty.
        if (currentTab < 0 || currentTab >= mTabEntities.size()) {
            return;
        }
        this.mCurrentTab = currentTab;
        updateTabSelection(currentTab);
        showFragment(currentTab);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        // 0 before setTabData, because mTabEntities starts as an empty list.
        return mTabEntities.size();
    }

    private void updateTabSelection(int position) {
        // Child i is read together with entity i, so the child views must be in the same order as
        // the entities; notifyDataSetChanged keeps that by building them in list order.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            CustomTabEntity entity = mTabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? mSelectedColor : mUnselectedColor);
        }
    }

    private void showFragment(int position) {
        // Does nothing before setTabData and for a tab index with no fragment, so when there are
        // more tabs than fragments, selecting an extra tab leaves the previous fragment showing.
        if (mFragmentManager == null || mFragments == null || position >= mFragments.size()) {
            return;
        }
        // Shows one fragment and hides all the others in a single transaction, so afterwards at
        // most one of mFragments is visible.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }

    private int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 1dp at density 2.75 gives 3.25,
        // cast to 3, where plain truncation would give 2.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
