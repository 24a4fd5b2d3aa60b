/*
 * Lists the locks of one home. The home and lock list arrive as JSON arguments, are parsed by
 * loadArguments at the end of initViews, and are pushed into LocksAdapter through setData. The
 * fragment also shows a push notice banner: both a local broadcast and onResume call
 * refreshNotifyMsg, which reads the pending message from GlobalParams. Tapping the banner clears
 * the message and opens the detail screen. Taps coming from the adapter are turned into navigation
 * through AppNavigator or LockerListActivity.
 */
package com.ixrera.lock.module.main.lockdevice.locks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonUtils;
import app.base.SessionViewBase;
import app.data.GlobalParams;
import app.util2.AppNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.model.entity.MPushMessage;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.lock.list.LockerListActivity;
import com.ixrera.lock.module.main.lockdevice.LockHeaderView;
import com.ixrera.lock.module.notify.detail.MsgDetailActivity;
import com.ixrera.xiaoyu.R;

import app.lock.decor.DecorView;
import app.lock.decor.SpaceItemDecoration;
import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class LocksFragment extends SessionViewBase<LocksPresenter> implements DecorView,
        BaseQuickAdapter.OnItemClickListener, LocksAdapter.UnlockerListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.txtNotifyMsg)
    public TextView txtNotifyMsg;

    public List<YMLock> locks;

    public Home home;
    public BroadcastReceiver receiver;
    public LocksAdapter adapter;
    public MPushMessage pushMessage;
    public LocalBroadcastManager broadcastManager;

    /**
     * Both values travel as JSON strings under the keys "ymLockList" and "home", which
     * loadArguments reads back.
     */
    public static LocksFragment newInstance(Home home, List<YMLock> ymLockList) {
        LocksFragment fragment = new LocksFragment();
        Bundle args = new Bundle();
        args.putString("ymLockList", JsonUtils.toJson(ymLockList));
        args.putString("home", JsonUtils.toJson(home));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The adapter starts with the global person list; setData replaces it with persons
        // gathered from the locks whenever that list is not empty.
        List<Person> persons = GlobalParams.getInstance().getPersonList();
        adapter = new LocksAdapter(this, persons);
        LockHeaderView headerView = new LockHeaderView(getContext2());
        headerView.setOnAddListener(new LockHeaderView.OnAddListener() {
            @Override
            public void onAdd() {
                openAddLock();
            }
        });
        // The header's add action opens the lock scanner for this home.
        adapter.addHeaderView(headerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
        int margin = AutoSizeUtils.dp2px(getContext2(), 15.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));

        // Without this, clicks in the adapter would not reach the UnlockerListener methods below.
        adapter.setOnUnlockerListener(this);

        broadcastManager = LocalBroadcastManager.getInstance(getContext2());
        // Registered on the local broadcast manager here and unregistered in onDestroy; the action
        // check repeats the filter's action.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (intent.getAction().equals("com.xiaoyu.intent.action.MSG_PUSH")) {
                        refreshNotifyMsg();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(receiver, new IntentFilter("com.xiaoyu.intent.action.MSG_PUSH"));
        // Runs last because setData needs the adapter built above.
        loadArguments();
    }

    /**
     * Merges the person lists of every non-null lock, keeping duplicates. If no lock carries
     * persons, the merged list is empty and the adapter keeps its earlier list, since setPersons
     * ignores empty input. A null lock list stores the home but leaves the adapter untouched.
     */
    public void setData(Home home, List<YMLock> locks) {
        this.home = home;
        this.locks = locks;
        if (this.locks == null) {
            return;
        }
        List<Person> persons = new ArrayList<>();
        for (YMLock lock : this.locks) {
            if (lock == null) {
                continue;
            }
            if (lock.getPersonList() == null) {
                continue;
            }
            persons.addAll(lock.getPersonList());
        }
        adapter.setPersons(persons);
        adapter.setNewData(this.locks);
    }

    @Override
    public void onDestroy() {
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the lock up through the fragment's own adapter field rather than the adapter
        // argument.
        YMLock lock = this.adapter.getItem(position);
        openLock(lock);
    }

    @OnClick(R.id.txtNotifyMsg)
    public void toNotifyMsg() {
        // Without a parsed message or a context, the banner is only hidden.
        if (pushMessage == null || getContext2() == null) {
            txtNotifyMsg.setVisibility(View.GONE);
            return;
        }
        // 这里要跳转到详情页
        GlobalParams.getInstance().setPushMsg("");
        // The stored message is cleared before leaving, so refreshNotifyMsg keeps the banner
        // hidden on return.
        txtNotifyMsg.setVisibility(View.GONE);
        Intent intent = new Intent(getContext2(), MsgDetailActivity.class);
        intent.putExtra(MsgDetailActivity.mpushMessageExtraKey, JsonUtils.toJson(pushMessage));
        startActivity(intent);
    }

    public void refreshNotifyMsg() {
        String pushMsg = GlobalParams.getInstance().getPushMsg();
        // An empty or null pending message hides the banner. Otherwise the message is parsed as an
        // MPushMessage and its content is shown, and the parsed object is kept for toNotifyMsg.
        if (TextUtils.isEmpty(pushMsg)) {
            txtNotifyMsg.setVisibility(View.GONE);
        } else {
            txtNotifyMsg.setVisibility(View.VISIBLE);
            pushMessage = JsonUtils.fromJson(pushMsg, MPushMessage.class);
            txtNotifyMsg.setText(pushMessage.getContent());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a message stored or cleared while away is reflected.
        refreshNotifyMsg();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locks;
    }

    @Override
    public LocksPresenter createPresenter() {
        return new LocksPresenter(this);
    }

    public void loadArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String homeJson = args.getString("home");
        if (!TextUtils.isEmpty(homeJson)) {
            this.home = JsonUtils.fromJson(homeJson, Home.class);
        }
        String ymLockListJson = args.getString("ymLockList");
        if (!TextUtils.isEmpty(ymLockListJson)) {
            this.locks = JsonUtils.fromJsonList(ymLockListJson, YMLock.class);
        }
        setData(this.home, this.locks);
    }

    public void openAddLock() {
        // The scanner receives a one-element list holding only this fragment's home.
        List<Home> homes = new ArrayList<>();
        homes.add(this.home);
        AppNavigator.openLockScanner(getContext2(), homes);
    }

    public void openLock(YMLock lock) {
        AppNavigator.openLockMain(getContext2(), lock);
    }

    @Override
    public void onUnlockerPersonClick(Home home, HomeLock homeLock, SmartLock smartLock, UnlockerPerson person) {
        AppNavigator.openLocker(getContext2(), home, homeLock, smartLock, person);
    }

    @Override
    public void onUnlockerGroupClick(Home home, SmartLock smartLock, List<UnlockerPerson> persons) {
        // The person list, smart lock and home are passed as JSON extras under "lockerList",
        // "smartLock" and "home".
        Intent intent = new Intent(getContext2(), LockerListActivity.class);
        intent.putExtra("lockerList", JsonUtils.toJson(persons));
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("home", JsonUtils.toJson(home));
        startActivity(intent);
    }

    @Override
    public void onLockClick(YMLock lock) {
        openLock(lock);
    }

    @Override
    public void onPersonIdsClick(Home home, HomeLock homeLock, SmartLock smartLock, String personIds) {
        // personIds is the JSON id list that the grid attached to the add slot.
        AppNavigator.openLockAdd(getContext2(), home, homeLock, smartLock, personIds);
    }
}
