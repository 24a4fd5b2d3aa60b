package com.ixrera.lock.module.lock.switchs.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.NetworkInfoManager;
import app.util.JsonUtils;
import app.lock.network.wifi.WifiView;

import com.ralbedex.entity.SmartLockNetworkInfo;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.switchs.query.QueryNetworkActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

/**
 * Shows the last known SIM/network info for a lock and opens QueryNetworkActivity to fetch a fresh
 * reading.
 */
public class ShowNetworkInfoActivity extends YMBaseActivity<ShowNetworkInfoPresenter> implements WifiView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.layoutEmpty)
    public ConstraintLayout layoutEmpty;
    @BindView(R.id.iccidView)
    public ShowMValueView iccidView;
    @BindView(R.id.providerView)
    public ShowMValueView providerView;
    @BindView(R.id.rsrpView)
    public ShowMValueView rsrpView;
    @BindView(R.id.snrView)
    public ShowMValueView snrView;
    @BindView(R.id.scqView)
    public ShowMValueView scqView;
    @BindView(R.id.updateTimeView)
    public ShowMValueView updateTimeView;
    @BindView(R.id.layoutHistoricalInfo)
    public LinearLayout layoutHistoricalInfo;
    @BindView(R.id.layoutNetworkInfo)
    public FunctionView layoutNetworkInfo;
    public String serial;
    public String homeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_network_info;
    }

    /**
     * 创建Presenter
     */
    @Override
    public ShowNetworkInfoPresenter createPresenter() {
        return new ShowNetworkInfoPresenter(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.sim_card_info, backClickListener);
        layoutNetworkInfo.setName(R.string.query_network_signal);
        initData();
    }

    /**
     * Reads homeId and serial from the launching intent and shows either the cached info or the
     * empty layout. Without an intent neither layout's visibility is set here.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        homeId = intent.getStringExtra("homeId");
        serial = intent.getStringExtra("serial");
        // A null cache entry means nothing has been queried yet, so the empty layout is shown
        // instead of the value rows.
        SmartLockNetworkInfo smartLockNetworkInfo = NetworkInfoManager.getInstance().getSmartLockNetworkInfo();
        if (smartLockNetworkInfo == null) {
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutHistoricalInfo.setVisibility(View.GONE);
        } else {
            layoutHistoricalInfo.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            showNetworkInfo(smartLockNetworkInfo);
        }
    }

    /**
     * Fills every row with its title and value. info must not be null.
     */
    public final void showNetworkInfo(SmartLockNetworkInfo info) {
        iccidView.setTitle(R.string.iccid);
        iccidView.setValue(info.getIccid());
        providerView.setTitle(R.string.provider);
        // Only codes 1 and 2 map to a provider name. Any other code leaves the provider row blank.
        int network = info.getNetwork();
        String network2 = "";
        if (1 == network) {
            network2 = getResources().getString(R.string.mobile);
        }
        if (2 == network) {
            network2 = getResources().getString(R.string.telecom);
        }
        providerView.setValue(network2);
        rsrpView.setTitle(R.string.rsrp);
        rsrpView.setValue(info.getRsrp());
        snrView.setTitle(R.string.snr);
        snrView.setValue(info.getSnr());
        scqView.setTitle(R.string.scq);
        scqView.setValue(info.getCsq());
        updateTimeView.setTitle(R.string.update_time);
        updateTimeView.setValue(info.getEventTime());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10029 must match the request code used in onQueryClick, or new results are never shown.
        if (10029 == requestCode && Activity.RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            String json = data.getStringExtra("SmartLockNetworkInfo");
            // An empty or missing JSON extra leaves the current display unchanged.
            if(StringUtil.isNotEmpty(json)){
                SmartLockNetworkInfo info = JsonUtils.fromJson(json, SmartLockNetworkInfo.class);
                // JSON that does not parse switches to the empty layout even if earlier info was
                // shown.
                if (info == null) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    layoutHistoricalInfo.setVisibility(View.GONE);
                } else {
                    layoutHistoricalInfo.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                    showNetworkInfo(info);
                }
            }
        }
    }

    @OnClick(R.id.layoutNetworkInfo)
    public void onQueryClick() {
        // homeId and serial are passed on because QueryNetworkActivity sends them in its requests.
        Intent intent = new Intent(this, QueryNetworkActivity.class);
        intent.putExtra("homeId", homeId);
        intent.putExtra("serial", serial);
        startActivityForResult(intent, 10029);
    }
}
