/*
 * Cash-out screen that shows the user's balance, lets them type an amount or fill in the whole
 * balance, and submits it. On creation it builds a ChargeMoneyPresenter and loads the balance; the
 * presenter then calls back into this view through the IChargeMoneyView methods to show or hide a
 * loading bar, set the maximum amount, toast server messages and, on success, open
 * CashoutActivity. The bound views are filled by Butter Knife before the click handlers can run.
 */
package com.ixrera.xiaoyu.ui.balance.chargemoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.cashout.CashoutActivity;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;

/**
 * 余额提现
 */
public class ChargeMoneyActivity extends BaseActivity implements ChargeMoneyContact.IChargeMoneyView {

    @BindView(R.id.editBalance)
    EditText editBalance;//代表输入的值
    @BindView(R.id.txtBalanceAllout)
    TextView txtBalanceAllout;// 代表全部提现
    @BindView(R.id.btn_charge_money)
    Button btnChargeMoney;// 确定按钮
    @BindView(R.id.txtBalanceNow)
    TextView txtBalanceNow;// 代表当前的用户的余额

    /**
     * The right title action is attached but its click handler does nothing.
     */
    private View.OnClickListener rightTitleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Stays 0 until the presenter delivers the balance, so "withdraw all" fills in 0.0 before
     * loading finishes or when it fails.
     */
    private double maxMoney;

    private ChargeMoneyPresenter chargeMoneyPresenter;
    private LoadingBar loadingBar = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_charge_money;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.mz_balance_out, null);
        setTitleRight(R.string.mz_balance_list, rightTitleClick);
        chargeMoneyPresenter = new ChargeMoneyPresenter(this);
        // Loading starts here, so the progress bar appears as soon as the screen is initialised.
        chargeMoneyPresenter.loadDate();
    }


    // 取出全部的钱
    @OnClick(R.id.txtBalanceAllout)
    public void balanceAllout(){
        setChargeMoneyValue(maxMoney);
    }

    // 提现
    @OnClick(R.id.btn_charge_money)
    public void balanceOutClick(){
        // A blank, unparsable, zero or negative entry is dropped silently with no request and no
        // message.
        float money = this.getChargeMoneyValue();
        if (money<=0){
            return;
        }
        chargeMoneyPresenter.chargeMoneyOut(money);
    }

    /**
     * Parse failures become 0; "abc" or "" both yield 0, which the click handler treats as nothing
     * to submit.
     */
    public float getChargeMoneyValue(){
        final String s = editBalance.getText().toString();
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Writes the double's text form, e.g. 12.5 becomes "12.5", then moves the cursor to the end so
     * typing continues after the value.
     */
    public void setChargeMoneyValue(double money){
        editBalance.setText(String.valueOf(money));
        editBalance.setSelection(editBalance.getText().length());
    }

    // 设置可以提现的最大的钱
    @Override
    public void setMaxChargeMoneyValue(double maxMoney) {
        this.maxMoney = maxMoney;
        txtBalanceNow.setText(getString(R.string.mz_format_maxbalance, maxMoney));
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getUserId_2() {
        User user = BaseApplication.getInstance().getCurrentUser();
        return user == null ? "" : String.valueOf(user.getUserId());
    }

    @Override
    public void showProgress() {
        // One bar is created lazily and reused while it exists.
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();
    }

    @Override
    public void hideProgress() {
        // Dismissing also drops the reference, so the next showProgress builds a fresh LoadingBar.
        if (loadingBar != null && loadingBar.isShowing()) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    /**
     * Resource-id messages are accepted but not shown by this screen.
     */
    @Override
    public void showToastMsg(int msgResId) {

    }

    @Override
    public void showErrorMsg(int msgResId) {

    }

    @Override
    public void toastMsg(String msg) {
        // Prefixing with "" turns a null server message into the text "null" instead of failing.
        Toast.makeText(ChargeMoneyActivity.this,""+msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cashoutSuccess() {
        startActivity(new Intent(this,CashoutActivity.class));
        // Finishing removes this screen so going back from the cash-out screen skips the form.
        finish();
    }

}
