/*
 * Shows houses and their locks in a vertical list through HouseLocksAdapter, and has no presenter
 * of its own. The rows arrive as a JSON string in the arguments and are parsed back once the view
 * is built, unless refreshLocks has already stored rows, which then win. Clicks leave the
 * fragment: a lock click goes to that lock's main screen through onLockClick, and the add button
 * of a title row opens the lock scanner with that row's house.
 */
package com.ixrera.lock.module.main.lockdevice.house;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.base.SessionView;
import app.base.SessionViewBase;
import app.util.JsonUtils;
import app.util2.AppNavigator;

import com.ralbedex.sharedata.Home;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.model.entity.HouseLocks;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lock tab content when the user has several houses: each house with its locks in rows of three.
 * A lock opens its main screen; the add button of a house opens the lock scanner for that house.
 */
public class HouseFragment extends SessionViewBase<BasePresenter> implements SessionView,
        HouseLocksAdapter.OnLockClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public HouseLocksAdapter adapter;

    public List<HouseLocks> houseLocks;

    /**
     * The rows travel as JSON in the arguments and are parsed back in initViews.
     */
    public static HouseFragment newInstance(List<HouseLocks> houseLocks) {
        HouseFragment fragment = new HouseFragment();
        Bundle args = new Bundle();
        args.putString("houseLocks", JsonUtils.toJson(houseLocks));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter starts with no data; rows are set at the end of initViews, after the
        // recycler view has its layout manager and adapter.
        adapter = new HouseLocksAdapter(this, null);
        adapter.setOnLockClickListener(this);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.imgAddLock) {
                HouseLocks item = adapter.getItem(position);
                List<Home> homes = new ArrayList<>();
                // The scanner always receives a one-element list; if the adapter has no item at
                // that position, the single element is null.
                homes.add(item != null ? item.getHome() : null);
                AppNavigator.openLockScanner(getContext2(), homes);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        recyclerView.setAdapter(adapter);

        Bundle args = getArguments();
        // The houseLocks null check keeps rows that refreshLocks stored before the view existed,
        // so the older rows in the arguments do not replace them.
        if (args != null && houseLocks == null) {
            houseLocks = JsonUtils.fromJsonList(args.getString("houseLocks"), HouseLocks.class);
        }
        adapter.setNewData(houseLocks);
    }

    /**
     * New rows from a refresh of the lock tab; before the view exists they are kept for initViews.
     */
    public void refreshLocks(List<HouseLocks> houseLocks) {
        this.houseLocks = houseLocks;
        if (adapter != null) {
            adapter.setNewData(houseLocks);
        }
    }

    @Override
    public void onLockClick(YMLock lock) {
        AppNavigator.openLockMain(getContext2(), lock);
    }
}
