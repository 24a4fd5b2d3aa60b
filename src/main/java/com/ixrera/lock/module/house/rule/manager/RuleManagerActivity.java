/*
 * Lists rules in a vertical RecyclerView with 10dp dividers between rows. initView takes the data
 * binding from the base class and sets a back title plus an "add new rule" end title. It then
 * attaches a RuleManagerAdapter filled from AppNavigator.createTestList().
 */
package com.ixrera.lock.module.house.rule.manager;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RuleManagerBaseBinding;
import app.home.panel.three.PanelThreeView;
import app.dialog.DividerDecoration;
import app.util2.AppNavigator;

import com.ixrera.lock.base.YMNewBaseActivity;
import com.ixrera.xiaoyu.R;

public class RuleManagerActivity extends YMNewBaseActivity<RuleManagerPresenter> implements PanelThreeView {

    public RuleManagerBaseBinding binding3;
    public RuleManagerAdapter ruleAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast relies on getBinding() returning a RuleManagerBaseBinding; any other type
        // throws ClassCastException here.
        binding3 = (RuleManagerBaseBinding) getBinding();
        binding3.actionBar.showStartTitleRes(R.string.rule_manager, backClickListener);
        binding3.actionBar.showEndTitleRes(R.string.add_new_rule, v -> {
            showMessage("test");
        });
        // 10dp converted to pixels for the current density, used as the divider gap.
        int dividerWidth = me.jessyan.autosize.utils.AutoSizeUtils.dp2px(this, 10.0F);
        binding3.recyclerView.addItemDecoration(new DividerDecoration(true, dividerWidth));
        binding3.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ruleAdapter = new RuleManagerAdapter();
        // Attaches the adapter to the recycler itself, so data set next is shown at once.
        ruleAdapter.bindToRecyclerView(binding3.recyclerView);
        ruleAdapter.setNewData(AppNavigator.createTestList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rule_manager;
    }

    @Override
    public RuleManagerPresenter createPresenter() {
        return new RuleManagerPresenter(this);
    }
}
