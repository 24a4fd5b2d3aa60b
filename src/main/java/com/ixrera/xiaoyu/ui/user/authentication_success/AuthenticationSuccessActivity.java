/*
 * Shows the current person's real-name details: name, nationality, address, fingerprint source and
 * face-comparison verdict, plus gender, birth date and ID number, which are taken from an
 * 18-character ID number. init binds a presenter, shows a refresh spinner the user cannot swipe,
 * and after 500 ms asks the presenter for data. The presenter answers through responseData and
 * closeLoading. ButterKnife fills the view fields in onCreate. onDestroy unbinds the presenter and
 * then destroys it.
 */
package com.ixrera.xiaoyu.ui.user.authentication_success;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonFaceMatchResult;
import com.ralbedex.entity.PersonFingerPrintCertification;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;

/**
 * Title: View
 */
public class AuthenticationSuccessActivity extends BaseActivity implements AuthenticationSuccessContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_nationality)
    TextView mTvNationality;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_citizenship_card_number)
    TextView mTvCitizenshipCardNumber;
    @BindView(R.id.tv_source_of_fingerprint)
    TextView mTvSourceOfFingerprint;
    @BindView(R.id.tv_compare)
    TextView mTvCompare;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_certificates)
    LinearLayout mLlCertificates;
    /**
     * Created on first use in bindPresenter and set to null by destroyPresenter; the delayed
     * request checks it because the activity may be destroyed within the 500 ms delay.
     */
    private AuthenticationSuccessContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_authentication_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.real_name_info);

        bindPresenter();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Swiping is turned off, so the layout only serves as a loading indicator until the
        // presenter calls closeLoading.
        mRefreshLayout.setEnabled(false);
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

    @Override
    public void responseData(Person person) {
        // A null person leaves every field as the layout set it.
        if (person != null) {
            String name = person.getName();
            if (StringUtil.isNotEmpty(name)) {
                mTvName.setText(name);
            }
            String personCardIDNo = person.getPersonCardIDNo();
            String gender = "";
            if (StringUtil.isNotEmpty(personCardIDNo)) {
                // Only an 18-character number fills gender, birth date and the number field; any
                // other length leaves gender as "" (cleared at the setText below) and the other
                // fields untouched.
                if(personCardIDNo.length() == 18) {
                    gender = getGender(personCardIDNo);

                    // Indices 6–9 hold the year, 10–11 the month and 12–13 the day; for example,
                    // if those characters read "19900512", the fields show "1990", "05" and "12".
                    String year = personCardIDNo.substring(6, 10);
                    if (StringUtil.isNotEmpty(year)) {
                        mTvYear.setText(year);
                    }

                    String month = personCardIDNo.substring(10, 12);
                    if (StringUtil.isNotEmpty(month)) {
                        mTvMonth.setText(month);
                    }

                    String day = personCardIDNo.substring(12, 14);
                    if (StringUtil.isNotEmpty(day)) {
                        mTvDay.setText(day);
                    }
                    mTvCitizenshipCardNumber.setText(personCardIDNo);
                }
            }
            mTvGender.setText(gender);

            String national = person.getNational();
            if (StringUtil.isNotEmpty(national)) {
                mTvNationality.setText(national);
            }

            String address = person.getAddress();
            if (StringUtil.isNotEmpty(address)) {
                mTvAddress.setText(address);
            }

            PersonFingerPrintCertification personFingerPrintCertification = person.getPersonFingerPrintCertification();
            // The fingerprint source and face result are shown only when this certification object
            // exists; the face result is nested inside this check.
            if (personFingerPrintCertification!= null) {
                int trustableFingerPrints = personFingerPrintCertification.getTrustableFingerPrints();
                String source = "";
                // Any value other than -1 to 2 leaves source as "", which clears the field.
                switch (trustableFingerPrints) {
                    case -1:
                        source = getResources().getString(R.string.trustable_fingerPrints_default);
                        break;
                    case 0:
                        source = getResources().getString(R.string.trustable_fingerPrints_lock);
                        break;
                    case 1:
                        source = getResources().getString(R.string.trustable_fingerPrints_personCard);
                        break;
                    case 2:
                        source = getResources().getString(R.string.trustable_fingerPrints_device);
                        break;
                }
                mTvSourceOfFingerprint.setText(source);
                PersonFaceMatchResult personFaceMatchResult = person.getPersonFaceMatchResult();
                if (personFaceMatchResult != null) {
                    // A result of 1 grades the government API score, which arrives as a string and
                    // is parsed with Integer.valueOf (a non-numeric string throws
                    // NumberFormatException). A result of 0 grades the ID card score. Any other
                    // result leaves the compare field unchanged.
                    int faceMatchGovApiResult = personFaceMatchResult.getFaceMatchGovApiResult();
                    if (faceMatchGovApiResult == 1) {
                        int faceMatchGovApiScore = Integer.valueOf(personFaceMatchResult.getFaceMatchGovApiScore());
                        // Score bands: 75 and above is a match, 45 to 74 is uncertain, and below
                        // 45 is unmatched; for example, 60 shows as uncertain.
                        if (faceMatchGovApiScore >= 75) {
                            mTvCompare.setText(getResources().getString(R.string.match));
                        } else if (45 <= faceMatchGovApiScore) {
                            mTvCompare.setText(getResources().getString(R.string.uncertainty));
                        } else {
                            mTvCompare.setText(getResources().getString(R.string.unmatched));
                        }
                    } else if(faceMatchGovApiResult == 0){
                        int faceMatchPersonCardScore = personFaceMatchResult.getFaceMatchPersonCardScore();
                        if (faceMatchPersonCardScore >= 75) {
                            mTvCompare.setText(getResources().getString(R.string.match));
                        } else if (45 <= faceMatchPersonCardScore) {
                            mTvCompare.setText(getResources().getString(R.string.uncertainty));
                        } else {
                            mTvCompare.setText(getResources().getString(R.string.unmatched));
                        }
                    }
                }
            }

        }
    }

    /**
     * 获取 gender（身份证号第17位，偶数为女，奇数为男）
     * @param personCardIDNo
     * @return
     */
    private String getGender(String personCardIDNo) {
        // Only index 16 is tested, and the loop stops there. For a digit, the char code has the
        // same parity as the digit because '0' is 48; for example, '3' is 51, which is odd and
        // gives male.
        String gender = "";
        for (int i = 0; i < personCardIDNo.length(); i++) {
            char i1 = personCardIDNo.charAt(i);
            if (i == 16) {
                int time = i1;
                if (time % 2 == 0) {
                    gender = getResources().getString(R.string.female);
                } else {
                    gender = getResources().getString(R.string.male);
                }
                break;
            }
        }
        return gender;
    }

    @Override
    public String getDeviceID() {
        // Supplies the device ID that the presenter puts in its request map.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        // Both message methods forward to BaseActivity helpers so the presenter can show messages
        // by resource ID.
        super.showMessage(msgId);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }

    /**
     * 绑定 presenter
     */
    public void bindPresenter() {
        // Reuses an existing presenter; binding gives its network callbacks a view to report to.
        if (mPresenter == null) {
            mPresenter = new AuthenticationSuccessPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        // The presenter disposes its pending subscriptions here. This must run before
        // destroyPresenter, which sets mPresenter to null.
        mPresenter.unbindView();
    }

    /**
     * 销毁 presenter
     */
    public void destroyPresenter() {
        mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void closeLoading() {
        // May run twice per request, from both onNext and onComplete; calling setRefreshing(false)
        // again has no further effect.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed first, so no callback reaches the view after the presenter
        // drops it.
        unbindPresenter();
        destroyPresenter();
    }
}
