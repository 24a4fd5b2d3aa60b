/*
 * Shows a failure screen whose text comes from the "errMsg" extra of the launching intent.
 * initView sets the title and then fills in the message. The btnBack click reaches onBackEvent
 * through the generated binding, and that closes the screen.
 */
package com.ixrera.lock.module.lock.faild;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.lock.back.BackListener;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class LockFaildActivity extends YMBaseActivity implements BackListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.txtErrorMsg)
    public TextView txtErrorMsg;
    @BindView(R.id.btnBack)
    public Button btnBack;
    @BindView(R.id.btnContact)
    public Button btnContact;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_faild;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.add_faild, backClickListener);
        showErrorMessage();
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onBackEvent() {
        finish();
    }

    /**
     * 显示错误消息
     */
    public void showErrorMessage() {
        Intent intent = getIntent();
        // With no intent, the message view keeps whatever text the layout gives it.
        if (intent == null) {
            return;
        }
        String errMsg = intent.getStringExtra("errMsg");
        txtErrorMsg.setText(errMsg);
    }
}
