/*
 * Shows a placeholder screen with a one-image auto-playing banner when there are no locks, and
 * lets the host activity reload data. Pull-to-refresh, the first view creation and a network
 * change to any connected type all go through refreshData, which shows the spinner and after 500
 * ms calls the host's refreshDataEvent; the spinner stays until fragmentCloseLoadingEvent is
 * called. The host must implement OnFragmentInteractionListener or attaching throws. Network
 * events also switch between the empty view and a no-connection message.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_empty_fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock_device.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LockEmptyFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        FragmentEvent.FragmentCloseLoadingEventListener, NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener{

    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.view_empty)
    View mViewEmpty;
    @BindView(R.id.iv_msg_icon)
    ImageView mIvMsgIcon;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsgContent;
    @BindView(R.id.ll_msg_view)
    LinearLayout mLlMsgView;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;

    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * Lives on the fragment instance, not the view, so a view rebuilt after onDestroyView, for
     * example when returning from the back stack, does not trigger another automatic refresh.
     */
    private boolean isInit = false;

    public static LockEmptyFragment newInstance(){
        LockEmptyFragment fragment = new LockEmptyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_empty, container, false);
        // Binds the fields before init, which uses mRefreshLayout and mBanner.
        unbinder = ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init(){

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        initBanner(mBanner);

        if (!isInit) {
            //首次创建视图时刷新数据
            refreshData();
        }
        isInit = true;
    }

    /**
     * One holder instance is created on first request and returned for every page, so all banner
     * pages share it.
     */
    private BannerHolder mBannerHolder;
    private void initBanner(final Banner banner) {
        List<Object> list = new ArrayList<Object>();
        // The banner has a single page, a drawable resource id, with a 3000 ms switch delay.
        list.add(R.mipmap.guide_banner);
        banner.setAutoPlay(true)
                .setPages(list, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        if(mBannerHolder == null){
                            mBannerHolder = new BannerHolder();
                        }
                        return mBannerHolder;
                    }
                })
                .setDelayTime(3000)
                .start();

    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is null once onDestroyView has unbound the view, so these checks keep onStart
        // and onStop from failing in that state.
        if(mBanner != null){
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mBanner != null){
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the fragment instance and isInit remain.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException naming the context if the host cannot receive refresh
        // requests.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a delayed refresh posted earlier finds no listener and does nothing after
        // detach.
        mListener = null;
        mContext = null;
    }


    /**
     * 下拉刷新时触发
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * 刷新锁列表数据
     */
    private void refreshData(){
        LogUtils.e("LockEmptyFragment","refreshData()");
        // The spinner is turned on here but only turned off by fragmentCloseLoadingEvent, so the
        // host must send that event after each refreshDataEvent.
        mRefreshLayout.setRefreshing(true);
        // The host call is delayed 500 ms and runs through the view's message queue; the null
        // check covers a detach during that delay.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.refreshDataEvent();
                }
            }
        }, 500);
    }

    /**
     * Fragment加载关闭弹窗
     */
    @Override
    public void fragmentCloseLoadingEvent() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 网络监听头部事件
     */
    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        LogUtils.showLog("empty_NetworkChangeEvent");
        // Every connected type (ethernet, 4G, 3G, 2G, Wi-Fi) refreshes and shows the empty view;
        // NETWORK_UNKNOWN changes nothing; NETWORK_NO shows the prompt icon with the no-connection
        // text and hides the empty view without refreshing.
        switch (networkChangeEvent.getNetworkType()){
            case NETWORK_ETHERNET:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_4G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_3G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_2G:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_WIFI:
                refreshData();
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
            case NETWORK_UNKNOWN:
                break;
            case NETWORK_NO:
                mLlMsgView.setVisibility(View.VISIBLE);
                mIvMsgIcon.setImageResource(R.mipmap.prompt);
                mTvMsgContent.setText(R.string.no_connection);
                mViewEmpty.setVisibility(View.GONE);
                break;
            // Any other network type only restores the empty view, without refreshing.
            default:
                mLlMsgView.setVisibility(View.GONE);
                mViewEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Implemented by the host activity, which performs the actual reload when asked.
     */
    public interface OnFragmentInteractionListener {
        void refreshDataEvent();
    }

}
