/*
 * Draws one cell of a vertical timeline: a line through the horizontal center, broken by a square
 * marker drawable in the middle. getTimeLineViewType maps a row's position to one of four types,
 * initLine turns the type into two flags for the upper and lower segments, and onDraw reads those
 * flags and the marker on every draw.
 */
package com.ixrera.xiaoyu.view.time_line_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One row's part of a vertical timeline: a marker in the middle and a line above and below it.
 * The first row has no line above the marker, the last none below, a single row neither.
 */
public class TimelineView extends View {

    /**
     * Line types produced by getTimeLineViewType for initLine; any other value draws both lines,
     * like NORMAL.
     */
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMarkerSize;
    private Drawable mMarker;
    private boolean mDrawStartLine = true;
    private boolean mDrawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMarkerSize = dp2px(20);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(dp2px(2));
    }

    /**
     * The line type of the row at position in a list of totalSize rows.
     */
    public static int getTimeLineViewType(int position, int totalSize) {
        // Checked first, so a single row is ONLY_ONE even though its position 0 would also match
        // START; for 5 rows, position 0 is START, 4 is END and 1 to 3 are NORMAL.
        if (totalSize == 1) {
            return ONLY_ONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        } else {
            return NORMAL;
        }
    }

    /**
     * Shows or hides the lines for the row's line type.
     */
    public void initLine(int viewType) {
        // START and ONLY_ONE drop the upper segment; END and ONLY_ONE drop the lower one.
        mDrawStartLine = viewType != START && viewType != ONLY_ONE;
        mDrawEndLine = viewType != END && viewType != ONLY_ONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the marker size plus padding; resolveSize keeps an exact size from the layout
        // and caps this request at an AT_MOST limit.
        int width = resolveSize(mMarkerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mMarkerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The marker shrinks to fit the content area but never grows past 20dp; at density 2 (40
        // px) and a content area 30 px wide, it is 30 px.
        int size = Math.min(mMarkerSize, Math.min(contentWidth, contentHeight));
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        // Top-left corner of the marker square centered in the padded area; the int cast can shift
        // it by less than a pixel.
        int markerLeft = (int) (centerX - size / 2f);
        int markerTop = (int) (centerY - size / 2f);
        if (mDrawStartLine) {
            // Starts at the very top of the view, not at the top padding, so it meets the lower
            // line of the row above.
            canvas.drawLine(centerX, 0, centerX, markerTop, mLinePaint);
        }
        if (mDrawEndLine) {
            // Runs to the very bottom of the view for the same reason, meeting the upper line of
            // the next row.
            canvas.drawLine(centerX, markerTop + size, centerX, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            // Bounds follow the current size on every draw, so a resize needs no extra call;
            // without a marker only the lines are drawn.
            mMarker.setBounds(markerLeft, markerTop, markerLeft + size, markerTop + size);
            mMarker.draw(canvas);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
