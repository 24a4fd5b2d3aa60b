/*
 * Shows one person's details from the JSON "person" extra and lets the user edit, delete, change
 * the head picture of, or view the QR code for that person. initView titles every row and then
 * calls refreshPersonInfo, which parses the extra into the shared person field and fills the rows.
 * The more-options dialog routes to onModify, which opens the modify screen with request 10004, or
 * to onDelete, which confirms and then asks PersonInfoPresenter to delete. onActivityResult
 * applies results for 10004 and 10020, and a successful edit sets dataChanged so finish() reports
 * RESULT_OK to the caller.
 */
package com.ixrera.lock.module.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.lock.menu3.MoreOptionDialog;
import app.lock.menu3.PersonInfoView2;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.api.PictureUrls;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.module.person.head.PersonHeadActivity;
import com.ixrera.lock.module.person.modify.PersonModifyActivity;
import com.ixrera.lock.module.person.qrcode.PersonQRCodeActivity;
import com.ixrera.xiaoyu.R;

/**
 * Serves as the presenter's view, which reads the person through getPerson, and as the listener
 * that MoreOptionDialog calls back with onDelete and onModify.
 */
public class PersonInfoActivity extends YMBaseActivity<PersonInfoPresenter> implements PersonInfoView2, MoreOptionDialog.MoreOptionListener {

  @BindView(R.id.actionBar)
  public YMActionBar actionBar;
  @BindView(R.id.headView)
  public PersonInfoView headView;
  @BindView(R.id.nickNameView)
  public PersonInfoView nickNameView;
  @BindView(R.id.nameView)
  public PersonInfoView nameView;
  @BindView(R.id.realNameView)
  public PersonInfoView realNameView;
  @BindView(R.id.phoneView)
  public PersonInfoView phoneView;
  @BindView(R.id.fingerprintView)
  public PersonInfoView fingerprintView;
  @BindView(R.id.qrView)
  public PersonInfoView qrView;
  @BindView(R.id.realNameCheckView)
  public PersonInfoView realNameCheckView;
  @BindView(R.id.iccardView)
  public PersonInfoView iccardView;
  @BindView(R.id.fourceCheckView)
  public PersonInfoView fourceCheckView;

  /**
   * Null when the "person" extra is missing or unparsable; several handlers check for that, but
   * onDelete reads it directly.
   */
  public Person person;
  /**
   * Set only when a modify result carries parsable contacts; finish() turns it into RESULT_OK, and
   * otherwise no result is set.
   */
  public boolean dataChanged = false;

