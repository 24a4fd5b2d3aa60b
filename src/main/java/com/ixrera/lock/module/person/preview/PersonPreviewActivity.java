/*
 * Shows a read-only preview of a person's head image, name, remark and phone, filled from JSON
 * extras of the launching Intent, and hands the confirm action to PersonPreviewPresenter. initView
 * sets the row titles and then calls initData, which parses the extras into the person, contacts,
 * qrInfo, alias and name fields. The presenter later reads those fields back through the QrView
 * getters. The finish button picks the presenter call from operateType, and showQrCode closes the
 * screen with RESULT_OK once the presenter reports success.
 */
package com.ixrera.lock.module.person.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.api.PictureUrls;
import app.lock.menu.qr.QrView;
import app.util2.ImageLoader;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.lock.module.person.PersonInfoView;
import com.ixrera.xiaoyu.R;

public class PersonPreviewActivity extends YMBaseActivity<PersonPreviewPresenter> implements QrView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.headView)
    public PersonInfoView headView;
    @BindView(R.id.remarkView)
    public PersonInfoView remarkView;
    @BindView(R.id.nameView)
    public PersonInfoView nameView;
    @BindView(R.id.phoneView)
    public PersonInfoView phoneView;
    @BindView(R.id.btnFinish)
    public Button btnFinish;


    /**
     * Read from the "operateType" extra. A value of 2 selects the person and QR binding flow; any
     * other value selects the contact save flow, including -1 when the extra is absent.
     */
    public int operateType;

    /** 用于编辑保存 */
    public Contacts contacts;
    /**
     * Filled only in the operateType 2 flow and passed unchanged to the binding request.
     */
    public QRInfo qrInfo;
    public Person person;
    /**
     * Shown as the remark in the operateType 2 flow and returned by getCode, so it becomes the
     * alias sent with the binding request.
     */
    public String alias;
    public String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.info_preview, backClickListener);

        headView.setTitle(R.string.head_icon);
        headView.setImage("");
        nameView.setTitle(R.string.name);
        remarkView.setTitle(R.string.remark);
        phoneView.setTitle(R.string.phone_number);
        // Runs after the titles are set, so initData only has to fill in values.
        initData();
    }

    public void initData() {
        Intent intent = getIntent();
        // Without an Intent every field stays null and operateType stays 0. The finish button then
        // goes to saveContact, which reports data_error because contacts is null.
        if (intent == null) {
            return;
        }

        operateType = intent.getIntExtra("operateType", -1);
        if (operateType == 2) {
            String json = intent.getStringExtra("person");
            if (!TextUtils.isEmpty(json)) {
                person = JsonUtils.fromJson(json, Person.class);
            }

            alias = intent.getStringExtra("alias");
            if (!TextUtils.isEmpty(alias)) {
                remarkView.setValue(alias);
            }

            name = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                nameView.setValue(name);
            }

            // The phone number and head image come from the person object, not from separate
            // extras. If the person extra is missing or does not parse, both stay unset.
            if (person != null) {
                phoneView.setValue(person.getPrimaryPhone());
                ImageView imageView = headView.getImageView();
                ImageLoader.loadGrayHead(this, PictureUrls.buildPersonImgFetcher(this, person), imageView);
            }

            // qrInfo is parsed here but not shown; it is kept for the binding request.
            json = intent.getStringExtra("qrinfo");
            if (!TextUtils.isEmpty(json)) {
                qrInfo = JsonUtils.fromJson(json, QRInfo.class);
            }
        } else {
            String json = intent.getStringExtra("contacts");
            if (!TextUtils.isEmpty(json)) {
                contacts = JsonUtils.fromJson(json, Contacts.class);
            }

            // A contact with an empty head URL leaves the head image unset unless a person is also
            // supplied below.
            if (contacts != null) {
                if (!TextUtils.isEmpty(contacts.getHeadUrl())) {
                    ImageLoader.loadLocalImage(this, contacts.getHeadUrl(), headView.getImageView());
                }
                nameView.setValue(contacts.getName());
                remarkView.setValue(contacts.getRemark());
                phoneView.setValue(contacts.getPhone());
            }

            json = intent.getStringExtra("person");
            if (!TextUtils.isEmpty(json)) {
                person = JsonUtils.fromJson(json, Person.class);
            }

            // Both image loads target the same ImageView, and this one is issued after the local
            // image load.
            if (person != null) {
                ImageView imageView = headView.getImageView();
                ImageLoader.loadGrayHead(this, PictureUrls.buildPersonImgFetcher(this, person), imageView);
            }
        }
    }

    @OnClick(R.id.btnFinish)
    public void modifyEvent() {
        // Same rule as initData: 2 binds the person to the QR info, and anything else saves the
        // contact.
        if (operateType == 2) {
            presenter.updatePerson();
        } else {
            presenter.saveContact();
        }
    }

    @Override
    public PersonPreviewPresenter createPresenter() {
        return new PersonPreviewPresenter(this);
    }

    @Override
    public Person getPreviewPerson() {
        return person;
    }

    /**
     * Returns the alias. PersonPreviewPresenter.updatePerson sends it as the alias of the binding
     * request.
     */
    @Override
    public String getCode() {
        return alias;
    }

    @Override
    public QRInfo getQrInfo() {
        return qrInfo;
    }

    @Override
    public Contacts getContacts() {
        return contacts;
    }

    @Override
    public void showQrCode() {
        // The presenter calls this after a successful server reply in either flow. RESULT_OK lets
        // the launching screen see that the save or binding succeeded.
        setResult(RESULT_OK);
        finish();
    }



}
