/*
 * Screen for setting how a person may unlock a lock: which of fingerprint, password and ID/IC card
 * are ticked, whether access is permanent or limited to a start–end range, and whether the
 * password is typed by hand or sent to a phone number. initView calls readIntentExtras first, then
 * either restores a LockerShortcutCfg when the typeCfg extra is 0 or prepares the notification
 * ("focus") state for other types. The three checkbox handlers together decide whether the
 * password panel clayoutRecordPss is shown. They use isSupported (the person has a recorded
 * fingerprint) and isDateEnabled (the person has ID card data from source 0 or 1), and they
 * re-tick a box when it was the last one ticked. The presenter reads the form through the
 * OptionsView getters and answers through setPerson, addPerson, setShortcut or resetForm, while
 * the notification and special-focus screens report back through onActivityResult under request
 * codes 10019 and 10025.
 */
package com.ixrera.lock.module.lock.cfg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.GlobalParams;
import app.util2.AppNavigator;
import app.util2.DateUtils;
import app.util2.DirectivesFactory;
import app.dialog.DateTimePickerDialog;
import app.dialog.RemindDialog;
import app.lock.options.OptionsView;

import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.LockerShortcutCfg;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.module.lock.notify.special.SpecialFocusActivity;
import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.lock.module.person.modify.PersonModifyActivity;
import com.ixrera.lock.widget.SwitchRoundView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 开锁设置
 */
public class LockConfigActivity extends YMBaseActivity<LockConfigPresenter> implements OptionsView {

    //3种开锁方式选项
    @BindView(R.id.boxFingerprint)      public CheckBox boxFingerprint;
    @BindView(R.id.boxPasswd)           public CheckBox boxPasswd;
    @BindView(R.id.boxIDCard)           public CheckBox boxIDCard;

    //3种方式对应的开锁密码输入框
    @BindView(R.id.clayoutRecordPss)    public ConstraintLayout clayoutRecordPss;
    @BindView(R.id.txtRecordPass)       public TextView txtRecordPass;
    @BindView(R.id.editRecordPass)      public EditText editRecordPass;
    @BindView(R.id.editReRecordPass)    public EditText editReRecordPass;

    //时间选项
    @BindView(R.id.radioUnlockDate)     public RadioGroup radioUnlockDate;
    @BindView(R.id.radioForever)        public RadioButton radioForever;
    @BindView(R.id.radioCustom)         public RadioButton radioCustom;

    //预定义时间
    @BindView(R.id.txtStartDate)        public TextView txtStartDate;
    @BindView(R.id.txtMark)             public TextView txtMark;
    @BindView(R.id.txtEndDate)          public TextView txtEndDate;

    //执行操作
    @BindView(R.id.btnConfirm)          public Button btnConfirm;

    //种类切换按钮
    @BindView(R.id.radioPhoneReceiver)  public RadioButton radioPhoneReceiver;
    /**
     * Visible only in phone-receiver mode; getRemoteName returns its text only while it is
     * VISIBLE, otherwise an empty string.
     */
    @BindView(R.id.editPhone)           public EditText editPhone;
    @BindView(R.id.radioHandInput)      public RadioButton radioHandInput;

    @BindView(R.id.txtPhoneHint)        public TextView txtPhoneHint;
    @BindView(R.id.txtRecordPassHint)   public TextView txtRecordPassHint;

    @BindView(R.id.actionBar)           public YMActionBar actionBar;//设置标题和功能按钮

    /**
     * Gate for configFocusEvent: while false, ticking or unticking boxFocus from code does not
     * open the notification screen. It stays false until the non-shortcut branch of initView has
     * set the initial tick, and onActivityResult turns it off around its own setChecked calls.
     */
    public boolean focusEnabled = false;
    //传入锁信息
    public HomeLock homeLock;
    public Home home;
    public SmartLock smartLock;
    public Person person;
    //关注信息
    public UserDirectives userDirectives;
    public UserDirectivesType userDirectivesType;
    /**
     * Taken from the "alias" extra, returned by getUnlockMethod and forwarded to the notification
     * screen and the directives factory.
     */
    public String alias;
    /**
     * A JSON array holding exactly one NotOpenDoorSettingHead, written from the special-focus
     * result; getPasswd returns it and onSpecialFocusToggled reads element 0 back.
     */
    public String notOpenDoorSettingJson;

    public LockerShortcutCfg lockerShortcutCfg;
    /**
     * From the "lockerAdd" extra; in resetForm it chooses between returning a result to the caller
     * and opening LockRemindActivity.
     */
    public boolean lockerAdd = false;

