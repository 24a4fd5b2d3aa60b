/*
 * Edits the unlock notification settings for one lock: app push, SMS, phone call and a quiet-hours
 * window. readIntentExtras parses the home, lock, person and up to two settings objects from JSON
 * extras, creates a default object when the type calls for one, and then copies the settings into
 * the switches and phone inputs. Switch listeners and time pickers write each change into
 * userDirectives and userDirectivesType, whichever of them exist. Finish checks the phone inputs,
 * attaches them to both objects and returns both as JSON in the result intent, while back returns
 * a cancel. Turning on app push asks the presenter to check the system notification permission.
 */
package com.ixrera.lock.module.lock.notify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util2.DateUtils;
import app.util2.DirectivesFactory;
import app.util2.PhoneUtils;
import app.dialog.RemindDialog;
import app.dialog.TimePickerDialog;
import app.data.GlobalParams;
import app.ui.lock.notify.NotifyView;

import com.ralbedex.entity.MessagePhone;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开锁通知界面
 */

public class LockNotifyActivity extends YMBaseActivity<LockNotifyPresenter> implements NotifyView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.appMsgView)
    public SwitchView appMsgView;

    @BindView(R.id.phoneMsgView)
    public SwitchView phoneMsgView;

    @BindView(R.id.phoneMsgValue)
    public PhoneReceiveView phoneMsgValue;

    @BindView(R.id.phoneCallView)
    public SwitchView phoneCallView;

    @BindView(R.id.phoneCallValue)
    public PhoneReceiveView phoneCallValue;

    @BindView(R.id.noDisturbingView)
    public SwitchView noDisturbingView;

    @BindView(R.id.startTimeView)
    public FunctionView startTimeView;

    @BindView(R.id.endTimeView)
    public FunctionView endTimeView;

    @BindView(R.id.btnFinish)
    public Button btnFinish;

    /* Intent传递的有效数据 */
    public String alias;
    public Person person;
    public Home home;
    public HomeLock homeLock;
    /**
     * Screen mode from the "type" extra. 3 builds lock directives when none were passed and hides
     * the app switch. 4 and 6 build type directives when none were passed. 5 hides the SMS and
     * call switches.
     */
    public int type;
    /**
     * May stay null. Every handler checks it for null and then updates it alongside
     * userDirectives.
     */
    public UserDirectivesType userDirectivesType; // 当前设置的数据
    public UserDirectives userDirectives; // 当前设置的数据

    /**
     * Cleared only while the populate methods set the quiet-hours switch. This stops
     * onNoDisturbingEvent from replacing the saved times with the alert text, or clearing them,
     * during loading.
     */
    public boolean updatingViews = true; // 是否响应事件

    @Override
    public void initView(Bundle savedInstanceState) {
        this.actionBar.showStartTitleRes(R.string.notify_cfg, this.backClickListener);

        this.appMsgView.setTitle(R.string.app_msg_notify);

        // 短信Title
        String text01 = ResUtils.getString(this, R.string.phone_msg_notify_charge);
        SpannableStringBuilder builder01 = new SpannableStringBuilder(text01);
        ForegroundColorSpan redSpan01 = new ForegroundColorSpan(Color.RED);
        // Colours the text from index 4 to the end red. setSpan throws if the resource string is
        // shorter than 4 characters, so the text must keep at least that many.
        builder01.setSpan(redSpan01, 4, text01.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.phoneMsgView.getTitleView().setText(builder01);

        // 电话Title
        String text02 = ResUtils.getString(this, R.string.phone_call_notify_charge);
        SpannableStringBuilder builder02 = new SpannableStringBuilder(text02);
        ForegroundColorSpan redSpan02 = new ForegroundColorSpan(Color.RED);
        builder02.setSpan(redSpan02, 4, text02.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.phoneCallView.getTitleView().setText(builder02);

        this.noDisturbingView.setTitle(R.string.no_disturbing);

        this.startTimeView.setName(R.string.start_time);
        this.endTimeView.setName(R.string.end_time);

        // The gray alerts show the default start and end times until saved values or a picker
        // replace them. onNoDisturbingEvent reads this text as the time to store.
        int color = ResUtils.getColor(this, R.color.colorGray999);
        this.startTimeView.getAlert().setTextColor(color);
        this.endTimeView.getAlert().setTextColor(color);

        this.startTimeView.setAlert(R.string.alert_def_start_time);
        this.endTimeView.setAlert(R.string.alert_def_end_time);

        // The listeners are attached before readIntentExtras runs, so the setChecked calls made
        // while loading fire these handlers whenever a switch changes state. Those handlers write
        // "Y"/"N" back into both objects and prefill the phone inputs.
        this.appMsgView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onAppMsgEvent(buttonView, isChecked);
            }
        });

        this.phoneMsgView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPhoneMsgEvent(buttonView, isChecked);
            }
        });

        this.phoneCallView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPhoneCallEvent(buttonView, isChecked);
            }
        });

        this.noDisturbingView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onNoDisturbingEvent(buttonView, isChecked);
            }
        });

        // 从Intent中取出数据
        readIntentExtras();
    }

    @Override
    public LockNotifyPresenter createPresenter() {
        // The presenter gets this activity as its NotifyView and reports back through
        // refreshStatus.
        return new LockNotifyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_notify;
    }

    /**
     * 提示开启通知权限
     */
    @Override
    public void refreshStatus() {
        // Asks the user to enable system notifications, which app push depends on. Confirm hands
        // off to the presenter to open the settings screen.
        String content = ResUtils.getString(this, R.string.plz_open_notify);
        final RemindDialog dialog = new RemindDialog(this, content);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.openNotificationSetting();
            }

            @Override
            public void onCancel() {
                // Unchecking fires onAppMsgEvent with false, which writes "N" into both settings
                // objects.
                appMsgView.getSwitchView().setChecked(false);
            }
        });
        dialog.show();
    }

    /**
     * 读Intent传递的数据
     */
    public void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent == null) {
            // Without an intent the views keep the defaults set in initView, and both settings
            // objects stay null.
            return; // 数据错误
        }

        // Kept as a raw string and passed to buildLockTypeDirectives for types 4 and 6.
        this.alias = intent.getStringExtra("alias");

        // Each JSON extra is parsed only when it is non-empty, so a missing extra leaves its field
        // null.
        String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            this.home = JsonUtils.fromJson(homeJson, Home.class);
        }

        String homeLockJson = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            this.homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }

        String personJson = intent.getStringExtra("person");
        if (!TextUtils.isEmpty(personJson)) {
            this.person = JsonUtils.fromJson(personJson, Person.class);
        }

        // A missing "type" extra defaults to 4, which is an edit mode.
        this.type = intent.getIntExtra("type", 4);

        String userDirectivesTypeJson = intent.getStringExtra("userDirectivesType");
        if (!TextUtils.isEmpty(userDirectivesTypeJson)) {
            this.userDirectivesType = JsonUtils.fromJson(userDirectivesTypeJson, UserDirectivesType.class);
        }

        String userDirectivesJson = intent.getStringExtra("userDirectives");
        if (!TextUtils.isEmpty(userDirectivesJson)) {
            this.userDirectives = JsonUtils.fromJson(userDirectivesJson, UserDirectives.class);
        }

        // New lock directives are built only for type 3 with no saved directives. This path
        // dereferences home and homeLock directly, so both extras must have been supplied.
        if (this.type == 3 && this.userDirectives == null) {
            String lockName = "";
            // The lock name is sent only when the home has at least two locks. With a single lock,
            // lockName stays "".
            if (this.home.getLocks() != null && this.home.getLocks().size() >= 2) { // 2把以上锁才传锁的名字
                lockName = this.homeLock.getName();
            }
            this.userDirectives = DirectivesFactory.createLockDirectives(getUserPhone(), home, homeLock.getLockId(), lockName);
        }

        // Types 4 and 6 need userDirectivesType, so one is built from the intent data when none
        // was passed.
        boolean editMode = (this.type == 4 || this.type == 6);
        if (editMode && this.userDirectivesType == null) {
            this.userDirectivesType = DirectivesFactory.buildLockTypeDirectives(getUserPhone(), home, homeLock, person, alias, this.type);
        }

        // Visibility is set before the views are filled. updateViewsFromDirectives may then hide
        // SMS and call as well, when the directive's own type is 5.
        if (this.type == 3) {
            this.appMsgView.setVisibility(View.GONE);
        }
        if (this.type == 5) {
            this.phoneMsgView.setVisibility(View.GONE);
            this.phoneCallView.setVisibility(View.GONE);
        }
        // Runs in this order. When both objects exist, the type object's values are applied last,
        // so they are the ones left on the shared switches and inputs.
        this.updateViewsFromDirectives();
        this.updateViewsFromDirectiveType();
    }

    /**
     * Copies userDirectives into the switches, phone inputs and quiet-hours views. The status
     * fields are compared with "Y" directly, so they are expected to be non-null.
     */
    public final void updateViewsFromDirectives() {
        if (this.userDirectives == null) {
            return; // 数据错误
        }

        // Refreshes the stored lock name by the same two-lock rule used when the object was
        // created.
        if (this.home.getLocks() != null && this.home.getLocks().size() >= 2) {
            this.userDirectives.setLockname(this.homeLock.getName());
        } else {
            this.userDirectives.setLockname("");
        }
        if (this.userDirectives.getAppstatus().equals("Y")) {
            // Checking the switch can fire onAppMsgEvent, which also starts the presenter's
            // permission check.
            this.appMsgView.getSwitchView().setChecked(true);
        } else {
            this.appMsgView.getSwitchView().setChecked(false);
        }

        if (this.userDirectives.getMessagestatus().equals("Y")) {
            // The listener fires first and prefills the input with the user's own phone. The saved
            // numbers below then overwrite that value.
            this.phoneMsgView.getSwitchView().setChecked(true);
            this.phoneMsgValue.setVisibility(View.VISIBLE);
            // The phone list holds both kinds of number, told apart by type: 0 for SMS and 1 for
            // call. For example, [SMS A, call B, SMS C] fills the SMS inputs with A and C. Any
            // third SMS number is ignored.
            List<MessagePhone> msgPhoneList = this.userDirectives.getPhones();
            if (msgPhoneList != null) {
                List<MessagePhone> phoneList = new ArrayList<MessagePhone>();
                for (MessagePhone phone : msgPhoneList) {
                    if (phone.getType() == 0) {
                        phoneList.add(phone);
                    }
                }

                if (phoneList.size() <= 0) {
                    // No saved SMS number falls back to the logged-in user's phone.
                    this.phoneMsgValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    MessagePhone msgPhone01 = phoneList.get(0);
                    this.phoneMsgValue.setPhoneVal01(msgPhone01.getPhone());

                    if (phoneList.size() > 1) {
                        MessagePhone msgPhone02 = phoneList.get(1);
                        // The view's own click handling runs first, the same path a tap takes, and
                        // then the second value is set.
                        this.phoneMsgValue.onClick(null);
                        this.phoneMsgValue.setPhoneVal02(msgPhone02.getPhone());
                    }
                }
            }
        } else {
            this.phoneMsgView.getSwitchView().setChecked(false);
        }

        if (this.userDirectives.getPhonestatus().equals("Y")) {
            this.phoneCallView.getSwitchView().setChecked(true);
            this.phoneCallValue.setVisibility(View.VISIBLE);
            // Filters the same list as the SMS block, this time keeping the type 1 entries.
            List<MessagePhone> msgPhoneList = this.userDirectives.getPhones();
            if (msgPhoneList != null) {
                List<MessagePhone> phoneList = new ArrayList<>();
                for (MessagePhone phone : msgPhoneList) {
                    if (phone.getType() == 1) {
                        phoneList.add(phone);
                    }
                }

                if (phoneList.size() <= 0) {
                    // No saved call number falls back to the logged-in user's phone.
                    this.phoneCallValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    MessagePhone msgPhone01 = phoneList.get(0);
                    this.phoneCallValue.setPhoneVal01(msgPhone01.getPhone());

                    if (phoneList.size() > 1) {
                        MessagePhone msgPhone02 = phoneList.get(1);
                        this.phoneCallValue.onClick(null);
                        this.phoneCallValue.setPhoneVal02(msgPhone02.getPhone());
                    }
                }
            }
        } else {
            this.phoneCallView.getSwitchView().setChecked(false);
        }
        // Suppresses onNoDisturbingEvent so the saved start and end times survive the setChecked
        // calls below.
        this.updatingViews = false;
        // Frequency 1 means push at all hours, matching the 1L set when the switch is turned off.
        // Any other value turns on quiet hours.
        if (this.userDirectives.getFrequency() == 1) {
            this.noDisturbingView.getSwitchView().setChecked(false);
        } else {
            this.noDisturbingView.getSwitchView().setChecked(true);
            // The stored start and end times are shown in their saved order. These values stay in
            // userDirectives and are what Finish serializes, unless a time picker replaces them.
            String start = this.userDirectives.getStarttime();
            String end = this.userDirectives.getEndtime();
            this.userDirectives.setStarttime(start);
            this.userDirectives.setEndtime(end);

            String startTime = this.userDirectives.getStarttime();
            if (!TextUtils.isEmpty(startTime)) {
                // Shows only the first five characters, so a stored "22:00:00" appears as "22:00".
                // A stored time shorter than five characters would throw here.
                String alert = startTime.substring(0, 5);
                this.startTimeView.setAlert(alert);
                this.startTimeView.setVisibility(View.VISIBLE);
            }

            String endTime = this.userDirectives.getEndtime();
            if (!TextUtils.isEmpty(endTime)) {
                String alert = endTime.substring(0, 5);
                this.endTimeView.setAlert(alert);
                this.endTimeView.setVisibility(View.VISIBLE);
            }
        }
        this.updatingViews = true;
        // Directives whose own type is 5 show the quiet-hours row and hide SMS and call. Otherwise
        // the row is INVISIBLE, which keeps its layout space.
        if (this.userDirectives.getType() == 5) {
            this.noDisturbingView.setVisibility(View.VISIBLE);
            this.phoneCallView.setVisibility(View.GONE);
            this.phoneMsgView.setVisibility(View.GONE);
        } else {
            this.noDisturbingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirrors updateViewsFromDirectives for userDirectivesType, with the same phone filtering,
     * fallbacks and quiet-hours handling. Unlike that method, it does not change the visibility of
     * the quiet-hours row or of the SMS and call switches.
     */
    public final void updateViewsFromDirectiveType() {
        if (this.userDirectivesType == null) {
            return; // 数据错误
        }

        if (this.home.getLocks() != null && this.home.getLocks().size() >= 2) {
            this.userDirectivesType.setLockname(this.homeLock.getName());
        } else {
            this.userDirectivesType.setLockname("");
        }
        if (this.userDirectivesType.getAppstatus().equals("Y")) {
            this.appMsgView.getSwitchView().setChecked(true);
        } else {
            this.appMsgView.getSwitchView().setChecked(false);
        }

        // Here too the listener prefills the user's phone first, and the saved type 0 numbers then
        // overwrite it.
        if (this.userDirectivesType.getMessagestatus().equals("Y")) {
            this.phoneMsgView.getSwitchView().setChecked(true);
            this.phoneMsgValue.setVisibility(View.VISIBLE);
            List<MessagePhone> msgPhoneList = this.userDirectivesType.getPhones();
            if (msgPhoneList != null) {
                List<MessagePhone> phoneList = new ArrayList<MessagePhone>();
                for (MessagePhone phone : msgPhoneList) {
                    if (phone.getType() == 0) {
                        phoneList.add(phone);
                    }
                }
                if (phoneList.size() <= 0) {
                    this.phoneMsgValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    MessagePhone msgPhone01 = phoneList.get(0);
                    this.phoneMsgValue.setPhoneVal01(msgPhone01.getPhone());
                    if (phoneList.size() > 1) {
                        MessagePhone msgPhone02 = phoneList.get(1);
                        // Runs the view's click handling before the second number is set, as in
                        // the directives version.
                        this.phoneMsgValue.onClick(null);
                        this.phoneMsgValue.setPhoneVal02(msgPhone02.getPhone());
                    }
                }
            }
        } else {
            this.phoneMsgView.getSwitchView().setChecked(false);
        }

        if (this.userDirectivesType.getPhonestatus().equals("Y")) {
            this.phoneCallView.getSwitchView().setChecked(true);
            this.phoneCallValue.setVisibility(View.VISIBLE);
            List<MessagePhone> msgPhoneList = this.userDirectivesType.getPhones();
            if (msgPhoneList != null) {
                List<MessagePhone> phoneList = new ArrayList<MessagePhone>();
                for (MessagePhone phone : msgPhoneList) {
                    if (phone.getType() == 1) {
                        phoneList.add(phone);
                    }
                }

                // Falls back to the user's own phone when no type 1 number was saved.
                if (phoneList.size() <= 0) {
                    this.phoneCallValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    MessagePhone msgPhone01 = phoneList.get(0);
                    this.phoneCallValue.setPhoneVal01(msgPhone01.getPhone());

                    if (phoneList.size() > 1) {
                        MessagePhone msgPhone02 = phoneList.get(1);
                        this.phoneCallValue.onClick(null);
                        this.phoneCallValue.setPhoneVal02(msgPhone02.getPhone());
                    }
                }
            }
        } else {
            this.phoneCallView.getSwitchView().setChecked(false);
        }
        // Blocks onNoDisturbingEvent while loading, so the stored times are not overwritten from
        // the alert text.
        this.updatingViews = false;
        if (this.userDirectivesType.getFrequency() == 1) {
            this.noDisturbingView.getSwitchView().setChecked(false);
        } else {
            this.noDisturbingView.getSwitchView().setChecked(true);

            // The start and end times keep their saved order here as well, and the values remain
            // in userDirectivesType.
            String start = this.userDirectivesType.getStarttime();
            String end = this.userDirectivesType.getEndtime();
            this.userDirectivesType.setStarttime(start);
            this.userDirectivesType.setEndtime(end);

            String startTime = this.userDirectivesType.getStarttime();
            if (!TextUtils.isEmpty(startTime)) {
                // Keeps the first five characters, for example "07:30:00" becomes "07:30".
                String alert = startTime.substring(0, 5);
                this.startTimeView.setAlert(alert);
                this.startTimeView.setVisibility(View.VISIBLE);
            }

            String endTime = this.userDirectivesType.getEndtime();
            if (!TextUtils.isEmpty(endTime)) {
                String alert = endTime.substring(0, 5);
                this.endTimeView.setAlert(alert);
                this.endTimeView.setVisibility(View.VISIBLE);
            }
        }
        this.updatingViews = true;
    }

    @Override
    public void onAppMsgEvent(CompoundButton buttonView, boolean isChecked) {
        // Encodes the switch as "Y" or "N", the same strings the populate methods test.
        String checkValue = "N";
        if (isChecked) {
            checkValue = "Y";
        }
        if (this.userDirectives != null) {
            this.userDirectives.setAppstatus(checkValue);
        }
        if (this.userDirectivesType != null) {
            this.userDirectivesType.setAppstatus(checkValue);
        }

        if (isChecked) {
            // Only turning the switch on triggers the permission check. Turning it off needs no
            // system setting.
            presenter.checkNotificationEnabled();
        }
    }

    @Override
    public void onPhoneMsgEvent(CompoundButton buttonView, boolean isChecked) {
        // Turning SMS on prefills the first input with the user's phone. Turning it off hides the
        // view and resets it, so Finish adds no SMS numbers.
        if (isChecked) {
            this.phoneMsgValue.setVisibility(View.VISIBLE);
            String phone = GlobalParams.getInstance().getPhone();
            this.phoneMsgValue.setPhoneVal01(phone);
        } else {
            this.phoneMsgValue.setVisibility(View.GONE);
            this.phoneMsgValue.resetView();
        }

        String checkValue = "N";
        if (isChecked) {
            checkValue = "Y";
        }
        if (this.userDirectives != null) {
            this.userDirectives.setMessagestatus(checkValue);
        }
        if (this.userDirectivesType != null) {
            this.userDirectivesType.setMessagestatus(checkValue);
        }
    }

    @Override
    public void onPhoneCallEvent(CompoundButton buttonView, boolean isChecked) {
        // Works the same way as the SMS handler, but for the call inputs and phonestatus.
        if (isChecked) {
            this.phoneCallValue.setVisibility(View.VISIBLE);
            String phone = GlobalParams.getInstance().getPhone();
            this.phoneCallValue.setPhoneVal01(phone);
        } else {
            this.phoneCallValue.setVisibility(View.GONE);
            this.phoneCallValue.resetView();
        }

        String checkValue = "N";
        if (isChecked) {
            checkValue = "Y";
        }
        if (this.userDirectives != null) {
            this.userDirectives.setPhonestatus(checkValue);
        }
        if (this.userDirectivesType != null) {
            this.userDirectivesType.setPhonestatus(checkValue);
        }
    }

    @Override
    public void onNoDisturbingEvent(CompoundButton buttonView, boolean isChecked) {
        // Returns early while the populate methods are setting this switch. Otherwise it would
        // store the alert text, or null, in place of the saved times.
        if (!this.updatingViews) {
            return;
        }
        if (isChecked) { //免打扰
            this.startTimeView.setVisibility(View.VISIBLE);
            this.endTimeView.setVisibility(View.VISIBLE);

            if (this.userDirectives != null) {
                // Frequency 2 marks quiet hours. The times come from whatever the alerts show
                // right now, which is the default text unless a picker or saved value replaced it.
                this.userDirectives.setFrequency(2L);
                String startTime = DateUtils.formatTime(this.startTimeView.getAlert().getText().toString());
                this.userDirectives.setStarttime(startTime);
                String endTime = DateUtils.formatTime(this.endTimeView.getAlert().getText().toString());
                this.userDirectives.setEndtime(endTime);
            }
            if (this.userDirectivesType != null) {
                this.userDirectivesType.setFrequency(2L);
                String startTime = DateUtils.formatTime(this.startTimeView.getAlert().getText().toString());
                this.userDirectivesType.setStarttime(startTime);

                String endTime = DateUtils.formatTime(this.endTimeView.getAlert().getText().toString());
                this.userDirectivesType.setEndtime(endTime);
            }
        } else { // 24小时推送
            this.startTimeView.setVisibility(View.GONE);
            this.endTimeView.setVisibility(View.GONE);
            if (this.userDirectives != null) {
                // Frequency 1 means push at all hours, so both times are cleared.
                this.userDirectives.setFrequency(1L);
                this.userDirectives.setStarttime(null);
                this.userDirectives.setEndtime(null);
            }
            if (this.userDirectivesType != null) {
                this.userDirectivesType.setFrequency(1L);
                this.userDirectivesType.setStarttime(null);
                this.userDirectivesType.setEndtime(null);
            }
        }
    }

    @Override
    @OnClick(R.id.startTimeView)
    public void onStartTimeEvent() {
        // The picker opens at the time currently shown in the alert.
        TimePickerDialog dialog = new TimePickerDialog(this, this.startTimeView.getName(), this.startTimeView.getAlert().getText().toString());
        dialog.setOnTimePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                // The alert keeps the picker's text. Both settings objects store the
                // DateUtils.formatTime version, the same conversion onNoDisturbingEvent applies.
                startTimeView.setAlert(time);
                if (userDirectives != null) {
                    String value = DateUtils.formatTime(time);
                    userDirectives.setStarttime(value);
                }
                if (userDirectivesType != null) {
                    String value = DateUtils.formatTime(time);
                    userDirectivesType.setStarttime(value);
                }
            }
        });
        dialog.show();
    }

    @Override
    @OnClick(R.id.endTimeView)
    public void onEndTimeEvent() {
        // Mirrors onStartTimeEvent for the end time.
        TimePickerDialog dialog = new TimePickerDialog(this, this.endTimeView.getName(), this.endTimeView.getAlert().getText().toString());
        dialog.setOnTimePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                // Updates the alert and both settings objects, as the start picker does.
                endTimeView.setAlert(time);
                if (userDirectives != null) {
                    String value = DateUtils.formatTime(time);
                    userDirectives.setEndtime(value);
                }

                if (userDirectivesType != null) {
                    String value = DateUtils.formatTime(time);
                    userDirectivesType.setEndtime(value);
                }
            }
        });
        dialog.show();
    }

    @Override
    @OnClick(R.id.btnFinish)
    public void onFinishEvent() {
        // 0-短信, 1-电话
        List<MessagePhone> msgPhoneList = new ArrayList<MessagePhone>();
        // Builds a new phone list from the inputs. It replaces any phones already on the objects,
        // so numbers left in the inputs of switches that are off are dropped.
        if (this.phoneMsgView.getSwitchView().isChecked()) {
            String phone01 = this.phoneMsgValue.getPhoneVal01();
            // A valid number is added. A non-empty invalid one shows an error and aborts without
            // setting a result. An empty one is skipped. For example, SMS on with first input ""
            // and a valid second gives one type 0 entry.
            if (PhoneUtils.isPhoneNumber(phone01)) {
                MessagePhone msgPhone = new MessagePhone();
                // Each entry is tied to the current lock's id, so homeLock must be set here.
                msgPhone.setLockid(this.homeLock.getLockId());
                msgPhone.setPhone(phone01);
                msgPhone.setType(0);
                msgPhoneList.add(msgPhone);
            } else {
                // Calls length() directly, so getPhoneVal01 must return a non-null string.
                if (phone01.length() > 0) {
                    showMessageRes(R.string.plz_input_right_phone);
                    return;
                }
            }

            String phone02 = this.phoneMsgValue.getPhoneVal02();
            if (PhoneUtils.isPhoneNumber(phone02)) {
                MessagePhone msgPhone = new MessagePhone();
                msgPhone.setLockid(this.homeLock.getLockId());
                msgPhone.setPhone(phone02);
                msgPhone.setType(0);
                msgPhoneList.add(msgPhone);
            } else {
                if (phone02.length() > 0) {
                    showMessageRes(R.string.plz_input_right_phone);
                    return;
                }
            }
        }

        // The call inputs get the same checks as the SMS inputs, with type 1 entries.
        if (this.phoneCallView.getSwitchView().isChecked()) {
            String phone03 = this.phoneCallValue.getPhoneVal01();
            if (PhoneUtils.isPhoneNumber(phone03)) {
                MessagePhone msgPhone = new MessagePhone();
                msgPhone.setLockid(this.homeLock.getLockId());
                msgPhone.setPhone(phone03);
                msgPhone.setType(1);
                msgPhoneList.add(msgPhone);
            } else {
                if (phone03.length() > 0) {
                    showMessageRes(R.string.plz_input_right_phone);
                    return;
                }
            }

            String phone04 = this.phoneCallValue.getPhoneVal02();
            if (PhoneUtils.isPhoneNumber(phone04)) {
                MessagePhone msgPhone = new MessagePhone();
                msgPhone.setLockid(this.homeLock.getLockId());
                msgPhone.setPhone(phone04);
                msgPhone.setType(1);
                msgPhoneList.add(msgPhone);
            } else {
                if (phone04.length() > 0) {
                    showMessageRes(R.string.plz_input_right_phone);
                    return;
                }
            }
        }

        // The same list instance is set on both objects. An object that is absent leaves its extra
        // null.
        String userDirectivesJson = null;
        if (this.userDirectives != null) {
            this.userDirectives.setPhones(msgPhoneList);
            userDirectivesJson = JsonUtils.toJson(this.userDirectives);
        }

        String userDirectivesTypeJson = null;
        if (this.userDirectivesType != null) {
            this.userDirectivesType.setPhones(msgPhoneList);
            userDirectivesTypeJson = JsonUtils.toJson(this.userDirectivesType);
        }

        Intent data = new Intent();
        data.putExtra("userDirectives", userDirectivesJson);
        data.putExtra("userDirectivesType", userDirectivesTypeJson);
        // Returns both JSON strings under the same keys readIntentExtras reads. Either may be
        // null, and the caller must handle that.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Edits made on this screen are never returned, because only Finish serialises the
        // objects.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs on return from another activity, such as the notification settings the presenter
        // may open. If notifications are still off, unchecking fires onAppMsgEvent, which writes
        // "N".
        if (!PermissionUtils.isNotificationEnabled(this)) {
            this.appMsgView.getSwitchView().setChecked(false);
        }
    }
}
