/*
 * Shows one unlocker's binding to a smart lock (status, start and end time, unlock methods) and
 * lets the user switch two kinds of notification on or off: general focus and special-focus time
 * settings. loadIntentData fills the lock, home and person fields from JSON intent extras and asks
 * the presenter for push and not-open-door settings; setMsgPush, setNotOpenItems, setOpenEnabled
 * and refreshLock then set the switches. Turning a switch on opens LockNotifyActivity (request
 * 10019) or SpecialFocusActivity (request 10025), and onActivityResult passes the edited values
 * back to the presenter. The flags focusEnabled, specialFocusOn and specialFocusDisabled filter
 * the switch listeners, so a checked state set by code does not reopen an editor or a confirm
 * dialog. The not-open-door settings are held both as a list and as its JSON string, which
 * getLockName returns.
 */
package com.ixrera.lock.module.lock.locker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.AnimFileStore;
import app.data.AppFlags;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.ui.lock.setting.LockerMenuDialog;
import app.ui.lock.setting.SettingView;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.module.lock.notify.special.SpecialFocusActivity;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开门人详情 Activity
 */

public class LockerActivity extends YMBaseActivity<LockerPresenter> implements SettingView, LockerMenuDialog.MenuListener {

    /**
     * Assigned by LockerActivity_ViewBinding; that class also attaches click handlers to
     * statusView, switchFocus and specialFocusView.
     */
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;                  // 头部
    @BindView(R.id.statusView)
    public ShowMValueView statusView;               // 状态
    @BindView(R.id.startView)
    public ShowMValueView startView;                // 开始时间
    @BindView(R.id.endView)
    public ShowMValueView endView;                  // 结束时间
    @BindView(R.id.unlockWayView)
    public ShowMValueView unlockWayView;            // 开门方式
    @BindView(R.id.switchFocus)
    public SwitchView switchFocus;                 // 关注配置
    @BindView(R.id.specialFocusView)
    public SwitchView specialFocusView;            // 特别关注
    /**
     * Created in initView; clearSettings deletes the entry keyed by the binding's lock id, person
     * id and binding time.
     */
    public AnimFileStore lockManager;

    /**
     * homeLock, smartLock, home and unlockerPerson are parsed from intent extras in loadIntentData
     * and stay null when their extra is empty.
     */
    public HomeLock homeLock;              // home 门锁关系类
    public SmartLock smartLock;            // 智能锁
    public Home home;                      // 家
    /**
     * Set to the first type in setMsgPush or replaced by the LockNotifyActivity result; may be
     * null when no push settings were loaded.
     */
    public UserDirectivesType userDirectives; // 配置参数
    public UnlockerPerson unlockerPerson;  // 开门人

    /**
     * Only element 0 is ever read, and every rewrite of this list in the class leaves it holding
     * one head.
     */
    public List<NotOpenDoorSettingHead> notOpenDoorSettings; // 特殊关注设置
    /**
     * JSON of notOpenDoorSettings; when it is non-empty, the special-focus paths reparse it in
     * preference to the list.
     */
    public String notOpenDoorSettingsJson;
    /**
     * Written by showBindingStatus; it stays null without a binding or for an unhandled status
     * code, and then a status click does nothing.
     */
    public String statusHint;         // 当前状态解释

    /**
     * Gate for onFocusEvent: while false, checked changes are ignored. It starts false and becomes
     * true once setMsgPush runs.
     */
    public boolean focusEnabled = false;
    /**
     * True while the focus editor is open after onFocusEvent set appstatus to Y in advance;
     * refreshFocusSwitch reverts that Y if the editor is cancelled.
     */
    public boolean appStatusPending = false;
    /**
     * When true, the next checked=true callback in onSpecialFocusChanged is consumed and the flag
     * cleared, so a check made by code does not open the editor.
     */
    public boolean specialFocusOn = false;  // 特定关注标记
    /**
     * When true, an unchecked callback in onSpecialFocusChanged returns without the close dialog;
     * only setOpenEnabled sets it back to false.
     */
    public boolean specialFocusDisabled = false;

