/*
 * Screen for adding a person who may unlock a smart lock. The user either picks a family role
 * label, which fills a personnel card with a name, fingerprint unlocking, no expiry and a
 * generated code, or branches off to choosing an existing person, scanning a QR code, or editing
 * the card. init parses the lock and binding info from the launching intent, greys out roles
 * already held by people stored under the "personList" preference, and binds the presenter.
 * Submitting hands the current FamilyBean to the presenter's quickAdd. The presenter reports back
 * through responseAdd, which stores the new person and requests fresh data, and onResponse, which
 * opens a required-info step; each child screen's OK result is passed to this screen's caller
 * before it finishes.
 */
package com.ixrera.xiaoyu.ui.lock_device.add_unlock_people;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.activity.ScannerBaseActivity;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.ui.lock_device.family_lock_setting.FamilyLockSettingActivity;
import com.ixrera.xiaoyu.ui.lock_device.required_info.RequiredInfoActivity;
import com.ixrera.xiaoyu.ui.lock_device.select_unlock_personnel.SelectUnlockPersonnelActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加开锁人员
 */


public class AddUnlockPeopleActivity extends BaseActivity implements AddUnlockPeopleContract.View {
    /**
     * Used only as a busy indicator: pull-to-refresh is disabled in init, and refreshing is
     * switched on and off in code around presenter calls.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Five fixed role labels plus a free-text one; a role already held by a stored person is made
     * unclickable and grey in initFamily.
     */
    @BindView(R.id.tv_honey)
    TextView mTvHoney;
    @BindView(R.id.tv_father)
    TextView mTvFather;
    @BindView(R.id.tv_mother)
    TextView mTvMother;
    @BindView(R.id.tv_son)
    TextView mTvSon;
    @BindView(R.id.tv_daughter)
    TextView mTvDaughter;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    /**
     * The personnel card's four fields; their trimmed text is copied into a new FamilyBean when
     * the card is opened or the form is submitted.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_open_door_way)
    TextView mTvOpenDoorWay;
    @BindView(R.id.tv_lock_deadline)
    TextView mTvLockDeadline;
    @BindView(R.id.tv_collect_fingerprint_password)
    TextView mTvCollectFingerprintPassword;

    /**
     * Card and submit button are shown only while a label is selected, and hidden again when the
     * selected label is clicked a second time.
     */
    @BindView(R.id.rl_personnel_card)
    RelativeLayout mRlPersonnelCard;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Selection flags for the five fixed labels; labelCheckedColorChange keeps at most one of them
     * true. The Other label has no flag, so clicking it always selects and never toggles off.
     */
    private boolean checkedHoney = false;
    private boolean checkedFather = false;
    private boolean checkedMother = false;
    private boolean checkedSon = false;
    private boolean checkedDaughter = false;

    private HomeLock mHomeLock;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private Person mPerson;
    /**
     * Binding data from onResponse, returned to the caller as smartLockBindingInfo once the
     * required-info step (request code 4) succeeds.
     */
    private String callBackData;
    /**
     * One code per label, created once in init, so unselecting and reselecting a label shows the
     * same code for the life of this screen.
     */
    private String honeyCode;
    private String fatherCode;
    private String motherCode;
    private String sonCode;
    private String daughterCode;
    private String otherCode;
    /**
     * Replaced by a fresh instance on every click in onClick, so it only holds what the latest
     * submit or card click copied in.
     */
    private FamilyBean mFamilyBean;
    /**
     * Null when no list is stored; built as a growable ArrayList because responseAdd appends to
     * it.
     */
    private List<Person> mPersonList;

