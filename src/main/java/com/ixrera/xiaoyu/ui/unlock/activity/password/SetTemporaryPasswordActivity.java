/*
 * Screen for issuing a temporary password for a lock, with a phone number, an opening count and a
 * start/end time window. init reads the lock from the intent bundle, binds the presenter and
 * pre-fills a 24-hour window. Date pickers update both the labels and the mSubmit* fields. Submit
 * checks the window, throttles repeat taps, shows the SwipeRefreshLayout spinner as a loading
 * indicator and, 500 ms later, calls the presenter's onRequestData. The presenter pulls its inputs
 * back through the getters, and a non-empty onResponse returns the result to the caller with
 * RESULT_OK and finishes the screen.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设置临时密码
 */
public class SetTemporaryPasswordActivity extends BaseActivity implements SetTemporaryPasswordContract.View {

    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_mobile_phone)
    EditText etMobilePhone;
    @BindView(R.id.et_open_number)
    EditText etOpenNumber;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Both pickers are rebuilt on each tap of their label, so their bounds follow the current
     * start time.
     */
    private CustomDatePicker mTimerEndPicker, mTimerStartPicker;
    /**
     * Stays null when the intent has no "bundle" extra, and getHomeInfo then returns null.
     */
    private HomeLock mLockItemData;
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private SetTemporaryPasswordContract.Presenter mPresenter;
    /**
     * Time of the last submit that passed validation; taps within 500 ms of it are ignored.
     */
    private long lastClick;
    /**
     * Formatted times handed to the presenter by getBeginTime and getEndTime; kept equal to the
     * label text by initData and the picker callbacks.
     */
    private String mSubmitStartTime, mSubmitEndTime;

    @Override
    protected int setContentView() {
        return R.layout.activity_set_temporary_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.set_temporary_password, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Swiping is disabled; the layout only serves as a spinner that is turned on and off in
        // code.
        mRefreshLayout.setEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // Parses the serialized lock stored under "ToHouseLock".
                mLockItemData = HomeLock.parse(bundle.getString("ToHouseLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("SmartLockBindingInfo"));
            }
        }
        // The presenter is bound before initData, so it already exists when the first submit runs.
        bindPresenter();
        initData();
    }

    private void initData() {
        // Start is now minus 60,000 ms and end is now plus 86,400,000 ms minus 60,000 ms, giving a
        // 24-hour window that begins one minute ago; at 10:00 that is 09:59 today to 09:59
        // tomorrow.
        String initSatrt = DateFormatUtils.long2Str(System.currentTimeMillis() - 60 * 1000, true);
        String initEnd = DateFormatUtils.long2Str(System.currentTimeMillis() + 24 * 60 * 60 * 1000 - 60 * 1000, true);
        mTvStartTime.setText(initSatrt);
        mTvEndTime.setText(initEnd);
        mSubmitStartTime = initSatrt;
        mSubmitEndTime = initEnd;
        //开门次数不能超过255
        etOpenNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values above 255 are wiped, e.g. 256 becomes empty while 255 stays; text that
                // does not parse as an int, including an empty field, is cleared through the
                // catch.
                String etOpenTimes = etOpenNumber.getText().toString();
                try {
                    int times = Integer.parseInt(etOpenTimes);
                    if (times > 255) {
                        etOpenNumber.setText("");
                    }
                } catch (Exception e) {
                    s.clear();
                }
            }
        });
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // The start picker ranges from one minute ago to the end of 2099 and opens on the
                // current label text, falling back to one minute ago if the label is blank.
                initStartTimerPicker(DateFormatUtils.long2Strs(System.currentTimeMillis() - 60 * 1000, "yyyy-MM-dd HH:mm"), "2099-12-31 23:59");
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerStartPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerStartPicker.show(DateFormatUtils.long2Str(System.currentTimeMillis() - 60 * 1000, true));
                }

                break;
            case R.id.tv_end_time:
                // The end picker needs a start time, because that label text becomes the picker's
                // lower bound, which keeps a picked end from falling before the start.
                if (CommonUtils.isNotNull(mTvStartTime.getText().toString().trim())) {
                    LogUtils.showLog("----" + mTvStartTime.getText().toString().trim());
                    initEndTimerPicker(mTvStartTime.getText().toString().trim());
                    if (StringUtil.isNotEmpty(mTvEndTime.getText().toString().trim())) {
                        mTimerEndPicker.show(mTvEndTime.getText().toString().trim());
                    } else {
                        mTimerEndPicker.show(DateFormatUtils.long2Strs(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                }


                break;

            case R.id.btn_submit:
                // Both fields are filled by initData, so these toasts only show if a picker
                // callback ever stores an empty string.
                if (StringUtil.isNullOrEmpty(mSubmitStartTime)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_starting_time_first));
                    return;
                }
                if (StringUtil.isNullOrEmpty(mSubmitEndTime)) {
                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.please_select_the_end_time_first));
                    return;
                }
                // The order check parses the label text rather than the mSubmit* fields; if either
                // parse fails, both dates stay null and the check is skipped.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                Date strDate = null, endDate = null;
                try {
                    strDate = sdf.parse(mTvStartTime.getText().toString().trim());
                    endDate = sdf.parse(mTvEndTime.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (strDate != null && endDate != null) {
                    // before() is strict, so an end equal to the start is accepted.
                    if (endDate.before(strDate)) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.extension_of_validity_tip_2));
                        return;
                    }
                }
                // A second tap within 500 ms of the last accepted tap is dropped; lastClick is
                // updated only once validation has passed.
                if (System.currentTimeMillis() - lastClick <= 500) {
                    return;
                }
                lastClick = System.currentTimeMillis();
                // An active spinner means a request is still pending, so another tap sends
                // nothing.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                mRefreshLayout.setRefreshing(true);
                // The request runs 500 ms after the spinner appears; the null check covers a
                // presenter that is not bound.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
                break;
            default:
                break;
        }

    }

    private void initStartTimerPicker(String str1, String str2) {
        mTimerStartPicker = new CustomDatePicker(
                mContext,
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // Stores the picked time in the same format as initData so the presenter
                        // and the order check see matching text.
                        mSubmitStartTime = DateFormatUtils.long2Str(timestamp, true);
                        mTvStartTime.setText(mSubmitStartTime);
                    }
                },
                str1, str2);
        mTimerStartPicker.setCancelable(true);
        // 显示时和分
        mTimerStartPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerStartPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerStartPicker.setCanShowAnim(true);
    }

    private void initEndTimerPicker(String str1) {
        mTimerEndPicker = new CustomDatePicker(
                mContext,
                new CustomDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        mSubmitEndTime = DateFormatUtils.long2Str(timestamp, true);
                        mTvEndTime.setText(mSubmitEndTime);
                    }
                },
                str1, "2099-12-31 23:59:59");

        mTimerEndPicker.setCancelable(true);
        // 显示时和分
        mTimerEndPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerEndPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerEndPicker.setCanShowAnim(true);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty response only stops the spinner; the screen stays open and no toast is
        // shown.
        closeLoading();
        if (!StringUtil.isNullOrEmpty(response)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.send_success));
            Intent intent = new Intent();
            // The response string is returned to the caller under "SmartLockBindingInfo".
            intent.putExtra("SmartLockBindingInfo", response);//网关或锁的绑定信息
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showIntMsg(int resID) {
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(resID));
    }

    @Override
    public void showErrorMsg(int errorMsg) {
        closeLoading();
        // The base handling runs for every code before the specific cases below.
        super.showErrorMsg(errorMsg);
        if (Message.internalError == errorMsg) {
            handleNetworkError(41);
        } else if (Message.dboperationError == errorMsg) {
            handleDbOperationError(50);
        }

        // This is a separate if, so it is checked even after one of the branches above has
        // matched.
        if (Message.lockNotEnabled == errorMsg) {
            //锁未激活
            CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog's button only closes it.
                    dialog.closeDialog();
                }
            });
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msg) {
        // Only stops the spinner; the message id is ignored.
        closeLoading();
    }

    @Override
    public HomeLock getHomeInfo() {
        return mLockItemData;
    }

    @Override
    public String getPhone() {
        return etMobilePhone.getText().toString().trim();
    }

    @Override
    public String getBeginTime() {
        return mSubmitStartTime;
    }

    @Override
    public String getEndTime() {
        return mSubmitEndTime;
    }

    @Override
    public String getOpenTimes() {
        return etOpenNumber.getText().toString().trim();
    }

    public void bindPresenter() {
        // An existing presenter is reused and rebound rather than replaced.
        if (mPresenter == null) {
            mPresenter = new SetTemporaryPasswordPresenter();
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
    protected void onDestroy() {
        super.onDestroy();
        // Unbind runs before destroy, matching the presenter's own split between releasing
        // requests and dropping the view.
        unbindPresenter();
        destroyPresenter();
    }
}
