// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator, not served): the items from the
// adapter share the width equally; tapping one selects it, styles the items through the
// transition listener, draws the scroll bar under it and tells the OnItemSelectedListener.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int selectedPosition = -1;
    private int preSelectedPosition = -1;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View convertView = i < old.length ? old[i] : null;
            View item = adapter.getView(i, convertView, this);
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (selectedPosition < 0 || selectedPosition >= count) {
            selectedPosition = count > 0 ? 0 : -1;
        }
        applyTransition();
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        applyTransition();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return selectedPosition;
    }

    private void select(int position) {
        // The stub only ever passes 1 or 0 here, so item styles switch at once; the library also
        // passes fractions while a linked ViewPager scrolls, blending between items.
        if (position < 0 || position >= getChildCount() || position == selectedPosition) {
            return;
        }
        preSelectedPosition = selectedPosition;
        selectedPosition = position;
        applyTransition();
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getChildAt(position), position, preSelectedPosition);
        }
    }

    private void applyTransition() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == selectedPosition);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(child, i, i == selectedPosition ? 1f : 0f);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || selectedPosition < 0 || selectedPosition >= getChildCount()) {
            return;
        }
        View selected = getChildAt(selectedPosition);
        int width = scrollBar.getWidth(selected.getWidth());
        int height = scrollBar.getHeight(selected.getHeight());
        // The stub always centres the bar horizontally on the bottom edge; the library places it
        // by the ScrollBar's gravity, which can also put it on top, in the centre or behind the
        // item.
        int left = selected.getLeft() + (selected.getWidth() - width) / 2;
        int top = getHeight() - getPaddingBottom() - height;
        int save = canvas.save();
        canvas.translate(left, top);
        scrollBar.draw(canvas, width, height);
        canvas.restoreToCount(save);
    }
}