    /**
     * Created in requestFilePermissions and disposed in onDestroy, so a pending permission answer
     * cannot open the scanner after the screen is gone.
     */
    private CompositeDisposable mCompositeDisposable;
    private AddUnlockPeopleContract.Presenter mPresenter;
    /**
     * Request code for the scanner; onActivityResult handles it as case 2.
     */
    private final int toScanCode = 2;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_unlock_personnel;
    }

    /**
     * The presenter is bound here, before any click can schedule quickAdd or onRequestData, so
     * those delayed calls find it non-null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.add_unlock, null);
        // Without this bundle the lock and binding info stay null; getSerialNumber and getHomeId
        // read mHomeLock and so depend on it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
            mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
        }
        honeyCode = CommonUtils.getRandomNumber(6);
        fatherCode = CommonUtils.getRandomNumber(6);
        motherCode = CommonUtils.getRandomNumber(6);
        sonCode = CommonUtils.getRandomNumber(6);
        daughterCode = CommonUtils.getRandomNumber(6);
        otherCode = CommonUtils.getRandomNumber(6);
        bindPresenter();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is switched off; the spinner is only driven by setRefreshing calls in
        // this class.
        mRefreshLayout.setEnabled(false);
        //校验请求信息
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(),
                GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
        initFamily();
    }

    /**
     * Marks roles already taken: for each stored person whose alias equals one of the five fixed
     * role names, that label is greyed and made unclickable. Null entries and other aliases are
     * skipped, and the Other label is never disabled. A missing or empty preference returns early,
     * leaving every label enabled and mPersonList null.
     */
    private void initFamily() {
        String person = SharedPreferencesUtils.getInstance().getString("personList");
        if (StringUtil.isNullOrEmpty(person)) return;
        Person[] persons = Person.parseArray(person);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow the
        // add in responseAdd.
        mPersonList = new ArrayList<>(Arrays.asList(persons));
        for (int i = 0; i < mPersonList.size(); i++) {
            if (mPersonList.get(i) != null) {
                switch (mPersonList.get(i).getAlias()) {
                    case "亲爱的":
                        mTvHoney.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
                        mTvHoney.setTextColor(getResources().getColor(R.color.colorGray_DAD));
                        // The clickable flag set here is also what honeyNormalStatus reads later
                        // to keep this label grey.
                        mTvHoney.setClickable(false);
                        break;
                    case "爸爸":
                        mTvFather.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
                        mTvFather.setTextColor(getResources().getColor(R.color.colorGray_DAD));
                        mTvFather.setClickable(false);
                        break;
                    case "妈妈":
                        mTvMother.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
                        mTvMother.setTextColor(getResources().getColor(R.color.colorGray_DAD));
                        mTvMother.setClickable(false);
                        break;
                    case "儿子":
                        mTvSon.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
                        mTvSon.setTextColor(getResources().getColor(R.color.colorGray_DAD));
                        mTvSon.setClickable(false);
                        break;
                    case "女儿":
                        mTvDaughter.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
                        mTvDaughter.setTextColor(getResources().getColor(R.color.colorGray_DAD));
                        mTvDaughter.setClickable(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @OnClick({R.id.rl_real_name, R.id.rl_scan, R.id.rl_personnel_card, R.id.rl_add_unlock_personnel, R.id.tv_honey, R.id.tv_father,
            R.id.tv_mother, R.id.tv_son, R.id.tv_daughter, R.id.tv_other, R.id.btn_submit})
    public void onClick(View v) {
        // A new bean per click discards values from earlier clicks; only the card and submit
        // branches fill it.
        mFamilyBean = new FamilyBean();
        switch (v.getId()) {
            case R.id.rl_real_name:
                showMessage(R.string.development_tips);
                break;
            case R.id.rl_scan:
                // Storage permission is requested first; the scanner opens only once it is
                // granted, or directly below API 23.
                requestFilePermissions();
                break;
            case R.id.rl_add_unlock_personnel:
                Intent intent = new Intent(mContext, SelectUnlockPersonnelActivity.class);
                Bundle bundle = new Bundle();
                // Lock and binding info go out in the same "bundle" layout that init reads.
                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                LogUtils.showLog("value=" + ObjectSerialize.serialize(mHomeLock));
                bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                intent.putExtra("bundle", bundle);
                // Request code 1; a RESULT_OK reply with extras is passed straight back to this
                // screen's caller.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_personnel_card:
                // The card's current values are packed into the bean so FamilyLockSettingActivity
                // receives them; its reply returns under request code 3.
                String uname = mTvName.getText().toString().trim();
                String way = mTvOpenDoorWay.getText().toString().trim();
                String dead = mTvLockDeadline.getText().toString().trim();
                String code = mTvCollectFingerprintPassword.getText().toString().trim();
                mFamilyBean.setName(uname);
                mFamilyBean.setDeadline(dead);
                mFamilyBean.setPassword(code);
                mFamilyBean.setUnlockWay(way);
                Intent bundle3 = new Intent(mContext, FamilyLockSettingActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                LogUtils.showLog("value=" + ObjectSerialize.serialize(mHomeLock));
                bundle2.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));
                bundle2.putSerializable("familyBean", mFamilyBean);
                bundle3.putExtra("bundle", bundle2);
                startActivityForResult(bundle3, 3);
                break;
            // Each fixed label runs the same selection logic in labelCheckedColorChange.
            case R.id.tv_honey:
                labelCheckedColorChange(v);
                break;
            case R.id.tv_father:
                labelCheckedColorChange(v);
                break;
            case R.id.tv_mother:
                labelCheckedColorChange(v);
                break;
            case R.id.tv_son:
                labelCheckedColorChange(v);
                break;
            case R.id.tv_daughter:
                labelCheckedColorChange(v);
                break;
            case R.id.tv_other:
                // Opens a text dialog; confirming with non-empty text renames the Other label,
                // closes the dialog and selects the label. Empty input leaves the dialog open and
                // changes nothing.
                CustomDialog dialogShow = new CustomDialog();
                dialogShow.showTextStyleDialog(this, "", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = dialogShow.mEtOther.getText().toString().trim();
                        if (StringUtil.isNotEmpty(text)) {
                            mTvOther.setText(text);
                            dialogShow.closeDialog();
                            // v is the Other label that opened the dialog, so this runs the
                            // tv_other branch of labelCheckedColorChange.
                            labelCheckedColorChange(v);
                        }
                    }
                });
                break;
            case R.id.btn_submit:
                // Copies the card into the bean that the presenter reads through getFamilyBean.
                String name = mTvName.getText().toString().trim();
                String unlockWay = mTvOpenDoorWay.getText().toString().trim();
                String deadline = mTvLockDeadline.getText().toString().trim();
                String password = mTvCollectFingerprintPassword.getText().toString().trim();
                mFamilyBean.setName(name);
                mFamilyBean.setDeadline(deadline);
                mFamilyBean.setPassword(password);
                mFamilyBean.setUnlockWay(unlockWay);
                // The button stays disabled and the spinner on until closeLoading runs, which
                // blocks repeated submits.
                mBtnSubmit.setClickable(false);
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets the presenter to null, so this check skips the call if
                        // the screen closed during the 500 ms delay.
                        if (mPresenter != null) {
                            mPresenter.quickAdd();
                        }
                    }
                }, 500);
                break;
        }
    }

    /**
     * From API 23 on, read and write storage permissions are requested at runtime through
     * RxPermissions, whose single Boolean is true only if every requested permission was granted;
     * then the scanner opens with request code toScanCode. A refusal shows the missing-permission
     * dialog instead. Below API 23 the scanner opens at once.
     */
    private void requestFilePermissions() {
        LogUtils.showLog("requestFilePermissions");
        if (Build.VERSION.SDK_INT >= 23) {
            //RxJava观察类
            mCompositeDisposable = new CompositeDisposable();
            //RxPermissions意为Rx响应式permission权限
            Disposable disposable = new RxPermissions(this).request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    //接收消息
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            //用户对权限已经给予
                            if (granted) {
                                Intent intent = new Intent(mContext, ScannerBaseActivity.class);
                                Bundle bundle = new Bundle();
                                // Same target value and serialized lock as the pre-23 branch
                                // passes to the scanner.
                                bundle.putInt("target", 23);
                                bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                                intent.putExtras(bundle);
                                startActivityForResult(intent, toScanCode);
                            } else {
                                //完全禁止了权限
                                LogUtils.showLog("完全拒绝权限：------>");
                                //弹出配置权限
                                CommonUtils.showMissingPermissionDialog(AddUnlockPeopleActivity.this,
                                        R.string.read_and_write_permission_msg, false);
                            }
                        }
                    });
            mCompositeDisposable.add(disposable);
        } else {
            Intent intent = new Intent(mContext, ScannerBaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("target", 23);
            // With no lock parsed in init, the screen shows a retry message and closes instead of
            // opening the scanner.
            if (mHomeLock == null) {
                showToastMsg(R.string.exception_retry);
                finish();
                return;
            }
            bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
            LogUtils.showLog("value=" + ObjectSerialize.serialize(mHomeLock));
            intent.putExtras(bundle);
            startActivityForResult(intent, toScanCode);
        }
    }

    /**
     * Keeps a single selection among the labels: clicking a selected fixed label clears every
     * selection and hides the card and submit button; clicking any other label selects it alone
     * and fills the card with its name, fingerprint unlocking, no expiry and that label's code.
     * Example: with Father selected, clicking Mother sets checkedFather false, restyles Father as
     * normal, selects Mother and shows motherCode.
     */
    private void labelCheckedColorChange(View v) {
        switch (v.getId()) {
            case R.id.tv_honey:
                if (checkedHoney) {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    // otherNormalStatus is called on every path that selects or clears a fixed
                    // label, since Other has no flag to reset.
                    otherNormalStatus();
                    mRlPersonnelCard.setVisibility(View.GONE);
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    checkedHoney = true;
                    honeyCheckedStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    // Preset roles all get the same defaults: fingerprint unlocking, never
                    // expiring, and the code created for that role in init.
                    mTvName.setText(R.string.honey);
                    mRlPersonnelCard.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvOpenDoorWay.setText(R.string.fingerprint);
                    mTvLockDeadline.setText(R.string.never_expires);
                    mTvCollectFingerprintPassword.setText(honeyCode);
                }
                break;
            case R.id.tv_father:
                if (checkedFather) {
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mRlPersonnelCard.setVisibility(View.GONE);
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    checkedFather = true;
                    fatherCheckedStatus();
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mTvName.setText(R.string.father);
                    mRlPersonnelCard.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvOpenDoorWay.setText(R.string.fingerprint);
                    mTvLockDeadline.setText(R.string.never_expires);
                    mTvCollectFingerprintPassword.setText(fatherCode);
                }
                break;
            case R.id.tv_mother:
                if (checkedMother) {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mRlPersonnelCard.setVisibility(View.GONE);
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = true;
                    motherCheckedStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mTvName.setText(R.string.mother);
                    mRlPersonnelCard.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvOpenDoorWay.setText(R.string.fingerprint);
                    mTvLockDeadline.setText(R.string.never_expires);
                    mTvCollectFingerprintPassword.setText(motherCode);
                }
                break;
            case R.id.tv_son:
                if (checkedSon) {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mRlPersonnelCard.setVisibility(View.GONE);
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = true;
                    sonCheckedStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mTvName.setText(R.string.son);
                    mRlPersonnelCard.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvOpenDoorWay.setText(R.string.fingerprint);
                    mTvLockDeadline.setText(R.string.never_expires);
                    mTvCollectFingerprintPassword.setText(sonCode);
                }
                break;
            case R.id.tv_daughter:
                if (checkedDaughter) {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = false;
                    daughterNormalStatus();
                    otherNormalStatus();
                    mRlPersonnelCard.setVisibility(View.GONE);
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    checkedHoney = false;
                    honeyNormalStatus();
                    checkedFather = false;
                    fatherNormalStatus();
                    checkedMother = false;
                    motherNormalStatus();
                    checkedSon = false;
                    sonNormalStatus();
                    checkedDaughter = true;
                    daughterCheckedStatus();
                    otherNormalStatus();
                    mTvName.setText(R.string.daughter);
                    mRlPersonnelCard.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mTvOpenDoorWay.setText(R.string.fingerprint);
                    mTvLockDeadline.setText(R.string.never_expires);
                    mTvCollectFingerprintPassword.setText(daughterCode);
                }
                break;
            case R.id.tv_other:
                checkedHoney = false;
                honeyNormalStatus();
                checkedFather = false;
                fatherNormalStatus();
                checkedMother = false;
                motherNormalStatus();
                checkedSon = false;
                sonNormalStatus();
                checkedDaughter = false;
                daughterNormalStatus();
                otherCheckedStatus();
                mRlPersonnelCard.setVisibility(View.VISIBLE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                // The name comes from the Other label's text, which the dialog set just before
                // this call.
                mTvName.setText(mTvOther.getText().toString().trim());
                mRlPersonnelCard.setVisibility(View.VISIBLE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                mTvOpenDoorWay.setText(R.string.fingerprint);
                mTvLockDeadline.setText(R.string.never_expires);
                mTvCollectFingerprintPassword.setText(otherCode);
                break;
        }
    }

    /**
     * Restores the unselected look, using the clickable flag set by initFamily to choose between
     * the normal style and the grey taken style; a taken label therefore stays grey whichever
     * other label is selected. The other NormalStatus methods follow the same rule.
     */
    private void honeyNormalStatus() {

        if (mTvHoney.isClickable()) {
            mTvHoney.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvHoney.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvHoney.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvHoney.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }

    }

    /**
     * Selected look: theme-coloured background with white text.
     */
    private void honeyCheckedStatus() {
        mTvHoney.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvHoney.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void fatherNormalStatus() {
        if (mTvFather.isClickable()) {
            mTvFather.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvFather.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvFather.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvFather.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }
    }

    private void fatherCheckedStatus() {
        mTvFather.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvFather.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void motherNormalStatus() {
        if (mTvMother.isClickable()) {
            mTvMother.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvMother.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvMother.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvMother.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }
    }

    private void motherCheckedStatus() {
        mTvMother.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvMother.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void sonNormalStatus() {
        if (mTvSon.isClickable()) {
            mTvSon.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvSon.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvSon.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvSon.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }

    }

    private void sonCheckedStatus() {
        mTvSon.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvSon.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    private void daughterNormalStatus() {
        if (mTvDaughter.isClickable()) {
            mTvDaughter.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvDaughter.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvDaughter.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvDaughter.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }
    }

    private void daughterCheckedStatus() {
        mTvDaughter.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvDaughter.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * No code in this class makes the Other label unclickable, so here it always gets the normal
     * style.
     */
    private void otherNormalStatus() {
        if (mTvOther.isClickable()) {
            mTvOther.setBackgroundResource(R.drawable.dotted_bg_shape);
            mTvOther.setTextColor(getResources().getColor(R.color.colorBlack_333));
        } else {
            mTvOther.setBackgroundResource(R.drawable.dotted_gray_bg_shape);
            mTvOther.setTextColor(getResources().getColor(R.color.colorGray_DAD));
        }
    }

    private void otherCheckedStatus() {
        mTvOther.setBackgroundResource(R.drawable.dotted_theme_color_bg_shape);
        mTvOther.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Also passed to verifyRequestInfo in init.
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        super.showMessage(msgId);
    }

    /**
     * After the message, the screen ends with result code 0, the value of RESULT_CANCELED.
     */
    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
        setResult(0);
        finish();
    }

    /**
     * Creates the presenter only on the first call, then attaches this view; called from init.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new AddUnlockPeoplePresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    /**
     * The null set here is what the delayed runnables test before calling the presenter.
     */
    public void destroyPresenter() {
        mPresenter.onDestroy();
        mPresenter = null;
    }

    /**
     * Presenter teardown and disposal follow super.onDestroy; disposing stops a late permission
     * answer from starting the scanner.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Undoes the busy state set on submit and in responseAdd.
     */
    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
        mBtnSubmit.setClickable(true);
    }

    /**
     * Reads the lock parsed in init, so it needs homeLock in the launching bundle.
     */
    @Override
    public String getSerialNumber() {
        return mHomeLock.getSerialNumber();
    }

    @Override
    public long getHomeId() {
        return mHomeLock.getHomeId();
    }

    /**
     * Null until responseAdd receives a person.
     */
    @Override
    public Person getPersonInfo() {
        return mPerson;
    }

    @Override
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        return mSmartLockBindingInfo;
    }

    /**
     * Keeps the binding data for the request-code-4 result, then opens the required-info screen
     * with the current bean's password and an empty phone.
     */
    @Override
    public void onResponse(String callBackData) {
        this.callBackData = callBackData;
        Intent intent = new Intent(mContext, RequiredInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("password", mFamilyBean.getPassword());
        bundle.putString("phone", "");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 4);
    }

    @Override
    public FamilyBean getFamilyBean() {
        return mFamilyBean;
    }

    /**
     * Ignored when data or its person is null. Otherwise the person is appended to the stored
     * list, an event with code 15 is posted, the whole list is written back to the personList
     * preference as a serialized array, and after 500 ms the presenter is asked for fresh data.
     * Example: with two stored people, the saved array holds three.
     */
    @Override
    public void responseAdd(EditPersonData data) {
        if (data != null && data.getPersonInfo() != null) {
            mPerson = data.getPersonInfo();
            // Only logs whether the fingerprint certification is present; the flow is the same
            // either way.
            if  (data.getPersonInfo().getPersonFingerPrintCertification() == null){
                LogUtils.showLog("getPersonFingerPrintCertification 是null");
            }else {
                LogUtils.showLog("getPersonFingerPrintCertification 不是null");
            }
            // no stored list yet when this is the first person
            if (mPersonList == null) {
                mPersonList = new ArrayList<>();
            }
            mPersonList.add(mPerson);
            int number = mPersonList.size();
            EventBus.getDefault().post(new CommonMessageEvent(15));
            // The array is sized to the list so toArray fills it directly; a later visit to this
            // screen greys the new person's role if the alias matches one of the five.
            SharedPreferencesUtils.getInstance().saveString("personList", ObjectSerialize.serialize(mPersonList.toArray(new Person[number])));
            mRefreshLayout.setRefreshing(true);
            // Same guard as on submit: skipped if the presenter was destroyed during the delay.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        mPresenter.onRequestData();
                    }
                }
            }, 500);

        }
    }

    /**
     * Codes 1, 3 and 2 are the select, card and scanner screens; on RESULT_OK with extras, their
     * person and smartLockBindingInfo strings are passed back unchanged and this screen finishes.
     * Any other result, or missing extras, keeps the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                        String person = data.getExtras().getString("person");
                        Intent intent = new Intent();
                        intent.putExtra("person", person);
                        intent.putExtra("smartLockBindingInfo", smartLockBindingInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                        String person = data.getExtras().getString("person");
                        Intent intent = new Intent();
                        intent.putExtra("person", person);
                        intent.putExtra("smartLockBindingInfo", smartLockBindingInfo);
                        // Only the scanner path adds this flag, so the caller can tell a QR-based
                        // add from the other paths.
                        intent.putExtra("scannerQR", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        String smartLockBindingInfo = data.getExtras().getString("smartLockBindingInfo");
                        String person = data.getExtras().getString("person");
                        Intent intent = new Intent();
                        intent.putExtra("person", person);
                        intent.putExtra("smartLockBindingInfo", smartLockBindingInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            // Code 4 is the required-info screen; its reply data is not read, so the result is
            // built from mPerson and the saved callBackData.
            case 4:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("person", ObjectSerialize.serialize(mPerson));
                    intent.putExtra("smartLockBindingInfo", callBackData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