    @Override
    public UserDirectivesType getDirectives() {
        return userDirectives;
    }

    @Override
    public void onDeleteClick() {
        // Reached from the more-menu dialog; the unbinding work is left to the presenter.
        presenter.unbindLock();
    }

    @Override
    public void clearSettings() {
        // Removes the stored entry for this binding, raises the global AppFlags flag and returns
        // the unlocker as JSON with RESULT_OK; without an unlocker the result carries no data
        // intent.
        BindingLockPerson bindingLockPerson = unlockerPerson.getBindingLockPerson();
        if (bindingLockPerson != null) {
            lockManager.deleteFile(bindingLockPerson.getLockid(), bindingLockPerson.getPersonid(), bindingLockPerson.getBindingtime());
        }
        AppFlags.setFlag(true);

        Intent intent = null;
        if (unlockerPerson != null) {
            intent = new Intent();
            intent.putExtra("unlockerPerson", JsonUtils.toJson(unlockerPerson));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // 关闭特殊关注时
    // 更新以前的配置信息
    public final void updateNotOpenDoorHead() {
        // Runs when the close dialog is confirmed. The head comes from the JSON string when
        // present, else from the list, else from defaults. All three statuses then become N and
        // the list and JSON are rebuilt around that one head. Example: JSON holding one head with
        // appstatus Y and two nots entries gives one head with app, message and phone status N and
        // the same two entries.
        NotOpenDoorSettingHead head = null;

        String setting = getLockName();
        if (StringUtil.isNullOrEmpty(setting)) {
            if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
                head = notOpenDoorSettings.get(0);
            } else {
                head = createDefaultNotOpenDoorHead();
            }
        } else {
            // getLockName returns notOpenDoorSettingsJson, so the parsed list replaces the list
            // field itself.
            notOpenDoorSettings = JsonUtils.fromJsonList(getLockName(), NotOpenDoorSettingHead.class);
            if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
                head = notOpenDoorSettings.get(0);
            } else {
                head = createDefaultNotOpenDoorHead();
            }
        }
        if (head == null)
            return;

        head.setAppstatus("N");
        head.setMessagestatus("N");
        head.setPhonestatus("N");

        // If the JSON was empty and no list was loaded, a default head is built while
        // notOpenDoorSettings is still null, so a new list is made for it.
        if (notOpenDoorSettings == null)
            notOpenDoorSettings = new ArrayList<>();
        // Clearing before adding keeps the list at exactly one head.
        notOpenDoorSettings.clear();
        notOpenDoorSettings.add(head);
        notOpenDoorSettingsJson = JsonUtils.toJson(notOpenDoorSettings);

        // Called after the JSON is rebuilt, once the stored head has all statuses set to N.
        if (presenter != null)
            presenter.unlockDoor();
    }

    @Override
    public String getLockName() {
        return notOpenDoorSettingsJson;
    }

    // 默认值
    public final NotOpenDoorSettingHead createDefaultNotOpenDoorHead() {
        // Needs smartLock, homeLock, home and unlockerPerson with a person already loaded; a user
        // id that is not a number makes Long.parseLong throw NumberFormatException.
        NotOpenDoorSettingHead head = new NotOpenDoorSettingHead();
        head.setUserId(Long.parseLong(GlobalParams.getInstance().getUserId()));
        head.setLockid(smartLock.getLockid());
        head.setLockname(homeLock.getName());
        head.setHomename(home.getAlias());
        head.setPersonid(unlockerPerson.getPerson().getPersonid());
        head.setPersonname(AppNavigator.getDisplayName(unlockerPerson.getPerson()));
        // New heads enable app notification only, with setid -1 and empty phone and nots lists.
        head.setAppstatus("Y");
        head.setPhonestatus("N");
        head.setMessagestatus("N");
        head.setSetid(-1L);
        head.setPhones(new ArrayList<>());
        head.setNots(new ArrayList<>());

        return head;
    }

