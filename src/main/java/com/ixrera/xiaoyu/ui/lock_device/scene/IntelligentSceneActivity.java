/*
 * Lets the user pick one of three scene labels (family, company, or a user-named other) for a
 * scanned lock serial number, then drives a three-step server sequence through the presenter. On
 * submit, after a 500 ms delay, the presenter creates a home whose alias is the chosen label.
 * responseData stores that home and, after another delay, asks the presenter to add the lock to
 * it. Success opens AddLockSuccessActivity; a rejected or failed add first asks the presenter to
 * delete the new home, then opens AddLockFailActivity with the saved error code. Both follow-on
 * screens use request code 17, and onActivityResult relays their results to this activity's
 * caller.
 */
package com.ixrera.xiaoyu.ui.lock_device.scene;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.sharedata.Home;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.lock_device.add_fail.AddLockFailActivity;
import com.ixrera.xiaoyu.ui.lock_device.add_success.AddLockSuccessActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

public class IntelligentSceneActivity extends BaseActivity implements IntelligentSceneContract.View {

    /**
     * Home returned by the create step. getHome hands it to the presenter for both the add-lock
     * and the delete request, so it stays null until responseData runs.
     */
    private Home mHomeParam;
    private Home mAddHomeSuccess;
    /**
     * Text of the selected label, copied in submit and returned by getHomeName. It is null until
     * the first submit passes its checks.
     */
    private String scene;
    /**
     * At most one of these is true at a time, because labelCheckedColorChange sets all three
     * together. submit stops while all three are false.
     */
    private boolean isFamily, isCompany, isOther;
    @BindView(R.id.tv_family)
    TextView mTvFamily;//家
    @BindView(R.id.tv_company)
    TextView mTvCompany;//公司
    @BindView(R.id.tv_other)
    TextView mTvOther;//其他
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;
    /**
     * Read from the launching intent's "bundle" extra and checked for emptiness both at startup
     * and again in submit.
     */
    private String mSerialNumber;
    /**
     * Error code shown on the failure screen after the new home has been deleted.
     * responseAddLockFail or responseAddLockError sets it, and responseRemoveHome reads it.
     */
    private int mErrorMsg;
    private IntelligentSceneContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_intelligent_scene;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.intelligent_scene, null);
        Intent intent = getIntent();
        // Missing extras or a missing serial number only produce a toast here. The screen stays
        // open, and submit blocks the flow later.
        if(intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                //获取序列号
                mSerialNumber = bundle.getString("SerialNumber");
                LogUtils.showLog("SerialNumber-->"+mSerialNumber);
                if(StringUtil.isNullOrEmpty(mSerialNumber)){
                    ToastUtils.showShortToast(mContext,getResources().getString(R.string.exception_scan_qr));
                }
            }
        }
        // 设置颜色 主题色
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Disabling the layout turns off the pull-to-refresh gesture, so the spinner appears only
        // when the code calls setRefreshing.
        mRefreshLayout.setEnabled(false);
        // The presenter is bound before any click can start a request that calls back into this
        // view.
        bindPresenter();
        //检验请求
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
    }

    @OnClick({R.id.tv_family, R.id.tv_company, R.id.tv_other, R.id.btn_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_family://家
                labelCheckedColorChange(view);
                break;
            case R.id.tv_company://公司
                labelCheckedColorChange(view);
                break;
            case R.id.tv_other://其他
                labelCheckedColorChange(view);
                // Besides selecting the label, tapping other opens a dialog prefilled with the
                // label's current text. Confirming replaces the label text with the trimmed entry,
                // so a blank entry leaves a blank label, which requestAddLock later rejects.
                final CustomDialog dialogShow = new CustomDialog();
                dialogShow.showTextStyleDialog(this, mTvOther.getText().toString().trim(), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mOtherName = dialogShow.mEtOther.getText().toString().trim();
                        mTvOther.setText(mOtherName);
                        dialogShow.closeDialog();
                    }
                });
                break;
            case R.id.btn_accomplish:
                submit();
                break;
        }
    }

    /**
     * Checks the serial number and the selection, then copies the chosen label's text into scene.
     * It then shows the spinner and starts the create-home request 500 ms later.
     */
    private void submit() {
        //判断是否扫描到序列号
        if (StringUtil.isNullOrEmpty(mSerialNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.exception_scan_qr));
            return;
        }
        String mFamilyScene = mTvFamily.getText().toString().trim();
        String mCompanyScene = mTvCompany.getText().toString().trim();
        String mOtherScene = mTvOther.getText().toString().trim();
        if (!isFamily && !isCompany && !isOther) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.intelligent_scene_cannot_be_null));
            return;
        }
        // Only one flag can be true, so exactly one of these assignments runs. For example, after
        // tapping company, scene becomes that label's trimmed text.
        if (isFamily)
            scene = mFamilyScene;
        if (isCompany)
            scene = mCompanyScene;
        if (isOther)
            scene = mOtherScene;
        // Blocks repeat taps while the request chain runs. closeLoading makes the button clickable
        // again.
        mBtnAccomplish.setClickable(false);
        // 检验请求
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
        // 显示正在加载
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                if (mPresenter != null)
                    mPresenter.onRequestData();
            }
        }, 500);
    }

    /**
     * Gives the tapped label the theme background and white text, resets the other two to the
     * plain style, and sets only the matching selection flag to true. Ids other than the three
     * labels change nothing.
     */
    private void labelCheckedColorChange(View view) {
        switch (view.getId()) {
            case R.id.tv_family://家
                mTvFamily.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
                mTvFamily.setTextColor(getResources().getColor(R.color.colorWhite));
                mTvCompany.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvCompany.setTextColor(getResources().getColor(R.color.colorBlack_333));
                mTvOther.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvOther.setTextColor(getResources().getColor(R.color.colorBlack_333));
                isFamily = true;
                isCompany = false;
                isOther = false;
                break;
            case R.id.tv_company://公司
                mTvCompany.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
                mTvCompany.setTextColor(getResources().getColor(R.color.colorWhite));
                mTvFamily.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvFamily.setTextColor(getResources().getColor(R.color.colorBlack_333));
                mTvOther.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvOther.setTextColor(getResources().getColor(R.color.colorBlack_333));
                isFamily = false;
                isCompany = true;
                isOther = false;
                break;
            case R.id.tv_other://其他
                mTvOther.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
                mTvOther.setTextColor(getResources().getColor(R.color.colorWhite));
                mTvCompany.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvCompany.setTextColor(getResources().getColor(R.color.colorBlack_333));
                mTvFamily.setBackgroundResource(R.drawable.dotted_bg_shape);
                mTvFamily.setTextColor(getResources().getColor(R.color.colorBlack_333));
                isFamily = false;
                isCompany = false;
                isOther = true;
                break;
        }
    }

    /**
     * 获取手机当前对应的唯一标识
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        super.showMessage(resId);
        // A login error from the presenter, such as when there is no current user, also sends the
        // user to the login screen.
        if (resId == R.string.login_exception) {
            toLogin();
        }
    }

    @Override
    public void showErrorMsg(int errCode) {
        super.showErrorMsg(errCode);
    }

    public void bindPresenter() {
        if (mPresenter == null)
            mPresenter = new IntelligentScenePresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Undoes both loading signals set by submit: it hides the spinner and re-enables the finish
     * button. Each step is guarded, so calling it again when nothing is loading changes nothing.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        if (!mBtnAccomplish.isClickable())
            mBtnAccomplish.setClickable(true);
    }

    @Override
    public String getHomeName() {
        return scene;
    }

    @Override
    public Home getHome() {
        return mHomeParam;
    }

    @Override
    public void responseData(Home home) {
        // A null home ends the chain with an add-fail toast. The presenter has already closed the
        // spinner before this call.
        if (home == null) {
            showToastMsg(R.string.add_fail);
            return;
        }
        if (mPresenter != null) {
            // The stored home supplies the id for both the add-lock request and any later delete.
            mHomeParam = home;
            mAddHomeSuccess = home;
            mRefreshLayout.setRefreshing(true);
            mRefreshLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    if (mPresenter != null) {
                        mPresenter.requestAddLock();
                    }
                }
            }, 500);
        }
    }

    @Override
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @Override
    public void responseAddLock(Home home) {
        // A null home sends the user to the failure screen with message code 100. Both branches
        // use request code 17 so that onActivityResult can relay the outcome.
        if (home != null) {
            Intent intent = new Intent(mContext, AddLockSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("home", ObjectSerialize.serialize(home));
            bundle.putString("SerialNumber",mSerialNumber);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 17);
        } else {
            Intent intent = new Intent(mContext, AddLockFailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("msg", 100);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 17);
        }
    }

    @Override
    public void responseAddLockFail(int msg) {
        // Deletes the just-created home before the failure screen is shown, and keeps the server's
        // error code for responseRemoveHome. Assigning the code after posting still works, because
        // the runnable runs at least 500 ms later and the failure screen opens only after the
        // delete responds.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                if (mPresenter != null)
                    mPresenter.requestDeleteHome();
            }
        }, 500);
        mErrorMsg = msg;
    }

    @Override
    public void responseAddLockError() {
        // A network error follows the same delete-then-fail path, but uses the fixed code 19
        // instead of a server code.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override public void run() {
                if (mPresenter != null)
                    mPresenter.requestDeleteHome();
            }
        }, 500);
        mErrorMsg = 19;
    }

    @Override
    public void responseRemoveHome(Home[] homes) {
        // The returned home list is not used; only the saved error code is passed on.
        Intent intent = new Intent(mContext, AddLockFailActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putInt("msg",mErrorMsg);
        intent.putExtra("bundle",bundle);
        startActivityForResult(intent,17);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding first lets the presenter dispose its subscriptions. destroyPresenter then
        // clears the presenter's view reference.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the success or failure screens (request 17) are handled. Results 18,
        // 19 and RESULT_OK are passed back to this activity's caller and the activity finishes.
        // Any other result, including a cancel, leaves the activity open.
        if (requestCode == 17) {
            if (18 == resultCode) {
                setResult(18);
                finish();
            } else if (19 == resultCode) {
                setResult(19);
                finish();
            } else if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
