/*
 * Checks the three fields in screen order when next is tapped and stops at the first empty one
 * with that field's own prompt; only when all three pass does it open the upload step. The entered
 * values are read for this check alone and are not put into the intent for the next screen.
 */
package com.ixrera.lock.module.company.improve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.base.LockMarker;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.company.upload.UploadCompanyPhotoActivity;
import com.ixrera.xiaoyu.R;

/**
 * Second step of the company registration: the company's name, contact person and address. Once
 * all three are filled the photo upload step follows.
 */
public class ImproveInfoActivity extends YMBaseActivity implements LockMarker {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.editCompanyName)
    public EditText editCompanyName;
    @BindView(R.id.editContactName)
    public EditText editContactName;
    @BindView(R.id.editAddress)
    public EditText editAddress;
    @BindView(R.id.btnNext)
    public Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_improve_info;
    }

    /**
     * Returns no presenter; this step makes no request.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.improve_info, backClickListener);
    }

    @OnClick(R.id.btnNext)
    public void onNextStep() {
        // trim() makes an entry of only spaces count as empty: "   " becomes "", so the company
        // name prompt shows and the other two fields are not checked.
        if (TextUtils.isEmpty(editCompanyName.getText().toString().trim())) {
            showMessageRes(R.string.plz_input_company_name);
            return;
        }
        if (TextUtils.isEmpty(editContactName.getText().toString().trim())) {
            showMessageRes(R.string.plz_input_contact_name);
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString().trim())) {
            showMessageRes(R.string.plz_input_company_address);
            return;
        }
        // This screen is not finished here, so going back from the upload step returns to it with
        // the fields as they were.
        startActivity(new Intent(this, UploadCompanyPhotoActivity.class));
    }
}
