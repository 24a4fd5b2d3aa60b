/*
 * Registration screen where the user types a mobile phone and a check code for a company. initView
 * subscribes the click and text-change streams, sets the title and prefills the phone field. The
 * get-code button hands the trimmed phone to RegisterCompanyPresenter, which calls startCountdown
 * back only on success. The countdown then drives onTick and onFinish, which disable and relabel
 * that button until time runs out. The login button opens ImproveInfoActivity directly, whatever
 * the fields hold.
 */
package com.ixrera.lock.module.company.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import app.data.CountdownTimer;
import app.data.GlobalParams;
import app.lock.api.LockBase;
import app.util.ResUtils;
import app.util.RxUtils;
import app.util2.PhoneUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.company.improve.ImproveInfoActivity;
import com.ixrera.xiaoyu.R;

import java.util.concurrent.TimeUnit;

public class RegisterCompanyActivity extends YMBaseActivity<RegisterCompanyPresenter> implements
        LockBase, CountdownTimer.CountdownListener {
    @BindView(R.id.action_bar)
    public YMActionBar actionBar;
    @BindView(R.id.editMobilePhone)
    public EditText editMobilePhone;
    @BindView(R.id.editCheckCode)
    public EditText editCheckCode;
    @BindView(R.id.btnGetCheckCode)
    public Button btnGetCheckCode;
    @BindView(R.id.btnLogin)
    public Button btnLogin;
    /**
     * Created on the first startCountdown call and reused after that, so only one timer ever
     * drives the button.
     */
    public CountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_company;
    }

    @Override
    public RegisterCompanyPresenter createPresenter() {
        return new RegisterCompanyPresenter(this);
    }

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorTheme);
    }

    public void fillMobilePhone() {
        String tel = "";
        Person person = GlobalParams.getInstance().getPerson();
        // Prefer the stored phone, then the person's primary phone
        if (!TextUtils.isEmpty(GlobalParams.getInstance().getPhone())) {
            tel = GlobalParams.getInstance().getPhone();
        } else if (person != null && !TextUtils.isEmpty(person
                .getPrimaryPhone())) {
            tel = person.getPrimaryPhone();
        }
        editMobilePhone.setText(tel);
        // Puts the cursor after the prefilled number, so further typing appends to it.
        if (StringUtil.isNotEmpty(tel) && tel.length() > 0) editMobilePhone.setSelection(tel.length
                ());
    }

    public final void checkInputs() {
        String tel = getPhone();
        String code = getCheckCode();

        if (PhoneUtils.isPhoneNumber(tel)) {
            StringUtil.isNotEmpty(code);
        }
    }

    public final void bindViewEvents() {
        // throttleFirst keeps the first tap and drops any tap within the next two seconds, so a
        // double tap sends one code request. bindLifecycle ties each subscription to the
        // activity's lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnGetCheckCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    // The presenter may be absent, in which case the tap does nothing.
                    if (presenter != null) {
                        presenter.requestCheckCode(getPhone());
                    }
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(btnLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    startActivity(new Intent(getContext2(), ImproveInfoActivity.class));
                });

        // Every edit to either field runs checkInputs again.
        com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(editMobilePhone)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(phoneCharSequence -> {
                    checkInputs();
                });

        com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(editCheckCode)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(codeCharSequence -> {
                    checkInputs();
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Events are bound before fillMobilePhone, so the setText done there already reaches the
        // text-change subscription.
        bindViewEvents();
        actionBar.showStartTitleRes(R.string.register_company, backClickListener);
        fillMobilePhone();

        // The login button is enabled regardless of what the fields contain.
        btnLogin.setEnabled(true);
    }

    /**
     * Starts the 60-second countdown once a check code is sent; a running one starts over.
     */
    @Override
    public void startCountdown() {
        if (countDownTimer == null) {
            // The timer is built with a 60-second length, and this activity becomes its listener
            // for ticks and the finish.
            countDownTimer = new CountdownTimer(60);
            countDownTimer.setOnCountdownListener(this);
        }
        countDownTimer.start();
    }

    @Override
    public void onTick(int leftTime) {
        // Runs on every tick, so the button stays disabled for the whole countdown. For example,
        // leftTime 42 fills format_count_down with 42.
        btnGetCheckCode.setEnabled(false);
        String text = ResUtils.getFormattedString(getContext2(), R.string.format_count_down, leftTime);
        btnGetCheckCode.setText(text);
    }


    public String getPhone() {
        // Trimmed, so leading or trailing spaces never reach the phone check or the request.
        return editMobilePhone.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This activity is the timer's listener, so the timer is stopped here so that onTick and
        // onFinish stop touching its views. It is null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.stopCountdown();
        }
    }

    @Override
    public void onFinish() {
        // Re-enables the button and restores its original label, so a new code can be requested.
        btnGetCheckCode.setEnabled(true);
        btnGetCheckCode.setText(R.string.get_checkcode);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public String getCheckCode() {
        return editCheckCode.getText().toString().trim();
    }

}
