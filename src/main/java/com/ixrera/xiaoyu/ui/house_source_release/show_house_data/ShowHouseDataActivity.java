/*
 * Shows a read-only preview of one rental listing and offers edit and delete from a bottom dialog.
 * The listing is identified by the houseId inside the launching Intent's "bundle" extra. Three
 * presenters use this activity as their view: one loads the listing, one deletes it and one
 * fetches images. The getters getHouseId, getUserId_2 and getUrl expose the state their requests
 * need. A listing request is posted 500 ms after init and after each pull-to-refresh; its response
 * first turns the option catalogues into unchecked grid items, then checks the items whose ids
 * appear in the house's comma-separated fields and fills the text views. A successful edit closes
 * the screen with RESULT_OK, and a successful delete closes it with result code 21.
 */
package com.ixrera.xiaoyu.ui.house_source_release.show_house_data;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.model.get_pic.GetPicContract;
import com.ixrera.xiaoyu.model.get_pic.GetPicPresenter;
import com.ixrera.xiaoyu.model.house_del.houseDelContract;
import com.ixrera.xiaoyu.model.house_del.houseDelPresenter;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterContract;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ApartmentCharacteristicsAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseOthersAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseSourcePhotosAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.RentalExpenseRangeAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.modify_source_release.ModifySourceReleaseActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房源信息数据展示
 */
