/*
 * Lets the user set how a person unlocks a smart lock: fingerprint and/or card, a password or a
 * phone number, and a validity window. init reads the person id, lock, binding info and alias from
 * the "bundle" extra, fills in a random password and binds the presenter. After 500 ms it asks the
 * presenter for the person; onResponsePerson stores that Person and initSetting wires the
 * checkboxes. submitData checks the input, stores it in fields that the contract getters return,
 * and asks the presenter to send it. onResponse either finishes with RESULT_OK or first opens
 * RequiredInfoActivity when a chosen method has no data yet, and finishes once that screen returns
 * RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.receiver.NetworkConnectChangedReceiver;
import com.ixrera.xiaoyu.ui.lock_device.required_info.RequiredInfoActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PersonnelLockSettingActivity extends BaseActivity implements PersonnelLockSettingContract.View {

    /**
     * Created lazily in bindPresenter and set to null in destroyPresenter, which is why every
     * delayed runnable checks it for null before calling it.
     */
    private PersonnelLockSettingContract.Presenter mPresenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_root_view)
    LinearLayout mLlRootView;
    @BindView(R.id.tv_other_way)
    TextView mTvOtherWay;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_input_fingerprint_number_password)
    EditText mEtInputFingerprintNumberPassword;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_card)
    CheckBox mCbCard;
    @BindView(R.id.rb_never_expires)
    RadioButton mRbNeverExpires;
    @BindView(R.id.rb_custom)
    RadioButton mRbCustom;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    @BindView(R.id.btn_accomplish)
    Button mBtnAccomplish;
    @BindView(R.id.rl_bottom_btn)
    RelativeLayout mRlBottomBtn;
    /**
     * Both pickers are rebuilt on every tap, so their minimum bounds always reflect the current
     * time or the current start text.
     */
    private CustomDatePicker mTimerStartPicker, mTimerEndPicker;
    /**
     * mStartTime and mEndTime use the "yyyy-MM-dd HH:mm" format; mPhone and mPassword are
     * overwritten by submitData, and either may be null when the presenter or RequiredInfoActivity
     * reads them.
     */
    private String mPhone, mPassword, mStartTime, mEndTime;
    /**
     * 回调数据
     */
    private String callBackData;
    /**
     * The 1/0 flags are recomputed from the checkboxes in submitData before each request; the
     * initial values only matter if a getter is called before any submit.
     */
    private int useFingerprint = 1;
    private int usePersonCard = 0;
    /**
     * 人员id 和 homeLock解析
     */
    private long mPersonId;
    private HomeLock mHomeLock;
    private Person mPerson;
    /**
     * 智能锁绑定实体
     */
    private SmartLockBindingInfo mSmartLockBindingInfo;
    /**
     * 别名
     */
    private String alias;

    @Override
    protected int setContentView() {
        return R.layout.activity_personnel_lock_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.setTitle(R.string.unlock_setting, null);

        Intent intent = getIntent();
        // When extras exist but carry no "bundle", mHomeLock, mSmartLockBindingInfo and alias stay
        // null; submitData then stops at its binding-info check without showing a message.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mPersonId = bundle.getLong("personId");
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
                // 接受别名
                alias = bundle.getString("alias");
                LogUtils.showLog("别名 接受 alias==" + alias);

            } else {
                LogUtils.showLog("别名 接受 alias==" + bundle);

            }


        }

        // The refresh layout serves only as a busy spinner, so swipe-to-refresh is turned off.
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(false);

        // 默认密码
        String password = CommonUtils.getRandomNumber(6);
        // The generated value goes both into the field and into mPassword, so getPassword already
        // returns it before the user submits.
        mPassword = password;
        mEtInputFingerprintNumberPassword.setText(password);
        mEtInputFingerprintNumberPassword.setSelection(password.length());
        bindPresenter();
        // 验证请求信息
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId()
                , BaseApplication.getInstance().getCurrentUser());
        // The button stays unclickable until closeLoading runs after the person response, so the
        // user cannot submit before initSetting has wired the checkboxes.
        mBtnAccomplish.setClickable(false);
        mRefreshLayout.setRefreshing(true);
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
     * 初始化设置
     */
    private void initSetting() {
        // 初始化默认时间
        mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        // Matches the never-expires listener and the picker maximum, so the default window runs
        // from now until the end of 2099.
        mEndTime = "2099-12-31 23:59";
        // If the person or either certification is missing, no listeners are attached and the
        // checkboxes and password row keep their layout state.
        if (mPerson != null && mPerson.getPersonFingerPrintCertification() != null && mPerson.getPersonCardCertification() != null) {
            // 1：录入过指纹
            final int hasFingerPrint = mPerson.getPersonFingerPrintCertification().getHasFingerPrint();
            String personIDCard = mPerson.getPersonCardCertification().getPersonIDCard();
            // 卡号来源
            int personCardNumberSource = mPerson.getPersonCardCertification().getPersonCardNumberSource();
            // 有卡
            boolean hasCard = StringUtil.isNotEmpty(personIDCard) && (personCardNumberSource == 0 || personCardNumberSource == 1);
            // 已录指纹 + 已录卡
            if (1 == hasFingerPrint && hasCard) {
                mCbFingerprint.setChecked(true);
                mCbCard.setChecked(true);
            }
            if (1 == hasFingerPrint && !hasCard) {
                mCbFingerprint.setChecked(true);
                mCbCard.setChecked(false);
            }
            if (hasFingerPrint == 0 && hasCard) {
                mCbCard.setChecked(true);
                mCbFingerprint.setChecked(false);
            }

            // Shows the password row when a checked method has no enrolled data; for example,
            // hasFingerPrint 1 with hasCard false and only fingerprint checked reaches the else
            // branch and fades the row out. onResponse repeats the same three conditions to decide
            // whether to open RequiredInfoActivity.
            if (mCbFingerprint.isChecked() && hasFingerPrint == 0) {
                mLlPassword.setVisibility(View.VISIBLE);
            } else if (!mCbFingerprint.isChecked() && mCbCard.isChecked() && !hasCard) {
                mLlPassword.setVisibility(View.VISIBLE);
            } else if (mCbFingerprint.isChecked() && mCbCard.isChecked() && hasFingerPrint == 0 && hasCard) {
                mLlPassword.setVisibility(View.VISIBLE);
            } else {
                dismissPasswordLayout();
            }


            // This copy is the value the listeners below use when checking whether a card is
            // enrolled.
            final boolean finalHasCard = hasCard;

            // Unchecking the card forces fingerprint on, so at least one method stays selected.
            // That setChecked call fires the fingerprint listener first, and then this branch
            // applies the same hasFingerPrint test again. When both boxes are checked, only
            // fingerprint enrollment decides whether the password row is shown.
            mCbCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (mCbFingerprint.isChecked()) {
                            if (hasFingerPrint == 0) {
                                showPasswordLayout();
                            } else {
                                dismissPasswordLayout();
                            }
                        } else {
                            if (!finalHasCard) {
                                showPasswordLayout();
                            } else {
                                dismissPasswordLayout();
                            }
                        }
                    } else {
                        if (!mCbFingerprint.isChecked()) {
                            mCbFingerprint.setChecked(true);
                        }
                        if (hasFingerPrint == 0) {
                            showPasswordLayout();
                        } else {
                            dismissPasswordLayout();
                        }
                    }
                }
            });
            // Unchecking fingerprint forces the card on, which runs the card listener's "card
            // checked, fingerprint unchecked" branch before this branch re-applies the
            // finalHasCard test.
            mCbFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (hasFingerPrint == 0) {
                            showPasswordLayout();
                        } else {
                            dismissPasswordLayout();
                        }
                    } else {
                        if (!mCbCard.isChecked()) {
                            mCbCard.setChecked(true);
                        }
                        if (!finalHasCard) {
                            showPasswordLayout();
                        } else {
                            dismissPasswordLayout();
                        }
                    }
                }
            });
            mRbNeverExpires.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Resets the stored window to now and the end of 2099 and hides the time row;
                    // custom times typed earlier are discarded here.
                    if (isChecked) {
                        mLlTime.setVisibility(View.GONE);
                        mStartTime = DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                        mEndTime = "2099-12-31 23:59";
                    }
                }
            });
            mRbCustom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only fills the text views; start "now" and end getFutureDate(91). mStartTime
                    // and mEndTime take these values only when submitData runs.
                    if (isChecked) {
                        mLlTime.setVisibility(View.VISIBLE);
                        String time = DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                        mTvStartTime.setText(time);
                        String futureDate = CommonUtils.getFutureDate(91);
                        mTvEndTime.setText(futureDate);
                    }
                }
            });
        }

    }

    @OnClick({R.id.tv_end_time, R.id.tv_start_time, R.id.tv_other_way, R.id.btn_accomplish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other_way:
                // Switches between entering a password and entering a phone number. mLlHint being
                // visible marks phone mode, and submitData reads it. If the views are in neither
                // expected state, nothing changes.
                if (mLlPhone.getVisibility() == View.GONE && mEtInputFingerprintNumberPassword.getVisibility() == View.VISIBLE) {
                    mLlPhone.setVisibility(View.VISIBLE);
                    mEtInputFingerprintNumberPassword.setVisibility(View.GONE);
                    mTvOtherWay.setText(R.string.random_password);
                    mLlHint.setVisibility(View.VISIBLE);
                } else if (mLlPhone.getVisibility() == View.VISIBLE && mEtInputFingerprintNumberPassword.getVisibility() == View.GONE) {
                    mLlPhone.setVisibility(View.GONE);
                    mEtInputFingerprintNumberPassword.setVisibility(View.VISIBLE);
                    mTvOtherWay.setText(R.string.sms_get_password);
                    mLlHint.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_accomplish:
                submitData();
                break;
            case R.id.tv_start_time:
                // One minute before now, so a start equal to the current minute stays selectable;
                // at 10:30:45 the minimum is "10:29" and the prefilled start is "10:30".
                String minTime = DateFormatUtils.long2Strs((System.currentTimeMillis() - (60 * 1000)), "yyyy-MM-dd HH:mm");//当前时间
                String maxTime = "2099-12-31 23:59";
                initStartTimerPicker(minTime, maxTime);
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerStartPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerStartPicker.show(DateFormatUtils.long2Str((System.currentTimeMillis() - (60 * 1000)), true));
                }
                break;
            case R.id.tv_end_time:
                // The end picker needs a start text to use as its minimum; without one the user
                // only gets a toast.
                if (CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
                    LogUtils.showLog("----" + mTvStartTime.getText().toString().trim());
                    String minEndTime = mTvStartTime.getText().toString().trim();
                    initEndTimerPicker(minEndTime);
                    if (StringUtil.isNotEmpty(mTvEndTime.getText().toString().trim())) {
                        mTimerEndPicker.show(mTvEndTime.getText().toString().trim());
                    } else {
                        mTimerEndPicker.show(DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the input, copies the UI state into the fields the contract getters return, then
     * starts the request after 500 ms with the button locked until closeLoading.
     */
    private void submitData() {

        // Only the custom option reads the text views; otherwise the window set by initSetting or
        // the never-expires listener is sent.
        if (mRbCustom.isChecked()) {
            String startTime = mTvStartTime.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(startTime)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_start_time_first));
                return;
            } else {
                mStartTime = startTime;
            }
            String endTime = mTvEndTime.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(endTime)) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_end_time_first));
                return;
            } else {
                mEndTime = endTime;
            }
            // If a text fails to parse, its Date stays null and the whole range check below is
            // skipped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            Date start = null;
            try {
                start = dateFormat.parse(mTvStartTime.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date end = null;
            try {
                end = dateFormat.parse(mTvEndTime.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (start != null && end != null) {
                // Rejects windows longer than 0 and shorter than 12 hours: 10:00 to 21:59 is
                // refused, 10:00 to 22:00 passes. Equal start and end match neither branch and are
                // accepted.
                if ((end.getTime() - start.getTime() > 0) && (end.getTime() - start.getTime() < 12 * 60 * 60 * 1000)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip));
                    return;
                } else if (end.before(start)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip_2));
                    return;
                }
            }
        }
        // Returns silently; by this point a custom window has already been copied into mStartTime
        // and mEndTime.
        if (mSmartLockBindingInfo == null) {
            return;
        }
        if (mCbFingerprint.isChecked()) {
            useFingerprint = 1;
        } else {
            useFingerprint = 0;
        }
        if (mCbCard.isChecked()) {
            usePersonCard = 1;
        } else {
            usePersonCard = 0;
        }

        /**
         * 提交 前判断 信息(有密码才进行判断否则不进行判断)
         */
        if (mLlPassword.getVisibility() == View.VISIBLE) {
            mPassword = mEtInputFingerprintNumberPassword.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(mPassword)) {
                if (mEtInputFingerprintNumberPassword.getVisibility() == View.VISIBLE) {
                    showToastMsg(R.string.Please_input_fingerprint_password);
                    return;
                }
            } else {
                // This null is overwritten on the next line by the phone text. A non-empty phone
                // field then sets mPassword to null, so whenever both fields hold text the phone
                // is what gets sent.
                mPhone = null;
            }
            mPhone = mEtMobilePhone.getText().toString().trim();
            if (StringUtil.isNullOrEmpty(mPhone)) {
                // An empty phone blocks the submit only in phone mode; in password mode mPhone
                // stays an empty string.
                if (mLlHint.getVisibility() == View.VISIBLE) {
                    showToastMsg(R.string.please_enter_your_mobile_phone_number);
                    return;
                }
            } else {
                mPassword = null;
            }
        }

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

    /**
     * The callback only updates the text view; mStartTime is taken from that text later in
     * submitData.
     */
    private void initStartTimerPicker(String minTime, String maxTime) {
        // 日期格式为yyyy-MM-dd HH:mm
        mTimerStartPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvStartTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, maxTime);
        mTimerStartPicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mTimerStartPicker.setCanShowPreciseTime(true);// 显示时和分
        mTimerStartPicker.setScrollLoop(true);// 允许循环滚动
        mTimerStartPicker.setCanShowAnim(true);// 允许淡入淡出
    }

    /**
     * The maximum is the same fixed end of 2099 used as the never-expires end time.
     */
    private void initEndTimerPicker(String minTime) {
        // 日期格式为yyyy-MM-dd HH:mm
        mTimerEndPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTvEndTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, minTime, "2099-12-31 23:59");
        mTimerEndPicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mTimerEndPicker.setCanShowPreciseTime(true);// 显示时和分
        mTimerEndPicker.setScrollLoop(true);// 允许循环滚动
        mTimerEndPicker.setCanShowAnim(true);// 允许淡入淡出
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageId) {
        super.showMessage(messageId);
    }

    /**
     * Shows the error and then closes the top activity, so a presenter error leaves this screen.
     */
    @Override
    public void showErrorMsg(int errorId) {
        super.showErrorMsg(errorId);
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Reuses an existing presenter and only rebinds it to this view.
     */
    public void bindPresenter() {
        if (mPresenter == null)
            mPresenter = new PersonnelLockSettingPresenter();

        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    /**
     * Must run after unbindPresenter, because it sets mPresenter to null and a later unbind would
     * dereference null.
     */
    public void destroyPresenter() {
        mPresenter.onDestroy();
        mPresenter = null;
    }

    /**
     * 获取数据
     */
    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
        mBtnAccomplish.setClickable(true);
    }

    /**
     * Reads from the HomeLock parsed in init, so it depends on the "homeLock" string having been
     * supplied.
     */
    @Override
    public String getSerialNumber() {
        return mHomeLock.getSerialNumber();
    }

    @Override
    public long getHomeId() {
        return mHomeLock.getHomeId();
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
    public int getUsePersonCard() {
        return usePersonCard;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    /**
     * 获取别名
     */
    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public Person getPersonInfo() {
        return mPerson;
    }

    @Override
    public long getPersonId() {
        return mPersonId;
    }

    @Override
    public SmartLockBindingInfo getSmartLockBindingInfo() {
        return mSmartLockBindingInfo;
    }

    @Override
    public void onResponsePerson(Person person) {
        // Closes loading before the null check, so the button becomes usable even when no person
        // arrives. On each non-null response initSetting runs again, which re-attaches the
        // listeners and resets the default time window.
        closeLoading();
        if (person != null) {
            mPerson = person;
            initSetting();
        }
    }

    @Override
    public void onResponse(String data) {
        // Kept in a field because onActivityResult returns this same value after
        // RequiredInfoActivity finishes.
        callBackData = data;
        // 缺少所选方式的信息时跳转录入，否则直接返回
        if (mPerson != null && mPerson.getPersonFingerPrintCertification() != null && mPerson.getPersonCardCertification() != null) {
            // 1：录入过指纹
            final int hasFingerPrint = mPerson.getPersonFingerPrintCertification().getHasFingerPrint();
            String personIDCard = mPerson.getPersonCardCertification().getPersonIDCard();
            // 卡号来源
            int personCardNumberSource = mPerson.getPersonCardCertification().getPersonCardNumberSource();
            // 有卡
            boolean hasCard = StringUtil.isNotEmpty(personIDCard) && (personCardNumberSource == 0 || personCardNumberSource == 1);
            if (mCbFingerprint.isChecked() && hasFingerPrint == 0) {
                toRequiredInfoActivity();
            } else if (!mCbFingerprint.isChecked() && mCbCard.isChecked() && !hasCard) {
                toRequiredInfoActivity();
            } else if (mCbFingerprint.isChecked() && mCbCard.isChecked() && hasFingerPrint == 0 && hasCard) {
                toRequiredInfoActivity();
            } else {
                Intent intent = new Intent();
                intent.putExtra("smartLockBindingInfo", callBackData);
                // 保存人员
                intent.putExtra("person", ObjectSerialize.serialize(mPerson));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("smartLockBindingInfo", callBackData);
            // 保存人员
            intent.putExtra("person", ObjectSerialize.serialize(mPerson));
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    /**
     * 跳转至录入需要信息页面
     */
    private void toRequiredInfoActivity() {
        Intent intent = new Intent(mContext, RequiredInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("password", mPassword);
        bundle.putString("phone", mPhone);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * 显示密码动画
     */
    private void showPasswordLayout() {
        // Returns early only if the row is already visible. The row becomes VISIBLE only when the
        // 1000 ms fade-in ends, so until then submitData still sees the old state.
        if (mLlPassword.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation hiddenAction = new AlphaAnimation(0, 1);
        hiddenAction.setDuration(1000);
        mLlPassword.startAnimation(hiddenAction);
        hiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLlPassword.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 隐藏密码布局动画
     */
    private void dismissPasswordLayout() {
        // The row is made INVISIBLE rather than GONE, so it keeps its space. A row that is GONE
        // still runs the fade-out and ends up INVISIBLE.
        if (mLlPassword.getVisibility() == View.INVISIBLE) {
            return;
        }
        Animation dismissAction = new AlphaAnimation(1, 0);
        dismissAction.setDuration(500);
        mLlPassword.startAnimation(dismissAction);
        dismissAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLlPassword.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of RequiredInfoActivity, leaves this
        // screen open without setting a result.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("smartLockBindingInfo", callBackData);
            // 保存人员
            intent.putExtra("person", ObjectSerialize.serialize(mPerson));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onNetworkChangeEvent() {
        // On a network change, it repeats init's loading sequence: lock the button, show the
        // spinner, and fetch the person again after 500 ms.
        mNetWorkChangReceiver.setEventListener(new NetworkConnectChangedReceiver.NetworkChangeEventListener() {
            @Override
            public void networkChangeEvent(NetworkChangeEvent event) {
                mBtnAccomplish.setClickable(false);
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getPersonInfo();
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinds before destroying; the null presenter afterwards makes any pending delayed
        // runnable skip its call.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }
}
