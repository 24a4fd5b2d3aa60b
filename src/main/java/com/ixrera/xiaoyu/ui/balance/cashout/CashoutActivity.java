/*
 * Screen shown after a cash-out request succeeds; it sets its title and inflates a static layout.
 */
package com.ixrera.xiaoyu.ui.balance.cashout;

import android.os.Bundle;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

/**
 * 提现中
 */
public class CashoutActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.mz_cashout_desc, null);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cashout;
    }

}