public class ShowHouseDataActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, GetPicContract.View,
        houseDelContract.View, HouseInfoMasterContract.View {
    @BindView(R.id.ll_layout_left)
    LinearLayout mLlLayoutLeft;
    @BindView(R.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    RelativeLayout mLlTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.nsv)
    NestedScrollView mNsv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.common_app_title_bar_root_view)
    RelativeLayout mCommonAppTitleBarRootView;
    @BindView(R.id.tv_rent_way)
    TextView mTvRentWay;
    @BindView(R.id.tv_housing_estate_name)
    TextView mTvHousingEstateName;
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
    /**
     * Both door-opening boxes reflect the listing's open_mode field and are set only in
     * onResponseHouseInfo.
     */
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_ic)
    CheckBox mCbIc;
    @BindView(R.id.rv_others)
    RecyclerView mRvOthers;
    @BindView(R.id.tv_renewal_requirement)
    TextView mTvRenewalRequirement;
    @BindView(R.id.recycle_view_apartment_photos)
    RecyclerView mRecycleViewApartmentPhotos;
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
    /**
     * The spinner also acts as a busy flag: the delete option does nothing while it is showing,
     * and closeLoading hides it again.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Hidden in init whenever a bundle arrives, and its click case does nothing, so edits go
     * through the title-bar dialog instead.
     */
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Deletion presenter; bindPresenter creates it as a houseDelPresenter.
     */
    private houseDelContract.Presenter mPresenter;
    private HouseInfoMasterContract.Presenter mHouseInfoPresenter;
    /**
     * Listing id read from the "bundle" extra; it stays 0 when the Intent carries no bundle, and
     * it is passed on unchanged to the edit screen.
     */
    private int mHouseId;
    @BindView(R.id.tv_tenants)
    TextView mTvTenants;

    @Override
    protected int setContentView() {
        // Layout id for this screen; every @BindView id below must be present in it.
        return R.layout.activity_apartment_data_preview;
    }

    /**
     * Reads the house id, prepares the title bar and presenters, starts the first load and builds
     * the five grids. The load is posted 500 ms later on the refresh layout, so it runs on the
     * main thread after init has returned and every adapter field below has been assigned.
     * onResponseHouseInfo depends on those adapters being non-null.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.data_preview);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // Only a present bundle sets the id and hides the submit button; without a bundle the
            // id stays 0 and the button keeps its layout state.
            if (bundle != null) {
                mHouseId = bundle.getInt("houseId");
                mBtnSubmit.setText(getResources().getString(R.string.modify));
                mBtnSubmit.setVisibility(View.GONE);
            }
        }
        // The right title icon opens the edit/delete dialog through onClick.
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.mipmap.more);
        //绑定Presenter
        bindPresenter();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);//顶部刷新的样式
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned on before the request so that closeLoading has something to hide
        // and the delete handler treats the screen as busy.
        mRefreshLayout.setRefreshing(true);
        //延迟请求房源数据
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHouseInfoPresenter != null) {
                    mHouseInfoPresenter.onRequestData();
                }
            }
        }, 500);
        //RecycleView
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mLayoutManager.setScrollEnabled(false);
        mRecycleViewRentalExpenseRange.setLayoutManager(mLayoutManager);
        mRentalExpenseRangeAdapter = new RentalExpenseRangeAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewRentalExpenseRange.setAdapter(mRentalExpenseRangeAdapter);

        //HouseConfig adapter
        CustomGridLayoutManager mHouseConfigGridLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mHouseConfigGridLayoutManager.setScrollEnabled(false);
        mRecycleViewHouseConfig.setLayoutManager(mHouseConfigGridLayoutManager);
        mHouseConfigAdapter = new HouseConfigAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewHouseConfig.setAdapter(mHouseConfigAdapter);

        //apartment_characteristics adapter
        CustomGridLayoutManager mApartmentCharacteristicsGridLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mApartmentCharacteristicsGridLayoutManager.setScrollEnabled(false);
        mRecycleViewApartmentCharacteristics.setLayoutManager(mApartmentCharacteristicsGridLayoutManager);
        mCharacteristicsAdapter = new ApartmentCharacteristicsAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewApartmentCharacteristics.setAdapter(mCharacteristicsAdapter);
        //house_others_adapter
        CustomGridLayoutManager mHouseUtilityFacilitiesLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        mHouseUtilityFacilitiesLayoutManager.setScrollEnabled(false);
        mRvOthers.setLayoutManager(mHouseUtilityFacilitiesLayoutManager);
        mHouseOthersAdapter = new HouseOthersAdapter(R.layout.layout_rental_expense_range_item);
        mRvOthers.setAdapter(mHouseOthersAdapter);
        //apartment_photos adapter
        CustomGridLayoutManager mApartmentPhotosLayoutManager = new CustomGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mApartmentPhotosLayoutManager.setScrollEnabled(false);
        mRecycleViewApartmentPhotos.setLayoutManager(mApartmentPhotosLayoutManager);
        mPhotosAdapter = new HouseSourcePhotosAdapter(R.layout.layout_house_source_photos_item);
        mRecycleViewApartmentPhotos.setAdapter(mPhotosAdapter);
    }

    /**
     * The adapters are created in init. onResponse fills them with unchecked catalogue items, and
     * the initCheckBox methods refill them after marking the items.
     */
    private RentalExpenseRangeAdapter mRentalExpenseRangeAdapter;
    private HouseConfigAdapter mHouseConfigAdapter;
    private ApartmentCharacteristicsAdapter mCharacteristicsAdapter;
    private HouseOthersAdapter mHouseOthersAdapter;
    private HouseSourcePhotosAdapter mPhotosAdapter;

    /**
     * Contract callbacks; the device id is taken from BaseApplication for this context.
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
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
    }

    /**
     * Creates each presenter only if it is missing, so a second call rebinds the same instances
     * instead of replacing them, and then binds this activity as their view. This must run before
     * any onRequestData call, because the delayed runnables only check the presenters for null.
     */
    public void bindPresenter() {
        if (mHouseInfoPresenter == null) {
            mHouseInfoPresenter = new HouseInfoMasterPresenter();
        }
        mHouseInfoPresenter.bindView(this);
        if (mGetPicPresenter == null) {
            mGetPicPresenter = new GetPicPresenter();
        }
        mGetPicPresenter.bindView(this);
        if (mPresenter == null) {
            mPresenter = new houseDelPresenter();
        }
        mPresenter.bindView(this);
    }

    /**
     * Undoes bindPresenter; onDestroy calls it before destroyPresenter, so each presenter loses
     * its view before it is torn down.
     */
    public void unbindPresenter() {
        mHouseInfoPresenter.unbindView();
        mGetPicPresenter.unbindView();
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mHouseInfoPresenter.onDestroy();
        mGetPicPresenter.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * Contract callback that hides the spinner started before a request, which also clears the
     * busy state the delete option checks.
     */
    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * User id for the delete request; it is 0 until the delete option runs for a logged-in user
     * whose id string is non-empty.
     */
    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public int getHouseId() {
        return mHouseId;
    }

    /**
     * A ret of 0 counts as success: the method shows a toast and finishes with result code 21,
     * which lets the caller tell it apart from the RESULT_OK sent after an edit. A null bean or
     * any other ret leaves the screen open with no message.
     */
    @Override
    public void onResponseHouseDel(CommonBean bean) {
        if (bean != null && bean.getRet() == 0) {
            showToastMsg(R.string.modify_success);
            setResult(21);
            finish();
        }
    }

    /**
     * ButterKnife routes both ids here; the submit case has no action.
     */
    @OnClick({R.id.ll_title_right, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                break;
            case R.id.ll_title_right: {
                //调出dialog
                showDialog();
                break;
            }
            default:
                break;
        }
    }

    /**
     * A new dialog is created on every title-bar tap, and its listeners close that instance.
     */
    private CustomDialog mDialog;
    /**
     * Photo list from the last listing response; responseLoadImage walks it by index.
     */
    private List<HouseInfoMasterBean.ObjBean.PiclistBean> mPiclistBean;
    /**
     * Index of the photo last requested; it starts at 0 and only grows.
     */
    private int mDownloadPosition;
    /**
     * Image URL handed to the image presenter through getUrl.
     */
    private String mPath;
    private long userId;
    private GetPicContract.Presenter mGetPicPresenter;
    /**
     * Catalogue items built in onResponse. Each list is replaced only when the response holds a
     * non-empty catalogue of that kind, and the initCheckBox methods change these same objects in
     * place.
     */
    private List<RentIncludesListBean> mRentIncludesListBeanList;
    private List<ConfigurelistBean> mConfigureList;
    private List<TagListBean> mTagListBeanList;
    private List<OthersListBean> mOthersListBeanList;

    /**
     * 显示下方出项
     */
    private void showDialog() {
        mDialog = new CustomDialog();
        // The first listener opens the edit screen and the second requests deletion.
        mDialog.showBottomStyleDialog(mContext, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改信息
                mDialog.closeDialog();
                // The edit screen receives the id in the same "bundle"/"houseId" shape this screen
                // reads, and request code 1 equals toCode, which onActivityResult checks.
                Intent intent = new Intent(mContext, ModifySourceReleaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("houseId", mHouseId);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除房源
                mDialog.closeDialog();
                // While the spinner shows, a request is still running, so a second tap does
                // nothing.
                if (mRefreshLayout.isRefreshing()) {
                    return;
                }
                // userId is updated only for a logged-in user with a non-empty id string;
                // Long.parseLong throws NumberFormatException if that string is not a decimal
                // integer.
                if (GlobalParams.isLogin()) {
                    if (!StringUtil.isNullOrEmpty(GlobalParams.getUserId())) {
                        String userId_s = GlobalParams.getUserId();
                        userId = Long.parseLong(userId_s);
                    } else {
                        toLogin();
                    }
                } else {
                    toLogin();
                }
                // The spinner goes on first, and the delete request is posted 500 ms later on the
                // main thread, the same timing as the listing load.
                mRefreshLayout.setRefreshing(true);
                //延迟发送删除请求
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.onRequestData();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    private final int toCode = 1;

    /**
     * Downloads photos one at a time in a chain: each non-null bitmap advances mDownloadPosition
     * and, if a later photo exists, points mPath at its location and asks the image presenter
     * again. Example with three photos: after the bitmap for index 0 the index becomes 1 and photo
     * 1 is requested; after index 2 it becomes 3, which is not below 3, so the chain stops. A null
     * bitmap stops it at once.
     */
    @Override
    public void responseLoadImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ((ShowHouseDataActivity) mContext)
                .runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadPosition = mDownloadPosition + 1;
                        if (mPiclistBean != null) {
                            int size = mPiclistBean.size();
                            if (size > 0 && mDownloadPosition < size) {
                                mPath = mPiclistBean.get(mDownloadPosition).getLocation();
                                // An empty location ends the chain even when later photos have
                                // one.
                                if (StringUtil.isNotEmpty(mPath)) {
                                    if (mGetPicPresenter != null) {
                                        mGetPicPresenter.onRequestData();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public String getUrl() {
        return mPath;
    }

    /**
     * Fills the page from a listing response. basic_data is handled first because it builds the
     * catalogue lists that the initCheckBox calls below mark; in the other order those calls would
     * find null or stale lists. Each coded int is shown by indexing a string-array resource, and
     * that view is skipped when the value is not below the array length.
     */
    @Override
    public void onResponseHouseInfo(HouseInfoMasterBean bean) {
        if (bean != null) {
            HouseInfoMasterBean.ObjBean objBean = bean.getObj();
            if (objBean != null) {
                //basic_data
                HouseInfoMasterBean.ObjBean.BasicDataBean basic_data = objBean.getBasic_data();
                if (basic_data != null) {
                    onResponse(basic_data);
                }
                //house
                if (objBean != null && objBean.getHouse() != null) {
                    HouseInfoMasterBean.ObjBean.HouseBean houseBean = objBean.getHouse();
                    //picList
                    if (objBean.getPiclist() != null) {
                        // Clearing first keeps a refresh from adding the photos a second time.
                        mPiclistBean = objBean.getPiclist();
                        if (mPhotosAdapter.getData() != null) {
                            mPhotosAdapter.getData().clear();
                            mPhotosAdapter.notifyDataSetChanged();
                        }
                        mPhotosAdapter.addData(mPiclistBean);
                    }
                    //租赁方式
                    int mode = houseBean.getMode();
                    String[] modeStrArr = getResources().getStringArray(R.array.rent_way_spinner_item);
                    // Mode 3 appends the room choice from select_room_spinner_item, so
                    // rent_position 1 shows "<mode text>/<second room text>". If that index is out
                    // of range, the rent-way view is left as it was.
                    if (mode < modeStrArr.length) {
                        String string = modeStrArr[mode];
                        if (StringUtil.isNotEmpty(string)) {
                            if (mode == 3) {
                                //查看是 主卧 or 次卧
                                int rent_position = houseBean.getRent_position();
                                String[] rent_position_array = getResources().getStringArray(R.array.select_room_spinner_item);
                                if (rent_position < rent_position_array.length) {
                                    String str_rent_position = rent_position_array[rent_position];
                                    if (StringUtil.isNotEmpty(str_rent_position)) {
                                        mTvRentWay.setText(MessageFormat.format("{0}/{1}", string, str_rent_position));
                                    }
                                }
                            } else {
                                mTvRentWay.setText(string);
                            }
                        }
                    }
                    String address = houseBean.getAddress();
                    if (StringUtil.isNotEmpty(address)) {
                        mTvHousingEstateName.setText(address);
                    }
                    int room_num = houseBean.getRoom_num();//室
                    int office_num = houseBean.getOffice_num();//厅
                    int kitchen_num = houseBean.getKitchen_num();//厨
                    int toilet_num = houseBean.getToilet_num();//卫
                    // Example: 3 rooms, 2 halls, 1 kitchen and 1 toilet give "3室2厅1厨1卫".
                    mTvHouseType.setText(MessageFormat.format("{0}室{1}厅{2}厨{3}卫", room_num, office_num, kitchen_num, toilet_num));
                    /*
                    房源性质 0:民用、 1:商用
                     */
                    int nature = houseBean.getNature();
                    // Values other than 0 and 1 leave the view unchanged.
                    if (nature == 0) {
                        mTvHousingProperty.setText(R.string.civilian_house);
                    } else if (1 == nature) {
                        mTvHousingProperty.setText(R.string.commercial_house);
                    }
                    float area = houseBean.getArea();
                    // MessageFormat formats the float with the default locale's number format, so
                    // 89.5 shows as "89.5" and 1200.0 as "1,200" in a comma-grouping locale,
                    // followed by the square-meter string.
                    mTvFloorSpace.setText(MessageFormat.format("{0}{1}", area, getResources().getString(R.string.square_meter)));
                    //房源朝向
                    int orientation = houseBean.getOrientation();
                    String[] orientation_of_room_array = getResources().getStringArray(R.array.orientation_of_room_item);
                    if (orientation < orientation_of_room_array.length) {
                        mTvOrientationOfRoom.setText(orientation_of_room_array[orientation]);
                    }
                    //装修情况
                    int renovation = houseBean.getRenovation();
                    String[] decorate_situation_array = getResources().getStringArray(R.array.decorate_situation_item);
                    if (renovation < decorate_situation_array.length) {
                        mTvDecorateSituation.setText(decorate_situation_array[renovation]);
                    }
                    //楼层
                    int floor = houseBean.getFloor();
                    int floor_sum = houseBean.getFloor_sum();
                    // Example: floor 5 of 18 gives "5/18" followed by the tier string.
                    mTvHouseFloor.setText(MessageFormat.format("{0}/{1}{2}", floor, floor_sum, getResources().getString(R.string.tier)));
                    //电梯情况
                    int elevator = houseBean.getElevator();
                    String[] elevator_status_array = getResources().getStringArray(R.array.elevator_status_item);
                    if (elevator < elevator_status_array.length) {
                        mTvElevatorStatus.setText(elevator_status_array[elevator]);
                    }
                    //车位
                    int parkinglot = houseBean.getParkinglot();
                    String[] parking_space_array = getResources().getStringArray(R.array.parking_space_item);
                    if (parkinglot < parking_space_array.length) {
                        mTvParkingSpace.setText(parking_space_array[parkinglot]);
                    }
                    //租金
                    float price = houseBean.getPrice();
                    //付款单位
                    int pay_unit = houseBean.getPay_unit();
                    String[] rental_valuation_unit_Array = getResources().getStringArray(R.array.rental_valuation_unit_item);
                    // An empty unit is the fallback when pay_unit is out of range, so the price
                    // and payment lines still show.
                    String str_rental_valuation_unit = "";
                    if (pay_unit < rental_valuation_unit_Array.length) {
                        str_rental_valuation_unit = rental_valuation_unit_Array[pay_unit];
                    }
                    //。。。押，。。。付
                    int pay_deposit = houseBean.getPay_deposit();
                    int pay_disposable = houseBean.getPay_disposable();
                    // Example: price 2500.0 with unit text U gives "2,500元/U" in a comma-grouping
                    // locale, and deposit 1 with disposable 3 gives "U付（首次押1付3）".
                    mTvRentalPrice.setText(MessageFormat.format("{0}元/{1}", price, str_rental_valuation_unit));
                    mTvPatternOfPayment.setText(MessageFormat.format("{0}付（首次押{1}付{2}）", str_rental_valuation_unit, pay_deposit, pay_disposable));
                    // 费用明细 >> 1,2,3,4,5,6
                    String rent_includes_str = houseBean.getRent_includes();
                    // This must come after onResponse so the rent-included list exists; the same
                    // holds for the configure, tag and others calls below.
                    initCheckBoxRentIncludesSet(rent_includes_str);
                    //门锁方式
                    List<HouseInfoMasterBean.ObjBean.LockBean> lockList = objBean.getLock();
                    // Only the first lock in the list is shown.
                    if (lockList != null && lockList.size() > 0) {
                        HouseInfoMasterBean.ObjBean.LockBean lockBean = lockList.get(0);
                        if (lockBean != null) {
                            mTvDoorLock.setText(lockBean.getName());
                        }
                    }
                    //最早入住时间
                    String start_time = houseBean.getStart_time();
                    if (StringUtil.isNotEmpty(start_time)) {
                        // start_time must be a decimal integer string; Long.parseLong throws
                        // NumberFormatException on anything else, including a value with a
                        // fraction.
                        mTvEarliestCheckIn.setText(DateFormatUtils.long2Str(Long.parseLong(start_time), true));
                    }
                    //配置说明
                    String configure = houseBean.getConfigure();
                    initCheckBoxConfigureSet(configure);
                    //查见房屋方式-->(自主看房，房东陪同)
                    int inspection_method = houseBean.getInspection_method();
                    if (inspection_method == 0) {
                        mTvCheckApartmentWay.setText(R.string.autonomously_check_apartment);
                    } else if (inspection_method == 1) {
                        mTvCheckApartmentWay.setText(R.string.the_landlord_accompanied_him_on_a_tour_of_the_house);
                    }
                    //房源特色labelId1,2,3,4,5,6
                    String tag_str = houseBean.getTag();
                    initCheckBoxTagSet(tag_str);
                    //入住人信用等级-->（信用分）
                    String credit_score = String.valueOf(houseBean.getCredit_score());
                    if (StringUtil.isNotEmpty(credit_score)) {
                        mTvCreditRating.setText(credit_score);
                    }
                    //最多入住人数
                    int number = houseBean.getNumber();
                    // Shown even when it is 0.
                    mTvMaximumOccupancy.setText(String.valueOf(number));
                    //开门方式
                    String open_mode = houseBean.getOpen_mode();
                    if (StringUtil.isNotEmpty(open_mode)) {
                        String[] openModeArray = splitStr(open_mode);
                        if (openModeArray.length > 0) {
                            // The stored modes are nested prefixes ("0", "0,1", "0,1,2"), so the
                            // count of tokens tells them apart. One token checks fingerprint; two
                            // or three check fingerprint and IC (this screen has no password box).
                            // Boxes are never unchecked here.
                            switch (openModeArray.length) {
                                case 1:
                                    mCbFingerprint.setChecked(true);
                                    break;
                                case 2:
                                case 3:
                                    mCbFingerprint.setChecked(true);
                                    mCbIc.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    //others
                    String others_str = houseBean.getOthers();
                    // Marks the others grid, which onResponse built from basic_data earlier in
                    // this call.
                    initCheckBoxOthersSet(others_str);
                    //续租要求
                    int renew = houseBean.getRenew();
                    String[] renewal_requirement_array = getResources().getStringArray(R.array.renew_item);
                    if (renew < renewal_requirement_array.length) {
                        mTvRenewalRequirement.setText(renewal_requirement_array[renew]);
                    }
                    //房源标题
                    String name = houseBean.getName();
                    if (StringUtil.isNotEmpty(name)) {
                        mTvApartmentTitle.setText(name);
                    }
                    //房源描述
                    String apartment_detailed = houseBean.getApartment_detailed();
                    if (StringUtil.isNotEmpty(apartment_detailed)) {
                        mTvPropertyDescription.setText(apartment_detailed);
                    }
                    //联系人
                    String contacts = houseBean.getContacts();
                    if (StringUtil.isNotEmpty(contacts)) {
                        mTvContact.setText(contacts);
                    }
                    //联系人身份
                    int master_identity = houseBean.getMaster_identity();
                    String[] identityItemArray = getResources().getStringArray(R.array.identity_item);
                    if (master_identity < identityItemArray.length) {
                        mTvIdentityChoice.setText(identityItemArray[master_identity]);
                    }
                    //联系人电话
                    String master_tel = houseBean.getMaster_tel();
                    if (StringUtil.isNotEmpty(master_tel)) {
                        mTvContactPhoneNumber.setText(master_tel);
                    }
                    //可以接听的时间段
                    String call_time_start = houseBean.getCall_time_start();
                    String call_time_end = houseBean.getCall_time_end();
                    // A null start or end shows as the text "null", because MessageFormat prints
                    // null arguments that way.
                    mTvAnsweringTheInterval.setText(MessageFormat.format("{0}~{1}", call_time_start, call_time_end));
                }
            }
        }
    }

    /**
     * Text form of the same id that getHouseId returns.
     */
    @Override
    public String getHouseStringId() {
        return String.valueOf(mHouseId);
    }

    /**
     * The presenters are unbound and then destroyed after the base teardown has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        destroyPresenter();
    }

    /**
     * 获取配置列表数据
     *
     * @param basic_data 实体类
     */
    public void onResponse(HouseInfoMasterBean.ObjBean.BasicDataBean basic_data) {
        if (basic_data != null) {
            //房源租金包含范围表
            if (basic_data.getRent_includeslist() != null && basic_data.getRent_includeslist().size() > 0) {
                mRentIncludesListBeanList = new ArrayList<>();
                for (int i = 0; i < basic_data.getRent_includeslist().size(); i++) {
                    if (basic_data.getRent_includeslist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.RentIncludeslistBean rentIncludeslistBean = basic_data.getRent_includeslist().get(i);
                        RentIncludesListBean bean = new RentIncludesListBean();
                        bean.setChecked(false);
                        bean.setId(rentIncludeslistBean.getId());
                        bean.setName(rentIncludeslistBean.getName());
                        mRentIncludesListBeanList.add(bean);
                    }
                }
                mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
            }
            //配置清单表
            if (basic_data.getConfigurelist() != null && basic_data.getConfigurelist().size() > 0) {
                mConfigureList = new ArrayList<>();
                for (int i = 0; i < basic_data.getConfigurelist().size(); i++) {
                    if (basic_data.getConfigurelist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.ConfigurelistBean configurelistBean = basic_data.getConfigurelist().get(i);
                        ConfigurelistBean bean = new ConfigurelistBean();
                        bean.setChecked(false);
                        bean.setConfigId(configurelistBean.getId());
                        bean.setConfigName(configurelistBean.getName());
                        mConfigureList.add(bean);
                    }
                }
                mHouseConfigAdapter.addData(mConfigureList);
            }
            //房源标签表
            if (basic_data.getTaglist() != null && basic_data.getTaglist().size() > 0) {
                mTagListBeanList = new ArrayList<>();
                for (int i = 0; i < basic_data.getTaglist().size(); i++) {
                    if (basic_data.getTaglist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.TaglistBean taglistBean = basic_data.getTaglist().get(i);
                        TagListBean bean = new TagListBean();
                        bean.setChecked(false);
                        bean.setId(taglistBean.getId());
                        bean.setName(taglistBean.getName());
                        mTagListBeanList.add(bean);
                    }
                }
                mCharacteristicsAdapter.addData(mTagListBeanList);
            }
            //租房其他选项表
            if (basic_data.getOtherslist() != null && basic_data.getOtherslist().size() > 0) {
                mOthersListBeanList = new ArrayList<>();
                for (int i = 0; i < basic_data.getOtherslist().size(); i++) {
                    if (basic_data.getOtherslist().get(i) != null) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.OtherslistBean otherslistBean = basic_data.getOtherslist().get(i);
                        OthersListBean bean = new OthersListBean();
                        bean.setChecked(false);
                        // Only the others items also get clicked set to true.
                        bean.setClicked(true);
                        bean.setId(otherslistBean.getId());
                        bean.setName(otherslistBean.getName());
                        mOthersListBeanList.add(bean);
                    }
                }
                mHouseOthersAdapter.addData(mOthersListBeanList);
            }
        }
    }

    /**
     * 房东其他选项
     *
     * @param others_str
     */
    private void initCheckBoxOthersSet(String others_str) {
        String[] mOthersArray = splitStr(others_str);
        List<String> arrayList = new ArrayList<String>(Arrays.asList(mOthersArray));
        if (mOthersListBeanList != null && mOthersListBeanList.size() > 0) {
            for (int i = 0; i < mOthersListBeanList.size(); i++) {
                if (mOthersListBeanList.get(i) != null) {
                    OthersListBean bean = mOthersListBeanList.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (bean != null && arrayList.get(j) != null && String.valueOf(bean.getId()).equals(arrayList.get(j).replace(".0", ""))) {
                            bean.setChecked(true);
                            break;
                        }
                    }
                }
            }
            // The grid is cleared before addData because addData appends; without the clear, each
            // item would show twice.
            if (mHouseOthersAdapter.getData() != null) {
                mHouseOthersAdapter.getData().clear();
                mHouseOthersAdapter.notifyDataSetChanged();
            }
            mHouseOthersAdapter.addData(mOthersListBeanList);
        }
    }

    /**
     * 房东配置清单
     *
     * @param configure
     */
    private void initCheckBoxConfigureSet(String configure) {
        String[] mConfiguresArray = splitStr(configure);
        List<String> arrayList = new ArrayList<String>(Arrays.asList(mConfiguresArray));
        if (mConfigureList != null && mConfigureList.size() > 0) {
            for (int i = 0; i < mConfigureList.size(); i++) {
                if (mConfigureList.get(i) != null) {
                    ConfigurelistBean bean = mConfigureList.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (bean != null && arrayList.get(j) != null && String.valueOf(bean.getConfigId()).equals(arrayList.get(j).replace(".0", ""))) {
                            bean.setChecked(true);
                            break;
                        }
                    }
                }
            }
            if (mHouseConfigAdapter.getData() != null) {
                mHouseConfigAdapter.getData().clear();
                mHouseConfigAdapter.notifyDataSetChanged();
            }
            mHouseConfigAdapter.addData(mConfigureList);
        }
    }

    /**
     * 租金包含范围
     *
     * @param rent_includes_str
     */
    private void initCheckBoxRentIncludesSet(String rent_includes_str) {
        String[] mRentIncludesArray = splitStr(rent_includes_str);
        List<String> arrayList = new ArrayList<String>(Arrays.asList(mRentIncludesArray));
        if (mRentIncludesListBeanList != null && mRentIncludesListBeanList.size() > 0) {
            for (int i = 0; i < mRentIncludesListBeanList.size(); i++) {
                if (mRentIncludesListBeanList.get(i) != null) {
                    RentIncludesListBean bean = mRentIncludesListBeanList.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (bean != null && arrayList.get(j) != null && String.valueOf(bean.getId()).equals(arrayList.get(j).replace(".0", ""))) {
                            bean.setChecked(true);
                            break;
                        }
                    }
                }
            }
            if (mRentalExpenseRangeAdapter.getData() != null) {
                mRentalExpenseRangeAdapter.getData().clear();
                mRentalExpenseRangeAdapter.notifyDataSetChanged();
            }
            mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
        }
    }

    /**
     * 房源特征
     *
     * @param tag_str
     */
    private void initCheckBoxTagSet(String tag_str) {
        String[] mTagArray = splitStr(tag_str);
        List<String> arrayList = new ArrayList<String>(Arrays.asList(mTagArray));
        if (mTagListBeanList != null && mTagListBeanList.size() > 0) {
            for (int i = 0; i < mTagListBeanList.size(); i++) {
                if (mTagListBeanList.get(i) != null) {
                    TagListBean bean = mTagListBeanList.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (bean != null && arrayList.get(j) != null && String.valueOf(bean.getId()).equals(arrayList.get(j).replace(".0", ""))) {
                            bean.setChecked(true);
                            break;
                        }
                    }
                }
            }
            if (mHouseConfigAdapter.getData() != null) {
                mCharacteristicsAdapter.getData().clear();
                mCharacteristicsAdapter.notifyDataSetChanged();
            }
            mCharacteristicsAdapter.addData(mTagListBeanList);
        }
    }

    /**
     * Tokens are not trimmed, so " 2" with a leading space never matches id 2.
     */
    private String[] splitStr(String items) {
        // A null argument yields an empty array. An empty string yields a one-element
        // array holding "", which matches no id, so nothing gets checked. Example: "1,2.0,3" gives
        // ["1","2.0","3"].
        return items == null ? new String[0] : items.split(",");
    }

    /**
     * Pull-to-refresh repeats the initial load with the same 500 ms delay. onResponseHouseInfo
     * then clears and refills each grid so items do not pile up.
     */
    @Override
    public void onRefresh() {
        mRefreshLayout.setRefreshing(true);
        //延迟请求房源数据
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHouseInfoPresenter != null) {
                    mHouseInfoPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * Only RESULT_OK (-1) from the edit screen opened with toCode closes this screen, and it
     * passes RESULT_OK back. Any other result keeps the preview open without reloading it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (toCode == requestCode && -1 == resultCode) {
            setResult(-1);
            finish();
        }
    }
}
