/*
 * Drives a front-facing camera preview inside a SurfaceView and saves captured photos as cropped
 * JPEG files. The camera is opened when the surface is created, configured and started in
 * surfaceChanged, and released when the surface is destroyed or on ON_DESTROY. Lifecycle events
 * reach it only after bindLifecycle registers it with a FragmentActivity. takePicture hands the
 * JPEG data to a callback that decodes, rotates, flips and crops it on a new thread, writes it
 * through ImageSaver, then reports the result to the listener on the UI thread.
 */
package com.ixrera.lock.module.realname.photo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.LogUtils;
import app.core.base.util.ImageSaver;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraHelper implements LifecycleObserver, SurfaceHolder.Callback {

    public Activity activity;
    /**
     * Null whenever no camera is open; surfaceCreated sets it, and surfaceDestroyed or onDestory
     * releases and clears it.
     */
    public Camera camera;

    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;

    /**
     * Chosen once by configureCamera and then reused: while these are non-null, later surface size
     * changes do not pick new sizes.
     */
    public Camera.Size previewSize, pictureSize;

    public CameraHelper(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;

        SurfaceHolder holder = surfaceView.getHolder();
        surfaceHolder = holder;
        // Registering this object as the holder callback is what opens and configures the camera;
        // nothing happens until the surface exists.
        holder.addCallback(this);

        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 11) {
            //请注意，PUSH_BUFFERS 已弃用。
            //仅在 API 11 之前，此代码才有效。
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        //true：keeps the screen turned on rather than turning it off after the user's 
        //      specified timeout.
        holder.setKeepScreenOn(true);
    }

    // -------------------------------------------------------------------------------
    // Lifecycle

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Restarts the preview that onPause stopped, without reconfiguring it.
        if (camera != null) {
            //开始更新取景View。
            camera.startPreview();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (camera != null) {
            //停止更新取景View。
            camera.stopPreview();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        // Releases only if surfaceDestroyed has not already done so, since that method also nulls
        // camera.
        if (camera != null) {
            //释放Camera。
            camera.release();
            camera = null;
        }
    }

    /**
     * Lifecycle events reach this helper only for a FragmentActivity; for any other Activity the
     * call does nothing, and the preview is not paused or resumed by lifecycle events.
     */
    public void bindLifecycle(Activity activity){
        if (activity instanceof FragmentActivity){
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            fragmentActivity.getLifecycle().addObserver(this);
        }
    }

    // -------------------------------------------------------------------------------
    // Camera settings

    /*** 焦点监听*/
    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        /*** 每当相机完成自动对焦尝试时调用。*/
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    };

    /*** 快门监听*/
    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        /*** 在实际捕获照片时被调用。*/
        @Override
        public void onShutter() {
        }
    };

    /**
     * Focus on click
     */
    public void setupClickFocus() {
        // Each tap on the preview starts a new autofocus pass through autoFocus.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoFocus();
            }
        });
    }

    /**
     * 设置自动对焦
     */
    public final void autoFocus() {
        if (camera != null) {
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * 设置竖屏
     */
    public final void applyRotation(Camera.Parameters parameters, Camera camera) {
        // On FROYO and later, the preview display is turned 90 degrees. Older versions instead set
        // a 90-degree rotation on the parameters, which takes effect only when configureCamera
        // later passes those parameters to setParameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setDisplayOrientation(camera, 90);
        } else {
            parameters.setRotation(90);
        }
    }

    public final void setDisplayOrientation(Camera camera, int angle) {
        Method downPolymorphic;
        try {
            // The method is looked up by reflection; any failure, including a missing method, is
            // printed and the orientation is left unchanged.
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", int.class);
            if (downPolymorphic != null) {
                downPolymorphic.invoke(camera, angle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 配置相机图片参数*/
    public final void configureCamera(int width, int height) {
        if (camera == null) {
            return;
        }
        // That one model skips the size choosing and the focus and rotation steps below, and is
        // configured entirely by applyPictureSettings.
        String deviceModel = getDeviceModel();
        if (deviceModel != null && "PE-CL00".equals(deviceModel)) {
            //该机型单独配置拍照参数
            applyPictureSettings(width, height);
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        //设置预览分辨率。
        if (previewSize == null) {
            previewSize = choosePreviewSize(camera, width, height);
            LogUtils.log("width==" + width + "||height==" + height);
        }
        //设置拍照分辨率。
        if (pictureSize == null) {
            pictureSize = choosePictureSize(camera, width, height);
        }
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        if (pictureSize != null) {
            //设置拍照分辨率。
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }

        //JPEG
        parameters.setPictureFormat(ImageFormat.JPEG);

        // Autofocus mode is set only when the camera lists it; otherwise the camera keeps its
        // current focus mode.
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        }
        //设置屏幕方向
        applyRotation(parameters, camera);
        // Applied again after applyRotation so the parameters reach the camera even when no focus
        // mode was set. This includes the rotation set on older versions.
        camera.setParameters(parameters);
    }

    /*** 配置相机图片参数*/
    public final void applyPictureSettings(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        // This ratio is height over width, while findSizeByRatio measures each size as width over
        // height. For a 1080x1440 surface it is 1440/1080 = 1.3333334, which matches a 1440x1080
        // picture size.
        float targetRatio = height / (float) width;

        Camera.Size minPictureSize = findSizeByRatio(parameters.getSupportedPictureSizes(), targetRatio);
        // With no exact or 4:3 match, the camera's current picture size is kept.
        if (minPictureSize == null) {
            minPictureSize = parameters.getPictureSize();
        }
        parameters.setPictureSize(minPictureSize.width, minPictureSize.height);
        parameters.setJpegQuality(100);

        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is chosen when supported; cancelAutoFocus then stops any
        // pending autofocus pass.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.cancelAutoFocus();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Info is read for the camera whose id equals CAMERA_FACING_FRONT, the same id that
        // surfaceCreated opens.
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // degree stays 0 for any rotation value outside the four cases.
        int degree = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        int displayOrientation = 0;
        // Front cameras mirror the preview, so the sum is reversed: sensor orientation 270 at
        // rotation 0 gives 270, then (360 - 270) % 360 = 90. A back camera with the same values
        // gives (270 - 0 + 360) % 360 = 270.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (cameraInfo.orientation + degree) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (cameraInfo.orientation - degree + 360) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);
        camera.setParameters(parameters);
    }

    /**
     * 获取分辨率，没有匹配比例时取 4:3
     */
    public final Camera.Size findSizeByRatio(List<Camera.Size> supportedSizes, float targetRatio) {
        Camera.Size result = null;
        for (Camera.Size size : supportedSizes) {
            float ratio = size.width / (float) size.height;
            // Float equality: only an exact width/height ratio match counts, and the first in list
            // order wins.
            if (ratio - targetRatio == 0) {
                result = size;
                break;
            }
        }
        if (result == null) {
            for (Camera.Size size : supportedSizes) {
                float ratio = size.width / (float) size.height;
                // 1.3333334f is the float value of 4/3, so this picks the first listed size that
                // is exactly 4:3, such as 1440x1080; if none is, null is returned.
                if (ratio == 1.3333334f) {
                    result = size;
                    break;
                }
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------------------------------------
    // CameraHelper

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.log("surfaceCreated");
        try {
            if (camera == null) {
                int cameras = Camera.getNumberOfCameras();
                // With no cameras on the device the method returns and camera stays null, so the
                // later checks skip all camera work.
                if (cameras <= 0) return;

                //返回前置相机。
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                if (camera == null) return;

                camera.setPreviewDisplay(holder);
            }
        } catch (Exception e) {
            // A failure to open the camera or attach the preview releases any partly opened camera
            // and leaves the field null.
            e.printStackTrace();
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.log("surfaceChanged");
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        try {
            if (camera != null) {
                // Sizes and orientation are applied before the preview starts with them; an
                // exception from either step is printed instead of propagating.
                configureCamera(width, height);
                // start preview with new settings
                camera.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.log("surfaceDestroyed");
        if (camera != null) {
            // The preview is stopped before release, and camera is nulled so that onDestory and
            // the lifecycle hooks skip it.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Taking Photos

    /*** 选择合适的预览分辨率*/
    public final Camera.Size choosePreviewSize(Camera camera, int w, int h) {
        // Sorts the supported preview sizes largest area first. It drops sizes under 153600
        // pixels, and any whose aspect, with the shorter side as width, differs from w/h by more
        // than 0.15. It returns an exact w x h match if one is met, else the largest remaining
        // size, else the current preview size.
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes == null) {
            return defaultSize;
        }
        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>(supportedPreviewSizes);
        //根据分辨率大小进行排序。
        Collections.sort(sortedSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                int o1Size = o1.height * o1.width;
                int o2Size = o2.height * o2.width;
                if (o2Size < o1Size) return -1;
                if (o2Size > o1Size) return 1;
                return 0;
            }
        });
        StringBuilder sortString = new StringBuilder();
        for (Camera.Size size : sortedSizes) {
            sortString.append(size.width).append('x').append(size.height).append(' ');
        }
        double ratio = w / (double) h;
        Iterator<Camera.Size> iterator = sortedSizes.iterator();
        while (iterator.hasNext()) {
            Camera.Size next = iterator.next();
            if (next.width * next.height < 153600 /* 480x320 */) {
                iterator.remove();
                continue;
            }
            boolean isCandidatePortrait = next.width > next.height;
            // Sizes wider than tall are swapped so both sides compare in the surface's
            // orientation. For w=1080 and h=1920 (ratio 0.5625), 1920x1080 becomes 1080x1920, an
            // exact match that is returned at once. 1280x960 gives 960/1280 = 0.75, a distortion
            // of 0.1875, and is removed.
            int maybeFlippedWidth = isCandidatePortrait ? next.height : next.width;
            int maybeFlippedHeight = isCandidatePortrait ? next.width : next.height;
            double aspectRatio = maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - ratio);
            if (distortion > 0.15) {
                iterator.remove();
                continue;
            }
            if (maybeFlippedWidth == w && maybeFlippedHeight == h) {
                return next;
            }
        }
        // Reached only without an exact match, when the list holds just the surviving sizes,
        // largest first.
        if (!sortedSizes.isEmpty()) {
            return sortedSizes.get(0);
        }
        return defaultSize;
    }

    /*** 选择合适的拍照分辨率*/
    public final Camera.Size choosePictureSize(Camera camera, int w, int h) {
        // Uses the same ordering and aspect filter as choosePreviewSize, but with no minimum area
        // and no exact-match return. The largest size within 0.15 of w/h wins; if none is left,
        // the current picture size is used.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        StringBuilder sortString = new StringBuilder();
        for (Camera.Size size : supportedPictureSizes) {
            sortString.append(size.width).append('x').append(size.height).append(" ");
        }
        Camera.Size defaultSize = parameters.getPictureSize();

        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>(supportedPictureSizes);
        //根据分辨率大小进行排序。
        Collections.sort(sortedSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                int o1Size = o1.height * o1.width;
                int o2Size = o2.height * o2.width;
                if (o2Size < o1Size) return -1;
                if (o2Size > o1Size) return 1;
                return 0;
            }
        });
        double ratio = w / (double) h;

        Iterator<Camera.Size> iterator = sortedSizes.iterator();
        while (iterator.hasNext()) {
            Camera.Size next = iterator.next();
            boolean isCandidatePortrait = next.width > next.height;
            int maybeFlippedWidth = isCandidatePortrait ? next.height : next.width;
            int maybeFlippedHeight = isCandidatePortrait ? next.width : next.height;
            double aspectRatio = maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - ratio);

            if (distortion > 0.15) {
                iterator.remove();
            }
        }
        if (!sortedSizes.isEmpty()) {
            return sortedSizes.get(0);
        }
        return defaultSize;
    }

    public static class PictureTakenCallback implements Camera.PictureCallback {
        public final PictureListener listener;
        public final CameraHelper cameraHelper;
        public final String path;

        public PictureTakenCallback(CameraHelper cameraHelper, String path, PictureListener listener) {
            this.cameraHelper = cameraHelper;
            this.path = path;
            this.listener = listener;
        }

        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            // Decoding and writing run on a new thread so the camera callback returns quickly;
            // each picture starts its own thread.
            Thread saveThread = new Thread(new SavePictureTask(this, data));
            saveThread.start();
        }

        public static class SavePictureTask implements Runnable {
            public final PictureTakenCallback pictureTakenCallback;
            public final byte[] data;

            public SavePictureTask(PictureTakenCallback pictureTakenCallback, byte[] data) {
                this.pictureTakenCallback = pictureTakenCallback;
                this.data = data;
            }

            @Override
            public void run() {
                // The listener is invoked through runOnUiThread, so it may touch views; saved is
                // false when decoding produced no bitmap.
                boolean saved = CameraHelper.saveJpeg(pictureTakenCallback.cameraHelper, pictureTakenCallback.path, data);
                //notify UI
                CameraHelper.getActivity(pictureTakenCallback.cameraHelper).runOnUiThread(new PictureSavedNotifier(this, saved));
            }

            public static class PictureSavedNotifier implements Runnable {
                public final SavePictureTask savePictureTask;
                public final boolean saved;

                public PictureSavedNotifier(SavePictureTask savePictureTask, boolean saved) {
                    this.savePictureTask = savePictureTask;
                    this.saved = saved;
                }

                @Override
                public void run() {
                    // Only onPictureSaved is called here, carrying the save result.
                    savePictureTask.pictureTakenCallback.listener.onPictureSaved(saved);
                }
            }
        }
    }

    public void setOnPictureListener(CameraHelper.PictureListener listener) {
    }

    /*** 接口回调*/
    public interface PictureListener {
        void onSaveEvent();
        void onPictureSaved(boolean success);
    }

    /**
     * Does nothing while no camera is open. No raw callback is passed, so PictureTakenCallback
     * receives the JPEG data.
     */
    public void takePicture(String picturePath, PictureListener listener) {
        if (camera == null) return;
        PictureTakenCallback callback = new PictureTakenCallback(this, picturePath, listener);
        camera.takePicture(shutterCallback, null, callback);
    }

    public static boolean saveJpeg(CameraHelper cameraHelper, String picturePath, byte[] data) {
        return cameraHelper.decodeAndSave(picturePath, data);
    }

    public final boolean decodeAndSave(String picturePath, byte[] data) {

        // 先只读取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels; they define the
        // full-image region decoded next.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        //尝试局部解码、创建一个区域解码器。
        options.inJustDecodeBounds = false;

        Rect rect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        // The result is rotated and flipped, so its width and height are swapped relative to
        // bitmapWidth and bitmapHeight. Null here means decoding failed, and cropToSquare passes
        // it through.
        Bitmap targetBitmap = decodeRotatedRegion(data, rect, bitmapWidth, bitmapHeight);

        targetBitmap = cropToSquare(targetBitmap, true);
        if (targetBitmap == null) {
            return false;
        }

        // Whether the file was written comes from ImageSaver; the bitmap is recycled either way.
        boolean saveSuccessfully = ImageSaver.saveBitmap(picturePath, targetBitmap);
        // targetBitmap is not null here; failed decoding returned above.
        targetBitmap.recycle();
        return saveSuccessfully;
    }

    /**
     * @param recycle true to recycle(回收) the bitmap we pass in
     */
    public static Bitmap cropToSquare(Bitmap bitmap, boolean recycle) {
        // Returns a crop 1.2 times as tall as it is wide where the image allows; null input gives
        // null.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int newWidth = width;
        int newHeight = height;
        int originX = 0;
        int originY = 0;

        if (width > height) {//以高度为基准
            newWidth = (int) (height / 1.2);
            // Output is 1.2 times as tall as it is wide; for 1920 wide and 1080 tall, a 900x1080
            // area starting at x = 0.
            newHeight = height;
            originX = 0;
        } else {//以宽度为基准，从高度的 1/8 处开始裁切
            // For 1080x1920, newHeight is 1296 and originY is min(240, 624) = 240. For 1080x1300,
            // newHeight is also 1296, but originY drops to min(162, 4) = 4.
            newHeight = Math.min((int) (1.2 * width), height);
            // Starts one eighth down, moved up when needed so the crop stays within height, or
            // createBitmap throws.
            originY = Math.min(height / 8, height - newHeight);
        }

        Bitmap result = Bitmap.createBitmap(bitmap, originX, originY, newWidth, newHeight, null, false);
        // createBitmap can hand back the input itself, so the source is recycled only when a
        // distinct bitmap was made.
        if (recycle && bitmap != null && !bitmap.equals(result) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    // 解码整幅区域，旋转 90° 后再垂直翻转
    public final Bitmap decodeRotatedRegion(byte[] data, Rect rect, int outWidth, int outHeight) {
        Bitmap bitmap = null;
        try {
            // Any Throwable from here on, including running out of memory, is caught below and
            // yields null.
            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(data), false);
            Bitmap decodedBitmap = null;
            try {
                // A bad region is printed and leaves decodedBitmap null, so no bitmap is produced.
                decodedBitmap = regionDecoder.decodeRegion(rect, new BitmapFactory.Options());
            } catch (IllegalArgumentException exp) {
                exp.printStackTrace();
            }
            // Create a matrix for the manipulation
            Matrix matrix = new Matrix();
            // Rotation is about the image centre, and postScale(1, -1) then mirrors vertically.
            // createBitmap moves the transformed bounds back to the origin, so a 1920x1080 decode
            // comes out 1080x1920.
            matrix.setRotate(90, outWidth / 2f, outHeight / 2f);
            matrix.postScale(1, -1);
            // Recreate the new Bitmap
            if (decodedBitmap != null) {
                Bitmap rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, outWidth, outHeight, matrix, true);
                // The source is recycled only once a new bitmap exists; otherwise the unrotated
                // decode is returned.
                if (rotatedBitmap != null) {
                    decodedBitmap.recycle();
                } else {
                    rotatedBitmap = decodedBitmap;
                }
                bitmap = rotatedBitmap;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // -------------------------------------------------------------------------------
    // utils

    public static Activity getActivity(CameraHelper cameraHelper) {
        // Used by SavePictureTask to post the save result back on this helper's activity.
        return cameraHelper.activity;
    }

    public static void triggerAutoFocus(CameraHelper cameraHelper) {
        cameraHelper.autoFocus();
    }

    public static String getDeviceModel() {
        // Compared in configureCamera to choose the per-model settings path.
        return Build.MODEL;
    }

}
