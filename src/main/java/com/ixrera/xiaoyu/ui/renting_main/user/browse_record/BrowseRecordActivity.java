/*
 * Shows the browse history as a list of houses. init binds a BrowseRecordPresenter, sets up a
 * HouseAdapter on the RecyclerView and asks the presenter for data, and the presenter answers
 * through onResponseData. Tapping a row opens HouseSourceDetailsActivity for that house, and the
 * back image finishes the screen through AppManager. The activity owns its presenter: onDestroy
 * unbinds it and then destroys it before the base class tears down.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.browse_record;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_details.HouseSourceDetailsActivity;
import com.ixrera.xiaoyu.ui.renting_main.adapter.HouseAdapter;
import com.ixrera.xiaoyu.utils.AppManager;

import java.util.List;

/**
 * Description: 浏览记录页面
 */

public class BrowseRecordActivity extends BaseActivity implements BrowseRecordContract.View {


    /**
     * Created in initAdapter and filled by onResponseData, so it must exist before any response
     * arrives.
     */
    private HouseAdapter houseAdapter;

    /**
     * Assigned by BrowseRecordActivity_ViewBinding from the list_house view.
     */
    @BindView(R.id.list_house)
    RecyclerView listHouse;
    private BrowseRecordContract.Presenter mPresenter;


    @Override
    protected int setContentView() {
        return R.layout.activity_browse_record;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        //绑定主导器
        bindPresenter();
        // bindPresenter runs first because the request in initData calls back into this view at
        // once through showLoading. initAdapter runs before initData so houseAdapter is set by the
        // time onResponseData fires.
        initAdapter();
        initData();
    }


    public void initData() {
        mPresenter.onRequestData();
    }

    public void initAdapter() {
        listHouse.setLayoutManager(new LinearLayoutManager(mContext));
        houseAdapter = new HouseAdapter(mContext, R.layout.item_house_list);
        houseAdapter.bindToRecyclerView(listHouse);

        // Inflated with no parent; the adapter shows it in place of rows while its data list is
        // empty.
        houseAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));

        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at the tapped position and passed
                // as a string under the key houseId.
                bundle.putString("houseId", String.valueOf(houseAdapter.getData().get(position).getHouseId()));
                toActivity(HouseSourceDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showToastMsg(int msgId) {

    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                AppManager.getInstance().finishActivity(this);
                break;
            default:

        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showErrorMsg(int msgId) {
        super.showErrorMsg(msgId);
    }


    public void bindPresenter() {
        mPresenter = new BrowseRecordPresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Unbinding before destroying lets the presenter run its dispose step while its view reference
     * is still set.
     */
    @Override
    protected void onDestroy() {
        //解绑定V层
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public void onResponseData(List<House> response) {
        if (response.isEmpty()) {
            houseAdapter.addData(response);
        } else {
            // A non-empty result replaces the whole list rather than appending to it.
            houseAdapter.setNewData(response);
        }
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }


}
