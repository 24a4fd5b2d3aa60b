/*
 * Keeps the drawn tags in indexTags, which resetTags rebuilds whenever needRealIndex or the data
 * change. Drawing and touch share the slot size from getItemHeight. A touch picks a slot, and
 * onTagPressed shows the tag in the hint view, finds the first data row with that tag through
 * getPositionByTag and asks the layout manager to scroll there. The setters return this so they
 * can be chained, and since setNeedRealIndex and setIndexData each rebuild the tags, their order
 * does not matter.
 */
package com.ixrera.lock.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import city.model.IndexEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Index column beside a sorted list. Each tag is drawn in one slot; touching a tag scrolls the
 * list to the first row carrying it and shows the tag in the hint view while the finger is down.
 * The tags are either the fixed A to Z and "#" set or, with setNeedRealIndex(true), the tags the
 * data really holds, in data order.
 */
public class IndexBarView extends View {

    /**
     * Twenty-seven tags, A to Z then #.
     */
    public static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * With real tags, holds each non-null tag once in the order it first appears in the data, e.g.
     * data A, A, B, A gives A, B.
     */
    public List<String> indexTags = new ArrayList<>();

    /**
     * Kept by reference: getPositionByTag reads it at touch time, but the tags only follow changes
     * after resetTags runs.
     */
    public List<? extends IndexEntity> indexData;

    public boolean needRealIndex;

    public boolean showBubble = true;

    /**
     * Rows above the data in the list (headers); the list position of data row i is i plus this.
     */
    public int headerViewCount;

    /**
     * Optional; when null, nothing shows the pressed tag.
     */
    public TextView hintTextView;

    /**
     * Optional; when null, touches still highlight tags but the list does not move.
     */
    public LinearLayoutManager layoutManager;

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Translucent black for the mark behind the pressed tag.
     */
    public Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * -1 while no tag is pressed; onDraw marks only this slot.
     */
    public int pressedIndex = -1;

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        bubblePaint.setColor(Color.parseColor("#33000000"));
        // needRealIndex is still false here, so the bar starts with the fixed set.
        resetTags();
    }

    public IndexBarView setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    public IndexBarView setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        resetTags();
        return this;
    }

    public IndexBarView setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * With the bubble on, the touched tag gets a round mark drawn behind it.
     */
    public IndexBarView setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
        return this;
    }

    public IndexBarView setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /**
     * The data must already carry its index tags (getBaseIndexTag) and be sorted by them.
     */
    public IndexBarView setIndexData(List<? extends IndexEntity> indexData) {
        this.indexData = indexData;
        resetTags();
        // A different tag count changes the wrapped height, so layout is requested again.
        requestLayout();
        return this;
    }

    public final void resetTags() {
        indexTags.clear();
        if (needRealIndex) {
            // Real tags with no data leave the bar empty, so getItemHeight gives 0 and touches are
            // not taken.
            if (indexData != null) {
                for (IndexEntity entity : indexData) {
                    String tag = entity.getBaseIndexTag();
                    if (tag != null && !indexTags.contains(tag)) {
                        indexTags.add(tag);
                    }
                }
            }
        } else {
            for (String tag : DEFAULT_INDEX) {
                indexTags.add(tag);
            }
        }
    }

    /**
     * List position of the first data row with this tag, or -1 when no row has it.
     */
    public int getPositionByTag(String tag) {
        if (indexData == null || tag == null) {
            return -1;
        }
        for (int i = 0; i < indexData.size(); i++) {
            if (tag.equals(indexData.get(i).getBaseIndexTag())) {
                // Headers shift data rows down, e.g. tags A, A, B with one header put B at
                // position 3.
                return i + headerViewCount;
            }
        }
        return -1;
    }

    public float getItemHeight() {
        if (indexTags.isEmpty()) {
            return 0;
        }
        // E.g. 540 px of padded height over the 27 fixed tags gives 20 px slots.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexTags.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wrapped width fits the widest tag, the wrapped height one text line per tag.
        float widest = textPaint.measureText("W");
        for (String tag : indexTags) {
            widest = Math.max(widest, textPaint.measureText(tag));
        }
        int desiredWidth = (int) (widest * 1.6f) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // E.g. with a 20 px line and 27 tags the wrapped height is 648 px plus padding.
        int desiredHeight = (int) ((fm.bottom - fm.top) * 1.2f * indexTags.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < indexTags.size(); i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            if (showBubble && i == pressedIndex) {
                // The radius is half the smaller of slot height and full width, so the mark fits
                // the slot.
                canvas.drawCircle(centerX, centerY, Math.min(itemHeight, getWidth()) / 2f, bubblePaint);
            }
            // Moving the baseline by half of ascent plus descent centres the tag on its slot.
            canvas.drawText(indexTags.get(i), centerX, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // With no tags or no layout yet, the gesture is not taken.
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px slots, a touch 130 px below the top padding picks slot 6. Touches off
                // either end snap to the first or last tag.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= indexTags.size()) {
                    index = indexTags.size() - 1;
                }
                // Acting only on a change keeps a drag within one slot from scrolling the list
                // again on every move.
                if (index != pressedIndex) {
                    pressedIndex = index;
                    onTagPressed(indexTags.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release hides the hint and the mark but leaves the list where the last tag put
                // it.
                pressedIndex = -1;
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final void onTagPressed(String tag) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(tag);
        }
        // A tag without rows (only possible with the fixed set) leaves the list where it is.
        int position = getPositionByTag(tag);
        if (position != -1 && layoutManager != null) {
            // Offset 0 puts that row at the top edge of the list rather than just in view.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
