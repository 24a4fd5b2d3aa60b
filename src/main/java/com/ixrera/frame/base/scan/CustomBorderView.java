/*
 * Draws the scanner overlay over the camera preview. It shades everything outside the framing
 * rectangle and draws corner brackets. It then either shows the result bitmap or animates a
 * gradient scan line and the candidate result points. Each draw schedules the next one 16 ms later
 * over the frame area only, which drives the animation. The framing rectangle comes from
 * refreshSizes, and a camera preview must be set with setCameraPreview before drawing.
 */
package com.ixrera.frame.base.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class CustomBorderView extends ViewfinderView {
    public int cornerLength = 50;
    public int cornerThickness = 5;
    public int scanLineOffset = 0;
    /**
     * Converted from dp to pixels once at construction, while cornerLength and cornerThickness are
     * raw pixels.
     */
    public float scanLineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public float scanLineSpeed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    public float[] gradientPositions = {0.0f, 0.5f, 1.0f};
    public int cornerColor = 0xFF67FC1D;
    /**
     * Masking with 0xFFFFFF clears the alpha byte, so both ends of the scan line fade to fully
     * transparent around the corner colour at the centre, matching the three gradientPositions.
     */
    public int[] gradientColors = {Color.WHITE & 0xFFFFFF, cornerColor, Color.WHITE & 0xFFFFFF};
    public LinearGradient scanLineGradient;

    public CustomBorderView(Context context) {
        this(context, null);
    }

    public CustomBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void refreshSizes() {
        super.refreshSizes();
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        Rect previewFrame = cameraPreview.getPreviewFramingRect();
        if (previewFrame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);// top
        // The +1 offsets leave the frame's bottom and right edge lines unshaded, treating those
        // coordinates as inclusive.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);//left
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);//right
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);//bottom
        // draw corner
        drawCorners(canvas, frame);
        if (resultBitmap != null) {
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // move the scan line down and wrap to the top
            scanLineOffset += scanLineSpeed;
            if (scanLineOffset > frame.height()) {
                scanLineOffset = 0;
            }
            // Rebuilt every frame because a LinearGradient's coordinates are fixed and the line
            // moves.
            scanLineGradient = new LinearGradient(frame.left, frame.top + scanLineOffset,
                    frame.right, frame.top + scanLineOffset,
                    gradientColors, gradientPositions, Shader.TileMode.CLAMP);

            paint.setShader(scanLineGradient);
            canvas.drawRect(frame.left, frame.top + scanLineOffset,
                    frame.right, frame.top + scanLineOffset + scanLineThickness, paint);
            paint.setShader(null);

            // For example, a 600 px wide frame over a 1200 px wide preview gives scaleX 0.5, so a
            // point at x 400 is drawn 200 px right of frame.left.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // A fresh list collects the points that arrive before the next frame. This frame's
                // points become the last set and are drawn once more as smaller, fainter dots
                // before being dropped.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 6.0f, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY), 3.0f, paint);
                }
            }


        }
        // Only the frame region is invalidated, and the 16 ms delay gives roughly 60 redraws a
        // second.
        postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * Draws each corner as two filled rectangles, one cornerLength arm along each edge,
     * cornerThickness wide. With frame.left 100 and frame.top 200, the top-left pair spans
     * (100,200)-(150,205) and (100,200)-(105,250).
     */
    public final void drawCorners(Canvas canvas, Rect frame) {
        paint.setColor(cornerColor);
        paint.setAlpha(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(cornerThickness);
        int left = frame.left;
        int top = frame.top;
        int right = frame.right;
        int bottom = frame.bottom;

        // 绘制四个角
        canvas.drawRect(left, top, left + cornerLength, top + cornerThickness, paint);  // 左上角
        canvas.drawRect(left, top, left + cornerThickness, top + cornerLength, paint);
        canvas.drawRect(right - cornerLength, top, right, top + cornerThickness, paint);  // 右上角
        canvas.drawRect(right - cornerThickness, top, right, top + cornerLength, paint);
        canvas.drawRect(left, bottom - cornerLength, left + cornerThickness, bottom, paint);  // 左下角
        canvas.drawRect(left, bottom - cornerThickness, left + cornerLength, bottom, paint);
        canvas.drawRect(right - cornerLength, bottom - cornerThickness, right, bottom, paint);  // 右下角
        canvas.drawRect(right - cornerThickness, bottom - cornerLength, right, bottom, paint);
    }
}
