/*
 * Company photo upload screen: initView only sets the title with the back handler. The license,
 * ID-card and next views are bound by ButterKnife but get no listeners in this class.
 */
package com.ixrera.lock.module.company.upload;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import app.lock.base.LockMarker;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class UploadCompanyPhotoActivity extends YMBaseActivity implements LockMarker {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.btnUploadLicense)
    public TextView btnUploadLicense;
    @BindView(R.id.btnUploadLegalPersonIdCard)
    public TextView btnUploadLegalPersonIdCard;
    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.upload_info, backClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_company_photo;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no requests of its own.
        return null;
    }
}
