// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator, not served): a row of item views
// made by an adapter, one of them selected, with a bar under it and a listener on selection.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener);

    void setOnTransitionListener(OnTransitionListener onTransitionListener);

    void setScrollBar(ScrollBar scrollBar);

    int getCurrentItem();

    /** Makes the item views. */
    abstract class IndicatorAdapter {

        public abstract int getCount();

        /** The view of this item; convertView is the view it had before, or null. */
        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Styles an item view by how selected it is (1 selected, 0 not). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
