/*
 * Lists every lock from every saved home as a scrollable list with a header card and a no-data
 * view. Tapping a row opens UnlockStatusActivity with that lock. The list is rebuilt from a
 * "homeList" string in SharedPreferences whenever the view is created and whenever certain
 * CommonMessageEvent codes arrive on the EventBus. Pulling to refresh does not reload the data
 * here. Instead, after a short delay it asks the host activity, which must implement
 * OnFragmentInteractionListener, to refresh. The spinner stops when the next CommonMessageEvent is
 * delivered.
 */
package com.ixrera.xiaoyu.ui.unlock;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;
import com.ixrera.xiaoyu.common.event.CommonMessageEvent;
import com.ixrera.xiaoyu.ui.unlock.adapter.UnlockItemAdapter;
import com.ixrera.xiaoyu.ui.unlock.unlockstatus.UnlockStatusActivity;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 解锁管理模块
 * </pre>
 */
public class UnlockFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private UnlockItemAdapter unlockItemAdapter;
    /**
     * The host activity, set in onAttach and cleared in onDetach; refreshData only calls it while
     * it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Stays null until initData first runs generateData, and its null state decides whether the
     * no-user branch in initData can apply.
     */
    private ArrayList<HomeLockItem> list;
    private boolean status = false;

    private Context mContext;
    private TextView mTvNoData;
    private User mUser;
    /**
     * Never changed in the shown code, so initData always reloads.
     */
    private boolean hasNet = true;

    public UnlockFragment() {

    }


    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unlock, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The EventBus registration here is paired with unregister in onDestroyView, so each
        // created view registers exactly once.
        EventBus.getDefault().register(this);

        init();
        return view;
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    public interface OnFragmentInteractionListener {
        void refreshDataEvent();
    }

    /**
     * The adapter and mTvNoData are created before initData runs, because initData clears, fills
     * and relabels them.
     */
    private void init() {
        LogUtils.e("UnlockFragment", "init()");
        mTvTitleCenter.setText(getResources().getString(R.string.unlock_management));
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        View headView = getLayoutInflater().inflate(R.layout.layout_unlock_card_view, (ViewGroup) mRecycleView.getParent(), false);
        unlockItemAdapter = new UnlockItemAdapter(R.layout.layout_home_unlock_lock_item, list, status);
        unlockItemAdapter.addHeaderView(headView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setAdapter(unlockItemAdapter);
        View notDataView = getLayoutInflater().inflate(R.layout.layout_not_data_view, (ViewGroup) mRecycleView.getParent(), false);
        mTvNoData = notDataView.findViewById(R.id.tv_no_data_title);
        // The adapter shows this view while its data is empty, and initData sets its text when
        // there is no usable user.
        unlockItemAdapter.setEmptyView(notDataView);
        initData();
        showClick();
    }

    /**
     * The spinner is started by hand, and after 500 ms the host is asked to refresh; the spinner
     * only stops in onPostEventBus.
     */
    private void refreshData() {
        LogUtils.e("UnlockFragment", "refreshData()");
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null)
                    mListener.refreshDataEvent();
            }
        }, 500);
    }

    /**
     * If there is no user or the user has no positive primary person id, the rows are cleared and
     * "no user info" is shown. This only happens once list has been set by an earlier pass; on the
     * first pass, with list still null, it falls through to generateData.
     */
    private void initData() {
        LogUtils.e("UnlockFragment", "initData()");
        if (hasNet) {
            mUser = BaseApplication.getInstance().getCurrentUser();
            if ((mUser == null || mUser.getPrimarypersonid() <= 0) && list != null) {
                unlockItemAdapter.getData().clear();
                unlockItemAdapter.notifyDataSetChanged();
                mTvNoData.setText(R.string.not_user_info);
                return;
            }
            list = generateData();
            // The old rows are cleared before the new ones are added, so repeated reloads never
            // duplicate rows.
            if (unlockItemAdapter.getData() != null && unlockItemAdapter.getData().size() > 0) {
                unlockItemAdapter.getData().clear();
                unlockItemAdapter.notifyDataSetChanged();
            }
            if (list != null) {
                unlockItemAdapter.addData(list);
            }
        }
    }

    /**
     * The clicked row's HomeLock is serialised to a string and passed as "ToHouseLock" inside a
     * "bundle" extra, the form UnlockStatusActivity receives.
     */
    public void showClick() {
        unlockItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLockItem item = (HomeLockItem) adapter.getData().get(position);
                Intent intent = new Intent(mContext, UnlockStatusActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("ToHouseLock", ObjectSerialize.serialize(item.getHomeLock()));
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns null when no "homeList" string is stored and an empty list when it parses to no
     * homes. Otherwise it returns one item per lock in home order; for example, homes with 2 locks
     * and 0 locks give 2 items, both linked to the first home.
     */
    private ArrayList<HomeLockItem> generateData() {
        String homeList = SharedPreferencesUtils.getInstance().getString("homeList");
        if (!StringUtil.isNullOrEmpty(homeList)) {
            Home[] homes = Home.parseArray(homeList);
            List listHomes = new ArrayList<>(Arrays.asList(homes));
            ArrayList<HomeLockItem> itemArrayList = new ArrayList<>();
            if (listHomes.size() > 0) {
                for (int i = 0; i < listHomes.size(); i++) {
                    Home serHome = (Home) listHomes.get(i);
                    // A null home, or one with a null or empty lock list, adds no rows.
                    if (serHome != null && serHome.getLocks() != null && serHome.getLocks().size() > 0) {
                        for (int j = 0; j < serHome.getLocks().size(); j++) {
                            HomeLockItem homeLockItem = new HomeLockItem();
                            homeLockItem.setHome(serHome);
                            homeLockItem.setHomeLock(serHome.getLocks().get(j));
                            itemArrayList.add(homeLockItem);
                        }
                    }
                }
                return itemArrayList;
            } else {
                return itemArrayList;
            }
        }
        return null;
    }


    /**
     * Runs on the main thread for every CommonMessageEvent, stopping any running refresh spinner
     * first, whatever the code is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(CommonMessageEvent message) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        LogUtils.e("UnlockFragment", "onPostEventBus()");
        // Only codes 0, 13, 14 and 1 reload the list; any other code only stops the spinner.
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

    /**
     * Attaching to a context that does not implement OnFragmentInteractionListener throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    /**
     * Views are unbound and the EventBus is unregistered with the view, so events arriving after
     * this point no longer reach the cleared fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
