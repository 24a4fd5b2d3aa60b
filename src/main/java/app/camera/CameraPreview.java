/*
 * Runs a legacy android.hardware.Camera preview on a caller-supplied SurfaceView and hands each
 * shot to a listener as a rotated, mirrored Bitmap. The constructor registers the object as the
 * holder's callback. On each surfaceChanged it releases any open camera and calls openCamera,
 * which opens a camera, sets the display orientation, and picks preview and picture sizes by
 * aspect ratio. surfaceDestroyed releases the camera, so takePicture and startPreview do nothing
 * until the surface changes again. The orientation field is shared: openCamera sets it from the
 * camera info, and the picture callback rotates by it.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.util.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>
 * 相机预览,必须传入一个外部SurfaceView作为预览
 *
 */
public class CameraPreview implements SurfaceHolder.Callback {

    /**
     * Read only by getDisplayRotation, so it must be set before the first surfaceChanged.
     */
    public Activity activity;

    /**
     * 相机实例
     */
    public Camera camera;

    /**
     * 用来显示预览的SurfaceView
     */
    public SurfaceView surfaceView;

    /**
     * 相机旋转角度
     */
    public int orientation = 0;

    /**
     * 图片监听
     */
    public PictureCallback listener;

    /**
     * With a null listener each picture is still decoded and transformed, then dropped.
     */
    public void setListener(PictureCallback listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     *
     * @param activity    activity
     * @param surfaceView  surfaceView
     */
    public CameraPreview(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        // This registration is the only route to openCamera within the class, through
        // surfaceChanged.
        this.surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.log("surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.log("surfaceChanged");

        // Releases the camera from an earlier size change first, because Camera.open fails while
        // the same camera is still held.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        //相机预览
        openCamera(holder, width, height);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.log("surfaceDestroyed");
        if (camera != null) {
            camera.stopPreview();
            // The reference is cleared, so later takePicture or startPreview calls see no camera.
            camera.release();
            camera = null;
        }
    }

    /**
     * 拍照
     */
    public void takePicture() {
        // Does nothing before the first surfaceChanged and after surfaceDestroyed.
        if (camera == null) return;
        // The raw-data callback is null; only the shutter and JPEG callbacks are set.
        camera.takePicture(new Camera.ShutterCallback() {
            // 快门按下的回调
            public void onShutter() {
                LogUtils.log("快门回调" + Thread.currentThread().getName());
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                LogUtils.log("照片回调" + Thread.currentThread().getName());
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // Rotates by the sensor orientation that openCamera stored, not by the display
                // rotation.
                Bitmap rotateBitmap = rotateAndMirror(bitmap, orientation);

                // The decoded original is recycled once the transformed copy exists, and the
                // listener receives only the copy.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (listener != null) {
                    listener.onPictureReady(rotateBitmap);
                }
            }
        });
    }

    public final void openCamera(SurfaceHolder holder, int width, int height) {
        // Camera.open takes an index, and the facing constants used below are the indices 1
        // (front) and 0 (back).
        int cameraId = 0;
        try {
            //假如设备存在>=2个摄像头,则打开1号摄像头,否则打开0号摄像头
            if (Camera.getNumberOfCameras() >= 2) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                // Set only after the front camera opens, so a failure leaves cameraId at 0, which
                // matches the fallback camera.
                cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
        } catch (Exception e) {
            // An exception from this second open is not caught and propagates out of
            // surfaceChanged.
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        // Logs the value left from the previous open; the first time it is 0.
        LogUtils.log("旋转角度 =" + orientation);

        // 根据所打开的摄像头获取旋转角度
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        orientation = info.orientation;
        LogUtils.log("摄像头的旋转角度 = " + orientation);

        // Example for a back camera with orientation 90 on a display at ROTATION_0: (90 - 0 + 360)
        // % 360 = 90.
        int rotation = getDisplayRotation(activity, cameraId);
        camera.setDisplayOrientation(rotation);

        Camera.Parameters parameters = camera.getParameters();

        LogUtils.log("View大小：" + width + "x" + height + "(宽x高)");

        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // Sorted largest area first, so the first match that findBestSize stops at is the largest
        // matching size.
        sortSizesDescending(previewSizes);
        //根据View的宽度，高度，计算最符合的最佳预览图像
        Camera.Size previewSize = findBestSize(width, height, previewSizes);
        LogUtils.log("最佳预览大小 bestSize=" + previewSize.width + "x" + previewSize.height);
        //相机设置预览图像的大小
        parameters.setPreviewSize(previewSize.width, previewSize.height);


        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

        sortSizesDescending(pictureSizes);

        // Passing the preview's height and width makes the target ratio equal to the preview's
        // height/width. A 1920x1080 preview gives 56, which matches a 4000x2250 picture.
        Camera.Size pictureSize = findBestSize(previewSize.height, previewSize.width, pictureSizes);
        LogUtils.log("最佳图片大小 bestSize=" + pictureSize.width + "x" + pictureSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);

        // Every size choice goes into one setParameters call before the preview starts.
        camera.setParameters(parameters);
        try {
            //启动相机预览
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始预览
     */
    public void startPreview() {
        // Camera.takePicture stops the preview, so this call resumes it afterwards.
        if (camera != null) {
            camera.startPreview();
        }


    }

    /**
     * 根据屏幕方向计算相机预览需要设置的旋转角度。
     * <p/>
     * 此方法不会影响已拍摄图片的旋转。
     * <p/>
     * 值为 0，90，180，或 270。
     *
     * @param activity  activity
     * @param cameraId 相机ID （camera.open（） ）
     * @return 旋转角度
     */
    public static int getDisplayRotation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        LogUtils.log("orientation=" + info.orientation);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // A rotation value outside the four cases leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置摄像头
            // Example: sensor orientation 270 and display 90 give (270+90)%360 = 0, then
            // (360-0)%360 = 0. The outer modulo turns 360 into 0.
            return (360 - ((info.orientation + degrees) % 360)) % 360;  // 补偿镜像
        } else {//后置摄像头
            // Example: sensor orientation 90 and display 270 give (90-270+360)%360 = 180.
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * 按宽高比查找最合适的尺寸，先找比例完全相同的，找不到时按容差查找
     *
     * @param screenWidth   宽
     * @param ScreenHeight  高
     * @param sizes         相机支持的尺寸
     * @return 最合适的尺寸
     */
    public static Camera.Size findBestSize(int screenWidth, int ScreenHeight, List<Camera.Size> sizes) {
        float camAspectRatio = (float) screenWidth / ScreenHeight;

        // Truncation to hundredths makes near ratios equal. For example, 0.5625 and 0.5699 both
        // become 56.
        int compareRatio = (int) (camAspectRatio * 100);
        LogUtils.log("compareRatio=" + compareRatio);

        Camera.Size bestSize = null;

        // 首先检查相机支持的所有大小
        for (Camera.Size s : sizes) {
            // Each size is read as height over width, the reverse of the argument order.
            int valRatio = (int) (((float) s.height / s.width) * 100);
            LogUtils.log("valRatio=" + valRatio);

            //相等，则跳出
            if (compareRatio == valRatio) {
                LogUtils.log("相同比例=" + s.width + "||" + s.height);
                bestSize = s;
                break;
            }
        }
        // 如果没有找到理想尺寸，按容差找一个
        if (bestSize == null) {
            // The fallback compares unrounded float ratios, starting at a tolerance of ±0.05.
            return findClosestSize(sizes, camAspectRatio, 0.05f);
        }

        return bestSize;
    }

    /**
     * 查找第一个宽高比在容差范围内的尺寸，找不到时增大容差递归查找
     *
     * @param sizes         尺寸列表
     * @param anAspectRatio 理想的比例
     * @param tolerance     容差
     * @return 最适合的尺寸
     */
    public static Camera.Size findClosestSize(List<Camera.Size> sizes, float anAspectRatio, float tolerance) {
        Camera.Size bestSize = null;
        float aspectRatio;
        for (Camera.Size s : sizes) {
            aspectRatio = (float) s.height / s.width;
            //找到第一个在容差范围内的尺寸即跳出
            if (aspectRatio <= anAspectRatio + tolerance && aspectRatio >= anAspectRatio - tolerance) {
                bestSize = s;
                break;
            }
        }
        if (bestSize == null)
        {
            //没有合适的尺寸时增大容差递归查找
            return findClosestSize(sizes, anAspectRatio, tolerance + 0.05f);
        }
        return bestSize;
    }


    /**
     * 按面积从大到小排序
     */
    public static List<Camera.Size> sortSizesDescending(List<Camera.Size> strings) {
        // Sorts the given list in place and returns that same list. For example, 1920x1080
        // (2073600) is placed before 1280x720 (921600).
        Collections.sort(strings, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size left, Camera.Size right) {
                return right.width * right.height - left.width * left.height;
            }
        });
        return strings;
    }

    /**
     * 矩阵变换  旋转+镜像变换
     */
    public static Bitmap rotateAndMirror(Bitmap bitmap, float degrees) {
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 旋转
        matrix.postRotate(degrees);
        // 达到镜像效果
        matrix.postScale(-1, 1);
        // 创建并返回旋转后的位图对象
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 拍摄后图片回调
     */
    public interface PictureCallback {
        /**
         * Receives the transformed copy, because the decoded original has already been recycled.
         */
        void onPictureReady(Bitmap bytes);
    }


}
