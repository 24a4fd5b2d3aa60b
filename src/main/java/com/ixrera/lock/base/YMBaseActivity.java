/*
 * Base activity for the app's screens. It registers each instance with the shared CacheManager for
 * its lifetime, and it wraps toasts, a loading dialog and reads from the GlobalParams singleton
 * for subclasses. Registration happens after the framework's onCreate and is undone in onDestroy
 * before the superclass tears down.
 */
package com.ixrera.lock.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.LogUtils;
import app.util.ResUtils;
import app.util.ToastUtils;
import app.data.CacheManager;
import app.data.GlobalParams;
import app.util2.LoadingDialogManager;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.BaseActivity;
import com.ixrera.xiaoyu.R;

/**
 * APP Activity基类
 */
public abstract class YMBaseActivity<P extends YMBasePresenter> extends BaseActivity<P> {

    /**
     * Routes back taps through onBackPressed, so a subclass's override of back handling also
     * applies to toolbar back buttons.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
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
        CacheManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, so each activity that registered is removed
        // from the cache manager when it is destroyed.
        CacheManager.getInstance().unregister(this);

        LogUtils.log("" + getClass().getSimpleName());

        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Dismisses the loading dialog whenever the screen stops, so a dialog shown here does not
        // stay up after the activity leaves the foreground. The dismiss call takes no argument and
        // closes whatever dialog the manager holds.
        hideLoading();
        super.onStop();
    }


    public void showMessage(String message) {
        ToastUtils.showToastMessage(this, message);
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

    /**
     * Only finishes this activity; this method clears nothing in GlobalParams or the cache.
     */
    public void clearSession() {
        finish();
    }

    public String getToken() {
        return GlobalParams.getInstance().getPhone();
    }

    public String getSessionUserId() {
        return GlobalParams.getInstance().getDeviceVersion();
    }

    public String getUserPhone() {
        return GlobalParams.getInstance().getUserId();
    }

    public String getUserName() {
        return GlobalParams.getInstance().getDeviceId();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }
}
