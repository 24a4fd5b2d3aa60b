/*
 * Screen for adding an unlocker to a smart lock. It decodes the home, home lock and smart lock
 * from the launching Intent as JSON, then lets the user pick one of five preset checkboxes or a
 * custom-named one, choose a contact, or scan a QR card, and hands each path to
 * LockConfigActivity. The checkboxes act as a single choice tracked in selectedButton, and each
 * carries a FamilyLocker tag that getFamilyLocker exposes to the presenter. lockerShortcut holds
 * the unlock settings summarised in the content panel. Child screens answer through
 * onActivityResult under request codes 10007, 10012, 10013 and 10014, and saveShortcut finishes
 * the screen.
 */
package com.ixrera.lock.module.lock.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.data.AppFlags;
import app.data.GlobalParams;
import app.dialog.InputDialog;
import app.dialog.RemindDialog;
import app.lock.control.ControlView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.FamilyLocker;
import com.ixrera.lock.model.entity.LockerShortcutCfg;
import com.ixrera.lock.module.lock.cfg.LockConfigActivity;
import com.ixrera.lock.module.lock.choose.LockChooseActivity;
import com.ixrera.lock.module.lock.qrinfo.LockQRInfoActivity;
import com.ixrera.lock.module.lock.remind.LockRemindActivity;
import com.ixrera.lock.module.person.scanner.PersonScannerActivity;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 锁管理_增加
 */
