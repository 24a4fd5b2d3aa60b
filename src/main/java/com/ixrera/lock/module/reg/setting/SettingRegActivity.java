/*
 * Collects a verification code and password for a phone number passed in the launching intent, and
 * hands them to SettingRegPresenter through the HomePresenter methods it implements. initView
 * styles the help text and calls initPhone, which reads the "phone" and "countDown" extras and may
 * start the resend countdown at once. Taps on the get-code and register buttons go to the
 * presenter, which reads the fields back through getHomeName, getWelcomeText and getStatusText
 * and, on success, calls reloadData to move on. The CountdownTimer callbacks keep the get-code
 * button disabled, with a running label, until the countdown ends.
 */
package com.ixrera.lock.module.reg.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResUtils;
import app.util.ViewIds;
import app.data.CountdownTimer;
import app.core.lock.ui.dialog.UserProtocolDialog;
import app.ui.home.HomePresenter;

import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.reg.cfg.RegConfigActivity;
import com.ixrera.xiaoyu.R;

public class SettingRegActivity extends YMBaseActivity<SettingRegPresenter> implements HomePresenter, CountdownTimer.CountdownListener {

    /**
     * Created lazily by onRetry with 60 and reused for later restarts; stopped and cleared in
     * onDestroy.
     */
    public CountdownTimer countDownTimer;
    /**
     * Copied from the "countDown" extra; when false the code row is hidden, getStatusText yields
     * an empty string and the presenter skips the code check.
     */
    public boolean countDownEnabled;
    public String phone;

    @BindView(R.id.txtPhone)
    public TextView txtPhone;
    @BindView(R.id.llCheckcode)
    public LinearLayout llCheckcode;
    @BindView(R.id.editCheckcode)
    public EditText editCheckcode;
    @BindView(R.id.btnGetCheckcode)
    public Button btnGetCheckcode;
    @BindView(R.id.editPassword)
    public EditText editPassword;
    @BindView(R.id.cboxUserAgreement)
    public CheckBox cboxUserAgreement;
    @BindView(R.id.txtUserProtocol)
    public TextView txtUserProtocol;
    @BindView(R.id.txtCall)
    public TextView txtCall;
    @BindView(R.id.btnReg)
    public Button btnReg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_reg;
    }

    @Override
    public SettingRegPresenter createPresenter() {
        return new SettingRegPresenter(this);
    }

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorTransparent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ViewIds.hideFakeViews(this);

        String call = ResUtils.getString(this, R.string.cannot_receive_checkcode_hint);
        SpannableStringBuilder span = new SpannableStringBuilder(call);
        int gray = ResUtils.getColor(this, R.color.colorGray999);
        // The hint is split by position: characters 0 to 10 are gray and character 11 to the end
        // take the theme color, so both ranges fit only if the hint text is at least 11 characters
        // long.
        span.setSpan(new ForegroundColorSpan(gray), 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int blue = ResUtils.getColor(this, R.color.colorTheme);
        span.setSpan(new ForegroundColorSpan(blue), 11, call.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtCall.setText(span);

        initPhone();
    }

    public void initPhone() {
        Intent intent = getIntent();
        // Without an intent, or without a non-empty phone extra, the screen closes before any
        // field is filled in.
        if (intent == null) {
            finish();
            return;
        }

        phone = intent.getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        txtPhone.setText(phone);

        // A missing extra counts as true. When enabled, the countdown starts here without calling
        // sendCheckCode, so the get-code button stays disabled through the first countdown.
        countDownEnabled = intent.getBooleanExtra("countDown", true);
        if (countDownEnabled) {
            llCheckcode.setVisibility(View.VISIBLE);
            onRetry();
        } else {
            llCheckcode.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnGetCheckcode)
    public void onGetCheckCode() {
        presenter.sendCheckCode();
    }

    @OnClick(R.id.btnReg)
    @Override
    public void onConfirmEvent() {
        presenter.register();
    }

    @OnClick(R.id.txtUserProtocol)
    public void showUserProtocol() {
        UserProtocolDialog dialog = new UserProtocolDialog(this);
        dialog.show();
    }

    @OnClick(R.id.txtCall)
    public void toPreCall() {
        String phoneNo = ResUtils.getString(this, R.string.phone_no);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onTick(int tick) {
        // Set on every tick; only onFinish enables the button again.
        btnGetCheckcode.setEnabled(false);

        String text = ResUtils.getFormattedString(this, R.string.format_count_down, tick);
        btnGetCheckcode.setText(text);
    }

    @Override
    public void onFinish() {
        btnGetCheckcode.setEnabled(true);
        btnGetCheckcode.setText(R.string.get_checkcode);
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here ends its callbacks into this activity, and nulling it lets a
        // later onRetry build a fresh one.
        if (countDownTimer != null) {
            countDownTimer.stopCountdown();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /*验证码CountDown*/
    @Override
    public void onRetry() {
        // Runs from initPhone and again from the presenter after a code is sent successfully.
        // Disabling first blocks a second request before the first tick arrives. The timer is
        // built once and restarted on later calls.
        btnGetCheckcode.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountdownTimer(60);
            countDownTimer.setOnCountdownListener(this);
        }
        countDownTimer.start();
    }

    @Override
    public String getHomeName() {
        return phone;
    }

    @Override
    public String getWelcomeText() {
        return editPassword.getText().toString();
    }

    @Override
    public String getStatusText() {
        // Empty when the code row is hidden, which matches the empty code that register sends in
        // that case.
        return countDownEnabled ? editCheckcode.getText().toString() : "";
    }

    @Override
    public void reloadData() {
        // Called by the presenter only after the registration data has been saved; finishing
        // removes this screen so Back does not return to it.
        Intent intent = new Intent(this, RegConfigActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isEnabled() {
        return countDownEnabled;
    }
}
