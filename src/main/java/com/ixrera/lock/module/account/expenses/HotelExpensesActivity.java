/*
 * Shows the income and expense details screen. initView sets a fixed title with a back action,
 * lays the list out vertically with a divider made from the colorDAD color and 1 dp, and fills a
 * new adapter with two string rows. The bound view fields must be set before initView runs.
 */
package com.ixrera.lock.module.account.expenses;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.DividerDecoration;
import app.shared.api.extra.ExtraBaseApi;
import app.util.ResUtils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客栈收支明细
 */
public class HotelExpensesActivity extends YMBaseActivity<HotelExpensesPresenter> implements ExtraBaseApi {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;                      //标题栏
    @BindView(R.id.expensesList)
    public RecyclerView expensesList;                  //收支明细列表
    public ExpensesAdapter expensesAdapter;    //收支明细适配器

    @Override
    public HotelExpensesPresenter createPresenter() {
        return new HotelExpensesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_expenses;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitle("收支明细", backClickListener);

        expensesList.setLayoutManager(new LinearLayoutManager(this));
        // 1 dp is converted to pixels so the divider keeps its physical size; at density 3.0 it is
        // 3 px.
        RecyclerView.ItemDecoration decoration = new DividerDecoration(ResUtils.getColor(this, R.color.colorDAD), AutoSizeUtils.dp2px(this, 1F));
        expensesList.addItemDecoration(decoration);
        expensesAdapter = new ExpensesAdapter();

        // The data is set before the adapter is attached, so the rows "item=0" and "item=1" appear
        // on the list's first layout.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            list.add("item=" + i);
        }
        expensesAdapter.setNewData(list);
        expensesList.setAdapter(expensesAdapter);
    }
}
