/*
 * Shows a filterable, paged list of rental houses. The search box, the four drop-down popups
 * (area, price, room type, orientation) and the rent-mode buttons each change a filter and then
 * request page 0. Every request goes through MorePresenter, which reads those fields back through
 * the MoreContract.View getters when it builds the query. Results return through onResponseData,
 * onResponseNoData or onResponseFail, which replace or extend the house adapter's list and keep
 * currentPage in step with what loaded. The presenter is bound in init and must be bound before
 * any request; onDestroy unbinds it and then destroys it.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.yyydjk.library.DropDownMenu;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.entity.County;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.common.bean.entity.TradingArea;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_details.HouseSourceDetailsActivity;
import com.ixrera.xiaoyu.ui.house_source_release.map.MapActivity;
import com.ixrera.xiaoyu.ui.renting_main.adapter.HouseAdapter;
import com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter.ApartmentAdapter;
import com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter.AreaAdapter;
import com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter.PriceAdapter;
import com.ixrera.xiaoyu.ui.renting_main.util.BasicDataParams;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description :加载更多页面
 */
public class MoreActivity extends BaseActivity implements MoreContract.View {

    /**
     * Holds the free-text query. Its current text is sent as the custom parameter on every
     * request, not only after a submit, so typed but unsubmitted text also goes out when another
     * filter changes.
     */
    @BindView(R.id.et_search)
    SearchView etSearch;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Tab titles for the drop-down menu. setDropDownMenu pairs them by position with the four
     * popup views built in initDropDownMenu.
     */
    @BindArray(R.array.more_screen)
    String[] moreScreen;

    //请求数据
    private int currentPage = 0;
    //出租方式
    private int currentMode = -1;
    //公寓类型
    private int currentApartment;
    //所有区域
    private String currentCountyId;//区ID
    /**
     * Both ids stay null until an area is picked. Choosing the first parent entry resets them to
     * null, and the presenter then leaves the area parameters out.
     */
    private String currentTradingAreaId;//商圈ID
    //房源价格范围
    private float minPrice;
    /**
     * Both prices start at 0. The presenter only sends a range when maxPrice is above 0 and not
     * below minPrice, so no price filter applies until a range is picked.
     */
    private float maxPrice;
    //房源朝向
    private int currentDirection = -1;// -1: no orientation chosen (0 is east)

    /**
     * Created in initAdapter. Every response callback writes into it.
     */
    private HouseAdapter houseAdapter;
    private MoreContract.Presenter mPresenter;
    /**
     * Records which parent row of the area popup is active: 0 clears the area, 1 lists counties
     * and 2 lists trading areas. The child list's click handler uses it to decide which
     * BasicDataParams list a clicked position indexes into.
     */
    private int currentParentPosition;

    @Override
    protected int setContentView() {
        return R.layout.activity_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bindPresenter must come first, because initData already sends a request through
        // mPresenter.
        bindPresenter();
        initData();
        initDropDownMenu();
    }

    public void initData() {
        // Launch extras may preset the rent mode and the search text. A missing mode defaults to
        // -1, which sends no mode filter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentMode = bundle.getInt("mode", -1);
            String content = bundle.getString("search_content", "");
            // Passing false only fills the box. The first-page request below still sends this
            // text, because getSearchContent reads the box directly.
            etSearch.setQuery(content, false);
        }

        requestFirstPageDataFromBackend();