    // 重置关注状态
    public final void refreshFocusSwitch() {
        // The listener stays off while the switch is synced, so setChecked here does not open the
        // editor or the close dialog.
        focusEnabled = false;

        // The editor was left without a result, so the Y written by onFocusEvent is undone.
        if (appStatusPending) {
            userDirectives.setAppstatus("N");
            appStatusPending = false;
        }

        if (userDirectives == null) {
            switchFocus.getSwitchView().setChecked(false);
        } else if (userDirectives.getAppstatus().equals("Y")) {
            switchFocus.getSwitchView().setChecked(true);
        } else if (userDirectives.getMessagestatus().equals("Y")) {
            switchFocus.getSwitchView().setChecked(true);
        } else if (userDirectives.getPhonestatus().equals("Y")) {
            switchFocus.getSwitchView().setChecked(true);
        } else {
            switchFocus.getSwitchView().setChecked(false);
        }
        focusEnabled = true;
    }

    // 加载传递数据
    public void loadIntentData() {
        // The title, switch visibility, lock data and both presenter loads need unlocker and home;
        // if either is missing the method returns early and focusEnabled stays false.
        Intent intent = getIntent();
        if (intent == null)
            return;

        String unlocker = intent.getStringExtra("unlockerPerson");
        if (!TextUtils.isEmpty(unlocker)) {
            unlockerPerson = JsonUtils.fromJson(unlocker, UnlockerPerson.class);
        }

        String h = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(h)) {
            home = JsonUtils.fromJson(h, Home.class);
        }

        if (unlockerPerson == null || home == null) {
            return;
        }

        Person person = unlockerPerson.getPerson();
        if (person != null) {
            String name = AppNavigator.getDisplayName(person);
            actionBar.setStartTitle(name);
        }

        // The focus switches are hidden when the unlocker is the same person as getPerson().
        if (person != null && person.getPersonid() == getPerson().getPersonid()) {
            switchFocus.setVisibility(View.GONE);
            specialFocusView.setVisibility(View.GONE);
        } else {
            switchFocus.setVisibility(View.VISIBLE);
            specialFocusView.setVisibility(View.VISIBLE);
        }

