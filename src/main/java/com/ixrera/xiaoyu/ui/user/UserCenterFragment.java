/*
 * Shows the signed-in user's profile screen: name, phone and an unread-message badge taken from
 * the application's current user and the global message count, plus rows that open settings,
 * profile, version, password and message screens. onCreateView binds the views, registers with
 * EventBus and runs init, which binds the presenter, fills the data and wires the rows;
 * onDestroyView undoes these steps. A pull to refresh starts the spinner and, after a delay, asks
 * the host activity to reload. closeLoading or any CommonMessageEvent stops the spinner, and some
 * event codes also redraw the data, which happens only while hasNet is true.
 */
package com.ixrera.xiaoyu.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralbedex.entity.User;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.ui.user.password.ResetPasswordActivity;
import com.ixrera.xiaoyu.ui.user.setting.SettingActivity;
import com.ixrera.xiaoyu.ui.user.user_info.UserInfoActivity;
import com.ixrera.xiaoyu.ui.user.version.VersionInfoActivity;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class UserCenterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,
        UserCenterContract.View {
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_certificate_status)
    ImageView mIvCertificateStatus;
    @BindView(R.id.tv_certificate_status)
    TextView mTvCertificateStatus;
    @BindView(R.id.tv_realname)
    TextView mTvRealname;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.ll_real_name)
    LinearLayout mLlRealName;
    @BindView(R.id.ll_version)
    LinearLayout mLlVersion;
    @BindView(R.id.ll_help_and_feedback)
    LinearLayout mLlHelpAndFeedback;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.ll_end)
    LinearLayout mLlEnd;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the view fields
     * are null after that.
     */
    Unbinder unbinder;
    private Context mContext;
    /**
     * The host activity, set in onAttach and cleared in onDetach; refreshData asks it to reload.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Request code passed when opening the message center.
     */
    private final int toMsgCenterCode = 10;
    /**
     * Starts false and changes only in networkChangeEvent; while it is false, initData leaves
     * every widget as it is.
     */
    private boolean hasNet = false;

    /**
     * Created on the first bindPresenter and kept until onDetach, so a view recreated while the
     * fragment is still attached rebinds the same presenter.
     */
    private UserCenterContract.Presenter mPresenter;

    public UserCenterFragment() {
    }

    /**
     * The arguments are an empty Bundle, and the fragment reads none of them.
     */
    public static UserCenterFragment newInstance() {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Views must be bound before init, which writes to them.
        unbinder = ButterKnife.bind(this, view);

        // Registered once per view and unregistered in onDestroyView, so events arrive only while
        // the view fields are bound.
        EventBus.getDefault().register(this);

        init();
        return view;
    }

    private void init() {
        LogUtils.e("UserCenterFragment", "init()");
        mTvTitleCenter.setText(getResources().getString(R.string.user_center));
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        bindPresenter();

        initData();
        initAdapterListener();
    }

    private void refreshData() {
        LogUtils.e("UserCenterFragment", "refreshData()");
        // Shows the spinner at once; closeLoading or the next CommonMessageEvent hides it.
        mRefreshLayout.setRefreshing(true);
        // After 500 ms the host is asked to reload; the null check makes a post that fires after
        // onDetach do nothing.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.refreshDataEvent();
                }
            }
        }, 500);
    }

    private void initAdapterListener() {
        mLlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SettingActivity.class));
            }
        });
        mLlContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mLlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, UserInfoActivity.class));
            }
        });
        // The end row opens the same profile screen as the info row.
        mLlEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, UserInfoActivity.class));
            }
        });
        // The real-name and help rows only show a tip toast.
        mLlRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.development_tips));
            }
        });
        mLlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, VersionInfoActivity.class));
            }
        });
        mLlHelpAndFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.development_tips));
            }
        });
        // Opened for a result with toMsgCenterCode, so the answer comes back through
        // onActivityResult.
        mRlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, MessageCenterActivity.class), toMsgCenterCode);
            }
        });
    }
    /**
     * Reached through the ButterKnife binding's debounced listener on ll_pass, not through
     * initAdapterListener.
     */
    @OnClick(R.id.ll_pass)
    public void toChangePass(){
        startActivity(new Intent(getContext(), ResetPasswordActivity.class));
    }
    private void initData() {
        LogUtils.e("UserCenterFragment", "initData()");
        // Until a network event reports a connection, nothing is redrawn, including the badge.
        if (hasNet) {
            User currentUser = BaseApplication.getInstance().getCurrentUser();
            if (currentUser != null) {
                // An empty alias or phone leaves the text already shown instead of blanking it.
                if (StringUtil.isNotEmpty(currentUser.getAlias())) {
                    mTvName.setText(currentUser.getAlias());
                }
                if (StringUtil.isNotEmpty(currentUser.getPhone())) {
                    mTvPhone.setText(currentUser.getPhone());
                }
            }
            // Badge rules: 0 hides the badge, a count above 99 shows the msg_more string, and
            // anything else shows the number. For example, 150 shows msg_more and 7 shows "7"; a
            // negative count falls to the last branch and is shown as digits.
            int msgCount = GlobalParams.getMessageCount();
            if (msgCount == 0) {
                mTvMsgCount.setVisibility(View.GONE);
            } else if (msgCount > 99) {
                mTvMsgCount.setVisibility(View.VISIBLE);
                mTvMsgCount.setText(getResources().getString(R.string.msg_more));
            } else {
                mTvMsgCount.setVisibility(View.VISIBLE);
                mTvMsgCount.setText(String.valueOf(msgCount));
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK starts a refresh; other results are ignored.
        if (1 == requestCode && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void closeLoading() {
        // Does nothing when the spinner is not running; the presenter calls this on every outcome
        // of a request, including a request it refuses to send.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Delivered on the main thread because it touches widgets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent messageEvent) {
        // Every event stops the spinner, whatever its code.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        LogUtils.e("UserCenterFragment", "onPostEventBus()");
        // Codes 0, 1, 13 and 14 redraw the profile; any other code only ends the refresh.
        if (messageEvent.getMessage() == 0) {
            initData();
        } else if (messageEvent.getMessage() == 13) {
            initData();
        } else if (messageEvent.getMessage() == 14) {
            initData();
        } else if (messageEvent.getMessage() == 1) {
            initData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; any other context throws here,
        // before mContext is set.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing mPresenter here means a later attach creates a new presenter in bindPresenter.
        mListener = null;
        mPresenter = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRefreshLayout.setRefreshing(false);
        EventBus.getDefault().unregister(this);
        // unbindPresenter disposes the presenter's requests before destroyPresenter drops its
        // view, so no callback reaches a null view. Both calls need mPresenter to still be set,
        // which holds because onDetach runs after onDestroyView.
        unbindPresenter();
        destroyPresenter();
        // The view fields become null after this, so nothing may touch them later.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public String getDeviceID() {
        // Used by the presenter as the deviceid request parameter, and needs the mContext set in
        // onAttach.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public long getPersonId() {
        // Returns -1 when no person is signed in; the presenter refuses to request with any
        // negative id.
        if (BaseApplication.getInstance().getCurrentPerson() != null) {
            return BaseApplication.getInstance().getCurrentPerson().getPersonid();
        } else {
            return -1;
        }
    }

    @Override
    public long getUserId() {
        // Follows the same -1 rule as getPersonId, for the current user.
        if (BaseApplication.getInstance().getCurrentUser() != null) {
            return BaseApplication.getInstance().getCurrentUser().getUserId();
        } else {
            return -1;
        }
    }

    /**
     * The presenter calls this on the main thread; the Glide load is posted to the host's UI
     * thread. A null bitmap keeps the current head image.
     */
    @Override
    public void responseLoadImage(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Glide shows the user_center_head image while loading and again if the bitmap
                // cannot be shown.
                GlideApp.with(mContext)
                        .load(bitmap)
                        .error(R.mipmap.user_center_head)
                        .placeholder(R.mipmap.user_center_head)
                        .into(mIvHead);
            }
        });
    }

    @Override
    public void showToastMsg(int msgId) {

    }

    @Override
    public void showErrorMsg(int errMsgId) {

    }

    public void bindPresenter() {
        // Lazy creation keeps one presenter across view recreations while attached; bindView runs
        // each time to point it at this fragment.
        if (mPresenter == null) {
            mPresenter = new UserCenterPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        // Assumes bindPresenter has run; mPresenter is null after onDetach.
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        // Ethernet, wifi and every cellular type count as online, while no network, unknown and
        // any other type count as offline. The flag is read only by the next initData, so a change
        // does not redraw the screen by itself.
        switch (networkChangeEvent.getNetworkType()) {

            case NETWORK_ETHERNET:
                hasNet = true;
                break;
            case NETWORK_4G:
                hasNet = true;
                break;
            case NETWORK_3G:
                hasNet = true;
                break;
            case NETWORK_2G:
                hasNet = true;
                break;
            case NETWORK_WIFI:
                hasNet = true;
                break;
            case NETWORK_NO:
                hasNet = false;
                break;
            case NETWORK_UNKNOWN:
                hasNet = false;
                break;
            default:
                hasNet = false;
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from refreshData 500 ms after the spinner starts.
         */
        void refreshDataEvent();
    }

}
