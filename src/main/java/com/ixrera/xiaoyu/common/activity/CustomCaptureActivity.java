/*
 * Scans a QR code in one of two ways: live, through a journeyapps CaptureManager bound to the
 * DecoratedBarcodeView, or from an image the user picks from the gallery. The live path is driven
 * by the CaptureManager, which receives this activity's resume, pause, destroy, save-state and
 * permission callbacks. The gallery path wraps a ZXing QRCodeReader decode in an RxJava Observable
 * and keeps its Disposable in a CompositeDisposable that onDestroy disposes. On success it returns
 * the decoded text under the extra "result" with RESULT_OK and finishes. The torch button toggles
 * the flash and is hidden on devices without one.
 */
package com.ixrera.xiaoyu.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * @ClassName: CustomCaptureActivity
 */
public class CustomCaptureActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener {

    /**
     * Created on the first gallery decode and disposed in onDestroy. A disposed instance is
     * replaced on the next subscription, because a disposed CompositeDisposable immediately
     * disposes anything added to it.
     */
    private CompositeDisposable mCompositeDisposable;
    private DecoratedBarcodeView barcodeScannerView;

    /**
     * Drives the live scan; each of its lifecycle methods must be called from the matching
     * activity callback below.
     */
    private CaptureManager capture;
    /**
     * 是否开启闪光灯
     */
    private boolean isLightOn = false;

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private final int REQUEST_CODE_PICK_IMAGE=1;
    @Override
    protected void init(Bundle savedInstanceState) {
        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        LinearLayout llLeft = (LinearLayout) findViewById(R.id.ll_layout_left);
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and restores state from savedInstanceState;
        // decode() then starts decoding the camera preview.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView ivLight = (ImageView) findViewById(R.id.iv_open_light);
        ImageView ivAlbum = (ImageView) findViewById(R.id.iv_open_album);
        // With no flash the light button is hidden, so the toggle below is reachable only on
        // devices that have one.
        if(!hasFlash()){
            ivLight.setVisibility(View.GONE);
        }
        ivLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLightOn holds the last requested state, so each tap flips between torch on and
                // torch off.
                if(isLightOn) {
                    barcodeScannerView.setTorchOff();
                    isLightOn = false;
                } else {
                    barcodeScannerView.setTorchOn();
                    isLightOn = true;
                }
            }
        });

        ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external image store returns the chosen image's content Uri
                // to onActivityResult.
                Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(innerIntent,REQUEST_CODE_PICK_IMAGE);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The CaptureManager must follow the activity lifecycle: it is resumed here, paused in
        // onPause and destroyed in onDestroy.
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
        capture.onDestroy();
        if(mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_capture_code;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the CaptureManager save its own state, which initializeFromIntent restores from
        // savedInstanceState when the activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded so the CaptureManager receives the outcome of its camera permission request.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; a key it consumes never reaches the default
        // handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOn() {
        // Keeps isLightOn in step when the torch changes through the TorchListener callbacks
        // instead of the button.
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }

    private boolean hasFlash() {
        // Checks only that the device declares a flash, not whether the camera is open or the
        // torch currently works.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery pick that came with a result intent is decoded; a cancel or
        // another request code is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                final Uri uri = data.getData();
                Observable.create(new ObservableOnSubscribe<Result>() {
                    @Override
                    public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                        // scanImage opens and decodes the image inside subscribe, so the work runs
                        // on whichever scheduler the ioMain transformer subscribes on.
                        emitter.onNext(scanImage(uri));
                        emitter.onComplete();
                    }
                }).compose(RxSchedulerHelper.<Result>ioMain())
                        .subscribe(new Observer<Result>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Recreates the container if it was never made or was already
                                // disposed, then tracks this subscription so onDestroy can cancel
                                // it.
                                if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                                    mCompositeDisposable = new CompositeDisposable();
                                }
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Result value) {
                                if (value != null) {
                                    // The caller reads the decoded text from the extra key
                                    // "result".
                                    Intent intent = new Intent();
                                    intent.putExtra("result",value.getText());
                                    // The result is set and the screen finishes here.
                                    setResult(Activity.RESULT_OK,intent);
                                    LogUtils.showLog("----->" + value.getText());
                                    finish();
                                } else {
                                    ToastUtils.showShortToast(mContext,getResources().getString(R.string.scan_fail));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Exceptions escaping scanImage, and a null Result it emits, which
                                // RxJava 2 turns into an error, end here with the same scan_fail
                                // toast.
                                ToastUtils.showShortToast(mContext,getResources().getString(R.string.scan_fail));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        }

    }

    private Result scanImage(Uri uri) {
        // Stays null when the image cannot be opened, the bitmap cannot be decoded or no QR code
        // is found, so callers get null rather than an exception.
        Result result = null;
        try{
            Bitmap bitmap = decodeBitmapUri(mContext, uri);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One ARGB int per pixel, filled row by row with a stride equal to the width; a
                // 600 by 400 bitmap gives 240000 ints.
                int[] data = new int[width * height];
                bitmap.getPixels(data, 0, width, 0, 0, width, height);
                // The luminance source turns ARGB pixels into grey levels, and HybridBinarizer
                // turns those into the black-and-white matrix that QRCodeReader reads.
                RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, data);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
                Reader reader = new QRCodeReader();
                try {
                    result = reader.decode(binaryBitmap);
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    e.printStackTrace();
                }
                // Recycled after the decode because nothing later reads the bitmap; the pixel
                // array already holds the image.
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private Bitmap decodeBitmapUri(Context ctx, Uri uri) throws FileNotFoundException {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the header: decodeStream returns no bitmap but fills outWidth and
        // outHeight. A fresh stream is opened for the second decode because this one has already
        // been read.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(ctx.getContentResolver().openInputStream(uri), null, options);
        int photoW = options.outWidth;
        int photoH = options.outHeight;        options.inJustDecodeBounds = false;
        // Integer division on each side, and the smaller factor wins. A 3000 by 2000 photo gives
        // min(5, 3) = 3, which the decoder rounds down to the power of two 2, yielding 1500 by
        // 1000. A 1000 by 500 photo gives min(1, 0) = 0, and any value of 1 or less decodes at
        // full size.
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        options.inSampleSize = scaleFactor;
        return BitmapFactory.decodeStream(ctx.getContentResolver()  .openInputStream(uri), null, options);
    }
}
