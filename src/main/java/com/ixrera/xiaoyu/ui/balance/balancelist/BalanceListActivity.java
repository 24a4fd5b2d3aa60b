/*
 * Screen that only inflates its balance-list layout; init adds no title, data loading or
 * listeners.
 */
package com.ixrera.xiaoyu.ui.balance.balancelist;

import android.os.Bundle;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

/**
 * 余额明细
 */
public class BalanceListActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_balance_list;
    }

}
