/*
 * Lists the signed-in user's saved houses and opens a house's details when a row is tapped. init
 * binds a UserCollectionPresenter, sets up the RecyclerView adapter and then asks the presenter
 * for data. The presenter later passes the parsed House list to onResponseData, which fills the
 * adapter. onDestroy cancels the presenter's pending request before dropping its view reference.
 * showLoading and closeLoading are empty, so no progress indicator appears.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_collection;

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

public class UserCollectionActivity extends BaseActivity implements UserCollectionContract.View {

    @BindView(R.id.list_house)
    RecyclerView listHouse;
    private HouseAdapter houseAdapter;
    private UserCollectionContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bindPresenter runs first because initData calls mPresenter.onRequestData and needs a
        // non-null presenter.
        bindPresenter();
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
        // The empty-data layout is shown while the adapter holds no items.
        houseAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The house id is read from the adapter's current data at the tapped position and
                // passed as a string under the key houseId.
                bundle.putString("houseId", String.valueOf(houseAdapter.getData().get(position).getHouseId()));
                UserCollectionActivity.this.toActivity(HouseSourceDetailsActivity.class, bundle);
            }
        });
    }


    @OnClick(R.id.img_back)
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            // The back button closes this screen through AppManager.
            AppManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int flag) {

    }

    @Override
    public void showErrorMsg(int ret) {
        super.showErrorMsg(ret);
    }

    public void bindPresenter() {
        mPresenter = new UserCollectionPresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // unbindView runs first and disposes the running request, so its callbacks stop reaching
        // this view. onDestroy then clears the presenter's reference to it.
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }

    @Override
    public void onResponseData(List<House> houseList) {
        // An empty list goes through addData, so the rows already shown stay. A non-empty list
        // replaces all rows through setNewData.
        if (houseList.isEmpty()) {
            houseAdapter.addData(houseList);
        } else {
            houseAdapter.setNewData(houseList);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
