/*
 * Collects a free-text consultation for an order and submits it through ConsultPresenter. Setup
 * binds the presenter, reads the user id from the global login state and copies the "type" and
 * "orderId" extras. When confirm is tapped, the presenter pulls everything it needs back through
 * the getters, including the current text. A successful reply shows a toast and closes the screen.
 */
package com.ixrera.xiaoyu.ui.house_source_release.consult;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.model.consult.ConsultContract;
import com.ixrera.xiaoyu.model.consult.ConsultPresenter;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

/**
 * 咨询
 */

public class ConsultActivity extends BaseActivity implements ConsultContract.View {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_consult_info)
    EditText etConsultInfo;
    private ConsultContract.Presenter mConsultPresenter;
    /**
     * type and orderId keep their defaults, 0 and null, when the activity starts with no extras.
     */
    private int type;
    private String orderId;
    private long userId;

    @Override
    protected int setContentView() {
        return R.layout.activity_consult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is bound first, then the user id is read, then the extras, so all getters
        // hold values before any request.
        bindPresenter();
        initUserId();
        initData();
        setTitleAndBack(R.string.consult);
        // Swipe is off; the layout only shows the spinner during the request.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorTheme);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "type" is absent.
            type = bundle.getInt("type");
            orderId = bundle.getString("orderId");
        }
    }

    public void initUserId() {
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            // Without a login the session is cleared and the login screen opened without finishing
            // this one, which leaves userId at 0.
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The presenter collects type, orderId, text and user id through the getters at
                // this moment, so edits made before tapping are included.
                mConsultPresenter.onRequestConsult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the "jsonMap" extra; the confirm-order screen sets no such key, so when launched
        // from there this prints null.
        LogUtils.showLog("message====" + getIntent().getStringExtra("jsonMap"));
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int message) {
        super.showMessage(message);
    }

    @Override
    public void showErrorMsg(int resId) {
        super.showErrorMsg(resId);
    }

    public void bindPresenter() {
        mConsultPresenter = new ConsultPresenter();
        mConsultPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mConsultPresenter.unbindView();
    }

    public void destroyPresenter() {
        mConsultPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showLoading() {
        // Unlike the confirm screen, these set the spinner state without checking it first.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void closeLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getInfo() {
        // Read live from the EditText on each call.
        return etConsultInfo.getText().toString();
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public void onResponseConsult() {
        showToastMsg(R.string.consult_success);
        // Closes through AppManager without setting a result.
        AppManager.getInstance().finishActivity(this);
    }
}
