/*
 * Screen that reads a target file path from its intent, closes at once if none was given, and
 * otherwise wires a camera helper to the preview surface and to this activity's lifecycle. A tap
 * on the capture image starts one picture at a time. The helper reports back through
 * onPictureSaved, which clears the busy flag and either returns RESULT_OK and closes or shows a
 * failure message so the user can try again.
 */
package com.ixrera.lock.module.capture;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.realname.photo.CameraHelper;
import com.ixrera.xiaoyu.R;

/**
 * Takes a face photo with the front camera and writes it as a JPEG to the path the caller passes
 * in EXTRA_FILE_PATH; RESULT_OK tells the caller the file is there.
 */
public class CaptureActivity extends YMBaseActivity implements CameraHelper.PictureListener {

    public static final String EXTRA_FILE_PATH = "filePath";

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.imgCapture)
    public ImageView imgCapture;

    public CameraHelper cameraHelper;

    public String filePath;

    /**
     * Set while a picture is being taken and saved, so a second tap does not start another.
     */
    public boolean capturing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    /**
     * No presenter; this screen makes no request.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.capture, backClickListener);
        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        }
        // A missing or empty path ends the screen before the camera is set up, so cameraHelper
        // stays null and onCapture does nothing.
        if (TextUtils.isEmpty(filePath)) {
            showMessageRes(R.string.data_error);
            finish();
            return;
        }
        cameraHelper = new CameraHelper(this, surfaceView);
        cameraHelper.bindLifecycle(this);
        cameraHelper.setupClickFocus();
    }

    @OnClick(R.id.imgCapture)
    public void onCapture() {
        if (cameraHelper == null || capturing) {
            return;
        }
        capturing = true;
        // The loading indicator goes up before takePicture, so it is already visible even if the
        // helper reports back at once.
        onSaveEvent();
        cameraHelper.takePicture(filePath, this);
    }

    @Override
    public void onSaveEvent() {
        showLoading();
    }

    @Override
    public void onPictureSaved(boolean success) {
        hideLoading();
        // Cleared on failure as well, so the next tap can start another attempt.
        capturing = false;
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            showMessageRes(R.string.capture_failed);
        }
    }
}
