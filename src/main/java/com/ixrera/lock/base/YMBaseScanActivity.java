/*
 * Base for scanning screens. It asks for the camera permission as soon as the activity is created
 * and, if the user refuses, shows a dialog that can send them to the app's settings. The answer
 * arrives in onRequestPermissionsResult and is matched by the request code 1003 used for the
 * request. The remaining helpers repeat YMBaseActivity's toast, loading and GlobalParams accessors
 * for this separate base class.
 */
package com.ixrera.lock.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.util2.LoadingDialogManager;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.scan.BaseScanActivity;
import com.ixrera.xiaoyu.R;

/**
 * 扫描界面基类
 */
public abstract class YMBaseScanActivity<P extends YMBasePresenter> extends BaseScanActivity<P> {

    /**
     * Finishes directly instead of going through onBackPressed, so back-press overrides are
     * skipped for this button.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorPrimary);
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    public Context getContext2() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCameraPermission();
    }

    public void requestCameraPermission() {
        // Requests the permission only when it is missing, so a screen created after it was
        // granted asks nothing.
        if (!PermissionUtils.hasPermissions(this, new String[]{"android.permission.CAMERA"})) {
            PermissionUtils.requestPermissions(YMBaseScanActivity.this, 1003, new String[]{"android.permission.CAMERA"});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the superclass call above.
        if (1003 == requestCode) {
            // When the check of grantResults fails, the explanation dialog is shown instead of
            // continuing silently.
            if (!PermissionUtils.verifyPermissions(grantResults)) {
                showPermissionDeniedDialog();
            }

        }
    }

    public final void showPermissionDeniedDialog() {
        // Builds the message by inserting the localized camera label into the remind_permission
        // format string.
        String content = ResUtils.getFormattedString(this, R.string.remind_permission, ResUtils.getString(this, R.string.camera));
        RemindDialog dialog = new RemindDialog(this, content);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // Finishing after opening settings means a later return to scanning creates a new
                // activity, and its onCreate checks the permission again.
                PermissionUtils.openAppSettings(getContext2());
                finish();
            }

            // Cancelling only closes the dialog, and the activity stays open without camera
            // access.
            @Override
            public void onCancel() {
            }

        });
        dialog.show();
    }

    public void clearSession() {
        finish();
    }

    public void showMessage(String message) {
        ToastUtils.showToastMessage(this, message);
    }

    public String getToken() {
        return GlobalParams.getInstance().getPhone();
    }

    public String getSessionUserId() {
        return GlobalParams.getInstance().getDeviceVersion();
    }

    public void showMessageRes(int messageRes) {
        ToastUtils.showToastResMessage(this, messageRes);
    }

    public void showLoading() {
        LoadingDialogManager.showLoadingDialog(this);
    }

    public void hideLoading() {
        LoadingDialogManager.dismissLoadingDialog();
    }

    public String getUserName() {
        return GlobalParams.getInstance().getDeviceId();
    }

    public String getUserPhone() {
        return GlobalParams.getInstance().getUserId();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }
}
