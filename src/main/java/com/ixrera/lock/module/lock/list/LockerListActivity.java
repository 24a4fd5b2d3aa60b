/*
 * Lists the people who may open a lock and routes to screens that add a person or show one.
 * initView wires a RecyclerView with LockerListAdapter, a header row that opens the add screen and
 * an UnlockerPersonList decoration, then loadIntentData parses the lock, home and person list from
 * JSON extras. The adapter and the decoration get the same sorted list. The header starts
 * LockAddActivity with request 10017, a row starts LockerActivity with 10018, and onActivityResult
 * either finishes after a successful add or removes the person returned from a detail screen.
 */
package com.ixrera.lock.module.lock.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.AppFlags;
import app.ui.lock.unlocker.UnlockerMarker;
import app.ui.lock.unlocker.UnlockerPersonList;
import app.util2.LockPersonUtils;
import me.jessyan.autosize.utils.AutoSizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.module.lock.add.LockAddActivity;
import com.ixrera.lock.module.lock.locker.LockerActivity;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 享有开门权限的人
 */
public class LockerListActivity extends YMBaseActivity implements UnlockerMarker, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * These three are parsed once from the extras and forwarded unchanged, as JSON, to both child
     * screens.
     */
    public HomeLock homeLock;
    public SmartLock smartLock;
    public Home home;
    public LockerListAdapter adapter;
    /**
     * Receives the same sorted list as the adapter so its drawing matches the rows.
     */
    public UnlockerPersonList itemDecoration;

    @Override
    public int getLayoutId() {
        return R.layout.activity_locker_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.locker_person, backClickListener);

        // The activity is passed as the adapter's SessionView, which supplies context and image
        // fetchers for each row.
        adapter = new LockerListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));

        // Sizes are converted once from dp and sp to pixels: 20dp padding, 1dp divider, 12sp and
        // 15sp text.
        int bgColor = ResUtils.getColor(getContext2(), R.color.colorMainBg);
        int paddingHor = AutoSizeUtils.dp2px(getContext2(), 20f);
        int titleTextSize = AutoSizeUtils.sp2px(getContext2(), 12f);
        int dividerHeight = AutoSizeUtils.dp2px(getContext2(), 1f);
        int innerTitleTextSize = AutoSizeUtils.sp2px(getContext2(), 15f);
        itemDecoration = new UnlockerPersonList(bgColor, paddingHor, dividerHeight);
        itemDecoration.setTextSize(titleTextSize);
        itemDecoration.setInnerTextSize(innerTitleTextSize);
        LockerListHeader header = new LockerListHeader(this);
        header.setOnClickListener(addClickListener);
        // As a header view it scrolls with the list; a click runs addClickListener.
        adapter.setHeaderView(header);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(this);

        // Runs last because it writes into adapter and itemDecoration, which must already exist.
        loadIntentData();
    }

    public void loadIntentData() {
        Intent data = getIntent();
        if (null == data) return;

        String smartLockJson = data.getStringExtra("smartLock");
        if (!TextUtils.isEmpty(smartLockJson)) {
            smartLock = JsonUtils.fromJson(smartLockJson, SmartLock.class);
        }

        String homeLockJson = data.getStringExtra("homeLock");
        if (!TextUtils.isEmpty(homeLockJson)) {
            homeLock = JsonUtils.fromJson(homeLockJson, HomeLock.class);
        }

        String homeJson = data.getStringExtra("home");
        if (!TextUtils.isEmpty(homeJson)) {
            home = JsonUtils.fromJson(homeJson, Home.class);
        }

        String personListJson = data.getStringExtra("lockerList");
        List<UnlockerPerson> persons = null;
        if (!TextUtils.isEmpty(personListJson)) {
            persons = JsonUtils.fromJsonList(personListJson, UnlockerPerson.class);
        }

        // A missing or empty list leaves the adapter with its initial data and the decoration
        // without items.
        if (null != persons && persons.size() > 0) {
            // Sorted before both consumers so rows and decoration see the same order.
            LockPersonUtils.sortUnlockersByTag(persons);
            adapter.setNewData(persons);
            itemDecoration.setItems(persons);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10017: returned from adding a locker
        if (10017 == requestCode && resultCode == Activity.RESULT_OK) {
            // After a successful add the flag is raised and this screen closes rather than
            // reloading its list.
            AppFlags.setFlag(true);
            finish();
        }

        // 10018: returned from a locker's detail page
        if (10018 == requestCode && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK without a result intent is ignored.
            if (null != data) {
                String str = data.getStringExtra("unlockerPerson");
                UnlockerPerson unlockerPerson = JsonUtils.fromJson(str, UnlockerPerson.class);
                // Does nothing for a null person, so an empty extra changes nothing.
                removeUnlockerPerson(unlockerPerson);
            }
        }
    }

    public View.OnClickListener addClickListener = v -> {
        Intent intent = new Intent(getContext2(), LockAddActivity.class);
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("home", JsonUtils.toJson(home));

        // The ids come from the adapter's current data, so people removed earlier on this screen
        // are not sent.
        List<UnlockerPerson> list = adapter.getData();
        List<Long> personIds = LockPersonUtils.collectPersonIds(list);
        intent.putExtra("personIds", JsonUtils.toJson(personIds));

        // The request code must match the 10017 branch of onActivityResult.
        startActivityForResult(intent, 10017);
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, LockerActivity.class);
        // Uses the field, since the parameter of the same name hides it.
        UnlockerPerson unlockerPerson = this.adapter.getItem(position);
        intent.putExtra("unlockerPerson", JsonUtils.toJson(unlockerPerson));
        intent.putExtra("homeLock", JsonUtils.toJson(homeLock));
        intent.putExtra("smartLock", JsonUtils.toJson(smartLock));
        intent.putExtra("home", JsonUtils.toJson(home));
        // The request code must match the 10018 branch of onActivityResult.
        startActivityForResult(intent, 10018);
    }

    /**
     * The flag is raised only when a row was actually removed; a person not in the list leaves it
     * unchanged.
     */
    public void removeUnlockerPerson(UnlockerPerson unlockerPerson) {
        if (null == unlockerPerson) return;
        boolean isRemoved = adapter.removePerson(unlockerPerson);
        if (isRemoved) {
            AppFlags.setFlag(true);
        }
    }
}
