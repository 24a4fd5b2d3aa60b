/*
 * Keeps a bottom bar's items in mItems, in the same order as the children of mContainer, and the
 * selected index in mSelected, which is -1 while the bar is empty. Taps, the pager and callers all
 * select through setSelect, which unchecks the old item, checks the new one and calls each
 * listener with both indices. setupWithViewPager links a listener and a page listener so each side
 * follows the other without looping.
 */
package com.ixrera.xiaoyu.view.pagerbottomtabstrip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixrera.xiaoyu.view.pagerbottomtabstrip.item.BaseTabItem;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects the items of a {@link PageNavigationView}: a tap on an item selects it, the listeners
 * are told of each change, and after setupWithViewPager the bar and the pager follow each other.
 */
public class NavigationController {

    private final LinearLayout mContainer;
    private final List<BaseTabItem> mItems = new ArrayList<>();
    private final List<SimpleTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(LinearLayout container, List<BaseTabItem> items) {
        this.mContainer = container;
        for (BaseTabItem item : items) {
            addItemView(mItems.size(), item);
        }
        if (mItems.size() > 0) {
            mSelected = 0;
            // The first item is checked without calling listeners, since none can be registered
            // yet.
            mItems.get(0).setChecked(true);
        }
    }

    private void addItemView(int index, final BaseTabItem item) {
        mItems.add(index, item);
        ViewGroup parent = (ViewGroup) item.getParent();
        if (parent != null) {
            // A view can have only one parent, so an item still attached elsewhere, such as in a
            // bar built before, is detached first.
            parent.removeView(item);
        }
        // Zero width with weight 1 splits the row equally among the items.
        mContainer.addView(item, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        item.setChecked(false);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time, so it stays right after items are inserted
                // before this one.
                setSelect(mItems.indexOf(item));
            }
        });
    }

    /**
     * Selects the item at index and tells the listeners when the selection changed.
     */
    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size() || index == mSelected) {
            return;
        }
        int old = mSelected;
        if (old >= 0 && old < mItems.size()) {
            mItems.get(old).setChecked(false);
        }
        mSelected = index;
        mItems.get(index).setChecked(true);
        // A copy is iterated so a listener can add listeners without breaking the loop.
        for (SimpleTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Inserts an item at index; the selected item stays selected.
     */
    public void addCustomItem(int index, BaseTabItem item) {
        if (index < 0 || index > mItems.size()) {
            index = mItems.size();
        }
        addItemView(index, item);
        // mSelected below 0 means the bar was empty, so the new item is the one at 0; listeners
        // are not called.
        if (mSelected < 0) {
            mSelected = 0;
            mItems.get(0).setChecked(true);
        } else if (index <= mSelected) {
            // Example: with 2 selected, inserting at 1 or 2 pushes that item to 3, so the index
            // moves with it.
            mSelected++;
        }
    }

    public void setMessageNumber(int index, int number) {
        if (index >= 0 && index < mItems.size()) {
            mItems.get(index).setMessageNumber(number);
        }
    }

    public void setHasMessage(int index, boolean hasMessage) {
        if (index >= 0 && index < mItems.size()) {
            mItems.get(index).setHasMessage(hasMessage);
        }
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Selecting an item shows the page of the same index; a page selected on the pager selects
     * its item, when the bar has one.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Pages past the adapter's count are skipped. The current-item check stops a page
                // change from coming back as another setCurrentItem.
                if (viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()
                        && viewPager.getCurrentItem() != index) {
                    viewPager.setCurrentItem(index, false);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        // Brings the bar to the pager's current page; if that item is already selected, nothing is
        // called.
        setSelect(viewPager.getCurrentItem());
    }
}
