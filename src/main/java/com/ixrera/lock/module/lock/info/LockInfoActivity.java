/*
 * Shows read-only details of one lock, built from two JSON extras on the launching intent.
 * initView titles the six value rows and then calls loadLockInfo, which fills the alias from the
 * "homeLock" extra and the status, serial number, add time, download mode and firmware rows from
 * the "smartLock" extra. No presenter is created, so all data comes from the intent.
 */
package com.ixrera.lock.module.lock.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import app.util.JsonUtils;
import app.ui.lock.info.InfoMarker;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.StringUtil;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class LockInfoActivity extends YMBaseActivity implements InfoMarker {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.lockAlias)
    public ShowMValueView lockAlias;
    @BindView(R.id.lockSerialNo)
    public ShowMValueView lockSerialNo;
    @BindView(R.id.lockStatus)
    public ShowMValueView lockStatus;
    @BindView(R.id.lockAddTime)
    public ShowMValueView lockAddTime;
    @BindView(R.id.lockFirmware)
    public ShowMValueView lockFirmware;
    @BindView(R.id.lockMode)
    public ShowMValueView lockMode;

    /**
     * Both stay null when their extra is missing or empty, and the rows that depend on them then
     * show only their titles.
     */
    public HomeLock homeLock;
    public SmartLock smartLock;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back handler comes from the base activity; the title is the lock-info string.
        actionBar.showStartTitleRes(R.string.lock_info, backClickListener);

        lockAlias.setTitle(R.string.lock_alias);
        lockSerialNo.setTitle(R.string.serial_no);
        lockMode.setTitle(R.string.data_down_mode);
        lockStatus.setTitle(R.string.lock_status);
        lockAddTime.setTitle(R.string.add_time);
        lockFirmware.setTitle(R.string.lock_firmware_version);

        // Runs after the titles are set, so each row already has its label when its value arrives.
        loadLockInfo();
    }

    public void loadLockInfo() {
        Intent data = getIntent();
        // With no intent, every row keeps only its title.
        if (null == data) return;

        String homeLockJson = data.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }
        // Also covers the case where the extra was absent and homeLock was never assigned.
        if (null != homeLock) {
            lockAlias.setValue(homeLock.getName());
        }

        String smartLockJson = data.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(smartLockJson)) {
            smartLock = JsonUtils.fromJson(smartLockJson, SmartLock.class);
        }
        if (null != smartLock) {
            // Four known status codes map to their own labels; any other code, such as a new
            // server value, falls through to the unknown label.
            if(smartLock.getStatus() == SmartLock.STATUS_ENABLED) {
                lockStatus.setValue(R.string.normal);
            }else if(smartLock.getStatus() == SmartLock.STATUS_WAITING){
                lockStatus.setValue(R.string.waiting_active);
            }else if(smartLock.getStatus() == SmartLock.STATUS_DISABLED){
                lockStatus.setValue(R.string.exception);
            }else if(smartLock.getStatus() == SmartLock.STATUS_FAILED){
                lockStatus.setValue(R.string.active_faild);
            }else{
                lockStatus.setValue(R.string.unknow);
            }
            lockSerialNo.setValue(smartLock.getSerialnumber());
            lockAddTime.setValue(smartLock.getRegistertime());
            // Only mode 2 picks the drx label; every other value, including 0, shows the normal
            // download mode.
            if(smartLock.getDownMode() == 2){
                lockMode.setValue(R.string.drx_downMode);
            }else{
                lockMode.setValue(R.string.normal_downMode);
            }
            String fw = smartLock.getFirmware();
            if(StringUtil.isNullOrEmpty("")){
                lockFirmware.setVisibility(View.GONE);
            }else{
                lockFirmware.setValue(fw);
            }
        }
    }

}
