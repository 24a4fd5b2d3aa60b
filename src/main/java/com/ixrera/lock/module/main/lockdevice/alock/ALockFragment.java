/*
 * Screen for one smart lock that fills a lock alias, a five-tile row of unlockers and a grid of
 * function entries, then opens the matching activity when an entry is tapped. It receives the
 * lock, the home's persons and the binding info as JSON arguments and reads them back on setup;
 * updateLock can later replace all three and redraw. initViews labels the entries, builds an
 * UnlockerPanel over the tiles, registers a local receiver for push messages and parses the
 * arguments last, so the panel exists before refreshLockInfo fills it. Most entries go on only
 * when the binding's SmartLock status is STATUS_ENABLED, and refreshLockInfo shows a dialog for
 * any other status.
 */
package com.ixrera.lock.module.main.lockdevice.alock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.base.SessionViewBase;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.lock.ui.lockdevice.UnlockerPanel;
import app.lock.detail2.DetailView;
import app.util2.AppNavigator;
import app.util2.LockPersonUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.MPushMessage;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.bluetooth.scan.BluetoothScanActivity;
import com.ixrera.lock.module.lock.manager.LockManagerActivity;
import com.ixrera.lock.module.lock.more.LockMoreActivity;
import com.ixrera.lock.module.lock.notifications.LockNotificationsActivity;
import com.ixrera.lock.module.lock.switchs.switching.NetworkSwitchingActivity;
import com.ixrera.lock.module.main.lockdevice.LockHeaderView;
import com.ixrera.lock.module.main.lockdevice.LockerView;
import com.ixrera.lock.module.notify.detail.MsgDetailActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个门锁
 *
 */
public class ALockFragment extends SessionViewBase<ALockPresenter> implements DetailView, UnlockerPanel.UnlockerListener {
    @BindView(R.id.txtLockAlias)
    public TextView txtLockAlias;
    @BindView(R.id.txtLockerList)
    public TextView txtLockerList;
    @BindView(R.id.txtNotifyMsg)
    public TextView txtNotifyMsg;

    @BindView(R.id.lockerView01)
    public LockerView lockerView01;
    @BindView(R.id.lockerView02)
    public LockerView lockerView02;
    @BindView(R.id.lockerView03)
    public LockerView lockerView03;
    @BindView(R.id.lockerView04)
    public LockerView lockerView04;
    @BindView(R.id.lockerView05)
    public LockerView lockerView05;

    @BindView(R.id.lockHeader)
    public LockHeaderView lockHeader;

    @BindView(R.id.unlockRecord)
    public FunctionView unlockRecord;
    @BindView(R.id.alarmInfo)
    public FunctionView alarmInfo;
    @BindView(R.id.tempPass)
    public FunctionView tempPass;
    @BindView(R.id.lockLog)
    public FunctionView lockLog;
    @BindView(R.id.msgConfig)
    public FunctionView msgConfig;
    @BindView(R.id.lockManager)
    public FunctionView lockManager;

    @BindView(R.id.txtOtherFun)
    public TextView txtOtherFun;
    @BindView(R.id.cboxOtherFun)
    public CheckBox cboxOtherFun;
    @BindView(R.id.llayoutOther)
    public LinearLayout llayoutOther;

    @BindView(R.id.refreshCommend)
    public FunctionView refreshCommend;

    @BindView(R.id.bleManager)
    public FunctionView bleManager;

    @BindView(R.id.functionMore)
    public FunctionView functionMore;

    @BindView(R.id.lockManagerLine)
    public TextView lockManagerLine;

    /**
     * Registered in initViews and unregistered in onDestroy through localBroadcastManager.
     */
    public BroadcastReceiver msgReceiver;
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Panel that drives the five LockerView tiles. It is created in initViews, and refreshLockInfo
     * writes its unlockers while the add and list paths read them.
     */
    public UnlockerPanel lockerAdapter;

