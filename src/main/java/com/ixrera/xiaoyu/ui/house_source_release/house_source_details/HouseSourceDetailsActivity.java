/*
 * Shows the details of one rental listing, loaded through a house info presenter, and lets the
 * user favourite it, open its position on a map, start a contract or dial the listing's phone
 * number. init sets up the toolbar, the login check, the presenters, a placeholder banner and the
 * lists, reads the house id from the intent extras and schedules the info request.
 * onResponseHouseInfo then fills every view from the returned bean. It converts the basic-data
 * catalogs first, so the house's comma-separated tag and configure id strings can be matched
 * against them by id. The collection flag from the response decides whether a favourite tap adds
 * or removes, and the collection callbacks keep that flag in step. The swipe layout never accepts
 * pulls; it only serves as the loading spinner, and it also blocks clicks while it runs.
 */
package com.ixrera.xiaoyu.ui.house_source_release.house_source_details;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.model.house_collection.HouseCollectionContract;
import com.ixrera.xiaoyu.model.house_collection.HouseCollectionPresenter;
import com.ixrera.xiaoyu.model.house_info.HouseInfoContract;
import com.ixrera.xiaoyu.model.house_info.HouseInfoPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.DetailsConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseBeanAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseCommentAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.house_source_contract.HouseSourceContractActivity;
import com.ixrera.xiaoyu.ui.house_source_release.map.MapActivity;
import com.ixrera.xiaoyu.ui.lock_device.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.view.flow_tag_layout.FlowTagLayout;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for two presenters at once. It answers getHouseId, getUserId_2 and getDeviceID
 * for their requests and receives the info response and the add and remove collection results.
 */
