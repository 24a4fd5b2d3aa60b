/*
 * Shows a lock's unlock history grouped by day in a pull-to-refresh list. init reads the HomeLock
 * from the launching intent, sets up the list and the presenter, and then refreshData shows the
 * spinner and asks the presenter for data. The presenter reads the lock and the device id back
 * through getHomeInfo and getDeviceID. It answers through onResponse, onResponseNoData or the
 * error callbacks, and each of these stops the spinner. onResponse flattens the history into
 * header and record beans, regroups them per day and hands the groups to the adapter.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.record;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.unlock.UnlockListBean;
import com.ixrera.xiaoyu.common.bean.unlock.UnlockRecordBean;
import com.ixrera.xiaoyu.ui.unlock.adapter.UnlockRecordItemAdapter;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.UnlockRecord;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.UnlockRecordItem;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;

public class UnlockRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, UnlockRecordContract.View {
    @BindView(R.id.ll_not_data)
    LinearLayout                llNotData;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout          mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView                mRecycleView;
    /**
     * Lock parsed from the intent. It stays null if the "bundle" extra or its "homeLock" string is
     * absent, and the presenter reads it through getHomeInfo.
     */
    private HomeLock            mLockItemData;
    private UnlockRecordContract.Presenter mPresenter;
    private UnlockRecordItemAdapter adapter;
    /**
     * Flat rows built by onResponse. Status "0" beans are day headers that hold the date in time.
     * Status "1" beans are records that hold the date in dataTime and the clock part in time.
     */
    private ArrayList<UnlockRecordBean> list = new ArrayList<>();
    /**
     * One bean per day header, each carrying that day's records; this is the list the adapter
     * displays.
     */
    private ArrayList<UnlockListBean> listAll = new ArrayList<>();
    /**
     * Records of the day being grouped, replaced with a fresh list at each header.
     */
    private ArrayList<UnlockListBean.DataBean> listData = new ArrayList<>();
    private ArrayList<UnlockRecordItem> mItems = new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.activity_unlock_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.unlock_record, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The lock arrives as a string under "homeLock" inside the "bundle" extra and is decoded
        // by HomeLock.parse.
        Intent     intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mLockItemData = HomeLock.parse(bundle.getString("homeLock"));
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        // The adapter starts with no data; onResponse fills it later through addData.
        adapter=new UnlockRecordItemAdapter(R.layout.layout_unlock_record_item,  null);
        mRecycleView.setAdapter(adapter);
        // The presenter must be bound before refreshData, whose delayed task calls it.
        bindPresenter();
        refreshData();
    }

    /**
     * Turns the spinner on at once and sends the request 500 ms later through the refresh layout's
     * message queue. The null check covers a presenter that has not been created yet. onRefresh
     * also calls this, so each pull repeats the whole request.
     */
    private void refreshData() {
        mRefreshLayout.setRefreshing(true);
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
     * Stops the spinner only when it is running, so the several callbacks that call this during
     * one request do no harm.
     */
    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showIntMsg(int message) {
        closeLoading();
        ToastUtils.showShortToast(mContext, getResources().getString(message));
    }


    /**
     * Stops the spinner and lets the base class handle the status. It then routes
     * Message.internalError and Message.dboperationError to their base handlers with fixed codes;
     * any other status gets only the base handling.
     */
    @Override
    public void showErrorMsg(int errStatus) {
        closeLoading();
        super.showErrorMsg(errStatus);
        if (Message.internalError == errStatus) {
            handleNetworkError(40);
        } else if (Message.dboperationError == errStatus) {
            handleDbOperationError(50);
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    /**
     * Only stops the spinner; nothing is shown for the message id.
     */
    @Override
    public void showToastMsg(int message) {
        closeLoading();
    }

    @Override
    public HomeLock getHomeInfo() {
        return mLockItemData;
    }

    /**
     * Each history entry's time is split at its first space into a day part and a clock part, so
     * every entry must contain a space or substring throws. Rows are inserted at index 0, so the
     * flat list ends up reversed. Example: entries a and b on day D, then c on day E, give [c,
     * E-header, b, a, D-header]. A header is added whenever the day differs from the previous
     * entry's day, even if that day appeared earlier.
     */
    @Override
    public void onResponse(BindingOpenDoorHistory bind) {
        // Old rows are cleared only when both list and listAll already hold data.
        if (listAll!= null && listAll.size() > 0 && list != null && list.size() > 0) {
            list.clear();
            listAll.clear();
        }
        closeLoading();
        String time = null;
        if (bind != null && bind.getHistoryList() != null && bind.getHistoryList().size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            llNotData.setVisibility(View.GONE);
            for (int i = 0; i < bind.getHistoryList().size(); i++) {
                String newtime = bind.getHistoryList().get(i).getTime().substring(0,bind.getHistoryList().get(i).getTime().indexOf(" "));
                // The clock part runs from the space to the end, so it keeps the leading space.
                String times = bind.getHistoryList().get(i).getTime().substring(bind.getHistoryList().get(i).getTime().indexOf(" "),bind.getHistoryList().get(i).getTime().length());
                // time holds the previous entry's day; null marks the first entry, which always
                // gets a header.
                if (time == null) {
                    UnlockRecordBean data = new UnlockRecordBean();
                    data.setTime(newtime);
                    data.setStatus("0");
                    list.add(0,data);
                    UnlockRecordBean unlockRecord = new UnlockRecordBean();
                    unlockRecord.setDataTime(newtime);
                    unlockRecord.setTime(times);
                    unlockRecord.setType(bind.getHistoryList().get(i).getType());
                    unlockRecord.setPersonid(bind.getHistoryList().get(i).getPersonid());
                    unlockRecord.setStatus("1");
                    list.add(0,unlockRecord);

                } else  if(time.equals(newtime)){
                    UnlockRecordBean data = new UnlockRecordBean();
                    data.setDataTime(newtime);
                    data.setTime(times);
                    data.setType(bind.getHistoryList().get(i).getType());
                    data.setPersonid(bind.getHistoryList().get(i).getPersonid());
                    data.setStatus("1");
                    list.add(0,data);
                }else  if(!time.equals(newtime)){
                    UnlockRecordBean data = new UnlockRecordBean();
                    data.setTime(newtime);
                    data.setStatus("0");
                    list.add(0,data);
                    UnlockRecordBean unlockRecord = new UnlockRecordBean();
                    unlockRecord.setDataTime(newtime);
                    unlockRecord.setTime(times);
                    unlockRecord.setType(bind.getHistoryList().get(i).getType());
                    unlockRecord.setPersonid(bind.getHistoryList().get(i).getPersonid());
                    unlockRecord.setStatus("1");
                    list.add(0,unlockRecord);
                }
                time = newtime;

            }

        } else {
            mRecycleView.setVisibility(View.GONE);
            llNotData.setVisibility(View.VISIBLE);
        }
        // Second pass: for each header row, the whole list is scanned for records whose dataTime
        // equals the header's day, and these are collected into one UnlockListBean, so listAll
        // follows the reversed header order. mItems gets a header item for every row, records
        // included, plus one item per collected record.
        for (int i=0;i< list.size();i++){
            UnlockListBean UnlockListBean = new UnlockListBean();
            mItems.add(new UnlockRecordItem(true,  null,  list.get(i).getTime()));
            if("0".equals(list.get(i).getStatus())){
                UnlockListBean.setTime(list.get(i).getTime());
                listData = new ArrayList<>();
                for (int j=0;j<list.size();j++){
                    if("1".equals(list.get(j).getStatus())){
                        if(UnlockListBean.getTime().equals(list.get(j).getDataTime())){
                            UnlockListBean.DataBean dataBean = new UnlockListBean.DataBean();
                            dataBean.setDataTime(list.get(j).getTime());
                            dataBean.setType(list.get(j).getType());
                            UnlockRecord  unlockRecordd = new UnlockRecord();
                            unlockRecordd.setDataTime(list.get(j).getTime());
                            unlockRecordd.setType(list.get(j).getType());
                            if(bind != null){
                                for (int k=0;k<bind.getPersonList().size();k++) {
                                    // Person id 0 is labelled with the current user's alias plus
                                    // the authorised string, and an id found in the person list
                                    // takes that person's alias. Both checks run inside the loop
                                    // over the person list, so with an empty person list no name
                                    // is set.
                                    if(list.get(j).getPersonid() == 0){
                                        String name = BaseApplication.getInstance().getCurrentUser().getAlias();
                                        dataBean.setName(
                                                name+getResources().getString(R.string.authorised));
                                        unlockRecordd.setName(name+getResources().getString(R.string.authorised));
                                    }
                                    if (list.get(j).getPersonid() == bind.getPersonList().get(k).getPersonid()) {
                                        dataBean.setName(bind.getPersonList().get(k).getAlias());
                                        unlockRecordd.setName(bind.getPersonList().get(k).getAlias());
                                    }
                                }
                            }

                            mItems.add(new UnlockRecordItem(unlockRecordd));
                            listData.add(dataBean);
                            // setBen is called after each add with the same list object, so the
                            // bean ends up holding all of its day's records.
                            UnlockListBean.setBen(listData);
                        }
                    }
                }
                listAll.add(UnlockListBean);
            }

        }
        // Existing rows are cleared and the list is refreshed before the new groups are appended,
        // so the adapter shows only the latest response.
        if (adapter != null) {

            if( adapter.getData().size() > 0){
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            adapter.addData(listAll);
        }

    }

    /**
     * The presenter calls this when the parsed history is null or empty.
     */
    @Override
    public void onResponseNoData() {
        closeLoading();
        mRecycleView.setVisibility(View.GONE);
        llNotData.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the presenter once and hands it this activity as its view.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new UnlockRecordPresenter();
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
     * Unbinding runs the presenter's dispose before onDestroy clears the presenter's view
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }
}
