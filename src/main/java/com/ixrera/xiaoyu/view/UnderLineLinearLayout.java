/*
 * Forces vertical order and extra left padding, then in onDraw paints a grey line between the
 * centres of the first and last child and a dot at the centre height of each visible child. The
 * constructor chain ends in the three-argument form, which sets up the paints and sizes that
 * onDraw reads.
 */
package com.ixrera.xiaoyu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout drawn as a timeline: a line runs down its left side from the first child
 * to the last, with a dot beside each child.
 */
public class UnderLineLinearLayout extends LinearLayout {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineMarginLeft;
    private final int mDotRadius;

    public UnderLineLinearLayout(Context context) {
        this(context, null);
    }

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw unless this flag is cleared; without it nothing would be
        // painted.
        setWillNotDraw(false);
        mLineMarginLeft = dp2px(16);
        mDotRadius = dp2px(4);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(dp2px(1));
        mDotPaint.setColor(Color.GRAY);
        // Room on the left for the line and the dots.
        setPadding(Math.max(getPaddingLeft(), mLineMarginLeft * 2), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before the children are drawn, so the line and dots sit beneath any child that
        // overlaps them.
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The line uses the first and last child whatever their visibility, while dots skip GONE
        // ones.
        float firstY = childCenterY(getChildAt(0));
        float lastY = childCenterY(getChildAt(count - 1));
        // A single child gets a dot but no line.
        if (count > 1) {
            canvas.drawLine(mLineMarginLeft, firstY, mLineMarginLeft, lastY, mLinePaint);
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            canvas.drawCircle(mLineMarginLeft, childCenterY(child), mDotRadius, mDotPaint);
        }
    }

    private float childCenterY(View child) {
        // Centre in this layout's coordinates: top 100 and bottom 160 give 130.
        return (child.getTop() + child.getBottom()) / 2f;
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
