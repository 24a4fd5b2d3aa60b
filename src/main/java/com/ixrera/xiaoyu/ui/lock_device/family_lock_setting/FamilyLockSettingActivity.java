/*
 * Adds a family member to a home lock and sets how that member unlocks and for how long. init()
 * reads the HomeLock, SmartLockBindingInfo and FamilyBean from the intent and fills in defaults.
 * submitData() validates the form into fields that the presenter reads back through the getters.
 * If no Person exists yet, quickAdd() runs first and responseAdd() chains into onRequestData().
 * onResponse() then opens RequiredInfoActivity, and only when that returns RESULT_OK does this
 * screen finish with the binding string and the serialized Person.
 */
package com.ixrera.xiaoyu.ui.lock_device.family_lock_setting;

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
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.lock_device.FamilyBean;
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
 * 快速添加家庭成员并设置其开锁方式和有效期：先添加人员，再把人员绑定到锁，
 * 新成员尚无指纹和人卡，绑定后显示采集密码（或发送到常用手机）
 */
public class FamilyLockSettingActivity extends BaseActivity implements FamilyLockSettingContract.View {

    /**
     * End time used when the never-expires option is chosen; it is also the upper bound of both
     * time pickers.
     */
    private static final String NEVER_EXPIRES = "2099-12-31 23:59";
    /**
     * Shared by every time string here, so DateFormatUtils output and the SimpleDateFormat parsing
     * in submitData() agree.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final int REQUEST_REQUIRED_INFO = 1;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_card)
    CheckBox mCbCard;
    @BindView(R.id.tv_other_way)
    TextView mTvOtherWay;
    @BindView(R.id.et_input_fingerprint_number_password)
    EditText mEtInputFingerprintNumberPassword;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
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

    private FamilyLockSettingContract.Presenter mPresenter;
    private HomeLock mHomeLock;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private FamilyBean mFamilyBean;
    private Person mPerson;
    /**
     * Values the presenter reads. After a successful submitData(), exactly one of mPassword and
     * mPhone is non-null.
     */
    private String mPassword, mPhone, mStartTime, mEndTime;
    /**
     * 1 or 0 flags recomputed from the checkboxes in submitData(); the initial 1 and 0 match the
     * fingerprint box that init() checks.
     */
    private int useFingerprint = 1;
    private int usePersonCard = 0;
    /**
     * Reply passed to onResponse(), held until RequiredInfoActivity returns and then sent back as
     * this screen's result.
     */
    private String callBackData;

