/*
 * Draws grouped-list separators for a RecyclerView and a floating group label pinned at the top.
 * Adapter position p maps to items.get(p - 1), so position 0 gets no gap or label and positions
 * beyond the list are ignored. getItemOffsets reserves a suspensionHeight gap above items whose
 * isTop is true and a dividerHeight gap above the rest. onDraw fills those gaps with bgPaint and
 * writes the tag in group gaps, then onDrawOver paints the label of the first visible item over
 * the content.
 */
package city.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮(标签)的 ItemDecoration
 */
public abstract class SuspensionDecoration<P extends SortableItem> extends RecyclerView.ItemDecoration {

    /* 悬浮标签的高度 */
    public int suspensionHeight = 30;
    /* 普通 Item 间隔的高度 */
    public int dividerHeight = 2;
    /* 悬浮文字的左边距 */
    public float textX;
    public Paint bgPaint = new Paint();
    public Paint textPaint;
    /* 列表内(非悬浮)标签文字的画笔 */
    public Paint innerTextPaint;
    public List<P> items;

    static {
        Color.argb(255, 0x88, 0x88, 0x88);
    }

    public SuspensionDecoration(int decorationColor, int suspensionHeight, int paddingLeft) {
        bgPaint.setColor(decorationColor);
        this.items = new ArrayList<>();
        this.suspensionHeight = suspensionHeight;
        this.dividerHeight = paddingLeft;
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(20);
        // Copies textPaint's color, antialias and size at this point, so the inline labels start
        // identical but can later be resized alone through setInnerTextSize.
        innerTextPaint = new Paint(textPaint);
    }

    public void setItems(List<P> items) {
        // Keeps the caller's list itself, so later changes to it are seen on the next layout and
        // draw without calling this again.
        this.items = items;
    }

    public void setTextSize(float textSize){
        this.textPaint.setTextSize(textSize);
        this.innerTextPaint.setTextSize(textSize);
    }

    /**
     * Text size of the labels drawn between the items; the floating label keeps setTextSize's.
     */
    public void setInnerTextSize(float textSize){
        this.innerTextPaint.setTextSize(textSize);
    }
    /**
     * 1、设置 item 的 offsets
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        // Positions outside 1..items.size() get no gap, matching onDraw and onDrawOver, which draw
        // nothing for them.
        if (index <= 0 || index - 1 >= items.size()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if(items.get(index - 1).isTop()){
            outRect.set(0, suspensionHeight, 0, 0);
        }else{
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    /**
     * 2、 绘制Item分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getLeft();
        int right = parent.getRight();
        int viewCount = parent.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            if (index <= 0) {
                continue;
            }
            P p = null;
            if ((index - 1) < items.size()) {
                p = items.get(index - 1);
            }
            if (p != null) {
                if(p.isTop()){
                    // The band spans exactly the gap getItemOffsets left above this child, so it
                    // fills that space without covering the item.
                    int top = view.getTop() - suspensionHeight;
                    int bottom = view.getTop();
                    c.drawRect(left, top, right, bottom, bgPaint);
                    float centerY = FontUtils.getTextCenterY(innerTextPaint, (top + bottom) / 2f);
                    c.drawText(p.getTag(), textX, centerY, innerTextPaint);
                }else {
                    int top = view.getTop() - dividerHeight;
                    int bottom = view.getTop();
                    c.drawRect(left, top, right, bottom, bgPaint);
                }
            }
        }
    }

    /**
     * 3、 绘制悬浮部分
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int left = parent.getLeft();
        int right = parent.getRight();
        int viewCount = parent.getChildCount();
        if (viewCount <= 0) {
            return;
        }
        View topView = parent.getChildAt(0);
        int index = parent.getChildAdapterPosition(topView);
        if (index <= 0) {
            return;
        }
        P p = null;
        if ((index - 1) < items.size()) {
            p = items.get(index - 1);
        }

        if (p == null) {
            return;
        }

        int top;
        int bottom;

        if(p.isTop()) {
            // Keeps the label at least suspensionHeight down so it never starts above the list;
            // e.g. with height 30, a child top of 50 gives 20..50, directly in the child's own
            // gap, while a top of 10 gives 0..30.
            bottom = Math.max(suspensionHeight, topView.getTop());
            top = bottom - suspensionHeight;
        }else{
            top = parent.getTop();
            bottom = top + suspensionHeight;
        }

        if (viewCount >= 2) {
            View nextView = parent.getChildAt(1);
            P nextP = null;
            // items.get(index) is the item at adapter position index + 1, expected to be the
            // second child.
            if(index < items.size()){
                nextP = items.get(index);
            }
            // 下一个分组标签到达时，将当前悬浮标签向上推
            if(nextP != null && nextP.isTop() && (nextView.getTop() - suspensionHeight < bottom)){
                // Shifts the label up by exactly its overlap, so its bottom meets the top of the
                // next group's gap; e.g. bottom 30, height 30 and next top 50 give a shift of 10,
                // moving it to -10..20.
                top -= suspensionHeight + bottom - nextView.getTop();
                bottom -= suspensionHeight + bottom - nextView.getTop();
            }
        }

        c.drawRect(left, top, right, bottom, bgPaint);
        float centerY = FontUtils.getTextCenterY(textPaint, (top + bottom) / 2f);
        c.drawText(p.getTag(), textX, centerY, textPaint);
    }

    /**
     * 设置隔离条 的字体左边距
     * @param x 左边间距
     */
    public void setTextX(float x) {
        this.textX = x;

    }
}