public class LockAddActivity extends YMBaseActivity<LockAddPresenter> implements ControlView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.viewScanner)
    public LockFunctionView viewScanner;
    @BindView(R.id.viewContact)
    public LockFunctionView viewContact;
    @BindView(R.id.shortcutAdd)
    public ConstraintLayout shortcutAdd;
    @BindView(R.id.boxHoney)
    public CheckBox boxHoney;
    @BindView(R.id.boxDad)
    public CheckBox boxDad;
    @BindView(R.id.boxMom)
    public CheckBox boxMom;
    @BindView(R.id.boxSon)
    public CheckBox boxSon;
    @BindView(R.id.boxDau)
    public CheckBox boxDau;
    @BindView(R.id.boxCustom)
    public CheckBox boxCustom;      //自定义

    @BindView(R.id.clayoutContent)
    public ConstraintLayout clayoutContent;
    @BindView(R.id.imgHead)
    public ImageView imgHead;
    @BindView(R.id.txtName)
    public TextView txtName;
    @BindView(R.id.txtMethodVal)
    public TextView txtMethodVal;
    @BindView(R.id.txtTimeVal)
    public TextView txtTimeVal;
    @BindView(R.id.txtFingerPass)
    public TextView txtFingerPass;
    @BindView(R.id.txtFingerPassVal)
    public TextView txtFingerPassVal;

    @BindView(R.id.btnNext)
    public Button btnNext;

    /**
     * Each of these three is decoded in loadIntentExtras and stays null when its extra is missing
     * or empty. openLockConfig re-serialises them for LockConfigActivity, and the presenter gets
     * them through the view getters below.
     */
    public SmartLock smartLock;// 智能锁
    public HomeLock homeLock;
    public Home home; //家

    /**
     * The chosen checkbox, or null. onShortcutChecked, applyCustomName and onCoustomChecked keep
     * it on the one checked box, and its tag is what getFamilyLocker returns.
     */
    public CompoundButton selectedButton;
    /**
     * Read from the launching Intent and passed unchanged to LockChooseActivity.
     */
    public String personIds;     // 已选择组员id
    /**
     * Null until a checkbox is shown; refreshShortcutSummary then fills in defaults.
     * resetSelection clears it, and a lockerShortcutCfg returned under 10013 replaces it.
     */
    public LockerShortcutCfg lockerShortcut;

    @Override
    public LockAddPresenter createPresenter() {
        return new LockAddPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.add_unlocker, backClickListener);
        viewScanner.setIcon(R.mipmap.scanning_person);
        viewScanner.setMainTitle(R.string.scanner_one);
        viewScanner.setSecTitle(R.string.scan_person_qrcard);
        viewContact.setIcon(R.mipmap.unlocker_user);
        viewContact.setMainTitle(R.string.unlock_user);
        viewContact.setSecTitle(R.string.add_locker_list);

        // Each checkbox gets a FamilyLocker named after its label text, with getToken() as the
        // phone. showSelectedLocker casts these tags and getFamilyLocker reads them, so they must
        // be in place before the boxes are used.
        FamilyLocker lockerFamily = new FamilyLocker();
        lockerFamily.setName(boxHoney.getText().toString());
        lockerFamily.setPhone(getToken());
        boxHoney.setTag(lockerFamily);
        FamilyLocker lockerFamily1 = new FamilyLocker();
        lockerFamily1.setName(boxDad.getText().toString());
        lockerFamily1.setPhone(getToken());
        boxDad.setTag(lockerFamily1);
        FamilyLocker lockerFamily2 = new FamilyLocker();
        lockerFamily2.setName(boxMom.getText().toString());
        lockerFamily2.setPhone(getToken());
        boxMom.setTag(lockerFamily2);
        FamilyLocker lockerFamily3 = new FamilyLocker();
        lockerFamily3.setName(boxSon.getText().toString());
        lockerFamily3.setPhone(getToken());
        boxSon.setTag(lockerFamily3);
        FamilyLocker lockerFamily4 = new FamilyLocker();
        lockerFamily4.setName(boxDau.getText().toString());
        lockerFamily4.setPhone(getToken());
        boxDau.setTag(lockerFamily4);
        FamilyLocker lockerFamily5 = new FamilyLocker();
        lockerFamily5.setName(boxCustom.getText().toString());
        lockerFamily5.setPhone(getToken());
        boxCustom.setTag(lockerFamily5);

        // Runs after the tags are set, because it disables checkboxes by comparing their label
        // text.
        loadIntentExtras();
    }

    /**
     * 加载Intent数据
     */
    public void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        String smartLockJson = intent.getStringExtra("homeLock");  // 家锁
        // An empty or missing extra leaves the field untouched, so it stays null on first start.
        if (!TextUtils.isEmpty(smartLockJson)) {
            homeLock = JsonUtils.fromJson(smartLockJson, HomeLock.class);
        }
        smartLockJson = intent.getStringExtra("smartLock");     //智能锁
        if (!TextUtils.isEmpty(smartLockJson)) {
            smartLock = JsonUtils.fromJson(smartLockJson, SmartLock.class);
        }
        String homeJson = intent.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }
        //过滤已使用通讯录
        personIds = intent.getStringExtra("personIds");
        // A preset box is disabled when any listed person's alias equals its label; for example,
        // an alias equal to boxDad's text disables boxDad. boxCustom is never compared, since its
        // label is entered by the user.
        List<Person> personList = GlobalParams.getInstance().getPersonList();
        if (personList != null) {
            for (Person person : personList) {
                if (person != null) {
                    String alias = person.getAlias();
                    if (!TextUtils.isEmpty(alias)) {
                        if (alias.equals(boxHoney.getText().toString())) {
                            boxHoney.setEnabled(false);
                        } else if (alias.equals(boxDad.getText().toString())) {
                            boxDad.setEnabled(false);
                        } else if (alias.equals(boxMom.getText().toString())) {
                            boxMom.setEnabled(false);
                        } else if (alias.equals(boxSon.getText().toString())) {
                            boxSon.setEnabled(false);
                        } else if (alias.equals(boxDau.getText().toString())) {
                            boxDau.setEnabled(false);
                        }
                    }
                }
            }
        }
        // Called only after the three lock fields are decoded, so the view getters already return
        // them.
        presenter.checkHomeLockPermission();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1. 自定义/通讯录
        if (requestCode == 10013 && resultCode == RESULT_OK) {
            if (data == null) return;
            String json = data.getStringExtra("lockerShortcutCfg");
            // A result carrying lockerShortcutCfg JSON only replaces lockerShortcut and redraws
            // the summary. Any other OK result under 10013 is passed to saveShortcut, which closes
            // this screen.
            if (!TextUtils.isEmpty(json)) {
                lockerShortcut = JsonUtils.fromJson(json, LockerShortcutCfg.class);
                refreshShortcutSummary();
                return;
            }
            String randomPass = data.getStringExtra("randomPass");
            String randomPhone = data.getStringExtra("phone");
            String personJson = data.getStringExtra("person");
            String homeLockJson = data.getStringExtra("homeLock");
            // showPass is true when the extra is absent.
            boolean showPass = data.getBooleanExtra("showPass", true);
            saveShortcut(randomPass, randomPhone, personJson, homeLockJson, showPass);
            return;
        }
        // 2. 选择联系人
        if (requestCode == 10012 && resultCode == RESULT_OK) {
            if (data == null) return;
            String personJson = data.getStringExtra("person");
            if (TextUtils.isEmpty(personJson)) return;
            // A chosen contact goes straight to the config screen with no alias, so its outcome
            // comes back under 10013.
            Person person = JsonUtils.fromJson(personJson, Person.class);
            if (person == null) return;
            openLockConfig(person, null);
            return;
        }
        //3.扫码
        if (requestCode == 10007 && resultCode == RESULT_OK) {
            if (data == null) return;
            String personJson = data.getStringExtra("person");
            String qrInfo = data.getStringExtra("qrinfo");
            // The scan result is not parsed here. Both strings go to LockQRInfoActivity, whose
            // answer returns under 10014.
            openQrInfo(personJson, qrInfo);
        }
        //4. 验证二维码
        if (requestCode == 10014 && resultCode == RESULT_OK) {
            if (data == null) return;
            String personJson = data.getStringExtra("person");
            // The alias returned by the QR screen is forwarded, and openLockConfig includes it
            // only when it is non-empty.
            Person person = JsonUtils.fromJson(personJson, Person.class);
            String alias = data.getStringExtra("alias");
            openLockConfig(person, alias);
            return;
        }
    }

    /**
     * Sends the person and all three lock objects as JSON with lockerAdd set to true. Waiting
     * under 10013 means branch 1 of onActivityResult handles the outcome.
     */
    public void openLockConfig(Person person, String alias) {
        Intent intent = new Intent(this, LockConfigActivity.class);
        intent.putExtra("person", JsonUtils.toJson(person));
        if (!TextUtils.isEmpty(alias)) {
            intent.putExtra("alias", alias);
        }
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("lockerAdd", true);
        startActivityForResult(intent, 10013);
    }

    /***************事件定义*********/
    @OnClick(R.id.viewContact)
    public void toChooseInterface() {
        // The chosen person returns under 10012.
        Intent intent = new Intent(this, LockChooseActivity.class);
        intent.putExtra("personIds", personIds);
        startActivityForResult(intent, 10012);
    }

    /**
     * 扫描界面
     */
    @OnClick(R.id.viewScanner)
    public void toScannerInterface() {
        Intent intent = new Intent(this, PersonScannerActivity.class);
        // The scanned person and QR text return under 10007.
        startActivityForResult(intent, 10007);
    }

    /**
     * 选项改变
     */
    @OnCheckedChanged({R.id.boxHoney, R.id.boxDad, R.id.boxMom, R.id.boxSon, R.id.boxDau})
    public void onShortcutChecked(CompoundButton buttonView, boolean isChecked) {
        // Keeps the five preset boxes as a single choice. Checking one shows its summary, records
        // it, and then unchecks the previous box. That uncheck re-enters here with isChecked
        // false, but selectedButton already points at the new box, so the selection is kept.
        // Unchecking the selected box itself clears selectedButton and hides the panel.
        if (isChecked) {
            showSelectedLocker(buttonView);
            CompoundButton oldButton = selectedButton == null || selectedButton == buttonView ? null : selectedButton;
            // Assigned before the old box is unchecked. In the other order, the re-entrant event
            // would find the old box still selected, clear selectedButton and reset the panel.
            selectedButton = buttonView;
            if (oldButton != null) {
                oldButton.setChecked(false);
            }
        } else {
            if (selectedButton != null && selectedButton == buttonView) {
                selectedButton = null;
            }
            // Resets when no checked box remains selected.
            if (selectedButton == null || !selectedButton.isChecked()) {
                resetSelection();
            }
        }
    }

    /**
     * 设置自定义
     */
    @OnClick(R.id.boxCustom)
    public void onCoustomChecked() {
        // boxCustom has a click listener, and by then the click has already toggled it. This
        // restores its check state to match selectedButton, so only a confirmed non-empty name in
        // applyCustomName can select it.
        if (boxCustom.isChecked() && selectedButton != boxCustom) {
            boxCustom.setChecked(false);
        }
        if (selectedButton == boxCustom) {
            boxCustom.setChecked(true);
        }
        String hint = ResUtils.getString(LockAddActivity.this, R.string.plz_input_custom_name);
        InputDialog dlg = new InputDialog(LockAddActivity.this, hint);
        dlg.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                applyCustomName(content);
            }

            // Cancelling keeps the check state restored above.
            @Override
            public void onCancel() {
            }
        });
        dlg.show();
    }

    /**
     * 去锁配置界面
     */
    @OnClick(R.id.clayoutContent)
    public void toLockCfgInterface() {
        // typeCfg 0 plus the current lockerShortcut JSON opens the config screen for editing. A
        // lockerShortcutCfg sent back is picked up by branch 1 of onActivityResult.
        Intent intent = new Intent(this, LockConfigActivity.class);
        intent.putExtra("typeCfg", 0);
        intent.putExtra("lockerShortcutCfg", JsonUtils.toJson(lockerShortcut));
        startActivityForResult(intent, 10013);
    }

    @Override
    @OnClick(R.id.btnNext)
    public void onNextEvent() {
        // The duplicate-name check runs before the presenter is asked to add anyone.
        checkNameAndProceed();
    }

    // ===================== 主要业务逻辑 =====================
    /**
     * 重置选择
     */
    public void resetSelection() {
        // With lockerShortcut cleared, the next selection starts again from the defaults in
        // refreshShortcutSummary.
        lockerShortcut = null;
        clayoutContent.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
    }

    public void applyCustomName(String content) {
        // Empty input changes nothing. Otherwise the name goes into boxCustom's FamilyLocker tag,
        // which checkNameAndProceed reads, and into its label.
        if (TextUtils.isEmpty(content)) return;
        Object tag = boxCustom.getTag();
        if (tag instanceof FamilyLocker) {
            ((FamilyLocker) tag).setName(content);
        }
        // Unchecking a previous preset box re-enters onShortcutChecked while that box is still
        // selected, so it clears selectedButton and resets the panel. boxCustom is then selected,
        // and showSelectedLocker reopens the panel with a fresh default summary.
        if (selectedButton != null && selectedButton != boxCustom) {
            selectedButton.setChecked(false);
        }
        selectedButton = boxCustom;
        selectedButton.setChecked(true);
        boxCustom.setText(content);
        showSelectedLocker(boxCustom);
    }

    public void refreshShortcutSummary() {
        // Created lazily for a new selection, with the phone receiver on and getToken() as its
        // value.
        if (lockerShortcut == null) {
            lockerShortcut = new LockerShortcutCfg();
            lockerShortcut.setPhoneReceiver(true);
            lockerShortcut.setValue(getToken());
        }
        String method = "";
        // Methods join in the fixed order fingerprint, password, card, with the "and" string
        // between them. For example, password plus card gives password + and + card, and no flags
        // give an empty label.
        if (lockerShortcut.isFingerPrint()) {
            method += ResUtils.getString(LockAddActivity.this, R.string.fingerprint);
        }
        if (lockerShortcut.isPasswd()) {
            if (method.length() > 0) {
                method += ResUtils.getString(LockAddActivity.this, R.string.and);
            }
            method += ResUtils.getString(LockAddActivity.this, R.string.password);
        }
        if (lockerShortcut.isIdcard()) {
            if (method.length() > 0) {
                method += ResUtils.getString(LockAddActivity.this, R.string.and);
            }
            method += ResUtils.getString(LockAddActivity.this, R.string.iccard_iccard);
        }
        txtMethodVal.setText(method);

        String time;
        if (lockerShortcut.isForeverUse()) {
            time = ResUtils.getString(LockAddActivity.this, R.string.permanent_validity);
        } else {
            // Shows only the first ten characters of the start and end times, joined by " - ".
            time = lockerShortcut.getStartTime().substring(0, 10) + " - " + lockerShortcut.getEndTime().substring(0, 10);
        }
        txtTimeVal.setText(time);

        // A phone receiver shows its value in plain text, while a custom password is always masked
        // as six asterisks.
        if (lockerShortcut.isPhoneReceiver()) {
            txtFingerPass.setText(R.string.receive_phone_passwd_);
            txtFingerPassVal.setText(lockerShortcut.getValue());
        } else {
            txtFingerPass.setText(R.string.custom_password_);
            txtFingerPassVal.setText("******");
        }
    }

    /**
     * 显示选中的锁信息
     */
    public void showSelectedLocker(CompoundButton buttonView) {
        // Untagged buttons are ignored, and every checkbox gets a FamilyLocker tag in initView,
        // which the cast relies on. This shows the panel and the Next button again after
        // resetSelection hid them.
        Object tag = buttonView.getTag();
        if (tag == null) return;
        FamilyLocker familyLocker = (FamilyLocker) tag;
        clayoutContent.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        txtName.setText(familyLocker.getName());
        refreshShortcutSummary();
    }

    /**
     * 检查名称重复并继续
     */
    public void checkNameAndProceed() {
        // The selected box's tag name is the alias checked, with -1L passed as the second
        // argument. A taken alias shows a reminder that names it, and the add stops here.
        FamilyLocker selectedLocker = getFamilyLocker();
        String alias = selectedLocker.getName();
        if (AppNavigator.isAliasTaken(alias, -1L)) {
            String content = ResUtils.getFormattedString(LockAddActivity.this, R.string.duplication_of_name_hint, alias);
            RemindDialog remindDialog = new RemindDialog(LockAddActivity.this, content);
            remindDialog.show();
            return;
        }
        proceedToNext();
    }

    public final void proceedToNext() {
        presenter.addLockerAsPerson();
    }

    /**********************view接口***************************/
    @Override
    public void openLock() {
        // openLock hides the preset shortcut area and closeLock shows it.
        shortcutAdd.setVisibility(View.GONE);
    }

    @Override
    public void closeLock() {
        shortcutAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public SmartLock getLock() {
        return smartLock;
    }

    @Override
    public HomeLock getHomeLock() {
        return homeLock;
    }

    public void openQrInfo(String personJson, String qrInfo) {
        Intent intent = new Intent(this, LockQRInfoActivity.class);
        intent.putExtra("person", personJson);
        intent.putExtra("qrinfo", qrInfo);
        startActivityForResult(intent, 10014);
    }

    @Override
    public Home getHome() {
        return home;
    }

    @Override
    public FamilyLocker getFamilyLocker() {
        // Null when nothing is selected or the tag is not a FamilyLocker. The object returned is
        // the same one applyCustomName renames.
        if (selectedButton == null) {
            return null;
        }
        Object tag = selectedButton.getTag();
        if (tag == null) {
            return null;
        }
        if (tag instanceof FamilyLocker) {
            return (FamilyLocker) tag;
        }
        return null;
    }

    @Override
    public LockerShortcutCfg getShortcutCfg() {
        return lockerShortcut;
    }

    @Override
    public void saveShortcut(String randomPass, String randomPhone, String personJson, String homeLockJson, boolean showPass) {
        // The flag is set before either exit path.
        AppFlags.setFlag(true);
        Intent intent = new Intent(LockAddActivity.this, LockRemindActivity.class);
        //密码和手机号都为空时直接返回
        if (TextUtils.isEmpty(randomPass) && TextUtils.isEmpty(randomPhone)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Phone wins: when both values are present, only the phone is passed to
        // LockRemindActivity.
        if (!TextUtils.isEmpty(randomPhone)) {
            intent.putExtra("phone", randomPhone);
        } else if (!TextUtils.isEmpty(randomPass)) {
            intent.putExtra("pass", randomPass);
        }
        intent.putExtra("person", personJson);
        intent.putExtra("showPass", showPass);
        intent.putExtra("homeLock", homeLockJson);
        startActivity(intent);
        // Both paths report RESULT_OK to the caller and close this screen; here the reminder
        // screen opens first.
        setResult(RESULT_OK);
        finish();
    }
    /**********************view接口****************************/
}