  /**
   * Attached to the action bar's right image in initView; it opens the options dialog.
   */
  public View.OnClickListener moreClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      showMoreOptions();
    }
  };

  @Override
  public void onDelete() {
    // The logged-in person is matched by id so users cannot delete themselves; showMoreOptions
    // already hides delete in this case, and this check repeats the guard.
    Person loginPerson = GlobalParams.getInstance().getPerson();
    if (null != loginPerson) { // 登陆人
      if (loginPerson.getPersonid() == person.getPersonid()) {
        showMessageRes(R.string.request_cannotRemoveMyself);
        return;
      }
    }
    String displayName = AppNavigator.getDisplayName(person);
    // The display name is passed twice because the hint format takes two arguments.
    String hintText = ResUtils.getFormattedString(this,
            R.string.delete_person_hint, displayName, displayName);
    RemindDialog dialog = new RemindDialog(this, hintText);
    // Only confirming starts the delete; cancelling closes the dialog and does nothing.
    dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
      @Override
      public void onConfirm() {
        confirmDelete();
      }

      @Override
      public void onCancel() {
      }
    });
    dialog.show();
  }

  @Override
  public void onModify() {
    if (person == null) {
      showMessageRes(R.string.data_error);
      return;
    }
    openModifyPerson();
  }

  public void confirmDelete() {
    // The presenter gets the person through getPerson and shows a data error itself when it is
    // null.
    presenter.deletePerson();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    actionBar.showStartTitleRes(R.string.contacts, backClickListener);
    actionBar.showRightImage(R.mipmap.more_white, moreClickListener);

    headView.setTitle(R.string.head_icon);
    // The key is ignored; this only makes the image visible, and refreshPersonInfo loads the
    // actual picture.
    headView.setImage("");

    nameView.setTitle(R.string.name);
    nickNameView.setTitle(R.string.remark);

    realNameView.setTitle(R.string.name);
    phoneView.setTitle(R.string.phone_number);
    fingerprintView.setTitle(R.string.fingerprint_info);
    iccardView.setTitle(R.string.ic_card_info);

    qrView.setTitle(R.string.qr_code);
    qrView.showArrow();

    realNameCheckView.setTitle(R.string.real_name_check);
    realNameCheckView.showArrow();

    fourceCheckView.setTitle(R.string.especial_fouce);
    // setChecked also makes the checkbox visible, so this row shows an unchecked box.
    fourceCheckView.setChecked(false);

    // Runs last so every row already has its title before values are filled in.
    refreshPersonInfo();
  }

  public void refreshPersonInfo() {
    // Parsed again on each call, so person is a fresh copy of the launch extra; later edits change
    // only this copy, not the intent.
    String personStr = getIntent().getStringExtra("person");
    person = JsonUtils.fromJson(personStr, Person.class);

    if (null != person) {
      String displayname = AppNavigator.getDisplayName(person);
      actionBar.setStartTitle(displayname);

      nameView.setValue(person.getName());
      nickNameView.setValue(person.getAlias());
      phoneView.setValue(person.getPrimaryPhone());

      // Only the exact value "Y" shows the head hint; null or any other value hides the hint on
      // both the head and name rows.
      if (person.getIsmodifyhead() != null && person.getIsmodifyhead().equals("Y")) {
        headView.showHeadHint();
      } else {
        headView.hideHeadHint();
        nameView.hideHeadHint();
      }

      // Any non-zero flag counts as having a fingerprint; a missing certification object shows
      // "none".
      if (person.getPersonFingerPrintCertification() != null
              && person.getPersonFingerPrintCertification().getHasFingerPrint() != 0) {
        fingerprintView.setValue(R.string.exist);
      } else {
        fingerprintView.setValue(R.string.none);
      }

      // The IC card row shows "exist" only when both the certification and its card object are
      // present.
      if (person.getPersonCardCertification() != null && person.getPersonCardCertification().getPersonIDCard() != null) {
        iccardView.setValue(R.string.exist);
      } else {
        iccardView.setValue(R.string.none);
      }

      ImageLoader.loadGrayHead(this, PictureUrls.buildPersonImgFetcher(this, person), headView.getImageView());
    }
  }

  public void showMoreOptions() {
    if (person == null) {
      showMessageRes(R.string.data_error);
      return;
    }
    // Delete is allowed unless the viewed person has the same id as the logged-in person.
    boolean canDelete = true;
    Person loginPerson = GlobalParams.getInstance().getPerson();
    if ( null != loginPerson) {
      if ( loginPerson.getPersonid() == person.getPersonid()) {
        canDelete = false;
      }
    }

    MoreOptionDialog dialog = new MoreOptionDialog(this);
    dialog.setOnMoreOptionListener(this);
    if (!canDelete) {
      dialog.hideDelete();
    }
    dialog.show();
  }

  public void openModifyPerson() {
    Intent intent = new Intent(this, PersonModifyActivity.class);
    intent.putExtra("person", JsonUtils.toJson(person));
    // Request code 10004 is matched in onActivityResult to apply the edited contact.
    this.startActivityForResult(intent, 10004);
  }

  @Override
  public PersonInfoPresenter createPresenter() {
    return new PersonInfoPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_person_info;
  }

  @Override
  public Person getPerson() {
    return this.person;
  }

  @Override
  public void finish() {
    if (dataChanged) {
      setResult(Activity.RESULT_OK);
    }
    super.finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Non-OK results are ignored for both request codes.
    if (requestCode == 10004 && resultCode == Activity.RESULT_OK) {
      if (null == data) return;
      Contacts contacts = null;
      String contactsJson = data.getStringExtra("contacts");
      // An empty or unparsable "contacts" extra leaves contacts null, and the method returns
      // without marking a change.
      if(!TextUtils.isEmpty(contactsJson)){
        contacts = JsonUtils.fromJson(contactsJson, Contacts.class);
      }

      if(contacts == null) return;
      dataChanged = true;
      String contactName = contacts.getName();
      // The name is preferred and the remark used when it is empty, e.g. name "" with remark "Dad"
      // gives the title "Dad".
      String title = TextUtils.isEmpty(contactName) ? contacts.getRemark() : contactName;
      actionBar.setStartTitle(title);
      nickNameView.setValue(contacts.getRemark());
      nameView.setValue(contacts.getName());
      phoneView.setValue(contacts.getPhone());
      // Updates the globally cached person data before the local copy below, so both show the new
      // values.
      presenter.updatePersonInfo(contacts.getName(), contacts.getRemark(), contacts.getPhone());
      if (person != null) {
        person.setAlias(contacts.getRemark());
        person.setName(contacts.getName());
        person.setPrimaryPhone(contacts.getPhone());
      }

    }else if(requestCode == 10020 && resultCode == Activity.RESULT_OK){
      if (null == data) return;
      // The returned key becomes the person's scanned photo, so the image fetcher rebuilt next
      // loads the new head.
      String headKey = data.getStringExtra("headKey");
      person.setScannedphoto(headKey);
      ImageLoader.loadGrayHead(this, PictureUrls.buildPersonImgFetcher(this, person), headView.getImageView());
    }
  }

  @Override
  @OnClick(R.id.headView)
  public void onHeadEvent() {
    // The head screen opens only for a non-null flag that is empty or "Y"; for example "N" leaves
    // the click with no effect.
    if (null != person && person.getIsmodifyhead() != null ) {
      if (TextUtils.isEmpty(person.getIsmodifyhead()) || person.getIsmodifyhead().equals("Y")){
        Intent intent = new Intent(this, PersonHeadActivity.class);
        intent.putExtra("person", JsonUtils.toJson(person));
        this.startActivityForResult(intent, 10020);
        return;
      }
    }
  }

  /**
   * Bound to the nickname row's click, but does nothing.
   */
  @Override
  @OnClick(R.id.nickNameView)
  public void onAliasEvent() {
  }

  /**
   * Bound to the name row's click, but does nothing.
   */
  @Override
  @OnClick(R.id.nameView)
  public void onNameEvent() {
  }

  @OnClick(R.id.qrView)
  public void toQrinfoInterface() {
    if (person == null) {
      return;
    }
    // The QR screen is only opened for a person with a non-empty name.
    if(TextUtils.isEmpty(person.getName())){
      showMessageRes(R.string.plz_set_username);
      return;
    }
    Intent intent = new Intent(this, PersonQRCodeActivity.class);
    intent.putExtra("person", JsonUtils.toJson(person));
    startActivity(intent);
  }
}
