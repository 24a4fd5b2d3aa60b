/*
 * Draws the ZXing viewfinder overlay: a dimmed mask around the framing rectangle, green corner
 * brackets, a gradient scan line that moves down the frame, and dots for candidate result points.
 * onDraw reads framingRect and previewSize from the ViewfinderView base class and scales preview
 * coordinates into frame coordinates. It then posts a redraw of the frame area after 16 ms, and
 * that repeated redraw drives the animation. The point lists are swapped on each draw, so points
 * show large for one frame and then small and faint for the next.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Corner length and thickness are raw pixels, while the scan-line depth and step are converted
 * from 4 dp and 3 dp. At density 2.0, for example, the line is 8 px thick and moves 6 px per
 * frame.
 */
public class QrViewfinderView extends ViewfinderView {

    /**
     * 四个绿色边角对应的长度
     */
    private int mAngleLength = 50;
    /**
     * 四个绿色边角对应的宽度
     */
    private int mAngleThick = 5;
    /**
     * 扫描线的位置
     */
    public int mScanLinePosition = 0;
    /**
     * 扫描线的厚度
     */
    public float mScanLineDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            4, getResources().getDisplayMetrics());
    /**
     * 扫描线每次绘制移动的距离
     */
    public float mScanLineDy = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            3, getResources().getDisplayMetrics());
    /**
     * 渐变器
     */
    public LinearGradient mLinearGradient;
    /**
     * 扫描线渐变显示的位置
     */
    public float[] mPositions = {0.0f, 0.5f, 1.0f};
    /**
     * 扫描线渐变显示的颜色（两端为透明白色）
     * */
    public int[] mScanLineColor = {0x00FFFFFF, getResources().getColor(R.color.zxing_custom_viewfinder_green), 0x00FFFFFF};

    public QrViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void refreshSizes() {
        // onDraw calls this before every frame so the base class can update framingRect and
        // previewSize.
        super.refreshSizes();
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // Until both sizes are known, nothing is drawn and no redraw is posted, so the animation
        // starts only when some other invalidate arrives.
        if (framingRect == null || previewSize == null) {
            return;
        }

        Rect frame = framingRect;
        Rect previewFrame = new Rect(0, 0, previewSize.width, previewSize.height);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 画出扫描框外面的阴影部分，共四个部分
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 矩形上边到屏幕上边
        canvas.drawRect(0, 0, width, frame.top, paint);
        // 矩形左边到屏幕左边
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // 矩形右边到屏幕右边
        canvas.drawRect(frame.right + 1, frame.top, width,
                frame.bottom + 1, paint);
        // 矩形下边到屏幕下边
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // 绘制拐角线
        drawAngle(canvas, frame);

        // 绘制待搜索的图片或扫描线
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            // A null source rect draws the whole bitmap scaled into the frame.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // 绘制可移动扫描线
            mScanLinePosition += mScanLineDy;
            // Because mScanLinePosition is an int, the compound += truncates: a 4.5 px step moves
            // it 4 px each frame. Once it passes the frame height, it wraps back to the top edge.
            if (mScanLinePosition > frame.height()) {
                mScanLinePosition = 0;
            }
            // The gradient runs across the frame width, transparent at both ends and green at the
            // middle (positions 0, 0.5 and 1), so the line fades toward the sides. It is rebuilt
            // on every draw.
            mLinearGradient = new LinearGradient(frame.left, frame.top + mScanLinePosition,
                    frame.right, frame.top + mScanLinePosition, mScanLineColor, mPositions,
                    Shader.TileMode.CLAMP);
            paint.setShader(mLinearGradient);
            canvas.drawRect(frame.left, frame.top + mScanLinePosition, frame.right,
                    frame.top + mScanLinePosition + mScanLineDepth, paint);
            // The paint is shared with the circles and with the mask and corners of the next
            // frame, so the shader has to be cleared here.
            paint.setShader(null);

            // Maps preview pixels to frame pixels. For example, a 300 px wide frame over a 1200 px
            // wide preview gives scaleX 0.25, so a point at x=400 is drawn 100 px right of
            // frame.left.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();

            // 绘制扫描结果可能的目标点
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // An empty current list clears the previous set, so faded dots disappear after one
            // frame with no new points.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A fresh list receives points that arrive while this frame is drawn, and the
                // points just drawn become the previous set.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            // currentLast was captured before the swap, so it holds the points drawn last frame.
            // They are drawn at radius 3 with alpha 80, against radius 6 with alpha 160 for
            // current points.
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
            }
        }

        // 只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(16L, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Each corner is two filled rectangles inside the frame, one horizontal and one vertical. For
     * the top-left corner, these cover x from left to left+50 and y from top to top+5, then x from
     * left to left+5 and y from top to top+50.
     */
    private void drawAngle(Canvas canvas, Rect rect) {

        paint.setColor(getResources().getColor(R.color.zxing_custom_viewfinder_green));
        paint.setAlpha(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(mAngleThick);

        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // 左上角
        canvas.drawRect(left, top, left + mAngleLength, top + mAngleThick, paint);
        canvas.drawRect(left, top, left + mAngleThick, top + mAngleLength, paint);
        // 右上角
        canvas.drawRect(right - mAngleLength, top, right, top + mAngleThick, paint);
        canvas.drawRect(right - mAngleThick, top, right, top + mAngleLength, paint);
        // 左下角
        canvas.drawRect(left, bottom - mAngleLength, left + mAngleThick, bottom, paint);
        // The bottom corners mirror the top ones and end exactly at bottom and right, so the
        // brackets stay inside the frame.
        canvas.drawRect(left, bottom - mAngleThick, left + mAngleLength, bottom, paint);
        // 右下角
        canvas.drawRect(right - mAngleLength, bottom - mAngleThick, right, bottom, paint);
        canvas.drawRect(right - mAngleThick, bottom - mAngleLength, right, bottom, paint);
    }
}
