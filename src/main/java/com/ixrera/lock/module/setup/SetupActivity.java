/*
 * Runs the settings screen, which has three rows: change password, log out and version. Each row's
 * click opens a screen or the logout menu. The activity registers itself as the menu's listener,
 * so the menu's two choices are passed to the presenter. The presenter calls back into
 * toLoginInterface once its logout request finishes.
 */
package com.ixrera.lock.module.setup;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.logout.LogoutMenuView;
import app.ui.logout.LogoutPresenter;
import app.util2.AppNavigator;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.passmodify.ModifyPassActivity;
import com.ixrera.lock.module.version.VersionActivity;
import com.ixrera.xiaoyu.R;

public class SetupActivity extends YMBaseActivity<SetupPresenter> implements LogoutPresenter, LogoutMenuView.LogoutListener {

    @BindView(R.id.actionBar) public YMActionBar actionBar;
    @BindView(R.id.setupPass) public SetupView setupPass;
    @BindView(R.id.setupExit) public SetupView setupExit;
    @BindView(R.id.setupVersion) public SetupView setupVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The back listener comes from the base activity and is handed to the action bar together
        // with the title.
        actionBar.showStartTitleRes(R.string.seting, backClickListener);
        setupPass.setName(R.string.login_pass);
        setupExit.setName(R.string.exit);
        setupVersion.setName(R.string.version);
    }

    /**
     * A new menu is built on every click, and this activity is registered as its listener, so the
     * menu's choices come back through onLoginOut or onExitProgram.
     */
    @OnClick(R.id.setupExit) public void exitLogin() {
        LogoutMenuView logoutMenu = new LogoutMenuView(this);
        logoutMenu.setOnLoginOutListener(this);
        logoutMenu.show();
    }

    @OnClick(R.id.setupPass) public void toChangePassInterface() {
        startActivity(new Intent(this, ModifyPassActivity.class));
    }

    @OnClick(R.id.setupVersion) public void goVersionInterface() {
        startActivity(new Intent(getContext2(), VersionActivity.class));
    }

    @Override
    public void onLoginOut() {
        // Navigation does not happen here; the presenter calls toLoginInterface once the request
        // succeeds or fails.
        presenter.requestLogout();
    }

    @Override
    public void onExitProgram() {
        // This only wipes the cached session data; it neither navigates nor finishes the activity.
        presenter.clearLocalSession();
    }

    @Override
    public SetupPresenter createPresenter() {
        return new SetupPresenter(this);
    }

    @Override
    public void toLoginInterface() {
        // The presenter calls this after the logout request completes, on success and on error
        // alike.
        AppNavigator.goToLogin(this);
    }
}
