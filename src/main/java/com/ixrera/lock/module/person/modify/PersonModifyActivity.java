/*
 * Edit form for a person's name, remark and phone. The person arrives as JSON in the "person"
 * extra, and each field is filled and then unlocked or locked according to the person's flags. On
 * confirm, the input is checked and the remark is tested for duplicates before
 * PersonModifyPresenter builds a Contacts object. That object returns through saveContact, which
 * opens PersonPreviewActivity with code 10005; an OK from the preview sends the contacts JSON to
 * this screen's caller and finishes. Among the getters, getAlias reads the name field, getNumber
 * the remark field and getName the phone field.
 */
package com.ixrera.lock.module.person.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.StringUtils;
import app.dialog.RemindDialog;
import app.data.GlobalParams;
import app.lock.menu.name.NameView;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.module.person.preview.PersonPreviewActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class PersonModifyActivity extends YMBaseActivity<PersonModifyPresenter> implements NameView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.headView)
    public InputValueView headView;
    @BindView(R.id.nameView)
    public InputValueView nameView;
    @BindView(R.id.remarkView)
    public InputValueView remarkView;
    @BindView(R.id.phoneView)
    public InputValueView phoneView;
    @BindView(R.id.realNameView)
    public InputValueView realNameView;
    @BindView(R.id.cardTypeView)
    public InputValueView cardTypeView;
    @BindView(R.id.cardNumView)
    public InputValueView cardNumView;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    public Person person;
    /**
     * Set by saveContact and sent back to the caller once the preview returns OK.
     */
    public Contacts contacts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_modify;
    }

    @Override
    public PersonModifyPresenter createPresenter() {
        return new PersonModifyPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.modify, backClickListener);
        headView.setTitle(R.string.head_icon);
        headView.setIcon(null);

        nameView.getTitle().setText(R.string.name);
        nameView.setHintValue(R.string.plz_input_name);
        // Name and remark accept at most 15 characters; the phone accepts at most 11 digits of
        // numeric input.
        nameView.setMaxLength(15);

        remarkView.getTitle().setText(R.string.remark);
        remarkView.setHintValue(R.string.plz_input_alias);
        remarkView.setMaxLength(15);

        phoneView.setTitle(R.string.phone_number);
        phoneView.setHintValue(R.string.plz_input_phone);
        phoneView.setNumberInput();
        phoneView.setMaxLength(11);

        realNameView.setTitle(R.string.name);
        // The real-name and card rows get empty hints and are not filled by loadPersonData.
        realNameView.setHintValue("");
        cardTypeView.setTitle(R.string.card_type);
        cardTypeView.setHintValue("");
        cardNumView.setTitle(R.string.card_num);
        cardNumView.setHintValue("");

        loadPersonData();
    }

    public void loadPersonData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String json = intent.getStringExtra("person");
        if (json != null) {
            person = JsonUtils.fromJson(json, Person.class);
            if (person != null) {
                remarkView.setValue(person.getAlias());
                nameView.setValue(person.getName());
                phoneView.setValue(person.getPrimaryPhone());

                // An empty or "Y" ismodifyhead value leaves both name and phone editable. Any
                // other value locks the phone and leaves the name editable only while it is still
                // empty.
                if (TextUtils.isEmpty(person.getIsmodifyhead()) || "Y".equals(person.getIsmodifyhead())) {
                    phoneView.setEditEnable(true);
                    nameView.setEditEnable(true);
                } else {
                    phoneView.setEditEnable(false);
                    if (TextUtils.isEmpty(person.getName())) {
                        nameView.setEditEnable(true);
                    } else {
                        nameView.setEditEnable(false);
                    }
                }
                // 已经人脸认证的 不可修改（姓名）
                if (AppNavigator.hasFaceMatched(person)) {
                    nameView.setEditEnable(false);
                }
            }
        }

        // 自己的信息 手机号不可编辑
        Person p = GlobalParams.getInstance().getPerson();
        // When the edited person is the logged-in one, the phone is locked, and it shows
        // GlobalParams' phone instead of the person's primary phone if that value is non-empty.
        if (p != null && person != null && p.getPersonid() == person.getPersonid()) {
            phoneView.setEditEnable(false);
            String phone = GlobalParams.getInstance().getPhone();
            if (!TextUtils.isEmpty(phone)) {
                phoneView.setValue(phone);
            }
        }
    }

    /**
     * Reads the name field; the presenter stores it as the contact name.
     */
    @Override
    public String getAlias() {
        return StringUtils.normalizeSpaces(nameView.getValue());
    }

    /**
     * Reads the phone field as typed; the presenter stores it as the contact phone.
     */
    @Override
    public String getName() {
        return phoneView.getValue();
    }

    /**
     * Reads the remark field; modifyEvent checks it for duplicates and the presenter stores it as
     * the contact remark.
     */
    @Override
    public String getNumber() {
        return StringUtils.normalizeSpaces(remarkView.getValue());
    }

    @Override
    public Person getPerson() {
        return person;
    }

    @OnClick(R.id.btnConfirm)
    public void modifyEvent() {
        String alias = getAlias();
        String number = getNumber();
        // At least one of name and remark must be non-empty; if both are empty, only a hint is
        // shown.
        if (TextUtils.isEmpty(alias) && TextUtils.isEmpty(number)) {
            showMessageRes(R.string.config_name_or_alias);
            return;
        }

        // 检查有无备注名称重复
        Person curPerson =getPerson();
        // With no person, -1 is passed as the id to exclude.
        long curPid = curPerson == null ? -1L : curPerson.getPersonid();
        // If AppNavigator.isAliasTaken reports the remark as taken for this id, a dialog quoting
        // the remark is shown and nothing is submitted.
        if (AppNavigator.isAliasTaken(number, curPid)) {
            String msgTeml = ResUtils.getFormattedString(
                    this, R.string.duplication_of_name_hint, number);
            new RemindDialog(this, msgTeml).show();
            return;
        }

        presenter.submitContact();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the preview opened by saveContact finishes this screen, and it returns
        // the contacts saved there.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("contacts", JsonUtils.toJson(contacts));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Called by the presenter. The preview receives the person, operateType 1 and the contacts,
     * with person and contacts as JSON.
     */
    @Override
    public void saveContact(Contacts contacts) {
        this.contacts = contacts;
        Intent intent = new Intent(PersonModifyActivity.this, PersonPreviewActivity.class);
        intent.putExtra("person", JsonUtils.toJson(getPerson()));
        intent.putExtra("operateType", 1);
        intent.putExtra("contacts", JsonUtils.toJson(contacts));
        startActivityForResult(intent, 10005);
    }
}
