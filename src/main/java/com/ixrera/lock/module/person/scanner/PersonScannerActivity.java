/*
 * Hosts the camera barcode scanner that reads a person's QR code and returns the matched person to
 * the calling screen. The base scan activity gets the preview view, the border view and the result
 * callback from the getters here. Each decoded text goes to the presenter, which answers through
 * showPersonResult. A found person ends the screen with the person as JSON plus the raw QR text;
 * otherwise a message is shown and the session is cleared.
 */
package com.ixrera.lock.module.person.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.BarcodeResult;
import app.util.JsonUtils;

import com.ralbedex.entity.Person;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseScanActivity;
import com.ixrera.xiaoyu.R;
import app.platform.lock.module.person.scanner.PersonScannerView;

/**
 * 功能：扫描二维码
 */
public class PersonScannerActivity extends YMBaseScanActivity<PersonScannerPresenter> implements PersonScannerView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.barcodeView)
    public DecoratedBarcodeView barcodeView;
    @BindView(R.id.customBorderView)
    public CustomBorderView customBorderView;
    @BindView(R.id.imgOpenLight)
    public ImageView imgOpenLight;
    @BindView(R.id.txtOpenLight)
    public TextView txtOpenLight;

    @Override
    public int getLayoutId() { return R.layout.activity_person_scanner; }

    @Override
    public PersonScannerPresenter createPresenter() { return new PersonScannerPresenter(this); }

    @Override
    public DecoratedBarcodeView getBarcodeView() {
        return barcodeView;
    }

    // 处理扫描结果
    @Override
    public NoOpResultPointCallback getResultPointCallback() {
        // Only barcodeResult is overridden, and the raw decoded text goes to the presenter
        // unparsed, so every format check happens there.
        return new NoOpResultPointCallback() {
            @Override
            public void barcodeResult(BarcodeResult rawResult) {
                String qrCode = rawResult.getText();
                presenter.handleQrCode(qrCode);
            }
        };
    }

    @Override
    public CustomBorderView getBorderView() {
        return customBorderView;
    }

    // 切换闪光灯状态,开或关
    @OnClick({R.id.imgOpenLight, R.id.txtOpenLight})
    public void switchFlash() {
        // The icon and its label are both bound to this handler, so tapping either one toggles the
        // light through the base class.
        super.switchLight();
    }

    // 扫描得到人员信息回调
    @Override
    public void showPersonResult(Person person, String qrCodeJson) {
        // A null person means the server reply held no usable person; the screen stays open so the
        // user can scan again.
        if (null == person) {
            // 二维码数据异常
            showMessageRes(R.string.data_error);
            clearSession();
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("person", JsonUtils.toJson(person));
        intent.putExtra("qrinfo",qrCodeJson);
        // -1 is Activity.RESULT_OK; the caller reads the extras "person" (JSON) and "qrinfo" (the
        // exact scanned text).
        setResult(-1,intent);
        finish();
    }

    @Override
    public void initScanner(Bundle savedInstanceState) {
        // Only the title bar is set up here, with the shared back listener; the preview and border
        // come from the getters above.
        actionBar.showStartTitleRes(R.string.scanner_one, backClickListener);
    }
}
