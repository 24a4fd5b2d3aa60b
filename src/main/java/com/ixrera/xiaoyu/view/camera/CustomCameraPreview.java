/*
 * Starts a camera preview on a given SurfaceView's holder. setCamera and the surface callbacks all
 * lead to startPreview, which runs only when a camera is set, and mSurfaceReady lets a camera
 * given after the surface exists start at once. The preview size is chosen in onMeasure from this
 * view's size, or in startPreview from the surface's size, and both go through
 * getOptimalPreviewSize.
 */
package com.ixrera.xiaoyu.view.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.ixrera.xiaoyu.utils.LogUtils;

import java.io.IOException;
import java.util.List;

/**
 * Shows a camera's preview on a SurfaceView of the layout: it follows the surface's life cycle,
 * picks the supported preview size closest to the surface's shape, and starts the preview once
 * both a camera and a surface are there. It is added over the surface and draws nothing itself.
 */
public class CustomCameraPreview extends ViewGroup implements SurfaceHolder.Callback {

    /**
     * Largest gap allowed between two ratios; 16:9 is about 1.78 and 4:3 about 1.33, so those
     * never match each other.
     */
    private static final double ASPECT_TOLERANCE = 0.1;

    private final SurfaceHolder mHolder;
    private Camera mCamera;
    private List<Camera.Size> mSupportedPreviewSizes;
    private Camera.Size mPreviewSize;
    private boolean mSurfaceReady;

    public CustomCameraPreview(Context context, SurfaceView surfaceView) {
        super(context);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Gives the preview a camera to show, or null to detach it.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
        if (mCamera != null) {
            // Read once per camera and kept until setNull; requestLayout makes onMeasure pick a
            // size from them.
            mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
            requestLayout();
            if (mSurfaceReady) {
                // Before the first layout getWidth and getHeight are 0, so no size is chosen here
                // and the camera may keep its own.
                startPreview(getWidth(), getHeight());
            }
        }
    }

    /**
     * Asks the camera to focus again.
     */
    public void reAutoFocus() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (RuntimeException e) {
            // autoFocus throws a RuntimeException when focus can't start; it is only logged.
            LogUtils.e("CustomCameraPreview", "autoFocus", e);
        }
    }

    /**
     * Drops the camera and the sizes read from it.
     */
    public void setNull() {
        // The preview is not stopped here; startPreview does nothing until setCamera is called
        // again.
        mCamera = null;
        mSupportedPreviewSizes = null;
        mPreviewSize = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mSupportedPreviewSizes != null) {
            mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceReady = true;
        startPreview(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            // The camera stays set; surfaceChanged starts it again when a new surface arrives.
            mCamera.stopPreview();
        }
    }

    private void startPreview(int width, int height) {
        if (mCamera == null) {
            return;
        }
        try {
            // The Camera API expects the preview to be stopped before its size changes.
            mCamera.stopPreview();
            Camera.Parameters parameters = mCamera.getParameters();
            if (mPreviewSize == null && mSupportedPreviewSizes != null && width > 0 && height > 0) {
                mPreviewSize = getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
            }
            if (mPreviewSize != null) {
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            }
            mCamera.setParameters(parameters);
            // The screen is held in portrait, the sensor is landscape.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Any failure is logged and the preview stays stopped.
            LogUtils.e("CustomCameraPreview", "startPreview", e);
        }
    }

    /**
     * The size whose shape is nearest the view's (in portrait the sensor's width runs along the
     * view's height), then the one whose height is nearest.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null || sizes.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        // Long side over short side gives the same ratio for portrait and landscape: a 1080x1920
        // view and a 1920x1080 size both give 1.78.
        double targetRatio = (double) longSide / shortSide;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            // For a 1080x1920 view, 1920x1080 differs by 0 and 1280x720 by 360, so 1920x1080 wins,
            // and 640x480 was already skipped above. On a tie the earlier size stays.
            if (Math.abs(Math.min(size.width, size.height) - shortSide) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(Math.min(size.width, size.height) - shortSide);
            }
        }
        // minDiff is still MAX_VALUE here, so this pass ignores shape and takes the nearest short
        // side; a non-empty list always yields a size.
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(Math.min(size.width, size.height) - shortSide) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(Math.min(size.width, size.height) - shortSide);
                }
            }
        }
        return optimalSize;
    }
}
