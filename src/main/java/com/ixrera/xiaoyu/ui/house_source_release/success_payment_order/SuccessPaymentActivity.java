/*
 * Shows the payment-success screen from the activity_success_payment layout. Its only behaviour is
 * the back icon: the generated binding routes that click to onClick, which removes this screen
 * through AppManager.
 */
package com.ixrera.xiaoyu.ui.house_source_release.success_payment_order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.AppManager;

public class SuccessPaymentActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_success_payment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back icon is bound to this handler, so this check passes for every click that
        // reaches it.
        if (view.getId() == R.id.img_back){
            AppManager.getInstance().finishActivity(this);
        }
    }
}
