/*
 * Runs barcode scanning screens. It hides the stock status text and viewfinder of a
 * DecoratedBarcodeView, hands its camera preview to a CustomBorderView for drawing, and starts a
 * ScanCapture decoder. The activity lifecycle and saved state are forwarded to that capture
 * object. Torch callbacks keep torchOn in step so switchLight can toggle the torch, and key
 * presses go to the barcode view first. Subclasses prepare their views in initScanner and supply
 * the views and an optional single-scan callback.
 */
package com.ixrera.frame.base.scan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CaptureManager;

import app.ui.scan.ScanCapture;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.BaseActivity;
import com.ixrera.frame.base.mvp.BasePresenter;

import java.util.List;

public abstract class BaseScanActivity<P extends BasePresenter> extends BaseActivity<P>
        implements DecoratedBarcodeView.TorchListener {
    public CaptureManager capture = null;
    public boolean torchOn = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs first, so subclass setup happens before the barcode and border views are fetched.
        initScanner(savedInstanceState);

        DecoratedBarcodeView barcodeScannerView = getBarcodeView();

        barcodeScannerView.getStatusView().setVisibility(View.GONE);
        barcodeScannerView.getViewFinder().setVisibility(View.GONE);
        barcodeScannerView.setTorchListener(this);

        CustomBorderView borderView = getBorderView();
        borderView.setCameraPreview(barcodeScannerView.getBarcodeView());

        capture = new ScanCapture(this, barcodeScannerView);
        capture.decode();

        // A null callback skips this call, so only the decoding started by capture.decode() runs.
        BaseScanActivity<P>.NoOpResultPointCallback callback = getResultPointCallback();
        if(callback != null){
            barcodeScannerView.decodeSingle(callback);
        }

    }

    public abstract void initScanner(Bundle savedInstanceState);


    public abstract CustomBorderView getBorderView();

    public abstract DecoratedBarcodeView getBarcodeView();

    @Override
    public void onResume() {
        super.onResume();

        // capture is only created in initView, so these null checks cover lifecycle calls made
        // before it exists.
        if (capture != null) {
            capture.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (capture != null) {
            capture.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The capture is released before super.onDestroy, which unbinds the ButterKnife views.
        if (capture != null) {
            capture.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            capture.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
    }

    @Override
    public void onTorchOn() {
        torchOn = true;
    }

    /**
     * Toggles based on torchOn, which changes only when the barcode view reports the torch state,
     * not when this method requests a change.
     */
    public void switchLight() {
        if (torchOn) {
            getBarcodeView().setTorchOff();
        } else {

            getBarcodeView().setTorchOn();
        }
    }


    public abstract NoOpResultPointCallback getResultPointCallback();


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DecoratedBarcodeView view = getBarcodeView();
        if (view != null) {
            boolean result = view.onKeyDown(keyCode, event);
            return result || super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public abstract class NoOpResultPointCallback implements com.journeyapps.barcodescanner.BarcodeCallback {
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }

    }


}
