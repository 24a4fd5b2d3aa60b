/*
 * Collects a door lock serial number, typed or read from a QR code, plus an optional note, and
 * hands both to ConfirmAddLockActivity. Scanning opens a capture screen through IntentIntegrator
 * with request code TO_SCAN_QR, and onActivityResult copies the scanned text into the serial
 * field. Submitting opens the confirm screen with request code 17. When that screen returns 18,
 * this screen also returns 18 and closes, so a success closes the whole add-lock chain.
 */
package com.ixrera.xiaoyu.ui.lock.addlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralbedex.tools.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.common.activity.CustomCaptureActivity;
import com.ixrera.xiaoyu.ui.lock.confirmaddlock.ConfirmAddLockActivity;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

/**
 * 添加门锁界面
 */
public class AddLockActivity extends BaseActivity {

    private EditText mEtSerialNumber, mEtLockNote;
    private Button mBtnSubmit;
    //扫描二维码
    private final int TO_SCAN_QR = 10001;
    private ImageView mIvScanAdd;
    /**
     * Time of the last accepted submit click. It starts at zero, so the first click always passes
     * the 500 ms guard.
     */
    private long lastClick; //上一次点击时间

    @Override
    protected int setContentView() {
        return R.layout.activity_add_lock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mEtSerialNumber = (EditText) findViewById(R.id.et_serial_number);
        mIvScanAdd = (ImageView) findViewById(R.id.iv_scan_add);
        mEtLockNote = (EditText) findViewById(R.id.et_door_lock_note);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        setTitle(R.string.add_lock, null);
        initListener();
    }

    private void initListener() {
        mIvScanAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doScanQRCode();
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a click within 500 ms of the last accepted one. For example, taps at
                // 1000 and 1300 ms send only the first, so the confirm screen is not opened twice.
                if ((System.currentTimeMillis() - lastClick) <= 500) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                String string = mEtSerialNumber.getText().toString().trim();
                // An empty serial number stops the submit with a toast, and lastClick is still
                // updated.
                if (StringUtil.isNullOrEmpty(string)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.door_lock_serial_number_is_not_null));
                    return;
                }

                String string2 = mEtLockNote.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(string2)) {
                    string2 = "";
                }

                // Both values go inside a nested Bundle under the "bundle" extra, which is the key
                // ConfirmAddLockActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", string);
                bundle.putString("lockNote", string2);
                Intent intent = new Intent(mContext, ConfirmAddLockActivity.class);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * 扫描二维码
     */
    private void doScanQRCode() {
        // Limits scanning to QR codes on camera 0, beeps on a read and saves no barcode image. The
        // result comes back to onActivityResult under TO_SCAN_QR.
        new IntentIntegrator(this).setCaptureActivity(CustomCaptureActivity.class)
                .setRequestCode(TO_SCAN_QR)
                .setDesiredBarcodeFormats("QR_CODE")
                .setPrompt("请对准电池后盖的二维码").setCameraId(0)
                .setBeepEnabled(true).setBarcodeImageEnabled(false).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                // Only result 18 from the confirm chain is passed upward. Any other result, such
                // as 19 from a failed add, leaves this screen open so the user can try again.
                if (18 == resultCode) {
                    setResult(18, new Intent());
                    finish();
                }
                break;
            case TO_SCAN_QR:
                if (resultCode == RESULT_OK) {
                    // The scanned text is read first from the "result" extra, with the standard
                    // "SCAN_RESULT" extra as the fallback. If both are empty, the field keeps its
                    // current text.
                    if (data.getExtras() != null) {
                        String string = data.getExtras().getString("result");
                        String resultCode1 = data.getStringExtra("SCAN_RESULT");
                        if (!StringUtil.isNullOrEmpty(string)) {
                            LogUtils.showLog("scan----->" + string);
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.read_success));
                            mEtSerialNumber.setText(string);
                            // Puts the cursor after the inserted text.
                            mEtSerialNumber.setSelection(string.length());
                        } else if (!StringUtil.isNullOrEmpty(resultCode1)) {
                            LogUtils.showLog("scan----->" + resultCode1);
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.read_success));
                            mEtSerialNumber.setText(resultCode1);
                            mEtSerialNumber.setSelection(resultCode1.length());
                        }
                    }
                }
                break;
        }
    }
}
