/*
 * Reads a barcode and uses its text as a lock serial, then hands that serial to
 * LockSerialActivity. A list of homes arrives as JSON in the "homeList" extra and is decoded in
 * initScanner. Both a scan result and a tap on the bottom bar go through openSerialActivity, which
 * starts the serial screen and closes this one. The decoded homeList is only forwarded when there
 * is a serial to forward with it.
 */
package com.ixrera.lock.module.lock.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.BarcodeResult;
import app.util.JsonUtils;

import com.ralbedex.sharedata.Home;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.frame.base.scan.BaseScanActivity;
import com.ixrera.frame.base.scan.CustomBorderView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseScanActivity;
import com.ixrera.lock.module.lock.serial.LockSerialActivity;
import com.ixrera.xiaoyu.R;
import app.lock.input.InputView;

import java.util.List;

public class LockScannerActivity extends YMBaseScanActivity implements InputView {
	@BindView(R.id.actionBar)
	public YMActionBar actionBar;
	@BindView(R.id.barcodeView)
	public DecoratedBarcodeView barcodeView;
	@BindView(R.id.customBorderView)
	public CustomBorderView customBorderView;
	@BindView(R.id.txtOpenLight)
	public TextView txtOpenLight;
	@BindView(R.id.llayoutBottom)
	public LinearLayout llayoutBottom;
	/**
	 * Null until loadHomeList finds a non-empty "homeList" extra; it is re-encoded to JSON in
	 * openSerialActivity.
	 */
	public List<Home> homeList;

	@Override
	public int getLayoutId() {
		return R.layout.activity_lock_scanner;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public DecoratedBarcodeView getBarcodeView() {
		return barcodeView;
	}

	/**
	 * The returned callback takes the decoded barcode text unchanged as the serial and leaves this
	 * screen at once.
	 */
	@Override
	public NoOpResultPointCallback getResultPointCallback() {
		return new NoOpResultPointCallback() {
			@Override
			public void barcodeResult(BarcodeResult result) {
				String serial = result.getText();
				openSerialActivity(serial);
			}
		};
	}

	@Override
	public CustomBorderView getBorderView() {
		return customBorderView;
	}

	/**
	 * Leaves homeList untouched when there is no intent or the extra is null or empty, so a
	 * missing extra keeps it null.
	 */
	public void loadHomeList() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}

		String homeListString = intent.getStringExtra("homeList");
		if (!TextUtils.isEmpty(homeListString)) {
			homeList = JsonUtils.fromJsonList(homeListString, Home.class);
		}
	}

	@Override
	public void initScanner(Bundle savedInstanceState) {
		// The home list is decoded here at start-up, so it is ready before any scan result can
		// call openSerialActivity.
		actionBar.showStartTitleRes(R.string.scanner_one, backClickListener);
		loadHomeList();
	}

	@Override
	@OnClick(R.id.txtOpenLight)
	public void switchLight() {
		super.switchLight();
	}

	/**
	 * The manual-entry path passes null, so LockSerialActivity starts with no "serial" and no
	 * "homeList" extras.
	 */
	@OnClick(R.id.llayoutBottom)
	@Override
	public void onInputSerialEvent() {
		openSerialActivity(null);
	}

	public void openSerialActivity(String serial) {
		Intent intent = new Intent(LockScannerActivity.this, LockSerialActivity.class);
		// A null or empty serial adds no extras at all, so the home list only travels along with a
		// scanned serial.
		if (!TextUtils.isEmpty(serial)) {
			intent.putExtra("serial", serial);
			intent.putExtra("homeList", JsonUtils.toJson(homeList));
		}
		startActivity(intent);

		// Finishing removes the scanner from the back stack, so pressing back on the serial screen
		// does not return here.
		this.finish();
	}
}
