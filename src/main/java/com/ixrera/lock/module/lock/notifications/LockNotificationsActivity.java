/*
 * Shows a lock's two message-setting rows and opens the notify screen for one of them. The home
 * and lock arrive as JSON extras and are parsed in initView before the presenter's first load,
 * because that load reads the lock id through getHomeLock. The presenter returns the user's
 * settings list, and showDirectives keeps one per type in alarmDirectives and remoteDirectives.
 * The row clicks pass those settings on. When the notify screen returns RESULT_OK under request
 * code 10019, the list is loaded again so the kept settings match the server.
 */
package com.ixrera.lock.module.lock.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.GlobalParams;
import app.exception.ParameterErrorException;
import app.util.JsonUtils;
import app.util2.DirectivesFactory;

import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.notify.LockNotifyActivity;
import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 消息配置: the lock's two message settings, alarm messages (directive type 3) and remote unlock
 * messages (type 5); each opens the notify screen with the setting the user already has.
 */
public class LockNotificationsActivity extends YMBaseActivity<LockNotificationsPresenter> implements LockNotificationsView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.alarmNotify)
    public FunctionView alarmNotify;
    @BindView(R.id.remoteNotify)
    public FunctionView remoteNotify;

    /**
     * Parsed from the "home" extra. It is sent back out as JSON to the notify screen and is used
     * when a new remote setting is built.
     */
    public Home home;
    public HomeLock homeLock;

    /**
     * Hold the first type 3 and the first type 5 setting from the last load. Each stays null until
     * showDirectives finds one, and is passed unchanged to the notify screen.
     */
    public UserDirectives alarmDirectives;
    public UserDirectives remoteDirectives;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_notifications;
    }

    @Override
    public LockNotificationsPresenter createPresenter() {
        return new LockNotificationsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.msg_config, backClickListener);
        alarmNotify.setName(R.string.alarm_msg_notify);
        remoteNotify.setName(R.string.remote_msg_notify);
        // Must run before loadDirectives, because its request reads homeLock's lock id.
        loadIntentData();
        presenter.loadDirectives();
    }

    public void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        String homeLockJson = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }
        // A missing or empty extra leaves its field null, so the screen throws here instead of
        // loading settings for an unknown lock.
        if (home == null || homeLock == null) {
            throw new ParameterErrorException();
        }
    }

    @Override
    public HomeLock getHomeLock() {
        return homeLock;
    }

    /**
     * Keeps the first setting of each type; a type the user has none of stays null.
     */
    @Override
    public void showDirectives(List<UserDirectives> directives) {
        // Both are cleared before the scan, so a reload that no longer holds a type drops the old
        // object instead of reopening it. Example: for a list of types 5, 3, 3, remoteDirectives
        // becomes the first item and alarmDirectives the second; the third is skipped because
        // alarmDirectives is already set. A null list leaves both null.
        alarmDirectives = null;
        remoteDirectives = null;
        if (directives == null) {
            return;
        }
        for (UserDirectives directive : directives) {
            if (directive.getType() == 3 && alarmDirectives == null) {
                alarmDirectives = directive;
            }
            if (directive.getType() == 5 && remoteDirectives == null) {
                remoteDirectives = directive;
            }
        }
    }

    /**
     * Without a saved alarm setting the notify screen builds a new one itself.
     */
    @OnClick(R.id.alarmNotify)
    public void toAlarmNotifyInterface() {
        openNotify(3, alarmDirectives);
    }

    /**
     * The notify screen only builds alarm settings, so a new remote setting is made here.
     */
    @OnClick(R.id.remoteNotify)
    public void toRemoteNotifyInterface() {
        UserDirectives directives = remoteDirectives;
        if (directives == null) {
            // Built from the user's phone, the home, and the lock's id and name.
            directives = DirectivesFactory.createRemoteDirectives(getUserPhone(), home, homeLock.getLockId(), homeLock.getName());
        }
        openNotify(5, directives);
    }

    /**
     * type tells the notify screen which of the two settings it edits; it is sent with every open.
     */
    public void openNotify(int type, UserDirectives directives) {
        Intent intent = new Intent(this, LockNotifyActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        // The person is read from GlobalParams at click time and sent alongside the home and lock.
        intent.putExtra("person", JsonUtils.toJson(GlobalParams.getInstance().getPerson()));
        // With no setting, the "userDirectives" extra is left out entirely instead of being sent
        // as serialized null.
        if (directives != null) {
            intent.putExtra("userDirectives", JsonUtils.toJson(directives));
        }
        intent.putExtra("type", type);
        // 10019 is the request code that onActivityResult checks before reloading.
        startActivityForResult(intent, 10019);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved setting gets its server id, so the list is read again.
        if (requestCode == 10019 && resultCode == RESULT_OK) {
            presenter.loadDirectives();
        }
    }
}
