/*
 * Runs a full-screen barcode scan whose first decoded text is returned to the calling screen as
 * the "qrinfo" extra with RESULT_OK. The barcode view and its capture manager are set up in init,
 * and each lifecycle and state-saving callback is forwarded to the manager. The flash control
 * reads a flag that only the view's torch callbacks update, so switchFlash decides its next action
 * from what the view last reported. Any click passed to onClick closes the screen with no result.
 */
package com.ixrera.xiaoyu.ui.main.register.qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

import java.util.List;

public class ScanLockerQrcodeActivity extends BaseActivity implements View.OnClickListener, DecoratedBarcodeView.TorchListener {

    @BindView(R.id.barcodeView)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.imgOpenLight)
    ImageView imgOpenLight;
    @BindView(R.id.txtOpenLight)
    TextView txtOpenLight;

    /**
     * Set only by onTorchOn and onTorchOff, so it follows the torch state the view reports rather
     * than the number of taps.
     */
    private boolean lightOnFlag = false;

    /**
     * Built in init; the lifecycle methods below check for null before forwarding to it.
     */
    protected CaptureManager captureManager = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_scan_locker_qrcode;
    }

    @Override
    public void onClick(View v) {
        // Finishing without setResult leaves the result at RESULT_CANCELED, so the caller receives
        // no "qrinfo" extra.
        finish();
    }

    /**
     * 手机是否有闪光灯
     */
    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 使用闪光灯
     */
    @OnClick({R.id.imgOpenLight, R.id.txtOpenLight})
    public void switchFlash() {
        // A tap while the flag is true asks for the torch to turn off, and the flag changes only
        // when the view confirms through onTorchOff.
        if (lightOnFlag == true) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    /**
     * The caller reads the scanned text from the "qrinfo" extra, and it arrives only with
     * RESULT_OK.
     */
    public void toLockerReg(String qrinfo){
        Intent data = new Intent();
        data.putExtra("qrinfo", qrinfo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void init(Bundle bundle) {
        setTitleCenter(R.string.scan);

        if (!hasFlash()) {
            // INVISIBLE keeps the controls' layout space, so the surrounding layout does not shift
            // on devices without a flash.
            txtOpenLight.setVisibility(View.INVISIBLE); //隐藏按钮
            imgOpenLight.setVisibility(View.INVISIBLE);
        }

        captureManager = new CaptureManager(this, barcodeView);
        captureManager.decode();
        // This listener is what keeps lightOnFlag in step with the torch, including torch changes
        // that switchFlash did not start.
        barcodeView.setTorchListener(this);
        // decodeSingle delivers one result and then stops, so toLockerReg runs at most once per
        // scan.
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                toLockerReg(result.getText());
            }
            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (captureManager != null) {
            captureManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureManager != null) {
            captureManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The manager is torn down before super.onDestroy, while the view is still attached.
        if (captureManager != null) {
            captureManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (barcodeView != null) {
            // Keys the scanner view handles stop here, and every other key falls through to the
            // default handling.
            return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureManager != null) {
            // The manager writes its own state into the same bundle after the activity has saved
            // its state.
            captureManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onTorchOn() {
        lightOnFlag = true;
    }

    @Override
    public void onTorchOff() {
        lightOnFlag = false;
    }
}
