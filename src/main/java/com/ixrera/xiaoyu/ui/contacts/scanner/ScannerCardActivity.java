/*
 * Scans one barcode with the camera and passes the decoded text to ScannerCardPresenter. The
 * presenter answers through errorExit, which shows a toast and closes the screen, or through
 * toAddView, which opens AddContactActivity and closes this one. CaptureManager receives every
 * lifecycle, key and permission callback from this activity. Torch state lives in isLightOn and
 * changes only when the barcode view reports the torch turning on or off.
 */
package com.ixrera.xiaoyu.ui.contacts.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.ObjectSerialize;
import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.contacts.add_contacts.AddContactActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.List;

/**
 * 扫描名片
 */
public class ScannerCardActivity extends BaseActivity implements DecoratedBarcodeView.TorchListener, ScannerCardContact.View {
    /**
     * The views marked with BindView are assigned by ScannerCardActivity_ViewBinding.
     */
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    @BindView(R.id.iv_open_light)
    View lightOff;
    @BindView(R.id.tv_open_light)
    View lightText;
    private ScannerCardPresenter cardPresenter;
    private boolean isLightOn = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        // onResume, onPause, onDestroy and the other forwarding methods all dereference
        // captureManager, so it has to exist before they run.
        captureManager = new CaptureManager(this, barcodeView);
        boolean hasFlash = hasFlash();
        // With no flash hardware the torch button and its label are hidden, so lightSwitch cannot
        // be reached.
        if (!hasFlash) {
            lightOff.setVisibility(View.GONE);
            lightText.setVisibility(View.GONE);
        }
        captureManager.decode();
        barcodeView.setTorchListener(this);
        // decodeSingle delivers a single result, and the handling is posted to the UI thread. The
        // runnable reads cardPresenter when it runs, not when it is registered, so the assignment
        // below is already in place by then.
        barcodeView.decodeSingle(new DecoderCallback() {
            @Override
            public void barcodeResult(final BarcodeResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = result.getText();
                        cardPresenter.paserResult(text);
                    }
                });
            }
        });
        cardPresenter = new ScannerCardPresenter(this);
    }

    @OnClick(R.id.ll_layout_left)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_open_light)
    void lightSwitch() {//闪光灯控制
        // Nothing here flips isLightOn. It changes only when onTorchOn or onTorchOff is called, so
        // the button follows the real torch state.
        if (isLightOn) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_scanner_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first, and super handles the key only when the barcode
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The capture manager is released before the activity's own teardown.
        captureManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go straight to the capture manager and never to super.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that IntentIntegrator does not own.
        // Those results, and results with no contents, fall through to the default handling.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null && result.getContents() != null) {
            ToastUtils.showLongToast(this, result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onTorchOn() {
        isLightOn = true;
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
    }

    @Override
    public void errorExit() {
        ToastUtils.showLongToast(this, getString(R.string.mz_qr_parser_err));
        // The toast is shown before finishing, so the user sees why the screen closed.
        exit();
    }

    public void exit() {
        finish();
    }

    @Override
    public void toAddView(QRInfo qrInfo, Person person) {//添加联系人
        Log.e("qr_log", "Result : " + person);
        if (person != null) {
            String result = ObjectSerialize.serialize(person);
            Log.e("qr_log", "Result : " + result);
        }
        Intent intent = new Intent(this, AddContactActivity.class);
        Bundle bundle = new Bundle();
        String serialize = ObjectSerialize.serialize(person);
        bundle.putString("Person", serialize);
        bundle.putParcelable("Qrinfo", qrInfo);
        bundle.putBoolean("Scanner", true);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // Finishing here takes the scanner off the back stack, so going back does not reopen the
        // camera.
        finish();
    }


    @Override
    public String getDeviceId_2() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getSessionId() {
        return GlobalParams.getSessionId();
    }

    @Override
    public String getGUserId() {
        // The numeric user id is turned into a string by concatenation, because the request map
        // holds only strings.
        return "" + BaseApplication.getInstance().getCurrentUser().getUserId();
    }


    /**
     * Supplies an empty possibleResultPoints, so the anonymous callback in init only has to
     * implement barcodeResult.
     */
    private abstract class DecoderCallback implements BarcodeCallback {
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    }
}