    @Override
    protected int setContentView() {
        return R.layout.activity_family_lock_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.unlock_setting, null);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // The extras sit in a nested Bundle under the key bundle, and the lock data arrives as
            // strings parsed here. If mHomeLock or mSmartLockBindingInfo stays null, submitData()
            // stops before any request.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                mFamilyBean = (FamilyBean) bundle.getSerializable("familyBean");
            }
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Used only as a busy indicator; pull-to-refresh is disabled.
        mRefreshLayout.setEnabled(false);
        if (mFamilyBean != null && StringUtil.isNotEmpty(mFamilyBean.getName())) {
            mTvName.setText(mFamilyBean.getName());
        }

        //默认指纹采集密码
        String password = CommonUtils.getRandomNumber(6);
        mEtInputFingerprintNumberPassword.setText(password);
        // Moves the cursor past the generated default, so typing appends to it.
        mEtInputFingerprintNumberPassword.setSelection(password.length());
        // Defaults match the never-expires choice: start now, end NEVER_EXPIRES. submitData()
        // keeps these values unless the custom option is checked.
        mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN);
        mEndTime = NEVER_EXPIRES;
        mCbFingerprint.setChecked(true);
        mLlPhone.setVisibility(View.GONE);
        mRbNeverExpires.setChecked(true);
        mLlTime.setVisibility(View.GONE);

        //至少保留一种开锁方式
        mCbFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking one box while the other is off re-checks the other. For example, with
                // fingerprint on and card off, unticking fingerprint ticks card, so at least one
                // method stays selected.
                if (!isChecked && !mCbCard.isChecked()) {
                    mCbCard.setChecked(true);
                }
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
                // Unchecked events are ignored; only becoming checked changes the form.
                if (isChecked) {
                    mLlTime.setVisibility(View.GONE);
                    // Resets the stored range to now through NEVER_EXPIRES, discarding any custom
                    // times.
                    mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN);
                    mEndTime = NEVER_EXPIRES;
                }
            }
        });
        mRbCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlTime.setVisibility(View.VISIBLE);
                    // Prefills only the visible texts, start with now and end with
                    // CommonUtils.getFutureDate(91). submitData() copies them into mStartTime and
                    // mEndTime.
                    mTvStartTime.setText(DateFormatUtils.long2Strs(System.currentTimeMillis(), TIME_PATTERN));
                    mTvEndTime.setText(CommonUtils.getFutureDate(91));
                }
            }
        });
        bindPresenter();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(),
                BaseApplication.getInstance().getCurrentUser());
    }

    @OnClick({R.id.tv_other_way, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_way:
                //随机密码与短信发送到常用手机之间切换
                if (mLlPhone.getVisibility() == View.GONE) {
                    // The phone row and the password box are never visible together. submitData()
                    // uses mLlPhone's visibility to decide which of the two it sends.
                    mLlPhone.setVisibility(View.VISIBLE);
                    mEtInputFingerprintNumberPassword.setVisibility(View.GONE);
                    mTvOtherWay.setText(R.string.random_password);
                } else {
                    mLlPhone.setVisibility(View.GONE);
                    mEtInputFingerprintNumberPassword.setVisibility(View.VISIBLE);
                    mTvOtherWay.setText(R.string.sms_get_password);
                }
                break;
            case R.id.tv_start_time:
                // The start picker allows times from one minute before now (60 * 1000 ms) up to
                // NEVER_EXPIRES. It opens at the current text, or at that minimum when the text is
                // empty.
                String minTime = DateFormatUtils.long2Strs(System.currentTimeMillis() - 60 * 1000, TIME_PATTERN);
                String start = mTvStartTime.getText().toString().trim();
                initTimerPicker(mTvStartTime, minTime).show(StringUtil.isNotEmpty(start) ? start : minTime);
                break;
            case R.id.tv_end_time:
                // The end picker's minimum is the chosen start text, so an end before the start
                // cannot be picked; with no start text only a toast is shown.
                String minEndTime = mTvStartTime.getText().toString().trim();
                if (!CommonUtils.isNotNull(minEndTime)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                    break;
                }
                String end = mTvEndTime.getText().toString().trim();
                initTimerPicker(mTvEndTime, minEndTime).show(StringUtil.isNotEmpty(end) ? end : minEndTime);
                break;
            case R.id.btn_accomplish:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new picker on each click, bounded by minTime and NEVER_EXPIRES, that writes the
     * picked timestamp into target formatted with TIME_PATTERN.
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
        // Custom range only: both texts must be present and the end must not be before the start.
        // For example, start 10:00 and end 09:30 on the same day shows a tip and aborts, while
        // equal times pass because before() is strict.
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
        // Without lock data nothing is sent and no message is shown; the validated times stay
        // stored.
        if (mSmartLockBindingInfo == null || mHomeLock == null) {
            return;
        }
        // The checkbox states become the 1/0 flags the presenter reads.
        useFingerprint = mCbFingerprint.isChecked() ? 1 : 0;
        usePersonCard = mCbCard.isChecked() ? 1 : 0;
        //密码或常用手机二选一
        if (mLlPhone.getVisibility() == View.VISIBLE) {
            mPhone = mEtMobilePhone.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(mPhone)) {
                showToastMsg(R.string.please_enter_your_mobile_phone_number);
                return;
            }
            mPassword = null;
        } else {
            mPassword = mEtInputFingerprintNumberPassword.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(mPassword)) {
                showToastMsg(R.string.Please_input_fingerprint_password);
                return;
            }
            mPhone = null;
        }
        // Blocks repeated taps and shows the spinner; closeLoading() undoes both.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        if (mPerson == null) {
            //先添加家庭成员，成功后在 responseAdd 里绑定
            mPresenter.quickAdd();
        } else {
            // A Person from an earlier quickAdd() is reused, so a retry skips adding the member
            // again.
            mPresenter.onRequestData();
        }
    }

    /**
     * Reuses an existing presenter, or creates one, and binds this view to it.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new FamilyLockSettingPresenter();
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

    /**
     * Undoes what submitData() and responseAdd() set: stops the spinner and makes the button
     * clickable again.
     */
    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
        mBtnAccomplish.setClickable(true);
    }

    @Override
    public FamilyBean getFamilyBean() {
        return mFamilyBean;
    }

    /**
     * Dereferences mHomeLock, which submitData() checks for null before any request starts.
     */
    @Override
    public long getHomeId() {
        return mHomeLock.getHomeId();
    }

    @Override
    public String getEndTime() {
        return mEndTime;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getSerialNumber() {
        return mHomeLock.getSerialNumber();
    }

    @Override
    public int getUseFingerprint() {
        return useFingerprint;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public String getStartTime() {
        return mStartTime;
    }

    @Override
    public int getUsePersonCard() {
        return usePersonCard;
    }

    /**
     * Null until responseAdd() stores the added person.
     */
    @Override
    public Person getPersonInfo() {
        return mPerson;
    }

    @Override
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        return mSmartLockBindingInfo;
    }

    @Override
    public void responseAdd(EditPersonData mEditPersonData) {
        // A reply without person info leaves mPerson null, so the next submit calls quickAdd()
        // again. A valid reply goes straight on to binding with the spinner still on.
        if (mEditPersonData != null && mEditPersonData.getPersonInfo() != null) {
            mPerson = mEditPersonData.getPersonInfo();
            mBtnAccomplish.setClickable(false);
            mRefreshLayout.setRefreshing(true);
            mPresenter.onRequestData();
        }
    }

    /**
     * 绑定成功，新成员需要录入：显示采集密码或已发送到的手机
     */
    @Override
    public void onResponse(String str) {
        // Kept for onActivityResult(). The password or phone chosen in submitData() is passed on,
        // and the other value is null.
        callBackData = str;
        Intent intent = new Intent(mContext, RequiredInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("password", mPassword);
        bundle.putString("phone", mPhone);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_REQUIRED_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves this screen open, with callBackData and mPerson kept.
        if (requestCode == REQUEST_REQUIRED_INFO && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("smartLockBindingInfo", callBackData);
            // The Person goes back as the string from ObjectSerialize.serialize, next to the
            // binding string.
            intent.putExtra("person", ObjectSerialize.serialize(mPerson));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound, destroyed and dropped after the base teardown.
        super.onDestroy();
        mPresenter.unbindView();
        mPresenter.onDestroy();
        mPresenter = null;
    }
}