        // Submitting reloads from page 0 with the new text. Returning false from onQueryTextChange
        // sends no request while the user is typing.
        etSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                requestFirstPageDataFromBackend();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Builds the four popup views and the house list, then hands them to the drop-down menu. The
     * popups are added in the same order as the tab titles.
     */
    public void initDropDownMenu() {
        List<View> popupViews = new ArrayList<>();
        //所有区域
        View areaPopup = getLayoutInflater().inflate(R.layout.layout_popup_area, null);
        areaPopup.setBackgroundColor(getResources().getColor(R.color.white));
        RecyclerView rvAreaParent = (RecyclerView) areaPopup.findViewById(R.id.list_parent);
        RecyclerView rvArea = (RecyclerView) areaPopup.findViewById(R.id.list_area);

        rvAreaParent.setLayoutManager(new LinearLayoutManager(mContext));
        rvArea.setLayoutManager(new LinearLayoutManager(mContext));

        // The display lists come from iterating the same BasicDataParams lists in order, so a
        // clicked row position is also the index into getCountyList or getTradingAreaList.
        List<String> countyStrList = new ArrayList<>();
        for (County county : BasicDataParams.getCountyList()) {
            countyStrList.add(county.getName());
        }
        List<String> areaStrList = new ArrayList<>();
        for (TradingArea tradingArea : BasicDataParams.getTradingAreaList()) {
            areaStrList.add(tradingArea.getName());
        }
        final String[] areaParentStrings = getResources().getStringArray(R.array.area_parent);
        final AreaAdapter apParent = new AreaAdapter(R.layout.popup_item_area, Arrays.asList(areaParentStrings));
        final AreaAdapter apArea = new AreaAdapter(R.layout.popup_item_area, countyStrList);
        apParent.bindToRecyclerView(rvAreaParent);
        apArea.bindToRecyclerView(rvArea);

        // Starts at 1 because apArea is first filled with the county names.
        currentParentPosition = 1;

        apParent.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position 0 clears both area ids and closes the menu at once. Positions 1 and 2
                // only swap the child list so the user can pick from it.
                currentParentPosition = position;
                switch (position) {
                    case 0:
                        selectArea(null, null);
                        dropDownMenu.closeMenu();
                        break;
                    case 1:
                        apArea.setNewData(countyStrList);
                        break;
                    case 2:
                        apArea.setNewData(areaStrList);
                        break;
                }
            }
        });

        apArea.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // With parent 2 active, clicking row 3 sends the county id and the trading-area id
                // of getTradingAreaList().get(3). With parent 0 active, no case matches and only
                // the menu closes.
                switch (currentParentPosition) {
                    case 1:
                        selectArea(String.valueOf(BasicDataParams.getCountyList().get(position).getCountyId()), null);
                        break;
                    case 2:
                        selectArea(BasicDataParams.getTradingAreaList().get(position).getCountyId(), BasicDataParams.getTradingAreaList().get(position).getTradingAreaId());
                        break;
                }
                dropDownMenu.closeMenu();
            }
        });

        //价格范围
        View pricePopup = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_price_range, null);
        pricePopup.setBackgroundColor(getResources().getColor(R.color.white));
        RecyclerView rvPrice = (RecyclerView) pricePopup.findViewById(R.id.list_price);
        rvPrice.setLayoutManager(new LinearLayoutManager(mContext));
        PriceAdapter priceAdapter = new PriceAdapter(R.layout.popup_item_price_range, Arrays.asList(House.PRICE_RANGE_ARRAY));
        priceAdapter.bindToRecyclerView(rvPrice);

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row position indexes three parallel House arrays: the label that is shown,
                // and the min and max bounds stored for the request.
                selectPriceRange(position, House.PRICE_MIN[position], House.PRICE_MAX[position]);
                dropDownMenu.closeMenu();
            }
        });

        //公寓类型
        View apartmentPopup = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_apartment, null);
        apartmentPopup.setBackgroundColor(getResources().getColor(R.color.white));
        GridView apartmentGrid = (GridView) apartmentPopup.findViewById(R.id.grid_view);
        ApartmentAdapter apartmentAdapter = new ApartmentAdapter(mContext, House.APARTMENT_ARRAY);
        apartmentGrid.setAdapter(apartmentAdapter);

        apartmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position becomes currentApartment. The presenter sends it as room_num
                // only when it is at least 1, so position 0 applies no room filter.
                selectApartment(position);
                dropDownMenu.closeMenu();
            }
        });

        //朝向和筛选
        View screenPopup = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_screen, null);
        screenPopup.setBackgroundColor(getResources().getColor(R.color.white));
        GridView screenGrid = (GridView) screenPopup.findViewById(R.id.list_direction);
        screenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is stored as the orientation index. Every position is 0 or
                // more, so the presenter always includes it once picked.
                selectScreen(position);
                dropDownMenu.closeMenu();
            }
        });
        ApartmentAdapter directionAdapter = new ApartmentAdapter(mContext, House.ORIENTATION_ARRAY);
        screenGrid.setAdapter(directionAdapter);

        popupViews.add(areaPopup);
        popupViews.add(pricePopup);
        popupViews.add(apartmentPopup);
        popupViews.add(screenPopup);

        View listHouse = getLayoutInflater().inflate(R.layout.layout_house_list, null);
        initAdapter((RecyclerView) listHouse.findViewById(R.id.list_house));
        dropDownMenu.setDropDownMenu(Arrays.asList(moreScreen), popupViews, listHouse);
    }

    private void initAdapter(RecyclerView rvHouse) {
        rvHouse.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        houseAdapter = new HouseAdapter(mContext, R.layout.item_house_list);
        houseAdapter.bindToRecyclerView(rvHouse);
        // Shown when the adapter holds no data, for example after onResponseNoData on page 0 sets
        // the data to null.
        houseAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));
        houseAdapter.openLoadAnimation();

        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked house's id is passed to the details screen as a string extra named
                // houseId.
                bundle.putString("houseId", String.valueOf(houseAdapter.getData().get(position).getHouseId()));
                toActivity(HouseSourceDetailsActivity.class, bundle);
            }
        });

        // Reaching the end of the list asks for the next page. The response callbacks then report
        // loadMoreComplete, loadMoreFail or loadMoreEnd back to the adapter.
        houseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNextPageDataFromBackEnd();
            }
        }, rvHouse);
    }

    /**
     * Single entry point for every request. The presenter pulls the page and the filters through
     * the getters below, so fields must be set before this is called.
     */
    public void requestDataFromBackend() {
        mPresenter.onRequestData();
    }

    public void requestNextPageDataFromBackEnd() {
        // Incremented before the request, so getPage already returns the new page. onResponseFail
        // steps it back.
        currentPage++;
        requestDataFromBackend();
    }

    public void requestFirstPageDataFromBackend() {
        // Resetting to 0 makes onResponseData replace the list instead of appending to it.
        currentPage = 0;
        requestDataFromBackend();
    }

    public void requestDataWholeRent() {
        // Rent-mode codes sent as mode are 0 for whole rent here, and 3 for shared rent and 2 for
        // monthly rent below. The initial -1 sends none.
        currentMode = 0;
        requestFirstPageDataFromBackend();
    }

    public void requestDataTogetherRent() {
        currentMode = 3;
        requestFirstPageDataFromBackend();
    }

    public void requestDataMonthRent() {
        currentMode = 2;
        requestFirstPageDataFromBackend();
    }

    /**
     * 点击事件
     */
    long lastClickTime = 0;

    /**
     * Clicks within 500 ms of the last accepted click are dropped. Focus leaves the search box
     * first, so even a dropped click clears it.
     */
    @OnClick({R.id.img_back, R.id.layout_whole_rent, R.id.layout_together_rent, R.id.layout_month_rent, R.id.layout_map})
    public void onClick(View view) {
        etSearch.clearFocus();

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 500)
            return;
        lastClickTime = currentTime;

        switch (view.getId()) {
            case R.id.img_back:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.layout_map:
                toActivity(MapActivity.class);
                break;
            case R.id.layout_whole_rent:
                requestDataWholeRent();
                break;
            case R.id.layout_together_rent:
                requestDataTogetherRent();
                break;
            case R.id.layout_month_rent:
                requestDataMonthRent();
                break;
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int textId) {
        super.showMessage(textId);
    }

    @Override
    public void showErrorMsg(int errCode) {
        // Invalid-password errors get their own toast text. Every other code falls back to the
        // base handling.
        if (Message.invalid_password == errCode) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.invalid_password));
        } else {
            super.showErrorMsg(errCode);
        }
    }

    public void bindPresenter() {
        mPresenter = new MorePresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public void onResponseData(List<House> houseList) {
        // Page 0 replaces the list, as after a new search or filter, and later pages append to it.
        // For example, after the second load-more currentPage is 2, and the result is added below
        // pages 0 and 1.
        if (0 == currentPage)
            houseAdapter.setNewData(houseList);
        else
            houseAdapter.addData(houseList);
        houseAdapter.loadMoreComplete();
    }

    @Override
    public void onResponseFail() {
        // Stepping back keeps the next load-more on the failed page. If page 3 fails, currentPage
        // returns to 2, and the retry asks for 3 again.
        if (currentPage > 0)
            currentPage--;
        houseAdapter.loadMoreFail();
    }

    @Override
    public void onResponseNoData() {
        // An empty first page clears the list, which shows the empty view. An empty later page
        // marks loading as ended.
        if (currentPage == 0) {
            houseAdapter.setNewData(null);
        } else {
            houseAdapter.loadMoreEnd();
        }
    }

    @Override
    public int getPage() {
        return currentPage;
    }

    @Override
    public int getMode() {
        return currentMode;
    }

    @Override
    public int getApartment() {
        return currentApartment;
    }

    @Override
    public String getSearchContent() {
        // Reads the live text of the box, which may differ from the last submitted query. An empty
        // box gives an empty string, which the presenter leaves out.
        return String.valueOf(etSearch.getQuery());
    }

    @Override
    public String getCityName() {
        return BasicDataParams.getCurrentCityName();
    }

    @Override
    public String getCountyId() {
        return currentCountyId;
    }

    @Override
    public String getTradingAreaId() {
        return currentTradingAreaId;
    }

    @Override
    public float getMinPrice() {
        return minPrice;
    }

    @Override
    public float getMaxPrice() {
        return maxPrice;
    }

    @Override
    public int getDirection() {
        return currentDirection;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding comes before destroying, so the presenter calls dispose() before it drops its
        // view reference.
        unbindPresenter();
        destroyPresenter();
    }

    //所有区域
    public void selectArea(String countyId, String tradingAreaId) {
        // The tab shows the default region label when both ids are empty. Otherwise it shows the
        // trading-area name when one is set, and the county name when it is not.
        currentCountyId = countyId;
        currentTradingAreaId = tradingAreaId;
        requestFirstPageDataFromBackend();
        if (StringUtil.isNullOrEmpty(countyId) && StringUtil.isNullOrEmpty(tradingAreaId)) {
            dropDownMenu.setTabText(getString(R.string.region));
        } else {
            if (StringUtil.isNotEmpty(tradingAreaId))
                dropDownMenu.setTabText(BasicDataParams.getTradingAreaNameById(tradingAreaId));
            else
                dropDownMenu.setTabText(BasicDataParams.getCountyNameById(countyId));
        }

    }

    //户型
    public void selectApartment(int index) {
        // The index must lie within House.APARTMENT_ARRAY, because it is read back from there for
        // the tab label.
        currentApartment = index;
        requestFirstPageDataFromBackend();
        dropDownMenu.setTabText(House.APARTMENT_ARRAY[currentApartment]);
    }

    //价格范围
    public void selectPriceRange(int index, float min, float max) {
        // min and max come from the same row as the label at House.PRICE_RANGE_ARRAY[index].
        maxPrice = max;
        minPrice = min;
        requestFirstPageDataFromBackend();
        dropDownMenu.setTabText(House.PRICE_RANGE_ARRAY[index]);
    }

    //房源朝向
    public void selectScreen(int index) {
        currentDirection = index;
        requestFirstPageDataFromBackend();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup. It only leaves the screen when no popup is showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

}
