/*
 * Shows the current user's name, phone and unread message count, with shortcuts to the release,
 * order, audit and message screens. onCreateView binds the views, registers with EventBus and
 * calls init. init wires pull-to-refresh, binds a UserCenterPresenter and fills the labels from
 * BaseApplication, and onDestroyView undoes these steps. A refresh does not reload anything here:
 * it asks the host activity, which must implement OnFragmentInteractionListener, to do so. The
 * spinner stops when a CommonMessageEvent arrives or the presenter calls closeLoading. The labels
 * are filled only while hasNet is true.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_personnel_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ixrera.xiaoyu.ui.house_source_release.landlord_my_order.LandlordMyOrderActivity;
import com.ixrera.xiaoyu.ui.house_source_release.log_list.AuditListActivity;
import com.ixrera.xiaoyu.ui.house_source_release.my_release.MyReleaseActivity;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.ui.user.UserCenterContract;
import com.ixrera.xiaoyu.ui.user.UserCenterPresenter;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleasePersonnelCenterFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener, UserCenterContract.View {


    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.view_color_Theme)
    View mViewColorTheme;
    @BindView(R.id.view_color_Gray_efe)
    View mViewColorGrayEfe;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.rl_my_release)
    RelativeLayout mRlMyRelease;

    @BindView(R.id.rl_progress_audit)
    RelativeLayout mRlProgressAudit;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    Unbinder unbinder;
    private Context mContext;
    private UserCenterContract.Presenter mPresenter;
    private OnFragmentInteractionListener mListener;
    private Toolbar mToolbar;
    /**
     * Starts false, so initData leaves the labels untouched until networkChangeEvent reports a
     * connected network type.
     */
    private boolean hasNet = false;


    public static ReleasePersonnelCenterFragment newInstance() {
        ReleasePersonnelCenterFragment fragment = new ReleasePersonnelCenterFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_release_personnel_center, container, false);

        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroyView, so events arrive only
        // while the view exists. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        init();

        return view;
    }

    private void init() {
        LogUtils.e("ReleasePersonnelCenterFragment", "init()");
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        bindPresenter();
        initData();
        initAdapterListener();

        // The toolbar is found through the host activity, not this fragment's view, so this relies
        // on mContext, which onAttach sets, and on R.id.toolbar being reachable from the activity.
        mToolbar = initToolbar();
    }


    private void refreshData() {
        LogUtils.e("ReleasePersonnelCenterFragment", "refreshData()");
        // The spinner shows at once, and the 500 ms delay only postpones asking the host to
        // reload. closeLoading or onPostEventBus clears the spinner later.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mListener is null after onDetach, so a refresh posted just before detaching does
                // nothing.
                if (null != mListener) {
                    mListener.refreshDataEvent();
                }
            }
        }, 500);
    }

    public Toolbar initToolbar() {
        // The cast fails if the host is not an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
        Toolbar toolbar = appCompatActivity.findViewById(R.id.toolbar);
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }


    private void initData() {
        LogUtils.e("ReleasePersonnelCenterFragment", "initData()");
        if (hasNet) {
            User user = BaseApplication.getInstance().getCurrentUser();
            if (user != null) {
                // An empty alias or phone leaves the earlier text in place rather than clearing
                // it.
                if (StringUtil.isNotEmpty(user.getAlias()))
                    mTvName.setText(user.getAlias());
                if (StringUtil.isNotEmpty(user.getPhone()))
                    mTvPhone.setText(user.getPhone());
            }


            // 初始化获取消息数量
            int count = GlobalParams.getMessageCount();
            // The badge is hidden at 0, shows the number up to 99, and shows the msg_more string
            // above that. For example, 5 shows "5" and 120 shows the capped text.
            if (count == 0) {
                mTvMsgCount.setVisibility(View.GONE);
            } else if (count > 99) {
                mTvMsgCount.setVisibility(View.VISIBLE);
                mTvMsgCount.setText(getResources().getString(R.string.msg_more));
            } else {
                mTvMsgCount.setVisibility(View.VISIBLE);
                mTvMsgCount.setText(String.valueOf(count));
            }
        }
    }




    @OnClick({R.id.rl_my_release, R.id.rl_my_order, R.id.rl_progress_audit, R.id.rl_message})
    public void onClick(View view) {
        // Each row only starts its screen and expects no result back.
        switch (view.getId()) {
            case R.id.rl_my_release:
                // 跳转到我的发布列表
                startActivity(new Intent(mContext, MyReleaseActivity.class));
                break;
            case R.id.rl_my_order:
                /** 跳转到房东选租列表*/
                startActivity(new Intent(mContext, LandlordMyOrderActivity.class));
                break;
            case R.id.rl_progress_audit:
                /** 跳转到审核进度界面*/
                startActivity(new Intent(mContext, AuditListActivity.class));
                break;

            case R.id.rl_message:
                /** 跳转到消息中心界面*/
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 returning RESULT_OK triggers refreshData. Every other result is
        // ignored.
        if (1 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshData();
            }
        }
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent message) {
        // Any message stops the spinner first, whatever its code. Codes 0, 1, 13 and 14 then
        // reload the labels, and every other code does nothing more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

        LogUtils.e("ReleasePersonnelCenterFragment", "onPostEventBus()");
        if (message.getMessage() == 0) {
            initData();
        } else if (message.getMessage() == 13) {
            initData();
        } else if (message.getMessage() == 14) {
            initData();
        } else if (message.getMessage() == 1) {
            initData();
        }
    }

    @Override
    public void responseLoadImage(final Bitmap bitmap) {
        // A null bitmap leaves the current avatar unchanged.
        if (bitmap == null) {
            return;
        }

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This runs on the UI thread by way of runOnUiThread, so the presenter may call
                // responseLoadImage from any thread. The user_center_head image shows while
                // loading and on error.
                GlideApp.with(mContext).load(bitmap)
                        .error(R.mipmap.user_center_head)
                        .placeholder(R.mipmap.user_center_head)
                        .into(mIvHead);
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set only when the host implements the listener. Any other host makes
        // attaching fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            mContext = context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // bindPresenter reuses any non-null presenter, so clearing it here means the next attach
        // builds a new UserCenterPresenter.
        mPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The spinner is stopped and EventBus unregistered before unbinder.unbind nulls the bound
        // views. An event delivered after that would otherwise touch a null mRefreshLayout.
        mRefreshLayout.setRefreshing(false);
        EventBus.getDefault().unregister(this);
        unbindPresenter();
        destroyPresenter();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        refreshData();
    }


    public interface OnFragmentInteractionListener {
        // 刷新界面数据
        void refreshDataEvent();
    }


    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public long getPersonId() {
        // Returns -1 when BaseApplication has no current person.
        if (BaseApplication.getInstance().getCurrentPerson() != null)
            return BaseApplication.getInstance().getCurrentPerson().getPersonid();
        else
            return -1;
    }

    @Override
    public long getUserId() {
        // Returns -1 when BaseApplication has no current user.
        if (BaseApplication.getInstance().getCurrentUser() != null)
            return BaseApplication.getInstance().getCurrentUser().getUserId();
        else
            return -1;
    }

    @Override
    public void showErrorMsg(int msg) {

    }

    @Override
    public void showToastMsg(int msg) {

    }

    public void bindPresenter() {
        // A presenter kept from an earlier view is reused and simply rebound to this fragment.
        if (mPresenter == null) {
            mPresenter = new UserCenterPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        // This is called from onDestroyView and needs mPresenter to be non-null, which holds
        // because init ran bindPresenter and onDetach, the only place that clears it, comes later.
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }


    private void initAdapterListener() {

    }


    @Override
    public void networkChangeEvent(NetworkChangeEvent event) {
        // Ethernet, Wi-Fi, 2G, 3G and 4G count as connected. NETWORK_NO, NETWORK_UNKNOWN and any
        // other type clear hasNet. The flag is only stored here, and initData reads it on its next
        // call.
        switch (event.getNetworkType()) {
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
}
