/*
 * Shows the balance layout and binds its tv_balance text view to tvBalance, but init sets nothing,
 * so the layout appears as inflated.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_balance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;

public class UserBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;


    @Override
    protected int setContentView() {
        return R.layout.layout_user_balance;
    }

    /**
     * No setup runs after the layout is inflated, so tvBalance keeps whatever text the layout
     * gives it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
