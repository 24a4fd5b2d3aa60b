/*
 * Camera scan screen for a lock's QR code, built on a base scan activity that takes the barcode
 * view, border view and result callback from the getters here. A decoded result is returned to the
 * caller as the "qrinfo" extra with RESULT_OK, and the screen closes. The action bar's start title
 * closes it without a result. The flash toggles are hidden on devices without a camera flash.
 */
package com.ixrera.lock.module.reg.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseScanActivity;
import com.ixrera.xiaoyu.R;

import app.util.ResUtils;
import app.core.lock.contract.reg.scanner.IScanLockerQrcodeView;
import com.journeyapps.barcodescanner.BarcodeResult;

public class ScanLockerQrcodeActivity extends YMBaseScanActivity<ScanLockerQrcodePresenter>
        implements View.OnClickListener, IScanLockerQrcodeView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.barcodeView)
    public DecoratedBarcodeView barcodeView;

    @BindView(R.id.customBorderView)
    public CustomBorderView customBorderView;

    @BindView(R.id.txtOpenLight)
    public TextView txtOpenLight;

    @BindView(R.id.imgOpenLight)
    public ImageView imgOpenLight;
    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorTheme);
    }

    @Override
    public ScanLockerQrcodePresenter createPresenter() {
        return new ScanLockerQrcodePresenter(this);
    }

    @Override
    public DecoratedBarcodeView getBarcodeView() {
        return barcodeView;
    }

    @Override
    public NoOpResultPointCallback getResultPointCallback() {
        // A new callback is built on each call. It forwards the decoded text and closes the
        // screen.
        return new NoOpResultPointCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                returnScanResult(result.getText());
                finish();
            }
        };
    }

    @Override
    public CustomBorderView getBorderView() {
        return customBorderView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_locker_qrcode;
    }

    @Override
    public void initScanner(Bundle savedInstanceState) {
        // This activity is passed as the title's click listener, so onClick handles taps on it.
        actionBar.showStartTitle(ResUtils.getString(this,R.string.scanner_one),this);
        if (!hasFlashLight()) {
            // INVISIBLE rather than GONE keeps the layout space the toggles would use.
            txtOpenLight.setVisibility(View.INVISIBLE);
            imgOpenLight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing without setResult leaves the caller with RESULT_CANCELED and no qrinfo extra.
        finish();
    }

    @OnClick({R.id.imgOpenLight, R.id.txtOpenLight})
    public void switchFlash() {
        switchLight();
    }

    public final boolean hasFlashLight() {
        // Checks the camera flash feature through the application context's package manager.
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void returnScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("qrinfo", result);
        // RESULT_OK together with the qrinfo extra is set only here, so the caller sees a scan
        // only through this path.
        setResult(RESULT_OK, intent);
        finish();
    }

}
