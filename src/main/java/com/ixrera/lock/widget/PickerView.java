/*
 * Draws a vertical wheel of strings around selectedIndex and lets the user drag it. Each move adds
 * the finger's travel to scrollOffset, and moveSelectionWithOffset turns every half row passed
 * into a change of selectedIndex while keeping the remainder. onDraw places the rows from those
 * two values. On release, settle animates the leftover offset to zero and only then calls the
 * listener, so a drag reports one value at its end and not each row it passes.
 */
package com.ixrera.lock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text values: the selected value is drawn large in the middle, its neighbours above and
 * below get smaller and fainter. Dragging scrolls the wheel; on release it settles on the nearest
 * value and reports it to the OnSelectListener.
 */
public class PickerView extends View {

    /**
     * Neighbours drawn on each side of the selected value.
     */
    public static final int VISIBLE_SIDE_COUNT = 2;

    /**
     * Owned by the view: setDataList copies the caller's entries in, so later changes to the
     * caller's list do not reach the wheel.
     */
    public List<String> dataList = new ArrayList<>();
    public int selectedIndex;

    /**
     * Drag distance since the selected value was last centred, in pixels; positive is downwards.
     */
    public float scrollOffset;
    public float lastTouchY;
    public boolean canScroll = true;

    public OnSelectListener listener;

    /**
     * One paint serves every row, so onDraw sets size, colour and alpha anew for each row. Alpha
     * is set after colour because setColor also replaces the alpha.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float maxTextSize;
    public float minTextSize;
    public int selectedColor = Color.parseColor("#333333");
    public int normalColor = Color.parseColor("#999999");

    public ValueAnimator settleAnimator;
    public ObjectAnimator startAnimator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The centre row uses 18sp and the edge rows shrink towards 12sp, both turned into pixels
        // for the display density.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // The index survives a new list while still in range; otherwise it moves to the last
        // value, e.g. index 5 with three new values becomes 2. No listener is called.
        if (selectedIndex >= dataList.size()) {
            selectedIndex = Math.max(0, dataList.size() - 1);
        }
        scrollOffset = 0;
        invalidate();
    }

    /**
     * Centres the value at this index without reporting it.
     */
    public void setSelected(int index) {
        if (dataList.isEmpty()) {
            selectedIndex = 0;
        } else {
            selectedIndex = Math.max(0, Math.min(index, dataList.size() - 1));
        }
        scrollOffset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * A short fade and stretch of the wheel, run after its values changed.
     */
    public void startAnim() {
        if (startAnimator != null) {
            startAnimator.cancel();
        }
        // Each property goes out and back to 1 within 200 ms, so the view ends exactly as it
        // started.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        startAnimator = ObjectAnimator.ofPropertyValuesHolder(this, alpha, scaleX, scaleY);
        startAnimator.setDuration(200);
        startAnimator.start();
    }

    /**
     * Stops running animations and drops the listener; called when the dialog holding the wheel
     * goes away.
     */
    public void onDestroy() {
        // The listener is dropped before cancelling because cancel still runs onAnimationEnd in
        // settle, which would otherwise report a value.
        listener = null;
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }
    }

    public float getItemHeight() {
        // Five rows, two each side plus the centre, share the whole height with padding ignored,
        // e.g. 250 px gives 50 px rows; the result is 0 before layout.
        return getHeight() / (float) (VISIBLE_SIDE_COUNT * 2 + 1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured at the largest size; starting from the width of "0000" gives short or empty
        // lists a minimum width.
        paint.setTextSize(maxTextSize);
        float widest = paint.measureText("0000");
        for (String value : dataList) {
            widest = Math.max(widest, paint.measureText(value));
        }
        int desiredWidth = (int) widest + getPaddingLeft() + getPaddingRight();
        // Two text sizes per row over five rows: e.g. 18sp at density 2 is 36 px, giving 360 px
        // plus padding before resolveSize applies the spec.
        int desiredHeight = (int) (maxTextSize * 2 * (VISIBLE_SIDE_COUNT * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // One row beyond each visible side is drawn so that a row sliding in during a drag already
        // appears at the edge.
        for (int i = -VISIBLE_SIDE_COUNT - 1; i <= VISIBLE_SIDE_COUNT + 1; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // 0 at the centre line, 1 at the edge of the visible rows.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_SIDE_COUNT + 1)));
            // Size falls linearly with distance: 0 gives 18sp, 0.5 gives 15sp and 1 gives 12sp.
            // Alpha goes from 255 at the centre to 51 at the edge.
            paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * distance);
            // With 50 px rows the span is 150 px, so only a row within 30 px of the centre gets
            // the selected colour.
            paint.setColor(distance < 0.2f ? selectedColor : normalColor);
            paint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the text's vertical middle, not its
            // baseline, on y.
            canvas.drawText(dataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancel still runs the end callback in settle, so the offset snaps to 0 and the
                // current value is reported before the new drag starts.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastTouchY = event.getY();
                // Keeps the parent, for example a scrolling container, from taking over the
                // vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                moveSelectionWithOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each full row dragged moves the selection one value, stopping at the first and last value.
     */
    public final void moveSelectionWithOffset() {
        float itemHeight = getItemHeight();
        // With a zero row height, subtracting 0 never clears the loop condition, and one call
        // would walk the index to an end.
        if (itemHeight <= 0) {
            return;
        }
        // Past half a row the neighbour is nearer: with 50 px rows, an offset of 60 moves the
        // index down one and leaves 10.
        while (scrollOffset > itemHeight / 2f && selectedIndex > 0) {
            selectedIndex--;
            scrollOffset -= itemHeight;
        }
        // Same for upward drags: with 50 px rows, an offset of -40 moves to the next value and
        // leaves 10.
        while (scrollOffset < -itemHeight / 2f && selectedIndex < dataList.size() - 1) {
            selectedIndex++;
            scrollOffset += itemHeight;
        }
        // Past the ends the wheel may not be dragged further than half a row.
        scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
    }

    /**
     * Slides the selected value back to the centre line and then reports it.
     */
    public final void settle() {
        // Each release creates a new animator. It starts from the leftover offset, at most half a
        // row either way, and eases to 0 over 150 ms.
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Zeroed again so a cancelled run also ends centred. The value is reported even
                // when the drag ended on the same value.
                scrollOffset = 0;
                // The list may have been replaced or emptied while the animation ran, so the index
                // is checked before reading it.
                if (listener != null && selectedIndex < dataList.size()) {
                    listener.onSelect(PickerView.this, dataList.get(selectedIndex));
                }
            }
        });
        settleAnimator.start();
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
