/*
 * Splits the padded height into equal slots, one per letter, and uses the same slot size both to
 * draw the letters and to turn a touch y into a letter. touchedIndex links the two: touch handling
 * sets it and calls the listener only when it changes, onDraw highlights that slot, and release
 * sets it back to -1.
 */
package com.ixrera.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical letter index (A to Z by default) drawn in one column; touching or dragging over it
 * reports the letter under the finger, and lifting the finger reports the release.
 */
public class SideBar extends View {

    /**
     * Starts as A to Z; the list order is both the drawing order from the top and the order that
     * touch indexes map to.
     */
    public List<String> letters = new ArrayList<>();

    public OnLetterChangeListener listener;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index of the letter under the finger, -1 while the bar is not touched.
     */
    public int touchedIndex = -1;

    public int normalColor = Color.parseColor("#666666");
    public int touchedColor = Color.parseColor("#333333");

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Inserts a letter at the given place in the column, e.g. "#" after the last letter.
     */
    public void addLetter(String letter, int index) {
        // Out-of-range places append, e.g. index -1 or 30 on the 26 letters puts the new one at
        // 26. Only a redraw follows, not a new measure.
        if (index < 0 || index > letters.size()) {
            index = letters.size();
        }
        letters.add(index, letter);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped width fits the widest letter with some padding on both sides.
        int desiredWidth = (int) (paint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One full font line per letter, so 27 letters wrap to 27 line heights plus padding.
        int desiredHeight = (int) ((fm.bottom - fm.top) * letters.size()) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public float getItemHeight() {
        if (letters.isEmpty()) {
            return 0;
        }
        // E.g. 540 px of padded height over 27 letters gives 20 px slots.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            // Colour and bold are set for every letter because the paint is shared and would
            // otherwise keep the previous letter's style.
            paint.setColor(i == touchedIndex ? touchedColor : normalColor);
            paint.setFakeBoldText(i == touchedIndex);
            // Centres the text on the middle of its slot.
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(letters.get(i), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = getItemHeight();
        // Without letters or before layout no slot can be hit, so the gesture is left alone.
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20 px slots, y 65 below the top padding gives 3, the fourth letter. Touches
                // above or below the bar snap to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= letters.size()) {
                    index = letters.size() - 1;
                }
                // A letter is reported once when the finger enters it, not on every move.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index removes the highlight. The next touch then counts as entering
                // a letter again, so it is reported even if it is the same one.
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchReleased();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onTouchReleased();
    }
}
