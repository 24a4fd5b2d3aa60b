/*
 * Shows a read-only preview of a rental listing before it is sent on for release confirmation.
 * init reads the house id from the launching intent, binds the house-info and picture presenters,
 * sets up the grids and, after 500 ms, asks the house-info presenter for data; onRefresh repeats
 * that request. onResponseHouseInfo first turns the basic data into four option lists (rent
 * includes, configuration, tags, others). It then fills every field from the house bean and marks
 * options as checked by matching the house's comma-separated id strings against those lists, so
 * the lists must exist before the check-marking runs. The submit button opens
 * ReleaseConfirmActivity with the same house id, and a RESULT_OK from it closes this screen with
 * RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_data_preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.model.get_pic.GetPicContract;
import com.ixrera.xiaoyu.model.get_pic.GetPicPresenter;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterContract;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ApartmentCharacteristicsAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseOthersAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseSourcePhotosAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.RentalExpenseRangeAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.release_confirm.ReleaseConfirmActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the view for both HouseInfoMasterContract and GetPicContract and as the
 * pull-to-refresh listener, so presenter callbacks and swipe gestures all reach this one instance.
 */
public class ApartmentDataPreviewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        GetPicContract.View, HouseInfoMasterContract.View {
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R.id.ll_layout_left)
    LinearLayout mLlLayoutLeft;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.common_app_title_bar_root_view)
    RelativeLayout mCommonAppTitleBarRootView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_housing_estate_name)
    TextView mTvHousingEstateName;
    @BindView(R.id.tv_rent_way)
    TextView mTvRentWay;
    @BindView(R.id.recycle_view_apartment_photos)
    RecyclerView mRecycleViewApartmentPhotos;
    @BindView(R.id.tv_house_type)
    TextView mTvHouseType;
    @BindView(R.id.tv_housing_property)
    TextView mTvHousingProperty;
    @BindView(R.id.tv_floor_space)
    TextView mTvFloorSpace;
    @BindView(R.id.tv_orientation_of_room)
    TextView mTvOrientationOfRoom;
    @BindView(R.id.tv_decorate_situation)
    TextView mTvDecorateSituation;
    @BindView(R.id.tv_house_floor)
    TextView mTvHouseFloor;
    @BindView(R.id.tv_elevator_status)
    TextView mTvElevatorStatus;
    @BindView(R.id.tv_parking_space)
    TextView mTvParkingSpace;
    @BindView(R.id.tv_rental_price)
    TextView mTvRentalPrice;
    @BindView(R.id.tv_pattern_of_payment)
    TextView mTvPatternOfPayment;
    @BindView(R.id.recycle_view_rental_expense_range)
    RecyclerView mRecycleViewRentalExpenseRange;
    @BindView(R.id.tv_door_lock)
    TextView mTvDoorLock;
    @BindView(R.id.tv_earliest_check_in)
    TextView mTvEarliestCheckIn;
    @BindView(R.id.recycle_view_house_config)
    RecyclerView mRecycleViewHouseConfig;
    @BindView(R.id.tv_check_apartment_way)
    TextView mTvCheckApartmentWay;
    @BindView(R.id.recycle_view_apartment_characteristics)
    RecyclerView mRecycleViewApartmentCharacteristics;
    @BindView(R.id.tv_credit_rating)
    TextView mTvCreditRating;
    @BindView(R.id.tv_maximum_occupancy)
    TextView mTvMaximumOccupancy;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_ic)
    CheckBox mCbIc;
    @BindView(R.id.rv_others)
    RecyclerView mRvOthers;
    @BindView(R.id.tv_renewal_requirement)
    TextView mTvRenewalRequirement;
    @BindView(R.id.tv_apartment_title)
    TextView mTvApartmentTitle;
    @BindView(R.id.tv_property_description)
    TextView mTvPropertyDescription;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_identity_choice)
    TextView mTvIdentityChoice;
    @BindView(R.id.tv_contact_phone_number)
    TextView mTvContactPhoneNumber;
    @BindView(R.id.tv_answering_the_interval)
    TextView mTvAnsweringTheInterval;
    @BindView(R.id.tv_tenants)
    TextView mTvTenants;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private HouseSourcePhotosAdapter mPhotosAdapter;
    private RentalExpenseRangeAdapter mRentalExpenseRangeAdapter;
    private HouseConfigAdapter mHouseConfigAdapter;
    private ApartmentCharacteristicsAdapter mCharacteristicsAdapter;
    private HouseOthersAdapter mHouseOthersAdapter;
    /**
     * Request code passed to startActivityForResult in onClick and compared in onActivityResult;
     * both places read this same field, so the returned result is recognised as coming from the
     * confirm screen.
     */
    private int toConfirmCode;
    /**
     * House id from the launching bundle; it stays 0 when the intent has no "bundle" extra or the
     * bundle has no "houseId" key, because Bundle.getInt defaults to 0.
     */
    private int mHouseId;
    private HouseInfoMasterContract.Presenter mHouseInfoPresenter;
    /**
     * Option lists built by onResponse from the server's basic data, every entry unchecked; the
     * initCheckBox methods later check the entries the house selected and reload the matching
     * adapter. A list stays null when its source list is null or empty, and the check-marking step
     * then skips that adapter.
     */
    private List<RentIncludesListBean> mRentIncludesListBeanList;
    private List<ConfigurelistBean> mConfigureList;
    private List<TagListBean> mTagListBeanList;
    private List<OthersListBean> mOthersListBeanList;
    /**
     * Photo list of the current house, kept so responseLoadImage can walk it by index to pick the
     * next picture location.
     */
    private List<HouseInfoMasterBean.ObjBean.PiclistBean> mPiclistBean;
    private GetPicContract.Presenter mGetPicPresenter;
    /**
     * Location handed out by getUrl; responseLoadImage sets it to the next picture's location
     * before asking the picture presenter for another image.
     */
    private String mPath;
    /**
     * Index into mPiclistBean of the picture most recently requested; it is incremented once per
     * loaded bitmap.
     */
    private int mDownloadPosition;

    @Override
    protected int setContentView() {
        return R.layout.activity_apartment_data_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.data_preview);
        Intent intent = getIntent();
        if (intent != null) {
            // The id travels inside a nested Bundle under the key "bundle", the same shape onClick
            // uses when starting ReleaseConfirmActivity.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null)
                mHouseId = bundle.getInt("houseId");
        }
        // Presenters must exist before the Runnable posted below fires, because that Runnable only
        // requests data when mHouseInfoPresenter is set.
        bindPresenter();

        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown at once and stays until closeLoading turns it off; the request
        // itself is posted 500 ms later on the refresh layout's message queue.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHouseInfoPresenter != null)
                    mHouseInfoPresenter.onRequestData();
            }
        }, 500);
        // 费用范围
        CustomGridLayoutManager customGridLayoutManager1 = new CustomGridLayoutManager(mContext, 2,
                StaggeredGridLayoutManager.VERTICAL, false);
        // Each option grid is two columns, vertical, with scrolling switched off on its layout
        // manager; all four option grids reuse layout_rental_expense_range_item as their item
        // layout.
        customGridLayoutManager1.setScrollEnabled(false);
        mRecycleViewRentalExpenseRange.setLayoutManager(customGridLayoutManager1);
        mRentalExpenseRangeAdapter = new RentalExpenseRangeAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewRentalExpenseRange.setAdapter(mRentalExpenseRangeAdapter);
        // 房屋配置
        CustomGridLayoutManager customGridLayoutManager2 = new CustomGridLayoutManager(mContext, 2,
                StaggeredGridLayoutManager.VERTICAL, false);
        customGridLayoutManager2.setScrollEnabled(false);
        mRecycleViewHouseConfig.setLayoutManager(customGridLayoutManager2);
        mHouseConfigAdapter = new HouseConfigAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewHouseConfig.setAdapter(mHouseConfigAdapter);
        //出租房特点
        CustomGridLayoutManager customGridLayoutManager3 = new CustomGridLayoutManager(mContext, 2,
                StaggeredGridLayoutManager.VERTICAL, false);
        customGridLayoutManager3.setScrollEnabled(false);
        mRecycleViewApartmentCharacteristics.setLayoutManager(customGridLayoutManager3);
        mCharacteristicsAdapter = new ApartmentCharacteristicsAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewApartmentCharacteristics.setAdapter(mCharacteristicsAdapter);
        //其他
        CustomGridLayoutManager customGridLayoutManager4 = new CustomGridLayoutManager(mContext, 2,
                StaggeredGridLayoutManager.VERTICAL, false);
        customGridLayoutManager4.setScrollEnabled(false);
        mRvOthers.setLayoutManager(customGridLayoutManager4);
        mHouseOthersAdapter = new HouseOthersAdapter(R.layout.layout_rental_expense_range_item);
        mRvOthers.setAdapter(mHouseOthersAdapter);
        //房源图片
        CustomGridLayoutManager customGridLayoutManager5 = new CustomGridLayoutManager(mContext, 3,
                StaggeredGridLayoutManager.VERTICAL, false);
        // Photos use three columns instead of two, with their own item layout.
        customGridLayoutManager5.setScrollEnabled(false);
        mRecycleViewApartmentPhotos.setLayoutManager(customGridLayoutManager5);
        mPhotosAdapter = new HouseSourcePhotosAdapter(R.layout.layout_house_source_photos_item);
        mRecycleViewApartmentPhotos.setAdapter(mPhotosAdapter);
    }


    /**
     * Supplies the device id the view contract asks for, read from the BaseApplication singleton
     * with this activity as context.
     */
    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int stringId) {
        super.showMessage(stringId);
    }

    @Override
    public void showErrorMsg(int stringId) {
        // The explicit super call reaches BaseActivity's version; without it this override would
        // call itself.
        super.showErrorMsg(stringId);
    }

    /**
     * Creates each presenter only once and binds this activity as its view; calling it again
     * rebinds the existing presenters instead of creating new ones.
     */
    public void bindPresenter() {
        if (mHouseInfoPresenter == null)
            mHouseInfoPresenter = new HouseInfoMasterPresenter();
        mHouseInfoPresenter.bindView(this);
        if (mGetPicPresenter == null)
            mGetPicPresenter = new GetPicPresenter();
        mGetPicPresenter.bindView(this);
    }

    public void unbindPresenter() {
        // Both teardown methods call the presenters without null checks, so bindPresenter must
        // have run first.
        mHouseInfoPresenter.unbindView();
        mGetPicPresenter.unbindView();
    }

    public void destroyPresenter() {
        mHouseInfoPresenter.onDestroy();
        mGetPicPresenter.onDestroy();
    }

    @Override
    public void closeLoading() {
        // Hides the spinner shown by init and onRefresh.
        mRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Only btn_submit is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_submit:
                //进入发布确认界面
                Intent intent = new Intent(mContext, ReleaseConfirmActivity.class);
                Bundle bundle = new Bundle();
                // The confirm screen receives the id in the same nested-bundle shape this activity
                // reads in init.
                bundle.putInt("houseId", mHouseId);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, toConfirmCode);
                break;
        }
    }

    @Override
    public void responseLoadImage(final Bitmap bitmap) {
        // A null bitmap ends the chain: no further picture is requested.
        if (bitmap == null)
            return;
        ((ApartmentDataPreviewActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Advances to the next picture and requests it only while the index is inside the
                // list and its location is non-empty. Example with three pictures: after the
                // bitmap for index 0 arrives the index becomes 1 and picture 1 is requested; after
                // index 2 it becomes 3, which equals the size, so requests stop. An empty location
                // also ends the chain at that picture.
                mDownloadPosition++;
                if (mPiclistBean != null) {
                    int size = mPiclistBean.size();
                    if (size > 0 && mDownloadPosition < size) {
                        mPath = mPiclistBean.get(mDownloadPosition).getLocation();
                        if (StringUtil.isNotEmpty(mPath)) {
                            if (mGetPicPresenter != null)
                                mGetPicPresenter.onRequestData();

                        }
                    }
                }
            }
        });
    }

    @Override
    public String getUrl() {
        // Returns the location last set by responseLoadImage; null until one has been assigned.
        return mPath;
    }

    @Override
    public void onResponseHouseInfo(HouseInfoMasterBean houseInfoMasterBean) {
        // Nothing is shown unless both the bean and its obj are present.
        if (houseInfoMasterBean != null && houseInfoMasterBean.getObj() != null) {
            HouseInfoMasterBean.ObjBean objBean = houseInfoMasterBean.getObj();
            HouseInfoMasterBean.ObjBean.BasicDataBean basicDataBean = objBean.getBasic_data();
            // Option lists are built here, before the initCheckBox calls further down, because
            // those calls only mark entries in lists that already exist.
            if (basicDataBean != null)
                onResponse(basicDataBean);
            if (objBean != null && objBean.getHouse() != null) {
                HouseInfoMasterBean.ObjBean.HouseBean houseBean = objBean.getHouse();
                if (objBean.getPiclist() != null) {
                    // Kept so responseLoadImage can walk it by index.
                    mPiclistBean = objBean.getPiclist();
                    // The photo adapter is emptied and redrawn before the new list is added, so a
                    // refresh replaces the photos instead of appending to them.
                    if (mPhotosAdapter.getData() != null)
                        mPhotosAdapter.getData().clear();
                    mPhotosAdapter.notifyDataSetChanged();
                    mPhotosAdapter.addData(mPiclistBean);
                }

                // Integer codes index string arrays; only the upper bound is checked, so a code at
                // or past the array length leaves the text unchanged.
                int mode = houseBean.getMode();
                String[] rentWays = getResources().getStringArray(R.array.rent_way_spinner_item);
                if (mode < rentWays.length) {
                    String rentWay = rentWays[mode];
                    if (StringUtil.isNotEmpty(rentWay)) {
                        // Mode 3 joins the rent way and the room choice as "way/room"; if the room
                        // code is out of range or its text is empty, the rent way is not shown
                        // either.
                        if (mode == 3) {
                            int rent_position = houseBean.getRent_position();
                            String[] rentPositions = getResources().getStringArray(R.array.select_room_spinner_item);
                            if (rent_position < rentPositions.length) {
                                String rentPosition = rentPositions[rent_position];
                                if (StringUtil.isNotEmpty(rentPosition)) {
                                    mTvRentWay.setText(MessageFormat.format("{0}/{1}", rentWay, rentPosition));
                                }
                            }
                        } else {
                            mTvRentWay.setText(rentWay);
                        }
                    }
                }

                String address = houseBean.getAddress();
                if (StringUtil.isNotEmpty(address)) {
                    mTvHousingEstateName.setText(address);
                }

                // 户型（室、厅、厨、卫）
                int room_num = houseBean.getRoom_num();
                int office_num = houseBean.getOffice_num();
                int kitchen_num = houseBean.getKitchen_num();
                int toilet_num = houseBean.getToilet_num();
                // Room, hall, kitchen and bathroom counts fill one pattern; for example 2, 1, 1, 1
                // gives 2室1厅1厨1卫.
                mTvHouseType.setText(MessageFormat.format("{0}室{1}厅{2}厨{3}卫"
                        , room_num, office_num, kitchen_num, toilet_num));

                // 住宅 0和普通住宅 1商住公寓
                int nature = houseBean.getNature();
                // A nature other than 0 or 1 leaves the property text unchanged.
                if (nature == 0) {
                    mTvHousingProperty.setText(R.string.civilian_house);
                } else if (1 == nature) {
                    mTvHousingProperty.setText(R.string.commercial_house);
                }

                // 房间面积
                float area = houseBean.getArea();
                // MessageFormat formats numbers with the default locale's grouping, so an area of
                // 1234.5 shows as 1,234.5 followed by the square-metre string.
                mTvFloorSpace.setText(MessageFormat.format("{0}{1}", area, getResources().getString(R.string.square_meter)));

                // 朝向
                int orientation = houseBean.getOrientation();
                // Orientation, renovation, elevator, parking, renewal and identity all use this
                // same bounded array lookup.
                String[] orientations = getResources().getStringArray(R.array.orientation_of_room_item);
                if (orientation < orientations.length) {
                    mTvOrientationOfRoom.setText(orientations[orientation]);
                }

                // 装修
                int renovation = houseBean.getRenovation();
                String[] renovations = getResources().getStringArray(R.array.decorate_situation_item);
                if (renovation < renovations.length) {
                    mTvDecorateSituation.setText(renovations[renovation]);
                }

                // 楼层
                int floor = houseBean.getFloor();
                int floor_sum = houseBean.getFloor_sum();
                // Shows floor over total floors plus the tier string; floor 5 of 18 gives 5/18 and
                // the suffix.
                mTvHouseFloor.setText(MessageFormat.format("{0}/{1}{2}", floor, floor_sum, getResources().getString(R.string.tier)));

                // 电梯
                int elevator = houseBean.getElevator();
                String[] elevators = getResources().getStringArray(R.array.elevator_status_item);
                if (elevator < elevators.length) {
                    mTvElevatorStatus.setText(elevators[elevator]);
                }

                //停车
                int parkinglot = houseBean.getParkinglot();
                String[] parking = getResources().getStringArray(R.array.parking_space_item);
                if (parkinglot < parking.length) {
                    mTvParkingSpace.setText(parking[parkinglot]);
                }

                //租金
                float price = houseBean.getPrice();
                int pay_unit = houseBean.getPay_unit();
                String[] units = getResources().getStringArray(R.array.rental_valuation_unit_item);
                // An out-of-range pay unit leaves the unit text empty in both the price line and
                // the payment line below.
                String pay_unit2 = "";
                if (pay_unit < units.length) {
                    pay_unit2 = units[pay_unit];
                }
                int pay_deposit = houseBean.getPay_deposit();
                int pay_disposable = houseBean.getPay_disposable();

                // The float price goes through MessageFormat, so 2500 is shown as 2,500 under the
                // default locale's grouping.
                mTvRentalPrice.setText(MessageFormat.format("{0}元/{1}"
                        , price, pay_unit2));
                // Example: unit text U, deposit 1 and disposable 3 give U付（首次押1付3）.
                mTvPatternOfPayment.setText(MessageFormat.format("{0}付（首次押{1}付{2}）"
                        , pay_unit2, pay_deposit, pay_disposable));

                // 房屋期包含集合
                String rent_includes = houseBean.getRent_includes();
                // Marks the rent-included items the house selected, using
                // mRentIncludesListBeanList built by onResponse above.
                initCheckBoxRentIncludesSet(rent_includes);

                // 门禁
                List<HouseInfoMasterBean.ObjBean.LockBean> lockBeanList = objBean.getLock();
                // Only the first lock in the list is shown.
                if (lockBeanList != null && lockBeanList.size() > 0) {
                    HouseInfoMasterBean.ObjBean.LockBean lock = lockBeanList.get(0);
                    if (lock != null) {
                        String name = lock.getName();
                        mTvDoorLock.setText(name);
                    }
                }

                // 最早入住
                String start_time = houseBean.getStart_time();
                if (StringUtil.isNotEmpty(start_time)) {
                    // start_time must hold a decimal long, since non-numeric text makes
                    // Long.parseLong throw NumberFormatException; the number is turned into text
                    // by DateFormatUtils.long2Str.
                    long start = Long.parseLong(start_time);
                    mTvEarliestCheckIn.setText(DateFormatUtils.long2Str(start, true));
                }

                // 房屋配置集合
                String configure = houseBean.getConfigure();
                initCheckBoxConfigureSet(configure);

                // 看房方式
                int inspection_method = houseBean.getInspection_method();
                // Values other than 0 and 1 leave the text unchanged.
                if (inspection_method == 0) {
                    mTvCheckApartmentWay.setText(R.string.autonomously_check_apartment);
                } else if (inspection_method == 1) {
                    mTvCheckApartmentWay.setText(R.string.the_landlord_accompanied_him_on_a_tour_of_the_house);
                }

                // 出租房特点
                String tag = houseBean.getTag();
                initCheckBoxTagSet(tag);

                // 信用分
                String credit_score = String.valueOf(houseBean.getCredit_score());
                if (StringUtil.isNotEmpty(credit_score)) {
                    mTvCreditRating.setText(credit_score);
                }

                // 最大入住人数
                int number = houseBean.getNumber();
                // Shown as is, 0 included.
                mTvMaximumOccupancy.setText(String.valueOf(number));

                // 开锁方式
                String open_mode = houseBean.getOpen_mode();
                if (StringUtil.isNotEmpty(open_mode)) {
                    // The stored modes are nested prefixes ("0", "0,1", "0,1,2"), so the number
                    // of entries tells them apart. One entry checks fingerprint only; two or three
                    // check fingerprint and IC (there is no password box here).
                    int index = splitStr(open_mode).length;
                    switch (index) {
                        case 1:
                            mCbFingerprint.setChecked(true);
                            break;
                        case 2:
                        case 3:
                            mCbFingerprint.setChecked(true);
                            mCbIc.setChecked(true);
                            break;
                    }
                }

                // 其他
                String others = houseBean.getOthers();
                initCheckBoxOthersSet(others);

                // 租期
                int renew = houseBean.getRenew();
                String[] renTerms = getResources().getStringArray(R.array.renew_item);
                if (renew < renTerms.length) {
                    mTvRenewalRequirement.setText(renTerms[renew]);
                }

                // 房源名称
                String name = houseBean.getName();
                if (StringUtil.isNotEmpty(name)) {
                    mTvApartmentTitle.setText(name);
                }

                // 房源描述
                String apartment_detailed = houseBean.getApartment_detailed();
                if (StringUtil.isNotEmpty(apartment_detailed)) {
                    mTvPropertyDescription.setText(apartment_detailed);
                }

                // 联系人
                String contacts = houseBean.getContacts();
                if (StringUtil.isNotEmpty(contacts)) {
                    mTvContact.setText(contacts);
                }

                // 身份选择
                int master_identity = houseBean.getMaster_identity();
                String[] identities = getResources().getStringArray(R.array.identity_item);
                if (master_identity < identities.length) {
                    mTvIdentityChoice.setText(identities[master_identity]);
                }

                // 联系电话
                String master_tel = houseBean.getMaster_tel();
                if (StringUtil.isNotEmpty(master_tel)) {
                    mTvContactPhoneNumber.setText(master_tel);
                }

                // 接听时间start
                String call_time_start = houseBean.getCall_time_start();
                // 接听时间end
                String call_time_end = houseBean.getCall_time_end();
                // Start and end are joined by a tilde without checks; MessageFormat writes a null
                // time as the text null.
                mTvAnsweringTheInterval.setText(MessageFormat.format("{0}~{1}"
                        , call_time_start, call_time_end));
            }
        }
    }

    @Override
    public String getHouseStringId() {
        // The id read in init as a decimal string, "0" when none was passed.
        return String.valueOf(mHouseId);
    }

    @Override
    protected void onDestroy() {
        // Presenters are unbound first and destroyed second, after the superclass teardown.
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * Converts each of the four server option lists into the app's own bean types, all unchecked,
     * and appends them to their adapters. A null or empty source list leaves both the field and
     * the adapter untouched, and null entries are skipped, so positions can shift compared with
     * the source list.
     */
    private void onResponse(final HouseInfoMasterBean.ObjBean.BasicDataBean basicDataBean) {
        if (basicDataBean != null) {
            List<HouseInfoMasterBean.ObjBean.BasicDataBean.RentIncludeslistBean> rentIncludeslistBeen =
                    basicDataBean.getRent_includeslist();
            if (rentIncludeslistBeen != null
                    && rentIncludeslistBeen.size() > 0) {
                // A new list replaces any earlier one on each response, so a refresh builds fresh
                // unchecked entries before the house's selections are applied.
                mRentIncludesListBeanList = new ArrayList<>();
                for (int i = 0; i < basicDataBean.getRent_includeslist().size(); i++) {
                    if (basicDataBean.getRent_includeslist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.RentIncludeslistBean bean = basicDataBean.getRent_includeslist().get(i);
                        RentIncludesListBean listBean = new RentIncludesListBean();
                        listBean.setChecked(false);
                        listBean.setId(bean.getId());
                        listBean.setName(bean.getName());
                        mRentIncludesListBeanList.add(listBean);
                    }
                }
                // When the house bean is present, initCheckBoxRentIncludesSet later clears this
                // adapter and reloads the same list with the checks applied.
                mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
            }

            List<HouseInfoMasterBean.ObjBean.BasicDataBean.ConfigurelistBean> configurelistBeanList =
                    basicDataBean.getConfigurelist();
            if (configurelistBeanList != null
                    && configurelistBeanList.size() > 0) {
                mConfigureList = new ArrayList<>();
                for (int i = 0; i < basicDataBean.getConfigurelist().size(); i++) {
                    if (basicDataBean.getConfigurelist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.ConfigurelistBean bean = basicDataBean.getConfigurelist().get(i);
                        ConfigurelistBean listBean = new ConfigurelistBean();
                        listBean.setChecked(false);
                        listBean.setConfigId(bean.getId());
                        listBean.setConfigName(bean.getName());
                        mConfigureList.add(listBean);
                    }
                }
                mHouseConfigAdapter.addData(mConfigureList);
            }

            List<HouseInfoMasterBean.ObjBean.BasicDataBean.TaglistBean> taglistBean = basicDataBean.getTaglist();
            if (taglistBean != null
                    && taglistBean.size() > 0) {
                mTagListBeanList = new ArrayList<>();
                for (int i = 0; i < basicDataBean.getTaglist().size(); i++) {
                    if (basicDataBean.getTaglist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.TaglistBean bean = basicDataBean.getTaglist().get(i);
                        TagListBean listBean = new TagListBean();
                        listBean.setChecked(false);
                        listBean.setId(bean.getId());
                        listBean.setName(bean.getName());
                        mTagListBeanList.add(listBean);
                    }
                }
                mCharacteristicsAdapter.addData(mTagListBeanList);
            }

            List<HouseInfoMasterBean.ObjBean.BasicDataBean.OtherslistBean> otherslistBean =
                    basicDataBean.getOtherslist();
            if (otherslistBean != null
                    && otherslistBean.size() > 0) {
                mOthersListBeanList = new ArrayList<>();
                for (int i = 0; i < basicDataBean.getOtherslist().size(); i++) {
                    if (basicDataBean.getOtherslist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.OtherslistBean bean = basicDataBean.getOtherslist().get(i);
                        OthersListBean listBean = new OthersListBean();
                        listBean.setChecked(false);
                        // Others entries are also set clicked, unlike the entries of the other
                        // three lists.
                        listBean.setClicked(true);
                        listBean.setId(bean.getId());
                        listBean.setName(bean.getName());
                        mOthersListBeanList.add(listBean);
                    }
                }
                mHouseOthersAdapter.addData(mOthersListBeanList);
            }
        }
    }

    /**
     * The four initCheckBox methods share one algorithm: split the house's comma string, compare
     * each option's id as a decimal string with each token after removing ".0", and check the
     * option on the first match. Example: "1.0,4" gives tokens 1 and 4, so options with ids 1 and
     * 4 are checked. The adapter is then cleared, redrawn and refilled with the same list so the
     * checks show.
     */
    private void initCheckBoxOthersSet(String others) {
        String[] ss = splitStr(others);
        List<String> list = new ArrayList<>(Arrays.asList(ss));
        if (mOthersListBeanList != null
                && mOthersListBeanList.size() > 0) {
            for (int j = 0; j < mOthersListBeanList.size(); j++) {
                if (mOthersListBeanList.get(j) != null) {
                    OthersListBean otherslistBean = mOthersListBeanList.get(j);
                    for (int k = 0; k < list.size(); k++) {
                        if (otherslistBean != null
                                && list.get(k) != null) {
                            int id = otherslistBean.getId();
                            String iD = String.valueOf(id);
                            // replace removes every occurrence of ".0", so a token 10.0 becomes 10
                            // and matches id 10.
                            String s = list.get(k).replace(".0", "");
                            if (iD.equals(s)) {
                                otherslistBean.setChecked(true);
                                // The break stops at the first matching token, so a repeated token
                                // has no extra effect.
                                break;
                            }
                        }
                    }
                }
            }
            // Clearing before adding keeps one copy of each option in the adapter, even though
            // onResponse already appended them.
            if (mHouseOthersAdapter.getData() != null)
                mHouseOthersAdapter.getData().clear();
            mHouseOthersAdapter.notifyDataSetChanged();
            mHouseOthersAdapter.addData(mOthersListBeanList);
        }
    }

    /**
     * Same matching as initCheckBoxOthersSet, compared against configId.
     */
    private void initCheckBoxConfigureSet(String configure) {
        String[] ss = splitStr(configure);
        List<String> list = new ArrayList<>(Arrays.asList(ss));
        if (mConfigureList != null
                && mConfigureList.size() > 0) {
            for (int j = 0; j < mConfigureList.size(); j++) {
                if (mConfigureList.get(j) != null) {
                    ConfigurelistBean configurelistBean = mConfigureList.get(j);

                    for (int k = 0; k < list.size(); k++) {
                        if (configurelistBean != null
                                && list.get(k) != null) {
                            int id = configurelistBean.getConfigId();
                            String iD = String.valueOf(id);
                            String s = list.get(k).replace(".0", "");
                            if (iD.equals(s)) {
                                configurelistBean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
            if (mHouseConfigAdapter.getData() != null)
                mHouseConfigAdapter.getData().clear();
            mHouseConfigAdapter.notifyDataSetChanged();
            mHouseConfigAdapter.addData(mConfigureList);
        }
    }

    /**
     * Same matching, on rent-included items by id.
     */
    private void initCheckBoxRentIncludesSet(String rent_includes) {
        String[] ss = splitStr(rent_includes);
        List<String> list = new ArrayList<>(Arrays.asList(ss));
        if (mRentIncludesListBeanList != null
                && mRentIncludesListBeanList.size() > 0) {
            for (int j = 0; j < mRentIncludesListBeanList.size(); j++) {
                if (mRentIncludesListBeanList.get(j) != null) {
                    RentIncludesListBean rentIncludesListBean = mRentIncludesListBeanList.get(j);
                    for (int k = 0; k < list.size(); k++) {
                        if (rentIncludesListBean != null
                                && list.get(k) != null) {
                            int id = rentIncludesListBean.getId();
                            String iD = String.valueOf(id);
                            String s = list.get(k).replace(".0", "");
                            if (iD.equals(s)) {
                                rentIncludesListBean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
            if (mRentalExpenseRangeAdapter.getData() != null)
                mRentalExpenseRangeAdapter.getData().clear();
            mRentalExpenseRangeAdapter.notifyDataSetChanged();
            mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
        }
    }

    /**
     * Same matching, on tag entries by id.
     */
    private void initCheckBoxTagSet(String tag) {
        String[] ss = splitStr(tag);
        List<String> list = new ArrayList<>(Arrays.asList(ss));
        if (mTagListBeanList != null
                && mTagListBeanList.size() > 0) {
            for (int j = 0; j < mTagListBeanList.size(); j++) {
                if (mTagListBeanList.get(j) != null) {
                    TagListBean configurelistBean = mTagListBeanList.get(j);

                    for (int k = 0; k < list.size(); k++) {
                        if (configurelistBean != null
                                && list.get(k) != null) {
                            int id = configurelistBean.getId();
                            String iD = String.valueOf(id);
                            String s = list.get(k).replace(".0", "");
                            if (iD.equals(s)) {
                                configurelistBean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
            if (mCharacteristicsAdapter.getData() != null)
                mCharacteristicsAdapter.getData().clear();
            mCharacteristicsAdapter.notifyDataSetChanged();
            mCharacteristicsAdapter.addData(mTagListBeanList);
        }
    }

    /**
     * 以逗号分割字符
     *
     * @param string
     */

    private String[] splitStr(String string) {
        // Null yields an empty array, so callers loop zero times and check nothing. String.split
        // drops trailing empty strings, so "2,5," gives two tokens, while an empty string gives
        // one empty token that matches no id.
        if (string == null)
            return new String[0];
        return string.split(",");
    }

    @Override
    public void onRefresh() {
        // A swipe repeats init's delayed request; the spinner is turned on explicitly and
        // closeLoading clears it.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHouseInfoPresenter != null)
                    mHouseInfoPresenter.onRequestData();
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirm screen, matched by request code, closes this preview
        // and passes RESULT_OK back to the screen that started it.
        if (toConfirmCode == requestCode && RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
