/*
 * Lets the user pick one of two providers for a lock and confirm the change. initView reads the
 * serial, current provider type, home and lock JSON from the intent. It then checks the matching
 * box and only afterwards attaches the listener that keeps exactly one box checked. onConfirm
 * compares the checked box with the current type and calls the presenter only on a real change.
 * The presenter's success callback, onNetworkChanging, hands the serial, the home and the
 * untouched lock JSON to the switching screen.
 */
package com.ixrera.lock.module.lock.switchs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;

import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.switchs.switching.NetworkSwitchingActivity;
import com.ixrera.xiaoyu.R;

/**
 * Switches an active lock to the other network provider. The current provider is preselected;
 * confirming another one sends the change and opens the switching progress screen.
 */
public class NetworkProviderActivity extends YMBaseActivity<NetworkProviderPresenter>
        implements NetworkProviderView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.checkTelecom)
    public CheckBox checkTelecom;
    @BindView(R.id.checkMobile)
    public CheckBox checkMobile;

    public String serial;
    /**
     * Current provider from the "networkType" extra, or 0 when the extra is absent.
     */
    public int networkType;
    public Home home;
    /**
     * Kept as the raw extra string and forwarded unparsed to the switching screen.
     */
    public String homeLockJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network_provider;
    }

    @Override
    public NetworkProviderPresenter createPresenter() {
        return new NetworkProviderPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.select_provider, backClickListener);
        loadIntentData();
        // 1 is mobile; telecom (2) and anything else start on telecom.
        if (networkType == 1) {
            checkMobile.setChecked(true);
        } else {
            checkTelecom.setChecked(true);
        }
        // Listeners are attached after the preselect, so setting the initial box does not run the
        // pairing logic.
        checkTelecom.setOnCheckedChangeListener(this);
        checkMobile.setOnCheckedChangeListener(this);
    }

    public void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        serial = intent.getStringExtra("serial");
        networkType = intent.getIntExtra("networkType", 0);
        String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        homeLockJson = intent.getStringExtra("homeLock");
        // The lock JSON is not checked here; only a missing home or an empty serial ends the
        // screen with a data error.
        if (home == null || TextUtils.isEmpty(serial)) {
            showMessageRes(R.string.data_error);
            finish();
        }
    }

    /**
     * The two boxes act as a radio pair: checking one unchecks the other, unchecking one checks
     * the other.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls the listener only when the state actually changes, so the pair settles
        // after one bounce. Example: telecom is checked and the user checks mobile. Mobile true
        // sets telecom false, whose callback sets mobile true; mobile is already true, so no
        // further call follows.
        if (buttonView == checkTelecom) {
            checkMobile.setChecked(!isChecked);
        } else if (buttonView == checkMobile) {
            checkTelecom.setChecked(!isChecked);
        }
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirm() {
        // Example: networkType 1 with mobile checked gives 1 == 1 and shows the message. With
        // networkType 0 (no extra), neither 1 nor 2 matches, so the request is always sent.
        if (getSelectedProvider() == networkType) {
            showMessageRes(R.string.provider_not_changed);
            return;
        }
        presenter.changeProvider();
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public int getSelectedProvider() {
        // Telecom is not read, because the pairing keeps exactly one box checked; an unchecked
        // mobile therefore means 2.
        return checkMobile.isChecked() ? 1 : 2;
    }

    /**
     * The lock now changes networks; the progress screen follows it, and the lock screens behind
     * this one close since the lock is unusable meanwhile.
     */
    @Override
    public void onNetworkChanging() {
        Intent intent = new Intent(this, NetworkSwitchingActivity.class);
        intent.putExtra("serial", serial);
        intent.putExtra(NetworkSwitchingActivity.homeKey, JsonUtils.toJson(home));
        intent.putExtra(NetworkSwitchingActivity.homeLockKey, homeLockJson);
        startActivity(intent);
        // The result is set before finish, so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
