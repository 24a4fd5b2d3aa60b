/*
 * Adds a fixed gap above RecyclerView rows and paints it in one color, optionally including the
 * gap above the first row. getItemOffsets reserves the space and onDraw fills that same band for
 * each visible child, so both must agree on which rows get a divider.
 */
package app.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分割线（所有行）
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Zero is the default for constructors without a color and is a fully transparent ARGB value,
     * so the gap shows no visible color.
     */
    public int color = 0;
    /**
     * 间距
     */
    public int spacing;
    /**
     * 是否包含首行分割线
     */
    public boolean includeFirst;
    /**
     * 画笔
     */
    public Paint paint;


    /**
     * 构造函数
     *
     * @param color        颜色
     * @param includeFirst 是否包含第一行顶部的分割线
     * @param spacing      间隔
     */
    public DividerDecoration(int color, boolean includeFirst, int spacing) {
        this.color = color;
        this.includeFirst = includeFirst;
        this.spacing = spacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
    }

    /**
     * 构造函数
     *
     * @param color   颜色
     * @param spacing 间隔
     */
    public DividerDecoration(int color, int spacing) {
        this(color, false, spacing);
    }

    /**
     * @param includeFirst 是否包含第一行顶部的分割线
     * @param spacing      间隔
     */
    public DividerDecoration(boolean includeFirst, int spacing) {
        this(0, includeFirst, spacing);
    }

    /**
     * @param spacing 间隔
     */
    public DividerDecoration(int spacing) {
        this(false, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets no top offset unless includeFirst is set; a child with no adapter
        // position (-1) is treated like any other row.
        if (includeFirst) {
            outRect.top = spacing;
        } else if (position != 0) {
            outRect.top = spacing;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!includeFirst && position == 0) {
                continue;
            }
            // The band runs from spacing pixels above the child down to its top edge, which is
            // exactly the reserved offset, and is widened by the parent's horizontal padding.
            int top = child.getTop() - spacing;
            int bottom = child.getTop();
            int l = child.getLeft() - parent.getPaddingLeft();
            int r = child.getRight() + parent.getPaddingRight();
            c.drawRect(l, top, r, bottom, paint);
        }
    }
}
