/*
 * Lets the current user choose how to open a newly added lock, by fingerprint, person card or
 * both, and how long that access lasts, then submits it through LockSettingPresenter. init reads
 * the binding info, serial number and home id from the intent, sets the defaults and asks for the
 * person after a short delay. onResponsePerson sets up the checkboxes from what the person already
 * has recorded. submitData stores the choices in fields that the presenter reads back through the
 * getters. After a successful bind the screen either opens RequiredInfoActivity or closes with
 * RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.lock_device.required_info.RequiredInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 添加锁成功后，设置当前用户自己的开锁方式（指纹、人卡）和有效期
 */
public class LockSettingActivity extends BaseActivity implements LockSettingContract.View {

    /**
     * Used both as the end time for access that never expires and as the latest time either picker
     * offers.
     */
    private static final String NEVER_EXPIRES = "2099-12-31 23:59";
    /**
     * All start and end times are kept as text in this pattern; the presenter reads them back
     * through getStartTime and getEndTime.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Request code for RequiredInfoActivity, checked in onActivityResult.
     */
    private static final int REQUEST_REQUIRED_INFO = 2;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_card)
    CheckBox mCbCard;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.et_input_fingerprint_number_password)
    EditText mEtInputFingerprintNumberPassword;
    @BindView(R.id.rb_never_expires)
    RadioButton mRbNeverExpires;
    @BindView(R.id.rb_custom)
    RadioButton mRbCustom;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;

    private LockSettingContract.Presenter mPresenter;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private String mSerialNumber;
    private long mHomeId;
    private Person mPerson;
    private String mPassword, mStartTime, mEndTime;
    /**
     * These are defaults only; submitData overwrites both from the checkboxes before each request.
     */
    private int useFingerprint = 1;
    private int usePersonCard = 0;
    private CustomDatePicker mTimerStartPicker, mTimerEndPicker;

    @Override
    protected int setContentView() {
        return R.layout.activity_lock_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.unlock_setting, null);
        Intent intent = getIntent();
        // Without the bundle the binding info stays null, and submitData later returns without
        // sending anything.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("SmartLockBindingInfo"));
                mSerialNumber = bundle.getString("SerialNumber");
                mHomeId = bundle.getLong("homeId");
            }
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // The refresh layout serves only as a loading spinner, so pull-to-refresh is turned off.
        mRefreshLayout.setEnabled(false);

        //默认指纹采集密码
        mPassword = CommonUtils.getRandomNumber(6);
        mEtInputFingerprintNumberPassword.setText(mPassword);
        mEtInputFingerprintNumberPassword.setSelection(mPassword.length());
        // These defaults match the pre-checked never-expires option: start at the current minute
        // and end at NEVER_EXPIRES.
        mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN);
        mEndTime = NEVER_EXPIRES;
        mRbNeverExpires.setChecked(true);
        mLlTime.setVisibility(View.GONE);

        bindPresenter();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(),
                BaseApplication.getInstance().getCurrentUser());
        // The button stays unclickable until closeLoading, which runs when the person answer
        // arrives.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        // The person request is delayed by 500 ms and skipped if the presenter has been released
        // in the meantime.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.getPersonInfo();
                }
            }
        }, 500);
    }

    /**
     * 根据人员已录入的指纹、人卡初始化开锁方式；未录入指纹而选择指纹时显示采集密码
     */
    private void initSetting() {
        // A person without fingerprint certification counts as having no fingerprint (0).
        final int hasFingerPrint = mPerson.getPersonFingerPrintCertification() == null ? 0
                : mPerson.getPersonFingerPrintCertification().getHasFingerPrint();
        final boolean hasCard = hasCard();
        // Fingerprint is pre-checked when one is recorded or when no card is available, so at
        // least one method starts checked. For example, no fingerprint and no card gives
        // fingerprint checked, card unchecked and the password row shown; fingerprint 1 plus a
        // card checks both boxes and hides the row.
        mCbFingerprint.setChecked(1 == hasFingerPrint || !hasCard);
        mCbCard.setChecked(hasCard);
        mLlPassword.setVisibility(mCbFingerprint.isChecked() && hasFingerPrint == 0 ? View.VISIBLE : View.GONE);

        //至少保留一种开锁方式
        mCbFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking fingerprint while card is also off re-checks card, so one unlock
                // method always remains; the card listener mirrors this.
                if (!isChecked && !mCbCard.isChecked()) {
                    mCbCard.setChecked(true);
                }
                // The password row shows only for a chosen fingerprint that is not yet recorded.
                // onResponse uses this same visibility to decide whether to open
                // RequiredInfoActivity.
                mLlPassword.setVisibility(isChecked && hasFingerPrint == 0 ? View.VISIBLE : View.GONE);
            }
        });
        mCbCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked && !mCbFingerprint.isChecked()) {
                    mCbFingerprint.setChecked(true);
                }
            }
        });
        mRbNeverExpires.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Going back to never-expires resets the stored times, so any custom values picked
                // earlier are dropped.
                if (isChecked) {
                    mLlTime.setVisibility(View.GONE);
                    mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN);
                    mEndTime = NEVER_EXPIRES;
                }
            }
        });
        mRbCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching to custom only fills the two text views, with now and 91 days
                    // ahead from getFutureDate; the stored times change only in submitData.
                    mLlTime.setVisibility(View.VISIBLE);
                    mTvStartTime.setText(DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN));
                    mTvEndTime.setText(CommonUtils.getFutureDate(91));
                }
            }
        });
    }

    private boolean hasCard() {
        // Only a non-empty card id with number source 0 or 1 counts as a card; any other source
        // reads as no card.
        if (mPerson == null || mPerson.getPersonCardCertification() == null) {
            return false;
        }
        String personIDCard = mPerson.getPersonCardCertification().getPersonIDCard();
        int source = mPerson.getPersonCardCertification().getPersonCardNumberSource();
        return StringUtil.isNotEmpty(personIDCard) && (source == 0 || source == 1);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The start picker's minimum is one minute before now, so the current minute stays
                // selectable; at 10:30:20 the minimum becomes the 10:29 slot.
                String minTime = DateFormatUtils.long2Strs(System.currentTimeMillis() - 60 * 1000, TIME_PATTERN);
                mTimerStartPicker = initTimerPicker(mTvStartTime, minTime);
                String start = mTvStartTime.getText().toString().trim();
                mTimerStartPicker.show(StringUtil.isNotEmpty(start) ? start : minTime);
                break;
            case R.id.tv_end_time:
                // The end picker cannot go before the shown start time, so a start time must exist
                // first.
                String minEndTime = mTvStartTime.getText().toString().trim();
                if (!CommonUtils.isNotNull(minEndTime)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                    break;
                }
                mTimerEndPicker = initTimerPicker(mTvEndTime, minEndTime);
                String end = mTvEndTime.getText().toString().trim();
                mTimerEndPicker.show(StringUtil.isNotEmpty(end) ? end : minEndTime);
                break;
            case R.id.btn_accomplish:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Each tap builds a fresh picker bounded by minTime and NEVER_EXPIRES, and the chosen time is
     * written back to the given text view in TIME_PATTERN.
     */
    private CustomDatePicker initTimerPicker(final TextView target, String minTime) {
        CustomDatePicker picker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                target.setText(DateFormatUtils.long2Strs(timestamp, TIME_PATTERN));
            }
        }, minTime, NEVER_EXPIRES);
        picker.setCancelable(true);
        picker.setCanShowPreciseTime(true);
        picker.setScrollLoop(true);
        picker.setCanShowAnim(true);
        return picker;
    }

    private void submitData() {
        // Only the custom option reads the pickers' texts; never-expires keeps the times set in
        // init or by its listener.
        if (mRbCustom.isChecked()) {
            String startTime = mTvStartTime.getText().toString().trim();
            String endTime = mTvEndTime.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(startTime)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_start_time_first));
                return;
            }
            if (StringUtil.isNullOrEmpty(endTime)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_end_time_first));
                return;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
            try {
                Date start = dateFormat.parse(startTime);
                Date end = dateFormat.parse(endTime);
                // Equal start and end pass this check; only an end strictly before the start is
                // refused.
                if (end.before(start)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip_2));
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mStartTime = startTime;
            mEndTime = endTime;
        }
        // Without binding info from the intent, nothing is submitted and no message is shown.
        if (mSmartLockBindingInfo == null) {
            return;
        }
        useFingerprint = mCbFingerprint.isChecked() ? 1 : 0;
        usePersonCard = mCbCard.isChecked() ? 1 : 0;
        // A password is required only while the row is visible; otherwise null is sent.
        if (mLlPassword.getVisibility() == View.VISIBLE) {
            mPassword = mEtInputFingerprintNumberPassword.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(mPassword)) {
                showToastMsg(R.string.Please_input_fingerprint_password);
                return;
            }
        } else {
            mPassword = null;
        }
        // The button is disabled and the spinner shown until closeLoading runs, which blocks
        // repeated submits; the request itself follows 500 ms later.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new LockSettingPresenter();
        }
        mPresenter.bindView(this);
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageId) {
        super.showMessage(messageId);
    }

    @Override
    public void showErrorMsg(int errorId) {
        super.showErrorMsg(errorId);
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @Override
    public long getHomeId() {
        return mHomeId;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public int getUsePersonCard() {
        return usePersonCard;
    }

    @Override
    public int getUseFingerprint() {
        return useFingerprint;
    }

    @Override
    public Person getPersonInfo() {
        return mPerson;
    }

    @Override
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        return mSmartLockBindingInfo;
    }

    @Override
    public void onResponsePerson(Person person) {
        closeLoading();
        // A null person leaves the checkboxes at their layout defaults and installs no listeners,
        // though loading is still closed.
        if (person != null) {
            mPerson = person;
            initSetting();
        }
    }

    /**
     * 绑定成功：选择的指纹尚未录入时先显示采集密码，否则直接返回
     */
    @Override
    public void onResponse(String obj) {
        // A visible password row means a fingerprint was chosen but not yet recorded, so the
        // password is passed on to RequiredInfoActivity and this screen stays open until that
        // activity returns.
        if (mLlPassword.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(mContext, RequiredInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("password", mPassword);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, REQUEST_REQUIRED_INFO);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
        mBtnAccomplish.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return closes this screen; any other result leaves it open for another
        // attempt.
        if (requestCode == REQUEST_REQUIRED_INFO && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindView cancels running requests before onDestroy lets the presenter drop this view.
        mPresenter.unbindView();
        mPresenter.onDestroy();
        mPresenter = null;
    }
}
