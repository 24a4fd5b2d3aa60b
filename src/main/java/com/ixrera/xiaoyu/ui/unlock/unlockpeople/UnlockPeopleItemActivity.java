/*
 * Shows one person's binding to a home lock and starts a presenter request from the title-right
 * button. init parses HomeLock, Person and BindingLockPerson from serialized strings in the
 * "bundle" extra, looks up the views and calls initData. initData sets the title from the alias
 * and turns the binding's expiry, status code, dates and open-door flags into a status icon, text
 * and visible rows. responseDeleteUnlockPerson returns the resulting SmartLockBindingInfo and
 * personId as the screen's result and finishes. onActivityResult re-reads the binding and runs
 * initData again.
 */
package com.ixrera.xiaoyu.ui.unlock.unlockpeople;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.unlock.reset.UnlockPeopleResetActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

public class UnlockPeopleItemActivity extends BaseActivity implements UnlockPeopleItemContract.View {

    private SwipeRefreshLayout mRefreshLayout;

    private ImageView mIvStatus;
    private TextView mTvStatus, mTvCradType, mTvCardId, mTvStartTime,
            mTvEndTime, mTvOpenDoorWay, mTvPermission, mTvSourceFc;
    private LinearLayout mLlInfoReset, mLlStatus, mLlCardType, mLlCardId, mLlStartTime,
            mLlEndTime, mLlOpenDoorWay, mLlPermission, mLlSourceFc;
    private RelativeLayout mLlTitleRight;

    private UnlockPeopleItemContract.Presenter mPresenter;

    private HomeLock mHomeLock;
    private BindingLockPerson mBindingLockPerson;
    private Person mPerson;

    /**
     * Holds the string resource id of the explanation shown when the status row is tapped. A value
     * of 0 means there is nothing to explain and the tap is ignored; initData sets it.
     */
    private int status = 0;
    /**
     * onActivityResult acts only on mRequestCode, while the reset screen is started with
     * mRequestCodeReset.
     */
    private int mRequestCode = 1, mRequestCodeReset = 2;

