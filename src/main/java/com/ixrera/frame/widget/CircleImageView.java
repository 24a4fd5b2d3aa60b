/*
 * Paints a BitmapDrawable as a circle through a cached BitmapShader, scaled to cover the view and
 * centered like center-crop. Other drawable types, a null drawable, or defaultDraw fall back to
 * normal ImageView drawing. onMeasure computes the circle centre and radius that onDraw uses.
 */
package com.ixrera.frame.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public Bitmap lastBitmap;
    public Paint paint;
    public Matrix matrix;
    public float cx;
    public float cy;
    public float radius;
    public boolean defaultDraw = false;

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    public CircleImageView(Context context) {
        super(context);
        initPaint();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void enableDefaultDraw(){
        defaultDraw = true;
    }

    public void disableDefaultDraw(){
        defaultDraw = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (defaultDraw){
            super.onDraw(canvas);
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            // lastBitmap is compared by reference below, so a new Bitmap object with identical
            // pixels still rebuilds the shader.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // rebuild the shader only when the bitmap changes
            if (lastBitmap != bitmap) {
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                float scaleX = (float) width / (float) bitmap.getWidth();
                float scaleY = (float) height / (float) bitmap.getHeight();
                // The larger scale makes the bitmap cover both dimensions. For example, a 400x200
                // bitmap in a 200x200 view gives scaleX 0.5 and scaleY 1, so scale is 1, and the
                // translate below shifts it by (-100, 0) to centre it.
                float scale = Math.max(scaleX, scaleY);
                matrix.setScale(scale, scale);
                matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f,
                        (height - bitmap.getHeight() * scale) / 2f);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                lastBitmap = bitmap;
            }
            canvas.drawCircle(cx, cy, radius, paint);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int padding = (getPaddingLeft() + getPaddingRight()) / 2;
        // Padding is the average of left and right. For example, a 200 px square view with 10 px
        // on each side gives a radius of 100 - 10 = 90, centred at (100, 100).
        radius = Math.min(width, height) / (float) 2 - padding;
        cx = width / (float) 2;
        cy = height / (float) 2;
    }
}
