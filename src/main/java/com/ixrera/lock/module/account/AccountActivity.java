/*
 * Shows the wallet screen. initView sets the title bar with a back action, stacks the discount
 * entries vertically with a 15 dp item decoration, and fills the list with two entries. Tapping
 * the details row opens the expenses screen. initView uses the annotated view fields directly, so
 * the matching view binding must have filled them before it runs.
 */
package com.ixrera.lock.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.DividerDecoration;
import app.shared.api.SharedBaseApi;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.account.expenses.HotelExpensesActivity;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客栈钱包
 */
public class AccountActivity extends YMBaseActivity<AccountPresenter> implements SharedBaseApi {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;                  //标题栏
    @BindView(R.id.txtBalanceVal)
    public TextView txtBalanceVal;                 //余额
    @BindView(R.id.txtDiscountsVal)
    public TextView txtDiscountsVal;               //优惠券
    @BindView(R.id.txtTotalVal)
    public TextView txtTotalVal;                   //总额
    @BindView(R.id.accountList)
    public TextView accountList;                   //收支明细

    @BindView(R.id.recyclerDiscounts)
    public RecyclerView recyclerDiscounts;                     //优惠券列表
    /**
     * Created in initView and null before then, so nothing may use it earlier.
     */
    public DiscountsAdapter discountsAdapter;          //优惠券适配器

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.my_account, backClickListener);

        discountsAdapter = new DiscountsAdapter();
        recyclerDiscounts.setLayoutManager(new LinearLayoutManager(this));
        recyclerDiscounts.setAdapter(discountsAdapter);
        // Converts 15 dp to pixels for the current density, so the spacing keeps the same physical
        // size on every screen; at density 2.0 this gives 30 px, which is the decoration's only
        // argument.
        int space = AutoSizeUtils.dp2px(this, 15F);
        RecyclerView.ItemDecoration decoration = new DividerDecoration(space);
        recyclerDiscounts.addItemDecoration(decoration);

        // Gives the adapter two rows, "item=0" and "item=1", before loadData is called.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add("item=" + i);
        }
        discountsAdapter.setNewData(list);
        loadData();
    }

    public void loadData() {

    }

    /**
     * Bound to the accountList row; it starts the expenses screen with no extras.
     */
    @OnClick(R.id.accountList)
    public void toHotelExpensesInterface() {
        startActivity(new Intent(this, HotelExpensesActivity.class));
    }
}
