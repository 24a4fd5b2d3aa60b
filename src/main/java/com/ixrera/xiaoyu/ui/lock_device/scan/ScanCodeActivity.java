/*
 * Scans codes from the camera through a CaptureManager that drives the decorated scanner view,
 * with each lifecycle, state and permission callback forwarded to it. Torch controls appear only
 * when the device has a flash. A separate "add series number" button returns result code 20. An
 * image coming back under request code 1 is decoded with a QR reader inside an Rx observable, and
 * its text is returned as the "result" extra with RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.lock_device.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 条形码扫描
 */

public class ScanCodeActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    /**
     * Updated both by the torch button and by the TorchListener callbacks, so the button toggles
     * from the last known state.
     */
    private boolean isLightOn = false;
    private final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Created lazily on the first image-decode subscription and disposed in onDestroy, so a
     * pending decode cannot deliver to a destroyed activity.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected int setContentView() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        LinearLayout llLayoutLeft = (LinearLayout) findViewById(R.id.ll_layout_left);
        capture = new CaptureManager(this, barcodeScannerView);
        // Scan options are read from the launching intent and saved state before decode starts the
        // camera decoding.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        llLayoutLeft.setOnClickListener(v -> ScanCodeActivity.this.finish());
        ImageView ivOpenLight = (ImageView) findViewById(R.id.iv_open_light);
        TextView tvOpenLight = (TextView) findViewById(R.id.tv_open_light);
        LinearLayout llAddSeriesNumber = (LinearLayout) findViewById(R.id.ll_add_series_number);
        // Without a flash the torch icon and label are hidden, so the toggle cannot be reached.
        if (!hasFlash()) {
            ivOpenLight.setVisibility(View.GONE);
            tvOpenLight.setVisibility(View.GONE);
        }
        ivOpenLight.setOnClickListener(v -> {
            if (isLightOn) {
                LogUtils.showLog("2---->off");
                barcodeScannerView.setTorchOff();
                isLightOn = false;
            } else {
                LogUtils.showLog("2---->on");
                barcodeScannerView.setTorchOn();
                isLightOn = true;
            }
        });
        // Result code 20 with no data lets the caller tell this choice apart from RESULT_OK
        // carrying a decoded result.
        llAddSeriesNumber.setOnClickListener(v -> {
            ScanCodeActivity.this.setResult(20);
            ScanCodeActivity.this.finish();
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels an image decode that is still running.
        capture.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance at each key; only keys it does not handle reach
        // the default handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    public void onTorchOn() {
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent is ignored.
        if ((requestCode == REQUEST_CODE_PICK_IMAGE) && (RESULT_OK == resultCode) && (null != data)) {
            final Uri uri = data.getData();
            // The decode runs inside subscribe, so the schedulers applied by
            // RxSchedulerHelper.ioMain decide its thread.
            Observable.create(new ObservableOnSubscribe<Result>() {
                @Override
                public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                    // scanImage returns null when no QR code is found or the image cannot be read;
                    // RxJava 2 does not accept null items, so that case reaches onError and the
                    // failure toast.
                    emitter.onNext(scanImage(uri));
                    emitter.onComplete();
                }
            }).compose(RxSchedulerHelper.ioMain())
                    .subscribe(new Observer<Result>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // A disposed CompositeDisposable disposes anything added to it, so a
                            // fresh one is created in that case.
                            if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                                mCompositeDisposable = new CompositeDisposable();
                            }
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result value) {
                            if (value != null) {
                                Intent intent = new Intent();
                                intent.putExtra("result", value.getText());
                                setResult(RESULT_OK, intent);
                                LogUtils.showLog("----->" + value.getText());
                                ScanCodeActivity.this.finish();
                            } else {
                                ToastUtils.showShortToast(mContext, getResources().getString(R.string.scan_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.scan_fail));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Turns the picked image into a downsampled bitmap, copies its ARGB pixels into a luminance
     * source, binarizes it and tries only the QR format. It returns null on a missing code,
     * checksum or format error, or an unreadable image, and recycles the bitmap after the attempt.
     */
    private Result scanImage(Uri uri) {
        Result result = null;
        try {
            Bitmap bitmap = decodeBitmapUri(mContext, uri);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel, e.g. a 600x800 bitmap needs 480000 entries.
                int[] data = new int[width * height];
                bitmap.getPixels(data, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
                BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
                Reader reader = new QRCodeReader();
                try {
                    result = reader.decode(bitmap1);
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes pixels with a
     * sample size taken from the smaller ratio to 600x600. Example: 2400x1800 gives min(4, 3) = 3,
     * which BitmapFactory rounds down to 2; an image below 600 on either side gives 0, which
     * BitmapFactory treats as 1.
     */
    private Bitmap decodeBitmapUri(Context context, Uri uri) throws FileNotFoundException {
        int targetWidth = 600;
        int targetHeight = 600;
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        // A missing content stream throws FileNotFoundException here, which scanImage catches as
        // an IOException.
        BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, onlyBoundsOptions);
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;

        int be = Math.min(originalWidth / targetWidth, originalHeight / targetHeight);

        onlyBoundsOptions.inJustDecodeBounds = false;
        onlyBoundsOptions.inSampleSize = be;
        // A second stream is opened because the bounds pass has already read the first one.
        return BitmapFactory.decodeStream(context.getContentResolver().openInputStream(uri), null, onlyBoundsOptions);
    }
}
