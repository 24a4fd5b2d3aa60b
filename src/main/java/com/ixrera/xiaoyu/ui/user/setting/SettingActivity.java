/*
 * Settings screen that offers logout, a password change and a version page. Taps on the three rows
 * reach onClick. A server logout goes through the confirmation built in showLogoutDialog, which
 * starts a spinner on the refresh layout and, 500 ms later, asks SettingPresenter to post the
 * request. The presenter then calls back closeLoading, showErrorMsg, showToastMsg or onResponse.
 * The presenter is bound in init and released in onDestroy, unbound before destroyed, and a
 * successful password change is relayed onward through onActivityResult.
 */
package com.ixrera.xiaoyu.ui.user.setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.user.password.ResetPasswordActivity;
import com.ixrera.xiaoyu.ui.user.version.VersionInfoActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;

    private SettingContract.Presenter mPresenter;
    /**
     * Request code for the password screen; onActivityResult acts only on results that carry this
     * value.
     */
    private int mRequestCode = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.setting), null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is switched off, so the spinner appears only when the logout code turns
        // it on, and closeLoading turns it off.
        mRefreshLayout.setEnabled(false);
        bindPresenter();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.ll_logout, R.id.ll_login_password, R.id.ll_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            case R.id.ll_login_password:
                Intent intent = new Intent(mContext, ResetPasswordActivity.class);
                startActivityForResult(intent, mRequestCode);
                break;
            case R.id.ll_version:
                startActivity(new Intent(this, VersionInfoActivity.class));
                break;
        }
    }

    /**
     * Shows a dialog with two actions. The first closes it and opens a confirmation whose cancel
     * button only closes it and whose confirm button runs the server logout. The second makes no
     * server call: it stores checkVersion as true, clears the stored login credential and
     * application data, and finishes the activities AppManager holds, without opening the login
     * screen.
     */
    private void showLogoutDialog() {
        final CustomDialog dialog = new CustomDialog();
        dialog.showLogoutDialog(mContext, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.closeDialog();
                dialog.showTwoBtnStyleDialog(SettingActivity.this, true, R.string.logout_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.closeDialog();
                        // The spinner goes on first; the request runs 500 ms later on the refresh
                        // layout's message queue, and the presenter's callbacks turn the spinner
                        // off through closeLoading.
                        mRefreshLayout.setRefreshing(true);
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.onRequestData();
                                }
                            }
                        }, 500);
                    }
                });
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.closeDialog();
                SharedPreferencesUtils.getInstance().saveBoolean("checkVersion", true);
                GlobalParams.clearLoginCredential();
                BaseApplication.getInstance().clearData();
                AppManager.getInstance().finishAllActivity();
            }
        });
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int id) {
        closeLoading();
        super.showMessage(id);
    }

    @Override
    public void showErrorMsg(int ret) {
        super.showErrorMsg(ret);
        closeLoading();
    }

    /**
     * Creates the presenter only on the first call, then attaches this screen as its view on every
     * call.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new SettingPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * The presenter is unbound, which runs its dispose, before onDestroy clears its view
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public User getUser_2() {
        return GlobalParams.getUser(this);
    }

    /**
     * Stops the spinner only if it is showing, so repeated calls from the presenter's onNext,
     * onError and onComplete do no harm.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The server confirmed the logout: local user data and credentials are dropped, the login
     * screen is started, and then the activities tracked by AppManager are finished.
     */
    @Override
    public void onResponse() {
        closeLoading();
        //清除数据
        BaseApplication.getInstance().clearData();
        GlobalParams.clearLoginCredential();
        startActivity(new Intent(this, LoginActivity.class));
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * When the password screen started with mRequestCode reports RESULT_OK, this screen passes
     * RESULT_OK on to its own caller and closes; other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == mRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