    /**
     * Each value goes into the Bundle as a JSON string under the keys ymLock, personList and
     * smartLockBindingItemInfo. parseArguments reads them back with the same keys, so the two
     * places must agree.
     */
    public static ALockFragment newInstance(YMLock lock, List<Person> personList, SmartLockBindingItemInfo smartLockBindingItemInfo) {
        ALockFragment fragment = new ALockFragment();
        Bundle args = new Bundle();
        args.putString("ymLock", JsonUtils.toJson(lock));
        args.putString("personList", JsonUtils.toJson(personList));
        args.putString("smartLockBindingItemInfo", JsonUtils.toJson(smartLockBindingItemInfo));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shown for waiting, failed and unrecognised statuses. Confirming goes to lock activation
     * through navigateToLockSetup; cancelling adds no action.
     */
    public final void showNotActivatedDialog() {
        String text = ResUtils.getString(getContext2(), R.string.hint_lock_no_active);
        RemindDialog dialog = new RemindDialog(getContext2(), text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                ALockFragment.this.navigateToLockSetup();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Confirming opens network switching with the serial number plus the home and home lock as
     * JSON, then cancels the dialog. It reads lock.getHomeLock(), so lock must be set by then.
     */
    public final void showNetworkDialog() {
        String text = ResUtils.getString(getContext2(), R.string.hint_lock_no_network);
        RemindDialog dialog = new RemindDialog(getContext2(), text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getContext2(), NetworkSwitchingActivity.class);
                intent.putExtra("serial", lock.getHomeLock().getSerialNumber());
                intent.putExtra(NetworkSwitchingActivity.homeKey, JsonUtils.toJson(lock.getHome()));
                intent.putExtra(NetworkSwitchingActivity.homeLockKey, JsonUtils.toJson(lock.getHomeLock()));
                ALockFragment.this.startActivity(intent);
                dialog.cancel();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing when getContext2 gives null. Otherwise it opens activation with the home, the
     * home lock's name and its serial number.
     */
    public void navigateToLockSetup() {
        if (getContext2() == null)
            return;
        AppNavigator.openLockActive(getContext2(), lock.getHome(), lock.getHomeLock().getName(),
                lock.getHomeLock().getSerialNumber());
    }

    /**
     * Opens the scanner with a one-element list holding only this lock's home; the header's add
     * icon triggers it.
     */
    public void openHomeList() {
        List<Home> homeList = new ArrayList<>();
        homeList.add(lock.getHome());
        AppNavigator.openLockScanner(getContext2(), homeList);
    }

    @Override
    public void onMoreClick() {
        toLockerListInterface();
    }

    /**
     * Callback from the panel's add tile. After the usual enabled-lock guard, it passes the ids of
     * the unlockers currently on the panel as a JSON string. If the panel is empty, it passes an
     * empty string instead.
     */
    @Override
    public void onAddClick() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        List<UnlockerPerson> unlockers = lockerAdapter.getUnlockers();
        String personIds = "";
        if (unlockers != null && unlockers.size() > 0) {
            personIds = JsonUtils.toJson(LockPersonUtils.collectPersonIds(unlockers));
        }
        AppNavigator.openLockAdd(getContext2(), lock.getHome(), lock.getHomeLock(), bindingItemInfo.getLock(), personIds);
    }

    @Override
    public YMLock lock() {
        return lock;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews, which is the only place localBroadcastManager
        // is set.
        localBroadcastManager.unregisterReceiver(msgReceiver);
        super.onDestroy();
    }

    /**
     * After the enabled-lock guard, it asks for confirmation. Only confirming calls
     * presenter.refreshCommend, and cancelling adds no action.
     */
    @OnClick(R.id.refreshCommend)
    public void refreshCommendEvent() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }

        String text = ResUtils.getString(getContext2(), R.string.refresh_commend_desc);
        RemindDialog dialog = new RemindDialog(getContext(), text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                presenter.refreshCommend();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.txtOtherFun)
    public void showOtherFun() {
        // Clicking the label clicks the checkbox, so the label and the box toggle the same state
        // and switchOtherFun runs either way.
        cboxOtherFun.performClick();
    }

    /**
     * When checked, the extra functions section shows; when unchecked, it is GONE, so it takes no
     * layout space.
     */
    @OnCheckedChanged(R.id.cboxOtherFun)
    public void switchOtherFun(CompoundButton btn, boolean checked) {
        if (checked) {
            llayoutOther.setVisibility(View.VISIBLE);
        } else {
            llayoutOther.setVisibility(View.GONE);
        }
    }

    /**
     * This entry skips the status check. It needs only a non-empty serial number from the home
     * lock; a null lock, null home lock or empty serial shows data_error instead.
     */
    @OnClick(R.id.bleManager)
    public void toBle2Manager() {
        String serial = (lock != null && lock.getHomeLock() != null) ? lock.getHomeLock().getSerialNumber() : null;
        if (TextUtils.isEmpty(serial)) {
            showMessageRes(R.string.data_error);
            return;
        }
        Intent intent = new Intent(getContext2(), BluetoothScanActivity.class);
        intent.putExtra("serial", serial);
        startActivity(intent);
    }

    @OnClick(R.id.alarmInfo)
    public void toLockAlarmInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }

        AppNavigator.openLockAlarm(getContext2(), lock.getHome(), lock.getHomeLock(), bindingItemInfo.getLock());
    }

