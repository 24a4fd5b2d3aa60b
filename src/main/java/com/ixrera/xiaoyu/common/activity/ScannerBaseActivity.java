/*
 * Camera QR scanner whose action depends on the target value in the launching intent; only target
 * 23, marked in the code as adding a family member, is acted on. A live code from continuous
 * decoding opens PersonnelActivity with flag 3 and the parsed QRInfo. An image picked through the
 * right-hand dialog opens it with flag 4 and the image Uri; both routes also pass the serialized
 * homeLock. When PersonnelActivity returns RESULT_OK, its person and smartLockBindingInfo extras
 * are handed back to this screen's caller and the screen finishes. isScanHandled keeps repeated
 * live decodes from opening PersonnelActivity more than once.
 */
package com.ixrera.xiaoyu.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.contacts.personnel.PersonnelActivity;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.GsonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.util.List;

/**
 * 扫码基类
 */
public class ScannerBaseActivity extends BaseActivity implements
        DecoratedBarcodeView.TorchListener {

    @BindView(R.id.dbv)
    DecoratedBarcodeView mDbView;// 扫码框
    @BindView(R.id.iv_open_light)
    ImageView mIvOpenLight;// 开关灯的imageview
    @BindView(R.id.tv_open_light)
    TextView mTvOpenLight;// 开关灯的TextView
    // 扫码的捕捉实例
    private CaptureManager mCaptureManager;
    private final int REQUEST_CODE_PICK_IMAGE = 1;// 打开系统相册并得到返回的图片地址
    private final int toPersonnelCode = 2;// 跳转至添加好友页面返回结果
    private boolean isLightOn = false;// 是否点亮了闪光灯
    private boolean isScanHandled = false;// 本次扫码结果是否已处理
    private int target;// 判断扫码具体哪个功能,对应的做相应的操作
    private HomeLock homeLock;// 二维码需要传递的设备信息

    @Override
    protected int setContentView() {
        return R.layout.activity_base_scanner;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getIntentData();
        initCapture(savedInstanceState);
        initLight();
    }

    /**
     * 获取页面传参值
     */
    private void getIntentData() {
        // 获取意图过来的值
        Intent in = getIntent();
        if (in != null) {
            Bundle data = in.getExtras();
            // Without extras, target stays 0 and homeLock stays null; a missing "target" key also
            // reads as 0. Since only 23 is handled, scans on such a screen open nothing.
            if (data != null) {
                // 扫码功能类型
                target = data.getInt("target");
                String strHomeLock = data.getString("homeLock");
                LogUtils.showLog("strHomeLock=" + strHomeLock);
                // homeLock is parsed only from a non-empty string; otherwise it stays null, and
                // that null is what ObjectSerialize.serialize receives later.
                if (StringUtil.isNotEmpty(strHomeLock)) {
                    homeLock = HomeLock.parse(strHomeLock);
                }
            }
        }
    }

    /**
     * 初始化Capture
     *
     * @param savedInstanceState
     */
    private void initCapture(Bundle savedInstanceState) {
        // The CaptureManager reads scan options from the intent and saved state. decode() starts a
        // single decode, and decodeContinuous below then replaces that mode and callback with this
        // screen's own.
        mCaptureManager = new CaptureManager(this, mDbView);
        mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
        mCaptureManager.decode();
        // Continuous decoding keeps the callback firing for each code read; only the first one
        // starts PersonnelActivity until this screen resumes.
        mDbView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void possibleResultPoints(List<ResultPoint> list) {
            }

            @Override
            public void barcodeResult(final BarcodeResult result) {
                // Posted to the UI thread so that checking and setting isScanHandled happen on one
                // thread, and the activity is started from there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isScanHandled) {
                            return;
                        }
                        String str = result.getText();
                        LogUtils.showLog(str);
                        // An empty decode shows a parse error and closes the scanner instead of
                        // waiting for another code.
                        if (TextUtils.isEmpty(str)) {
                            showMessage(R.string.mz_qr_parser_err);
                            finish();
                            return;
                        }
                        Intent intent = null;
                        // If parsing yields null, the target 23 intent is still built, but its
                        // bundle carries only flag 3, without result, homeLock or showQR.
                        QRInfo qrInfo = GsonUtils.parserFromString(str, QRInfo.class);
                        //Bundle传值
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 3);
                        if (target == 23) {// 添加家庭成员
                            intent = new Intent(mContext, PersonnelActivity.class);
                            if (qrInfo != null) {
                                bundle.putParcelable("result", qrInfo);
                                bundle.putString("homeLock", ObjectSerialize.serialize(homeLock));
                                bundle.putBoolean("showQR", false);
                            }
                            intent.putExtras(bundle);
                        }
                        // For any target other than 23 no intent exists and isScanHandled stays
                        // false, so the next decoded code is examined again.
                        if (intent != null) {
                            isScanHandled = true;
                            startActivityForResult(intent, toPersonnelCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化闪光灯按钮
     */
    private void initLight() {
        // The icon and its label are hidden or shown together, depending on whether the device
        // declares a flash.
        if (!hasFlash()) {
            mIvOpenLight.setVisibility(View.GONE);
            mTvOpenLight.setVisibility(View.GONE);
        } else {
            mIvOpenLight.setVisibility(View.VISIBLE);
            mTvOpenLight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_open_light, R.id.iv_right, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open_light:
                // The flag is flipped after the call; onTorchOn and onTorchOff also set it, so
                // both paths end in the same state.
                if (isLightOn) {
                    mDbView.setTorchOff();
                } else {
                    mDbView.setTorchOn();
                }
                isLightOn = !isLightOn;
                break;
            case R.id.iv_right:// 从相册选择二维码图片
                showMoreDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The CaptureManager stores its own state here so initializeFromIntent can restore it on
        // recreation.
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarded so the CaptureManager learns whether camera permission was granted.
        mCaptureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick case ends with a break, so the toPersonnelCode check only runs on that screen's
        // result.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:// 系统相册
                // A cancelled pick or a missing result intent does nothing and leaves the scanner
                // running.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Uri selectedImage = data.getData();// 拿到图片的地址
                    Intent intent = null;
                    //Bundle传值
                    Bundle bundle = new Bundle();
                    if (target == 23) {// 添加家庭成员
                        intent = new Intent(mContext, PersonnelActivity.class);
                        bundle.putInt("flag", 4);// 扫描的二维码来自于图片
                        // With a null Uri the bundle still goes out with flag 4, but without the
                        // Uri or homeLock.
                        if (selectedImage != null) {
                            bundle.putString("Uri", selectedImage.toString());
                            bundle.putString("homeLock", ObjectSerialize.serialize(homeLock));
                        }
                        intent.putExtras(bundle);
                    }
                    if (intent != null) {
                        // Unlike the live path, this route leaves isScanHandled unchanged. Both
                        // routes use toPersonnelCode, so their outcome reaches the same case
                        // below.
                        startActivityForResult(intent, toPersonnelCode);
                    }
                }
                break;
            case toPersonnelCode://  跳转至添加好友界面返回结果
                // Only RESULT_OK with extras forwards person and smartLockBindingInfo to the
                // caller, and either may be null if PersonnelActivity left it out. Otherwise the
                // scanner stays open, and onResume clears isScanHandled again.
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                    String person = data.getExtras().getString("person");
                    Intent intentToHome = new Intent();
                    intentToHome.putExtra("person", person);
                    intentToHome.putExtra("smartLockBindingInfo", smartLockBindingInfo);
                    setResult(Activity.RESULT_OK, intentToHome);
                    finish();
                }
        }
    }

    /**
     * 弹出相册选择界面
     */
    private void showMoreDialog() {
        final CustomDialog dialog = new CustomDialog();
        dialog.showScanBottomStyleDialog(mContext, true, R.string.select_the_qr_code_from_the_album, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.closeDialog();
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");  //设置Mime类别
                startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
            }
        });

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
    protected void onResume() {
        super.onResume();
        isScanHandled = false;
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the capture with the activity; onResume starts it again after resetting
        // isScanHandled.
        mCaptureManager.onPause();
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }
}
