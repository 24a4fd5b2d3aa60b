/*
 * Screen for adding a manager to a lock. It reads a home and a lock from JSON intent extras and
 * takes a phone number that is either typed or filled in from a scanned person card.
 * ManagerAddPresenter reads the phone, home and lock back through the PersonView getters and
 * answers through refreshList on success or setPersons for unnamed persons. Scanning opens
 * PersonScannerActivity, which returns a Person as JSON; the user confirms it in a dialog before
 * the same add call runs.
 */
package com.ixrera.lock.module.lock.manager.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.exception.ParameterErrorException;
import app.ui.lock.permission.person.PersonInfoDialog;
import app.ui.lock.permission.person.PersonView;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.dialog.RemindDialog;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.add.LockFunctionView;
import com.ixrera.lock.module.person.scanner.PersonScannerActivity;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 添加管理员页面
 */
public class ManagerAddActivity extends YMBaseActivity<ManagerAddPresenter> implements PersonView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.viewScanner)
    public LockFunctionView viewScanner;
    @BindView(R.id.editPhone)
    public EditText editPhone;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    /**
     * Both are assigned only in loadIntentData, which throws unless both end up non-null, so
     * getHome and getLock return them as parsed.
     */
    public Home home;
    public SmartLock smartLock;

    @Override
    public ManagerAddPresenter createPresenter() {
        return new ManagerAddPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.add_lock_manager, backClickListener);
        viewScanner.setIcon(R.mipmap.scanning_person);
        viewScanner.setMainTitle(R.string.scanner_one);
        viewScanner.setSecTitle(R.string.scan_person_qrcard);
        // Extras are loaded after the scanner row is styled, so a ParameterErrorException from
        // missing extras is raised during initView.
        loadIntentData();
    }

    public void loadIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        String homeJson = intent.getStringExtra("home");
        String homeLockJson = intent.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        if (!TextUtils.isEmpty(homeLockJson)) {
            smartLock = JsonUtils.fromJson(homeLockJson, SmartLock.class);
        }
        // An absent or empty extra, or one that parses to null, leaves its field null and aborts
        // here instead of letting the presenter read it.
        if (null == home || null == smartLock) {
            throw new ParameterErrorException();
        }
    }

    @OnClick({R.id.viewScanner})
    public void toScannerInterface() {
        // Request code 10007 is how onActivityResult recognises the scanner's answer.
        startActivityForResult(new Intent(this, PersonScannerActivity.class), 10007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored. Null data returns silently, while
        // a missing or unparseable "person" extra shows the QR-code error.
        if (requestCode == 10007 && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            String personJson = data.getStringExtra("person");
            Person person = null;
            if (!TextUtils.isEmpty(personJson)) {
                person = JsonUtils.fromJson(personJson, Person.class);
            }
            if (null == person) {
                showMessageRes(R.string.qrcode_error);
            } else {
                showConfirmDialog(person);
            }
        }
    }

    /**
     * 显示确认对话框
     *
     * @param person 联系人对象
     */
    public void showConfirmDialog(final Person person) {
        PersonInfoDialog dialog = new PersonInfoDialog(this, person);
        dialog.setOnConfirmListener(new PersonInfoDialog.PersonInfoListener() {
            @Override
            public void onConfirm() {
                // The phone has to be written into editPhone first, because addManager takes no
                // argument and reads the number through getPhone.
                editPhone.setText(person.getPrimaryPhone());
                presenter.addManager();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    /**
     * Called by the presenter when the server reports persons without names. The aliases of
     * persons whose name is empty are each followed by "、"; a null list shows the primary-person
     * message instead.
     */
    @Override
    public void setPersons(List<Person> list) {
        String errorString;
        if (null != list) {
            StringBuilder builder = new StringBuilder();
            for (Person person : list) {
                if (TextUtils.isEmpty(person.getName())) {
                    builder.append(person.getAlias());
                    builder.append("、");
                }
            }
            String nameString = builder.toString();
            // Cuts the trailing separator, so aliases A and B give "A、B、" and then "A、B".
            String names = nameString.substring(0, nameString.length() - 1);
            errorString = ResUtils.getFormattedString(this, R.string.hint_person_no_name, names);
        } else {
            errorString = ResUtils.getString(this, R.string.hint_person_no_name_primary);
        }
        RemindDialog dialog = new RemindDialog(this, errorString);
        dialog.show();
    }

    @OnClick({R.id.btnConfirm})
    public void onAddManager() {
        presenter.addManager();
    }

    /**
     * On success, returns RESULT_OK so the caller can reload, then closes the screen.
     */
    @Override
    public void refreshList() {
        setResult(RESULT_OK);
        finish();
    }
}
