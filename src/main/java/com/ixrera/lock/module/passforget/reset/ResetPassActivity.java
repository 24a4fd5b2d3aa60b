/*
 * Last screen of the forgotten-password flow: it takes the phone and verification code from the
 * launching Intent, lets the user type a new password twice, and hands submission to
 * ResetPassPresenter. The presenter reads its inputs back through the BasicInfoView getters:
 * phone() and remark() return the Intent extras, and name() and address() return the new and
 * confirm fields. A single TextWatcher re-runs validateInputs after every edit, so the finish
 * button always reflects the current pair. After a successful reset the presenter calls
 * clearInput, which closes the screen.
 */
package com.ixrera.lock.module.passforget.reset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;
import app.lock.info.basic.BasicInfoView;
import app.util2.AppNavigator;

public class ResetPassActivity extends YMBaseActivity<ResetPassPresenter> implements View.OnClickListener, BasicInfoView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.editNewPass)
    public EditText editNewPass;
    @BindView(R.id.editConfirmPass)
    public EditText editConfirmPass;
    @BindView(R.id.btnFinish)
    public Button btnFinish;

    public String phone;
    public String validateCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passed to the action bar in initView as its back listener, so tapping the bar's start
     * control closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.config_pass, this);
        // The keys "phone" and "validate" must match the ones ValidateCodeActivity.saveInfo puts;
        // a missing extra leaves the field null.
        phone = getIntent().getStringExtra("phone");
        validateCode = getIntent().getStringExtra("validate");

        // The same watcher instance is added to both fields, so editing either one re-checks the
        // pair.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateInputs();

            }
        };
        editNewPass.addTextChangedListener(watcher);
        editConfirmPass.addTextChangedListener(watcher);

    }

    // The finish button is enabled only when both entries match and satisfy the password rule
    public final void validateInputs() {
        String pass = name();
        String confirmPass = address();
        // && short-circuits, so the password rule runs only when the entries are equal; for
        // example "abc1" against "abc" disables the button without checking the rule.
        if (pass.equals(confirmPass) && AppNavigator.isValidPassword(confirmPass)) {
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setEnabled(false);
        }

    }

    @OnClick(R.id.btnFinish)
    public void onFinish() {
        presenter.submit();
    }

    @Override
    public ResetPassPresenter createPresenter() {
        return new ResetPassPresenter(this);
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String name() {
        return editNewPass.getText().toString();
    }

    @Override
    public String address() {
        return editConfirmPass.getText().toString();
    }

    @Override
    public String remark() {
        return validateCode;
    }

    /**
     * The presenter calls this after a successful reset, and here it closes the screen instead of
     * emptying the fields.
     */
    @Override
    public void clearInput() {
        finish();
    }
}
