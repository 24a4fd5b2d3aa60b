/*
 * Hosts the lock-management list screen, with a header card holding an add button and a
 * no-connection message. Homes come from two sources: the presenter's network query, whose result
 * responseData caches in shared preferences under homeList, and initData, which reads that cache
 * back when certain bus events arrive or a lock has been added. Both paths turn each lock of each
 * home into a HomeLockItem. Pull-to-refresh asks the presenter directly, while network-change
 * events go through the host's refreshDataEvent, and both wait 500 ms after showing the spinner.
 * EventBus registration and presenter binding happen in onCreateView and are undone in
 * onDestroyView.
 */
package com.ixrera.xiaoyu.ui.lock.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.common.event.FragmentEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.lock.addlock.AddLockActivity;
import com.ixrera.xiaoyu.ui.lock.info.LockInfoActivity;
import com.ixrera.xiaoyu.ui.lock_device.adapter.LockAdapter;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.MessageHintUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        FragmentEvent.FragmentEventListener,
        NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,
        LockContract.View {

    /**
     * Set in onAttach and cleared in onDetach; the add button checks it for null so a tap after
     * detaching starts nothing.
     */
    private Context mContext;
    /**
     * The host activity, asked to refresh data when a network connection is reported.
     */
    private OnFragmentInteractionListener mListener;

    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Header card, hidden in the NETWORK_NO state and shown again for the connected types.
     */
    private View mViewCard;
    /**
     * Message row in the header; made visible only in the NETWORK_NO state.
     */
    private LinearLayout mLlMsgView;
    private ImageView mIvMsgIcon;
    private TextView mTvMsgContent;

    private LockContract.Presenter mPresenter;
    private LockAdapter mAdapter;

    public LockFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        init(view);
        bindPresenter();
        return view;
    }

    private void init(View view) {
        LogUtils.e("LockFragment", "init()");

        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title_center);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);

        mTvTitle.setText(getResources().getString(R.string.lock_management));

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new LockAdapter(R.layout.layout_lock_adapter_item, null);

        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        //卡片视图
        View headerView = getLayoutInflater().inflate(R.layout.layout_lock_card_view, (ViewGroup) recyclerView.getParent(), false);
        // The card is added as an adapter header, so its views are looked up from headerView, not
        // from the fragment's root view.
        mAdapter.addHeaderView(headerView);
        mViewCard = headerView.findViewById(R.id.view_card);
        mLlMsgView = (LinearLayout) headerView.findViewById(R.id.ll_msg_view);
        mIvMsgIcon = (ImageView) headerView.findViewById(R.id.iv_msg_icon);
        mTvMsgContent = (TextView) headerView.findViewById(R.id.tv_msg_content);

        ImageView ivAdd = (ImageView) headerView.findViewById(R.id.iv_add);

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mContext != null) {
                    Intent intent = new Intent(mContext, AddLockActivity.class);
                    // Request code 17 is matched in onActivityResult together with result code 18
                    // to reload the list after a lock is added.
                    startActivityForResult(intent, 17);
                }
            }
        });


        initListener();

    }

    private void initListener() {
        /**
         * item 的单击事件
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLockItem homeLockItem = (HomeLockItem) adapter.getItem(position);
                // Rows missing their home or lock are ignored; otherwise both are serialized into
                // a bundle under home and homeLock, stored as the intent extra named bundle for
                // LockInfoActivity.
                if (homeLockItem != null && homeLockItem.getHome() != null && homeLockItem.getHomeLock() != null) {
                    Home Home = homeLockItem.getHome();
                    HomeLock homeLock = homeLockItem.getHomeLock();
                    Intent intent = new Intent(mContext, LockInfoActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("home", ObjectSerialize.serialize(Home));
                    mBundle.putString("homeLock", ObjectSerialize.serialize(homeLock));
                    intent.putExtra("bundle", mBundle);
                    startActivity(intent);

                }

            }
        });

    }

    /**
     * 获取数据
     */
    private void getData() {
        LogUtils.e("LockFragment", "refreshData()");
        // The spinner shows at once, and the host's refreshDataEvent runs 500 ms later through the
        // refresh layout's post queue; a host detached in the meantime is skipped by the null
        // check.
        mRefreshLayout.setRefreshing(true);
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
     * 刷新数据
     */
    private void refreshData() {
        LogUtils.e("LockFragment", "refreshData()");

        mRefreshLayout.setRefreshing(true);
        // Same 500 ms delay as getData, but here the presenter runs the query itself; its
        // callbacks turn the spinner off again.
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
     * 初始化数据
     */
    private void initData() {
        // Reads the homes last saved by responseData; when nothing is cached yet, an empty or
        // missing value returns without touching the list.
        String json = SharedPreferencesUtils.getInstance().getString("homeList");

        if (StringUtil.isNullOrEmpty(json)) {
            return;
        }
        // The cached string is the serialized Home array written in responseData.
        Home[] homeList = Home.parseArray(json);
        //转化为集合
        List<Home> homes  = new ArrayList<>(Arrays.asList(homeList));

        List<HomeLockItem> list = new ArrayList<>();

        if (homes.size() > 0) {
            for (int i = 0; i < homes.size(); i++) {
                Home Home = homes.get(i);
                // Each lock in each home becomes one HomeLockItem pairing the lock with its home;
                // for example homes holding 2 and 0 locks give 2 items, and a null home or null
                // lock list adds none.
                if (Home != null && Home.getLocks() != null && Home.getLocks().size() > 0) {
                    for (int j = 0; j < Home.getLocks().size(); j++) {
                        HomeLockItem homeLockItem = new HomeLockItem();
                        homeLockItem.setHome(Home);
                        homeLockItem.setHomeLock(Home.getLocks().get(j));
                        list.add(homeLockItem);
                    }
                }
            }
        }

        // Clears the adapter's backing list in place and tells the adapter.
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        if (list.size() > 0) {
        }

    }


    /**
     * @param event
     *         <p>
     *         注册处理接收到的数据对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent event) {
        // Delivered on the main thread, as the handler touches views; every event stops the
        // spinner, but only message codes 0, 13, 14 and 1 reread the cache.
        closeLoading();
        LogUtils.e("LockFragment", "onPostEventBus()");
        if (event.getMessage() == 0) {
            initData();
        } else if (event.getMessage() == 13) {
            initData();
        } else if (event.getMessage() == 14) {
            initData();
        } else if (event.getMessage() == 1) {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, so later calls to refreshDataEvent need no type check.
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
        mContext = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // Unbind comes before destroy, matching the presenter's split: unbindView disposes
        // requests and onDestroy drops the view reference.
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * 回复数据
     */
    @Override
    public void responseData(Home[] homes) {
        // A null or empty reply leaves both the cache and the list as they are, so an empty query
        // result does not wipe the cached homes.
        if (homes==null||homes.length==0){
            return;
        }
        // Caches the full array so initData can rebuild items later without a network call.
        SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homes));

        List<Home> list = new ArrayList<>(Arrays.asList(homes));

        List<HomeLockItem> listVbox = new ArrayList<>();

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Home Home = list.get(i);
                if (Home != null && Home.getLocks() != null && Home.getLocks().size() > 0) {
                    for (int j = 0; j < Home.getLocks().size(); j++) {
                        HomeLockItem homeLockItem = new HomeLockItem();
                        homeLockItem.setHome(Home);
                        homeLockItem.setHomeLock(Home.getLocks().get(j));
                        listVbox.add(homeLockItem);
                    }
                }
            }
        }

        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        if (listVbox.size() > 0) {
        }

    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshHomeListEvent(List<Home> homes) {
    }

    /**
     * 关闭Loading
     */
    @Override
    public void closeLoading() {
        // Guarded so a spinner that is not showing is left alone; the presenter calls this from
        // both onNext and onComplete, so it can run twice per request.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 获取设备ID
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    /**
     * 显示Toast消息
     */
    @Override
    public void showToastMsg(int msgId) {
        ToastUtils.showShortToast(mContext, getResources().getString(msgId));
    }

    /**
     * 显示错误代码提示
     */
    @Override
    public void showErrorMsg(int msg) {
        // internalError and dboperationError codes are dropped without any hint; every other code
        // goes to MessageHintUtils.
        if (Message.internalError == msg || Message.dboperationError == msg) {
            return;
        } else {
            MessageHintUtils.showMsgHint(mContext, msg);
        }
    }

    public void bindPresenter() {
        // The presenter is created once and kept, so a recreated view only rebinds the existing
        // instance.
        if (mPresenter == null) {
            mPresenter = new LockPresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * activity返回结果集
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加门锁
        if (requestCode == 17 && 18 == resultCode) {
            initData();
            EventBus.getDefault().post(new CommonMessageEvent(0));

        }
    }

    @Override
    public void fragmentEvent(long postTimerListener) {

        // A value of 0 stops the spinner; any other value is ignored.
        if (0L == postTimerListener) {
            closeLoading();
        }
    }

    /**
     * 监听网络的变化
     */
    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {

        // Ethernet, 4G, 3G, 2G and Wi-Fi each refresh through the host and show the card;
        // NETWORK_NO hides the card and shows the no-connection message; NETWORK_UNKNOWN changes
        // nothing; any other value shows the card without refreshing.
        switch (networkChangeEvent.getNetworkType()) {
            case NETWORK_ETHERNET:
                getData();
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

            case NETWORK_4G:
                getData();
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

            case NETWORK_3G:
                getData();
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

            case NETWORK_2G:
                getData();
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

            case NETWORK_WIFI:
                getData();
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

            case NETWORK_NO:
                mLlMsgView.setVisibility(View.VISIBLE);
                mIvMsgIcon.setImageResource(R.mipmap.prompt);
                mTvMsgContent.setText(R.string.no_connection);
                mViewCard.setVisibility(View.GONE);
                break;

            case NETWORK_UNKNOWN:

                break;

            default:
                mLlMsgView.setVisibility(View.GONE);
                mViewCard.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 刷新数据
         */
        void refreshDataEvent();
    }
}
