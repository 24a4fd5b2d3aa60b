/*
 * Lists the users who can unlock, under a header offering manual add or QR-scan add. The presenter
 * runs the request and calls back showLoading, hideLoading and showPersons. showPersons hands one
 * list to both the item decoration and the adapter. Data reloads on first init, on every onResume,
 * when the fragment is shown again, on pull-to-refresh, and when the add or person-info screen
 * returns RESULT_OK. A scan result is forwarded into the add screen, so scanning ends on the
 * REQUEST_ADD path.
 */
package com.ixrera.lock.module.main.unlockuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.base.SessionFragmentBase;
import app.lock.person.PersonListAdapter;
import app.lock.person.PersonView;
import app.util.JsonUtils;
import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.model.entity.LockerPerson;
import com.ixrera.lock.module.person.PersonInfoActivity;
import com.ixrera.lock.module.person.add.PersonAddActivity;
import com.ixrera.lock.module.person.scanner.PersonScannerActivity;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 开锁用户
 */

public class UnlockUserFragment extends SessionFragmentBase<UnlockUserPresenter>
        implements PersonView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        UnlockUserHeaderView.OnHeaderClickListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipLayout)
    public SwipeRefreshLayout swipLayout;

    /*数据适配器*/
    public UnlockUserAdapter adapter;
    /*分割线*/
    public PersonListAdapter itemDecoration;

    @Override
    public UnlockUserPresenter createPresenter() {
        return new UnlockUserPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_unlock_user;
    }

    @Override
    public void initViews(Bundle saveInstance) {
        applyStatusBarPadding();
        actionBar.setMainTitle(R.string.unlock_user);

        swipLayout.setColorSchemeResources(R.color.colorTheme);
        swipLayout.setEnabled(true);
        swipLayout.setOnRefreshListener(this);

        // The adapter starts empty; rows arrive only through showPersons once the presenter's
        // request succeeds.
        adapter = new UnlockUserAdapter(this,null);

        UnlockUserHeaderView header = new UnlockUserHeaderView(getContext2());
        header.setOnHeaderClickListener(this);
        adapter.setHeaderView(header);

        LinearLayoutManager manager = new LinearLayoutManager(getContext2());
        recyclerView.setLayoutManager(manager);

        //分割线
        int color = ResUtils.getColor(getContext2(), R.color.colorMainBg);
        // Sizes are converted to pixels here. topMargin (12sp) is passed to setTextSize and
        // letterHeight (15sp) to setInnerTextSize, so the variable names do not match the setters
        // they feed.
        int lineMargin = AutoSizeUtils.dp2px(getContext2(), 20.0F);
        int topMargin = AutoSizeUtils.sp2px(getContext2(), 12.0F);
        int lineHeight = AutoSizeUtils.dp2px(getContext2(), 1.0F);
        int letterHeight = AutoSizeUtils.sp2px(getContext2(), 15.0F);
        itemDecoration = new PersonListAdapter(color, lineMargin, lineHeight);
        itemDecoration.setTextSize(topMargin);
        itemDecoration.setInnerTextSize(letterHeight);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        refreshData();
    }

    /**
     * Replaces the action bar's layout params with full-width, wrap-content ones whose top margin
     * equals the status bar height, so the bar sits below the status bar.
     */
    public final void applyStatusBarPadding() {
        int statusH = ImmersionBar.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusH, 0, 0);
        actionBar.setLayoutParams(params);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();

        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.colorPrimary);
        statusBar.keyboardEnable(false);
        statusBar.init();
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        loadUsers();
    }

    /**
     * 加载用户信息
     */
    public void loadUsers() {
        presenter.loadUsers();
    }

    /**
     * These codes tell onActivityResult which launched screen is returning.
     */
    private static final int REQUEST_ADD = 10006;
    private static final int REQUEST_SCANNER = 10007;
    private static final int REQUEST_PERSON_INFO = 10008;

    @Override
    public void onAddClick() {
        Intent intent = new Intent(getContext2(), PersonAddActivity.class);
        startActivityForResult(intent, REQUEST_ADD);
    }

    @Override
    public void onScannerClick() {
        Intent intent = new Intent(getContext2(), PersonScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCANNER);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LockerPerson data = this.adapter.getItem(position);
        // Null data, or a row shown as unknown because it has no person, opens nothing.
        if (data == null || data.getPerson() == null) {
            return;
        }

        openPersonInfo(data.getPerson());
    }

    public void openPersonInfo(Person person) {
        Intent intent = new Intent(getContext2(), PersonInfoActivity.class);
        // The person reaches the info screen as a JSON string under the "person" extra.
        intent.putExtra("person", JsonUtils.toJson(person));
        startActivityForResult(intent, REQUEST_PERSON_INFO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            loadUsers();
        }
        //修改用户、、
        if(requestCode == REQUEST_PERSON_INFO && resultCode == Activity.RESULT_OK){
            loadUsers();
        }
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            loadUsers();
        }

        // A scan result needs a non-null intent. Its "person" and "qrinfo" extras pass unchanged
        // to the add screen, whose RESULT_OK then reloads through the REQUEST_ADD branch.
        if (requestCode == REQUEST_SCANNER && resultCode == Activity.RESULT_OK
                && data != null) {
            String json = data.getStringExtra("person");
            String qrinfo = data.getStringExtra("qrinfo");

            Intent intent = new Intent(getContext2(), PersonAddActivity.class);
            intent.putExtra("person", json);
            intent.putExtra("qrinfo", qrinfo);

            startActivityForResult(intent, REQUEST_ADD);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only becoming visible reloads; being hidden does nothing.
        if (!hidden) {
            refreshData();
        }
    }

    @Override
    public void showPersons(List<LockerPerson> data) {
        // The decoration and adapter get the same list, keeping the decoration's items in line
        // with the rows.
        itemDecoration.setItems(data);
        adapter.setNewData(data);
    }

    @Override
    public void showLoading() {
        swipLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onRefresh() {
        loadUsers();
    }
}
