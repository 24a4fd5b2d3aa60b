/*
 * First step of password recovery: the user types a phone number, and Next asks the server to send
 * a verification code. On success the screen opens ValidateCodeActivity with that number and
 * closes itself. The text watcher enables Next only for input that PhoneUtils accepts. The
 * presenter reads the number through subtitle() and reports back through reloadData or a message.
 */
package com.ixrera.lock.module.passforget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.info.InfoView;
import app.util2.PhoneUtils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.passforget.validate.ValidateCodeActivity;
import com.ixrera.xiaoyu.R;

public class ForgetPassActivity
        extends YMBaseActivity<ForgetPassPresenter>
        implements View.OnClickListener, InfoView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.editPhone)
    public EditText editPhone;

    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity itself is the action bar's click listener, so its onClick handles the back
        // press.
        actionBar.showStartTitleRes(R.string.input_phone_number, this);

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, so deleting a digit from a valid number disables
                // Next again.
                btnNext.setEnabled(PhoneUtils.isPhoneNumber(s));
            }
        };
        editPhone.addTextChangedListener(watcher);
    }

    @Override
    public void reloadData() {
        //goto validate code activity
        Intent intent = new Intent(this, ValidateCodeActivity.class);
        // The same text the presenter sent, read again from the field; the validate screen reads
        // it under the "phone" key.
        intent.putExtra("phone", subtitle());
        startActivity(intent);
        // Finishing removes this screen, so going back from the code screen does not return here.
        finish();
    }


    @Override
    public void onClick(View v) {
        //返回按钮，返回上一界面
        finish();
    }

    @OnClick(R.id.btnNext)
    public void onNext() {     //下一步
        presenter.requestCode();
    }

    @Override
    public String subtitle() {
        return editPhone.getText().toString();
    }

    @Override
    public ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pass;
    }
}
