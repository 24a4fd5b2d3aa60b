/*
 * Shows one temporary lock password read-only, from a BindingLockTempPasswd passed as JSON in the
 * intent extra "bindingLockTempPasswd". initView sets each row title and then calls
 * showPasswordInfo, which fills in the values and hands the description and status to their
 * helpers. updateStatus also sets statusHint, which the status row's click handler shows in a
 * RemindDialog. The screen has no presenter, since createPresenter returns null.
 */
package com.ixrera.lock.module.lock.temp.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.lock.schedule.picker.SchedulePickerView;
import app.util2.AppNavigator;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.tools.StringUtil;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class LockTempPreviewActivity extends YMBaseActivity implements SchedulePickerView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.startTime)
    public ShowMValueView startTime;
    @BindView(R.id.endTime)
    public ShowMValueView endTime;
    @BindView(R.id.authPerson)
    public ShowMValueView authPerson;
    @BindView(R.id.openDoorNum)
    public ShowMValueView openDoorNum;
    @BindView(R.id.createTime)
    public ShowMValueView createTime;
    @BindView(R.id.statusView)
    public ShowMValueView statusView;
    @BindView(R.id.description)
    public ShowMValueView description;
    @BindView(R.id.passwordType)
    public ShowMValueView passwordType;
    /**
     * Set by updateStatus only for statuses -2, -1 and 1. It stays null otherwise, so tapping the
     * status row then does nothing.
     */
    public String statusHint;

    /**
     * Returns quietly, leaving every row without a value, when there is no intent, no extra, or
     * JSON that parses to null.
     */
    public void showPasswordInfo() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        String data = intent.getStringExtra("bindingLockTempPasswd");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        BindingLockTempPasswd bindingLockTempPasswd = JsonUtils.fromJson(data, BindingLockTempPasswd.class);
        if (bindingLockTempPasswd != null) {
            startTime.setValue(bindingLockTempPasswd.getStart());
            endTime.setValue(bindingLockTempPasswd.getExpire());
            // 授权人
            authPerson.setValue(bindingLockTempPasswd.getOperatorid() + "|");
            // 开门次数
            int doorTimes = bindingLockTempPasswd.getOpenDoorTimes();
            // 255 is treated as unlimited and shows the unlimited label. Any other count is shown
            // as a number, so 3 shows "3".
            openDoorNum.setValue(doorTimes == 255 ? getResources().getString(R.string.unlimited) : doorTimes + "");
            // 创建时间
            createTime.setValue(bindingLockTempPasswd.getBindingtime());
            // The same 255 test picks the type: long_pass for 255 and temp_pass for any other
            // count.
            passwordType.setValue(bindingLockTempPasswd.getOpenDoorTimes() == 255 ? getResources().getString(R.string.long_pass)
                    : getResources().getString(R.string.temp_pass));
            // 描述
            updateDescription(bindingLockTempPasswd);
            // 状态
            updateStatus(bindingLockTempPasswd);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Titles are set before showPasswordInfo so that each row is labelled even when no data
        // arrives.
        actionBar.showStartTitleRes(R.string.lock_password_desc, backClickListener);
        statusView.setTitle(R.string.current_status);
        description.setTitle(R.string.password_owner);
        passwordType.setTitle(R.string.password_type);
        startTime.setTitle(R.string.start_time);
        endTime.setTitle(R.string.end_time);
        authPerson.setTitle(R.string.auth_person);
        openDoorNum.setTitle(R.string.open_door_number);
        createTime.setTitle(R.string.create_time);
        showPasswordInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_temp_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Statuses -2 and -1 share the syncing text and icon, while 1 shows the synced text with the
     * success icon. Any other status leaves the row's value, its icon and statusHint as they were.
     */
    public final void updateStatus(BindingLockTempPasswd passwd) {
        switch (passwd.getStatus()) {
            case -2:
            case -1:
                statusView.setValue(R.string.data_adding_2_lock);
                statusView.setDrawable(R.mipmap.in_synchronous);
                statusHint = ResUtils.getString(this, R.string.hint_binding_waiting);
                break;
            case 1:
                statusView.setValue(R.string.data_sync_2_lock);
                statusView.setDrawable(R.mipmap.success);
                statusHint = ResUtils.getString(this, R.string.hint_binding_success);
                break;
        }
    }

    /**
     * The name fallback uses the person held in GlobalParams through AppNavigator.getDisplayName,
     * not any field of passwd.
     */
    public final void updateDescription(BindingLockTempPasswd passwd) {
        if (StringUtil.isNullOrEmpty(passwd.getDescription())) {
            // Without a description, show the phone number
            String endPhone = passwd.getPhone();
            if (!TextUtils.isEmpty(endPhone)) {
                description.setValue(endPhone);
            } else {
                String name = AppNavigator.getDisplayName(GlobalParams.getInstance().getPerson());
                // Without a phone number, show the current user's name
                if (StringUtil.isNotEmpty(name)) {
                    description.setValue(name);
                } else {
                    // Without a name, show the unknown label
                    description.setValue(ResUtils.getString(this, R.string.unknow));
                }
            }
        } else {
            description.setValue(passwd.getDescription());
        }
    }

    @OnClick(R.id.statusView)
    public void onStatusEvent() {
        // An empty hint means no known status was set, so no dialog is shown.
        if (TextUtils.isEmpty(statusHint)) {
            return;
        }
        RemindDialog remindDialog = new RemindDialog(this, statusHint);
        remindDialog.show();
    }
}