    /**
     * From the "typeCfg" extra, default 1. A value of 0 is shortcut mode: person and lock data are
     * not read, the focus views are hidden and showRecordPass does nothing.
     */
    public int cfgType = 1;
    /**
     * Set true when the special-focus screen returns a setting and false when the special-focus
     * switch is turned off; isRemoteEnabled reports it.
     */
    public boolean notOpenDoorListSet = false;

    /**
     * These focus views are hidden in shortcut mode and when the person is the logged-in user.
     */
    @BindView(R.id.boxFocus) public CheckBox boxFocus;
    @BindView(R.id.layoutFocus) public ConstraintLayout layoutFocus;
    @BindView(R.id.specialFocusView) public SwitchRoundView specialFocusView;

    @Override
    public int getMaxCount() {
        // Reports cfgType as it stands, so the presenter sees 0 in shortcut mode or the typeCfg
        // extra otherwise.
        return cfgType;
    }

    @Override
    public LockConfigPresenter createPresenter() {
        return new LockConfigPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_config;
    }

    @Override
    public void addPerson(final Person person) {
        // Tells the user the person needs configuring. Confirm opens PersonModifyActivity with the
        // person as JSON, and cancel only closes the dialog; both callbacks are registered through
        // setCancelCallback.
        String hintFmt = ResUtils.getFormattedString(LockConfigActivity.this, R.string.hint_try_person_no_name, person.getAlias());
        String confirmMsg = ResUtils.getString(LockConfigActivity.this, R.string.go_config);
        RemindDialog dialog = new RemindDialog(LockConfigActivity.this, hintFmt, confirmMsg);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {

            @Override
            public void onConfirm() {
                Intent intent = new Intent(LockConfigActivity.this, PersonModifyActivity.class);
                intent.putExtra("person", JsonUtils.toJson(person));
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public boolean isRandomEnabled() {
        // True in phone-receiver mode, where the password goes to a phone number instead of being
        // typed.
        return radioPhoneReceiver.isChecked();
    }

    @Override
    public boolean isDateEnabled() {
        // No person means no ID data. For example, a non-empty ID number with source 1 gives true,
        // source 2 gives false, and an empty ID number gives false whatever the source.
        if (person == null) {
            return false;
        }
        String idcard = person.getPersonCardCertification().getPersonIDCard();
        int cardNumberSource = person.getPersonCardCertification().getPersonCardNumberSource();

        if (!TextUtils.isEmpty(idcard) && (cardNumberSource == 0 || cardNumberSource == 1)) {
            return true;
        }
        return false;
    }

    /**
     * The OptionsView getters map the interface names onto widgets as they stand: isExpired reads
     * boxFingerprint, isRemoteOpen reads boxIDCard, isConfirmed reads boxPasswd and isAdmin reads
     * radioForever.
     */
    @Override
    public boolean isExpired() {
        return boxFingerprint.isChecked();
    }

    @Override
    public boolean isNetworkOn() {
        // True while the typed-password panel is shown, which the checkbox handlers decide through
        // showRecordPass and clearRecordPass.
        return clayoutRecordPss.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isAdmin() {
        return radioForever.isChecked();
    }

    @Override
    public UserDirectivesType getDirectivesType() {
        return userDirectivesType;
    }

    @Override
    public String getPasswdHint() {
        // getPasswdHint returns the start-date text and getUserName2 returns the end-date text, so
        // both follow onDateOptionEvent and the picker callbacks.
        return txtStartDate.getText().toString();
    }

    @Override
    public String getUnlockMethodName() {
        // getUnlockMethodName returns the confirmation field, and getRemoteCode returns the first
        // password field.
        return editReRecordPass.getText().toString();
    }

    @Override
    public boolean isRemoteOpen() {
        return boxIDCard.isChecked();
    }

    @Override
    public String getRemoteCode() {
        return editRecordPass.getText().toString();
    }

    @Override
    public String getRemoteName() {
        if (editPhone.getVisibility() == View.VISIBLE)
            return editPhone.getText().toString();
        return "";
    }

    @Override
    public boolean isPasswdEnabled() {
        // True when the notification screen has supplied directives or initView built default ones
        // for another person.
        return userDirectives != null || userDirectivesType != null;
    }

    @Override
    public boolean isConfirmed() {
        return boxPasswd.isChecked();
    }

    @Override
    public String getRandomPasswd() {
        // The result is always the text of editRecordPass. With boxPasswd ticked and that field
        // non-empty it is returned through getRemoteCode, and otherwise it is read directly.
        if (boxPasswd.isChecked()) {
            String pass = getRemoteCode();
            if (!TextUtils.isEmpty(pass))
                return pass;
        }
        return editRecordPass.getText().toString();
    }

    @Override
    public UserDirectives getDirectives() {
        return userDirectives;
    }

    @Override
    public void setPerson(Person person) {
        // Must be stored first, because isSupported and isDateEnabled below read this field.
        this.person = person;

        // 设置默认的三种值
        radioForever.setChecked(true);
        txtStartDate.setText(DateUtils.getCurrentDate());
        txtEndDate.setText(DateUtils.getDefaultEndDate());

        // 支持指纹设备不一定有身份证信息
        boolean fingerprintEnabled = isSupported();
        boolean dateTimeEnabled = isDateEnabled();

        // 勾选指纹，身份证/IC卡视认证信息而定
        boxFingerprint.setChecked(true);
        // The ID box is ticked only when the card data allows a date range; for example, source 0
        // with an ID number ticks it and an empty ID number leaves it unticked.
        if (dateTimeEnabled) {
            boxIDCard.setChecked(true);
        } else {
            boxIDCard.setChecked(false);
        }

        // 根据选项内容,更新密码框提示文字
        if (fingerprintEnabled) {
            clearRecordPass();
        } else {
            showRecordPass();
        }
        updateRecordModeText();
    }

    @Override
    public boolean isSupported() {
        if (person == null) {
            return false;
        }
        // Only the value 1 counts as a recorded fingerprint; 0 or any other value gives false.
        return person.getPersonFingerPrintCertification().getHasFingerPrint() == 1;
    }

    @Override
    public LockerShortcutCfg getShortcutCfg() {
        return lockerShortcutCfg;
    }

    @Override
    public void setShortcut(LockerShortcutCfg shortcut) {
        // Shortcut-mode outcome: the edited shortcut goes back to the caller as JSON under
        // "lockerShortcutCfg" with RESULT_OK, and the screen closes.
        Intent intent = new Intent();
        intent.putExtra("lockerShortcutCfg", JsonUtils.toJson(shortcut));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setUnlockEnabled(boolean enabled) {
        // Changing the switch's checked state runs onSpecialFocusToggled through the listener set
        // in initView.
        specialFocusView.getSwitchView().setChecked(enabled);
    }

    @Override
    public String getUnlockMethod() {
        return alias;
    }

    @Override
    public String getPasswd() {
        return notOpenDoorSettingJson;
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public HomeLock getHomeLock() {
        return homeLock;
    }

    @Override
    public String getUserName2() {
        return txtEndDate.getText().toString();
    }

    @Override
    public Person getOwner() {
        return person;
    }

    @Override
    public boolean isRemoteEnabled() {
        return notOpenDoorListSet;
    }

    // 有效期开始时间
    public DateTimePickerDialog.OnDateSelectListener startDateCallback =
            new DateTimePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(String dateTimeStr) {
                    txtStartDate.setText(dateTimeStr);
                }
            };

    // 有效期结束时间
    public DateTimePickerDialog.OnDateSelectListener endDateCallback =
            new DateTimePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(String dateTimeStr) {
                    txtEndDate.setText(dateTimeStr);
                }
            };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of LockNotifyActivity started by toCfgFocusInterface. Only an OK result with data
        // replaces the directives; otherwise the earlier values are kept and used below.
        if(requestCode == 10019){
            if (resultCode == RESULT_OK && data != null) {
                String userDirectivesJson = data.getStringExtra("userDirectives");
                userDirectives = JsonUtils.fromJson(userDirectivesJson, UserDirectives.class);
                String userDirectivesTypeJson = data.getStringExtra("userDirectivesType");
                userDirectivesType = JsonUtils.fromJson(userDirectivesTypeJson, UserDirectivesType.class);
            }
            if (userDirectivesType != null)
            {
                // focusEnabled is off while boxFocus is updated so configFocusEvent does not open
                // the notification screen again, and it is back on afterwards. The box is ticked
                // when any of the app, phone or message statuses is "Y"; for example, "N", "Y",
                // "N" ticks it and all "N" unticks it.
                focusEnabled = false;
                if (userDirectivesType.getAppstatus().equals("Y"))
                    boxFocus.setChecked(true);
                else if (userDirectivesType.getPhonestatus().equals("Y"))
                    boxFocus.setChecked(true);
                else if (userDirectivesType.getMessagestatus().equals("Y"))
                    boxFocus.setChecked(true);
                else
                    boxFocus.setChecked(false);
                focusEnabled = true;
            }
        } else if (requestCode == 10025) {
            // Result of SpecialFocusActivity. An empty setting extra returns early and leaves the
            // stored JSON and the flag as they were.
            if (resultCode == RESULT_OK && data != null) {
                String NotOpendoorSettingListJson = data.getStringExtra("NotOpendoorSettingList");
                if (TextUtils.isEmpty(NotOpendoorSettingListJson))
                    return;

                NotOpenDoorSettingHead notOpenDoorSettingHead =
                        JsonUtils.fromJson(NotOpendoorSettingListJson, NotOpenDoorSettingHead.class);

                // The single head is wrapped in a one-element list so the stored JSON is an array,
                // matching the NotOpenDoorSettingHead[] parse in onSpecialFocusToggled.
                List<NotOpenDoorSettingHead> notOpenDoorSettingHeadList = new ArrayList<NotOpenDoorSettingHead>();
                notOpenDoorSettingHeadList.add(notOpenDoorSettingHead);
                notOpenDoorSettingJson = JsonUtils.toJson(notOpenDoorSettingHeadList);

                notOpenDoorListSet = true;
                setUnlockEnabled(true);
            }
        }
    }

    /**
     * Hides the panel and drops any typed password and phone number, so getRandomPasswd and
     * getRemoteName return empty values afterwards.
     */
    public void clearRecordPass() {
        editRecordPass.setText("");
        editPhone.setText("");
        clayoutRecordPss.setVisibility(View.GONE);
    }

    /**
     * Order matters here. cfgType and the shortcut are read before the early return, so in
     * shortcut mode person, homeLock, smartLock, home and alias stay null. Each JSON extra is
     * parsed only when non-empty, leaving the field null otherwise.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        cfgType = intent.getIntExtra("typeCfg", 1);

        String lockerShortcutCfgStr = intent.getStringExtra("lockerShortcutCfg");
        if (!TextUtils.isEmpty(lockerShortcutCfgStr)) {
            lockerShortcutCfg = JsonUtils.fromJson(lockerShortcutCfgStr, LockerShortcutCfg.class);
        }

        if (cfgType == 0) {
            return;
        }

        String personStr = intent.getStringExtra("person");
        if(!TextUtils.isEmpty(personStr))
        {
            person = JsonUtils.fromJson(personStr, Person.class);
        }

        String homeLockStr = intent.getStringExtra("homeLock");
        if(!TextUtils.isEmpty(homeLockStr))
        {
            homeLock = JsonUtils.fromJson(homeLockStr, HomeLock.class);
        }

        String smartLockStr = intent.getStringExtra("smartLock");
        if(!TextUtils.isEmpty(smartLockStr))
        {
            smartLock = JsonUtils.fromJson(smartLockStr, SmartLock.class);
        }

        String homeStr = intent.getStringExtra("home");
        if(!TextUtils.isEmpty(homeStr))
        {
            home =JsonUtils.fromJson(homeStr, Home.class);
        }

        alias = intent.getStringExtra("alias");

        lockerAdd = intent.getBooleanExtra("lockerAdd", false);

        // Without person, homeLock and home, the focus visibility, the phone prefill and the
        // person query are all skipped.
        if (person == null || homeLock == null || home == null) {
            return;
        }

        // Focus options are hidden when the configured person has the same id as the one from
        // getPerson, and shown for anyone else.
        if (person.getPersonid() == getPerson().getPersonid()) {
            layoutFocus.setVisibility(View.GONE);
            specialFocusView.setVisibility(View.GONE);
        } else {
            layoutFocus.setVisibility(View.VISIBLE);
            specialFocusView.setVisibility(View.VISIBLE);
        }

        // The phone field is prefilled with the stored phone before the presenter queries the
        // person's details.
        editPhone.setText(GlobalParams.getInstance().getPhone());
        presenter.queryPersonInfo();
    }

    /**
     * Builds the caption listing the methods that still need a typed password: fingerprint when
     * ticked but not recorded, password when ticked, and ID/IC when ticked without date support.
     * For example, an unrecorded fingerprint, a ticked password and a date-capable ID give
     * fingerprint + "and" + password. If nothing qualifies, an empty string is formatted in.
     */
    public void updateRecordModeText() {
        if (clayoutRecordPss.getVisibility() != View.VISIBLE) {
            return;
        }
        String andWord = ResUtils.getString(LockConfigActivity.this, R.string.and);
        StringBuilder modeBuilder = new StringBuilder();
        if (boxFingerprint.isChecked() && !isSupported()) {
            String modeStr = ResUtils.getString(LockConfigActivity.this, R.string.fingerprint);
            modeBuilder.append(modeStr);
        }
        if (boxPasswd.isChecked()) {
            // The separator is added only after an earlier entry, so the caption never starts with
            // it.
            if (modeBuilder.length() > 0) {
                modeBuilder.append(andWord);
            }
            String modeStr = ResUtils.getString(LockConfigActivity.this, R.string.password);
            modeBuilder.append(modeStr);
        }
        if (boxIDCard.isChecked() && !isDateEnabled()) {
            if (modeBuilder.length() > 0) {
                modeBuilder.append(andWord);
            }
            String modeStr = ResUtils.getString(LockConfigActivity.this, R.string.idcard_ic);
            modeBuilder.append(modeStr);
        }

        String recordMode = ResUtils.getFormattedString(LockConfigActivity.this,
                R.string.fmt_receive_mode, modeBuilder.toString());
        txtRecordPass.setText(recordMode);
    }

    /**
     * In shortcut mode the panel is never opened from here.
     */
    public void showRecordPass() {
        if (cfgType == 0) {
            return;
        }
        clayoutRecordPss.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(Bundle savedInst) {
        actionBar.showStartTitleRes(R.string.unlock_config, backClickListener);
        // Must run before the branch below, which depends on cfgType and on the fields it loads.
        readIntentExtras();

        if (cfgType == 0) {
            layoutFocus.setVisibility(View.GONE);
            specialFocusView.setVisibility(View.GONE);

            // Restores the saved shortcut. Each setChecked fires the matching handler, so panel
            // visibility follows the same rules as user clicks.
            if (lockerShortcutCfg != null) {
                if (lockerShortcutCfg.isFingerPrint()) {
                    boxFingerprint.setChecked(true);
                }

                if (lockerShortcutCfg.isIdcard()) {
                    boxIDCard.setChecked(true);
                }

                if (lockerShortcutCfg.isPasswd()) {
                    boxPasswd.setChecked(true);
                }

                if (lockerShortcutCfg.isForeverUse()) {
                    radioForever.setChecked(true);
                } else {
                    // Checking radioCustom makes onDateOptionEvent write today and today plus 91
                    // days, so the saved times are written afterwards to override them.
                    radioCustom.setChecked(true);

                    txtStartDate.setText(lockerShortcutCfg.getStartTime());
                    txtEndDate.setText(lockerShortcutCfg.getEndTime());
                }

                if (lockerShortcutCfg.isPhoneReceiver()) {
                    // The radio handler clears the phone and password fields when its state
                    // changes, so the saved value is written after setChecked.
                    radioPhoneReceiver.setChecked(true);
                    editPhone.setText(lockerShortcutCfg.getValue());
                } else {
                    radioHandInput.setChecked(true);
                    editRecordPass.setText(lockerShortcutCfg.getValue());
                    editReRecordPass.setText(lockerShortcutCfg.getValue());
                }
            }
        } else {
            // For someone other than the logged-in user, default lock-type directives are built
            // with type 4, the same type sent to the notification screen.
            if (person.getPersonid() != getPerson().getPersonid())
                userDirectivesType = DirectivesFactory.buildLockTypeDirectives(getUserPhone(), home, homeLock, person, alias, 4);

            // Ticked while focusEnabled is still false, so configFocusEvent ignores this change;
            // enabling afterwards makes later user taps open the notification screen.
            boxFocus.setChecked(true);
            focusEnabled = true;
        }

        specialFocusView.setTitle(R.string.special_focus_time);
        // The switch starts off, and the listener is attached only after that so the initial state
        // does not launch the special-focus screen.
        specialFocusView.getSwitchView().setChecked(false);
        specialFocusView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSpecialFocusToggled(buttonView, isChecked);
            }
        });
    }

    /**
     * Dispatches to the rule for the changed box, then refreshes the caption, because those rules
     * may show or hide the panel first.
     */
    @Override
    @OnCheckedChanged({R.id.boxPasswd, R.id.boxIDCard, R.id.boxFingerprint})
    public void onUnlockMethodEvent(CompoundButton button, boolean isChecked) {
        // 指纹密码状态
        if (button.getId() == R.id.boxFingerprint) {
            updateRecordPassByFingerprint(isChecked);
        }

        // U令密码
        if (button.getId() == R.id.boxPasswd) {
            updateRecordPassByPasswd(isChecked);
        }

        // 身份证/门卡密码
        if (button.getId() == R.id.boxIDCard) {
            updateRecordPassByIdCard(isChecked);
        }

        // 改变描述
        updateRecordModeText();
    }

    /**
     * When ticked, a password is needed if the password box is ticked, no fingerprint is recorded,
     * or the ticked ID box lacks date support. For example, a recorded fingerprint with a ticked
     * ID box without date support shows the panel. When unticked with nothing else ticked, the box
     * is re-ticked, which runs this method again with true.
     */
    public void updateRecordPassByFingerprint(boolean isChecked) {
        if (isChecked) {
            if (boxPasswd.isChecked()) {
                // U令密码: 填密码
                showRecordPass();
            } else if (!isSupported()) {
                // 未录入指纹: 填密码
                showRecordPass();
            } else if (isSupported() && isDateEnabled() && boxIDCard.isChecked()) {
                // 支持指纹，门卡密码(身份证)支持日期期限
                clearRecordPass();
            } else if (isSupported() && !isDateEnabled() && boxIDCard.isChecked()) {
                // 支持指纹，身份证密码不支持日期期限
                showRecordPass();
            } else {
                // 支持指纹: 不填密码
                clearRecordPass();
            }
        } else {
            if (boxPasswd.isChecked()) {
                // U令密码: 填密码
                showRecordPass();
            } else if (!boxIDCard.isChecked()) {
                // 所有选项都未勾选: 恢复指纹的勾选状态
                boxFingerprint.setChecked(true);
            } else if (isDateEnabled()) {
                // 门卡密码(身份证)支持日期期限，不填密码
                clearRecordPass();
            } else {
                // 身份证密码不支持日期期限，填密码
                showRecordPass();
            }
        }
    }

    /**
     * Mirror of the fingerprint rule. When ticked, a password is needed if the password box is
     * ticked, the ID lacks date support, or the ticked fingerprint is not recorded. Unticking the
     * last ticked box re-ticks it.
     */
    public void updateRecordPassByIdCard(boolean isChecked) {
        if (isChecked) {
            if (boxPasswd.isChecked()) {
                // U令密码: 填密码
                showRecordPass();
            } else if (!isDateEnabled()) {
                // 门卡密码(身份证)不支持日期期限，填密码
                showRecordPass();
            } else if (isDateEnabled() && isSupported() && boxFingerprint.isChecked()) {
                // 支持日期，指纹密码都勾选: 都不填密码
                clearRecordPass();
            } else if (isDateEnabled() && !isSupported() && boxFingerprint.isChecked()) {
                // 支持日期，指纹密码都勾选，且未录入指纹: 填密码
                showRecordPass();
            } else {
                // 支持日期: 不填密码
                clearRecordPass();
            }
        } else {
            if (boxPasswd.isChecked()) {
                // U令密码: 填密码
                showRecordPass();
            } else if (!boxFingerprint.isChecked()) {
                // 所有选项都未勾选: 恢复身份证的选中状态
                boxIDCard.setChecked(true);
            } else if (isSupported()) {
                // 已录入指纹: 不填密码
                clearRecordPass();
            } else {
                // 未录入指纹: 填密码
                showRecordPass();
            }
        }
    }

    /**
     * When unticked, the panel follows the single other ticked box, or stays shown if that box's
     * method still needs a password. With neither other box ticked, the password box is re-ticked.
     * With both ticked, the panel hides only if the fingerprint is recorded and the ID supports
     * dates; for example, a recorded fingerprint with an ID lacking date support keeps it shown.
     */
    public void updateRecordPassByPasswd(boolean isChecked) {
        if (isChecked) {
            // 勾选密码， 输入密码
            showRecordPass();
        } else if (!boxFingerprint.isChecked() || !boxIDCard.isChecked()) {
            // 未同时勾选指纹密码，门卡密码(身份证)
            if (boxFingerprint.isChecked()) {
                // 查询指纹信息，判断是否输入密码
                if (isSupported()) {
                    clearRecordPass();
                } else {
                    showRecordPass();
                }
            } else if (boxIDCard.isChecked()) {
                //查询门卡信息，判断是否输入密码
                if (isDateEnabled()) {
                    //门卡密码支持日期
                    clearRecordPass();
                } else {
                    //门卡密码不支持日期
                    showRecordPass();
                }
            } else {
                boxPasswd.setChecked(true);
            }
        } else {
            // 同时勾选指纹密码，门卡密码(身份证)，查询指纹密码，门卡密码功能
            if (isDateEnabled() && isSupported()) {
                //门卡密码和指纹密码都支持日期，都不输入密码
                clearRecordPass();
            } else {
                //门卡密码和指纹密码至少有一个不支持日期,需要输入密码
                showRecordPass();
            }
        }
    }

    /**
     * Acts only on the radio that becomes checked, ignoring the uncheck event of the other. Both
     * branches clear the phone and both password fields, so switching modes never carries a value
     * over.
     */
    @Override
    @OnCheckedChanged({R.id.radioHandInput, R.id.radioPhoneReceiver})
    public void onPasswdOptionEvent(CompoundButton button, boolean isChecked) {
        // 手机接收
        if (button.getId() == R.id.radioPhoneReceiver && isChecked) {
            editPhone.setText("");
            editPhone.setVisibility(View.VISIBLE);
            txtPhoneHint.setVisibility(View.VISIBLE);
            editRecordPass.setText("");
            editReRecordPass.setText("");
            editRecordPass.setVisibility(View.GONE);
            editReRecordPass.setVisibility(View.GONE);
            txtRecordPassHint.setVisibility(View.GONE);
        } else if (button.getId() == R.id.radioHandInput && isChecked) {
            editPhone.setText("");
            editPhone.setVisibility(View.GONE);
            txtPhoneHint.setVisibility(View.GONE);
            editRecordPass.setText("");
            editReRecordPass.setText("");
            editRecordPass.setVisibility(View.VISIBLE);
            editReRecordPass.setVisibility(View.VISIBLE);
            txtRecordPassHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the phone row's space in the layout. Because the field is not VISIBLE,
     * getRemoteName then returns an empty string.
     */
    @Override
    public void onRandomPassEvent() {
        editRecordPass.setVisibility(View.VISIBLE);
        editPhone.setVisibility(View.INVISIBLE);
        editPhone.setText("");
        txtPhoneHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRemotePassEvent() {
        // The typed password is cleared, so getRemoteCode and getRandomPasswd return empty in this
        // mode.
        editRecordPass.setVisibility(View.INVISIBLE);
        editRecordPass.setText("");
        editPhone.setVisibility(View.VISIBLE);
        txtPhoneHint.setVisibility(View.VISIBLE);
    }

    @Override
    @OnCheckedChanged({R.id.radioForever, R.id.radioCustom})
    public void onDateOptionEvent(CompoundButton button, boolean isChecked) {
        // Either choice rewrites both dates, discarding earlier picks. Permanent hides the range
        // and resets it to today and the default end, while custom shows it with today and today
        // plus 91 days.
        if (button.getId() == R.id.radioForever && isChecked) {
            txtStartDate.setVisibility(View.GONE);
            txtMark.setVisibility(View.GONE);
            txtEndDate.setVisibility(View.GONE);
            txtStartDate.setText(DateUtils.getCurrentDate());
            txtEndDate.setText(DateUtils.getDefaultEndDate());
        }

        if (button.getId() == R.id.radioCustom && isChecked) {
            txtStartDate.setVisibility(View.VISIBLE);
            txtMark.setVisibility(View.VISIBLE);
            txtEndDate.setVisibility(View.VISIBLE);
            txtStartDate.setText(DateUtils.getCurrentDate());
            txtEndDate.setText(DateUtils.getDateAfterDays(91));
        }
    }

    @Override
    @OnClick({R.id.txtStartDate, R.id.txtEndDate})
    public void onDatePickerEvent(View view) {
        // The picker opens at the date currently shown, and its callback writes the choice back
        // into the same view.
        if (view.getId() == R.id.txtStartDate) {
            DateTimePickerDialog dialog = new DateTimePickerDialog(this, startDateCallback);
            dialog.showWithDate(txtStartDate.getText().toString());
        }

        if (view.getId() == R.id.txtEndDate) {
            DateTimePickerDialog dialog = new DateTimePickerDialog(this, endDateCallback);
            dialog.showWithDate(txtEndDate.getText().toString());
        }
    }

    @Override
    @OnClick(R.id.btnConfirm)
    public void onConfirmEvent() {
        // Saving is left to the presenter, which reads the form through the getters above and
        // answers through resetForm, setShortcut or addPerson.
        presenter.saveLockConfig();
    }

    @Override
    public void resetForm() {
        // With lockerAdd, everything goes back to the caller as a result; showPass is true when
        // the first password field is empty. Otherwise, if both the password and the phone are
        // empty, the screen closes with RESULT_OK; if not, LockRemindActivity opens with whichever
        // of them is non-empty. Every path finishes the screen.
        String pass = getRandomPasswd();
        String ruleName = getRemoteName();
        if (lockerAdd) {
            Intent intent = new Intent();
            intent.putExtra("person", JsonUtils.toJson(person));
            intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
            intent.putExtra("randomPass", getRandomPasswd());
            intent.putExtra("phone", getRemoteName());
            intent.putExtra("showPass", TextUtils.isEmpty(getRemoteCode()));
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent(LockConfigActivity.this, LockRemindActivity.class);
            if (TextUtils.isEmpty(pass) && TextUtils.isEmpty(ruleName)) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            if (!TextUtils.isEmpty(pass))
                intent.putExtra("pass", pass);
            if (!TextUtils.isEmpty(ruleName))
                intent.putExtra("phone", ruleName);
            intent.putExtra("showPass", TextUtils.isEmpty(getRemoteCode()));
            intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
            intent.putExtra("person", JsonUtils.toJson(person));
            startActivity(intent);
        }
        finish();
    }

    /**
     * Opens the notification screen with the current lock, person and directives under type 4; its
     * result comes back under request 10019.
     */
    @OnClick(2131362411)
    public void toCfgFocusInterface() {
        Intent intent = new Intent(this, LockNotifyActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("person", JsonUtils.toJson(person));
        intent.putExtra("alias", alias);
        intent.putExtra("userDirectivesType", JsonUtils.toJson(userDirectivesType));
        intent.putExtra("type",  4);
        startActivityForResult(intent, 10019);
    }

    /**
     * Ignored while focusEnabled is false. Ticking opens the notification screen, and unticking
     * drops both directives so isPasswdEnabled becomes false.
     */
    @OnCheckedChanged(R.id.boxFocus)
    public void configFocusEvent(CompoundButton button, boolean isChecked) {
        if (!focusEnabled)
            return;

        if (isChecked) {
            toCfgFocusInterface();
        } else {
            userDirectives = null;
            userDirectivesType = null;
        }
    }

    /**
     * Builds a default special-focus setting with app and phone alerts "Y", messages "N", set id
     * -1 and empty phone and item lists. It needs smartLock, homeLock, home and person to be
     * non-null, and the global user id must be a decimal string for Long.parseLong.
     */
    public final NotOpenDoorSettingHead buildNotOpenDoorSetting() {
        NotOpenDoorSettingHead notOpenDoorSettingHead = new NotOpenDoorSettingHead();
        notOpenDoorSettingHead.setUserId(Long.parseLong(GlobalParams.getInstance().getUserId()));
        notOpenDoorSettingHead.setLockid(smartLock.getLockid());
        notOpenDoorSettingHead.setLockname(homeLock.getName());
        notOpenDoorSettingHead.setHomename(home.getAlias());
        notOpenDoorSettingHead.setPersonid(person.getPersonid());
        notOpenDoorSettingHead.setPersonname(AppNavigator.getDisplayName(person));
        notOpenDoorSettingHead.setAppstatus("Y");
        notOpenDoorSettingHead.setPhonestatus("Y");
        notOpenDoorSettingHead.setMessagestatus("N");
        notOpenDoorSettingHead.setSetid(-1L);
        notOpenDoorSettingHead.setPhones(new ArrayList<>());
        notOpenDoorSettingHead.setNots(new ArrayList<>());

        return notOpenDoorSettingHead;
    }

    /**
     * Always starts from a fresh default setting, unlike the switch path, which reuses a saved
     * one.
     */
    @OnClick(2131362856)
    public void toCfgSpecialFocus() {
        Intent intent = new Intent(this, SpecialFocusActivity.class);
        intent.putExtra("NotOpendoorSettingList", JsonUtils.toJson(buildNotOpenDoorSetting()));
        startActivityForResult(intent,10025);
    }

    /**
     * When turned on, the first saved setting is passed if getPasswd holds one, otherwise a fresh
     * default. Turning it off clears only the flag, so the saved JSON is offered again next time.
     */
    public void onSpecialFocusToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Intent intent = new Intent(this, SpecialFocusActivity.class);
            intent.putExtra("NotOpendoorSettingList",
                    JsonUtils.toJson(StringUtil.isNullOrEmpty(getPasswd()) ? buildNotOpenDoorSetting()
                            : JsonUtils.fromJson(getPasswd(), NotOpenDoorSettingHead[].class)[0]));
            startActivityForResult(intent,10025);
        } else {
            notOpenDoorListSet = false;
        }
    }
}
