/*
 * Shows a contact passed in the launching intent for confirmation and, when the finish button is
 * tapped, has PreviewInfoPresenter send it to the server. init reads a ContactBean and a "from"
 * flag from the intent's bundle, fills the views and picks add or link mode. The click handler
 * shows the refresh spinner and asks the presenter for data after a short delay. The presenter
 * reads every field back through the getters and reports through closeLoading, showMsg,
 * showErrorMsg or responseAdd, the last of which returns the saved person to the caller and
 * finishes the activity.
 */
package com.ixrera.xiaoyu.ui.contacts.confirm_contacts;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.contacts.ContactBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.io.File;

/**
 * 预览信息
 */

public class PreviewInfoActivity extends BaseActivity implements PreviewInfoContract.View {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_mobile_phone)
    TextView mTvMobilePhone;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private PreviewInfoContract.Presenter mPresenter;
    private ContactBean mContactInfo;
    /**
     * Time in milliseconds of the last accepted finish tap; any tap within 500 ms of it is
     * dropped.
     */
    private long lastClick;//最后一次点击事件
    /**
     * True when launched with from 0; the presenter uses it to choose between a new person and the
     * id in mPersonId.
     */
    private boolean isAdd;
    /**
     * Read from the bundle only when from is 1; otherwise it stays 0.
     */
    private long mPersonId;

    @Override
    protected int setContentView() {
        return R.layout.activity_preview_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bindPresenter();
        setTitle(R.string.preview_info, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The layout serves only as a busy indicator, so pull-to-refresh is turned off and the
        // spinner is driven by setRefreshing alone.
        mRefreshLayout.setEnabled(false);

        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());

        Intent intent = getIntent();
        if (intent != null) {
            int from = intent.getIntExtra("from", 0);
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mContactInfo = (ContactBean) bundle.getSerializable("ContactInfo");
                if (mContactInfo != null) {
                    if (!StringUtil.isNullOrEmpty(mContactInfo.getHead())) {
                        // The head value is treated as a local file path, so Glide loads it from
                        // disk; an empty value leaves the layout's default image.
                        GlideApp.with(this).load(new File(mContactInfo.getHead())).into(mIvHead);
                    }
                    if (!StringUtil.isNullOrEmpty(mContactInfo.getRemark())) {
                        mTvRemark.setText(mContactInfo.getRemark());
                    }
                    if (!StringUtil.isNullOrEmpty(mContactInfo.getPhone())) {
                        mTvMobilePhone.setText(mContactInfo.getPhone());
                    }
                    // Any from value other than 0 or 1 leaves isAdd false and mPersonId 0.
                    if (1 == from) {
                        mPersonId = bundle.getLong("personId");
                        isAdd = false;
                    }
                    if (0 == from) {
                        isAdd = true;
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accomplish:
                // Two guards stop duplicate submissions: taps within 500 ms of the previous one
                // are dropped, and a tap while the spinner shows is ignored because a request is
                // still pending. lastClick is updated before the spinner check, so a blocked tap
                // still restarts the 500 ms window.
                if ((System.currentTimeMillis() - lastClick) <= 500) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                // The request starts 500 ms after the spinner appears; the presenter may stop the
                // spinner through closeLoading without any network call, for example when the user
                // has no primary person.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new PreviewInfoPresenter();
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
     * Called by the presenter on success, failure and early exit, and by the error handlers here;
     * responseAdd clears the spinner on its own.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showToastMsg(int id) {
        closeLoading();
    }

    @Override
    public void showMsg(int msg) {
        ToastUtils.showShortToast(mContext, getResources().getString(msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void showErrorMsg(int msg) {
        closeLoading();
        super.showErrorMsg(msg);
        // After the base class has handled the code, internal and database errors get extra
        // handling with the fixed codes passed here.
        if (Message.internalError == msg) {
            handleNetworkError(41);
        } else if (Message.dboperationError == msg) {
            handleDbOperationError(50);
        }
    }

    @Override
    public boolean isAdd() {
        return isAdd;
    }

    /**
     * These getters dereference mContactInfo directly, so they rely on init having found a
     * ContactBean in the intent.
     */
    @Override
    public String getNickName() {
        return mContactInfo.getName();
    }

    @Override
    public String getHead() {
        return mContactInfo.getHead();
    }

    @Override
    public String getRemark() {
        return mContactInfo.getRemark();
    }

    @Override
    public String getPhone() {
        return mContactInfo.getPhone();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getSessionID() {
        return GlobalParams.getSessionId();
    }

    @Override
    public User getUser_2() {
        return BaseApplication.getInstance().getCurrentUser();
    }

    @Override
    public long getPersonId() {
        return mPersonId;
    }

    @Override
    public void responseAdd(EditPersonData editPersonData) {
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
        if (editPersonData != null && editPersonData.getPersonInfo() != null) {
            Intent intent = new Intent();
            intent.putExtra("Person", ObjectSerialize.serialize(editPersonData.getPersonInfo()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
