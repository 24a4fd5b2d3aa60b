/*
 * Shows the person carried by the launching intent, as remark, name and phone. When Add is tapped,
 * it returns the person, the QR info and the edited remark to the caller as a RESULT_OK result. It
 * runs without a presenter.
 */
package com.ixrera.lock.module.lock.qrinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.add.AddLockView;
import app.util.JsonUtils;
import app.util2.AppNavigator;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class LockQRInfoActivity extends YMBaseActivity implements AddLockView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.remarkView)
    public InputValueView remarkView;
    @BindView(R.id.nameView)
    public InputValueView nameView;
    @BindView(R.id.phoneView)
    public InputValueView phoneView;
    @BindView(R.id.btnAdd)
    public Button btnAdd;

    public Person person;
    public QRInfo qrInfo;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_qrinfo;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        remarkView.getTitle().setText(R.string.remark);
        nameView.setTitle(R.string.name);
        // Name and phone are display-only; the remark is the only editable field and becomes the
        // returned alias.
        nameView.setEditEnable(false);
        phoneView.setTitle(R.string.phone_number);
        phoneView.setEditEnable(false);

        loadData();
    }

    /**
     * A null intent shows a data error and finishes at once. Missing or empty "person" or "qrinfo"
     * extras leave those fields null. Without a person the title is blank and the three input
     * views keep their layout defaults.
     */
    public void loadData() {
        Intent data = getIntent();
        if (data == null) {
            showMessageRes(R.string.data_error);
            finish();
            return;
        }
        String json = data.getStringExtra("person");
        if (!TextUtils.isEmpty(json)) {
            person = JsonUtils.fromJson(json, Person.class);
        }
        json = data.getStringExtra("qrinfo");
        if (!TextUtils.isEmpty(json)) {
            qrInfo = JsonUtils.fromJson(json, QRInfo.class);
        }
        if (person != null) {
            actionBar.showStartTitle(AppNavigator.getDisplayName(person), backClickListener);
            remarkView.setValue(person.getAlias());
            nameView.setValue(person.getName());
            phoneView.setValue(person.getPrimaryPhone());
        } else {
            actionBar.showStartTitle("", backClickListener);
        }
    }

    @Override
    @OnClick(R.id.btnAdd)
    public void onAddEvent() {
        // person and qrinfo are re-serialized from the objects loadData parsed. "alias" carries
        // whatever is in the remark field, which may differ from the person's own alias.
        Intent data = new Intent();
        data.putExtra("person", JsonUtils.toJson(person));
        data.putExtra("qrinfo", JsonUtils.toJson(qrInfo));
        data.putExtra("alias", remarkView.getValue());
        setResult(Activity.RESULT_OK, data);
        finish();
    }


}