    @Override
    protected int setContentView() {
        return R.layout.activity_unlock_people_item;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Any of the three parsed values may end up null, so initData tests mPerson and
        // mBindingLockPerson, and onActivityResult tests mHomeLock, before using them.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mPerson = Person.parse(bundle.getString("Person"));
                mBindingLockPerson = BindingLockPerson.parse(bundle.getString("BindingLockPerson"));
            }
        }
        // The title-right icon is made visible with the more image, but clicks are handled through
        // mLlTitleRight in initListener.
        ImageView mIvTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        mLlTitleRight = (RelativeLayout) findViewById(R.id.ll_title_right);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mIvStatus = (ImageView) findViewById(R.id.iv_status); //状态
        mTvStatus = (TextView) findViewById(R.id.tv_status); //状态值
        mLlStatus = (LinearLayout) findViewById(R.id.ll_status);//状态
        mTvCradType = (TextView) findViewById(R.id.tv_certificate_type);//证件类型
        mLlCardType = (LinearLayout) findViewById(R.id.ll_certificate_type);//证件类型
        mTvCardId = (TextView) findViewById(R.id.tv_person_card_id);//证件号
        mLlCardId = (LinearLayout) findViewById(R.id.ll_person_card_id);//证件号
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);//开始时间
        mLlStartTime = (LinearLayout) findViewById(R.id.ll_start_time);//开始时间
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);//结束时间
        mLlEndTime = (LinearLayout)findViewById(R.id.ll_end_time);//结束时间
        mTvOpenDoorWay = (TextView)findViewById(R.id.tv_open_door_way) ;//开门方式
        mLlOpenDoorWay = (LinearLayout)findViewById(R.id.ll_open_door_way);//开门方式
        mTvPermission = (TextView) findViewById(R.id.tv_permission);//权限
        mLlPermission = (LinearLayout)findViewById(R.id.ll_permission);//权限
        mTvSourceFc = (TextView)findViewById(R.id.tv_source_of_fingerprint);//指纹信息
        mLlSourceFc = (LinearLayout)findViewById(R.id.ll_source_of_fingerprint);//指纹信息
        mLlInfoReset = (LinearLayout)findViewById(R.id.ll_info_to_reset );//信息重录

        mIvTitleRight.setVisibility(View.VISIBLE);//右侧按钮
        if (mBindingLockPerson != null && 1 != mBindingLockPerson.getStatus()) {
            mBindingLockPerson.getStatus();
        }
        mIvTitleRight.setImageResource(R.mipmap.more);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is turned off. The spinner only marks a pending request and also guards
        // against starting a second one.
        mRefreshLayout.setEnabled(false);
        // initData needs the views found above. bindPresenter runs before initListener, so the
        // presenter exists before any tap can reach it.
        initData();
        bindPresenter();
        initListener();
    }

    /**
     * 初始化界面视图
     */
    private void initData() {
        // A Person with no alias gets an empty title, while a null Person leaves whatever title
        // was set earlier.
        if (mPerson != null) {
            if (StringUtil.isNotEmpty(mPerson.getAlias())) {
                setTitle(mPerson.getAlias(), null);
            } else {
                setTitle("", null);
            }
        }
        if (mBindingLockPerson != null) {
            LogUtils.showLog("Expire" + mBindingLockPerson.getExpire());
            // Expiry is checked first and overrides the status code. For example, an expired
            // binding with status 1 still shows the overdue icon and the permission_expired text.
            if (CommonUtils.isExpire(mBindingLockPerson.getExpire())) {//权限过期
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageResource(R.mipmap.overdue);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.permission_expired);
                status = R.string.permissions_have_expired;
                mLlInfoReset.setVisibility(View.GONE);
            } else {
                // Each status code maps to an icon, a text and an explanation. For example, -1
                // shows in_synchronous with syn_add_data_to_lock and sets status to
                // unlock_people_status_add_description, while -10 and -11 share the fail
                // description. Code 0, or any unlisted value, leaves status unchanged; on the
                // first run it is still 0, so a tap on the row does nothing.
                switch (mBindingLockPerson.getStatus()) {
                    case 0://未同步
                        mIvStatus.setVisibility(View.GONE);
                        mTvStatus.setVisibility(View.GONE);
                        break;
                    case 1://已同步
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.success);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(R.string.user_data_syn_lock);
                        status = R.string.unlock_people_status_success_description;
                        break;
                    case -1://添加时正在同步
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.in_synchronous);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(R.string.syn_add_data_to_lock);
                        status = R.string.unlock_people_status_add_description;
                        break;
                    case -10://增加失败
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.prompt_big);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(R.string.add_fail);
                        status = R.string.unlock_people_status_fail_description;
                        break;
                    case -2://删除时正在同步
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.in_synchronous);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(R.string.syn_del_data_to_lock);
                        status = R.string.unlock_people_status_del_description;
                        break;
                    case -11://删除同步失败
                        mIvStatus.setVisibility(View.VISIBLE);
                        mIvStatus.setImageResource(R.mipmap.prompt_big);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(R.string.delete_fail);
                        status = R.string.unlock_people_status_fail_description;
                        break;
                }
                mLlInfoReset.setVisibility(View.GONE);//隐藏信息重新录入入口
                mLlInfoReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the Person on in the same "bundle"/"Person" form that
                        // UnlockPeopleResetActivity.init reads.
                        Intent intent = new Intent(mContext, UnlockPeopleResetActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Person", ObjectSerialize.serialize(mPerson));
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, mRequestCodeReset);
                    }
                });
            }
        }

        // With no binding, a toast is shown and the detail rows below keep the state they had when
        // inflated.
        if (mBindingLockPerson == null) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.info_exception));
            return;
        }
        mLlCardType.setVisibility(View.GONE); //隐藏
        mLlCardId.setVisibility(View.GONE);//隐藏
        // Start and end times are shown as the raw strings from the binding, and an empty or null
        // value hides its row.
        if (StringUtil.isNullOrEmpty(mBindingLockPerson.getStart())) {
            mLlStartTime.setVisibility(View.GONE);//开始时间
        } else {
            mTvStartTime.setText(mBindingLockPerson.getStart());//开始时间
        }
        //结束时间
        if (StringUtil.isNullOrEmpty(mBindingLockPerson.getExpire())) {
            mLlEndTime.setVisibility(View.GONE);
        } else {
            mTvEndTime.setText(mBindingLockPerson.getExpire());
        }
        //开门方式
        if (1 == mBindingLockPerson.getUsefingerprint()
                && 1 == mBindingLockPerson.getUsepersonidcard()) {
            // The open-door chain compares the flags with 1. Both flags set shows
            // fingerprint_and_id_card, fingerprint only shows R.string.one, ID card only shows
            // R.string.two, and neither flag hides the row.
            mTvOpenDoorWay.setText(getResources().getString(R.string.fingerprint_and_id_card));
        } else if (1 == mBindingLockPerson.getUsefingerprint()) {
            mTvOpenDoorWay.setText(getResources().getString(R.string.one));
        } else if (1 == mBindingLockPerson.getUsepersonidcard()) {
            mTvOpenDoorWay.setText(getResources().getString(R.string.two));
        } else {
            mLlOpenDoorWay.setVisibility(View.GONE);
        }
        //权限
        mLlPermission.setVisibility(View.GONE);
        //指纹信息
        mLlSourceFc.setVisibility(View.GONE);
    }

    private void initListener() {
        mLlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        mLlStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    return;
                }
                CustomDialog dialog = new CustomDialog();
                // Both buttons only close the dialog, so it does nothing more than show the status
                // explanation.
                dialog.showTwoBtnStyleDialog(UnlockPeopleItemActivity.this, true, getResources().getString(status),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.closeDialog();
                            }
                        });
            }
        });
    }

    //弹出删除人员弹窗
    private void showDialog() {
        CustomDialog dialog = new CustomDialog();
        dialog.showBottomDelStyleDialog(mContext, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the busy check, so confirming while a request is
                // running just dismisses it.
                dialog.closeDialog();
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                // The spinner goes on at once and marks the request as running until closeLoading,
                // showToastMsg or showErrorMsg turns it off. The presenter call follows 500 ms
                // later.
                mRefreshLayout.setRefreshing(true);
                //延迟发起请求
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }

                    }
                }, 500L);
            }
        });
    }

    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public HomeLock getHomeLock() {
        return this.mHomeLock;
    }

    @Override
    public BindingLockPerson getBindingLockPerson() {
        return this.mBindingLockPerson;
    }

    @Override
    public void showToastMsg(int msgID) {
        // Every toast here also stops the spinner, so a presenter can end a failed request with
        // this call alone.
        ToastUtils.showShortToast(mContext, getResources().getString(msgID));
        closeLoading();
    }

    @Override
    public void showErrorMsg(int errorCode) {
        // The base handling runs first, and then the spinner is stopped whatever the error code.
        super.showErrorMsg(errorCode);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (Message.internalError == errorCode) {
            handleNetworkError(42, this);
        } else if (Message.dboperationError == errorCode) {
            handleDbOperationError(50);
        }
        // A disabled lock gets a dialog whose button only closes it.
        if (Message.lockNotEnabled == errorCode) {//锁已被禁用
            CustomDialog dialog = new CustomDialog();
            dialog.showLockInactiveDialog(mContext, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.closeDialog();
                }
            });
        }
    }

    @Override
    public void responseDeleteUnlockPerson(String data) {
        closeLoading();
        // An empty or null response only stops the spinner and keeps the screen open. Otherwise
        // the parsed SmartLockBindingInfo is re-serialized under "SmartLockBindingInfo", and
        // mPerson's id is added as the text "personId". Both become the RESULT_OK data and the
        // screen finishes, which means mPerson must not be null here.
        if (!StringUtil.isNullOrEmpty(data)) {
            SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(data);
            Intent intent = new Intent();
            intent.putExtra("SmartLockBindingInfo", ObjectSerialize.serialize(smartLockBindingInfo));
            intent.putExtra("personId", String.valueOf(mPerson.getPersonid()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void bindPresenter() {
        // An existing presenter is reused, so a repeated bindPresenter call rebinds the same
        // instance.
        if (mPresenter == null) {
            mPresenter = new UnlockPeopleItemPresenter();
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
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only mRequestCode with RESULT_OK and non-null extras is handled; any other result is
        // left alone.
        if (requestCode == mRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    String serialize = data.getExtras().getString("SmartLockBindingInfo");
                    if (!StringUtil.isNullOrEmpty(serialize)) {
                        SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(serialize);
                        if (smartLockBindingInfo != null) {
                            // Walks every lock entry in the returned info. If an entry for this
                            // lock has a command sequence of 0, it logs and shows info_exception,
                            // which also stops the spinner, and the loop carries on.
                            if (smartLockBindingInfo.getBindingInfoList() != null && smartLockBindingInfo.getBindingInfoList().size() > 0) {
                                for (int i = 0; i < smartLockBindingInfo.getBindingInfoList().size(); i++) {
                                    if (smartLockBindingInfo.getBindingInfoList().get(i) != null
                                            && smartLockBindingInfo.getBindingInfoList().get(i).getLock() != null
                                            && mHomeLock != null) {
                                        if (smartLockBindingInfo.getBindingInfoList().get(i).getLock().getLockid() == mHomeLock.getLockId()
                                                && smartLockBindingInfo.getBindingInfoList().get(i).getLock().getCmdSeq() == 0) {
                                            LogUtils.e("unbinding", "cmdseq is 0");
                                            showToastMsg(R.string.info_exception);
                                        }
                                        if (smartLockBindingInfo.getBindingInfoList().get(i).getBindingInfo() != null
                                                && smartLockBindingInfo.getBindingInfoList().get(i).getBindingInfo().size() > 0) {
                                            // Within each entry, any binding whose lockid equals
                                            // this lock's id replaces mBindingLockPerson, and if
                                            // several match, the last one in list order wins.
                                            // Entries for other locks are searched as well.
                                            for (BindingLockPerson bindingLockPerson : smartLockBindingInfo
                                                    .getBindingInfoList().get(i).getBindingInfo()) {
                                                if (bindingLockPerson.getLockid() == mHomeLock.getLockId()) {
                                                    //重新赋值mBindingLockPerson
                                                    mBindingLockPerson = bindingLockPerson;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // initData runs again whenever extras are present, even if parsing found
                    // nothing, so the screen is redrawn from whichever binding is now held.
                    initData();
                }
            }
        }
    }
}
