/*
 * Shows the installed version name and whether the server offers a newer one. initView fills in
 * the installed version and starts a check at once, and the check-update text starts another.
 * VersionPresenter answers through showAppUpdate, which compares the server's current and minimum
 * versions with the installed version name.
 */
package com.ixrera.lock.module.version;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.AppUpdate;
import com.ixrera.xiaoyu.R;

/**
 * Shows the installed version and, after checking with the server, whether a newer one exists.
 */
public class VersionActivity extends YMBaseActivity<VersionPresenter> implements VersionView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.txtVersion)
    public TextView txtVersion;
    @BindView(R.id.txtUpdateDesc)
    public TextView txtUpdateDesc;

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.version, backClickListener);
        txtVersion.setText(ResUtils.getFormattedString(this, R.string.fmt_version, AppUtils.getVersionName(this)));
        presenter.loadAppUpdate();
    }

    @OnClick(R.id.txtCheckUpdate)
    public void onCheckUpdate() {
        // Each click sends a new request; the presenter shows loading while it runs.
        presenter.loadAppUpdate();
    }

    /**
     * A server version above the installed one shows its description; anything else reports the
     * app as up to date.
     */
    @Override
    public void showAppUpdate(AppUpdate appUpdate) {
        String installed = AppUtils.getVersionName(this);
        // A null update, as from a reply with an empty obj, skips both version checks and shows
        // the up-to-date text.
        if (appUpdate != null && AppNavigator.isVersionGreater(appUpdate.getCurAppVersion(), installed)) {
            String desc = appUpdate.getRecommendUpdateDesc();
            // The app can no longer run below the minimum version, so that notice wins.
            if (AppNavigator.isVersionGreater(appUpdate.getMinAppVersion(), installed)) {
                desc = appUpdate.getMandatoryUpdateDesc();
            }
            String title = ResUtils.getFormattedString(this, R.string.fmt_new_version, appUpdate.getCurAppVersion());
            // The title always shows; the description follows on its own line only when it is
            // non-empty, so a missing description leaves just the new-version title.
            txtUpdateDesc.setText(TextUtils.isEmpty(desc) ? title : title + "\n" + desc);
        } else {
            txtUpdateDesc.setText(R.string.is_latest_version);
        }
    }
}
