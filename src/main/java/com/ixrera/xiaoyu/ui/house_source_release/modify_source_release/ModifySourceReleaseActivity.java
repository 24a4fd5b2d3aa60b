/*
 * Edits an existing rental listing: the screen loads the listing and its option lists from the
 * server, fills a long form, checks it on submit, and then sends the edit followed by picture
 * uploads and a logo change. On start it reads the house id from the "bundle" extra and binds six
 * presenters to itself. After 500 ms it requests the listing details and the user's homes with
 * their locks, and onResponseHouseInfo then runs initSetting, which turns server codes into
 * dropdown positions, ticked ids and photo paths. Dialogs, check-box grids and date and time
 * pickers keep those positions and id lists current, with -1 marking a choice not yet made. submit
 * copies the form into a fresh HouseUploadParamBean, which the modify presenter reads back, and on
 * success onResponseHouseModify uploads new pictures one at a time and sends the logo request
 * before closing with RESULT_OK.
 */
package com.ixrera.xiaoyu.ui.house_source_release.modify_source_release;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BaseTakePhotoActivity;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ApartmentPhotosBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.model.get_homes.GetHomesContract;
import com.ixrera.xiaoyu.model.get_homes.GetHomesPresenter;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterContract;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterPresenter;
import com.ixrera.xiaoyu.model.house_modify.HouseModifyContract;
import com.ixrera.xiaoyu.model.house_modify.HouseModifyPresenter;
import com.ixrera.xiaoyu.model.house_pic_del.HousePicDelContract;
import com.ixrera.xiaoyu.model.house_pic_del.HousePicDelPresenter;
import com.ixrera.xiaoyu.model.house_pic_set_logo.HousePicSetLogoContract;
import com.ixrera.xiaoyu.model.house_pic_set_logo.HousePicSetLogoPresenter;
import com.ixrera.xiaoyu.model.house_pic_upload.HousePicUploadContract;
import com.ixrera.xiaoyu.model.house_pic_upload.HousePicUploadPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ApartmentCharacteristicsAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseOthersAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseSourceAddPhotosAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.RentalExpenseRangeAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.release_map.ReleaseMapActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.SizeUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * This activity is the view for all six presenter contracts at once, so every presenter calls back
 * into this single instance. It supplies their inputs through the get... methods and receives
 * their results through the onResponse... methods. The fields below are the state those callbacks
 * share: dropdown positions, ticked id lists, the two photo path lists and the logo bookkeeping
 * that decides which follow-up requests run after a successful modify.
 */
