/*
 * Sets a lock member's unlock permissions: a validity window, fingerprint and IC-card use, a
 * password-open flag, and either a typed password or a phone number for a text message. The member
 * comes from the launch extras, either an existing member picked by position or a newly added
 * member. init reads the extras, pre-checks the boxes, attaches the listeners and fills in default
 * times. The checkbox and radio listeners decide whether the password area is shown, and
 * submitData uses that to choose what to validate. After validation, submitData stores the values
 * in the fields the getters return, shows the spinner and asks the bound presenter for the
 * request; onResponse passes the result back with setResult and closes the screen.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson.permission.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.RegexUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Desc   : 添加门锁成员——设置权限
 */
public class SetAddUnlockPermissionActivity extends BaseActivity implements SetAddUnlockPermissionContact.View {
    /**
     * Time of the last submit that passed validation; submitData compares against it and drops a
     * second tap within 500 ms.
     */
    private long lastClick;

    /**
     * Serves only as the loading spinner. init disables the swipe gesture, submitData turns the
     * spinner on and closeLoading turns it off.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.et_add_person_number)
    EditText mEtAddPersonNumber;
    @BindView(R.id.iv_show_password)
    ImageView mIvShowPassword;

    @BindView(R.id.cb_pwd)
    CheckBox mCbPwd;
    @BindView(R.id.cb_ic)
    CheckBox mCbIc;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    /**
     * submitData checks the visibility of this area: the password or phone field is validated only
     * while it is VISIBLE. The prefill and the checkbox listeners set it from whether the person
     * already has a fingerprint or an ID card.
     */
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.rb_manual_input)
    RadioButton mRbManualInput;
    @BindView(R.id.ll_input_fingerprint_password)
    LinearLayout mLlInputFingerprintPassword;
    @BindView(R.id.rb_text_msg)
    RadioButton mRbTextMsg;
    @BindView(R.id.ll_input_mobile_phone)
    LinearLayout mLlInputMobilePhone;
    @BindView(R.id.et_input_mobile_phone)
    EditText mEtInputMobilePhone;

    @BindView(R.id.et_input_fingerprint_password)
    EditText mEtInputFingerprintPassword;
    @BindView(R.id.ll_rg_way)
    LinearLayout mLlRgWay;
    /**
     * Whether the password field currently shows plain text; the eye icon in onClick flips it.
     */
    private boolean isShowPassword = false;
    /**
     * The checkbox listeners read these two flags. While they are false, unchecking either the IC
     * box or the fingerprint box checks the other one, so at least one stays on.
     */
    private boolean isIc = false;
    private boolean isFingerprint = false;

    /**
     * 1 or 0 copies of the fingerprint and IC checkboxes. submitData sets them and
     * getUseFingerprint and getUsePersonIdCard return them; before a submit both are 1.
     */
    private int useFingerprint = 1;
    private int usePersonIdCard = 1;


    /**
     * Only submitData fills these. mPhone is set for the text-message way, mPassword from the
     * password field, and mStartTime and mEndTime from the two time labels. Each stays null until
     * a submit gets that far.
     */
    private String mPhone;
    private String mPassword;
    private String mStartTime;
    private String mEndTime;

    /**
     * True while manual input is the chosen way and false after the text-message button is chosen;
     * it decides which field submitData checks.
     */
    private boolean isPassword = true;
    /**
     * Value returned by getUserPassword. The edit prefill sets it from the stored usepassword, and
     * after that it follows the mCbPwd listener.
     */
    private boolean isPwdOpen = false;
    private CustomDatePicker mTimerStartPicker;
    private CustomDatePicker mTimerEndPicker;

    /**
     * Taken from the people list at the given position when editing, or parsed from the "person"
     * extra for a new member. Every checkbox listener dereferences it.
     */
    private Person mPerson;
    private HomeLock mHomeLock;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private SetAddUnlockPermissionContact.Presenter mPresenter;
    /**
     * The binding entry whose lock id matches mHomeLock, found during the edit prefill.
     */
    private SmartLockBindingItemInfo mSmartLockBindingItemInfo;

    /**
     * Stops the spinner only if it is running; each presenter callback in this class calls it
     * first.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Parses the launch extras and prefills the boxes, then binds the presenter, attaches the
     * listeners and sets the default times, in that order.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle(R.string.set_permission, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // With the gesture disabled, a pull can't start a refresh, so the spinner appears only
        // during a submit.
        mRefreshLayout.setEnabled(false);

        Intent intent = getIntent();


        if (intent.getExtras() != null) {
            // "from" selects the mode: 6 edits an existing member and 7 handles a newly added one.
            // Any other value leaves the person, lock and binding fields null.
            int from = intent.getExtras().getInt("from");

            Bundle bundle = intent.getBundleExtra("bundle");


            switch (from) {
                // 修改已有成员的权限
                case 6:
                    if (bundle != null) {
                        // position indexes the people list and, further down, the binding list of
                        // the matching lock, so both lists must use the same order.
                        int position = bundle.getInt("position");
                        mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                        mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                        mPerson = mSmartLockBindingInfo.getPeople().get(position);
                        if (mPerson != null) {
                            // Four cases of fingerprint flag and card number. Fingerprint only
                            // unchecks IC and hides the password area, and card only unchecks
                            // fingerprint and hides it. Both hides it and keeps the boxes as laid
                            // out. Neither shows the area with fingerprint checked and the manual
                            // password field. For example, flag 0 with an empty card number
                            // matches only the last branch.
                            if (mPerson.getPersonFingerPrintCertification() != null && mPerson.getPersonCardCertification() != null) {
                                if (1 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                                    mCbIc.setChecked(false);
                                    mLlPassword.setVisibility(View.GONE);
                                }
                                if (0 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && !StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                                    mCbFingerprint.setChecked(false);
                                    mLlPassword.setVisibility(View.GONE);
                                }
                                if (1 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && !StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                                    mLlPassword.setVisibility(View.GONE);
                                } else if (0 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                                    mLlPassword.setVisibility(View.VISIBLE);
                                    mCbIc.setChecked(false);
                                    mCbFingerprint.setChecked(true);
                                    mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                                    mLlInputMobilePhone.setVisibility(View.GONE);
                                }
                            }
                            // Scans the binding list for the entry whose lock id equals
                            // mHomeLock's. Each miss unchecks mCbPwd; the first match sets the box
                            // from the stored value and ends the loop.
                            if (mSmartLockBindingInfo != null && mSmartLockBindingInfo.getBindingInfoList() != null && mSmartLockBindingInfo.getBindingInfoList().size() > 0) {

                                for (int i = 0; i < mSmartLockBindingInfo.getBindingInfoList().size(); i++) {
                                    if (mSmartLockBindingInfo.getBindingInfoList().get(i) != null && mSmartLockBindingInfo.getBindingInfoList().get(i).getLock() != null
                                            && mHomeLock != null) {
                                        if (mSmartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()) {
                                            mSmartLockBindingItemInfo = mSmartLockBindingInfo.getBindingInfoList().get(i);
                                            // The stored entry is read at the person's position. A
                                            // list that is too short, or a null at that index,
                                            // leaves the box unchecked.
                                            if (mSmartLockBindingItemInfo.getBindingInfo() != null && mSmartLockBindingItemInfo.getBindingInfo().size() > 0 &&
                                                    mSmartLockBindingItemInfo.getBindingInfo().size() > position &&
                                                    mSmartLockBindingItemInfo.getBindingInfo().get(position) != null) {
                                                // A stored usepassword of 0 means the box starts
                                                // unchecked. Any other value checks it and sets
                                                // isPwdOpen, since the listener is not attached yet.
                                                if (mSmartLockBindingItemInfo.getBindingInfo().get(position).getUsepassword() == 0) {
                                                    mCbPwd.setChecked(false);
                                                } else {
                                                    mCbPwd.setChecked(true);
                                                    isPwdOpen = true;
                                                }
                                            } else {
                                                mCbPwd.setChecked(false);
                                            }
                                            break;
                                        } else {
                                            mCbPwd.setChecked(false);
                                        }

                                    } else {
                                        mCbPwd.setChecked(false);
                                    }
                                }
                            } else {
                                mCbPwd.setChecked(false);
                            }
                        }
                    }


                    break;
                // 新添加的成员
                case 7:
                    if (bundle != null) {
                        // For a new member the person comes in its own serialized extra rather
                        // than by index.
                        mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                        mPerson = Person.parse(bundle.getString("person"));
                        // Without a person the screen can't run. It shows an error, closes
                        // activities through AppManager, and returns before bindPresenter and the
                        // listeners are set up.
                        if (mPerson == null) {
                            super.showErrorMsg(Message.invalid_parameter);
                            AppManager.getInstance().finishTopActivity();
                            AppManager.getInstance().finishTopActivity();
                            return;
                        }
                        mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                    }
                    break;
                default:
                    break;
            }

        }
        bindPresenter();
        // These listeners are attached after the initial setChecked calls above, so that prefill
        // does not run their visibility logic. In particular, isPwdOpen is set directly by that
        // prefill rather than by the listener.
        mCbPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag changes here; the password-open box has no effect on which fields
                // are shown.
                isPwdOpen = isChecked;
            }
        });
        mCbIc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking IC forces fingerprint on while isFingerprint is false. The area then
                // hides if a fingerprint is already enrolled (flag 1), or shows with the manual
                // password field if not (flag 0).
                if (!isChecked) {
                    if (!isFingerprint) {
                        mCbFingerprint.setChecked(true);
                    }

                    if (mPerson.getPersonFingerPrintCertification() != null) {

                        if (1 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && mCbFingerprint.isChecked()) {
                            mLlPassword.setVisibility(View.GONE);
                        }
                        if (0 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint() && mCbFingerprint.isChecked()) {
                            mLlPassword.setVisibility(View.VISIBLE);
                            mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                            mLlInputMobilePhone.setVisibility(View.GONE);
                        }
                    }


                } else {
                    // Checking IC shows the password area with the manual field when the person
                    // has no card number yet.
                    if (mPerson.getPersonCardCertification() != null) {
                        if (StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                            mLlPassword.setVisibility(View.VISIBLE);
                            mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                            mLlInputMobilePhone.setVisibility(View.GONE);
                        }
                        if (mCbIc.isChecked() && StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                            mLlPassword.setVisibility(View.VISIBLE);
                            mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                            mLlInputMobilePhone.setVisibility(View.GONE);
                        }
                    }


                }
            }
        });
        mCbFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking fingerprint forces IC on. The area then hides if a card number
                // exists; with no card certification object, or IC still unchecked, it is shown
                // for a password.
                if (!isChecked) {

                    if (!isIc) {
                        mCbIc.setChecked(true);
                    }

                    if (mPerson.getPersonCardCertification() != null && mCbIc.isChecked()) {
                        if (!StringUtil.isNullOrEmpty(mPerson.getPersonCardCertification().getPersonIDCard())) {
                            mLlPassword.setVisibility(View.GONE);
                        }
                    } else {
                        mLlPassword.setVisibility(View.VISIBLE);
                        mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                        mLlInputMobilePhone.setVisibility(View.GONE);
                    }


                } else {

                    // Checking fingerprint shows the password area when no fingerprint is enrolled
                    // (flag 0).
                    if (mPerson.getPersonFingerPrintCertification() != null && 0 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint()) {
                        mLlPassword.setVisibility(View.VISIBLE);
                        mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                        mLlInputMobilePhone.setVisibility(View.GONE);
                    }
                    if (mPerson.getPersonFingerPrintCertification() != null && mCbFingerprint.isChecked() && 0 == mPerson.getPersonFingerPrintCertification().getHasFingerPrint()) {
                        mLlPassword.setVisibility(View.VISIBLE);
                        mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                        mLlInputMobilePhone.setVisibility(View.GONE);
                    }
                }
            }
        });
        mRbManualInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button that becomes checked acts. The other button's unchecked event
                // does nothing, so isPassword follows the current choice.
                if (isChecked) {
                    mLlInputFingerprintPassword.setVisibility(View.VISIBLE);
                    mLlInputMobilePhone.setVisibility(View.GONE);
                    isPassword = true;
                }

            }
        });
        mRbTextMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlInputFingerprintPassword.setVisibility(View.GONE);
                    mLlInputMobilePhone.setVisibility(View.VISIBLE);
                    isPassword = false;

                    // Pre-fills the phone box with the person's primary phone and puts the cursor
                    // at the end, so the number can be sent without retyping.
                    if (!StringUtil.isNullOrEmpty(mPerson.getPrimaryPhone())) {
                        mEtInputMobilePhone.setText(mPerson.getPrimaryPhone());
                        mEtInputMobilePhone.setSelection(mPerson.getPrimaryPhone().length());
                    }
                }

            }
        });

        // Default start is the current minute as "yyyy-MM-dd HH:mm", and the default end is what
        // CommonUtils.getFutureDate(91) returns. Both are plain label text that submitData parses
        // later.
        String startTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        mTvStartTime.setText(startTime);
        String futureDate = CommonUtils.getFutureDate(91);
        mTvEndTime.setText(futureDate);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.iv_show_password, 2131297242, 2131297243, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The start picker is rebuilt on every tap. Its lower bound is one minute before
                // now (60 × 1000 ms), so the current minute stays selectable, and it has a fixed
                // upper bound. It opens on the label's current value.
                initStartTimerPicker(DateFormatUtils.long2Strs((long) (System.currentTimeMillis() - 60 * 1000), "yyyy-MM-dd HH:mm"), "2099-12-31 23:59");
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerStartPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerStartPicker.show(DateFormatUtils.long2Str((long) (System.currentTimeMillis() - 60 * 1000), true));
                }

                break;
            case R.id.tv_end_time:
                // The end picker's minimum is the start label, so it can't offer an end before the
                // start. With no start it shows a toast and opens nothing.
                if (CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
                    LogUtils.showLog("----" + mTvStartTime.getText().toString().trim());
                    initEndTimerPicker(mTvStartTime.getText().toString().trim());
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                    break;
                }
                if (StringUtil.isNotEmpty(mTvEndTime.getText().toString().trim())) {
                    mTimerEndPicker.show(mTvEndTime.getText().toString().trim());
                } else {
                    mTimerEndPicker.show(DateFormatUtils.long2Strs((long) System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                }

                break;
            case R.id.iv_show_password:
                // Changing the transformation method moves the cursor, so each toggle puts it back
                // at the end of the text.
                if (isShowPassword) {
                    mIvShowPassword.setImageResource(R.mipmap.eyes_closed);
                    isShowPassword = false;
                    mEtInputFingerprintPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (mEtInputFingerprintPassword.getText().toString().trim().length() > 0) {
                        mEtInputFingerprintPassword.setSelection(mEtInputFingerprintPassword.getText().toString().trim().length());
                    }
                } else {
                    mIvShowPassword.setImageResource(R.mipmap.eyes_open);
                    isShowPassword = true;
                    mEtInputFingerprintPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (mEtInputFingerprintPassword.getText().toString().trim().length() > 0) {
                        mEtInputFingerprintPassword.setSelection(mEtInputFingerprintPassword.getText().toString().trim().length());
                    }
                }
                break;
            case R.id.btn_submit:
                submitData();
                break;
            default:
        }
    }

    /**
     * Runs the checks in order, copies the values into the fields the getters return, then starts
     * the request. Any failed check shows a toast and returns before the spinner starts.
     */
    private void submitData() {

        if (!CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_start_time_first));
            return;
        }
        mStartTime = mTvStartTime.getText().toString().trim();

        if (!CommonUtils.isNotNull(mTvEndTime.getText().toString().trim())) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_end_time_first));
            return;
        }
        // The "unlimited" label text maps to a fixed far-future end time that already includes
        // seconds.
        if (getResources().getString(R.string.unlimited_time).equals(mTvEndTime.getText().toString().trim())) {
            mEndTime = "2099-12-31 23:59:59";
        } else {
            mEndTime = mTvEndTime.getText().toString().trim();
        }
        // Both labels are parsed at minute precision. If either fails to parse, the dates stay
        // null and the range checks below are skipped.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date date1 = null, date2 = null;

        try {
            date1 = simpleDateFormat.parse(mTvStartTime.getText().toString().trim());
            date2 = simpleDateFormat.parse(mTvEndTime.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            // getTime differences are in milliseconds, so 43200000 is 12 hours. For example, a
            // start of 10:00 and an end of 21:00 on the same day is 11 hours apart and is
            // rejected. An end before the start gets the second message, and equal times pass both
            // checks.
            if ((date2.getTime() - date1.getTime() > 0) && (date2.getTime() - date1.getTime() < 43200000)) {

                ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip));
                return;
            } else if (date2.before(date1)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip_2));
                return;
            }
        }
        // For a person whose fingerprint flag is not 1, this step can require a non-empty password
        // first and store it in mPassword.
        if (mPerson != null && mPerson.getPersonFingerPrintCertification() != null) {
            if (StringUtil.isNullOrEmpty(mEtInputMobilePhone.toString().trim()) && 1 != mPerson.getPersonFingerPrintCertification().getHasFingerPrint()) {
                if (!CommonUtils.isNotNull(mEtInputFingerprintPassword.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.Please_input_fingerprint_password));
                    return;
                }
                mPassword = mEtInputFingerprintPassword.getText().toString().trim();
            }
        }

        if (mCbFingerprint.isChecked()) {
            useFingerprint = 1;
        } else {
            useFingerprint = 0;
        }
        if (mCbIc.isChecked()) {
            usePersonIdCard = 1;
        } else {
            usePersonIdCard = 0;
        }
        // Replaces the last two characters with "59". A label value ending "08:30" becomes
        // "08:59". The unlimited value ends ":59:59", so stripping "59" and adding it back leaves
        // it unchanged.
        if (!StringUtil.isNullOrEmpty(mEndTime)) {
            mEndTime = mEndTime.substring(0, mEndTime.length() - 2);
            StringBuilder stringBuilder = new StringBuilder(mEndTime);
            LogUtils.showLog(stringBuilder.toString());
            mEndTime = stringBuilder.append("59").toString();

        }
        // Only a visible password area is validated. Manual input needs at least six characters,
        // since a length of 5 or less is rejected. The text-message way needs a phone number that
        // passes RegexUtils.isMobileExact.
        if (mLlPassword.getVisibility() == View.VISIBLE) {
            if (isPassword) {
                if (StringUtil.isNullOrEmpty(mEtInputFingerprintPassword.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.password_cannot_be_empty));
                    return;
                }
                mPassword = mEtInputFingerprintPassword.getText().toString().trim();
                if (mPassword.length() <= 5) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.password_length_is_six));
                    return;
                }

            } else {
                if (StringUtil.isNullOrEmpty(mEtInputMobilePhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.phone_number_cannot_be_empty));
                    return;
                }
                mPhone = mEtInputMobilePhone.getText().toString().trim();
                // 校验手机号格式
                if (!RegexUtils.isMobileExact(mPhone)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_enter_your_cell_phone_number_in_the_correct_format));
                    return;
                }
            }
        }
        // A tap within 500 ms of the last accepted one is dropped. A spinner that is already
        // running also stops a second request, because one is still pending.
        if (System.currentTimeMillis() - lastClick <= 500) {
            return;
        }
        lastClick = System.currentTimeMillis();
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        mRefreshLayout.setRefreshing(true);
        // onRequestData runs 500 ms later on the layout's handler, after every field above has
        // been set.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * Creates a new start picker limited by minTime and maxTime. A chosen timestamp goes back to
     * the label in minute format, which is the text submitData reads.
     */
    private void initStartTimerPicker(final String minTime, String maxTime) {
        mTimerStartPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                mTvStartTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, maxTime);
        mTimerStartPicker.setCancelable(true);
        mTimerStartPicker.setCanShowPreciseTime(true);
        mTimerStartPicker.setScrollLoop(true);
        mTimerStartPicker.setCanShowAnim(true);

    }

    /**
     * Like the start picker, except the lower bound is the start text passed in and the upper
     * bound is fixed.
     */
    private void initEndTimerPicker(final String minTime) {

        mTimerEndPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvEndTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, "2099-12-31 23:59");
        mTimerEndPicker.setCancelable(true);
        mTimerEndPicker.setCanShowPreciseTime(true);
        mTimerEndPicker.setScrollLoop(true);
        mTimerEndPicker.setCanShowAnim(true);


    }

    /**
     * Stops the spinner, then shows the message through the base class.
     */
    @Override
    public void showToastMsg(int msg) {
        closeLoading();
        super.showMessage(msg);
    }

    /**
     * invalid_password gets only a toast. internalError and dboperationError go to the base
     * handlers with their codes, and lockNotEnabled opens the inactive-lock dialog. Every other
     * message, these three included, then reaches super.showErrorMsg as well.
     */
    @Override
    public void showErrorMsg(int msg) {
        closeLoading();
        if (Message.invalid_password == msg) {
            ToastUtils.showShortToast(mContext, getResources().getString(msg));
            return;
        }

        if (Message.internalError == msg) {
            super.handleNetworkError(41);
        } else if (Message.dboperationError == msg) {
            super.handleDbOperationError(50);
        }

        if (Message.lockNotEnabled == msg) {
            final CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.closeDialog();

                }
            });

        }


        super.showErrorMsg(msg);
    }

    /**
     * Creates the presenter once and reuses it, then binds this activity as the view whose getters
     * supply the request values.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new SetAddUnlockPermissionPresenter();
        }

        mPresenter.bindView(this);


    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_set_unlock_permission;
    }


    /**
     * The view is unbound before the presenter's own onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * This getter and the ones below return what init and submitData stored. Read before a submit,
     * the phone, password and times are null and both use flags are 1.
     */
    @Override
    public boolean getUserPassword() {
        return isPwdOpen;
    }


    @Override
    public String getPhone() {
        return mPhone;
    }

    /**
     * Asks BaseApplication for the device id on each call, using this screen's context.
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    @Override
    public Person getPersonInfo() {
        return mPerson;
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public int getUseFingerprint() {
        return useFingerprint;
    }

    @Override
    public int getUsePersonIdCard() {
        return usePersonIdCard;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        return mSmartLockBindingInfo;
    }

    /**
     * Returns the result string as the "smartLockBindingInfo" extra, left out when it is null,
     * with RESULT_OK, then closes the screen.
     */
    @Override
    public void onResponse(String result) {
        closeLoading();
        Intent data = new Intent();
        if (result != null) {
            data.putExtra("smartLockBindingInfo", result);
        }

        setResult(Activity.RESULT_OK, data);
        finish();


    }
}
