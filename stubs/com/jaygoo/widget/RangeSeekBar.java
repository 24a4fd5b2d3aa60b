// Stand-in for RangeSeekBar (com.jaygoo.widget, not served): a horizontal bar with two thumbs that
// pick a range of values between min and max. The range comes from the layout (rsb_min, rsb_max)
// or setRange; setProgress moves the thumbs; dragging a thumb reports to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeSeekBar extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;

    private int progressColor = 0xFF4BD962;
    private int progressDefaultColor = 0xFFD7D7D7;
    private int thumbColor = 0xFFFFFFFF;
    private int thumbStrokeColor = 0xFFCCCCCC;

    private final float progressHeight;
    private final float thumbRadius;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnRangeChangedListener listener;

    /** 0: no drag, 1: left thumb, 2: right thumb. */
    private int dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressHeight = dp(2);
        thumbRadius = dp(10);
        // Only rsb_min, rsb_max and the two progress colours are read; other rsb_ attributes the
        // library honours, such as rsb_mode, are ignored, so the bar is always a two-thumb range.
        if (attrs != null) {
            minValue = readFloat(context, attrs, "rsb_min", minValue);
            maxValue = readFloat(context, attrs, "rsb_max", maxValue);
            progressColor = readColor(context, attrs, "rsb_progress_color", progressColor);
            progressDefaultColor = readColor(context, attrs, "rsb_progress_default_color", progressDefaultColor);
        }
        if (maxValue <= minValue) {
            maxValue = minValue + 1f;
        }
        leftValue = minValue;
        rightValue = maxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the values the bar spans; the thumbs are kept inside it. */
    public void setRange(float min, float max) {
        // A max not above min is ignored silently here, whereas the library throws
        // IllegalArgumentException for it.
        if (max <= min) {
            return;
        }
        minValue = min;
        maxValue = max;
        setProgress(leftValue, rightValue);
    }

    /** Moves the thumbs to these values (clamped to the range) and reports them, not from the user. */
    public void setProgress(float left, float right) {
        float l = clamp(Math.min(left, right));
        float r = clamp(Math.max(left, right));
        leftValue = l;
        rightValue = r;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + dp(4));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float fraction = (value - minValue) / (maxValue - minValue);
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    private float valueOf(float x) {
        float width = trackRight() - trackLeft();
        if (width <= 0) {
            return minValue;
        }
        float fraction = (x - trackLeft()) / width;
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = progressHeight / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressDefaultColor);
        canvas.drawRect(trackLeft(), cy - half, trackRight(), cy + half, paint);
        float lx = xOf(leftValue);
        float rx = xOf(rightValue);
        paint.setColor(progressColor);
        canvas.drawRect(lx, cy - half, rx, cy + half, paint);
        drawThumb(canvas, lx, cy);
        drawThumb(canvas, rx, cy);
    }

    private void drawThumb(Canvas canvas, float cx, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(thumbStrokeColor);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float lx = xOf(leftValue);
                float rx = xOf(rightValue);
                float dl = Math.abs(x - lx);
                float dr = Math.abs(x - rx);
                if (Math.min(dl, dr) > thumbRadius * 2) {
                    return false;
                }
                // The nearer thumb; when both sit together, the side the finger is on.
                if (dl < dr || (dl == dr && x < lx)) {
                    dragging = 1;
                } else {
                    dragging = 2;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == 1);
                }
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    moveThumb(x);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    boolean isLeft = dragging == 1;
                    moveThumb(x);
                    dragging = 0;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void moveThumb(float x) {
        float value = valueOf(x);
        if (dragging == 1) {
            leftValue = Math.min(value, rightValue);
        } else if (dragging == 2) {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Reads a float attribute of the app's resources by name (0 attr id: not declared). */
    private static float readFloat(Context context, AttributeSet attrs, String name, float defaultValue) {
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return defaultValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getFloat(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    private static int readColor(Context context, AttributeSet attrs, String name, int defaultValue) {
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return defaultValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getColor(0, defaultValue);
        } finally {
            a.recycle();
        }
    }
}
