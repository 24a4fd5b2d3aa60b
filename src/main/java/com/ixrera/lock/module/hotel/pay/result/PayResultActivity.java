/*
 * Shows the payment-result screen and decides where Back leads. initView titles the action bar
 * and, when the launching intent carries a non-empty "payParam" JSON extra, parses it into
 * payParam. onBackPressed then reads that field to pick the next screen. No presenter is created,
 * so the screen holds no logic beyond this routing.
 */
package com.ixrera.lock.module.hotel.pay.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import app.util.JsonUtils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.module.hotel.myorder.details.HotelMyOrderDetailsActivity;
import com.ixrera.lock.module.main.MainActivity;
import com.ixrera.xiaoyu.R;

public class PayResultActivity extends YMBaseActivity<YMBasePresenter> {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    /**
     * Stays null unless initView found and parsed the extra; onBackPressed treats null as having
     * no order to return to.
     */
    public PayParam payParam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.pay, backClickListener);
        Intent intent = getIntent();
        if (intent != null) {
            String param = intent.getStringExtra("payParam");
            if (!TextUtils.isEmpty(param)) {
                payParam = JsonUtils.fromJson(param, PayParam.class);
            }
        }
    }

    @Override
    public YMBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        Intent toMainIntent = null;
        // With no parameters, Back returns to MainActivity with CLEAR_TOP, which reuses an
        // existing instance and closes the screens above it. Otherwise the order-details screen
        // gets the same parameters, re-serialized under the same "payParam" key.
        if (payParam == null) {
            toMainIntent = new Intent(this, MainActivity.class);
            toMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            toMainIntent = new Intent(PayResultActivity.this, HotelMyOrderDetailsActivity.class);
            toMainIntent.putExtra("payParam", JsonUtils.toJson(payParam));
        }
        startActivity(toMainIntent);
        // Finishing here means Back from the next screen does not land on this one again.
        finish();
    }
}
