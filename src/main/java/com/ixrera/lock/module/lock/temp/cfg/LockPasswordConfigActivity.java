/*
 * Form for setting a lock password in one of two modes: temporary, or long-term when the "timeCfg"
 * extra is false. The lock, home and home-lock arrive as JSON intent extras. The activity
 * implements ScheduleView, and the presenter reads the form through its getters, which return
 * different fields than their names suggest. For example, getEndTime returns the phone number and
 * getWeekDays returns the re-entered password. The finish button calls presenter.submit(). The
 * presenter's result comes back through setEndTime, which returns it at once, or through
 * setStartTime, which first opens LockRemindActivity and returns the value only if that screen
 * reports OK.
 */
package com.ixrera.lock.module.lock.temp.cfg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.DateUtils;
import app.dialog.DateTimePickerDialog;
import app.data.GlobalParams;
import app.lock.schedule.ScheduleView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

public class LockPasswordConfigActivity extends YMBaseActivity<LockPasswordConfigPresenter> implements ScheduleView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.startTime)
    public InputValueView startTime;//开始时间
    @BindView(R.id.endTime)
    public InputValueView endTime;//结束时间
    @BindView(R.id.mobilePhone)
    public InputValueView mobilePhone;//手机号码
    @BindView(R.id.openDoorNum)
    public InputValueView openDoorNum;//允许开门次数
    @BindView(R.id.switchFocus)
    public SwitchView switchFocus;
    @BindView(R.id.btnFinish)
    public Button btnFinish;
    @BindView(R.id.radioHandInput)
    public RadioButton radioHandInput;
    @BindView(R.id.radioPhoneReceiver)
    public RadioButton radioPhoneReceiver;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    @BindView(R.id.editRecordPass)
    public EditText editRecordPass;
    @BindView(R.id.editReRecordPass)
    public EditText editReRecordPass;
    @BindView(R.id.txtPhoneHint)
    public TextView txtPhoneHint;
    @BindView(R.id.txtRecordPassHint)
    public TextView txtRecordPassHint;
    @BindView(R.id.tvPhoneHint2)
    public TextView tvPhoneHint2;
    @BindView(R.id.description)
    public InputValueView description;//密码描述
    /**
     * These are filled only from intent extras and stay null if an extra is missing or empty.
     */
    public SmartLock lock;
    public Home home;
    public HomeLock homeLock;

    /**
     * focusListening is switched off while the switch is unchecked in code, so that onFocusEvent
     * does not reopen the notify screen. timeConfig defaults to true, which is temporary-password
     * mode.
     */
    public boolean focusListening = true, timeConfig = true;// timeConfig 为 false 时配置长期密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_config;
    }

    @Override
    public LockPasswordConfigPresenter createPresenter() {
        return new LockPasswordConfigPresenter(this);
    }

    /**
     * Runs last in initView, after openDoorWatcher has been attached. This order is what allows
     * long-term mode to detach the watcher before it writes "255".
     */
    public void loadIntentExtras() {
        Intent intent = getIntent();
        // With no intent, the method returns before hints or visibility are set, so the screen
        // keeps the defaults from initView.
        if (null == intent) {
            return;
        }

        final String lockJson = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(lockJson)) {
            this.lock = JsonUtils.fromJson(lockJson, SmartLock.class);
        }

        final String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            this.home = JsonUtils.fromJson(homeJson, Home.class);
        }

        final String homeLockJson = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            this.homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }

        this.timeConfig = intent.getBooleanExtra("timeCfg", true);
        updateHints();
        if (timeConfig) {
            openDoorNum.setVisibility(View.VISIBLE);
            endTime.setValue(DateUtils.getTimeAfter(1));
        } else {
            openDoorNum.setVisibility(View.GONE);
            // Without removing the watcher, "255" would parse as greater than 200 and be cut back
            // to "200".
            openDoorNum.getEdit().removeTextChangedListener(openDoorWatcher);
            openDoorNum.setValue("255");
            endTime.setValue(DateUtils.getTimeAfter(30));
        }
    }

    /**
     * Sets the title and both hint texts for the current mode. It runs after the extras are read
     * and again after every radio change.
     */
    public final void updateHints() {
        if (timeConfig) {
            actionBar.setStartTitle(R.string.set_temp_passs);
            txtRecordPassHint.setText(R.string.unlock_mode_input_hint);
            txtPhoneHint.setText(R.string.unlock_mode_phone_hint);
        } else {
            actionBar.setStartTitle(R.string.set_long_passs);
            txtRecordPassHint.setText(R.string.unlock_mode_input_hint3);
            txtPhoneHint.setText(R.string.unlock_mode_phone_hint3);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This title is provisional. updateHints replaces it once the mode is known.
        actionBar.showStartTitleRes(R.string.set_temp_passs, backClickListener);

        startTime.setTitle(R.string.start_time);
        endTime.setTitle(R.string.end_time);
        mobilePhone.setTitle(R.string.phone_number);
        openDoorNum.setTitle(R.string.open_door_number);

        startTime.setHintValue(R.string.hint_date_time);
        endTime.setHintValue(R.string.hint_date_time);
        mobilePhone.setHintValue(R.string.plz_input_auth_phone);
        mobilePhone.setNumberInput();
        openDoorNum.setHintValue(R.string.plz_input_open_number);
        // Input is limited to three digits, and openDoorWatcher then caps the value at 200.
        openDoorNum.setDecimalInput();
        openDoorNum.setMaxLength(3);

        description.setTitle(R.string.password_description);
        description.setHintValue(R.string.plz_use_password_description);
        description.setMaxLength(11);

        startTime.setValue(DateUtils.getCurrentTime());
        endTime.setValue(DateUtils.getTimeAfter(1));

        // The time fields cannot be typed into. A tap on the inner edit opens the same picker that
        // the container's click binding opens.
        startTime.disableEditing();
        startTime.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStartTimeEvent();
            }
        });

        endTime.disableEditing();
        endTime.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEndTimeEvent();
            }
        });


        // init default
        final int colorTheme = ResUtils.getColor(LockPasswordConfigActivity.this, R.color.colorTheme);
        switchFocus.getTitleView().setTextColor(colorTheme);
        switchFocus.setTitle(R.string.alter_temp_passwd);
        switchFocus.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onFocusEvent(buttonView, isChecked);
            }
        });

        // valid number limit
        openDoorNum.getEdit().addTextChangedListener(openDoorWatcher);

        loadIntentExtras();
    }

    /**
     * Caps the allowed open count. An empty field is left alone. "250" becomes "200" with the
     * cursor moved to the end, while "150" is kept. Text that fails to parse as an int, such as a
     * lone decimal point, clears the field.
     */
    public TextWatcher openDoorWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                int len = s.length();
                if (len <= 0) {
                    return;
                }

                int num = Integer.parseInt(s.toString());
                if (num > 200) {
                    LogUtils.log("reset 200");
                    openDoorNum.setValue("200");
                    openDoorNum.moveCursorToEnd();
                } else {
                    LogUtils.log("normal");
                }
            } catch (Exception e) {
                e.printStackTrace();
                openDoorNum.setValue("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 10019 is the notify screen started by onFocusEvent.
        if (requestCode == 10019) {
            if (resultCode == RESULT_OK && data != null) {
                String strJson = data.getStringExtra("userDirectivesType");
                // The returned directive is parsed but not kept.
                UserDirectivesType userDirectivesType = JsonUtils.fromJson(strJson, UserDirectivesType.class);

            } else {
                // On cancel or missing data, the switch is unchecked with listening disabled so
                // that the uncheck does not launch the notify screen again. Listening is then
                // restored.
                focusListening = false;
                switchFocus.getSwitchView().setChecked(false);
                focusListening = true;
            }
        } else if (10031 == requestCode) {
            if (resultCode == RESULT_OK) {
                Intent normal = new Intent();
                normal.putExtra("smartLockBindingInfo", bindingInfo);
                setResult(RESULT_OK, normal);
                finish();
            }
        }
    }


    /**
     * Neither radio being checked is treated the same as hand input.
     */
    @Override
    public int getRepeatMode() {
        if (radioHandInput.isChecked())// 0 手动录入密码，1 手机接收密码
            return 0;
        else if (radioPhoneReceiver.isChecked()) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getRemark() {
        return description.getValue();// 密码标签
    }

    /**
     * In long-term mode the field is hidden and holds "255".
     */
    @Override
    public String getTimeZone() {// 开门次数
        return openDoorNum.getValue();
    }

    @Override
    public SmartLock getLock() {
        return lock;
    }

    @Override
    public Home getHome() {
        return home;
    }

    /**
     * The text is read from the first password box and trimmed. It is empty in phone-receive mode,
     * because switching radios clears it.
     */
    @Override
    public String getScheduleId() {//密码
        return editRecordPass.getText().toString().trim();
    }

    /**
     * Returns the end time value.
     */
    @Override
    public String getLabel() {
        return endTime.getValue();
    }

    @Override
    public String getStartTime() {
        return startTime.getValue();
    }

    /**
     * Returns the trimmed phone number, which is cleared and hidden in hand-input mode.
     */
    @Override
    public String getEndTime() {
        return editPhone.getText().toString().trim();
    }

    /**
     * Returns the trimmed re-entered password, for comparison with getScheduleId.
     */
    @Override
    public String getWeekDays() {
        return editReRecordPass.getText().toString().trim();
    }

    /**
     * Holds the value from setStartTime until the remind screen's result arrives under request
     * 10031.
     */
    public String bindingInfo;

    /**
     * The value is stored rather than returned immediately. It is delivered as
     * "smartLockBindingInfo" only after LockRemindActivity returns OK.
     */
    @Override
    public void setStartTime(String value) {
        bindingInfo = value;
        Intent intent = new Intent(this, LockRemindActivity.class);
        intent.putExtra("source", "LockPasswordConfigActivity");
        startActivityForResult(intent, 10031);
    }

    /**
     * Returns the value to the caller right away under the same "smartLockBindingInfo" key and
     * closes this form.
     */
    @Override
    public void setEndTime(String value) {

        Intent normal = new Intent();
        normal.putExtra("smartLockBindingInfo", value);
        setResult(RESULT_OK, normal);
        finish();
    }


    @Override
    @OnClick(R.id.endTime)
    public void onEndTimeEvent() {
        // The picker opens at the field's current value, and a selection replaces that value.
        new DateTimePickerDialog(LockPasswordConfigActivity.this, new DateTimePickerDialog.OnDateSelectListener() {

            @Override
            public void onDateSelected(String dateFormat) {
                endTime.setValue(dateFormat);
            }
        }).showWithDate(endTime.getValue());
    }

    @Override
    @OnClick(R.id.startTime)
    public void onStartTimeEvent() {
        new DateTimePickerDialog(LockPasswordConfigActivity.this, new DateTimePickerDialog.OnDateSelectListener() {

            @Override
            public void onDateSelected(String dateFormat) {
                startTime.setValue(dateFormat);
            }
        }).showWithDate(startTime.getValue());
    }

    @Override
    @OnClick(R.id.btnFinish)
    public void onFinishEvent() {
        presenter.submit();
    }

    /**
     * Only a user-made check opens the notify screen, with type 6 and the home, home-lock and
     * global person as JSON. Unchecking does nothing here.
     */
    @Override
    public void onFocusEvent(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && focusListening) {
            Intent lockIntent = new Intent(LockPasswordConfigActivity.this, LockNotifyActivity.class);
            lockIntent.putExtra("type", 6);
            lockIntent.putExtra("home", JsonUtils.toJson(home));
            lockIntent.putExtra("homeLock", JsonUtils.toJson(homeLock));
            lockIntent.putExtra("person", JsonUtils.toJson(GlobalParams.getInstance().getPerson()));
            startActivityForResult(lockIntent, 10019);
        }
    }

    /**
     * Each radio fires on both check and uncheck, so only the newly checked button's branch runs.
     * Switching modes clears the phone and both password boxes so that stale input cannot be
     * submitted. updateHints runs on every call.
     */
    @OnCheckedChanged({R.id.radioHandInput, R.id.radioPhoneReceiver})
    public void onPasswordOptionEvent(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.radioPhoneReceiver && isChecked) {
            editPhone.setText("");
            editPhone.setVisibility(View.VISIBLE);
            txtPhoneHint.setVisibility(View.VISIBLE);
            tvPhoneHint2.setVisibility(View.VISIBLE);
            editRecordPass.setText("");
            editReRecordPass.setText("");
            editRecordPass.setVisibility(View.GONE);
            editReRecordPass.setVisibility(View.GONE);
            txtRecordPassHint.setVisibility(View.GONE);
        } else if (buttonView.getId() == R.id.radioHandInput && isChecked) {
            editPhone.setText("");
            editPhone.setVisibility(View.GONE);
            txtPhoneHint.setVisibility(View.GONE);
            tvPhoneHint2.setVisibility(View.GONE);
            editRecordPass.setText("");
            editReRecordPass.setText("");
            editRecordPass.setVisibility(View.VISIBLE);
            editReRecordPass.setVisibility(View.VISIBLE);
            txtRecordPassHint.setVisibility(View.VISIBLE);
        }
        updateHints();
    }
}
