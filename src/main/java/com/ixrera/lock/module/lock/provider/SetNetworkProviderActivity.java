/*
 * Screen that reads a lock's serial, alias and home from its launching intent and lets the user
 * pick one box from each of two pairs: checkTelecom or checkMobile, and checkDrx or checkPsm.
 * Tapping confirm hands off to SetNetworkProviderPresenter, which reads the values back through
 * the DetailView getters. On success the presenter calls showHome, which opens LockActiveActivity.
 * On failure it calls setAddress with a message, which opens LockFaildActivity. Both paths finish
 * this screen.
 */
package com.ixrera.lock.module.lock.provider;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.detail.DetailView;
import app.util.JsonUtils;
import app.util2.StringUtils;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.active.LockActiveActivity;
import com.ixrera.lock.module.lock.faild.LockFaildActivity;
import com.ixrera.xiaoyu.R;

public class SetNetworkProviderActivity extends YMBaseActivity<SetNetworkProviderPresenter>
        implements DetailView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.checkTelecom)
    public CheckBox checkTelecom;
    @BindView(R.id.checkMobile)
    public CheckBox checkMobile;
    @BindView(R.id.checkDrx)
    public CheckBox checkDrx;
    @BindView(R.id.checkPsm)
    public CheckBox checkPsm;

    /**
     * Set only by loadIntentData and null when the intent lacks the extras; home also stays null
     * when the "home" extra is empty.
     */
    public String alias;
    public String serial;
    public Home home;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_network_provider;
    }

    @Override
    public SetNetworkProviderPresenter createPresenter() {
        return new SetNetworkProviderPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.select_provider, backClickListener);
        // All four boxes share onCheckedChanged, which dispatches on the view id.
        checkTelecom.setOnCheckedChangeListener(this);
        checkMobile.setOnCheckedChangeListener(this);
        checkPsm.setOnCheckedChangeListener(this);
        checkDrx.setOnCheckedChangeListener(this);
        loadIntentData();
    }

    /**
     * Called from initView after the listeners are attached; a null intent leaves serial, alias
     * and home all null.
     */
    public void loadIntentData() {
        Intent data = getIntent();
        if (data == null) {
            return;
        }
        serial = data.getStringExtra("serial");
        alias = data.getStringExtra("alias");
        String json = data.getStringExtra("home");
        if (!TextUtils.isEmpty(json)) {
            home = JsonUtils.fromJson(json, Home.class);
        }
    }

    /**
     * Keeps checkTelecom and checkMobile mutually exclusive, so unchecking one checks the other.
     * Each setChecked fires onCheckedChanged again, but CompoundButton only notifies on a real
     * change, so the chain ends. For example, ticking checkMobile while checkTelecom is set calls
     * updateMobileCheck(true), which unchecks checkTelecom. That change calls
     * updateTelecomCheck(false), which finds both boxes already in the wanted state.
     */
    public final void updateTelecomCheck(boolean isChecked) {
        if (isChecked) {
            checkTelecom.setChecked(true);
            checkMobile.setChecked(false);
        } else {
            checkTelecom.setChecked(false);
            checkMobile.setChecked(true);
        }
    }

    public final void updateMobileCheck(boolean isChecked) {
        if (isChecked) {
            checkTelecom.setChecked(false);
            checkMobile.setChecked(true);
        } else {
            checkTelecom.setChecked(true);
            checkMobile.setChecked(false);
        }
    }

    /**
     * Same pairing for checkDrx and checkPsm; the state of checkDrx is what isEnabled reports.
     */
    public final void updateDrxCheck(boolean isChecked) {
        if (isChecked) {
            checkPsm.setChecked(false);
            checkDrx.setChecked(true);
        } else {
            checkPsm.setChecked(true);
            checkDrx.setChecked(false);
        }
    }

    public final void updatePsmCheck(boolean isChecked) {
        if (isChecked) {
            checkPsm.setChecked(true);
            checkDrx.setChecked(false);
        } else {
            checkPsm.setChecked(false);
            checkDrx.setChecked(true);
        }
    }

    /**
     * Validation and the network request live in the presenter's submit; this only forwards the
     * click.
     */
    @OnClick(R.id.btnConfirm)
    public void onNextStep() {
        presenter.submit();
    }

    @Override
    public String getAddress() {
        return serial;
    }

    /**
     * Whitespace is normalized here and again in submit, and this same value becomes the lock name
     * passed on in showHome.
     */
    @Override
    public String getName() {
        return StringUtils.normalizeSpaces(alias);
    }

    /**
     * Used by the presenter to report a failed request, whatever the name suggests: the message
     * goes as the "errMsg" extra to LockFaildActivity, and this screen closes.
     */
    @Override
    public void setAddress(String mac) {
        Intent intent = new Intent(this, LockFaildActivity.class);
        intent.putExtra("errMsg", mac);
        startActivity(intent);
        finish();
    }

    /**
     * A null home, as when the reply object does not parse, only shows a data error and keeps the
     * screen open. Otherwise the serial, the home re-serialized to JSON and the normalized alias
     * go to the activation screen.
     */
    @Override
    public void showHome(Home home) {
        if (home == null) {
            showMessageRes(R.string.data_error);
            return;
        }
        Intent intent = new Intent(this, LockActiveActivity.class);
        intent.putExtra(LockActiveActivity.serialExtra, serial);
        intent.putExtra(LockActiveActivity.homeExtra, JsonUtils.toJson(home));
        intent.putExtra(LockActiveActivity.lockNameExtra, getName());
        startActivity(intent);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkTelecom:
                updateTelecomCheck(isChecked);
                break;
            case R.id.checkMobile:
                updateMobileCheck(isChecked);
                break;
            case R.id.checkDrx:
                updateDrxCheck(isChecked);
                break;
            case R.id.checkPsm:
                updatePsmCheck(isChecked);
                break;
        }
    }

    /**
     * The presenter turns this into its status field: 2 when checkDrx is ticked, 1 otherwise.
     */
    @Override
    public boolean isEnabled() {
        return checkDrx.isChecked();
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public int getStatusCode() {
        // Sent as the request's status code; getSelectedProvider holds the mapping.
        return getSelectedProvider();
    }

    // Telecom and no selection both map to 2, mobile to 1
    public final int getSelectedProvider() {
        int providerId = 2;
        if (checkTelecom.isChecked()) {
            providerId = 2;
        } else if (checkMobile.isChecked()) {
            providerId = 1;
        }
        return providerId;
    }


}
