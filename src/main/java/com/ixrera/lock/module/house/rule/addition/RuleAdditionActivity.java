/*
 * Screen that inflates activity_rule_addition and pairs with a RuleAdditionPresenter, which it
 * creates with itself as the PanelOneView.
 */
package com.ixrera.lock.module.house.rule.addition;

import android.os.Bundle;

import app.home.panel.one.PanelOneView;

import com.ixrera.lock.base.YMNewBaseActivity;
import com.ixrera.xiaoyu.R;

public class RuleAdditionActivity extends YMNewBaseActivity<RuleAdditionPresenter> implements PanelOneView {
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_addition;
    }

    @Override
    public RuleAdditionPresenter createPresenter() {
        return new RuleAdditionPresenter(this);
    }
}
