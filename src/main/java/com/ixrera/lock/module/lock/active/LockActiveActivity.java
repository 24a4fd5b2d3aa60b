/*
 * Screen shown while a lock is being activated. initView plays an activation animation, then
 * parseIntent reads the serial, the home (as JSON) and the lock name and starts the presenter's
 * polling. As the SetupView, it feeds those values to the presenter through getSerial, getHome and
 * getLockCode. reset shows a timeout reminder dialog. setupLock opens LockProgressActivity with
 * the home, the lock and the name, then closes this screen.
 */
package com.ixrera.lock.module.lock.active;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.QRImageLoader;
import app.data.AppFlags;
import app.dialog.RemindDialog;
import app.lock.setup.SetupView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.progress.LockProgressActivity;
import com.ixrera.xiaoyu.R;

public class LockActiveActivity extends YMBaseActivity<LockActivePresenter> implements SetupView {

    /**
     * Intent extra keys for the lock serial, the home JSON and the lock name.
     */
    public static String serialExtra = "serial";
    public static String homeExtra = "home";
    public static String lockNameExtra = "lockName";

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.imgActiveAnim)
    public ImageView imgActiveAnim;

    /**
     * Filled by parseIntent and read back by the presenter through the getters; each stays null
     * when its extra is absent.
     */
    public String serialNumber;
    public Home home;
    public String lockName;

    public void parseIntent() {
        Intent intent = getIntent();
        // With no intent the method returns before startPolling, so activation is never polled.
        if (intent == null) {
            return;
        }
        serialNumber = intent.getStringExtra(serialExtra);
        String homeStr = intent.getStringExtra(homeExtra);
        // A null or empty home string leaves home null, and getHome then returns null to the
        // presenter.
        if (!TextUtils.isEmpty(homeStr)) {
            home = JsonUtils.fromJson(homeStr, Home.class);
        }
        lockName = intent.getStringExtra(lockNameExtra);

        if (home != null) {
            for (HomeLock homeLock : home.getLocks()) {
                if (homeLock.getSerialNumber().equals(serialNumber)) {
                    break;
                }
            }
        }
        // Runs after the fields are assigned, because each poll reads getSerial() and a later
        // success reads getHome() and getLockCode().
        presenter.startPolling();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.active_lock, backClickListener);
        QRImageLoader.playAnimation(this, R.drawable.activation, imgActiveAnim, 400);
        AppFlags.setFlag(true);
        parseIntent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_active;
    }

    @Override
    public LockActivePresenter createPresenter() {
        return new LockActivePresenter(this);
    }


    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public String getLockCode() {
        // The lock name serves as the lock code that the presenter passes back into setupLock.
        return lockName;
    }

    @Override
    public void reset() {
        String message = ResUtils.getString(this, R.string.lock_active_timeout);
        new RemindDialog(this, message).show();
    }

    @Override
    public String getSerial() {
        return serialNumber;
    }

    @Override
    public void setupLock(Home home, SmartLock smartLock, String lockCode) {
        // The extra keys are written as literals; "home" and "lockName" equal homeExtra and
        // lockNameExtra, while the lock is serialized to JSON under "smartLock".
        Intent intent = new Intent(this, LockProgressActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("lockName", lockCode);
        startActivity(intent);
        // Finishing here keeps Back on the progress screen from returning to this activation
        // screen.
        finish();
    }
}
