/*
 * Middle screen of the forgotten-password flow: it shows the phone number from the launching
 * Intent and collects the verification code. On next, ValidateCodePresenter checks that both are
 * non-empty and then calls saveInfo, which starts ResetPassActivity with both values and closes
 * this screen. remark() returns the code field's current text.
 */
package com.ixrera.lock.module.passforget.validate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.passforget.reset.ResetPassActivity;
import com.ixrera.xiaoyu.R;
import app.lock.info.extra.ExtraInfoView;

public class ValidateCodeActivity extends YMBaseActivity<ValidateCodePresenter> implements View.OnClickListener, ExtraInfoView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.txtPhoneNum)
    public TextView txtPhoneNum;
    @BindView(R.id.editValidate)
    public EditText editValidate;
    @BindView(R.id.btnNext)
    public Button btnNext;
    public String phone;


    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_code;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.input_validate_code, this);
        // This is null if the caller passed no "phone" extra; the presenter then rejects
        // submission.
        phone = getIntent().getStringExtra("phone");
        txtPhoneNum.setText(phone);

        editValidate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input enables next, even a single character; the code's length and
                // content are not checked on this screen.
                btnNext.setEnabled(!TextUtils.isEmpty(s));
            }
        });
    }

    @OnClick(R.id.btnNext)
    public void onNext() {

        presenter.submitCode();

    }

    @Override
    public ValidateCodePresenter createPresenter() {
        return new ValidateCodePresenter(this);
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String remark() {
        return editValidate.getText().toString();
    }

    @Override
    public void saveInfo() {
        // The extras keys must match those read in ResetPassActivity.initView; calling finish
        // after startActivity keeps this screen out of the back stack.
        Intent intent=new Intent(this, ResetPassActivity.class);
        intent.putExtra("phone",phone());
        intent.putExtra("validate",remark());
        startActivity(intent);
        finish();
    }
}
