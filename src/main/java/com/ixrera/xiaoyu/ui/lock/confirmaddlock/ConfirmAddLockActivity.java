/*
 * Shows the serial number and note passed from AddLockActivity. On submit, it runs a multi-step
 * add through its presenter, whose answers come back through the response methods. onRequestData
 * submits the basic home info and leads to responseData. responseData then calls requestAddLock. A
 * failed add calls requestDeleteHome before the failure screen opens. Each step shows the
 * SwipeRefreshLayout spinner and runs 500 ms later through postDelayed. The success and failure
 * screens use request code 17, and their results 18 or 19 are passed back to the caller.
 */
package com.ixrera.xiaoyu.ui.lock.confirmaddlock;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.lock.addresult.fail.AddLockFailActivity;
import com.ixrera.xiaoyu.ui.lock.addresult.success.AddLockSuccessActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.ToastUtils;

public class ConfirmAddLockActivity extends BaseActivity implements ConfirmAddLockContract.View {

    private TextView mTvSerialNumber, mTvNote;
    private SwipeRefreshLayout mRefreshLayout;
    private Button mBtnSubmit;
    private ConfirmAddLockContract.Presenter mPresenter;
    //门锁基本信息
    private Home mHomeParam;
    //添加家成功后
    private Home mAddHomeSuccess;
    //点击时间
    private long lastClick;
    //错误信息
    private int mErrorMsg;

    @Override
    protected int setContentView() {
        return R.layout.activity_confirm_add_lock;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.preview_info, null);
        mTvSerialNumber = (TextView) findViewById(R.id.tv_serial_number);
        mTvNote = (TextView) findViewById(R.id.tv_lock_note);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The layout serves only as a busy spinner, so pull-to-refresh is turned off.
        mRefreshLayout.setEnabled(false);

        //初始化数据
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String string = bundle.getString("serialNumber");
                if (StringUtil.isNullOrEmpty(string)) {
                    mTvSerialNumber.setText("");
                } else {
                    mTvSerialNumber.setText(string);
                }

                String lockNote = bundle.getString("lockNote");
                if (StringUtil.isNullOrEmpty(lockNote)) {
                    mTvNote.setText("");
                } else {
                    mTvNote.setText(lockNote);
                }
            }
        }

        // The first-step home uses -1 for its ids, an empty address, the current user's id, and
        // the default home name as its alias. Without a logged-in user, mHomeParam stays null and
        // the login screen is opened.
        if (BaseApplication.getInstance().getCurrentUser() != null) {
            User user = BaseApplication.getInstance().getCurrentUser();
            mHomeParam = new Home();
            mHomeParam.setId(-1L);
            mHomeParam.setUserId(user.getUserId());
            mHomeParam.setAlias(getResources().getString(R.string.default_home));
            mHomeParam.setProvinceId(-1);
            mHomeParam.setBuildingUnitId(-1L);
            mHomeParam.setCommunityId(-1L);
            mHomeParam.setAddress("");
        } else {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.login_exception));
            toLogin();
        }

        bindPresenter();

        initListener();
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same 500 ms double-tap guard as AddLockActivity. A click while the
                // spinner is showing is also dropped, so only one request chain starts at a time.
                if ((System.currentTimeMillis() - lastClick) <= 500) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());

                mRefreshLayout.setRefreshing(true);
                // The request is posted 500 ms after the spinner starts, and it runs only if a
                // presenter is set.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            //提交门锁基本信息
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public Home getHome() {
        return mHomeParam;
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public String getSerialNumber() {
        // Values are read back from the displayed text, so what is sent matches what the user
        // sees.
        return mTvSerialNumber.getText().toString().trim();
    }

    @Override
    public String getLockNote() {
        return mTvNote.getText().toString().trim();
    }

    @Override
    public void showToastMsg(int msg) {
        super.showMessage(msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        super.showErrorMsg(msg);
    }

    /**
     * Reuses an existing presenter and binds this view to it. onDestroy unbinds it and then
     * destroys it, in that order.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new ConfirmAddLockPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void responseData(Home home) {
        //绑定门锁,添加门锁
        if (home != null) {
            if (mPresenter != null) {
                // The returned home replaces the first-step home, so getHome now gives the
                // presenter this home. mAddHomeSuccess keeps it for the failure screens.
                mHomeParam = home;
                mAddHomeSuccess = home;
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.requestAddLock();
                        }
                    }
                }, 500);
            }
        } else {
            //添加门锁失败
            showToastMsg(R.string.add_fail);
        }
    }

    @Override
    public void responseAddLock(Home home) {
        // A null home from the add step opens the failure screen with code 100.
        if (home != null) {
            //门锁添加成功
            Intent intent = new Intent(mContext, AddLockSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("home", ObjectSerialize.serialize(home));
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 17);
        } else {
            //门锁添加失败
            Intent intent = new Intent(mContext, AddLockFailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("home", ObjectSerialize.serialize(mAddHomeSuccess));
            bundle.putInt("msg", 100);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 17);
        }
    }

    @Override
    public void responseAddLockError() {
        // The add-error path first deletes the home created in the first step. mErrorMsg is
        // assigned before the posted delete runs, so responseRemoveHome sees the new code.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    //添加门锁失败,则删除刚添加的门
                    mPresenter.requestDeleteHome();
                }
            }
        }, 500);
        // Code 19 makes the failure screen show the generic add-failed text.
        mErrorMsg = 19;
    }

    @Override
    public void responseAddLockFail(int msg) {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    //添加门锁失败,则删除刚添加的门
                    mPresenter.requestDeleteHome();
                }
            }
        }, 500);
        // The code passed in replaces the generic 19 on the failure screen.
        mErrorMsg = msg;
    }

    @Override
    public void responseRemoveHome(Home[] homes) {
        //门锁添加失败
        Intent intent = new Intent(mContext, AddLockFailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("home", ObjectSerialize.serialize(mAddHomeSuccess));
        bundle.putInt("msg", mErrorMsg);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 17);
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                // Results 18 and 19 are passed upward and close this screen. Any other result,
                // such as a plain back press from the failure screen, leaves it open.
                if (18 == resultCode) {
                    setResult(18, new Intent());
                    finish();
                } else if (19 == resultCode) {
                    setResult(19, new Intent());
                    finish();
                }
                break;
        }
    }
}
