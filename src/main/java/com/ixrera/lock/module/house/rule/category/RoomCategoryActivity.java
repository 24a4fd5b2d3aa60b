/*
 * Lists room categories in a vertical RecyclerView with 10dp dividers and a footer row. initView
 * takes the data binding from the base class and sets a back title plus an end title that opens
 * RuleManagerActivity. It then attaches a RoomCategoryAdapter filled from
 * AppNavigator.createTestList().
 */
package com.ixrera.lock.module.house.rule.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.panel.two.PanelTwoView;
import app.dialog.DividerDecoration;
import app.binding.RoomCategoryBaseBinding;
import app.util2.AppNavigator;

import com.ixrera.lock.base.YMNewBaseActivity;
import com.ixrera.lock.module.house.rule.manager.RuleManagerActivity;
import com.ixrera.xiaoyu.R;

public class RoomCategoryActivity extends YMNewBaseActivity<RoomCategoryPresenter> implements PanelTwoView {

    public RoomCategoryBaseBinding binding2;
    public RoomCategoryAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast relies on getBinding() returning a RoomCategoryBaseBinding; any other type
        // throws ClassCastException here.
        binding2 = (RoomCategoryBaseBinding) getBinding();
        binding2.actionBar.showStartTitleRes(R.string.room_category, backClickListener);
        binding2.actionBar.showEndTitleRes(R.string.rule_manager, v2 -> {
            Intent intent = new Intent(RoomCategoryActivity.this, RuleManagerActivity.class);
            startActivity(intent);
        });

        binding2.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 10dp to pixels for the screen's density, so the gap between rows keeps the same
        // physical size on every screen.
        int dividerWidth = me.jessyan.autosize.utils.AutoSizeUtils.dp2px(this, 10.0F);
        binding2.recyclerView.addItemDecoration(new DividerDecoration(true, dividerWidth));
        adapter = new RoomCategoryAdapter();
        // The adapter attaches itself to the recycler here, so no separate setAdapter call is
        // needed.
        adapter.bindToRecyclerView(binding2.recyclerView);
        adapter.setNewData(AppNavigator.createTestList());
        // Inflating with a null parent means the layout_* attributes on the footer layout's root
        // are not applied.
        View footView = LayoutInflater.from(this).inflate(R.layout.adapter_room_category_foot_view, null);
        adapter.addFooterView(footView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_category;
    }

    @Override
    public RoomCategoryPresenter createPresenter() {
        return new RoomCategoryPresenter(this);
    }


}
