/*
 * Shows the post-registration setup screen, where the user enters a nickname and a name. The
 * finish button hands off to RegConfigPresenter.saveUserConfig, which reads the fields back
 * through getNickName and getName. Pressing back logs out and clears the cache, which drops the
 * registration.
 */
package com.ixrera.lock.module.reg.cfg;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.data.CacheManager;
import app.data.GlobalParams;
import app.util.ResUtils;
import app.util2.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.module.reg.cfg.ConfigView;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class RegConfigActivity extends YMBaseActivity<RegConfigPresenter> implements ConfigView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.nickNameView)
    public InputValueView nickNameView;
    @BindView(R.id.nameView)
    public InputValueView nameView;
    @BindView(R.id.txtHint)
    public TextView txtHint;
    @BindView(R.id.btnFinish)
    public Button btnFinish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg_config;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.setMainTitle(R.string.cfg_guide);

        nickNameView.getTitle().setText(R.string.nickname);
        nickNameView.setEditEnable(true);
        nickNameView.setHintValue(R.string.plz_input_nickname);

        nameView.setTitle(R.string.name);
        nameView.setEditEnable(true);
        nameView.setHintValue(R.string.plz_input_name);

        // The nickname is prefilled by inserting getToken() into the fmt_user_name format string.
        // The user can still edit it, because the nickname field has editing enabled.
        String userName = ResUtils.getFormattedString(this, R.string.fmt_user_name, getToken());
        nickNameView.setValue(userName);

        // Runs last, after every field is set up; the method body is empty.
        onInitFinished();
    }

    public void onInitFinished() {

    }

    @Override
    public RegConfigPresenter createPresenter() {
        return new RegConfigPresenter(this);
    }

    @Override
    public String getNickName() {
        // The presenter checks this space-normalized text for emptiness, not the raw field value.
        return StringUtils.normalizeSpaces(nickNameView.getValue());
    }

    @Override
    public String getName() {
        return StringUtils.normalizeSpaces(nameView.getValue());
    }

    @Override
    public void onBackPressed() {
        // Logout and cache clearing run before super.onBackPressed closes the activity.
        GlobalParams.getInstance().logout();
        CacheManager.getInstance().clear();
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.btnFinish})
    public void onFinishEvent() {
        presenter.saveUserConfig();
    }
}
