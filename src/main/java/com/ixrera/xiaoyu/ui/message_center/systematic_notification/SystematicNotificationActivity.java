/*
 * Shows one system notification passed in through the intent. If the message is unread and a user
 * id is available, it asks a read-information presenter to mark it read. init fills the views from
 * the serializable "data" entry of the "bundle" extra, binds the presenter, and then runs the
 * login check that may send the request. The presenter pulls its parameters back through
 * getUserId_2, getId and getDeviceID. It reports the outcome through onResponseReadInformation,
 * which sets RESULT_OK for the launching screen.
 */
package com.ixrera.xiaoyu.ui.message_center.systematic_notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;
import com.ixrera.xiaoyu.model.read_information.ReadInformationContract;
import com.ixrera.xiaoyu.model.read_information.ReadInformationPresenter;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SizeUtils;

public class SystematicNotificationActivity extends BaseActivity implements ReadInformationContract.View {

    @BindView(R.id.iv_item_icon)
    ImageView mIvItemIcon;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    private ReadInformationContract.Presenter mPresenter;
    /**
     * Id of the shown message, handed to the presenter through getId. It stays 0 if the intent
     * carried no data.
     */
    private int msgId;

    /**
     * Defaults to false. So when the intent has no data, refreshData still requests, with msgId 0.
     */
    private boolean isRead;
    private long userId;
    /**
     * Set only after the server confirms the read, so that onDestroy sets RESULT_OK again.
     */
    private boolean backRefresh = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_systematic_notification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.systematic_notification);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                ConsultListBean.ObjBean data = (ConsultListBean.ObjBean) bundle.getSerializable("data");
                if (data != null) {
                    String time = data.getTime();
                    if (StringUtil.isNotEmpty(time)) {
                        String time2 = DateFormatUtils.long2Str(Long.parseLong(time), true);
                        mTvTime.setText(time2);
                    }

                    String info = data.getInfo();
                    if (StringUtil.isNotEmpty(info)) {
                        mTvContent.setText(info);
                    }

                    msgId = data.getId();

                    // A read flag of 0 means unread, and any other value counts as read.
                    if (data.getRead() == 0) {
                        isRead = false;
                    } else {
                        isRead = true;
                    }
                }
            }
        }
        mTvTitle.setText(getResources().getString(R.string.systematic_notification));
        GlideApp.with(mContext).load(mContext.getResources()
                .getDrawable(R.mipmap.system_informs)).override(SizeUtils.dp2px(24), SizeUtils.dp2px(24))
                .into(mIvItemIcon);
        // The presenter must be bound before initData, because refreshData skips the request while
        // mPresenter is null.
        bindPresenter();
        initData();
    }

    private void initData() {
        if (GlobalParams.isLogin()) {
            // Being logged in without a stored user id also sends the user to login.
            if (GlobalParams.getUserId() == null || "".equals(GlobalParams.getUserId())) {
                toLogin();
            } else {
                // Long.parseLong throws if the stored id is not numeric.
                userId = Long.parseLong(GlobalParams.getUserId());
                refreshData();
            }
        } else {
            toLogin();
        }
    }

    private void refreshData() {
        LogUtils.showLog("refreshData");
        // Only unread messages trigger a request, so opening an already-read message makes no
        // network call.
        if (mPresenter != null && !isRead) {
            mPresenter.onRequestData();
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int strId) {
        super.showMessage(strId);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }

    @Override
    public void closeLoading() {

    }

    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new ReadInformationPresenter();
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
        // Unbinding and destroying both dereference mPresenter, which bindPresenter in init always
        // assigns.
        unbindPresenter();
        destroyPresenter();
        if (backRefresh) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public int getId() {
        return msgId;
    }

    @Override
    public void onResponseReadInformation(CommonBean commonBean) {
        if (commonBean != null) {
            // A ret of 0 counts as success. Any other value leaves the result and backRefresh
            // unchanged.
            if (commonBean.getRet() == 0) {
                backRefresh = true;
                setResult(RESULT_OK);
            }
        }
    }
}
