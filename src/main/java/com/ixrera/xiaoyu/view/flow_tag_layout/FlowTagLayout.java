/*
 * Arranges text tags in rows. onMeasure walks the visible children, wraps a row when the next tag
 * plus spacing would pass the width, and sums the row heights. onLayout repeats the same walk and
 * break rule to place the tags, so the rows match the measured height. Tags are TextViews built by
 * addTag, and each keeps the index it had among the children when added.
 */
package com.ixrera.xiaoyu.view.flow_tag_layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays text tags out left to right and starts a new row when a tag does not fit; a tap on a tag
 * reports its position.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * 8dp gaps, fixed at construction.
     */
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private OnTagClickListener mTagClickListener;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalSpacing = dp2px(8);
        mVerticalSpacing = dp2px(8);
    }

    /**
     * Adds one tag per text after the tags already shown.
     */
    public void addTags(List<String> tags) {
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addTag(tag);
        }
    }

    /**
     * Shows exactly these tags.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        addTags(tags);
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.mTagClickListener = listener;
    }

    private void addTag(String text) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tag.setTextColor(Color.DKGRAY);
        tag.setGravity(Gravity.CENTER);
        int h = dp2px(10);
        int v = dp2px(4);
        tag.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp2px(12));
        background.setStroke(dp2px(1), Color.LTGRAY);
        tag.setBackground(background);
        // The index is captured now, so it is right only while tags are added at the end; setTags
        // starts again from 0 after removing all views.
        final int position = getChildCount();
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTagClickListener != null) {
                    mTagClickListener.onTagClick(position);
                }
            }
        });
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit all tags go in one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Measured against this view's specs less its padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A row is never left empty, so a tag wider than the line still takes a row of its
            // own. Example with a 300 line and 8 spacing: tags of 120 and 120 give 248, and a
            // third would need 376, so it starts row two.
            if (lineWidth > 0 && lineWidth + mHorizontalSpacing + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // The spacing is added only between rows, not after the last one.
                totalHeight += lineHeight + mVerticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mHorizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is counted here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // Under AT_MOST the width shrinks to the widest row, capped by the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already includes the spacing after the previous tag, so this is the same test
            // as in onMeasure. The left > padding check again keeps a too-wide tag on its own row.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            // Spacing is added after every tag, but it only matters if another tag follows on this
            // row.
            left += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told the position of a tapped tag.
     */
    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