    /**
     * Reachable only when refreshLockInfo made the entry visible, which happens when the lock's
     * permission is 1. It passes the home and the SmartLock as JSON.
     */
    @OnClick(R.id.lockManager)
    public void toLockManagerInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        Intent intent = new Intent(getContext2(), LockManagerActivity.class);
        intent.putExtra("home", JsonUtils.toJson(lock.getHome()));
        intent.putExtra("smartLock", JsonUtils.toJson(bindingItemInfo.getLock()));
        startActivity(intent);
    }

    /**
     * No guard here, so bindingItemInfo and lock must already be set when this is tapped. It
     * passes the SmartLock, the home lock and the home as JSON.
     */
    @OnClick(R.id.functionMore)
    public void toLockMoreInterface() {
        Intent intent = new Intent(getContext2(), LockMoreActivity.class);
        intent.putExtra("smartLock", JsonUtils.toJson(bindingItemInfo.getLock()));
        intent.putExtra("homeLock", JsonUtils.toJson(lock.getHomeLock()));
        intent.putExtra("home", JsonUtils.toJson(lock.getHome()));
        startActivity(intent);
    }

    /**
     * The notifications screen receives the home and home lock, but not the SmartLock.
     */
    @OnClick(R.id.msgConfig)
    public void toLockNotificationsInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        Intent intent = new Intent(getContext2(), LockNotificationsActivity.class);
        intent.putExtra("home", JsonUtils.toJson(lock.getHome()));
        intent.putExtra("homeLock", JsonUtils.toJson(lock.getHomeLock()));
        startActivity(intent);
    }

    @OnClick(R.id.unlockRecord)
    public void toLockRecordInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        AppNavigator.openLockRecord(getContext2(), lock.getHome(), bindingItemInfo.getLock());
    }

    /**
     * Besides the lock objects, it passes the binding's temporary password info.
     */
    @OnClick(R.id.tempPass)
    public void toLockTempInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        AppNavigator.openLockTemp(getContext2(), lock.getHome(), lock.getHomeLock(), bindingItemInfo.getLock(), bindingItemInfo.getTempPasswdInfo());
    }

    /**
     * Also reached from the panel's more tile through onMoreClick. It hands over the panel's
     * current unlocker list.
     */
    @OnClick(R.id.txtLockerList)
    public void toLockerListInterface() {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }
        List<UnlockerPerson> unlockers = lockerAdapter.getUnlockers();
        AppNavigator.openLockerList(getContext2(), lock.getHome(), lock.getHomeLock(), bindingItemInfo.getLock(), unlockers);
    }

    /**
     * Without a parsed message or a context, it only hides the banner. Otherwise it clears the
     * global push message to an empty string, so the next updateNotifyMsg keeps the banner hidden,
     * and then opens the detail screen with the message as JSON.
     */
    @OnClick(R.id.txtNotifyMsg)
    public void toNotifyMsg() {
        if (pushMessage == null || getContext2() == null) {
            txtNotifyMsg.setVisibility(View.GONE);
            return;
        }
        GlobalParams.getInstance().setPushMsg("");

        txtNotifyMsg.setVisibility(View.GONE);
        Intent intent = new Intent(getContext2(), MsgDetailActivity.class);
        intent.putExtra(MsgDetailActivity.mpushMessageExtraKey, JsonUtils.toJson(pushMessage));
        startActivity(intent);
    }

    /**
     * Set by updateNotifyMsg only when the global message is non-empty; an empty message hides the
     * banner but leaves this field as it was.
     */
    public MPushMessage pushMessage;

    /**
     * Reads the pending push message JSON from GlobalParams. An empty value hides the banner.
     * Otherwise the banner is shown and the message parsed; if parsing gives null, the banner
     * stays visible with its previous text.
     */
    public void updateNotifyMsg() {
        String msg = GlobalParams.getInstance().getPushMsg();
        if (TextUtils.isEmpty(msg)) {
            txtNotifyMsg.setVisibility(View.GONE);
            return;
        }
        txtNotifyMsg.setVisibility(View.VISIBLE);
        pushMessage = JsonUtils.fromJson(msg, MPushMessage.class);
        if (pushMessage != null) {
            txtNotifyMsg.setText(pushMessage.getContent());
        }
    }

    /**
     * These three are filled by parseArguments or updateLock and stay null until then, which is
     * what the guards in the entry handlers check.
     */
    public YMLock lock;
    public List<Person> personList;
    public SmartLockBindingItemInfo bindingItemInfo;

    /**
     * A missing Bundle returns at once, and a missing or empty key leaves that field unchanged. It
     * then redraws the lock and the push banner, so it must run after the views and lockerAdapter
     * exist.
     */
    public void parseArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String lockS = args.getString("ymLock");
        if (!TextUtils.isEmpty(lockS)) {
            lock = JsonUtils.fromJson(lockS, YMLock.class);
        }
        String personS = args.getString("personList");

        if (!TextUtils.isEmpty(personS)) {
            personList = JsonUtils.fromJsonList(personS, Person.class);
        }
        String smartLockInfo = args.getString("smartLockBindingItemInfo");
        if (!TextUtils.isEmpty(smartLockInfo)) {
            bindingItemInfo = JsonUtils.fromJson(smartLockInfo, SmartLockBindingItemInfo.class);
        }

        refreshLockInfo(personList, bindingItemInfo);
        updateNotifyMsg();
    }

    /**
     * Plain notice with no callbacks, shown by handleLockStatus for STATUS_DISABLED.
     */
    public final void showActivationFailed() {
        String text = ResUtils.getString(getContext2(), R.string.hint_active_lock_fail);
        RemindDialog dialog = new RemindDialog(getContext2(), text);
        dialog.show();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        unlockRecord.setName(R.string.unlock_log);
        unlockRecord.setIcon(R.mipmap.lock_list);
        alarmInfo.setName(R.string.alarm_info);
        alarmInfo.setIcon(R.mipmap.alarm_info);
        tempPass.setName(R.string.password_unlock);
        tempPass.setIcon(R.mipmap.temp_pass);
        lockLog.setName(R.string.lock_log);
        lockLog.setIcon(R.mipmap.lock_log);
        msgConfig.setName(R.string.notify_cfg);
        msgConfig.setIcon(R.mipmap.notify);
        lockManager.setName(R.string.auth_manager);
        lockManager.setIcon(R.mipmap.manager);

        refreshCommend.setName(R.string.refresh_commend);
        refreshCommend.setIcon(R.mipmap.update);
        bleManager.setName(R.string.ble_manager);
        bleManager.setIcon(R.drawable.ic_bluetooth);

        functionMore.setName(R.string.more);
        functionMore.setIcon(R.mipmap.more_circle);


        // The order of this list sets the slot order in the panel, with lockerView01 first.
        List<LockerView> lockerViewList = new ArrayList<>();
        lockerViewList.add(lockerView01);
        lockerViewList.add(lockerView02);
        lockerViewList.add(lockerView03);
        lockerViewList.add(lockerView04);
        lockerViewList.add(lockerView05);

        lockerAdapter = new UnlockerPanel(this, lockerViewList);
        // The fragment itself receives the tile add, more and person clicks through the
        // UnlockerListener methods.
        lockerAdapter.setOnUnlockerListener(this);

        lockHeader.setOnAddListener(new LockHeaderView.OnAddListener() {
            @Override
            public void onAdd() {
                openHomeList();
            }
        });

        localBroadcastManager = LocalBroadcastManager.getInstance(getContext2());
        // The filter and the check inside onReceive use the same action, so only push broadcasts
        // refresh the banner.
        msgReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction().equals("com.xiaoyu.intent.action.MSG_PUSH")) {
                    updateNotifyMsg();
                }
            }
        };
        localBroadcastManager.registerReceiver(msgReceiver, new IntentFilter("com.xiaoyu.intent.action.MSG_PUSH"));

        // Runs last because refreshLockInfo needs the bound views, lockerAdapter and the labelled
        // entries.
        parseArguments();
    }

    /**
     * Called for a tile tap through onUnlockerClick. After the enabled-lock guard, it opens that
     * person's page with the lock objects.
     */
    public void toPersonDetail(UnlockerPerson unlockerPerson) {
        if (bindingItemInfo == null || bindingItemInfo.getLock() == null || lock == null)
            return;
        if (bindingItemInfo.getLock().getStatus() != SmartLock.STATUS_ENABLED) {
            showMessageRes(R.string.lock_no_active);
            return;
        }

        AppNavigator.openLocker(getContext2(), lock.getHome(), lock.getHomeLock(), bindingItemInfo.getLock(), unlockerPerson);
    }

    @Override
    public ALockPresenter createPresenter() {
        return new ALockPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alock;
    }

    /**
     * Replaces all three fields and redraws without reading the arguments again. Because
     * refreshLockInfo ends in handleLockStatus, a lock that is not enabled raises its dialog again
     * on each call.
     */
    public void updateLock(YMLock lock, List<Person> personList, SmartLockBindingItemInfo smartLockBindingItemInfo) {
        this.lock = lock;
        this.personList = personList;
        this.bindingItemInfo = smartLockBindingItemInfo;
        refreshLockInfo(this.personList, this.bindingItemInfo);
        updateNotifyMsg();
    }

    /**
     * Overwrites bindingItemInfo with the given value. The alias prefers the home lock's name and
     * falls back to the binding alias; if both are empty, the text stays as it was. For example, a
     * home lock named "Front" wins over a binding alias "Door".
     */
    public void refreshLockInfo(List<Person> personList, SmartLockBindingItemInfo smartLockBindingItemInfo) {
        bindingItemInfo = smartLockBindingItemInfo;
        if (lock != null && lock.getHomeLock() != null && !TextUtils.isEmpty(lock.getHomeLock().getName())) {
            /** 设置门锁别名 */
            txtLockAlias.setText(lock.getHomeLock().getName());
        } else {
            String name = smartLockBindingItemInfo.getAlias();
            if (!TextUtils.isEmpty(name))
                txtLockAlias.setText(name);
        }

        // Pairs the binding entries with the home's persons into UnlockerPerson items, and the
        // panel lays them out on its tiles.
        List<UnlockerPerson> unlockers = LockPersonUtils.bindPersons(smartLockBindingItemInfo.getBindingInfo(), personList);
        lockerAdapter.setUnlockers(unlockers);

        SmartLock smartLock = smartLockBindingItemInfo.getLock();
        if (smartLock != null) {
            // Permission 1 shows the manager entry and its divider, and any other value hides
            // both. The status dialog comes after this.
            if (smartLock.getPermission() == 1) {
                lockManager.setVisibility(View.VISIBLE);
                lockManagerLine.setVisibility(View.VISIBLE);
            } else {
                lockManager.setVisibility(View.GONE);
                lockManagerLine.setVisibility(View.GONE);
            }
            handleLockStatus(smartLock);
        }
    }

    /**
     * ENABLED shows nothing. WAITING, FAILED and any unrecognised status offer activation through
     * showNotActivatedDialog, DISABLED shows the activation-failed notice, and
     * CHANGINGNETWORKPROVIDER offers network switching.
     */
    public final void handleLockStatus(SmartLock smartLock) {
        int status = smartLock.getStatus();
        if (status == SmartLock.STATUS_ENABLED) {
            // 已启用，无需提示
        } else if (status == SmartLock.STATUS_WAITING) {
            showNotActivatedDialog();
        } else if (status == SmartLock.STATUS_FAILED) {
            showNotActivatedDialog();
        } else if (status == SmartLock.STATUS_DISABLED) {
            showActivationFailed();
        } else if (status == SmartLock.STATUS_CHANGINGNETWORKPROVIDER) {
            showNetworkDialog();
        } else {
            showNotActivatedDialog();
        }
    }

    @Override
    public void onUnlockerClick(UnlockerPerson person) {
        toPersonDetail(person);
    }
}