public class HouseSourceDetailsActivity extends BaseActivity implements HouseCollectionContract.View, HouseInfoContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_rental_price)
    TextView mTvRentalPrice;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_orientation)
    TextView mTvOrientation;
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.tv_floor)
    TextView mTvFloor;
    @BindView(R.id.tv_elevator)
    TextView mTvElevator;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.tv_property_description)
    TextView mTvPropertyDescription;
    @BindView(R.id.tv_credit_standing)
    TextView mTvCreditStanding;
    @BindView(R.id.tv_credit_standing_grade)
    TextView mTvCreditStandingGrade;
    @BindView(R.id.tv_tenants)
    TextView mTvTenants;
    @BindView(R.id.tv_arrival_date)
    TextView mTvArrivalDate;
    @BindView(R.id.tv_contract_time)
    TextView mTvContractTime;
    @BindView(R.id.tv_house_state)
    TextView mTvHouseState;
    @BindView(R.id.tv_credit_standing_interval)
    TextView mTvCreditStandingInterval;
    @BindView(R.id.tv_pattern_of_payment)
    TextView mTvPatternOfPayment;
    @BindView(R.id.tv_open_the_door_way)
    TextView mTvOpenTheDoorWay;
    @BindView(R.id.ib_title_right)
    ImageButton mIbTitleRight;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    /**
     * Created the first time the banner asks its holder creator and then returned for every later
     * request, so the placeholder and the loaded pictures share this one instance.
     */
    private BannerHolder mBannerHolder;
    /**
     * Parsed from the stored login id in initUserId; when no login is found it is never assigned
     * and stays zero.
     */
    private long userId;
    /**
     * Read from the "houseId" intent extra and stays null when the activity starts without extras;
     * returned by getHouseId and passed on to the contract screen.
     */
    private String mHouseId;

    private HouseInfoContract.Presenter mHouseInfoPresenter;
    private HouseCollectionContract.Presenter mHouseCollectionPresenter;
    @BindView(R.id.img_map)
    ImageView imgMap;
    /**
     * Body of the last accepted response; null until one arrives, which is why the map click
     * returns early while it is missing.
     */
    private HouseInfoBean.ObjBean objBean;
    /**
     * Phone number of the loaded house; the dial click does nothing while it is null or empty.
     */
    private String masterTel;

    @BindView(R.id.list_nearby_house)
    RecyclerView listNearbyHouse;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.rv_house_config)
    RecyclerView mRvHouseConfig;
    @BindView(R.id.flowTagLayout)
    FlowTagLayout mFlowTagLayout;


    private HouseBeanAdapter houseAdapter;
    private HouseCommentAdapter houseCommentAdapter;


    private List<RentIncludesListBean> mRentIncludesListBeanList;// 租金包含
    private List<ConfigurelistBean> mConfigureList;// 房屋配置
    private List<TagListBean> mTagListBeanList;// 优点标签
    private List<OthersListBean> mOthersListBeanList;// 其他选项
    /**
     * Names of the merit tags whose ids appear in the house's tag string, rebuilt by
     * initCheckBoxTagSet and handed to the flow tag layout.
     */
    private List<String> mMeritTagList;
    /**
     * Subset of mConfigureList whose ids appear in the house's configure string; the same bean
     * objects, marked checked, are what the config grid shows.
     */
    private List<ConfigurelistBean> mConfigureAdapterList;
    private DetailsConfigAdapter mDetailsConfigAdapter;
    private List<HouseInfoBean.ObjBean.PiclistBean> mPicList;
    /**
     * 0 means not collected and 1 means collected; set from each response and by the collection
     * callbacks, and 0 until the first response.
     */
    private int isCollection;


    @Override
    protected int setContentView() {
        return R.layout.activity_house_source_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener runs after initBar, so its navigation click handler is the one set last;
        // the banner gets a placeholder page until real pictures arrive.
        initBar();
        initUserId();
        bindPresenter();
        initBanner(null);
        initListener();
        // getHouseId returns this field, so it is read here before refreshData schedules the
        // request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mHouseId = extras.getString("houseId");
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh stays off; the layout only shows its spinner, driven by refreshData,
        // showLoading and closeLoading.
        mRefreshLayout.setEnabled(false);
        // The request runs 500 ms later on the main thread, after init has returned, so the
        // adapters created by initRecyclerView already exist by then.
        refreshData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 5, 1, false);
        layoutManager.setScrollEnabled(false);
        mRvHouseConfig.setLayoutManager(layoutManager);

        mDetailsConfigAdapter = new DetailsConfigAdapter(R.layout.layout_details_config_item);
        mRvHouseConfig.setAdapter(mDetailsConfigAdapter);


        listNearbyHouse.setLayoutManager(new LinearLayoutManager(mContext));
        houseAdapter = new HouseBeanAdapter(mContext, R.layout.item_house_list);
        // The nearby-house and comment adapters attach to their lists through bindToRecyclerView;
        // both start empty and are filled by setNewData in onResponseHouseInfo.
        houseAdapter.bindToRecyclerView(listNearbyHouse);

        houseCommentAdapter = new HouseCommentAdapter(R.layout.item_comment);
        houseCommentAdapter.bindToRecyclerView(listComment);
        listComment.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The spinner shows at once, so clicks are ignored during the delay and the request;
        // closeLoading hides it again.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task checks for the presenter because it runs later, outside init.
                if (mHouseInfoPresenter != null) {
                    mHouseInfoPresenter.onRequestData();
                }
            }
        }, 500);
    }

    private void initBar() {
        mToolbar.setNavigationIcon(R.mipmap.back_blue);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbar.setTitle(R.string.house_source_details);
        // One evaluator and the navigation icon drawable are captured once and reused on every
        // offset change.
        final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
        final Drawable mNavigationIcon = mToolbar.getNavigationIcon();
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mRefreshLayout.setEnabled(false);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
                // verticalOffset runs from 0 when expanded to minus the total scroll range when
                // collapsed, so fraction goes from 0 to 1. With a range of 400 and an offset of
                // -200, the fraction is 0.5 and each colour below is the halfway blend.
                float fraction = Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
                if (mNavigationIcon != null) {
                    int startColor = Color.rgb(0x00, 0xA3, 0xAF);//#00A3AF
                    int endColor = Color.WHITE;
                    // Tints the back arrow from the teal start colour to white as the bar
                    // collapses.
                    mNavigationIcon.setColorFilter((Integer) mArgbEvaluator.evaluate(fraction, startColor, endColor), PorterDuff.Mode.SRC_IN);
                }
                // The title fades in from fully transparent to white, so it only shows once the
                // bar has collapsed.
                int startColor = Color.argb(0, 0, 0, 0);//透明
                int endColor = Color.WHITE;
                mToolbar.setTitleTextColor((Integer) mArgbEvaluator.evaluate(fraction, startColor, endColor));
                int startColor_t = Color.rgb(0x00, 0xA3, 0xAF);//#00A3AF
                int endColor_t = Color.WHITE;
                // The right-hand title button gets the same teal-to-white tint as the back arrow.
                mIbTitleRight.setColorFilter((Integer) mArgbEvaluator.evaluate(fraction, startColor_t, endColor_t), PorterDuff.Mode.SRC_IN);
            }
        });
    }

    private void initListener() {
        // Back navigation simply closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mIbTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 轮播图
     */
    private void initBanner(List<HouseInfoBean.ObjBean.PiclistBean> picList) {
        // A null or empty list, as on the first call from init, falls to the branch that shows a
        // single placeholder image.
        if (null != picList && picList.size() > 0) {
            List<Object> imageUrls = new ArrayList<>();
            for (HouseInfoBean.ObjBean.PiclistBean picBean : picList) {
                // Pictures with an empty location are skipped, so the banner can have fewer pages
                // than the list, or none if every location is empty.
                if (StringUtil.isNotEmpty(picBean.getLocation())) {
                    // Each image URL is the base host from the "app.host.base" system property, or
                    // the built-in default when the property is unset, then a slash and the
                    // picture's location.
                    String piclist = System.getProperty("app.host.base", "https://images.example") + "/" + picBean.getLocation();
                    imageUrls.add(piclist);
                }
            }
            // Autoplay with 3000 ms between pages; the holder creator always hands back the shared
            // mBannerHolder.
            mBanner.setAutoPlay(true).setPages(imageUrls, new HolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    if (null == mBannerHolder) {
                        mBannerHolder = new BannerHolder();
                    }
                    return mBannerHolder;
                }
            }).setDelayTime(3000).start();
        } else {
            List<Object> imageUrls = new ArrayList<>();
            // The placeholder page is a drawable resource id, not a URL string, which is why the
            // page list is typed as Object.
            imageUrls.add(R.mipmap.no_pic);
            mBanner.setAutoPlay(true).setPages(imageUrls, new HolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    if (null == mBannerHolder) {
                        mBannerHolder = new BannerHolder();
                    }
                    return mBannerHolder;
                }
            }).setDelayTime(3000).start();
        }
    }

    public void initUserId() {
        // A user id is used only when the login flag is set and the stored id is not empty; that
        // id must be a decimal string, or Long.parseLong throws.
        if (GlobalParams.isLogin() && StringUtil.isNotEmpty(GlobalParams.getUserId())) {
            userId = Long.parseLong(GlobalParams.getUserId());
        } else {
            // Without a login, the app data and saved credentials are cleared and the login screen
            // is opened; userId then keeps its default of zero.
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay follows the visible lifecycle: it starts in onStart and stops in onStop,
        // so pages do not advance while the screen is hidden.
        if (null != mBanner) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mBanner) {
            mBanner.stopAutoPlay();
        }
    }

    @OnClick({R.id.ll_favorite,
              R.id.ll_commit,
              R.id.img_map,
              R.id.ll_appointment_check_in_apartment})
    public void onClick(View view) {
        // Every click is ignored while the spinner shows, which covers the wait for the first
        // response and any presenter-driven loading.
        if (mRefreshLayout.isRefreshing()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_favorite: {
                // 0 requests an add and 1 a removal; any other value does nothing. Only the
                // success callbacks flip the flag, so a request that does not succeed leaves it as
                // it was.
                switch (isCollection) {
                    case 0:
                        mHouseCollectionPresenter.addCollection();
                        break;
                    case 1:
                        mHouseCollectionPresenter.removeCollection();
                        break;
                }
            }
            break;
            case R.id.ll_commit: {
                bundle = new Bundle();
                // The contract screen gets the same house id this screen was opened with.
                bundle.putString("houseId", getHouseId());
                toActivity(HouseSourceContractActivity.class, bundle);
            }
            break;
            case R.id.img_map: {
                // Before house data has loaded there is no position to show, so the tap is
                // dropped.
                if (objBean == null || objBean.getHouse() == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putDouble("longitude", objBean.getHouse().getLongitude());
                bundle.putDouble("latitude", objBean.getHouse().getLatitude());
                toActivity(MapActivity.class, bundle);
            }
            break;
            case R.id.ll_appointment_check_in_apartment: {
                if (StringUtil.isNullOrEmpty(masterTel)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + masterTel);
                intent.setData(data);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public String getDeviceID() {
        // Device id handed to the presenters through the view contract.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgRes) {
        super.showMessage(msgRes);
    }

    @Override
    public void showErrorMsg(int codeNumber) {
        super.showErrorMsg(codeNumber);
    }

    /**
     * Each presenter is created only if missing and then bound to this activity, which serves as
     * the view for both.
     */
    public void bindPresenter() {
        if (mHouseInfoPresenter == null) {
            mHouseInfoPresenter = new HouseInfoPresenter();

        }
        mHouseInfoPresenter.bindView(this);
        if (mHouseCollectionPresenter == null) {
            mHouseCollectionPresenter = new HouseCollectionPresenter();
        }
        mHouseCollectionPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mHouseInfoPresenter.unbindView();
        mHouseCollectionPresenter.unbindView();
    }

    public void destroyPresenter() {
        mHouseInfoPresenter.onDestroy();
        mHouseCollectionPresenter.onDestroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are unbound from this view before they are destroyed.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Rebuilds the local catalogs from the basic data. Each list is replaced only when the server
     * list is non-empty, null entries are skipped, and every new bean starts unchecked. A missing
     * or empty server list keeps the list built earlier, or null on the first response.
     */
    private void onResponse(HouseInfoBean.ObjBean.BasicDataBean model) {
        if (model != null) {
            // 租金包含
            if (model.getRent_includeslist() != null && model.getRent_includeslist().size() > 0) {
                mRentIncludesListBeanList = new ArrayList<>();
                for (int i = 0; i < model.getRent_includeslist().size(); i++) {
                    if (model.getRent_includeslist().get(i) != null) {
                        HouseInfoBean.ObjBean.BasicDataBean.RentIncludeslistBean rentIncludeslistBean
                                = model.getRent_includeslist().get(i);
                        // Only the id and name are copied over, with checked forced to false.
                        RentIncludesListBean rentIncludesListBean = new RentIncludesListBean();
                        rentIncludesListBean.setChecked(false);
                        rentIncludesListBean.setId(rentIncludeslistBean.getId());
                        rentIncludesListBean.setName(rentIncludeslistBean.getName());
                        mRentIncludesListBeanList.add(rentIncludesListBean);
                    }
                }
            }
            // 房屋配置
            if (model.getConfigurelist() != null && model.getConfigurelist().size() > 0) {
                mConfigureList = new ArrayList<>();
                for (int i = 0; i < model.getConfigurelist().size(); i++) {
                    if (model.getConfigurelist().get(i) != null) {
                        HouseInfoBean.ObjBean.BasicDataBean.ConfigurelistBean configurelistBean
                                = model.getConfigurelist().get(i);
                        ConfigurelistBean configurelistBean_2 = new ConfigurelistBean();
                        configurelistBean_2.setChecked(false);
                        configurelistBean_2.setConfigId(configurelistBean.getId());
                        configurelistBean_2.setConfigName(configurelistBean.getName());
                        mConfigureList.add(configurelistBean_2);
                    }
                }
            }
            // 优点标签列表
            if (model.getTaglist() != null && model.getTaglist().size() > 0) {
                mTagListBeanList = new ArrayList<>();
                for (int i = 0; i < model.getTaglist().size(); i++) {
                    if (model.getTaglist().get(i) != null) {
                        HouseInfoBean.ObjBean.BasicDataBean.TaglistBean taglistBean
                                = model.getTaglist().get(i);
                        TagListBean tagListBean = new TagListBean();
                        tagListBean.setChecked(false);
                        tagListBean.setId(taglistBean.getId());
                        tagListBean.setName(taglistBean.getName());
                        mTagListBeanList.add(tagListBean);
                    }
                }
            }
            // 其他选项
            if (model.getOtherslist() != null && model.getOtherslist().size() > 0) {
                mOthersListBeanList = new ArrayList<>();
                for (int i = 0; i < model.getOtherslist().size(); i++) {
                    if (model.getOtherslist().get(i) != null) {
                        HouseInfoBean.ObjBean.BasicDataBean.OtherslistBean otherslistBean
                                = model.getOtherslist().get(i);
                        OthersListBean othersListBean = new OthersListBean();
                        othersListBean.setChecked(false);
                        // Unlike the other three lists, other-option beans are also marked
                        // clicked.
                        othersListBean.setClicked(true);
                        othersListBean.setId(otherslistBean.getId());
                        othersListBean.setName(otherslistBean.getName());
                        mOthersListBeanList.add(othersListBean);
                    }
                }
            }
        }
    }

    // -------------------------------------  HouseInfoContract

    @Override
    public void onResponseHouseInfo(HouseInfoBean model) {
        // A response without an obj is ignored entirely, and the views stay as they were.
        if (model != null && model.getObj() != null) {
            objBean = model.getObj();


            // The nearby-house list is set from each response before the other fields.
            houseAdapter.setNewData(objBean.getNearbyhouselist());

            HouseInfoBean.ObjBean.BasicDataBean basic_data = objBean.getBasic_data();
            if (basic_data != null) {
                // The basic data must be converted before the tag and configure strings below are
                // matched, because those matches read mTagListBeanList and mConfigureList.
                onResponse(basic_data);
            }

            if (objBean != null && objBean.getHouse() != null) {
                HouseInfoBean.ObjBean.HouseBean houseBean = objBean.getHouse();
                // The banner is rebuilt only when the response carries a picture list; otherwise
                // the placeholder or earlier pictures stay.
                if (objBean.getPiclist() != null) {
                    mPicList = objBean.getPiclist();
                    initBanner(mPicList);
                }
                String houseName = houseBean.getName();
                if (StringUtil.isNotEmpty(houseName)) {
                    mTvTitle.setText(houseName);
                }
                float price = houseBean.getPrice();
                int pay_unit = houseBean.getPay_unit();

                String[] priceUnitItem = this.getResources().getStringArray(R.array.rental_valuation_unit_item);
                String priceUnit = "";
                // pay_unit indexes the rental unit string array, and an index at or past its end
                // leaves the unit empty. For example, with three entries a pay_unit of 3 prints
                // the price with nothing after the slash.
                if (pay_unit < priceUnitItem.length) {
                    priceUnit = priceUnitItem[pay_unit];
                }

                int pay_deposit = houseBean.getPay_deposit();// 押
                int pay_disposable = houseBean.getPay_disposable();// 付

                // MessageFormat formats the float with the locale's number format, so a price of
                // 1500.0 comes out as "1,500" in an English locale, followed by 元/ and the unit.
                mTvRentalPrice.setText(MessageFormat.format("{0}元/{1}", price, priceUnit));
                String address = houseBean.getAddress();
                if (StringUtil.isNotEmpty(address)) {
                    mTvAddress.setText(address);
                }
                float area = houseBean.getArea();
                // Area is formatted the same way: 85.5 prints as "85.5", followed by the
                // square-meter string.
                mTvArea.setText(MessageFormat.format("{0}{1}", area, this.getResources().getString(R.string.square_meter)));
                int orientation = houseBean.getOrientation();
                String[] orientationOfRoomItem = this.getResources().getStringArray(R.array.orientation_of_room_item);
                if (orientation < orientationOfRoomItem.length) {
                    mTvOrientation.setText(orientationOfRoomItem[orientation]);
                }
                int room_num = houseBean.getRoom_num();
                int office_num = houseBean.getOffice_num();
                int kitchen_num = houseBean.getKitchen_num();
                int toilet_num = houseBean.getToilet_num();
                // Layout text built from four counts; for example, 2, 1, 1 and 1 give "2室1厅1厨1卫".
                mTvHouseType.setText(MessageFormat.format("{0}室{1}厅{2}厨{3}卫", room_num, office_num, kitchen_num, toilet_num));
                int floor = houseBean.getFloor();
                int floor_sum = houseBean.getFloor_sum();
                // Floor over total floors; for example, 5 and 18 give "5/18" plus the tier string.
                mTvFloor.setText(MessageFormat.format("{0}/{1}{2}", floor, floor_sum, this.getResources().getString(R.string.tier)));
                int elevator = houseBean.getElevator();
                String[] elevatorStatusItem = this.getResources().getStringArray(R.array.elevator_status_item);
                // An elevator value outside the array leaves the text unchanged, the same as the
                // orientation check above.
                if (elevator < elevatorStatusItem.length) {
                    mTvElevator.setText(elevatorStatusItem[elevator]);
                }
                int nature = houseBean.getNature();
                // Only 0 and 1 are mapped; any other nature leaves the property text unchanged.
                if (0 == nature) {
                    mTvProperty.setText(R.string.civilian_house);
                } else if (1 == nature) {
                    mTvProperty.setText(R.string.commercial_house);
                }
                String apartment_detailed = houseBean.getApartment_detailed();
                if (StringUtil.isNotEmpty(apartment_detailed)) {
                    mTvPropertyDescription.setText(apartment_detailed);
                }
                String mStart_time = houseBean.getStart_time();
                if (StringUtil.isNotEmpty(mStart_time)) {
                    // start_time must be a decimal number string; otherwise Long.parseLong throws
                    // a NumberFormatException.
                    mTvArrivalDate.setText(DateFormatUtils.long2Str(Long.parseLong(mStart_time), true));
                }
                int duration = houseBean.getDuration();
                // Duration is turned into a string first so MessageFormat does not group its
                // digits: 1000 prints as "1000", followed by the same unit as the price.
                mTvContractTime.setText(MessageFormat.format("{0}{1}", String.valueOf(duration), priceUnit));
                // The credit score appears twice: as-is here, and with a 分 suffix in the interval
                // view below.
                String creditScore = String.valueOf(houseBean.getCredit_score());
                if (StringUtil.isNotEmpty(creditScore)) {
                    // 信用分
                    mTvCreditStanding.setText(creditScore);
                }

                //优点标签
                String tag = houseBean.getTag();
                // The tag string holds merit tag ids such as "3,5", which are resolved to names
                // against the basic-data tag list.
                if (StringUtil.isNotEmpty(tag)) {
                    initCheckBoxTagSet(tag);
                    // initCheckBoxTagSet always leaves a new list behind, so addTags runs even
                    // when no id matched and the list is empty.
                    if (null != mMeritTagList) {
                        mFlowTagLayout.addTags(mMeritTagList);
                    }
                }
                String configure = houseBean.getConfigure();
                //进行房屋配置
                if (StringUtil.isNotEmpty(configure)) {
                    // Matched configure beans are marked checked, and the grid receives only those
                    // matched beans.
                    initCheckBoxConfigureSet(configure);
                    if (null != mConfigureAdapterList) {
                        mDetailsConfigAdapter.setNewData(mConfigureAdapterList);
                    }
                }
                if (StringUtil.isNotEmpty(creditScore)) {
                    mTvCreditStandingInterval.setText(MessageFormat.format("{0}分", creditScore));
                }
                // The payment line reuses the price unit plus the deposit and pay counts; for
                // example, deposit 1 and pay 3 put "（首次押1付3）" after the unit and 付.
                mTvPatternOfPayment.setText(MessageFormat.format("{0}付（首次押{1}付{2}）", priceUnit, pay_deposit, pay_disposable));

                String open_mode = houseBean.getOpen_mode();// 开门方式
                if (StringUtil.isNotEmpty(open_mode)) {
                    // The label depends only on how many comma-separated entries there are, not on
                    // their values. "a" shows fingerprint, "a,b" adds the ID card title, "a,b,c"
                    // adds password, and four or more leave the text unchanged.
                    String[] split = open_mode.split(",");
                    switch (split.length) {
                        case 1: {
                            mTvOpenTheDoorWay.setText(this.getResources().getString(R.string.fingerprint));
                        }
                        break;
                        case 2: {
                            mTvOpenTheDoorWay.setText(MessageFormat.format("{0}/{1}", this.getResources().getString(R.string.fingerprint), this.getResources().getString(R.string.personCardIDNoTitle)));
                        }
                        break;
                        case 3: {
                            mTvOpenTheDoorWay.setText(MessageFormat.format("{0}/{1}/{2}", this.getResources().getString(R.string.fingerprint), this.getResources().getString(R.string.personCardIDNoTitle), this.getResources().getString(R.string.password)));
                        }
                        break;
                        default: {

                        }
                        break;
                    }


                }




                //接受电话
                masterTel = objBean.getHouse().getMaster_tel();

                //评论信息

                houseCommentAdapter.setNewData(objBean.getEvaluate());

                // 0：未收藏 , 1：已收藏
                isCollection = objBean.getIs_collection();
                // Icon, label and colour follow the flag; values other than 0 and 1 leave them as
                // they were.
                switch (isCollection) {
                    case 0:
                        imgCollection.setImageResource(R.mipmap.collection);
                        tvCollection.setText(R.string.favorite);
                        tvCollection.setTextColor(getResources().getColor(R.color.colorBlack));
                        break;
                    case 1:
                        imgCollection.setImageResource(R.mipmap.already_collected);
                        tvCollection.setText(R.string.clear_favorite);
                        tvCollection.setTextColor(getResources().getColor(R.color.colorTheme));
                        break;
                }
            }
        }
    }

    @Override
    public String getHouseId() {
        return mHouseId;
    }

    @Override
    public long getUserId_2() {
        return userId;
    }


    // ---------------------------------------------   HouseCollectionContract.View


    @Override
    public void onResponseAddCollectionSuccess() {
        // Matches the collected branch of the response switch and sets the flag to 1, so the next
        // favourite tap removes.
        showToastMsg(R.string.collection_success);
        imgCollection.setImageResource(R.mipmap.already_collected);
        tvCollection.setText(R.string.clear_favorite);
        tvCollection.setTextColor(getResources().getColor(R.color.colorTheme));
        isCollection = 1;
    }


    @Override
    public void onResponseDelCollectionSuccess() {
        // Matches the not-collected branch and resets the flag to 0, so the next favourite tap
        // adds.
        showToastMsg(R.string.del_collection_success);
        imgCollection.setImageResource(R.mipmap.collection);
        tvCollection.setText(R.string.favorite);
        tvCollection.setTextColor(getResources().getColor(R.color.colorBlack));
        isCollection = 0;
    }



    private void initCheckBoxTagSet(String tags) {
        // Checks each catalog bean against every piece of the id string and stops at its first
        // match. The output follows catalog order, not string order: with catalog ids 1, 3 and 5
        // named A, B and C and tags "5,3", the result is [B, C]. Ids must match as exact strings,
        // so " 3" with a space does not match 3.
        String[] split = tags.split(",");
        List<String> strings = new ArrayList<>(Arrays.asList(split));
        // A fresh list is made on every call, so names from an earlier response are not carried
        // over; it stays empty when the catalog is null or empty.
        mMeritTagList = new ArrayList<>();
        if (null != mTagListBeanList && mTagListBeanList.size() > 0) {
            for (int i = 0; i < mTagListBeanList.size(); i++) {
                if (null != mTagListBeanList.get(i)) {
                    TagListBean tagListBean = mTagListBeanList.get(i);
                    for (int j = 0; j < strings.size(); j++) {
                        if (null != tagListBean
                            && null != strings.get(j)
                            && String.valueOf(tagListBean.getId()).equals(strings.get(j))) {
                            String name = tagListBean.getName();
                            if (StringUtil.isNotEmpty(name)) {
                                mMeritTagList.add(name);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initCheckBoxConfigureSet(String tags) {
        // Uses the same id matching as initCheckBoxTagSet but keeps the catalog beans themselves
        // and marks each match checked. These are the same objects held in mConfigureList, so the
        // checked flag shows there too, while unmatched beans keep whatever checked value they
        // already had.
        String[] split = tags.split(",");
        List<String> strings = new ArrayList<>(Arrays.asList(split));
        // A new adapter list on each call; it stays empty when no id matches or the catalog is
        // missing.
        mConfigureAdapterList = new ArrayList<>();
        if (null != mConfigureList && mConfigureList.size() > 0) {
            for (int i = 0; i < mConfigureList.size(); i++) {
                if (null != mConfigureList.get(i)) {
                    ConfigurelistBean configurelistBean = mConfigureList.get(i);
                    for (int j = 0; j < strings.size(); j++) {
                        if (null != configurelistBean
                            && null != strings.get(j)
                            && String.valueOf(configurelistBean.getConfigId()).equals(strings.get(j))) {
                            configurelistBean.setChecked(true);
                            mConfigureAdapterList.add(configurelistBean);
                            break;
                        }
                    }
                }
            }
        }
    }
}