public class ModifySourceReleaseActivity extends BaseTakePhotoActivity implements GetHomesContract.View
        , HouseInfoMasterContract.View
        , HouseModifyContract.View
        , HousePicDelContract.View
        , HousePicSetLogoContract.View
        , HousePicUploadContract.View {

    /**
     * Request code for the map screen; onActivityResult takes coordinates only from a result that
     * returns with this code and RESULT_OK.
     */
    private final int toMapCode = 1;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_spinner_rent_way)
    TextView mTvSpinnerRentWay;
    @BindView(R.id.tv_spinner_select_shared_apartment)
    TextView mTvSpinnerSelectSharedApartment;
    @BindView(R.id.et_village_name)
    EditText mEtVillageName;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.tv_latitude)
    TextView mTvLatitude;
    @BindView(R.id.tv_longitude)
    TextView mTvLongitude;
    @BindView(R.id.et_room)
    EditText mEtRoom;
    @BindView(R.id.et_hall)
    EditText mEtHall;
    @BindView(R.id.et_kitchen)
    EditText mEtKitchen;
    @BindView(R.id.et_bathroom)
    EditText mEtBathroom;
    @BindView(R.id.rb_civilian_house)
    RadioButton mRbCivilianHouse;
    @BindView(R.id.rb_commercial_house)
    RadioButton mRbCommercialHouse;
    @BindView(R.id.et_floor_space)
    EditText mEtFloorSpace;
    @BindView(R.id.tv_spinner_orientation_of_room)
    TextView mTvSpinnerOrientationOfRoom;
    @BindView(R.id.tv_spinner_decorate_situation)
    TextView mTvSpinnerDecorateSituation;
    @BindView(R.id.et_the_tier)
    EditText mEtTheTier;
    @BindView(R.id.et_together_tier)
    EditText mEtTogetherTier;
    @BindView(R.id.rv_others)
    RecyclerView mRvOthers;
    @BindView(R.id.tv_spinner_elevator_status)
    TextView mTvSpinnerElevatorStatus;
    @BindView(R.id.tv_spinner_parking_space)
    TextView mTvSpinnerParkingSpace;
    @BindView(R.id.et_rental)
    EditText mEtRental;
    @BindView(R.id.tv_spinner_rental_valuation_unit)
    TextView mTvSpinnerRentalValuationUnit;
    @BindView(R.id.tv_rental_unit)
    TextView mTvRentalUnit;
    @BindView(R.id.recycle_view_rental_expense_range)
    RecyclerView mRecycleViewRentalExpenseRange;
    @BindView(R.id.tv_spinner_pattern_of_payment)
    TextView mTvSpinnerPatternOfPayment;
    @BindView(R.id.tv_spinner_door_lock)
    TextView mTvSpinnerDoorLock;
    @BindView(R.id.et_contract_time)
    EditText mEtContractTime;
    @BindView(R.id.tv_contract_time_unit)
    TextView mTvContractTimeUnit;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.recycle_view_house_config)
    RecyclerView mRecycleViewHouseConfig;
    @BindView(R.id.rb_autonomously_check_apartment)
    RadioButton mRbAutonomouslyCheckApartment;
    @BindView(R.id.rb_landlord_accompanied_him_on_a_tour_of_the_house)
    RadioButton mRbLandlordAccompaniedHimOnATourOfTheHouse;
    @BindView(R.id.recycle_view_apartment_characteristics)
    RecyclerView mRecycleViewApartmentCharacteristics;
    @BindView(R.id.et_credit_rating_start)
    EditText mEtCreditRatingStart;
    @BindView(R.id.et_credit_rating_end)
    EditText mEtCreditRatingEnd;
    @BindView(R.id.et_maximum_occupancy)
    EditText mEtMaximumOccupancy;
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    @BindView(R.id.cb_ic)
    CheckBox mCbIc;
    @BindView(R.id.cb_password)
    CheckBox mCbPassword;
    @BindView(R.id.rb_family)
    RadioButton mRbFamily;
    @BindView(R.id.rb_real_name_personnel)
    RadioButton mRbRealNamePersonnel;
    @BindView(R.id.rb_only_girl)
    RadioButton mRbOnlyGirl;
    @BindView(R.id.et_apartment_title)
    EditText mEtApartmentTitle;
    @BindView(R.id.tv_spinner_renewal_requirement)
    TextView mTvSpinnerRenewalRequirement;
    @BindView(R.id.et_property_description)
    EditText mEtPropertyDescription;
    @BindView(R.id.recycle_view_apartment_photos)
    RecyclerView mRecycleViewApartmentPhotos;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.tv_spinner_identity_choice)
    TextView mTvSpinnerIdentityChoice;
    @BindView(R.id.et_contact_phone_number)
    EditText mEtContactPhoneNumber;
    @BindView(R.id.tv_spinner_answering_the_interval_start)
    TextView mTvSpinnerAnsweringTheIntervalStart;
    @BindView(R.id.tv_spinner_answering_the_interval_end)
    TextView mTvSpinnerAnsweringTheIntervalEnd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.ll_earliest_check_in)
    LinearLayout mLlEarliestCheckIn;
    @BindView(R.id.tv_spinner_province)
    TextView mTvSpinnerProvince;
    @BindView(R.id.tv_spinner_city)
    TextView mTvSpinnerCity;
    @BindView(R.id.tv_spinner_county)
    TextView mTvSpinnerCounty;
    @BindView(R.id.tv_spinner_trading_area)
    TextView mTvSpinnerTradingArea;
    private RentalExpenseRangeAdapter mRentalExpenseRangeAdapter;
    private HouseConfigAdapter mHouseConfigAdapter;
    private ApartmentCharacteristicsAdapter mCharacteristicsAdapter;
    private CustomDialog mDialog;
    /**
     * Text of the ids of the ticked rent-included items. The grid's check listener adds or removes
     * one id per tap, initCheckBoxRentIncludesSet seeds it with the listing's ids, and submit
     * joins it with commas.
     */
    private List<String> mRentalExpenseRangeIdList;
    /**
     * Ticked configuration ids as text, kept the same way as the rent-included list and sent as
     * the configure field.
     */
    private List<String> mHouseConfigIdList;
    /**
     * Ticked apartment characteristic ids as text, seeded by initCheckBoxTagSet and sent as the
     * tag field.
     */
    private List<String> mApartmentCIdList;
    private GetHomesContract.Presenter mGetHomesPresenter;
    private HouseModifyContract.Presenter mHouseModifyPresenter;
    private HousePicUploadContract.Presenter mHousePicUploadPresenter;
    private HousePicSetLogoContract.Presenter mHousePicSetLogoPresenter;
    private HouseInfoMasterContract.Presenter mHouseInfoMasterPresenter;
    private HousePicDelContract.Presenter mHousePicDelPresenter;
    /**
     * Request body for the modify call, read by the presenter through getHouseUploadParam. submit
     * replaces it with a new instance on every attempt, so nothing from an earlier rejected
     * attempt carries over.
     */
    private HouseUploadParamBean mParamBean;
    private long mUserId;
    /**
     * Id of the listing's logo picture as loaded. initSetting matches it against the picture ids
     * to find where the logo sits in the grid.
     */
    private int mLogoId;
    private long mHomeId;
    /**
     * Picture id that the set-logo presenter reads through getPicId. It holds the chosen server
     * picture's id before a logo change, or the id the server returned for the picture just
     * uploaded.
     */
    private int mPicId;
    private String mHouseDesc;
    /**
     * Local file that the upload presenter sends next, read through getFilePath; mUploadPosition
     * is its index in mPhotosPathNewList.
     */
    private String mPath;
    private int mUploadPosition;
    /**
     * Earliest check-in time as a number, taken from the listing or from the date picker. A value
     * of 0 means none is set, and submit rejects that.
     */
    private long mTimestamp;
    private float area;
    private String houseTitle;
    /**
     * Recreated on every tap of the check-in row, so each opening gets a fresh lower bound.
     */
    private CustomDatePicker mTimerPicker;
    private HouseSourceAddPhotosAdapter mPhotosAdapter;
    private List<TagListBean> mTagListBeanList;
    private List<RentIncludesListBean> mRentIncludesListBeanList;
    private List<ConfigurelistBean> mConfigureList;
    private List<OthersListBean> mOthersListBeanList;
    /**
     * The grid's entries as initPhotosData last built them, including the add tile when fewer than
     * six pictures are shown.
     */
    private List<ApartmentPhotosBean> mPhotosList;
    /**
     * Every picture shown in the grid, server locations and new local files alike, in grid order.
     * initPhotosData rebuilds the grid from this list, and firstPosition counts positions in it.
     */
    private List<String> mPhotosPathList;
    private Uri mImageUri;
    private List<String> mHouseOthersIdList;
    private HouseOthersAdapter mHouseOthersAdapter;
    /**
     * Coordinates from the last map result, passed back to the map screen when it opens. The
     * loaded listing's coordinates go only to the text views, so these stay 0 until the map
     * returns something.
     */
    private double latitude = 0, longitude = 0;
    /**
     * Only the local files added in this session, which are uploaded after a successful modify.
     * Deleting one from the grid drops it from here as well, so it is never uploaded.
     */
    private List<String> mPhotosPathNewList;
    /**
     * Index of the picked rent way in rent_way_spinner_item; this index is also the mode code
     * sent.
     */
    private int modePosition = -1;
    /**
     * Room within a shared rental. submit requires it only when modePosition is 3 and otherwise
     * sends -1.
     */
    private int rentTogetherPos = -1;
    /**
     * Kept from basic_data only when the reply's list is non-empty. The county and trading-area
     * positions index these lists.
     */
    private List<HouseInfoMasterBean.ObjBean.BasicDataBean.CountylistBean> mCountyList;
    private List<HouseInfoMasterBean.ObjBean.BasicDataBean.TradingArealistBean> mTradingAreaList;
    /**
     * Server pictures still present, in the same order as the first entries of mPhotosPathList, so
     * a grid position below this list's size names a server picture.
     */
    private List<HouseInfoMasterBean.ObjBean.PiclistBean> mPicListBean;
    /**
     * Serial of the chosen lock. submit requires it to be non-empty and uses it to look up the
     * lock's home id in mRes.
     */
    private String mPrivateLockSerial;
    /**
     * Id of the server picture to make the logo. It starts as the loaded logo's id and then
     * follows taps on server pictures and logo deletions; onResponseHouseModify sends it when the
     * logo has moved.
     */
    private int oldLogoId;
    /**
     * Grid position of the logo as loaded, moved down when an earlier picture is deleted.
     * onResponseHouseModify compares firstPosition with it to tell whether the logo changed.
     */
    private int oldLogoPos;
    private HouseInfoMasterBean mInfoBean;
    private HouseInfoMasterBean.ObjBean.BasicDataBean.ProvinceBean mProvinceBean;
    private HouseInfoMasterBean.ObjBean.BasicDataBean.CityBean mCityBean;
    /**
     * Dropdown positions for elevator, decoration, parking, orientation, identity and renewal.
     * Each is an index into its string array and is sent as the code, and -1 means not chosen,
     * which submit rejects. The pay-mode position is mapped to two codes instead.
     */
    private int elevatorStatusPos = -1;
    private int decorateSituationPos = -1;
    private int parkingSpacePos = -1;
    private int orientationPos = -1;
    private int payModePos = -1;
    /**
     * Holds a lock id rather than a list position. initSetting copies the listing's first lock id
     * and the lock dialog copies the picked lock's id, while -1 means no lock and stops submit.
     */
    private int lockIdPos = -1;
    private int identityChoicePos = -1;
    private int renewPos = -1;
    /**
     * Rent is counted per month (index 2) unless the listing's unit or the user's choice sets
     * another unit.
     */
    private int rentalValuationUnitPos = 2; ///默认每月
    /**
     * Positions in mCountyList and mTradingAreaList, not ids; submit looks the ids up through
     * them.
     */
    private int countyIdPos = -1;
    private int tradingAreaIdPos = -1;
    /**
     * Grid position of the picture marked as logo. initPhotosData marks the entry at this index,
     * so every removal above it has to shift it to keep the same picture marked.
     */
    private int firstPosition = 0; //默认第一个位置
    /**
     * Id of the server picture being deleted, read by the delete presenter through getDelPicId; -1
     * means none has been picked.
     */
    private int mDelPicId = -1;
    private String mDelPicUrl;
    private int mHouseId;
    /**
     * Every lock of every home from responseData, one item per lock together with its home. The
     * lock dialog lists it, and submit searches it by serial for the lock's home id.
     */
    private ArrayList<HomeLockItem> mRes;

    /**
     * The edit screen reuses the activity_fill_leasing_info layout.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_fill_leasing_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.modify_info);
        // The house id arrives as an int inside a Bundle stored under the extra "bundle". Without
        // it mHouseId stays 0, and all three house id getters return 0.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mHouseId = bundle.getInt("houseId");
            }
        }
        // Presenters are created and bound before anything else, so the delayed requests and every
        // view callback find them in place.
        bindPresenter();
        mDialog = new CustomDialog();
        mRentalExpenseRangeIdList = new ArrayList<>();
        mHouseConfigIdList = new ArrayList<>();
        mApartmentCIdList = new ArrayList<>();
        // The lists are created here, before initListener, initPhotosData and initSetting, which
        // all read them or append to them.
        mPhotosPathList = new ArrayList<>();
        mRes = new ArrayList<>();
        mHouseOthersIdList = new ArrayList<>();
        mPhotosPathNewList = new ArrayList<>();
        //1.获取用户对象，并得到用户id
        User user = BaseApplication.getInstance().getCurrentUser();
        // A missing user only triggers the toast and toLogin. Setup below still runs, and mUserId
        // stays 0.
        if (user == null) {
            showToastMsg(R.string.login_again);
            toLogin();
        } else {
            mUserId = user.getUserId();
        }
        // The refresh layout serves only as a busy indicator here. Pulling is disabled, and it
        // spins until closeLoading stops it.
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setRefreshing(true);
        // 延时500毫秒再请求
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Listing details and homes are requested together. The listing reply fills the
                // form through onResponseHouseInfo, and the homes reply fills mRes for the lock
                // dialog, in whichever order they return.
                if (mHouseInfoMasterPresenter != null) {
                    mHouseInfoMasterPresenter.onRequestData();
                }
                if (mGetHomesPresenter != null) {
                    mGetHomesPresenter.onRequestData();
                }
            }
        }, 500L);
        //租金包含费用
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 2, 1, false);
        layoutManager.setScrollEnabled(false);
        mRecycleViewRentalExpenseRange.setLayoutManager(layoutManager);
        mRentalExpenseRangeAdapter = new RentalExpenseRangeAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewRentalExpenseRange.setAdapter(mRentalExpenseRangeAdapter);
        //房屋配置
        CustomGridLayoutManager houseConfigLayoutManager = new CustomGridLayoutManager(mContext, 2, 1, false);
        houseConfigLayoutManager.setScrollEnabled(false);
        mRecycleViewHouseConfig.setLayoutManager(houseConfigLayoutManager);
        mHouseConfigAdapter = new HouseConfigAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewHouseConfig.setAdapter(mHouseConfigAdapter);
        //公寓特点
        CustomGridLayoutManager apartmentCharacteristicsLayoutManager = new CustomGridLayoutManager(mContext, 2, 1, false);
        apartmentCharacteristicsLayoutManager.setScrollEnabled(false);
        mRecycleViewApartmentCharacteristics.setLayoutManager(apartmentCharacteristicsLayoutManager);
        mCharacteristicsAdapter = new ApartmentCharacteristicsAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewApartmentCharacteristics.setAdapter(mCharacteristicsAdapter);
        //其他标签
        CustomGridLayoutManager othersLayoutManager = new CustomGridLayoutManager(mContext, 2, 1, false);
        othersLayoutManager.setScrollEnabled(false);
        mRvOthers.setLayoutManager(othersLayoutManager);
        mHouseOthersAdapter = new HouseOthersAdapter(R.layout.layout_rental_expense_range_item);
        mRvOthers.setAdapter(mHouseOthersAdapter);
        //公寓照片
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(mContext, 3, 1, false);
        customGridLayoutManager.setScrollEnabled(false);
        mRecycleViewApartmentPhotos.setLayoutManager(customGridLayoutManager);
        mPhotosAdapter = new HouseSourceAddPhotosAdapter(R.layout.layout_house_source_photos_item);
        mRecycleViewApartmentPhotos.setAdapter(mPhotosAdapter);
        // Order matters here: the listeners need the adapters built above. initPhotosData runs
        // with an empty path list, so the grid shows only the add tile. initSetting only creates
        // mParamBean because mInfoBean is still null, and it runs again in full from
        // onResponseHouseInfo.
        softKeyboardListener();
        initListener();
        initPhotosData();
        initSetting();
    }

    /**
     * Copies the loaded listing into the form and into the fields submit reads. It hands
     * basic_data to onResponse first, so the option lists and the county and trading-area lists
     * exist before the listing's ids are matched against them. Server codes become dropdown
     * positions by indexing the matching string array, and a title is shown only for a code below
     * the array's length. Picture locations go into mPhotosPathList, and the loaded logo id sets
     * firstPosition and oldLogoPos before the grid is rebuilt.
     */
    private void initSetting() {
        //必填项，下拉框等
        mParamBean = new HouseUploadParamBean();
        if (mInfoBean != null && mInfoBean.getObj() != null) {
            HouseInfoMasterBean.ObjBean objBean = mInfoBean.getObj();
            HouseInfoMasterBean.ObjBean.BasicDataBean basicData = objBean.getBasic_data();
            if (basicData != null) {
                onResponse(basicData);
            }
            //门锁
            List<HouseInfoMasterBean.ObjBean.LockBean> lockList = objBean.getLock();
            // Only the first lock of the listing is used. Its id and serial are what submit sends
            // unless the lock dialog picks another.
            if (lockList != null && lockList.size() > 0) {
                HouseInfoMasterBean.ObjBean.LockBean lock = lockList.get(0);
                if (lock != null) {
                    mTvSpinnerDoorLock.setText(lock.getName());
                    lockIdPos = lock.getLockid();
                    mPrivateLockSerial = lock.getSerial();
                }
            }
            if (objBean != null && objBean.getHouse() != null) {
                HouseInfoMasterBean.ObjBean.HouseBean houseBean = objBean.getHouse();
                if (houseBean != null) {
                    //1.出租方式
                    int mode = houseBean.getMode();
                    String[] rentWayItem = getResources().getStringArray(R.array.rent_way_spinner_item);
                    // A mode at or beyond the array's length leaves modePosition at -1, so submit
                    // asks for the rental method again.
                    if (mode < rentWayItem.length) {
                        String rentWayTitle = rentWayItem[mode];
                        if (StringUtil.isNotEmpty(rentWayTitle)) {
                            modePosition = mode;
                            mTvSpinnerRentWay.setText(rentWayTitle);
                            // Mode 3 shows the room selector and restores rentTogetherPos from
                            // rent_position with the same index lookup. Any other mode hides the
                            // selector.
                            if (mode == 3) {
                                //合租房间
                                mTvSpinnerSelectSharedApartment.setVisibility(View.VISIBLE);
                                int rentPosition = houseBean.getRent_position();
                                String[] selectRoomItem = getResources().getStringArray(R.array.select_room_spinner_item);
                                if (rentPosition < selectRoomItem.length) {
                                    String selectRoomTitle = selectRoomItem[rentPosition];
                                    if (StringUtil.isNotEmpty(selectRoomTitle)) {
                                        mTvSpinnerSelectSharedApartment.setText(selectRoomTitle);
                                        rentTogetherPos = rentPosition;
                                    }
                                }
                            } else {
                                // INVISIBLE rather than GONE keeps the selector's space, so the
                                // row keeps its size when the mode changes.
                                mTvSpinnerSelectSharedApartment.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    //2.省市区
                    if (mProvinceBean != null) {
                        String provinceTitle = mProvinceBean.getName();
                        if (StringUtil.isNotEmpty(provinceTitle)) {
                            mTvSpinnerProvince.setText(provinceTitle);
                            mParamBean.setProvinceId(mProvinceBean.getProvince_id());
                        }
                    }
                    if (mCityBean != null) {
                        String cityTitle = mCityBean.getName();
                        if (StringUtil.isNotEmpty(cityTitle)) {
                            mTvSpinnerCity.setText(cityTitle);
                            mParamBean.setCityId(mCityBean.getCity_id());
                        }
                    }
                    // County and trading area are stored as list positions, found by matching the
                    // listing's ids. With no match the position stays -1, and submit stops at the
                    // county prompt for either one.
                    if (mCountyList != null) {
                        int countyId = houseBean.getCounty_id();
                        for (int i = 0; i < mCountyList.size(); i++) {
                            HouseInfoMasterBean.ObjBean.BasicDataBean.CountylistBean mCountylistBean = mCountyList.get(i);
                            if (mCountylistBean != null) {
                                if (countyId == mCountylistBean.getCounty_id()) {
                                    String countyNameTitle = mCountylistBean.getName();
                                    mTvSpinnerCounty.setText(countyNameTitle);
                                    countyIdPos = i;
                                }
                            }
                        }
                    }
                    if (mTradingAreaList != null) {
                        int tradingAreaId = houseBean.getTrading_area_id();
                        for (int i = 0; i < mTradingAreaList.size(); i++) {
                            HouseInfoMasterBean.ObjBean.BasicDataBean.TradingArealistBean mTradingArealistBean = mTradingAreaList.get(i);
                            if (mTradingArealistBean != null) {
                                if (tradingAreaId == mTradingArealistBean.getTrading_area_id()) {
                                    String tradingAreaTitle = mTradingArealistBean.getName();
                                    mTvSpinnerTradingArea.setText(tradingAreaTitle);
                                    tradingAreaIdPos = i;
                                }
                            }
                        }
                    }
                    //3.经纬度
                    float latitude = houseBean.getLatitude();
                    float longitude = houseBean.getLongitude();
                    // The coordinates go only to the text views, and submit reads them back from
                    // there. The latitude and longitude fields the map screen receives are not
                    // touched.
                    mTvLatitude.setText(String.valueOf(latitude));
                    mTvLongitude.setText(String.valueOf(longitude));
                    //4.小区
                    String villageName = houseBean.getAddress();
                    if (StringUtil.isNotEmpty(villageName)) {
                        mEtVillageName.setText(villageName);
                        mEtVillageName.setSelection(villageName.length());
                    }
                    //5.输入框 室 厅 厨 卫
                    int room = houseBean.getRoom_num();
                    int hall = houseBean.getOffice_num();
                    int kitchen = houseBean.getKitchen_num();
                    int bathroom = houseBean.getToilet_num();
                    mEtRoom.setText(String.valueOf(room));
                    mEtHall.setText(String.valueOf(hall));
                    mEtKitchen.setText(String.valueOf(kitchen));
                    mEtBathroom.setText(String.valueOf(bathroom));
                    //6.房屋性质
                    int nature = houseBean.getNature();
                    // Only 0 and 1 tick a radio button. Any other value leaves both unticked, and
                    // submit then asks for the property type.
                    if (nature == 0) {
                        mRbCivilianHouse.setChecked(true);
                    } else if (1 == nature) {
                        mRbCommercialHouse.setChecked(true);
                    }
                    //7.面积
                    area = houseBean.getArea();
                    // The area shows as float text, for example 45.0 for 45, and submit parses it
                    // back with Float.parseFloat.
                    mEtFloorSpace.setText(String.valueOf(area));
                    //8.朝向
                    int orientation = houseBean.getOrientation();
                    // The raw orientation is stored even when no title matches, so submit sends
                    // the server's value back unchanged. The same holds below for renovation,
                    // elevator, parking and renewal, but not for mode, unit or identity, which are
                    // stored only when in range.
                    orientationPos = orientation;
                    String[] orientationItem = getResources().getStringArray(R.array.orientation_of_room_item);
                    if (orientation < orientationItem.length) {
                        String orientationTitle = orientationItem[orientation];
                        mTvSpinnerOrientationOfRoom.setText(orientationTitle);
                    }
                    //9.装修情况
                    int renovation = houseBean.getRenovation();
                    decorateSituationPos = renovation;
                    String[] recoverItem = getResources().getStringArray(R.array.decorate_situation_item);
                    if (renovation < recoverItem.length) {
                        String renovationTitle = recoverItem[renovation];
                        mTvSpinnerDecorateSituation.setText(renovationTitle);
                    }
                    //10.层
                    int floor = houseBean.getFloor();
                    int floorSum = houseBean.getFloor_sum();
                    mEtTheTier.setText(String.valueOf(floor));
                    mEtTogetherTier.setText(String.valueOf(floorSum));
                    //11.电梯状态
                    int elevator = houseBean.getElevator();
                    elevatorStatusPos = elevator;
                    String[] eleItem = getResources().getStringArray(R.array.elevator_status_item);
                    if (elevator < eleItem.length) {
                        String elevatorTitle = eleItem[elevator];
                        mTvSpinnerElevatorStatus.setText(elevatorTitle);
                    }
                    //12.车位
                    int parkingLot = houseBean.getParkinglot();
                    parkingSpacePos = parkingLot;
                    String[] parkLotItem = getResources().getStringArray(R.array.parking_space_item);
                    if (parkingLot < parkLotItem.length) {
                        String parkingSpaceTitle = parkLotItem[parkingLot];
                        mTvSpinnerParkingSpace.setText(parkingSpaceTitle);
                    }
                    // Rent, its unit and the two payment codes are read together. The unit also
                    // sets rentalValuationUnitPos, and the two payment codes map back to a single
                    // pay-mode position below.
                    float price = houseBean.getPrice();
                    int payUnit = houseBean.getPay_unit();
                    int payDeposit = houseBean.getPay_deposit();
                    int payDisposable = houseBean.getPay_disposable();
                    String[] valuationItem = getResources().getStringArray(R.array.rental_valuation_unit_item);
                    String[] payModeItem = getResources().getStringArray(R.array.pay_mode_item);
                    String payUnitTitle = "";
                    // An out-of-range unit leaves the title empty and keeps rentalValuationUnitPos
                    // at its current value, which is 2 unless a unit was picked before.
                    if (payUnit < valuationItem.length) {
                        payUnitTitle = valuationItem[payUnit];
                        rentalValuationUnitPos = payUnit;
                    }
                    //13.租金
                    mEtRental.setText(String.valueOf(price));
                    mTvSpinnerRentalValuationUnit.setText(payUnitTitle);
                    //14.合同期限
                    int duration = houseBean.getDuration();
                    mEtContractTime.setText(String.valueOf(duration));
                    //15.付款方式
                    if (payDeposit == 1) {
                        // Only a deposit code of 1 is recognised, and payDisposable 1 to 4 maps to
                        // positions 0 to 3; submit reverses this. For example, payDisposable 3
                        // becomes position 2 here and is sent back as deposit 1, disposable 3. Any
                        // other combination leaves payModePos at -1, and submit asks for the
                        // payment mode.
                        switch (payDisposable) {
                            case 1:
                                payModePos = 0;
                                break;
                            case 2:
                                payModePos = 1;
                                break;
                            case 3:
                                payModePos = 2;
                                break;
                            case 4:
                                payModePos = 3;
                                break;
                        }
                    }
                    // The bounds check keeps a pay_mode_item array with fewer than four entries
                    // from being read past its end.
                    if (-1 != payModePos && payModePos < payModeItem.length) {
                        mTvSpinnerPatternOfPayment.setText(payModeItem[payModePos]);
                    }
                    //租金费用checkBox
                    String rentIncludes = houseBean.getRent_includes();
                    // This runs after onResponse has filled mRentIncludesListBeanList, so the
                    // listing's ids can be matched to check boxes; the same ordering holds for the
                    // configuration, tag and label calls below.
                    initCheckBoxRentIncludesSet(rentIncludes);
                    //16.最早入住时间
                    String startTime = houseBean.getStart_time();
                    if (StringUtil.isNotEmpty(startTime)) {
                        // start_time is stored as text holding a number. Parsing it into
                        // mTimestamp lets submit, which needs mTimestamp above 0, send it back
                        // even when the picker is never opened.
                        long timeLong = Long.parseLong(startTime);
                        mTimestamp = timeLong;
                        mTvStartTime.setText(DateFormatUtils.long2Str(timeLong, true));
                    }
                    //公寓配置 checkBox
                    String configure = houseBean.getConfigure();
                    initCheckBoxConfigureSet(configure);
                    //17.查房方式
                    int inspectionMethod = houseBean.getInspection_method();
                    // As with the property type, only 0 or 1 tick an inspection radio button; any
                    // other value makes submit ask for the inspection method.
                    if (inspectionMethod == 0) {
                        mRbAutonomouslyCheckApartment.setChecked(true);
                    } else if (inspectionMethod == 1) {
                        mRbLandlordAccompaniedHimOnATourOfTheHouse.setChecked(true);
                    }
                    //房屋特点 checkBox
                    String tag = houseBean.getTag();
                    initCheckBoxTagSet(tag);
                    //18.征信分数要求
                    String creditScore = String.valueOf(houseBean.getCredit_score());
                    // Only the start field is filled from the score. The end field keeps its
                    // layout text, and submit reads only the start field.
                    if (StringUtil.isNotEmpty(creditScore)) {
                        mEtCreditRatingStart.setText(creditScore);
                    }
                    //19.最大入住人数
                    int number = houseBean.getNumber();
                    mEtMaximumOccupancy.setText(String.valueOf(number));
                    // 20.开门方式
                    String openMode = houseBean.getOpen_mode();
                    if (StringUtil.isNotEmpty(openMode)) {
                        String[] openModes = splitStr(openMode);
                        int length = openModes.length;
                        // The stored modes are nested prefixes ("0", "0,1", "0,1,2"), so the
                        // number of entries tells them apart: one entry ticks fingerprint, two
                        // tick fingerprint and IC, and three tick all three.
                        switch (length) {
                            case 1:
                                //指纹开门
                                mCbFingerprint.setChecked(true);
                                break;
                            case 2:
                                //指纹开门
                                mCbFingerprint.setChecked(true);
                                // IC卡开门
                                mCbIc.setChecked(true);
                                break;
                            case 3:
                                mCbFingerprint.setChecked(true);
                                mCbIc.setChecked(true);
                                mCbPassword.setChecked(true);
                                break;
                            default:
                                break;
                        }
                    }
                    //房间标签
                    String others = houseBean.getOthers();
                    initCheckBoxOthersSet(others);
                    //续租要求
                    int renew = houseBean.getRenew();
                    renewPos = renew;
                    String[] renewItem = getResources().getStringArray(R.array.renew_item);
                    if (renew < renewItem.length) {
                        String renewTitle = renewItem[renew];
                        mTvSpinnerRenewalRequirement.setText(renewTitle);
                    }
                    //房源名称
                    String houseName = houseBean.getName();
                    if (StringUtil.isNotEmpty(houseName)) {
                        mEtApartmentTitle.setText(houseName);
                    }
                    //房源描述
                    String houseDesc = houseBean.getApartment_detailed();
                    if (StringUtil.isNotEmpty(houseDesc)) {
                        mEtPropertyDescription.setText(houseDesc);
                    }
                    //联系人
                    String contacts = houseBean.getContacts();
                    if (StringUtil.isNotEmpty(contacts)) {
                        mEtContactName.setText(contacts);
                    }
                    //房东身份
                    int masterIdentity = houseBean.getMaster_identity();
                    // identityChoicePos is set only for codes inside the array, so an unknown code
                    // makes submit ask for the landlord identity.
                    String[] identityItem = getResources().getStringArray(R.array.identity_item);
                    if (masterIdentity < identityItem.length) {
                        identityChoicePos = masterIdentity;
                        mTvSpinnerIdentityChoice.setText(identityItem[masterIdentity]);
                    }
                    //手机号码
                    String masterTel = houseBean.getMaster_tel();
                    if (StringUtil.isNotEmpty(masterTel)) {
                        mEtContactPhoneNumber.setText(masterTel);
                    }
                    ///接听时间段 开始
                    String callTimeStart = houseBean.getCall_time_start();
                    ///接听时间段 结束
                    String callTimeEnd = houseBean.getCall_time_end();
                    // The call times are shown as the server sends them. submit requires both to
                    // be non-empty after trimming, so a listing without them has to have them
                    // picked again.
                    mTvSpinnerAnsweringTheIntervalStart.setText(callTimeStart);
                    mTvSpinnerAnsweringTheIntervalEnd.setText(callTimeEnd);
                    //获得logoid
                    mLogoId = houseBean.getLogoid();
                }
            }
            //图片集合，记录logo图片所在下标
            mPicListBean = objBean.getPiclist();
            // Each server picture's location is appended to mPhotosPathList in server order, the
            // same order as mPicListBean. The picture whose id equals the listing's logo id sets
            // firstPosition, oldLogoPos and oldLogoId together, and onResponseHouseModify later
            // compares them to tell whether the logo moved.
            if (mPicListBean != null) {
                for (int i = 0; i < mPicListBean.size(); i++) {
                    HouseInfoMasterBean.ObjBean.PiclistBean piclistBean = mPicListBean.get(i);
                    if (piclistBean != null) {
                        mPhotosPathList.add(piclistBean.getLocation());
                        int logoId = piclistBean.getId();
                        if (mLogoId == logoId) {
                            //当前下标
                            firstPosition = i;
                            //默认初始角标
                            oldLogoPos = i;
                            oldLogoId = piclistBean.getId();
                        }
                    }
                }
                //加载公寓图片数据
                initPhotosData();
            }
        }
    }

    /**
     * Rebuilds the photo grid from mPhotosPathList. Each non-empty path becomes an entry, and the
     * one at firstPosition is created with true as its third argument, which marks it. The
     * adapter's rows are cleared first because addData appends, so every change to the paths or to
     * firstPosition goes through a full rebuild. An add tile follows while fewer than six pictures
     * are shown: with four paths and firstPosition 1 the grid holds four pictures with the second
     * marked, plus the add tile, while six paths get no add tile.
     */
    private void initPhotosData() {
        mPhotosList = new ArrayList<>();
        if (mPhotosPathList != null) {
            for (int j = 0, len = mPhotosPathList.size(); j < len; j++) {
                String filePath = mPhotosPathList.get(j);
                if (StringUtil.isNotEmpty(filePath)) {
                    if (j == firstPosition) {
                        mPhotosList.add(new ApartmentPhotosBean(filePath, false, true));
                    } else {
                        mPhotosList.add(new ApartmentPhotosBean(filePath, false, false));
                    }
                }
            }
        }
        if (mPhotosAdapter != null) {
            if (mPhotosAdapter.getData() != null
                    && mPhotosAdapter.getData().size() > 0) {
                mPhotosAdapter.getData().clear();
                mPhotosAdapter.notifyDataSetChanged();
            }
            if (mPhotosList != null) {
                if (mPhotosList.size() < 6) {
                    mPhotosList.add(new ApartmentPhotosBean(null, true, false));
                }
            }
            mPhotosAdapter.addData(mPhotosList);
        }
    }

    /**
     * 事件监听
     */
    private void initListener() {
        // The four check-box grids share one pattern. The tapped child is the check box, which has
        // already toggled by the time its click listener runs, and its new state decides whether
        // the item's id text is added to or removed from the matching list. The text is
        // String.valueOf of the id, the same form splitStr yields from the listing, so remove
        // finds entries seeded by the initCheckBox methods; only the first equal entry is removed.
        mRentalExpenseRangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCheckBox = (CheckBox) view;
                RentIncludesListBean entity = (RentIncludesListBean) adapter.getItem(position);
                if (entity != null) {
                    if (mCheckBox.isChecked()) {
                        //被选中设置
                        mRentalExpenseRangeIdList.add(String.valueOf(entity.getId()));
                    } else {
                        //取消被选中
                        mRentalExpenseRangeIdList.remove(String.valueOf(entity.getId()));
                    }
                }
            }
        });
        // Configuration items are keyed by getConfigId, the same id initCheckBoxConfigureSet
        // compares with the listing's ids.
        mHouseConfigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCheckBox = (CheckBox) view;
                ConfigurelistBean entity = (ConfigurelistBean) adapter.getItem(position);
                if (entity != null) {
                    if (mCheckBox.isChecked()) {
                        //被选中设置
                        mHouseConfigIdList.add(String.valueOf(entity.getConfigId()));
                    } else {
                        //取消被选中
                        mHouseConfigIdList.remove(String.valueOf(entity.getConfigId()));
                    }
                }
            }
        });
        mCharacteristicsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCheckBox = (CheckBox) view;
                TagListBean entity = (TagListBean) adapter.getItem(position);
                if (entity != null) {
                    if (mCheckBox.isChecked()) {
                        //被选中设置
                        mApartmentCIdList.add(String.valueOf(entity.getId()));
                    } else {
                        //取消被选中
                        mApartmentCIdList.remove(String.valueOf(entity.getId()));
                    }
                }
            }
        });
        mHouseOthersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCheckBox = (CheckBox) view;
                OthersListBean entity = (OthersListBean) adapter.getItem(position);
                if (entity != null) {
                    if (mCheckBox.isChecked()) {
                        //被选中设置
                        mHouseOthersIdList.add(String.valueOf(entity.getId()));
                    } else {
                        //取消被选中
                        mHouseOthersIdList.remove(String.valueOf(entity.getId()));
                    }
                }
            }
        });
        // A tap on the add tile, recognised by its add flag and null photo, opens the
        // camera-or-album chooser. A tap on any picture makes it the logo: firstPosition moves
        // there, and when the position falls inside mPicListBean that server picture's id becomes
        // oldLogoId for the later set-logo request. A new local picture leaves oldLogoId as it
        // was, because its id is known only after upload.
        mPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApartmentPhotosBean entity = (ApartmentPhotosBean) adapter.getItem(position);
                if (entity != null) {
                    if (entity.isAdd()
                            && entity.getPhoto() == null) {
                        showDialog();
                    } else {
                        firstPosition = position;
                        if (mPicListBean != null && mPicListBean.size() > position) {
                            HouseInfoMasterBean.ObjBean.PiclistBean piclistBean = mPicListBean.get(position);
                            oldLogoId = piclistBean.getId();
                        }
                        initPhotosData();
                    }
                }
            }
        });
        // A child click on a picture deletes it, while the add tile is ignored. firstPosition
        // shifts so it keeps pointing at the same picture: with the logo at 3, deleting position 1
        // moves it to 2, while deleting the logo itself moves the mark to position 0.
        mPhotosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApartmentPhotosBean item = (ApartmentPhotosBean) adapter.getItem(position);
                if (item != null) {
                    //不是“添加” && 图片不为空
                    if (!item.isAdd()
                            && item.getPhoto() != null) {
                        //移除被删除的角表下标
                        if (firstPosition == position) {
                            firstPosition = 0;
                        } else if (firstPosition > position) {
                            // The pictures after the deleted one move up one place in the grid.
                            firstPosition--;
                        }
                        // oldLogoPos moves only for deletions before it. Deleting the picture at
                        // oldLogoPos itself leaves the value unchanged.
                        if (oldLogoPos > position) {
                            oldLogoPos--;
                        }
                        //待删除的url
                        if (mPicListBean != null) {
                            // Only server pictures are found here, by matching the location. A new
                            // local picture has no server id, so it is only dropped from the path
                            // lists below.
                            for (HouseInfoMasterBean.ObjBean.PiclistBean piclistBean : mPicListBean) {
                                if (piclistBean.getLocation().equals(item.getPhoto())) {
                                    mDelPicId = piclistBean.getId();
                                    mDelPicUrl = piclistBean.getLocation();
                                    // Kept in step with the grid, which the cover tap reads by position.
                                    mPicListBean.remove(piclistBean);
                                    // With the cover deleted the grid marks its first picture,
                                    // whose id is the cover's now.
                                    if (firstPosition == 0 && mPicListBean.size() > 0) {
                                        oldLogoId = mPicListBean.get(0).getId();
                                    }
                                    //request
                                    if (-1 != mDelPicId) {
                                        requestDelPic();
                                    }
                                    // Leaving the loop right after the removal matters, because a
                                    // for-each that went on over the modified ArrayList would
                                    // throw ConcurrentModificationException.
                                    break;
                                }
                            }
                        }
                        //数据重绘
                        for (String filePath : mPhotosPathList) {
                            // Both path lists drop the path, so a deleted new picture is never
                            // uploaded, and the grid is rebuilt from the shorter list. Only the
                            // first equal path is removed.
                            if (filePath.equals(item.getPhoto())) {
                                mPhotosPathNewList.remove(filePath);
                                mPhotosPathList.remove(filePath);
                                initPhotosData();
                                // The same reason as above applies: mPhotosPathList was just
                                // modified inside its own for-each.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    //通过url比对获取待删除图片的id
    private void requestDelPic() {
        //请求图片删除接口
        mRefreshLayout.setRefreshing(true);
        // The request deletes the picture it was made for, though another is deleted before it runs.
        final int delPicId = mDelPicId;
        // After 500 ms the delete presenter runs and reads getDelPicId. Writing delPicId back
        // first makes that read return this picture's id. The spinner started above keeps turning
        // until closeLoading stops it.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHousePicDelPresenter != null) {
                    mDelPicId = delPicId;
                    mHousePicDelPresenter.onRequestData();
                }
            }
        }, 500L);
    }

    /**
     * Turns the server's option lists into new beans, unticked and with clicked set to true, and
     * appends them to the four check-box adapters, skipping null entries. A missing or empty list
     * leaves its adapter and field as they were. It also keeps the province, city, county and
     * trading-area data for initSetting and the dropdowns, and shows the province and city names.
     */
    public void onResponse(HouseInfoMasterBean.ObjBean.BasicDataBean basicData) {
        if (basicData != null) {
            if (basicData.getRent_includeslist() != null
                    && basicData.getRent_includeslist().size() > 0) {
                mRentIncludesListBeanList = new ArrayList<>();
                for (int i = 0; i < basicData.getRent_includeslist().size(); i++) {
                    if (basicData.getRent_includeslist().get(i) != null) {
                        RentIncludesListBean mRentIncludesListBean = new RentIncludesListBean();
                        mRentIncludesListBean.setChecked(false);
                        mRentIncludesListBean.setClicked(true);
                        mRentIncludesListBean.setId(basicData.getRent_includeslist().get(i).getId());
                        mRentIncludesListBean.setName(basicData.getRent_includeslist().get(i).getName());
                        mRentIncludesListBeanList.add(mRentIncludesListBean);
                    }
                }
                mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
            }
            if (basicData.getConfigurelist() != null
                    && basicData.getConfigurelist().size() > 0) {
                mConfigureList = new ArrayList<>();
                for (int i = 0; i < basicData.getConfigurelist().size(); i++) {
                    if (basicData.getConfigurelist().get(i) != null) {
                        ConfigurelistBean mConfigurelistBean = new ConfigurelistBean();
                        mConfigurelistBean.setChecked(false);
                        mConfigurelistBean.setClicked(true);
                        mConfigurelistBean.setConfigId(basicData.getConfigurelist().get(i).getId());
                        mConfigurelistBean.setConfigName(basicData.getConfigurelist().get(i).getName());
                        mConfigureList.add(mConfigurelistBean);
                    }
                }
                mHouseConfigAdapter.addData(mConfigureList);
            }
            if (basicData.getTaglist() != null
                    && basicData.getTaglist().size() > 0) {
                mTagListBeanList = new ArrayList<>();
                for (int i = 0; i < basicData.getTaglist().size(); i++) {
                    if (basicData.getTaglist().get(i) != null) {
                        TagListBean mTagListBean = new TagListBean();
                        mTagListBean.setChecked(false);
                        mTagListBean.setClicked(true);
                        mTagListBean.setId(basicData.getTaglist().get(i).getId());
                        mTagListBean.setName(basicData.getTaglist().get(i).getName());
                        mTagListBeanList.add(mTagListBean);
                    }
                }
                mCharacteristicsAdapter.addData(mTagListBeanList);
            }
            if (basicData.getOtherslist() != null
                    && basicData.getOtherslist().size() > 0) {
                mOthersListBeanList = new ArrayList<>();
                for (int i = 0; i < basicData.getOtherslist().size(); i++) {
                    if (basicData.getOtherslist().get(i) != null) {
                        OthersListBean mOthersListBean = new OthersListBean();
                        mOthersListBean.setChecked(false);
                        mOthersListBean.setClicked(true);
                        mOthersListBean.setId(basicData.getOtherslist().get(i).getId());
                        mOthersListBean.setName(basicData.getOtherslist().get(i).getName());
                        mOthersListBeanList.add(mOthersListBean);
                    }
                }
                mHouseOthersAdapter.addData(mOthersListBeanList);
            }
            if (basicData.getProvince() != null) {
                mProvinceBean = basicData.getProvince();
            }
            if (basicData.getCity() != null) {
                mCityBean = basicData.getCity();
            }
            if (basicData.getCountylist() != null
                    && basicData.getCountylist().size() > 0) {
                mCountyList = basicData.getCountylist();
            }
            if (basicData.getTrading_arealist() != null
                    && basicData.getTrading_arealist().size() > 0) {
                mTradingAreaList = basicData.getTrading_arealist();
            }
            if (mProvinceBean != null) {
                String provinceTitle = mProvinceBean.getName();
                if (StringUtil.isNotEmpty(provinceTitle)) {
                    mTvSpinnerProvince.setText(provinceTitle);
                }
            }
            if (mCityBean != null) {
                String cityTitle = mCityBean.getName();
                if (StringUtil.isNotEmpty(cityTitle)) {
                    mTvSpinnerCity.setText(cityTitle);
                }
            }
        }
    }

    /**
     * One handler serves every tappable field. Most dropdown cases build a list from a string
     * array, show it in mDialog, and on a pick store the position and show the title. That
     * position is the index in the array, and it is the code submit sends.
     */
    @OnClick({R.id.tv_spinner_city,
            R.id.tv_spinner_province,
            R.id.tv_spinner_county,
            R.id.btn_submit, R.id.tv_spinner_answering_the_interval_end,
            R.id.tv_spinner_door_lock, R.id.tv_spinner_parking_space, R.id.tv_spinner_pattern_of_payment, R.id.tv_spinner_orientation_of_room,
            R.id.tv_spinner_decorate_situation, R.id.tv_spinner_elevator_status, R.id.tv_spinner_rental_valuation_unit, R.id.tv_spinner_rent_way,
            R.id.tv_spinner_select_shared_apartment, R.id.tv_spinner_identity_choice, R.id.tv_spinner_answering_the_interval_start, R.id.iv_map,
            R.id.ll_earliest_check_in, R.id.tv_spinner_trading_area, R.id.tv_spinner_renewal_requirement})
    public void onClick(View view) {
        switch (view.getId()) {
            //提交
            case R.id.btn_submit:
                submit();
                break;
            //地图
            case R.id.iv_map:
                Intent mapIntent = new Intent(mContext, ReleaseMapActivity.class);
                Bundle bundle = new Bundle();
                // The map screen receives the coordinates from its last result, 0 and 0 before the
                // first one, rather than the listing's values shown in the text views.
                bundle.putDouble("longitude", longitude);
                bundle.putDouble("latitude", latitude);
                mapIntent.putExtras(bundle);
                startActivityForResult(mapIntent, toMapCode);
                break;
            //接听时间段 结束
            case R.id.tv_spinner_answering_the_interval_end:
                onTimePicker(mTvSpinnerAnsweringTheIntervalEnd, false);
                break;
            //接听时间段 开始
            case R.id.tv_spinner_answering_the_interval_start:
                onTimePicker(mTvSpinnerAnsweringTheIntervalStart, true);
                break;
            //最早入住时间
            case R.id.ll_earliest_check_in:
                // The picker allows times from one minute before now up to the end of 2099. With
                // an empty field it opens at that same moment, so the preset is never below the
                // lower bound; otherwise it opens at the shown text, which initSetting or an
                // earlier pick filled.
                initStartTimerPicker(DateFormatUtils.long2Strs(System.currentTimeMillis() - 60000L, "yyyy-MM-dd HH:mm"),
                        "2099-12-31 23:59");
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerPicker.show(DateFormatUtils.long2Str(System.currentTimeMillis() - 60000L, true));
                }
                break;
            // Province and city have no picker. They come fixed from the server's basic data, and
            // a tap only shows the stored name again.
            case R.id.tv_spinner_province:
                if (mProvinceBean != null) {
                    String provinceTitle = mProvinceBean.getName();
                    if (StringUtil.isNotEmpty(provinceTitle)) {
                        mTvSpinnerProvince.setText(provinceTitle);
                    }
                }
                break;
            case R.id.tv_spinner_city:
                if (mCityBean != null) {
                    String cityTitle = mCityBean.getName();
                    if (StringUtil.isNotEmpty(cityTitle)) {
                        mTvSpinnerCity.setText(cityTitle);
                    }
                }
                break;
            case R.id.tv_spinner_county:
                // The dialog list is built from the non-null counties, and nothing opens when the
                // list is missing or empty. The picked position is stored as countyIdPos, and
                // submit uses it to index mCountyList.
                List<String> countyList = new ArrayList<>();
                if (mCountyList != null
                        && mCountyList.size() > 0) {
                    for (int i = 0; i < mCountyList.size(); i++) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.CountylistBean countylistBean = mCountyList.get(i);
                        if (countylistBean != null) {
                            countyList.add(countylistBean.getName());
                        }
                    }
                    mDialog.showSpinnerStyleDialog(this, true, countyList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String title = (String) adapter.getItem(position);
                            countyIdPos = position;
                            if (StringUtil.isNotEmpty(title)) {
                                mTvSpinnerCounty.setText(title);
                            }
                            mDialog.closeDialog();
                        }
                    });
                }
                break;
            case R.id.tv_spinner_trading_area:
                // This works like the county case: the picked position becomes tradingAreaIdPos,
                // and submit uses it to index mTradingAreaList.
                List<String> tradingAreaList = new ArrayList<>();
                if (mTradingAreaList != null
                        && mTradingAreaList.size() > 0) {
                    for (int i = 0; i < mTradingAreaList.size(); i++) {
                        HouseInfoMasterBean.ObjBean.BasicDataBean.TradingArealistBean tradingArealistBean = mTradingAreaList.get(i);
                        if (tradingArealistBean != null) {
                            tradingAreaList.add(tradingArealistBean.getName());
                        }
                    }
                    mDialog.showSpinnerStyleDialog(this, true, tradingAreaList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String title = (String) adapter.getItem(position);
                            tradingAreaIdPos = position;
                            if (StringUtil.isNotEmpty(title)) {
                                mTvSpinnerTradingArea.setText(title);
                            }
                            mDialog.closeDialog();
                        }
                    });
                }
                break;
            //下拉框弹出dialog
            case R.id.tv_spinner_rent_way:
                // The picked mode's array index becomes modePosition. The room selector is shown
                // only when the title equals the shared_apartment string, while submit asks for a
                // room whenever modePosition is 3. Switching to another mode keeps any earlier
                // rentTogetherPos, and submit then sends -1 for it.
                String[] items1 = getResources().getStringArray(R.array.rent_way_spinner_item);
                ArrayList<String> list1 = new ArrayList<>(Arrays.asList(items1));
                mDialog.showSpinnerStyleDialog(this, true, list1, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String rentWayTitle = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(rentWayTitle)) {
                            modePosition = position;
                            LogUtils.showLog("\u51fa\u79df\u65b9\u5f0f\uff1a" + position);
                            mTvSpinnerRentWay.setText(rentWayTitle);
                            if (getResources().getString(R.string.shared_apartment).equals(rentWayTitle)) {
                                mTvSpinnerSelectSharedApartment.setVisibility(View.VISIBLE);
                            } else {
                                mTvSpinnerSelectSharedApartment.setVisibility(View.INVISIBLE);
                            }
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            case R.id.tv_spinner_elevator_status:
                String[] items2 = getResources().getStringArray(R.array.elevator_status_item);
                ArrayList<String> list2 = new ArrayList<>(Arrays.asList(items2));
                mDialog.showSpinnerStyleDialog(this, true, list2, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            elevatorStatusPos = position;
                            LogUtils.showLog("\u7535\u68af\u60c5\u51b5\uff1a" + position);
                            mTvSpinnerElevatorStatus.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            case R.id.tv_spinner_parking_space:
                String[] items3 = getResources().getStringArray(R.array.parking_space_item);
                ArrayList<String> list3 = new ArrayList<>(Arrays.asList(items3));
                mDialog.showSpinnerStyleDialog(this, true, list3, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            parkingSpacePos = position;
                            LogUtils.showLog("\u662f\u5426\u6709\u8f66\u4f4d 0\u65e0\u8f66\u4f4d1\u6709\u8f66\u4f4d" + position);
                            mTvSpinnerParkingSpace.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            case R.id.tv_spinner_decorate_situation:
                String[] items4 = getResources().getStringArray(R.array.decorate_situation_item);
                ArrayList<String> list4 = new ArrayList<>(Arrays.asList(items4));
                mDialog.showSpinnerStyleDialog(this, true, list4, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            decorateSituationPos = position;
                            LogUtils.showLog("\u88c5\u4fee\u60c5\u51b5 0\u672a\u88c5\u4fee1\u7b80\u88c52\u7cbe\u88c5" + position);
                            mTvSpinnerDecorateSituation.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            case R.id.tv_spinner_orientation_of_room:
                String[] items5 = getResources().getStringArray(R.array.orientation_of_room_item);
                ArrayList<String> list5 = new ArrayList<>(Arrays.asList(items5));
                mDialog.showSpinnerStyleDialog(this, true, list5, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            orientationPos = position;
                            LogUtils.showLog("\u671d\u5411 0\u4e1c1\u53572\u897f3\u53174\u4e1c\u53575\u4e1c\u53176\u897f\u53577\u897f\u5317\uff1a" + position);
                            mTvSpinnerOrientationOfRoom.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            case R.id.tv_spinner_identity_choice:
                String[] items6 = getResources().getStringArray(R.array.identity_item);
                ArrayList<String> list6 = new ArrayList<>(Arrays.asList(items6));
                mDialog.showSpinnerStyleDialog(this, true, list6, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            identityChoicePos = position;
                            LogUtils.showLog("\u623f\u4e1c\u8eab\u4efd: 0 \u4e2a\u4eba\u623f\u4e1c, 1 \u4e2a\u4eba\u8f6c\u79df 2\u804c\u4e1a\u623f\u4e1c" + position);
                            mTvSpinnerIdentityChoice.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            // Besides the position, a pick relabels two units: the rent label becomes the yuan
            // string, a slash and the chosen title, and the contract-time unit becomes the title
            // itself. initSetting sets only the unit title, so these two labels keep their layout
            // text until a unit is picked here.
            case R.id.tv_spinner_rental_valuation_unit:
                String[] items7 = getResources().getStringArray(R.array.rental_valuation_unit_item);
                ArrayList<String> list7 = new ArrayList<>(Arrays.asList(items7));
                mDialog.showSpinnerStyleDialog(this, true, list7, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            rentalValuationUnitPos = position;
                            LogUtils.showLog("\u79df\u91d1\u8ba1\u4ef7\u5355\u4f4d: 0\u5929 1:\u5468 2:\u6708 3:\u5e74 (\u9ed8\u8ba42)" + position);
                            mTvSpinnerRentalValuationUnit.setText(title);
                            mTvRentalUnit.setText(MessageFormat.format("{0}/{1}", getResources().getString(R.string.yuan), title));
                            mTvContractTimeUnit.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            //付款方式
            case R.id.tv_spinner_pattern_of_payment:
                // The position picked here becomes deposit and disposable codes only in submit,
                // which maps position n to deposit 1 and disposable n + 1.
                String[] items8 = getResources().getStringArray(R.array.pay_mode_item);
                ArrayList<String> list8 = new ArrayList<>(Arrays.asList(items8));
                mDialog.showSpinnerStyleDialog(this, true, list8, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            payModePos = position;
                            LogUtils.showLog("\u79df\u91d1\u652f\u4ed8\u65b9\u5f0f 0\u62bc\u4e00\u4ed8\u4e091\u62bc\u4e00\u4ed8\u4e002\u534a\u5e74\u4ed83\u5e74\u4ed8" + position);
                            mTvSpinnerPatternOfPayment.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
            //门锁
            case R.id.tv_spinner_door_lock:
                // mRes fills from the homes reply, so before that reply arrives, or when no home
                // has a lock, the toast asks for a lock to be added first. A pick also records the
                // lock's home id and serial, and submit derives the home id again from the serial.
                if (mRes != null && mRes.size() > 0) {
                    mDialog.showSpinnerLockStyleDialog(this, true, mRes, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeLockItem entity = (HomeLockItem) adapter.getItem(position);
                            if (entity != null && entity.getHomeLock() != null) {
                                String title = entity.getHomeLock().getName();
                                if (StringUtil.isNotEmpty(title)) {
                                    mTvSpinnerDoorLock.setText(title);
                                    // The lock id is narrowed from long to int for the request.
                                    lockIdPos = (int) entity.getHomeLock().getLockId();
                                    mHomeId = entity.getHomeLock().getHomeId();
                                    mPrivateLockSerial = entity.getHomeLock().getSerialNumber();
                                }
                            }
                            mDialog.closeDialog();
                        }
                    });
                } else {
                    showToastMsg(R.string.please_add_the_lock_first);
                }
                break;
            case R.id.tv_spinner_select_shared_apartment:
                // The room picker opens only while the selector is visible, and initSetting or the
                // rent-way dialog decides that.
                if (mTvSpinnerSelectSharedApartment.getVisibility() == View.VISIBLE) {
                    String[] items9 = getResources().getStringArray(R.array.select_room_spinner_item);
                    ArrayList<String> list9 = new ArrayList<>(Arrays.asList(items9));
                    mDialog.showSpinnerStyleDialog(this, true, list9, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String title = (String) adapter.getItem(position);
                            if (StringUtil.isNotEmpty(title)) {
                                rentTogetherPos = position;
                                LogUtils.showLog("\u5408\u79df\u623f\u4f4d\u7f6e\uff1a" + position);
                                mTvSpinnerSelectSharedApartment.setText(title);
                            }
                            mDialog.closeDialog();
                        }
                    });
                }
                break;
            case R.id.tv_spinner_renewal_requirement:
                String[] items10 = getResources().getStringArray(R.array.renew_item);
                ArrayList<String> list10 = new ArrayList<>(Arrays.asList(items10));
                mDialog.showSpinnerStyleDialog(this, true, list10, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String title = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(title)) {
                            renewPos = position;
                            LogUtils.showLog("\u7eed\u79df\u8981\u6c42,0\u4e00\u4e2a\u6708 1:\u4e00\u4e2a\u5b63\u5ea6 2\u534a\u5e74 3\u4e00\u5e74" + position);
                            mTvSpinnerRenewalRequirement.setText(title);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;
        }
    }

    /**
     * Checks the form top to bottom and fills a new HouseUploadParamBean. The first missing
     * required value shows its toast and returns, and nothing is sent. Optional values (included
     * costs, configuration, tags, labels, credit score, occupancy, open mode, person requirement
     * and contract time) are set only when present. After the last check the button is disabled,
     * the spinner starts, and the modify request goes out 500 ms later.
     */
    private void submit() {
        mParamBean = new HouseUploadParamBean();
        //1.获取用户对象，并得到用户id
        User user = BaseApplication.getInstance().getCurrentUser();
        // A missing user triggers the login prompt, but the checks continue with the last known
        // mUserId.
        if (user == null) {
            showToastMsg(R.string.login_again);
            toLogin();
        } else {
            mUserId = user.getUserId();
        }
        //出租方式
        if (-1 == modePosition) {
            showToastMsg(R.string.please_select_the_rental_method);
            return;
        } else {
            mParamBean.setMode(modePosition);
        }
        // The room position is required only for mode 3; every other mode sends -1.
        if (3 == modePosition) {
            //合租房间
            if (-1 == rentTogetherPos) {
                showToastMsg(R.string.please_select_room);
                return;
            } else {
                mParamBean.setRentPosition(rentTogetherPos);
            }
        } else {
            mParamBean.setRentPosition(-1);
        }
        // Province and city ids come from the server data rather than from a pick, and each is set
        // only when its name is non-empty.
        if (mProvinceBean != null) {
            String provinceTitle = mProvinceBean.getName();
            if (StringUtil.isNotEmpty(provinceTitle)) {
                mParamBean.setProvinceId(mProvinceBean.getProvince_id());
            }
        }
        if (mCityBean != null) {
            String cityTitle = mCityBean.getName();
            if (StringUtil.isNotEmpty(cityTitle)) {
                mParamBean.setCityId(mCityBean.getCity_id());
            }
        }
        if (-1 == countyIdPos) {
            showToastMsg(R.string.please_select_county);
            return;
        } else {
            // The stored position is checked against the list size, so a position past the end
            // leaves the county id unset instead of reading past the list.
            if (countyIdPos < mCountyList.size()) {
                mParamBean.setCountyId(mCountyList.get(countyIdPos).getCounty_id());
            }
        }
        if (-1 == tradingAreaIdPos) {
            showToastMsg(R.string.please_select_county);
            return;
        } else {
            if (tradingAreaIdPos < mTradingAreaList.size()) {
                mParamBean.setTradingAreaId(mTradingAreaList.get(tradingAreaIdPos).getTrading_area_id());
            }
        }
        //经纬度
        String longitude = mTvLongitude.getText().toString().trim();
        if (StringUtil.isNotEmpty(longitude)) {
            // The coordinates are read from the text views, which hold either the listing's float
            // values or the map's doubles as text; Float.parseFloat reads both forms.
            mParamBean.setLongitude(Float.parseFloat(longitude));
        }
        String latitude = mTvLatitude.getText().toString().trim();
        if (StringUtil.isNotEmpty(latitude)) {
            mParamBean.setLatitude(Float.parseFloat(latitude));
        }
        //小区
        String villageName = mEtVillageName.getText().toString().trim();
        if (StringUtil.isNotEmpty(villageName)) {
            mParamBean.setAddress(villageName);
            // The user id is narrowed from long to int for the request, and it is set only here,
            // once the village name has passed.
            mParamBean.setUserId((int) mUserId);
        } else {
            showToastMsg(R.string.please_input_village_name);
            return;
        }
        //室 厅 厨 卫
        String room = mEtRoom.getText().toString().trim();
        String hall = mEtHall.getText().toString().trim();
        String kitchen = mEtKitchen.getText().toString().trim();
        String bathroom = mEtBathroom.getText().toString().trim();
        // Each of the four counts is required and parsed as an int, and an empty one stops submit
        // with its own toast.
        if (StringUtil.isNotEmpty(room)) {
            mParamBean.setRoomNum(Integer.parseInt(room));
        } else {
            showToastMsg(R.string.please_input_room);
            return;
        }
        if (StringUtil.isNotEmpty(hall)) {
            mParamBean.setHall(Integer.parseInt(hall));
        } else {
            showToastMsg(R.string.please_input_hall);
            return;
        }
        if (StringUtil.isNotEmpty(kitchen)) {
            mParamBean.setKitchen(Integer.parseInt(kitchen));
        } else {
            showToastMsg(R.string.please_input_kitchen);
            return;
        }
        if (StringUtil.isNotEmpty(bathroom)) {
            mParamBean.setBathroom(Integer.parseInt(bathroom));
        } else {
            showToastMsg(R.string.please_input_bathroom);
            return;
        }
        //房屋属性
        if (mRbCivilianHouse.isChecked()) {
            //民房
            mParamBean.setNature(0);
        } else if (mRbCommercialHouse.isChecked()) {
            mParamBean.setNature(1);
        } else {
            showToastMsg(R.string.please_select_house_property);
            return;
        }
        //面积
        String floorSpace = mEtFloorSpace.getText().toString().trim();
        if (StringUtil.isNotEmpty(floorSpace)) {
            // The parsed area is also kept in the area field.
            area = Float.parseFloat(floorSpace);
            mParamBean.setArea(area);
        } else {
            showToastMsg(R.string.please_input_area);
            return;
        }
        if (-1 == orientationPos) {
            showToastMsg(R.string.please_select_orientation);
            return;
        } else {
            mParamBean.setOrientation(orientationPos);
        }
        //装修状况
        if (-1 == decorateSituationPos) {
            showToastMsg(R.string.please_select_decorate_situation);
            return;
        } else {
            mParamBean.setRenovation(decorateSituationPos);
        }
        //层 共层
        String tier = mEtTheTier.getText().toString().trim();
        if (StringUtil.isNotEmpty(tier)) {
            mParamBean.setFloor(Integer.parseInt(tier));
        } else {
            showToastMsg(R.string.please_input_the_tier);
            return;
        }
        String togetherTier = mEtTogetherTier.getText().toString().trim();
        if (StringUtil.isNotEmpty(togetherTier)) {
            mParamBean.setFloorSum(Integer.parseInt(togetherTier));
        } else {
            showToastMsg(R.string.please_input_together_tier);
            return;
        }
        //电梯状态
        if (-1 == elevatorStatusPos) {
            showToastMsg(R.string.please_select_elevator_status);
            return;
        } else {
            mParamBean.setElevator(elevatorStatusPos);
        }
        //车位
        if (-1 == parkingSpacePos) {
            showToastMsg(R.string.please_select_parkingSpace);
            return;
        } else {
            mParamBean.setParkingLot(parkingSpacePos);
        }
        //租金
        String rental = mEtRental.getText().toString().trim();
        if (StringUtil.isNotEmpty(rental)) {
            mParamBean.setPrice(Float.parseFloat(rental));
        } else {
            showToastMsg(R.string.please_input_rent);
            return;
        }
        //租金单位
        mParamBean.setPayUnit(rentalValuationUnitPos);
        //付款方式选择
        if (-1 == payModePos) {
            showToastMsg(R.string.please_select_pay_mode);
            return;
        } else {
            // This reverses initSetting's mapping: position n is sent as deposit 1 with disposable
            // n + 1, so position 0 goes out as deposit 1, disposable 1, and position 3 as deposit
            // 1, disposable 4.
            switch (payModePos) {
                case 0:
                    mParamBean.setPayDeposit(1);
                    mParamBean.setPayDisposable(1);
                    break;
                case 1:
                    mParamBean.setPayDeposit(1);
                    mParamBean.setPayDisposable(2);
                    break;
                case 2:
                    mParamBean.setPayDeposit(1);
                    mParamBean.setPayDisposable(3);
                    break;
                case 3:
                    mParamBean.setPayDeposit(1);
                    mParamBean.setPayDisposable(4);
                    break;
            }
        }
        //租金包含费用
        if (mRentalExpenseRangeIdList != null
                && mRentalExpenseRangeIdList.size() > 0) {
            // Joins the ids with commas and skips null or empty entries, adding the separator by
            // index. For example, ["1","4","7"] becomes "1,4,7" and ["", "5"] becomes "5". Nothing
            // is set when no cost is ticked. The configuration, tag and label lists below are
            // joined the same way.
            StringBuffer sb = new StringBuffer();
            int size = mRentalExpenseRangeIdList.size();
            for (int i = 0; i < size; i++) {
                if (mRentalExpenseRangeIdList.get(i) != null
                        && StringUtil.isNotEmpty(mRentalExpenseRangeIdList.get(i))) {
                    sb.append(mRentalExpenseRangeIdList.get(i));
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
            mParamBean.setRentIncludes(sb.toString());
            LogUtils.showLog("\u79df\u91d1\u8d39\u7528\uff1a" + sb.toString());
        }
        //智能门锁
        if (-1 != lockIdPos) {
            // A lock choice is required, but its fields are filled only when both the shown name
            // and the serial are non-empty.
            String privateLockName = mTvSpinnerDoorLock.getText().toString().trim();
            if (StringUtil.isNotEmpty(privateLockName) && StringUtil.isNotEmpty(mPrivateLockSerial)) {
                mParamBean.setPrivateLockId(lockIdPos);
                mParamBean.setPrivateLockName(privateLockName);
                // The lock that came with the house names no home: its home is the one whose
                // locks hold its serial.
                for (HomeLockItem homeLockItem : mRes) {
                    if (mPrivateLockSerial.equals(homeLockItem.getHomeLock().getSerialNumber())) {
                        mHomeId = homeLockItem.getHomeLock().getHomeId();
                    }
                }
                // When several items share the serial, the last match wins. With no match, mHomeId
                // keeps the lock dialog's value, or 0.
                mParamBean.setLockHomeId(mHomeId);
                mParamBean.setPrivateLockSerial(mPrivateLockSerial);
            }
        } else {
            showToastMsg(R.string.please_select_door_lock_1);
            return;
        }
        //最早入住时间
        String startTime = String.valueOf(mTimestamp);
        // String.valueOf of a long is never empty, so the check that decides here is mTimestamp >
        // 0.
        if (mTimestamp > 0 && StringUtil.isNotEmpty(startTime)) {
            mParamBean.setStartTime(startTime);
        } else {
            showToastMsg(R.string.please_select_earliest_check_in_time);
            return;
        }
        //公寓配置
        if (mHouseConfigIdList != null
                && mHouseConfigIdList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int size = mHouseConfigIdList.size();
            for (int i = 0; i < size; i++) {
                if (mHouseConfigIdList.get(i) != null
                        && StringUtil.isNotEmpty(mHouseConfigIdList.get(i))) {
                    sb.append(mHouseConfigIdList.get(i));
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
            mParamBean.setConfigure(sb.toString());
            LogUtils.showLog("\u623f\u5c4b\u914d\u7f6e\uff1a" + sb.toString());
        }
        //查房方式
        if (mRbAutonomouslyCheckApartment.isChecked()) {
            //自主查房
            mParamBean.setInspectionMethod(0);
        } else if (mRbLandlordAccompaniedHimOnATourOfTheHouse.isChecked()) {
            //房东陪同
            mParamBean.setInspectionMethod(1);
        } else {
            showToastMsg(R.string.please_select_check_apartment_way);
            return;
        }
        //房源亮点
        if (mApartmentCIdList != null
                && mApartmentCIdList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int size = mApartmentCIdList.size();
            for (int i = 0; i < size; i++) {
                if (mApartmentCIdList.get(i) != null
                        && StringUtil.isNotEmpty(mApartmentCIdList.get(i))) {
                    sb.append(mApartmentCIdList.get(i));
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
            mParamBean.setTag(sb.toString());
            LogUtils.showLog("\u623f\u5c4b\u4eae\u70b9\uff1a" + sb.toString());
        }
        //征信分数要求
        String creditRatingStart = mEtCreditRatingStart.getText().toString().trim();
        if (StringUtil.isNotEmpty(creditRatingStart)) {
            mParamBean.setCreditScore(Integer.parseInt(creditRatingStart));
        }
        //预计最大入住人数
        String maximumOccupancy = mEtMaximumOccupancy.getText().toString().trim();
        if (StringUtil.isNotEmpty(maximumOccupancy)) {
            mParamBean.setNumber(Integer.parseInt(maximumOccupancy));
        }
        //开门方式
        boolean isFingerPrint = mCbFingerprint.isChecked();
        boolean isIc = mCbIc.isChecked();
        boolean isPassword = mCbPassword.isChecked();
        // Only the three nested combinations map to a value: fingerprint alone gives "0",
        // fingerprint with IC gives "0,1", and all three give "0,1,2". Any other mix, such as IC
        // alone, sets no open mode.
        if (isFingerPrint && isIc && isPassword) {
            mParamBean.setOpenMode("0,1,2");
        } else if (isFingerPrint && isIc) {
            mParamBean.setOpenMode("0,1");
        } else if (isFingerPrint) {
            mParamBean.setOpenMode("0");
        }
        //人数要求
        if (mRbFamily.isChecked()) {
            //合家
            mParamBean.setPersonRequirement(0);
        }
        // The three checks run one after another, so if more than one button reports checked, the
        // last one wins. With none checked, no requirement is set.
        if (mRbRealNamePersonnel.isChecked()) {
            //实名制
            mParamBean.setPersonRequirement(1);
        }
        if (mRbOnlyGirl.isChecked()) {
            //只限女生
            mParamBean.setPersonRequirement(2);
        }
        //房间标签
        if (mHouseOthersIdList != null && mHouseOthersIdList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            int size = mHouseOthersIdList.size();
            for (int i = 0; i < size; i++) {
                if (mHouseOthersIdList.get(i) != null
                        && StringUtil.isNotEmpty(mHouseOthersIdList.get(i))) {
                    sb.append(mHouseOthersIdList.get(i));
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
            }
            mParamBean.setOthers(sb.toString());
            LogUtils.showLog("\u5176\u4ed6\u6807\u7b7e\uff1a" + sb.toString());
        }
        //续租要求
        if (-1 != renewPos) {
            mParamBean.setRenew(renewPos);
        } else {
            showToastMsg(R.string.please_select_renewal_requirement);
            return;
        }
        //房源名称
        houseTitle = mEtApartmentTitle.getText().toString().trim();
        if (StringUtil.isNotEmpty(houseTitle)) {
            mParamBean.setName(houseTitle);
        } else {
            showToastMsg(R.string.please_input_house_name);
            return;
        }
        //房源描述
        String houseDesc = mEtPropertyDescription.getText().toString().trim();
        if (StringUtil.isNotEmpty(houseDesc)) {
            mParamBean.setApartmentDetailed(houseDesc);
            // The separate detail field is sent empty alongside the description.
            mParamBean.setDetailed("");
        } else {
            showToastMsg(R.string.please_input_property_description);
            return;
        }
        //合同期限
        String contractTime = mEtContractTime.getText().toString().trim();
        if (StringUtil.isNotEmpty(contractTime)) {
            mParamBean.setDuration(Integer.parseInt(contractTime));
        }
        //认证、转租、公共门锁使用默认值
        mParamBean.setAuthentication(0);
        mParamBean.setSublet(0);
        // Authentication, sublet and the public lock go out as zero or empty on every submit,
        // whatever the listing held.
        mParamBean.setPublicLockId(0);
        mParamBean.setPublicLockName("");
        mParamBean.setPublicLockSerial("");
        //联系人
        String contacts = mEtContactName.getText().toString().trim();
        if (StringUtil.isNotEmpty(contacts)) {
            mParamBean.setContacts(contacts);
        } else {
            showToastMsg(R.string.please_input_contacts);
            return;
        }
        //房东身份
        if (-1 != identityChoicePos) {
            mParamBean.setMasterIdentity(identityChoicePos);
        } else {
            showToastMsg(R.string.please_select_landlord_identity);
            return;
        }
        //手机号码
        String phoneNumber = mEtContactPhoneNumber.getText().toString().trim();
        if (StringUtil.isNotEmpty(phoneNumber)) {
            mParamBean.setMasterTel(phoneNumber);
        } else {
            showToastMsg(R.string.please_enter_your_mobile_phone_number);
            return;
        }
        ///接听时间段 开始
        String answeringTheIntervalStart = mTvSpinnerAnsweringTheIntervalStart.getText().toString().trim();
        if (StringUtil.isNotEmpty(answeringTheIntervalStart)) {
            mParamBean.setCallTimeStart(answeringTheIntervalStart);
        } else {
            showToastMsg(R.string.title);
            return;
        }
        ///接听时间段 结束
        String answeringTheIntervalEnd = mTvSpinnerAnsweringTheIntervalEnd.getText().toString().trim();
        if (StringUtil.isNotEmpty(answeringTheIntervalEnd)) {
            mParamBean.setCallTimeEnd(answeringTheIntervalEnd);
        } else {
            showToastMsg(R.string.title);
            return;
        }

        // Disabling the button stops a second tap from sending another modify request;
        // closeLoading makes it clickable again.
        mBtnSubmit.setClickable(false);
        //请求房屋信息编辑接口
        mRefreshLayout.setRefreshing(true);
        // 延时500毫秒再请求
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The presenter reads mParamBean through getHouseUploadParam when this runs.
                if (mHouseModifyPresenter != null) {
                    mHouseModifyPresenter.onRequestData();
                }
            }
        }, 500L);
    }

    /**
     * Starts the upload chain at the first new picture. mPath and an empty mHouseDesc are set for
     * the presenter's getFilePath and getHouseDesc, and each onResponsePicUpload then sends the
     * next one. The progress dialog opened here is closed by the reply to the last upload.
     */
    private void housePicUpload() {
        showProgressDialog("正在上传图片...");
        mUploadPosition = 0;
        //图片上传
        if (mPhotosPathNewList != null
                && mPhotosPathNewList.size() > 0) {
            mPath = mPhotosPathNewList.get(mUploadPosition);
            mHouseDesc = "";
            if (StringUtil.isNotEmpty(mPath) && mHousePicUploadPresenter != null) {
                mHousePicUploadPresenter.onRequestData();
            }
        }
    }

    /**
     * Unbinding and destroying run for all six presenters that bindPresenter created in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialog = null;
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        super.showMessage(resId);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
    }

    /**
     * Creates each presenter only on first use and binds this activity as its view every time, so
     * a repeated call reuses the existing presenters.
     */
    public void bindPresenter() {
        if (mGetHomesPresenter == null) {
            mGetHomesPresenter = new GetHomesPresenter();
        }
        mGetHomesPresenter.bindView(this);
        if (mHouseModifyPresenter == null) {
            mHouseModifyPresenter = new HouseModifyPresenter();
        }
        mHouseModifyPresenter.bindView(this);
        if (mHousePicUploadPresenter == null) {
            mHousePicUploadPresenter = new HousePicUploadPresenter();
        }
        mHousePicUploadPresenter.bindView(this);
        if (mHousePicSetLogoPresenter == null) {
            mHousePicSetLogoPresenter = new HousePicSetLogoPresenter();
        }
        mHousePicSetLogoPresenter.bindView(this);
        if (mHouseInfoMasterPresenter == null) {
            mHouseInfoMasterPresenter = new HouseInfoMasterPresenter();
        }
        mHouseInfoMasterPresenter.bindView(this);
        if (mHousePicDelPresenter == null) {
            mHousePicDelPresenter = new HousePicDelPresenter();
        }
        mHousePicDelPresenter.bindView(this);
    }

    /**
     * Needs bindPresenter to have run first, because each presenter is dereferenced directly.
     */
    public void unbindPresenter() {
        mGetHomesPresenter.unbindView();
        mHouseModifyPresenter.unbindView();
        mHousePicUploadPresenter.unbindView();
        mHousePicSetLogoPresenter.unbindView();
        mHouseInfoMasterPresenter.unbindView();
        mHousePicDelPresenter.unbindView();
    }

    public void destroyPresenter() {
        mGetHomesPresenter.onDestroy();
        mHouseModifyPresenter.onDestroy();
        mHousePicUploadPresenter.onDestroy();
        mHousePicSetLogoPresenter.onDestroy();
        mHouseInfoMasterPresenter.onDestroy();
        mHousePicDelPresenter.onDestroy();
    }

    /**
     * Undoes the busy state that submit and the delayed requests set up: the submit button is
     * clickable again and the spinner stops. It leaves the upload progress dialog alone, which
     * only onResponsePicUpload dismisses.
     */
    @Override
    public void closeLoading() {
        mBtnSubmit.setClickable(true);
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * A ret other than 0 does nothing here, so the form stays as it was for another try.
     */
    @Override
    public void onResponseHouseModify(CommonBean response) {
        // The steps after a successful modify run in this order: upload new pictures first, else
        // send a logo change, else finish. With uploads, a server picture made cover is sent
        // here, and the upload path sets a new picture made cover once it is uploaded.
        if (response.getRet() == 0) {
            //图片可能有删除、添加、角标改变
            if (mPhotosPathNewList != null
                    && mPhotosPathNewList.size() > 0) {
                //有添加的图片
                if (firstPosition != oldLogoPos && mPicListBean != null
                        && firstPosition < mPicListBean.size()) {
                    // For example, the logo was server picture 0 and the user tapped server
                    // picture 2, so firstPosition 2 differs from oldLogoPos 0 and 2 lies inside
                    // mPicListBean. The logo request goes out with that picture's id before the
                    // uploads start.
                    mPicId = oldLogoId;
                    mHousePicSetLogoPresenter.onRequestData();
                }
                housePicUpload();
                return;
            }
            //角标改变
            if (firstPosition != oldLogoPos) {
                //更新logoid
                mPicId = oldLogoId;
                //request setLogo
                if (mHousePicSetLogoPresenter != null) {
                    // The set-logo reply closes the screen in this case, because mUploadPosition
                    // is 0 and mPhotosPathNewList is empty, so 0 >= 0 holds.
                    mHousePicSetLogoPresenter.onRequestData();
                }
                return;
            }
            //修改成功，finish
            showToastMsg(R.string.modify_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The same house id is given as text, as an int, and as an int again under a third name,
     * because the contracts ask for it under different method names.
     */
    @Override
    public String getHouseStringId() {
        return String.valueOf(mHouseId);
    }

    /**
     * Stores the reply and runs initSetting again, now with data, so the whole form is filled;
     * this also replaces mParamBean.
     */
    @Override
    public void onResponseHouseInfo(HouseInfoMasterBean bean) {
        mInfoBean = bean;
        //初始化数据
        initSetting();
    }

    @Override
    public int getHouseIntId() {
        return mHouseId;
    }

    @Override
    public int getPicId() {
        return mPicId;
    }

    @Override
    public long getUserId_2() {
        return mUserId;
    }

    @Override
    public int getHouseId() {
        return mHouseId;
    }

    @Override
    public int getDelPicId() {
        return mDelPicId;
    }

    /**
     * The path was already dropped when the delete was tapped, so removing mDelPicUrl again has no
     * effect when it is gone. The rebuild redraws the grid either way.
     */
    @Override
    public void onResponseHousePicDel(CommonBean response) {
        if (response != null 
                && response.getRet() == 0) {
            mPhotosPathList.remove(mDelPicUrl);
            //重绘图片
            initPhotosData();
        }
    }

    /**
     * A reply with a ret other than 0 leaves the screen open.
     */
    @Override
    public void onResponseHousePicSetLogo(CommonBean response) {
        if (response != null) {
            // While new pictures are still uploading, the last upload closes the screen; closing
            // it here would cancel the uploads left.
            if (response.getRet() == 0 && mUploadPosition >= mPhotosPathNewList.size()) {
                showToastMsg(R.string.modify_success);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public String getFilePath() {
        return mPath;
    }

    @Override
    public String getHouseDesc() {
        return mHouseDesc;
    }

    /**
     * Each upload reply carries the new picture's id in obj. It becomes mPicId, so when the
     * uploaded path sits at firstPosition in mPhotosPathList, the logo request names this new
     * picture. For example, with paths [s1, s2, n1, n2], new pictures n1 and n2, and firstPosition
     * 3: n1 sits at 2 and is only uploaded, while n2 sits at 3, so its id is sent as the logo,
     * after which mUploadPosition reaches 2 and the screen closes.
     */
    @Override
    public void onResponsePicUpload(CommonObjIsIntBean response) {
        if (response != null) {
            mPicId = response.getObj();
            //上传到logo所在下标的图片时，设置logo
            if (firstPosition == mPhotosPathList.indexOf(mPath)) {
                //request setLogo
                if (mHousePicSetLogoPresenter != null) {
                    mHousePicSetLogoPresenter.onRequestData();
                }
            }
            //累加
            mUploadPosition++;
            //控制角标
            if (mPhotosPathNewList != null) {
                final int size = mPhotosPathNewList.size();
                // Including size <= 0 means a list emptied during the chain also ends it.
                if (size <= 0 || mUploadPosition >= size) {
                    //上传完成
                    showToastMsg(R.string.modify_success);
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    //继续上传图片
                    mPath = mPhotosPathNewList.get(mUploadPosition);
                    mHouseDesc = "";
                    if (StringUtil.isNotEmpty(mPath) && mHousePicUploadPresenter != null) {
                        mHousePicUploadPresenter.onRequestData();
                    }
                }
            }
        }
    }

    @Override
    public HouseUploadParamBean getHouseUploadParam() {
        return mParamBean;
    }

    /**
     * Caches the homes as serialized text under "homeList" and flattens them into mRes, one
     * HomeLockItem per lock, skipping homes without locks. A null or empty reply returns before
     * touching either. Each reply appends to mRes rather than replacing it.
     */
    @Override
    public void responseData(Home[] homes) {
        if (homes != null && homes.length != 0) {
            SharedPreferencesUtils.getInstance().saveString("homeList",
                    ObjectSerialize.serialize(homes)
            );
        } else {
            return;
        }
        List<Home> list = new ArrayList<>(Arrays.asList(homes));
        // 过滤没有锁的房源
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Home home = list.get(i);
                if (home != null) {
                    if (home.getLocks() != null
                            && home.getLocks().size() > 0) {
                        for (int j = 0; j < home.getLocks().size(); j++) {
                            HomeLockItem homeLockItem = new HomeLockItem();
                            homeLockItem.setHome(home);
                            homeLockItem.setHomeLock(home.getLocks().get(j));
                            mRes.add(homeLockItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the map request is handled. Its doubles replace the latitude and longitude fields and
     * the text views, so submit sends the map's coordinates.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case toMapCode:
                //地图获取经纬度
                if (RESULT_OK == resultCode) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        longitude = extras.getDouble("longitude");
                        latitude = extras.getDouble("latitude");
                        LogUtils.showLog("longitude--------" + longitude);
                        LogUtils.showLog("latitude--------" + latitude);
                        mTvLongitude.setText(String.valueOf(longitude));
                        mTvLatitude.setText(String.valueOf(latitude));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * TakePhoto's result is applied on the UI thread. The compressed file's path is added both to
     * the grid list and to the upload list, and the grid is rebuilt, so the new picture appears
     * after the others and is uploaded after a successful modify.
     */
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        if (result == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TImage mTImage = result.getImage();
                mPhotosPathList.add(mTImage.getCompressPath());
                mPhotosPathNewList.add(mTImage.getCompressPath());
                initPhotosData();
            }
        });
    }

    /**
     * Each tap creates its own CustomDialog, separate from mDialog, with a camera button and an
     * album button. Each button starts TakePhoto and then closes the dialog.
     */
    public void showDialog() {
        final CustomDialog dialog = new CustomDialog();
        dialog.showVerticalStyleDialog(this, R.string.take_picture, R.string.choose_album, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toTakePictures(getTakePhoto());
                        dialog.closeDialog();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAlbum(getTakePhoto());
                        dialog.closeDialog();
                    }
                });
    }

    /**
     * 打开相册
     */
    private void openAlbum(TakePhoto takePhoto) {
        //获得图片的Uri
        initTakePhotoData(takePhoto);
        //打开文档界面
        takePhoto.onPickFromDocuments();
    }

    /**
     * 去拍照
     */
    private void toTakePictures(TakePhoto takePhoto) {
        //获得图片的Uri
        initTakePhotoData(takePhoto);
        //打开相机
        takePhoto.onPickFromCapture(mImageUri);
    }

    /**
     * 根据设置，选择压缩配置
     */
    private void initTakePhotoData(TakePhoto takePhoto) {
        //生成本地临时图片
        if (hasSdcard()) {
            // Each call names a new file after the current time in milliseconds under the pictures
            // path, creating the folder when it is missing, and the capture writes to this Uri.
            // Without mounted storage none of this runs, so mImageUri keeps its earlier value
            // (null before the first run) and no compression or options are set here.
            File file = new File(Constant.PICTURES_PATH, "/xiaoyu/"
                    + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                // The result of mkdirs is only logged; the Uri is built either way.
                boolean isOk = file.getParentFile().mkdirs();
                if (isOk) {
                    LogUtils.showLog("\u6587\u4ef6\u521b\u5efa\u6210\u529f");
                } else {
                    LogUtils.showLog("\u6587\u4ef6\u521b\u5efa\u5931\u8d25");
                }
            }
            mImageUri = Uri.fromFile(file);
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
        }
    }

    /**
     * 拍照的配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // The system picker is used instead of TakePhoto's own gallery, and image correction is
        // switched on.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //是否使用TakePhoto自带相册
        builder.setWithOwnGallery(false);
        //是否纠正图片
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression is given a size limit of 100 * 1024 = 102400 and bounds of 100 by 60
        // dp, converted to this device's pixels. enableReserveRaw(false) keeps only the compressed
        // file, whose path takeSuccess reads.
        int maxSize = 100 * 1024;
        int width = SizeUtils.dp2px(100.0F);
        int height = SizeUtils.dp2px(60.0F);
        LubanOptions options = new LubanOptions.Builder()
                .setMaxHeight(height)
                .setMaxWidth(width)
                .setMaxSize(maxSize)
                .create();
        CompressConfig config = CompressConfig.ofLuban(options);
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 判断sdcard是否被挂载
     */
    private static boolean hasSdcard() {
        // Compares the external storage state with MEDIA_MOUNTED, so read-only or missing storage
        // counts as not mounted.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 软键盘弹起监听
     */
    private void softKeyboardListener() {
        // Each listed field calls keyboard both when it gains and when it loses focus, so every
        // focus change installs a fresh layout listener for that field.
        mEtMaximumOccupancy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtContactPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtApartmentTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtBathroom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtFloorSpace.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtHall.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtKitchen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtPropertyDescription.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtRoom.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtTheTier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        // A view keeps only its last focus listener, so this second registration on mEtTheTier
        // replaces the first.
        mEtTheTier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtRental.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
    }

    /**
     * The one global-layout listener currently installed. keyboard removes it before adding a new
     * one, so listeners don't pile up on the tree observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    /**
     * 处理键盘
     *
     * @param v 获得焦点的输入框
     */
    private void keyboard(View v) {
        // A new global-layout listener is added on every focus change and replaces the previous
        // one.
        ViewTreeObserver treeObserver = mLlContainer.getViewTreeObserver();
        if (mKeyboardLayoutListener != null) {
            treeObserver.removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        // The focused view's screen position is taken once, at the first layout pass after this
        // listener is added, so later scrolling does not move the target.
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            //最终的scrollview的高度
            private int scrollHeight;
            //v坐标(一个被软件盘遮挡的view)
            private int[] sc;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //l,t,r,b
                mLlContainer.getWindowVisibleDisplayFrame(rect);
                if (sc == null) {
                    sc = new int[2];
                    v.getLocationOnScreen(sc);
                }
                //弹出键盘的高度
                int rootHeight = mLlContainer.getRootView().getHeight();
                // Anything over 140 px hidden below the visible frame counts as a keyboard. For
                // example, a root of 1920 and a visible bottom of 1100 give vc 820, and a field at
                // y 1500 that is 100 tall gives scrollHeight 1500 + 100 - 1100 + 10 = 510, which
                // leaves the field 10 px above the keyboard.
                int vc = rootHeight - rect.bottom;
                if (vc > 140) {
                    //键盘显示 scrollview高度
                    scrollHeight = sc[1] + v.getHeight() - (rootHeight - vc) + 10;
                    // The scroll animation starts from 0, not from the current scroll, and runs
                    // only for a positive target that differs from the current scroll.
                    if (mLlContainer.getScrollY() != scrollHeight && scrollHeight > 0) {
                        //滑动动画
                        scrollToPos(0, scrollHeight);
                    }
                } else {
                    // When the keyboard is gone and the container is still scrolled, it animates
                    // from the last scrollHeight back to 0.
                    if (mLlContainer.getScrollY() != 0) {
                        //键盘隐藏
                        scrollToPos(scrollHeight, 0);
                    }
                }
            }
        };
        treeObserver.addOnGlobalLayoutListener(mKeyboardLayoutListener);
    }

    /**
     * Animates the container's vertical scroll from startY to endY over 250 ms by calling scrollTo
     * on every frame; x stays 0.
     */
    private void scrollToPos(int startY, int endY) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startY, endY);
        valueAnimator.setDuration(250L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLlContainer.scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * A pick stores the timestamp in mTimestamp, which submit sends, and shows it as yyyy-MM-dd
     * HH:mm. The bounds passed in limit which times can be picked.
     */
    private void initStartTimerPicker(String beginTime, String endTime) {
        mTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                mTimestamp = timestamp;
                mTvStartTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * Opens a time wheel from 00:00 to 23:59, preset to 08:00 for the start of the answering
     * window and 18:00 for its end. The pick is written into the given view as the hour, a colon
     * and the minute, and submit later reads that text.
     */
    public void onTimePicker(TextView view, boolean isStart) {
        TimePicker picker = new TimePicker(this, 3);
        StringBuilder sb = new StringBuilder();
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(isStart ? 8 : 18, 0);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15.0F));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                view.setText(sb.append(hour).append(":").append(minute).toString());
            }
        });
        picker.show();
    }

    /**
     * 打开Dialog
     */
    private void showProgressDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(ModifySourceReleaseActivity.this, msg, true);
            }
        });
    }

    /**
     * 关闭Dialog
     */
    private void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }

    /**
     * 初始化checkBox
     */

    private void initCheckBoxOthersSet(String other) {
        // The server ids, in splitStr's integer text, go straight into the selection list that
        // submit sends, the form in which the check boxes add and remove them.
        String[] others = splitStr(other);
        List<String> othersList = new ArrayList<>(Arrays.asList(others));
        mHouseOthersIdList.addAll(othersList);
        // Each option whose id text matches one of the listing's ids is ticked, and the inner loop
        // stops at the first match. The adapter's rows are then cleared and the same beans added
        // back, because onResponse added them already and addData appends. With no options loaded,
        // the ids are still seeded, so submit sends them back unchanged.
        if (mOthersListBeanList != null
                && mOthersListBeanList.size() > 0) {
            int mOuterBodyLen = mOthersListBeanList.size();
            for (int i = 0; i < mOuterBodyLen; i++) {
                if (mOthersListBeanList.get(i) != null) {
                    OthersListBean mHouseOthersBean = mOthersListBeanList.get(i);
                    int mInnerBodyLen = othersList.size();
                    for (int j = 0; j < mInnerBodyLen; j++) {
                        if (mHouseOthersBean != null && othersList.get(j) != null) {
                            String iopenModeId = String.valueOf(mHouseOthersBean.getId());
                            String jopenModeId = othersList.get(j).replace(".0", "");
                            if (iopenModeId.equals(jopenModeId)) {
                                mHouseOthersBean.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
            if (mHouseOthersAdapter.getData() != null) {
                mHouseOthersAdapter.getData().clear();
                mHouseOthersAdapter.notifyDataSetChanged();
            }
            mHouseOthersAdapter.addData(mOthersListBeanList);
        }
    }

    /**
     * Follows the same steps as the label method for configuration items matched by config id. It
     * seeds mHouseConfigIdList with the listing's ids, ticks the matching beans, then clears and
     * refills the adapter.
     */
    private void initCheckBoxConfigureSet(String configure) {
        String[] configureIds = splitStr(configure);
        List<String> configureList = new ArrayList<>(Arrays.asList(configureIds));
        mHouseConfigIdList.addAll(configureList);
        if (mConfigureList != null
                && mConfigureList.size() > 0) {
            int mOuterBodyLen = mConfigureList.size();
            for (int i = 0; i < mOuterBodyLen; i++) {
                if (mConfigureList.get(i) != null) {
                    ConfigurelistBean mConfigurelistBean = mConfigureList.get(i);
                    int mInnerBodyLen = configureList.size();
                    for (int j = 0; j < mInnerBodyLen; j++) {
                        if (mConfigurelistBean != null && configureList.get(j) != null) {
                            String iOpenModeId = String.valueOf(mConfigurelistBean.getConfigId());
                            String jOpenModeId = configureList.get(j).replace(".0", "");
                            if (iOpenModeId.equals(jOpenModeId)) {
                                mConfigurelistBean.setChecked(true);
                                break;
                            }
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
     * Follows the same steps for rent-included items. For example, rent_includes "1,3" with
     * options 1, 2 and 3 ticks 1 and 3 and seeds the list with "1" and "3", so an untouched form
     * sends "1,3" back.
     */
    private void initCheckBoxRentIncludesSet(String rentIncludes) {
        String[] rentIncludesIds = splitStr(rentIncludes);
        List<String> includesList = new ArrayList<>(Arrays.asList(rentIncludesIds));
        mRentalExpenseRangeIdList.addAll(includesList);
        if (mRentIncludesListBeanList != null
                && mRentIncludesListBeanList.size() > 0) {
            int mOuterBodyLen = mRentIncludesListBeanList.size();
            for (int i = 0; i < mOuterBodyLen; i++) {
                if (mRentIncludesListBeanList.get(i) != null) {
                    RentIncludesListBean mRentIncludesListBean = mRentIncludesListBeanList.get(i);
                    int mInnerBodyLen = includesList.size();
                    for (int j = 0; j < mInnerBodyLen; j++) {
                        if (mRentIncludesListBean != null && includesList.get(j) != null) {
                            String iOpenModeId = String.valueOf(mRentIncludesListBean.getId());
                            String jOpenModeId = includesList.get(j).replace(".0", "");
                            if (iOpenModeId.equals(jOpenModeId)) {
                                mRentIncludesListBean.setChecked(true);
                                break;
                            }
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
     * Follows the same steps for apartment characteristics, seeding mApartmentCIdList and
     * refilling the characteristics grid.
     */
    private void initCheckBoxTagSet(String tag) {
        String[] houseLableIds = splitStr(tag);
        List<String> houseLableList = new ArrayList<>(Arrays.asList(houseLableIds));
        mApartmentCIdList.addAll(houseLableList);
        if (mTagListBeanList != null
                && mTagListBeanList.size() > 0) {
            int mOuterBodyLen = mTagListBeanList.size();
            for (int i = 0; i < mOuterBodyLen; i++) {
                if (mTagListBeanList.get(i) != null) {
                    TagListBean mTagListBean = mTagListBeanList.get(i);
                    int mInnerBodyLen = houseLableList.size();
                    for (int j = 0; j < mInnerBodyLen; j++) {
                        if (mTagListBean != null && houseLableList.get(j) != null) {
                            String tag1 = String.valueOf(mTagListBean.getId());
                            String tag2 = houseLableList.get(j).replace(".0", "");
                            if (tag1.equals(tag2)) {
                                mTagListBean.setChecked(true);
                                break;
                            }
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
     * 分割字符串
     */
    private String[] splitStr(String str) {
        // A null input gives no elements, and an empty string gives one empty element, which
        // submit skips when it joins the ids. Ids in float text such as "3.0" come out as "3".
        return str == null ? new String[0] : str.replace(".0", "").split(",");
    }
}
