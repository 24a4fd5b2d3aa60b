/*
 * Draws a button whose background shrinks into a circle while a progress value from 1 to 99 is
 * set, with an arc for that value. setProgress chooses between animating the shape in morphTo and
 * only recolouring in updateLook. mMorph, moved by the animator, is what onDraw uses to size the
 * background. While mMorphingInProgress is set, new values are only stored, and the StateManager
 * is called when the animation ends.
 */
package com.ixrera.xiaoyu.view.circularprogressbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that shows a task's progress. Progress 0 is idle (the button with its text), 1 to 99
 * turns it into a circle with an arc for the progress, 100 is done (green) and -1 is failed (red).
 * The change into and out of the circle is animated; changes made meanwhile are applied when the
 * animation ends.
 */
public class CircularProgressButton extends Button {

    public static final int IDLE_STATE_PROGRESS = 0;
    public static final int ERROR_STATE_PROGRESS = -1;
    public static final int SUCCESS_STATE_PROGRESS = 100;

    /**
     * Colours of the idle, done and failed fills; the idle one is also the arc's colour.
     */
    private static final int COLOR_IDLE = 0xFF009688;
    private static final int COLOR_COMPLETE = 0xFF4CAF50;
    private static final int COLOR_ERROR = 0xFFF44336;
    private static final long MORPH_DURATION = 300;

    private final GradientDrawable mBackground = new GradientDrawable();
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final StateManager mStateManager;
    /**
     * Read from the text at construction. updateLook puts it back for idle, done and failed, over
     * any text set later.
     */
    private CharSequence mIdleText;
    private int mProgress;
    /**
     * Only the arc's sweep uses this; the in-progress range stays 1 to 99 whatever it is.
     */
    private int mMaxProgress = 100;
    /**
     * 0 is the full button, 1 the circle.
     */
    private float mMorph;
    private boolean mMorphingInProgress;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIdleText = getText();
        mBackground.setColor(COLOR_IDLE);
        mBackground.setCornerRadius(dp2px(4));
        // The background is drawn in onDraw, so that its shape can follow the morph.
        setBackground(null);
        setTextColor(Color.WHITE);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(dp2px(3));
        mArcPaint.setColor(COLOR_IDLE);
        mStateManager = new StateManager(this);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // While the shape is changing only the value is kept; onAnimationEnd applies it.
        if (mMorphingInProgress || getWidth() == 0) {
            return;
        }
        mStateManager.saveProgress(this);
        // Example: 50 while idle (mMorph 0) morphs to the circle; 100 while a circle morphs back
        // and then turns green; -1 while idle only recolours red.
        boolean inProgress = progress > IDLE_STATE_PROGRESS && progress < SUCCESS_STATE_PROGRESS;
        if (inProgress && mMorph < 1f) {
            morphTo(1f);
        } else if (!inProgress && mMorph > 0f) {
            morphTo(0f);
        } else {
            updateLook();
        }
    }

    private void morphTo(final float target) {
        mMorphingInProgress = true;
        // The label is cleared so it doesn't crowd the narrowing shape.
        setText("");
        ValueAnimator animator = ValueAnimator.ofFloat(mMorph, target);
        animator.setDuration(MORPH_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMorph = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final OnAnimationEndListener endListener = new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // Set to the target exactly, also when the animation is cancelled, since
                // onAnimationEnd runs then too.
                mMorph = target;
                mMorphingInProgress = false;
                updateLook();
                // Progress or enabled state changed during the animation is applied now.
                mStateManager.checkState(CircularProgressButton.this);
            }
        };
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endListener.onAnimationEnd();
            }
        });
        animator.start();
    }

    private void updateLook() {
        // Values above 100 also count as done; values below -1 fall to the last branch and look
        // like progress.
        if (mProgress >= SUCCESS_STATE_PROGRESS) {
            mBackground.setColor(COLOR_COMPLETE);
            setText(mIdleText);
        } else if (mProgress == ERROR_STATE_PROGRESS) {
            mBackground.setColor(COLOR_ERROR);
            setText(mIdleText);
        } else if (mProgress == IDLE_STATE_PROGRESS) {
            mBackground.setColor(COLOR_IDLE);
            setText(mIdleText);
        } else {
            // A clear fill leaves only the arc drawn by onDraw.
            mBackground.setColor(Color.TRANSPARENT);
            setText("");
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A progress set before the first layout is applied once the size is known.
        if (oldw == 0 && w > 0) {
            setProgress(mProgress);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mMorph > 0f) {
            // The background narrows from the full width to a circle of the button's height.
            int inset = (int) ((width - height) / 2f * mMorph);
            mBackground.setBounds(inset, 0, width - inset, height);
            mBackground.setCornerRadius(dp2px(4) + (height / 2f - dp2px(4)) * mMorph);
        } else {
            mBackground.setBounds(0, 0, width, height);
            mBackground.setCornerRadius(dp2px(4));
        }
        mBackground.draw(canvas);
        // The background is drawn first so the text lands on top of it.
        super.onDraw(canvas);
        // No arc is drawn while the shape is changing, since the circle is not yet complete.
        if (!mMorphingInProgress && mProgress > IDLE_STATE_PROGRESS && mProgress < SUCCESS_STATE_PROGRESS) {
            float stroke = mArcPaint.getStrokeWidth();
            float left = (width - height) / 2f;
            // The square is centred like the circle and pulled in by the stroke width so the
            // stroke stays inside the view.
            mArcRect.set(left + stroke, stroke, left + height - stroke, height - stroke);
            // Starts at the top (-90 degrees) and runs clockwise: progress 25 of 100 sweeps 90
            // degrees.
            canvas.drawArc(mArcRect, -90, 360f * mProgress / mMaxProgress, false, mArcPaint);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 rounds the result: 4dp at density 2.625 is 10.5, giving 11 pixels.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
