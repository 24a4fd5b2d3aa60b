package com.ixrera.lock.module.lock.switchs.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import app.data.NetworkInfoManager;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.QRImageLoader;
import app.dialog.RemindDialog;
import app.lock.network.config.ConfigView;

import com.ralbedex.entity.SmartLockNetworkInfo;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

/**
 * 网络参数查询界面
 */
public class QueryNetworkActivity extends YMBaseActivity<QueryNetworkPresenter> implements ConfigView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.imgActiveAnim)
    public ImageView imgActiveAnim;
    public String serial;
    public String homeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_network;
    }

    /**
     * 创建Presenter
     */
    @Override
    public QueryNetworkPresenter createPresenter() {
        return new QueryNetworkPresenter(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.query_network_signal, backClickListener);
        QRImageLoader.load(this, R.drawable.activation, imgActiveAnim, 400);
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        homeId = intent.getStringExtra("homeId");
        serial = intent.getStringExtra("serial");
        // A null presenter means no query is sent and the screen stays on the animation.
        if (presenter != null) {
            presenter.queryDeviceStatus();
        }
    }

    /**
     * The WiFi-config view contract is reused, so the SSID slot carries homeId and the password
     * slot carries serial.
     */
    @Override
    public String getSsid() {
        return homeId;
    }

    @Override
    public String getPassword() {
        return serial;
    }

    /**
     * Called when the device-status request fails. It retries every 1000 ms with no retry limit.
     */
    @Override
    public void resetConfig() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.queryDeviceStatus();
                }
            }
        }, 1000);
    }

    /**
     * Called on polling timeout. It shows a timeout dialog and leaves the activity open.
     */
    @Override
    public void clearInput() {
        String message = ResUtils.getString(this, R.string.query_network_timeout);
        new RemindDialog(this, message).show();
    }

    /**
     * Called when the device-status request succeeds. It starts polling for network info.
     */
    @Override
    public void saveConfig() {
        if (presenter != null) {
            presenter.startPolling();
        }
    }

    @Override
    public void showNetworkInfo(SmartLockNetworkInfo info) {
        // The info is cached first, so ShowNetworkInfoActivity can show it on its next start even
        // if the result is lost.
        NetworkInfoManager.getInstance().setSmartLockNetworkInfo(info);
        Intent intent = new Intent();
        intent.putExtra("SmartLockNetworkInfo", JsonUtils.toJson(info));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