        String smartlock = intent.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(smartlock)) {
            smartLock = JsonUtils.fromJson(smartlock, SmartLock.class);
        }

        String homeLocks = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLocks)) {
            homeLock = JsonUtils.fromJson(homeLocks, HomeLock.class);
        }

        // Without a binding, the status, time and unlock-way rows keep their empty values.
        BindingLockPerson bindingLockPerson = unlockerPerson.getBindingLockPerson();
        if (bindingLockPerson != null) {
            showBindingStatus(bindingLockPerson);

            String start = bindingLockPerson.getStart();
            startView.setValue(start);

            String end = bindingLockPerson.getExpire();
            endView.setValue(end);

            showUnlockWay(bindingLockPerson);
        }

        // Both loads start only after unlocker and home were parsed and the lock data was read.
        presenter.loadUserMsgPush();
        presenter.loadNotOpenDoorSettings();
    }

    @Override
    public LockerPresenter createPresenter() {
        return new LockerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_locker;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 后退按钮
        actionBar.showStartTitle("", backClickListener);
        // 更多菜单
        actionBar.showRightImage(R.mipmap.more_white, moreMenuClickListener);

        // 当前状态
        statusView.setTitle(R.string.current_status);
        // 开始时间
        startView.setTitle(R.string.start_time);
        // 结束时间
        endView.setTitle(R.string.end_time);
        // 开门方式
        unlockWayView.setTitle(R.string.unlock_way);
        // 关注配置
        switchFocus.setTitle(R.string.cfg_focus);
        // Every checked change goes through these listeners, whether the user or the code made it;
        // the flag fields decide which ones act.
        switchFocus.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onFocusEvent(buttonView, isChecked);
            }
        });
        // 特别关注时段
        specialFocusView.setTitle(R.string.special_focus_time);
        specialFocusView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSpecialFocusChanged(buttonView, isChecked);
            }
        });

        lockManager = new AnimFileStore(this);
        // Runs after the titles and listeners are set, because it writes the title, the row values
        // and the switch visibility.
        loadIntentData();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The argument is ignored; the focus switch is re-synced from userDirectives.
        refreshFocusSwitch();
    }

    /**
     * event click
     */

    @OnClick(R.id.statusView)
    @Override
    public void onStatuEvent() {
        // statusHint is null when there is no binding or the status code is unhandled.
        if (TextUtils.isEmpty(statusHint))
            return;

        new RemindDialog(this, statusHint).show();
    }

    // 进入特殊关注设置页面
    @OnClick(R.id.specialFocusView)
    public void toCfgSpecialFocus() {
        Intent intent = new Intent(this, SpecialFocusActivity.class);
        // Sends the list's first head as it stands, without reparsing the JSON the way
        // onSpecialFocusChanged does; the result arrives under request 10025.
        if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
            intent.putExtra("NotOpendoorSettingList", JsonUtils.toJson(notOpenDoorSettings.get(0)));
        } else {
            // 需要添加缺省值
            intent.putExtra("NotOpendoorSettingList", JsonUtils.toJson(createDefaultNotOpenDoorHead()));
        }
        startActivityForResult(intent, 10025);
    }

    // 进入关注配置
    @OnClick(R.id.switchFocus)
    public void toFocusConfig() {
        Intent intent = new Intent(this, LockNotifyActivity.class);
        // Type 4 and the current directives go to the editor; directives are left out when none
        // were loaded, and the result comes back under 10019.
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("person", JsonUtils.toJson(unlockerPerson.getPerson()));
        intent.putExtra("type", 4);
        if (userDirectives != null) {
            intent.putExtra("userDirectivesType", JsonUtils.toJson(userDirectives));
        }
        startActivityForResult(intent, 10019);
    }

    // more menu
    public View.OnClickListener moreMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showMoreMenu();
        }
    };

    public void showMoreMenu() {
        // The dialog reports choices to this activity through MenuListener, for example
        // onDeleteClick.
        LockerMenuDialog dialog = new LockerMenuDialog(this);
        dialog.setOnMenuListener(this);
        dialog.show();
    }

    // 刷新按钮状态
    public void refreshSpecialFocusState() {
        // Sets the switch from the stored head: it is on only if nots has at least one entry and
        // app or message status is Y. With no entries it is turned off and specialFocusDisabled is
        // set, so the uncheck shows no dialog. Example: two entries, appstatus N and messagestatus
        // Y give checked. If there are entries but both statuses are N, nothing changes.
        if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
            NotOpenDoorSettingHead notOpenDoorSettingHead = notOpenDoorSettings.get(0);
            if (notOpenDoorSettingHead == null)
                return;

            int size = 0;
            if (notOpenDoorSettingHead.getNots() != null && notOpenDoorSettingHead.getNots().size() > 0) {
                size = notOpenDoorSettingHead.getNots().size();
            } else {
                specialFocusOn = false;
                specialFocusDisabled = true;
                specialFocusView.getSwitchView().setChecked(false);
            }

            if ("Y".equals(notOpenDoorSettingHead.getAppstatus())) {
                if (size > 0) {
                    specialFocusOn = true;
                    specialFocusView.getSwitchView().setChecked(true);
                }
            }

            if ("Y".equals(notOpenDoorSettingHead.getMessagestatus())) {
                if (size > 0) {
                    specialFocusOn = true;
                    specialFocusView.getSwitchView().setChecked(true);
                }
            }
        }
    }

    /**
     * UI Interface
     */

    @Override
    public void setNotOpenItems(List<NotOpenDoorSettingHead> list) {
        // Unlike refreshSpecialFocusState, the nots list is not checked and phone status is
        // ignored. A null or empty list leaves the switch as it was.
        notOpenDoorSettings = list;
        // 特殊关注默认值
        if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
            NotOpenDoorSettingHead notOpenDoorSettingHead = notOpenDoorSettings.get(0);
            if (notOpenDoorSettingHead == null)
                return;

            if ("Y".equals(notOpenDoorSettingHead.getAppstatus())) {
                // specialFocusOn is set before setChecked(true), so the checked callback this
                // causes is consumed instead of opening the editor.
                specialFocusOn = true;
                specialFocusView.getSwitchView().setChecked(true);
            } else if ("Y".equals(notOpenDoorSettingHead.getMessagestatus())) {
                specialFocusOn = true;
                specialFocusView.getSwitchView().setChecked(true);
            } else {
                specialFocusOn = false;
                specialFocusView.getSwitchView().setChecked(false);
            }
        }
    }

    @Override
    public UnlockerPerson getUnlocker() {
        return unlockerPerson;
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public void refreshLock() {
        // Turns the special switch off without the close dialog.
        specialFocusOn = false;
        specialFocusDisabled = true;
        specialFocusView.getSwitchView().setChecked(false);
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On OK the returned directives replace the current ones and are sent. Clearing
        // appStatusPending keeps the Y set before the editor opened. Any other result runs
        // refreshFocusSwitch, which reverts that Y and resets the switch.
        if (requestCode == 10019) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                UserDirectivesType _userDirectives = JsonUtils.fromJson(data.getStringExtra("userDirectivesType"), UserDirectivesType.class);
                userDirectives = _userDirectives;
                // 上传更新的配置
                presenter.sendDirective();
                appStatusPending = false;
            } else {
                // 重置按钮
                refreshFocusSwitch();
            }
        } else if (requestCode == 10025) {
            // A returned head becomes the only list element and the JSON is regenerated. An empty
            // nots list calls unlockDoor and a non-empty one calls lockDoor; a null nots list
            // calls neither.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null)
                    return;

                String notOpendoorSettingList = data.getStringExtra("NotOpendoorSettingList");
                if (TextUtils.isEmpty(notOpendoorSettingList))
                    return;

                NotOpenDoorSettingHead notOpenDoorSettingHead = JsonUtils.fromJson(notOpendoorSettingList, NotOpenDoorSettingHead.class);
                if (notOpenDoorSettingHead == null)
                    return;

                if (notOpenDoorSettings == null) {
                    notOpenDoorSettings = new ArrayList<>();
                    notOpenDoorSettings.add(notOpenDoorSettingHead);
                } else {
                    notOpenDoorSettings.clear();
                    notOpenDoorSettings.add(notOpenDoorSettingHead);
                }
                notOpenDoorSettingsJson = JsonUtils.toJson(notOpenDoorSettings);

                if (notOpenDoorSettingHead.getNots() == null)
                    return;
                if (notOpenDoorSettingHead.getNots().size() <= 0) {
                    if (presenter != null)
                        presenter.unlockDoor();
                } else {
                    if (presenter != null)
                        presenter.lockDoor();
                }
            } else {
                // On cancel the switch goes off silently, and refreshSpecialFocusState may turn it
                // back on from the stored head.
                specialFocusOn = false;
                specialFocusDisabled = true;
                specialFocusView.getSwitchView().setChecked(false);
                refreshSpecialFocusState();
            }
        }
    }

    // 设置关注状态
    @Override
    public void onFocusEvent(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on opens the editor with appstatus set to Y in advance and marked
        // pending, so a cancel can revert it. Turning it off asks for confirmation, and
        // focusEnabled stays false while the dialog is up. That way the setChecked(true) in
        // onCancel does not reopen the editor; the dismiss listener enables the gate again.
        // Confirming calls disableNotifications and leaves the switch off.
        if (!focusEnabled)
            return;

        if (isChecked) {
            Intent intent = new Intent(this, LockNotifyActivity.class);
            intent.putExtra("home", JsonUtils.toJson(home));
            intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
            intent.putExtra("person", JsonUtils.toJson(unlockerPerson.getPerson()));
            intent.putExtra("type", 4);
            if (userDirectives != null) {
                appStatusPending = true;
                userDirectives.setAppstatus("Y");
                intent.putExtra("userDirectivesType", JsonUtils.toJson(userDirectives));
            }
            startActivityForResult(intent, 10019);
            return;
        }

        focusEnabled = false;
        String close_msg_push = ResUtils.getString(this, R.string.close_msg_push);
        RemindDialog remindDialog = new RemindDialog(this, close_msg_push);
        remindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                focusEnabled = true;
            }
        });

        // 取消关注
        remindDialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // 取消所有关注
                presenter.disableNotifications();
            }

            @Override
            public void onCancel() {
                focusEnabled = false;
                switchFocus.getSwitchView().setChecked(true);
            }
        });
        remindDialog.show();
    }

    // 特殊关注开关变化
    public void onSpecialFocusChanged(CompoundButton buttonView, boolean isChecked) {
        // On check, a pending specialFocusOn swallows the event; otherwise the head is chosen as
        // in updateNotOpenDoorHead and the editor opens under 10025. On uncheck,
        // specialFocusDisabled skips the dialog. Confirming calls updateNotOpenDoorHead.
        // Cancelling sets specialFocusOn before rechecking, so the recheck is swallowed.
        if (isChecked) {
            if (specialFocusOn) {
                specialFocusOn = false;
                return;
            }

            Intent intent = new Intent(this, SpecialFocusActivity.class);
            // 默认值
            NotOpenDoorSettingHead notOpenDoorSettingHead = null;
            String setting = getLockName();
            if (StringUtil.isNullOrEmpty(setting)) {
                if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
                    notOpenDoorSettingHead = notOpenDoorSettings.get(0);
                } else {
                    notOpenDoorSettingHead = createDefaultNotOpenDoorHead();
                }
            } else {
                notOpenDoorSettings = JsonUtils.fromJsonList(getLockName(), NotOpenDoorSettingHead.class);
                if (notOpenDoorSettings != null && notOpenDoorSettings.size() > 0) {
                    notOpenDoorSettingHead = notOpenDoorSettings.get(0);
                } else {
                    notOpenDoorSettingHead = createDefaultNotOpenDoorHead();
                }
            }
            intent.putExtra("NotOpendoorSettingList", JsonUtils.toJson(notOpenDoorSettingHead));
            startActivityForResult(intent, 10025);
        } else {
            if (specialFocusDisabled)
                return;

            String close_time_interval_push = ResUtils.getString(this, R.string.close_time_interval_push);
            RemindDialog remindDialog = new RemindDialog(this, close_time_interval_push);
            remindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });

            // 取消
            remindDialog.setCancelCallback(new RemindDialog.RemindActionListener() {
                @Override
                public void onConfirm() {
                    updateNotOpenDoorHead();
                }

                @Override
                public void onCancel() {
                    specialFocusOn = true;
                    specialFocusView.getSwitchView().setChecked(true);
                }
            });
            remindDialog.show();
        }
    }

    /**
     * setting UI
     */

    @Override
    public void setOpenEnabled(boolean enabled) {
        // specialFocusOn swallows the checked callback if the switch turns on here. If enabled is false,
        // the uncheck will show the close dialog because specialFocusDisabled is false.
        specialFocusOn = enabled && !specialFocusView.getSwitchView().isChecked();
        // Clearing this flag makes a later uncheck, by the user or by this method, show the close
        // dialog again.
        specialFocusDisabled = false;
        specialFocusView.getSwitchView().setChecked(enabled);
    }

    @Override
    public void setMsgPush(UserMsgPush userMsgPush) {
        // focusEnabled becomes true on every exit path, so user toggles take effect only after
        // this has run. userDirectives is always the first type, but the switch turns on if any
        // type has app, phone or message status Y. Example: a first type with all N and a second
        // with phone status Y gives the first type's directives and a checked switch. Because
        // setChecked runs before focusEnabled is set, it does not open the editor.
        if (userMsgPush != null) {
            UserMsgPush.ObjBean obj = userMsgPush.getObj();
            if (obj == null) {
                focusEnabled = true;
                return;
            }

            List<UserDirectivesType> types = obj.getTypes();
            if (types == null || types.size() <= 0) {
                focusEnabled = true;
                return;
            }

            userDirectives = types.get(0);

            for (UserDirectivesType type : types) {
                LogUtils.log("push msg gson=" + JsonUtils.toJson(type));
                if (type.getAppstatus().equals("Y")) {
                    switchFocus.getSwitchView().setChecked(true);
                    focusEnabled = true;
                    return;
                } else if (type.getPhonestatus().equals("Y")) {
                    switchFocus.getSwitchView().setChecked(true);
                    focusEnabled = true;
                    return;
                } else if (type.getMessagestatus().equals("Y")) {
                    switchFocus.getSwitchView().setChecked(true);
                    focusEnabled = true;
                    return;
                }
            }
            focusEnabled = true;
        } else {
            focusEnabled = true;
        }
    }

    // 显示绑定状态
    public final void showBindingStatus(BindingLockPerson person) {
        // A status code not listed here leaves statusView and statusHint unchanged.
        int status = person.getStatus();
        switch (status) {
            case 1: {
                // 已经同步数据到门锁
                statusView.setValue(R.string.data_sync_2_lock);
                statusView.setDrawable(R.mipmap.success);
                statusHint = ResUtils.getString(this, R.string.hint_binding_success);
                break;
            }
            case 0: {
                // 已删除
                statusView.setValue(R.string.data_is_delete);
                statusView.setDrawable(R.mipmap.success);
                statusHint = ResUtils.getString(this, R.string.hint_unbinding_success);
                break;
            }
            case -1: {
                // 等待添加到门锁
                statusView.setValue(R.string.data_adding_2_lock);
                statusView.setDrawable(R.mipmap.in_synchronous);
                statusHint = ResUtils.getString(this, R.string.hint_binding_waiting);
                break;
            }
            case -2: {
                // 等待从门锁中删除
                statusView.setValue(R.string.data_delete_from_lock);
                statusView.setDrawable(R.mipmap.in_synchronous);
                statusHint = ResUtils.getString(this, R.string.hint_unbinding_waiting);
                break;
            }
            case -10: {
                // 添加操作失败,请点击图片查看原因!
                statusView.setValue(R.string.add_faild);
                statusView.setDrawable(R.mipmap.prompt_big);
                statusHint = ResUtils.getString(this, R.string.hint_binding_operation_fail);
                break;
            }
            case -11: {
                // 删除操作失败
                statusView.setValue(R.string.delete_faild);
                statusView.setDrawable(R.mipmap.prompt_big);
                statusHint = ResUtils.getString(this, R.string.hint_unbinging_operation_fail);
                break;
            }
        }
    }

    // 显示开门方式
    public final void showUnlockWay(BindingLockPerson person) {
        // Labels are joined with a space after the fingerprint and password labels; for example
        // fingerprint plus id card gives "<fingerprint> <idcard>". With none enabled the row shows
        // an empty string.
        String unLockWay = "";
        if (person.getUsefingerprint() == 1) {
            unLockWay += ResUtils.getString(this, R.string.fingerprint_open) + " ";
        }
        if (person.getUsepassword() == 1) {
            unLockWay += ResUtils.getString(this, R.string.password_open) + " ";
        }
        if (person.getUsepersonidcard() == 1) {
            unLockWay += ResUtils.getString(this, R.string.idcard_open);
        }
        unlockWayView.setValue(unLockWay);
    }
}
