/*
 * Collects the details of a rental listing in one long form, submits them, uploads the chosen
 * photos and then opens a preview screen. Start-up asks for location permission, checks that a
 * location provider is on and sends the user to the map screen. The map result supplies
 * coordinates and a city name, which triggers two requests: basic data (option grids plus
 * province, city, county and trading-area lists) and the homes list (door locks). Spinner dialogs
 * store the chosen index in int fields that start at -1, checkbox grids keep lists of string ids,
 * and submit() checks them in a fixed order, fills a HouseUploadParamBean and starts the upload.
 * The presenters read their inputs back through the getter overrides, so mParamBean, mPath,
 * mHouseDesc, mHouseIntId, mPicId and mCityName must be set before the matching onRequestData()
 * call. A successful upload returns the house id, photos then go up one at a time, and an OK
 * result from the preview closes this screen with OK.
 */
package com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BaseTakePhotoActivity;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ApartmentPhotosBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.BasicDataBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseUploadParamBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.model.basic_data.BasicDataContract;
import com.ixrera.xiaoyu.model.basic_data.BasicDataPresenter;
import com.ixrera.xiaoyu.model.get_homes.GetHomesContract;
import com.ixrera.xiaoyu.model.get_homes.GetHomesPresenter;
import com.ixrera.xiaoyu.model.house_pic_set_logo.HousePicSetLogoContract;
import com.ixrera.xiaoyu.model.house_pic_set_logo.HousePicSetLogoPresenter;
import com.ixrera.xiaoyu.model.house_pic_upload.HousePicUploadContract;
import com.ixrera.xiaoyu.model.house_pic_upload.HousePicUploadPresenter;
import com.ixrera.xiaoyu.model.house_upload.HouseUploadContract;
import com.ixrera.xiaoyu.model.house_upload.HouseUploadPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ApartmentCharacteristicsAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseOthersAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseSourceAddPhotosAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.RentalExpenseRangeAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.apartment_data_preview.ApartmentDataPreviewActivity;
import com.ixrera.xiaoyu.ui.house_source_release.release_map.ReleaseMapActivity;
import com.ixrera.xiaoyu.ui.unlock.datepicker.CustomDatePicker;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;
import com.ixrera.xiaoyu.utils.SizeUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

//放租填写基本信息
public class FillLeasingInfoActivity extends BaseTakePhotoActivity implements BasicDataContract.View, GetHomesContract.View, HousePicSetLogoContract.View, HousePicUploadContract.View, HouseUploadContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Used only as a busy indicator, never as a pull gesture: init() disables pulling,
     * refreshData() and submit() turn the spinner on in code, and closeLoading() turns it off when
     * a presenter finishes.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    //出租方式
    @BindView(R.id.tv_spinner_rent_way)
    TextView mTvSpinner;
    /**
     * Index picked from the rent_way_spinner_item array, -1 until the user chooses. submit() stops
     * while it is -1, and when it is 3 it also requires rentTogetherPos before going on.
     */
    private int modePosition = -1;

    //租金费用
    @BindView(R.id.recycle_view_rental_expense_range)
    RecyclerView mRecycleViewRentalExpenseRange;
    /**
     * Shows the rent-includes options built in onResponse(BasicDataBean); checkbox clicks on its
     * items add to or remove from mRentalExpenseRangeIdList.
     */
    private RentalExpenseRangeAdapter mRentalExpenseRangeAdapter;
    /**
     * Ids of checked rent-includes items as strings, in click order. submit() joins them with
     * commas, so checking ids 3 and then 7 sends "3,7".
     */
    private List<String> mRentalExpenseRangeIdList;

    //房屋配置
    @BindView(R.id.recycle_view_house_config)
    RecyclerView mRecycleViewHouseConfig;
    /**
     * Shows the house configuration options from basic data; each item carries a configId rather
     * than an id.
     */
    private HouseConfigAdapter mHouseConfigAdapter;
    /**
     * Configuration ids of checked items as strings, joined with commas into the configure field
     * by submit().
     */
    private List<String> mHouseConfigIdList;

    //3、房屋位置信息
    //省份
    @BindView(R.id.tv_spinner_province)
    TextView mTvSpinnerProvince;
    //城市
    @BindView(R.id.tv_spinner_city)
    TextView mTvSpinnerCity;
    //县区
    @BindView(R.id.tv_spinner_county)
    TextView mTvSpinnerCounty;
    //商圈
    @BindView(R.id.tv_spinner_trading_area)
    TextView mTvSpinnerTradingArea;
    //公寓地址
    @BindView(R.id.et_village_name)
    EditText mEtVillageName;
    //地址搜索--获取经度
    private double longitude = 0;
    //地址搜索--获取纬度
    private double latitude = 0;
    //经度
    @BindView(R.id.tv_longitude)
    TextView mTvLongitude;
    //纬度
    @BindView(R.id.tv_latitude)
    TextView mTvLatitude;
    //地图标识
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    //地图页面的请求码
    private final int toMapCode = 0x01;
    //预览页面的请求码
    private final int toPreviewCode = 2;

    //4、房屋基本信息
    //几室
    @BindView(R.id.et_room)
    EditText mEtRoom;
    //几厅
    @BindView(R.id.et_hall)
    EditText mEtHall;
    //几厨
    @BindView(R.id.et_kitchen)
    EditText mEtKitchen;
    //几卫
    @BindView(R.id.et_bathroom)
    EditText mEtBathroom;
    //房屋性质
    @BindView(R.id.rb_civilian_house)
    RadioButton mRbCivilianHouse;
    /**
     * Paired with mRbCivilianHouse to give the nature field: civilian sends 0, commercial sends 1,
     * and submit() stops with a toast if neither is checked.
     */
    @BindView(R.id.rb_commercial_house)
    RadioButton mRbCommercialHouse;
    //建筑面积
    @BindView(R.id.et_floor_space)
    EditText mEtFloorSpace;
    /**
     * Set only inside submit() from the floor-space text and copied straight into the param bean.
     */
    private float area;
    //房屋朝向
    @BindView(R.id.tv_spinner_orientation_of_room)
    TextView mTvSpinnerOrientationOfRoom;
    //装修情况
    @BindView(R.id.tv_spinner_decorate_situation)
    TextView mTvSpinnerDecorateSituation;
    //所在楼层
    @BindView(R.id.et_the_tier)
    EditText mEtTheTier;
    //楼房共几层
    @BindView(R.id.et_together_tier)
    EditText mEtTogetherTier;
    //电梯情况
    @BindView(R.id.tv_spinner_elevator_status)
    TextView mTvSpinnerElevatorStatus;
    //停车位
    @BindView(R.id.tv_spinner_parking_space)
    TextView mTvSpinnerParkingSpace;

    //5、租金设置
    //租金
    @BindView(R.id.tv_rental_unit)
    TextView mTvRentalUnit;
    /**
     * Parsed with Float.parseFloat in submit(); the label beside it, mTvRentalUnit, is rewritten
     * as yuan per unit whenever the valuation unit changes.
     */
    @BindView(R.id.et_rental)
    EditText mEtRental;
    //租金计价单位
    @BindView(R.id.tv_spinner_rental_valuation_unit)
    TextView mTvSpinnerRentalValuationUnit;
    //最长租期
    @BindView(R.id.et_contract_time)
    EditText mEtContractTime;
    //租金计价单位
    @BindView(R.id.tv_contract_time_unit)
    TextView mTvContractTimeUnit;
    //付款方式
    @BindView(R.id.tv_spinner_pattern_of_payment)
    TextView mTvSpinnerPatternOfPayment;
    //房源亮点
    @BindView(R.id.recycle_view_apartment_characteristics)
    RecyclerView mRecycleViewApartmentCharacteristics;
    /**
     * Shows the highlight tags from basic data; checked tag ids go into mApartmentCIdList and end
     * up in the tag field.
     */
    private ApartmentCharacteristicsAdapter mCharacteristicsAdapter;

    //房屋图片
    @BindView(R.id.recycle_view_apartment_photos)
    RecyclerView mRecycleViewApartmentPhotos;
    /**
     * Three-column grid of chosen photos plus a trailing add tile; its data is replaced as a whole
     * by initPhotosData() after every add, delete or cover change.
     */
    private HouseSourceAddPhotosAdapter mPhotosAdapter;
    /**
     * Display list rebuilt from mPhotosPathList each time; mPhotosPathList is the source of truth
     * and this list is only what the grid shows.
     */
    private List<ApartmentPhotosBean> mPhotosList;

    //验房方式
    @BindView(R.id.rb_autonomously_check_apartment)
    RadioButton mRbAutonomouslyCheckApartment;
    /**
     * Paired with mRbAutonomouslyCheckApartment to give inspectionMethod: self-inspection sends 0,
     * landlord-guided sends 1, and one of them must be checked to submit.
     */
    @BindView(R.id.rb_landlord_accompanied_him_on_a_tour_of_the_house)
    RadioButton mRbLandlordAccompaniedHimOnATourOfTheHouse;

    //8、入住时间要求
    //最早入住时间
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    /**
     * Built anew on every click of the earliest check-in row, so each opening gets a range that
     * starts one minute before the click.
     */
    private CustomDatePicker mTimerPicker;
    //最早入住时间
    private long mTimestamp;
    //最早入住选择
    @BindView(R.id.ll_earliest_check_in)
    LinearLayout mLlEarliestCheckIn;

    @BindView(R.id.tv_select_check_in_time)
    TextView mTvSelectCheckInTime;

    //续租要求
    @BindView(R.id.tv_spinner_renewal_requirement)
    TextView mTvSpinnerRenewalRequirement;

    //其他标签
    @BindView(R.id.rv_others)
    RecyclerView mRvOthers;
    /**
     * Shows the "other" tags from basic data; checked ids go into mHouseOthersIdList.
     */
    private HouseOthersAdapter mHouseOthersAdapter;
    /**
     * Ids of checked other tags as strings, joined with commas into the others field by submit().
     */
    private List<String> mHouseOthersIdList;

    /**
     * Outer container that keyboard() scrolls so the focused input sits above the soft keyboard;
     * its view tree observer carries at most one listener from this class at a time.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Required by submit(): its trimmed text becomes apartmentDetailed, while the separate
     * detailed field is always sent empty.
     */
    @BindView(R.id.et_property_description)
    EditText mEtPropertyDescription;
    /**
     * Required by submit(): its trimmed text becomes the listing name.
     */
    @BindView(R.id.et_apartment_title)
    EditText mEtApartmentTitle;

    //11、联系方式
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    //身份选择
    @BindView(R.id.tv_spinner_identity_choice)
    TextView mTvSpinnerIdentityChoice;
    //电话
    @BindView(R.id.et_contact_phone_number)
    EditText mEtContactPhoneNumber;
    //应答时间段
    //开始时间
    @BindView(R.id.tv_spinner_answering_the_interval_start)
    TextView mTvSpinnerAnsweringTheIntervalStart;
    //结束时间
    @BindView(R.id.tv_spinner_answering_the_interval_end)
    TextView mTvSpinnerAnsweringTheIntervalEnd;

    //12.1 选择门锁
    @BindView(R.id.tv_spinner_door_lock)
    TextView mTvSpinnerDoorLock;
    //选择出租方式：整租时，不需要选择合租房位置，合租时，需要选择合租房位置。
    @BindView(R.id.tv_spinner_select_shared_apartment)
    TextView mTvSpinnerSelectSharedApartment;
    //12.4开锁方式：0指纹解锁，1刷卡解锁，2密码解锁，多个逗号隔开
    @BindView(R.id.cb_fingerprint)
    CheckBox mCbFingerprint;
    /**
     * Card unlocking, code 1 in the openMode string built by submit().
     */
    @BindView(R.id.cb_ic)
    CheckBox mCbIc;
    /**
     * Password unlocking, code 2 in the openMode string.
     */
    @BindView(R.id.cb_password)
    CheckBox mCbPassword;
    //13、租客条件
    @BindView(R.id.et_credit_rating_start)
    EditText mEtCreditRatingStart;
    @BindView(R.id.et_credit_rating_end)
    EditText mEtCreditRatingEnd;
    //入住最大人数
    @BindView(R.id.et_maximum_occupancy)
    EditText mEtMaximumOccupancy;
    /**
     * Together with the two radio buttons below it sets personRequirement: family 0, real-name 1,
     * only-girl 2; none checked leaves the field unset.
     */
    @BindView(R.id.rb_family)
    RadioButton mRbFamily;
    @BindView(R.id.rb_real_name_personnel)
    RadioButton mRbRealNamePersonnel;
    @BindView(R.id.rb_only_girl)
    RadioButton mRbOnlyGirl;

    /**
     * Made unclickable once submit() starts the request and clickable again in closeLoading(),
     * which keeps a second tap from sending the listing twice.
     */
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Flattened home and lock pairs filled by responseData(), one entry per lock of each home; the
     * door-lock dialog lists these entries.
     */
    private ArrayList<HomeLockItem> mRes;
    /**
     * Fetches the option lists and region data for the city returned by getCityName().
     */
    private BasicDataContract.Presenter mBasicDataPresenter;
    /**
     * Fetches the user's homes and their locks; its answer arrives in responseData().
     */
    private GetHomesContract.Presenter mGetHomesPresenter;
    /**
     * Created only on API 23 and above, when the runtime permission request runs; onDestroy()
     * disposes it so that subscription does not outlive the activity.
     */
    private CompositeDisposable mCompositeDisposable;
    //弹出框
    private CustomDialog mDialog;
    //房源ID
    private int mHouseIntId;

    /**
     * Ids of checked highlight tags as strings, joined into the tag field by submit().
     */
    private List<String> mApartmentCIdList;
    /**
     * Serial of the lock picked in the door-lock dialog; submit() sends the private lock fields
     * only when this and the shown lock name are both non-empty.
     */
    private String mPrivateLockSerial;
    /**
     * Home id of the picked lock, sent as lockHomeId together with the lock id and serial.
     */
    private long mHomeId;

    @Override
    protected int setContentView() {
        return R.layout.activity_fill_leasing_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleAndBack(R.string.fill_info);
        // Presenters must be bound before any request; the requests themselves start later, once
        // the map screen returns a location.
        bindPresenter();
        // One shared dialog helper serves every spinner and prompt on this screen; onDestroy()
        // drops the reference.
        mDialog = new CustomDialog();
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Pull-to-refresh is switched off so the layout only shows progress set from code.
        mRefreshLayout.setEnabled(false);

        // The listeners set in initListener() append to these lists without null checks, so every
        // list has to exist before the listeners can fire.
        mRentalExpenseRangeIdList = new ArrayList<>();
        mHouseConfigIdList = new ArrayList<>();
        mApartmentCIdList = new ArrayList<>();
        mPhotosPathList = new ArrayList<>();
        mRes = new ArrayList<>();
        mHouseOthersIdList = new ArrayList<>();
        //租金费用
        CustomGridLayoutManager layoutManager0 = new CustomGridLayoutManager(mContext, 2,
                CustomGridLayoutManager.VERTICAL, false);
        // Scrolling is off in each grid so the outer container alone scrolls; every option grid
        // has two columns.
        layoutManager0.setScrollEnabled(false);
        mRecycleViewRentalExpenseRange.setLayoutManager(layoutManager0);
        // All four option adapters reuse the same item layout; only the bean type differs.
        mRentalExpenseRangeAdapter = new RentalExpenseRangeAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewRentalExpenseRange.setAdapter(mRentalExpenseRangeAdapter);

        //房屋配置
        CustomGridLayoutManager layoutManager1 = new CustomGridLayoutManager(mContext, 2,
                CustomGridLayoutManager.VERTICAL, false);
        layoutManager1.setScrollEnabled(false);
        mRecycleViewHouseConfig.setLayoutManager(layoutManager1);
        mHouseConfigAdapter = new HouseConfigAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewHouseConfig.setAdapter(mHouseConfigAdapter);

        //房源亮点
        CustomGridLayoutManager layoutManager2 = new CustomGridLayoutManager(mContext, 2,
                CustomGridLayoutManager.VERTICAL, false);
        layoutManager2.setScrollEnabled(false);
        mRecycleViewApartmentCharacteristics.setLayoutManager(layoutManager2);
        mCharacteristicsAdapter = new ApartmentCharacteristicsAdapter(R.layout.layout_rental_expense_range_item);
        mRecycleViewApartmentCharacteristics.setAdapter(mCharacteristicsAdapter);

        //其他
        CustomGridLayoutManager layoutManager3 = new CustomGridLayoutManager(mContext, 2,
                CustomGridLayoutManager.VERTICAL, false);
        layoutManager3.setScrollEnabled(false);
        mRvOthers.setLayoutManager(layoutManager3);
        mHouseOthersAdapter = new HouseOthersAdapter(R.layout.layout_rental_expense_range_item);
        mRvOthers.setAdapter(mHouseOthersAdapter);

        //房屋图片
        CustomGridLayoutManager layoutManager4 = new CustomGridLayoutManager(mContext, 3,
                CustomGridLayoutManager.VERTICAL, false);
        // The photo grid uses three columns, so six entries fill two rows.
        layoutManager4.setScrollEnabled(false);
        mRecycleViewApartmentPhotos.setLayoutManager(layoutManager4);
        mPhotosAdapter = new HouseSourceAddPhotosAdapter(R.layout.layout_house_source_photos_item);
        mRecycleViewApartmentPhotos.setAdapter(mPhotosAdapter);
        //初始化软键盘监听
        softKeyboardListener();
        // initListener() needs the adapters created above; initPhotosData() then shows just the
        // add tile, since no photo path exists yet.
        initListener();
        initPhotosData();
        // Runs last because it leads on to the GPS check and the map prompt, which need mDialog
        // and the views ready.
        applyPermission();
    }

    /**
     * Shows the spinner and, 500 ms later, asks for basic data and the homes list; it is called
     * after the map screen returns a city, which is stored in mCityName for getCityName() first.
     */
    private void refreshData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null checks allow for a callback that fires after the presenters were released.
                if (mBasicDataPresenter != null) {
                    mBasicDataPresenter.onRequestData();
                }
                if (mGetHomesPresenter != null) {
                    mGetHomesPresenter.onRequestData();
                }
            }
        }, 500);
    }

    //权限申请
    private void applyPermission() {
        // Runtime permissions exist only from API 23; older versions go straight to the GPS check.
        if (Build.VERSION.SDK_INT >= 23) {
            mCompositeDisposable = new CompositeDisposable();
            // RxPermissions request() with two permissions emits one Boolean that is true only
            // when both are granted.
            Disposable disPosable = new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // Granted continues to the GPS check; a refusal of either permission
                            // shows the dialog that offers the settings page or closes the screen.
                            if (granted) {
                                LogUtils.showLog("同意权限：------>");
                                //用户已经同意该权限
                                gpsSetting();
                            } else {
                                LogUtils.showLog("完全拒绝权限：------>");
                                // 用户拒绝了该权限
                                showMissingPermissionDialog();
                            }
                        }
                    });
            // Kept so onDestroy() can dispose the subscription.
            mCompositeDisposable.add(disPosable);
        } else {
            gpsSetting();
        }
    }

    /**
     * 位置权限被拒绝时的弹出框
     * Show missing permission dialog.
     */
    private void showMissingPermissionDialog() {
        // Offers two ways out when location access was refused: close the form or open this app's
        // settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.location_permission_msg);

        // 拒绝, 关闭当前页面
        builder.setNegativeButton(getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the form, since the rest of the flow starts from a map location.
                finish();
            }
        });
        builder.setPositiveButton(getResources().getString(R.string.confirm_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.e("", "需要用户手动设置，开启当前app设置界面");
                // The user can grant the permission there; nothing on this screen re-checks it on
                // return.
                startAppSettings();
            }
        });

        // Not cancelable, so back or an outside tap cannot dismiss it without a choice.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用设置
     * Start application settings.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    //gps检测
    private void gpsSetting() {
        // isOPen() treats either the GPS or the network provider as enough.
        boolean open = isOPen(mContext);
        LogUtils.showLog("GPS--->" + open);
        // With location on, the user is asked to pick the listing location on the map; otherwise a
        // dialog asks to turn it on.
        if (open) {
            //已打开
            mapSetting();
        } else {
            //未打开
            String mTitle = getResources().getString(R.string.please_open_gps);
            // Not cancelable; the first button closes the form, the second opens location settings
            // and leaves the form behind it.
            mDialog.showTwoBtnStyleDialog(this, false, mTitle,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.closeDialog();
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.closeDialog();
                            openGPS(mContext);
                        }
                    });
        }
    }

    //提示选择房源位置，进入地图页面
    private void mapSetting() {
        // Prompt that leads to ReleaseMapActivity; its result fills the coordinates and triggers
        // the data requests.
        String mTitle = getResources().getString(R.string.please_select_location_release_house);
        mDialog.showTwoBtnStyleDialog(this, false, mTitle,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining the map closes the form.
                        finish();
                        mDialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.closeDialog();
                        Intent intent = new Intent(mContext, ReleaseMapActivity.class);
                        // Request code 1 equals toMapCode, so the result is handled by the map
                        // branch of onActivityResult().
                        startActivityForResult(intent, 1);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Index in mPhotosPathList of the cover photo; initPhotosData() marks that entry and
     * onResponsePicUpload() sends the logo request for the upload with this index.
     */
    private int firstPosition = 0;
    //用户选择图片路径的集合
    private List<String> mPhotosPathList;
    /**
     * File URI where the camera writes; set by initTakePhotoData() just before a capture.
     */
    private Uri mImageUri;

    /**
     * Rebuilds the grid from mPhotosPathList: empty paths are skipped, the entry at firstPosition
     * is marked as cover, and an add tile is appended while fewer than six photos are shown.
     */
    private void initPhotosData() {
        mPhotosList = new ArrayList<>();
        if (mPhotosPathList != null) {
            int size = mPhotosPathList.size();

            for (int i = 0; i < size; i++) {
                String s = mPhotosPathList.get(i);
                if (StringUtil.isNotEmpty(s)) {
                    // Example: with paths a and b and firstPosition 1, the grid shows a, b as
                    // cover, then the add tile.
                    if (i == firstPosition) {
                        mPhotosList.add(new ApartmentPhotosBean(s, false, true));
                    } else {
                        mPhotosList.add(new ApartmentPhotosBean(s, false, false));
                    }
                }
            }
        }
        if (mPhotosAdapter != null) {
            // Six photos fill the grid, so no add tile is added; with five photos the grid grows
            // to six cells including the tile.
            if (mPhotosList != null && mPhotosList.size() < 6) {
                mPhotosList.add(new ApartmentPhotosBean(null, true, false));
            }
            mPhotosAdapter.setNewData(mPhotosList);
        }
    }

    private void initListener() {
        //租金费用
        mRentalExpenseRangeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child click comes from the CheckBox itself, whose checked state has already
                // toggled, so isChecked() tells whether the tap selected or cleared the item.
                CheckBox mCb = (CheckBox) view;
                RentIncludesListBean item = (RentIncludesListBean) adapter.getItem(position);
                if (item != null) {
                    if (mCb.isChecked()) {
                        // Ids are stored as strings so the remove call below goes by value; an
                        // Integer argument could resolve to remove by index instead.
                        mRentalExpenseRangeIdList.add(String.valueOf(item.getId()));
                    } else {
                        // Removes the first equal string, which undoes the add for the same item.
                        mRentalExpenseRangeIdList.remove(String.valueOf(item.getId()));
                    }

                }
            }
        });

        //房屋配置
        mHouseConfigAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCb = (CheckBox) view;
                ConfigurelistBean item = (ConfigurelistBean) adapter.getItem(position);
                if (item != null) {
                    if (mCb.isChecked()) {
                        // Configuration beans carry their id in configId, copied from the response
                        // id in onResponse(BasicDataBean).
                        mHouseConfigIdList.add(String.valueOf(item.getConfigId()));
                    } else {
                        mHouseConfigIdList.remove(String.valueOf(item.getConfigId()));
                    }

                }
            }
        });

        //房屋亮点
        mCharacteristicsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCb = (CheckBox) view;
                TagListBean item = (TagListBean) adapter.getItem(position);
                if (item != null) {
                    if (mCb.isChecked()) {
                        // Highlight tag ids feed the tag field of the upload.
                        mApartmentCIdList.add(String.valueOf(item.getId()));
                    } else {
                        mApartmentCIdList.remove(String.valueOf(item.getId()));
                    }

                }
            }
        });

        //其他标签
        mHouseOthersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox mCb = (CheckBox) view;
                OthersListBean item = (OthersListBean) adapter.getItem(position);
                if (item != null) {
                    if (mCb.isChecked()) {
                        // Other-tag ids feed the others field of the upload.
                        mHouseOthersIdList.add(String.valueOf(item.getId()));
                    } else {
                        mHouseOthersIdList.remove(String.valueOf(item.getId()));
                    }
                }
            }
        });

        //选择房屋图片
        mPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a photo tile either opens the add dialog or makes that photo the cover.
                ApartmentPhotosBean item = (ApartmentPhotosBean) adapter.getItem(position);
                if (item != null) {
                    boolean isAdd = item.isAdd();
                    // Only the add tile has isAdd true with no photo; any other tile becomes the
                    // cover, and the grid is rebuilt to move the mark.
                    if (isAdd && item.getPhoto() == null) {
                        //添加图片
                        showDialog();
                    } else {
                        //设为首图
                        firstPosition = position;
                        initPhotosData();
                    }
                }
            }
        });

        //房屋图片，删除
        mPhotosAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete button on a tile; only real photos react, the add tile is ignored.
                ApartmentPhotosBean item = (ApartmentPhotosBean) adapter.getItem(position);
                if (item != null) {
                    boolean isAdd = item.isAdd();
                    if (!isAdd && item.getPhoto() != null) {
                        // Deleting the cover moves the cover mark back to the first photo.
                        if (firstPosition == position) {
                            firstPosition = 0;
                        }
                        // Removes by path value, so if the same path was added twice the first
                        // occurrence goes.
                        mPhotosPathList.remove(item.getPhoto());
                        initPhotosData();
                    }
                }
            }
        });
    }

    /**
     * Handles the basic-data answer for the chosen city; with ret 0 and a non-empty rent-includes
     * list it fills all four option grids, keeps the province and city beans, and replaces the
     * county and trading-area lists.
     */
    @Override
    public void onResponse(BasicDataBean bean) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                if (bean.getObj() != null) {
                    // The whole update runs only when the rent-includes list is non-empty; an
                    // answer without it leaves the screen as it was.
                    if (bean.getObj().getRent_includeslist() != null && bean.getObj().getRent_includeslist().size() > 0) {
                        BasicDataBean.ObjBean obj = bean.getObj();
                        if (obj != null) {
                            //租金费用
                            if (obj.getRent_includeslist() != null && obj.getRent_includeslist().size() > 0) {
                                // Fresh beans are built from the response entries, so each option
                                // starts unchecked and clickable and carries only its id and name.
                                List<RentIncludesListBean> result = new ArrayList<>();
                                for (int i = 0; i < obj.getRent_includeslist().size(); i++) {
                                    if (obj.getRent_includeslist().get(i) != null) {
                                        RentIncludesListBean bean1 = new RentIncludesListBean();
                                        bean1.setChecked(false);
                                        bean1.setClicked(true);
                                        bean1.setId(obj.getRent_includeslist().get(i).getId());
                                        bean1.setName(obj.getRent_includeslist().get(i).getName());
                                        result.add(bean1);
                                    }
                                }
                                // setNewData replaces the grid's items with the new list.
                                mRentalExpenseRangeAdapter.setNewData(result);
                            }

                            //房屋配置
                            if (obj.getConfigurelist() != null && obj.getConfigurelist().size() > 0) {
                                List<ConfigurelistBean> result = new ArrayList<>();
                                for (int i = 0; i < obj.getConfigurelist().size(); i++) {
                                    if (obj.getConfigurelist().get(i) != null) {
                                        ConfigurelistBean bean1 = new ConfigurelistBean();
                                        bean1.setChecked(false);
                                        bean1.setClicked(true);
                                        bean1.setConfigId(obj.getConfigurelist().get(i).getId());
                                        bean1.setConfigName(obj.getConfigurelist().get(i).getName());
                                        result.add(bean1);
                                    }
                                }
                                mHouseConfigAdapter.setNewData(result);
                            }

                            //房屋亮点
                            if (obj.getTaglist() != null && obj.getTaglist().size() > 0) {
                                List<TagListBean> result = new ArrayList<>();
                                for (int i = 0; i < obj.getTaglist().size(); i++) {
                                    if (obj.getTaglist().get(i) != null) {
                                        TagListBean bean1 = new TagListBean();
                                        bean1.setChecked(false);
                                        bean1.setClicked(true);
                                        bean1.setId(obj.getTaglist().get(i).getId());
                                        bean1.setName(obj.getTaglist().get(i).getName());
                                        result.add(bean1);
                                    }
                                }
                                mCharacteristicsAdapter.setNewData(result);
                            }

                            //其他标签
                            if (obj.getOtherslist() != null && obj.getOtherslist().size() > 0) {
                                List<OthersListBean> result = new ArrayList<>();
                                for (int i = 0; i < obj.getOtherslist().size(); i++) {
                                    if (obj.getOtherslist().get(i) != null) {
                                        OthersListBean bean1 = new OthersListBean();
                                        bean1.setChecked(false);
                                        bean1.setClicked(true);
                                        bean1.setId(obj.getOtherslist().get(i).getId());
                                        bean1.setName(obj.getOtherslist().get(i).getName());
                                        result.add(bean1);
                                    }
                                }
                                mHouseOthersAdapter.setNewData(result);
                            }

                            //省
                            if (obj.getProvince() != null) {
                                // Province and city are taken as given by the server for this
                                // location; the user does not pick them.
                                mProvinceBean = obj.getProvince();
                            }

                            //市
                            if (obj.getCity() != null) {
                                mCityBean = obj.getCity();
                            }

                            //县/区
                            if (obj.getCountylist() != null && obj.getCountylist().size() > 0) {
                                mCountyList = obj.getCountylist();
                                // A new county list makes any earlier pick meaningless, so the
                                // index goes back to -1 and submit() asks for a county again.
                                countyIdPos = -1;
                            }

                            //商圈
                            if (obj.getTrading_arealist() != null && obj.getTrading_arealist().size() > 0) {
                                mTradingAreaList = obj.getTrading_arealist();
                                // Same reset for trading areas: a new list requires a new pick.
                                tradingAreaIdPos = -1;
                            }

                            // Shows the province and city names at once so the user sees which
                            // region the location resolved to.
                            if (mProvinceBean != null) {
                                String province = mProvinceBean.getName();
                                if (StringUtil.isNotEmpty(province)) {
                                    mTvSpinnerProvince.setText(province);
                                }
                            }

                            if (mCityBean != null) {
                                String city = mCityBean.getName();
                                if (StringUtil.isNotEmpty(city)) {
                                    mTvSpinnerCity.setText(city);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //合租房位置
    private int rentTogetherPos = -1;
    //电梯情况
    private int elevatorStatusPos = -1;
    //装修情况
    private int decorateSituationPos = -1;
    //停车位：有无停车位, 0为无1为有
    private int parkingSpacePos = -1;
    //朝向
    private int orientationPos = -1;
    //租金付款方式：0.押一付三，1.押一付一，2半年付，3一年付
    private int payModePos = -1;
    //选择门锁:门锁的id
    private int lockIdPos = -1;
    //身份选择 0个人房东, 1个人转租, 2职业房东
    private int identityChoicePos = -1;
    //续租要求,0一个月 1:一个季度 2半年 3一年
    private int renewPos = -1;

    //租金计价单位 0:天 1:周 2:月 3:年 (默认2)
    private int rentalValuationUnitPos = 2;
    //市
    private BasicDataBean.ObjBean.CityBean mCityBean;
    /**
     * Province from the last basic-data answer; submit() reads its province_id.
     */
    private BasicDataBean.ObjBean.ProvinceBean mProvinceBean;
    /**
     * County options from the last basic-data answer; countyIdPos indexes into it.
     */
    private List<BasicDataBean.ObjBean.CountylistBean> mCountyList;
    //县/区
    private int countyIdPos = -1;

    //商圈
    private List<BasicDataBean.ObjBean.TradingArealistBean> mTradingAreaList;
    //商圈
    private int tradingAreaIdPos = -1;
    //用户id
    private long mUserId;
    //公寓标题
    private String houseTitle;
    //详细描述
    private String mHouseDesc;
    //提交房源信息的Bean
    private HouseUploadParamBean mParamBean;
    //城市
    private String mCityName;

    /**
     * ButterKnife sends every listed view here. Most cases open a list dialog built from a string
     * array and store the picked index, which submit() later compares with -1.
     */
    @OnClick({R.id.ll_earliest_check_in, R.id.iv_map, R.id.tv_spinner_rent_way, R.id.tv_spinner_county,
            R.id.tv_spinner_trading_area, R.id.tv_spinner_province, R.id.tv_spinner_city, R.id.tv_spinner_orientation_of_room,
            R.id.tv_spinner_decorate_situation, R.id.tv_spinner_elevator_status, R.id.tv_spinner_parking_space, R.id.tv_spinner_pattern_of_payment,
            R.id.tv_spinner_rental_valuation_unit, R.id.tv_spinner_identity_choice, R.id.tv_spinner_answering_the_interval_start,
            R.id.tv_spinner_door_lock, R.id.tv_spinner_answering_the_interval_end, R.id.tv_spinner_select_shared_apartment,
            R.id.tv_spinner_renewal_requirement, R.id.btn_submit})
    public void onClick(View view) {
        // Each dialog callback closes the dialog itself after storing the choice.
        switch (view.getId()) {
            //最早入住时间
            case R.id.ll_earliest_check_in:
                // The range starts one minute in the past so the current minute can still be
                // chosen; the end is fixed at the end of 2099.
                initStartTimerPicker(DateFormatUtils.long2Strs(System.currentTimeMillis() - 60000, "yyyy-MM-dd HH:mm"),
                        "2099-12-31 23:59");
                // Reopens at the time already shown, or at one minute ago when nothing has been
                // chosen yet.
                if (StringUtil.isNotEmpty(mTvStartTime.getText().toString().trim())) {
                    mTimerPicker.show(mTvStartTime.getText().toString().trim());
                } else {
                    mTimerPicker.show(DateFormatUtils.long2Str(System.currentTimeMillis() - 60000, true));
                }
                break;
            //地图地址搜索
            case R.id.iv_map:
                // The map icon runs the GPS check again, which leads back to the map prompt.
                gpsSetting();
                break;

            //选择县区
            case R.id.tv_spinner_county:
                // Names are listed in the order of mCountyList; the chosen index is later used to
                // read county_id from that list.
                List<String> objectList = new ArrayList<>();
                // No dialog opens until basic data has supplied counties.
                if (mCountyList != null && mCountyList.size() > 0) {
                    for (int i = 0; i < mCountyList.size(); i++) {
                        BasicDataBean.ObjBean.CountylistBean mCountylistBean = mCountyList.get(i);
                        if (mCountylistBean != null) {
                            objectList.add(mCountylistBean.getName());
                        }
                    }
                    mDialog.showSpinnerStyleDialog(this, true, objectList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String item = (String) adapter.getItem(position);
                            //主动赋值position
                            countyIdPos = position;
                            if (StringUtil.isNotEmpty(item)) {
                                mTvSpinnerCounty.setText(item);
                            }
                            mDialog.closeDialog();
                        }
                    });
                }
                break;

            //选择商圈
            case R.id.tv_spinner_trading_area:
                // Same pattern as counties: names from mTradingAreaList, index stored for
                // submit().
                List<String> objectList1 = new ArrayList<>();
                if (mTradingAreaList != null && mTradingAreaList.size() > 0) {
                    for (int i = 0; i < mTradingAreaList.size(); i++) {
                        BasicDataBean.ObjBean.TradingArealistBean tradingAreaBean = mTradingAreaList.get(i);
                        if (tradingAreaBean != null) {
                            objectList1.add(tradingAreaBean.getName());
                        }
                    }
                    mDialog.showSpinnerStyleDialog(this, true, objectList1,
                            new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String item = (String) adapter.getItem(position);
                                    // The index is stored even when the tapped name is empty; the
                                    // label changes only for a non-empty name.
                                    tradingAreaIdPos = position;
                                    if (StringUtil.isNotEmpty(item)) {
                                        mTvSpinnerTradingArea.setText(item);
                                    }
                                    mDialog.closeDialog();
                                }
                            });
                }

                break;

            //出租方式
            case R.id.tv_spinner_rent_way:
                // Rent ways come from a resource array; the picked index is sent as the mode
                // field.
                String[] spinnerItem1 = getResources().getStringArray(R.array.rent_way_spinner_item);
                ArrayList<String> spinnerList1 = new ArrayList<>(Arrays.asList(spinnerItem1));
                mDialog.showSpinnerStyleDialog(this, true, spinnerList1, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            modePosition = position;
                            LogUtils.showLog("出租方式：" + position);
                            mTvSpinner.setText(item);
                            // The shared-room picker appears only when the chosen text equals the
                            // shared_apartment string; INVISIBLE hides it but keeps its space in
                            // the layout.
                            if (getResources().getString(R.string.shared_apartment).equals(item)) {
                                mTvSpinnerSelectSharedApartment.setVisibility(View.VISIBLE);
                            } else {
                                mTvSpinnerSelectSharedApartment.setVisibility(View.INVISIBLE);
                            }
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //选择省
            case R.id.tv_spinner_province:
                // Province is not user-selectable; a tap only re-shows the name from basic data.
                if (mProvinceBean != null) {
                    String province = mProvinceBean.getName();
                    if (StringUtil.isNotEmpty(province)) {
                        mTvSpinnerProvince.setText(province);
                    }
                }
                break;

            //选择市
            case R.id.tv_spinner_city:
                // City behaves like province: a tap re-shows the name from basic data.
                if (mCityBean != null) {
                    String city = mCityBean.getName();
                    if (StringUtil.isNotEmpty(city)) {
                        mTvSpinnerCity.setText(city);
                    }
                }
                break;

            //房屋朝向
            case R.id.tv_spinner_orientation_of_room:
                String[] spinnerItem2 = getResources().getStringArray(R.array.orientation_of_room_item);
                ArrayList<String> spinnerList2 = new ArrayList<>(Arrays.asList(spinnerItem2));
                // Position in orientation_of_room_item is sent as the orientation code.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList2, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            //朝向 0东,1南,2西,3北,4东南,5东北,6西南,7西北
                            orientationPos = position;
                            LogUtils.showLog("朝向 0东1南2西3北4东南5东北6西南7西北：" + position);
                            mTvSpinnerOrientationOfRoom.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //装修情况
            case R.id.tv_spinner_decorate_situation:
                String[] spinnerItem3 = getResources().getStringArray(R.array.decorate_situation_item);
                ArrayList<String> spinnerList3 = new ArrayList<>(Arrays.asList(spinnerItem3));
                // Position in decorate_situation_item is sent as the renovation code.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList3, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            //装修情况 0未装修 1简装 2精装
                            decorateSituationPos = position;
                            LogUtils.showLog("装修情况 0未装修1简装2精装" + position);
                            mTvSpinnerDecorateSituation.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //电梯情况
            case R.id.tv_spinner_elevator_status:
                String[] spinnerItem4 = getResources().getStringArray(R.array.elevator_status_item);
                ArrayList<String> spinnerList4 = new ArrayList<>(Arrays.asList(spinnerItem4));
                // Position in elevator_status_item is sent as the elevator field.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList4, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            elevatorStatusPos = position;
                            LogUtils.showLog("电梯情况：" + position);
                            mTvSpinnerElevatorStatus.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //停车位
            case R.id.tv_spinner_parking_space:
                String[] spinnerItem5 = getResources().getStringArray(R.array.parking_space_item);
                ArrayList<String> spinnerList5 = new ArrayList<>(Arrays.asList(spinnerItem5));
                // Position in parking_space_item is sent as parkingLot.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList5, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            parkingSpacePos = position;
                            LogUtils.showLog("是否有车位 0无车位1有车位" + position);
                            mTvSpinnerParkingSpace.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //租金付款方式
            case R.id.tv_spinner_pattern_of_payment:
                String[] spinnerItem6 = getResources().getStringArray(R.array.pay_mode_item);
                ArrayList<String> spinnerList6 = new ArrayList<>(Arrays.asList(spinnerItem6));
                // Position in pay_mode_item is later mapped to deposit and payment codes in
                // submit().
                mDialog.showSpinnerStyleDialog(this, true, spinnerList6, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            payModePos = position;
                            LogUtils.showLog("租金支付方式 0押一付三1押一付一2半年付3年付" + position);
                            mTvSpinnerPatternOfPayment.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //租金计价单位
            case R.id.tv_spinner_rental_valuation_unit:
                String[] spinnerItem7 = getResources().getStringArray(R.array.rental_valuation_unit_item);
                ArrayList<String> spinnerList7 = new ArrayList<>(Arrays.asList(spinnerItem7));
                // The default unit index is 2 until changed here.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList7, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            rentalValuationUnitPos = position;
                            LogUtils.showLog("租金计价单位: 0天 1:周 2:月 3:年 (默认2)" + position);
                            mTvSpinnerRentalValuationUnit.setText(item);
                            // One unit choice relabels both the rent suffix, built as yuan
                            // followed by a slash and the unit text, and the lease-length unit, so
                            // the two stay in step.
                            mTvRentalUnit.setText(MessageFormat.format("{0}/{1}", getResources().getString(R.string.yuan), item));
                            mTvContractTimeUnit.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //身份选择
            case R.id.tv_spinner_identity_choice:
                String[] spinnerItem8 = getResources().getStringArray(R.array.identity_item);
                ArrayList<String> spinnerList8 = new ArrayList<>(Arrays.asList(spinnerItem8));
                // Position in identity_item is sent as masterIdentity.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList8, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            //身份选择 0个人房东, 1个人转租, 2职业房东
                            identityChoicePos = position;
                            LogUtils.showLog("房东身份: 0 个人房东, 1 个人转租 2职业房东" + position);
                            mTvSpinnerIdentityChoice.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //应答时间区间开始
            case R.id.tv_spinner_answering_the_interval_start:
                // The start time picker preselects 08:00, the end time picker 18:00.
                onTimePicker(mTvSpinnerAnsweringTheIntervalStart, true);
                break;

            //应答时间区间结束
            case R.id.tv_spinner_answering_the_interval_end:
                onTimePicker(mTvSpinnerAnsweringTheIntervalEnd, false);
                break;

            case R.id.tv_spinner_door_lock:
                // Lock entries come from responseData(); without any, a toast asks the user to add
                // a lock first.
                if (mRes != null && mRes.size() > 0) {
                    mDialog.showSpinnerLockStyleDialog(this, true, mRes, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            HomeLockItem item = (HomeLockItem) adapter.getItem(position);
                            if (item != null) {
                                if (item.getHomeLock() != null) {
                                    String name = item.getHomeLock().getName();
                                    //当前拿到的是私有锁id
                                    if (StringUtil.isNotEmpty(name)) {
                                        // The lock name, id, home id and serial are stored only
                                        // when the lock has a non-empty name; the dialog closes
                                        // either way.
                                        mTvSpinnerDoorLock.setText(name);
                                        // The lock id is narrowed from long to int before it is
                                        // kept for the upload.
                                        lockIdPos = (int) item.getHomeLock().getLockId();
                                        mHomeId = item.getHomeLock().getHomeId();
                                        mPrivateLockSerial = item.getHomeLock().getSerialNumber();
                                    }
                                }
                            }
                            mDialog.closeDialog();
                        }
                    });
                } else {
                    showToastMsg(R.string.please_add_the_lock_first);
                }
                break;

            //合租房选择位置
            case R.id.tv_spinner_select_shared_apartment:
                // Acts only while the field is visible, which happens after a shared rent way was
                // picked.
                if (mTvSpinnerSelectSharedApartment.getVisibility() == View.VISIBLE) {
                    String[] spinnerItem9 = getResources().getStringArray(R.array.select_room_spinner_item);
                    ArrayList<String> spinnerList9 = new ArrayList<>(Arrays.asList(spinnerItem9));
                    // Position in select_room_spinner_item is sent as rentPosition.
                    mDialog.showSpinnerStyleDialog(this, true, spinnerList9, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String item = (String) adapter.getItem(position);
                            if (StringUtil.isNotEmpty(item)) {
                                rentTogetherPos = position;
                                LogUtils.showLog("合租房位置：" + position);
                                mTvSpinnerSelectSharedApartment.setText(item);
                            }
                            mDialog.closeDialog();
                        }
                    });
                }
                break;

            //续租要求
            case R.id.tv_spinner_renewal_requirement:
                String[] spinnerItem10 = getResources().getStringArray(R.array.renew_item);
                ArrayList<String> spinnerList10 = new ArrayList<>(Arrays.asList(spinnerItem10));
                // Position in renew_item is sent as the renew field.
                mDialog.showSpinnerStyleDialog(this, true, spinnerList10, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String item = (String) adapter.getItem(position);
                        if (StringUtil.isNotEmpty(item)) {
                            renewPos = position;
                            LogUtils.showLog("续租要求,0一个月 1:一个季度 2半年 3一年" + position);
                            mTvSpinnerRenewalRequirement.setText(item);
                        }
                        mDialog.closeDialog();
                    }
                });
                break;

            //提交审核
            case R.id.btn_submit:
                // Every check and the upload itself live in submit().
                submit();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first missing required value with a
     * toast; only when all checks pass does it disable the button and start the upload 500 ms
     * later. Optional fields such as rent includes, configuration, tags, others, credit score,
     * occupancy and lease length stay unset when empty.
     */
    private void submit() {
        // A new bean on every attempt, so values from an earlier failed attempt are not carried
        // over.
        mParamBean = new HouseUploadParamBean();
        User user = BaseApplication.getInstance().getCurrentUser();
        // Without a current user the login prompt and screen are shown.
        if (user == null) {
            showToastMsg(R.string.login_again);
            toLogin();
        } else {
            //用户id
            mUserId = user.getUserId();
        }

        //出租方式
        if (-1 == modePosition) {
            showToastMsg(R.string.please_select_the_rental_method);
            return;
        } else {
            // The raw dialog index is sent as the mode.
            mParamBean.setMode(modePosition);
            // Mode index 3 needs a shared-room position; every other mode sends -1 as
            // rentPosition.
            if (3 == modePosition) {
                if (-1 != rentTogetherPos) {
                    mParamBean.setRentPosition(rentTogetherPos);
                } else {
                    showToastMsg(R.string.please_select_room);
                    return;
                }
            } else {
                mParamBean.setRentPosition(-1);
            }
        }

        //省ID
        if (mProvinceBean != null) {
            // Province and city ids are set only when a name is present; neither is required here.
            String province = mProvinceBean.getName();
            if (StringUtil.isNotEmpty(province)) {
                mParamBean.setProvinceId(mProvinceBean.getProvince_id());
            }
        }

        //城市ID
        if (mCityBean != null) {
            String city = mCityBean.getName();
            if (StringUtil.isNotEmpty(city)) {
                mParamBean.setCityId(mCityBean.getCity_id());
            }
        }

        //县区：id
        if (-1 != countyIdPos) {
            // The stored index picks the county bean from the current list; a basic-data answer
            // resets it, so the pick must come after the latest answer.
            mParamBean.setCountyId(mCountyList.get(countyIdPos).getCounty_id());
        } else {
            showToastMsg(R.string.please_select_county);
            return;
        }

        //商圈id
        if (-1 != tradingAreaIdPos) {
            // Trading area is required in the same way as county.
            mParamBean.setTradingAreaId(mTradingAreaList.get(tradingAreaIdPos).getTrading_area_id());
        } else {
            showToastMsg(R.string.please_select_county);
            return;
        }

        //公寓经度
        mParamBean.setLongitude((float) longitude);
        //公寓纬度
        mParamBean.setLatitude((float) latitude);
        //地址
        String villageName = mEtVillageName.getText().toString().trim();
        // The coordinates above are sent as floats from the last map result; the address text is
        // required.
        if (StringUtil.isNotEmpty(villageName)) {
            mParamBean.setAddress(villageName);
        } else {
            showToastMsg(R.string.please_input_village_name);
            return;
        }

        //用户id
        mParamBean.setUserId((int) mUserId);

        //房间数量与面积
        //室
        String s = mEtRoom.getText().toString().trim();
        // Room, hall, kitchen and bathroom are all required and parsed as ints in that order; the
        // first empty one stops submission with its own toast.
        String s1 = mEtHall.getText().toString().trim();
        String s2 = mEtKitchen.getText().toString().trim();
        String s3 = mEtBathroom.getText().toString().trim();
        if (StringUtil.isNotEmpty(s)) {
            mParamBean.setRoomNum(Integer.parseInt(s));
        } else {
            showToastMsg(R.string.please_input_room);
            return;
        }
        //厅
        if (StringUtil.isNotEmpty(s1)) {
            mParamBean.setHall(Integer.parseInt(s1));
        } else {
            showToastMsg(R.string.please_input_hall);
            return;
        }

        //厨
        if (StringUtil.isNotEmpty(s2)) {
            mParamBean.setKitchen(Integer.parseInt(s2));
        } else {
            showToastMsg(R.string.please_input_kitchen);
            return;
        }

        //卫
        if (StringUtil.isNotEmpty(s3)) {
            mParamBean.setBathroom(Integer.parseInt(s3));
        } else {
            showToastMsg(R.string.please_input_bathroom);
            return;
        }

        //房源性质: 0民用1商用
        if (mRbCivilianHouse.isChecked()) {
            // Nature code: civilian 0, commercial 1.
            mParamBean.setNature(0);
        } else if (mRbCommercialHouse.isChecked()) {
            mParamBean.setNature(1);
        } else {
            showToastMsg(R.string.please_select_house_property);
            return;
        }

        //房屋建筑面积
        String s4 = mEtFloorSpace.getText().toString().trim();
        if (StringUtil.isNotEmpty(s4)) {
            // Floor area is parsed as a float, so decimals are allowed.
            area = Float.parseFloat(s4);
            mParamBean.setArea(area);
        } else {
            showToastMsg(R.string.please_input_area);
            return;
        }

        //朝向
        if (-1 != orientationPos) {
            mParamBean.setOrientation(orientationPos);
        } else {
            showToastMsg(R.string.please_select_orientation);
            return;
        }

        //装修情况
        if (-1 != decorateSituationPos) {
            mParamBean.setRenovation(decorateSituationPos);
        } else {
            showToastMsg(R.string.please_select_decorate_situation);
            return;
        }

        //楼层：第几层
        String s5 = mEtTheTier.getText().toString().trim();
        if (StringUtil.isNotEmpty(s5)) {
            // Floor number and total floors are both required ints.
            mParamBean.setFloor(Integer.parseInt(s5));
        } else {
            showToastMsg(R.string.please_input_the_tier);
            return;
        }

        //楼层
        String s6 = mEtTogetherTier.getText().toString().trim();
        if (StringUtil.isNotEmpty(s6)) {
            mParamBean.setFloorSum(Integer.parseInt(s6));
        } else {
            showToastMsg(R.string.please_input_together_tier);
            return;
        }

        //电梯情况
        if (-1 != elevatorStatusPos) {
            // Elevator and parking are required list choices.
            mParamBean.setElevator(elevatorStatusPos);
        } else {
            showToastMsg(R.string.please_select_elevator_status);
            return;
        }

        //停车位
        if (-1 != parkingSpacePos) {
            mParamBean.setParkingLot(parkingSpacePos);
        } else {
            showToastMsg(R.string.please_select_parkingSpace);
            return;
        }

        //租金
        String s7 = mEtRental.getText().toString().trim();
        if (StringUtil.isNotEmpty(s7)) {
            // Rent is parsed as a float.
            mParamBean.setPrice(Float.parseFloat(s7));
        } else {
            showToastMsg(R.string.please_input_rent);
            return;
        }

        //租金计价单位:0天 1:周 2:月 3:年 (默认2)
        mParamBean.setPayUnit(rentalValuationUnitPos);

        //租金付款方式 0押一付三1押一付一2半年付3一年付
        if (-1 != payModePos) {
            // Each payment choice sends deposit 1 and a payDisposable code: index 0 gives 1, index
            // 1 gives 2, index 2 gives 3, index 3 gives 4.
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
        } else {
            showToastMsg(R.string.please_select_pay_mode);
            return;
        }

        //租金包含什么费用
        if (mRentalExpenseRangeIdList != null && mRentalExpenseRangeIdList.size() > 0) {
            // Joins the ids with commas, adding a separator after every element except the last,
            // e.g. ["2","5","9"] becomes "2,5,9".
            StringBuffer mBuffer = new StringBuffer();
            int size = mRentalExpenseRangeIdList.size();
            for (int i = 0; i < size; i++) {
                if (mRentalExpenseRangeIdList.get(i) != null && StringUtil.isNotEmpty(mRentalExpenseRangeIdList.get(i))) {
                    mBuffer.append(mRentalExpenseRangeIdList.get(i));
                    if (i != size - 1) {
                        mBuffer.append(",");
                    }
                }
            }
            mParamBean.setRentIncludes(mBuffer.toString());
            LogUtils.showLog("租金费用：" + mBuffer.toString());
        }

        //打包私有门锁id和门锁名称
        if (lockIdPos != -1) {
            // A lock choice is required, and its fields are sent only when both the shown lock
            // name and the serial are non-empty.
            String doorLock = mTvSpinnerDoorLock.getText().toString().trim();
            if (StringUtil.isNotEmpty(doorLock)
                    && StringUtil.isNotEmpty(mPrivateLockSerial)) {
                mParamBean.setPrivateLockId(lockIdPos);
                mParamBean.setPrivateLockName(doorLock);
                mParamBean.setLockHomeId(mHomeId);
                mParamBean.setPrivateLockSerial(mPrivateLockSerial);
            }
        } else {
            showToastMsg(R.string.please_select_door_lock_1);
            return;
        }

        //可入住时间 from Datepicker
        String s8 = String.valueOf(mTimestamp);
        // mTimestamp stays 0 until the check-in picker returns a time, so a value above 0 means a
        // choice was made; it is sent as a decimal string.
        if (mTimestamp > 0 && StringUtil.isNotEmpty(s8)) {
            mParamBean.setStartTime(s8);
        } else {
            showToastMsg(R.string.please_select_earliest_check_in_time);
            return;
        }

        //房屋配置
        if (mHouseConfigIdList != null && mHouseConfigIdList.size() > 0) {
            // Same comma join for configuration ids.
            StringBuffer mBuffer = new StringBuffer();
            int size = mHouseConfigIdList.size();
            for (int i = 0; i < size; i++) {
                if (mHouseConfigIdList.get(i) != null && StringUtil.isNotEmpty(mHouseConfigIdList.get(i))) {
                    mBuffer.append(mHouseConfigIdList.get(i));
                    if (i != size - 1) {
                        mBuffer.append(",");
                    }
                }
            }
            mParamBean.setConfigure(mBuffer.toString());
            LogUtils.showLog("房屋配置：" + mBuffer.toString());
        }

        //验房方式(0自主验房1房东带看)
        if (mRbAutonomouslyCheckApartment.isChecked()) {
            // Inspection code: self 0, landlord-guided 1; one must be checked.
            mParamBean.setInspectionMethod(0);
        } else if (mRbLandlordAccompaniedHimOnATourOfTheHouse.isChecked()) {
            mParamBean.setInspectionMethod(1);
        } else {
            showToastMsg(R.string.please_select_check_apartment_way);
            return;
        }

        //房屋亮点
        if (mApartmentCIdList != null && mApartmentCIdList.size() > 0) {
            // Same comma join for highlight tag ids.
            StringBuffer mBuffer = new StringBuffer();
            int size = mApartmentCIdList.size();
            for (int i = 0; i < size; i++) {
                if (mApartmentCIdList.get(i) != null && StringUtil.isNotEmpty(mApartmentCIdList.get(i))) {
                    mBuffer.append(mApartmentCIdList.get(i));
                    if (i != size - 1) {
                        mBuffer.append(",");
                    }
                }
            }
            mParamBean.setTag(mBuffer.toString());
            LogUtils.showLog("房屋亮点：" + mBuffer.toString());
        }

        //租客条件-信用分
        String s9 = mEtCreditRatingStart.getText().toString().trim();
        // Credit score is optional and parsed as an int when present.
        if (StringUtil.isNotEmpty(s9)) {
            mParamBean.setCreditScore(Integer.parseInt(s9));
        }

        //入住最大人数
        String s10 = mEtMaximumOccupancy.getText().toString().trim();
        // Maximum occupancy is optional and parsed as an int when present.
        if (StringUtil.isNotEmpty(s10)) {
            mParamBean.setNumber(Integer.parseInt(s10));
        }

        //开锁方式：0指纹解锁，1刷卡解锁，2密码解锁，多个逗号隔开
        boolean checked = mCbFingerprint.isChecked();
        boolean checked1 = mCbIc.isChecked();
        boolean checked2 = mCbPassword.isChecked();
        if (checked && checked1 && checked2) {
            mParamBean.setOpenMode("0,1,2");
        } else if (checked && checked1) {
            mParamBean.setOpenMode("0,1");
        } else if (checked) {
            mParamBean.setOpenMode("0");
        }

        //同住人要求
        if (mRbFamily.isChecked()) {
            // The three checks run one after another, so if several are checked the later one in
            // this order wins.
            mParamBean.setPersonRequirement(0);
        }
        if (mRbRealNamePersonnel.isChecked()) {
            mParamBean.setPersonRequirement(1);
        }
        if (mRbOnlyGirl.isChecked()) {
            mParamBean.setPersonRequirement(2);
        }

        //其他标签集合
        if (mHouseOthersIdList != null && mHouseOthersIdList.size() > 0) {
            // Same comma join for other-tag ids.
            StringBuffer mBuffer = new StringBuffer();
            int size = mHouseOthersIdList.size();
            for (int i = 0; i < size; i++) {
                if (mHouseOthersIdList.get(i) != null && StringUtil.isNotEmpty(mHouseOthersIdList.get(i))) {
                    mBuffer.append(mHouseOthersIdList.get(i));
                    if (i != size - 1) {
                        mBuffer.append(",");
                    }
                }
            }
            mParamBean.setOthers(mBuffer.toString());
            LogUtils.showLog("其他标签：" + mBuffer.toString());
        }

        //续租要求,0一个月 1:一个季度 2半年 3一年
        if (-1 != renewPos) {
            // Renewal requirement is required; its index is sent as is.
            mParamBean.setRenew(renewPos);
        } else {
            showToastMsg(R.string.please_select_renewal_requirement);
            return;
        }

        //标题名称
        houseTitle = mEtApartmentTitle.getText().toString().trim();
        // The title is required and kept in houseTitle as well as the bean.
        if (StringUtil.isNotEmpty(houseTitle)) {
            mParamBean.setName(houseTitle);
        } else {
            showToastMsg(R.string.please_input_house_name);
            return;
        }
        //公寓详细
        String houseDesc = mEtPropertyDescription.getText().toString().trim();
        // The description is required; it fills apartmentDetailed only.
        if (StringUtil.isNotEmpty(houseDesc)) {
            //公寓详细描述
            mParamBean.setApartmentDetailed(houseDesc);
            //户型详细描述
            mParamBean.setDetailed("");
        } else {
            showToastMsg(R.string.please_input_property_description);
            return;
        }

        //最长租期
        String s11 = mEtContractTime.getText().toString().trim();
        // Lease length is optional and parsed as an int when present.
        if (StringUtil.isNotEmpty(s11)) {
            mParamBean.setDuration(Integer.parseInt(s11));
        }

        //房东身份认证
        mParamBean.setAuthentication(0);
        // Authentication, sublet and every public-lock field are fixed values; only the private
        // lock comes from the form.
        mParamBean.setSublet(0);

        //公有门锁
        mParamBean.setPublicLockId(0);
        mParamBean.setPublicLockName("");
        mParamBean.setPublicLockSerial("");

        //联系人,must
        String contactName = mEtContactName.getText().toString().trim();
        // Contact name, landlord identity and phone are required, checked in that order.
        if (StringUtil.isNotEmpty(contactName)) {
            mParamBean.setContacts(contactName);
        } else {
            showToastMsg(R.string.please_input_contacts);
            return;
        }
        //房东身份, must
        if (-1 != identityChoicePos) {
            mParamBean.setMasterIdentity(identityChoicePos);
        } else {
            showToastMsg(R.string.please_select_landlord_identity);
            return;
        }
        //电话
        String s12 = mEtContactPhoneNumber.getText().toString().trim();
        if (StringUtil.isNotEmpty(s12)) {
            mParamBean.setMasterTel(s12);
        } else {
            showToastMsg(R.string.please_enter_your_mobile_phone_number);
            return;
        }
        //应答时间起
        String s14 = mTvSpinnerAnsweringTheIntervalStart.getText().toString().trim();
        // Answer times are sent as the text shown by the time pickers.
        if (StringUtil.isNotEmpty(s14)) {
            mParamBean.setCallTimeStart(s14);
        } else {
            showToastMsg(R.string.title);
            return;
        }
        //应答时间止
        String s15 = mTvSpinnerAnsweringTheIntervalEnd.getText().toString().trim();
        if (StringUtil.isNotEmpty(s15)) {
            mParamBean.setCallTimeEnd(s15);
        } else {
            return;
        }

        // From here the request is in flight: the button is disabled until closeLoading(), and the
        // presenter reads the bean through getHouseUploadParam().
        mBtnSubmit.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers a callback that fires after the presenters were released.
                if (mHouseUploadPresenter != null) {
                    mHouseUploadPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * Starts the photo chain once the house id is known: it uploads the path at index 0, and
     * onResponsePicUpload() moves on to the next index until the list is done.
     */
    private void housePicUpload() {
        showProgressDialog("正在上传图片...");
        // Uploads always start at the first path.
        mUploadPosition = 0;
        // With no photos, no upload starts; the progress dialog is closed and the preview opens
        // directly.
        if (mPhotosPathList != null && mPhotosPathList.size() > 0) {
            // mPath and mHouseDesc are what the upload presenter reads through getFilePath() and
            // getHouseDesc(), so both are set before each request.
            mPath = mPhotosPathList.get(mUploadPosition);
            mHouseDesc = "";
            if (StringUtil.isNotEmpty(mPath)) {
                if (mHousePicUploadPresenter != null) {
                    mHousePicUploadPresenter.onRequestData();
                }
            }
        } else {
            dismissProgressDialog();
            Intent intent = new Intent(mContext, ApartmentDataPreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("houseId", mHouseIntId);
            intent.putExtra("bundle", bundle);
            // The preview receives the house id in a bundle under "bundle"; its OK result is
            // handled in onActivityResult().
            startActivityForResult(intent, toPreviewCode);
        }
    }

    /**
     * Path of the photo currently being uploaded, returned by getFilePath().
     */
    private String mPath;
    /**
     * Index in mPhotosPathList of the upload in progress; compared with firstPosition to find the
     * cover.
     */
    private int mUploadPosition;
    private String mProvince;
    /**
     * City name from the map result; copied into mCityName when non-empty.
     */
    private String mCity;
    private String mDistrict;
    /**
     * Picture id of the cover photo returned by its upload; read by the logo presenter through
     * getPicId().
     */
    private int mPicId;

    private HousePicSetLogoContract.Presenter mHousePicSetLogoPresenter;
    private HousePicUploadContract.Presenter mHousePicUploadPresenter;
    private HouseUploadContract.Presenter mHouseUploadPresenter;

    /**
     * Unbinds and destroys all five presenters, then disposes the permission subscription;
     * bindPresenter() creates every presenter in init(), so none is null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialog = null;
        unbindPresenter();
        destroyPresenter();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public String getDeviceID() {
        // Device id supplied by the application object for the presenters' requests.
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resId) {
        // Presenter toasts go through the base activity's showMessage.
        super.showMessage(resId);
    }

    @Override
    public void showErrorMsg(int resId) {
        super.showErrorMsg(resId);
    }

    /**
     * Creates each presenter once and binds this activity as its view; the null checks let a
     * second call rebind the existing instances instead of creating new ones.
     */
    public void bindPresenter() {
        if (mBasicDataPresenter == null) {
            mBasicDataPresenter = new BasicDataPresenter();
        }
        mBasicDataPresenter.bindView(this);

        if (mGetHomesPresenter == null) {
            mGetHomesPresenter = new GetHomesPresenter();
        }
        mGetHomesPresenter.bindView(this);

        if (mHouseUploadPresenter == null) {
            mHouseUploadPresenter = new HouseUploadPresenter();
        }
        mHouseUploadPresenter.bindView(this);

        if (mHousePicUploadPresenter == null) {
            mHousePicUploadPresenter = new HousePicUploadPresenter();
        }
        mHousePicUploadPresenter.bindView(this);

        if (mHousePicSetLogoPresenter == null) {
            mHousePicSetLogoPresenter = new HousePicSetLogoPresenter();
        }
        mHousePicSetLogoPresenter.bindView(this);
    }

    /**
     * No null checks: bindPresenter() must have run first.
     */
    public void unbindPresenter() {
        mBasicDataPresenter.unbindView();
        mGetHomesPresenter.unbindView();
        mHouseUploadPresenter.unbindView();
        mHousePicUploadPresenter.unbindView();
        mHousePicSetLogoPresenter.unbindView();
    }

    /**
     * Called after unbindPresenter() in onDestroy().
     */
    public void destroyPresenter() {
        mBasicDataPresenter.onDestroy();
        mGetHomesPresenter.onDestroy();
        mHouseUploadPresenter.onDestroy();
        mHousePicUploadPresenter.onDestroy();
        mHousePicSetLogoPresenter.onDestroy();
    }

    /**
     * Presenter callback that ends the busy state started by refreshData() or submit().
     */
    @Override
    public void closeLoading() {
        mBtnSubmit.setClickable(true);
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public String getCityName() {
        // City name from the map result; the basic-data request is built from it.
        return mCityName;
    }

    @Override
    public int getHouseIntId() {
        // House id returned by the house upload; 0 until that upload succeeds.
        return mHouseIntId;
    }

    @Override
    public int getPicId() {
        return mPicId;
    }

    @Override
    public void onResponseHousePicSetLogo(CommonBean bean) {
        // The logo answer is only logged; the photo chain does not wait for it.
        LogUtils.showLog("onResponseHousePicSetLogo" + bean.getObj());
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
     * Handles one finished upload: if it was the cover, its returned picture id is stored and the
     * logo request sent, then the next path is uploaded; after the last one the progress dialog
     * closes and the preview opens.
     */
    @Override
    public void onResponsePicUpload(CommonObjIsIntBean bean) {
        if (bean != null) {
            // Example: with three paths and firstPosition 1, the uploads go 0, 1 (plus the logo
            // request), 2, and then the preview opens.
            if (firstPosition == mUploadPosition) {
                mPicId = bean.getObj();
                if (mHousePicSetLogoPresenter != null) {
                    mHousePicSetLogoPresenter.onRequestData();
                }
            }
            // Advancing before the size check is what ends the chain after the last path.
            mUploadPosition++;
            LogUtils.showLog("size" + mPhotosPathList.size());
            if (mPhotosPathList != null) {
                int size = mPhotosPathList.size();
                if (size > 0) {
                    if (mUploadPosition < size) {
                        mPath = mPhotosPathList.get(mUploadPosition);
                        mHouseDesc = "";
                        if (StringUtil.isNotEmpty(mPath)) {
                            if (mHousePicUploadPresenter != null) {
                                mHousePicUploadPresenter.onRequestData();
                            }
                        }
                    } else {
                        dismissProgressDialog();
                        Intent intent = new Intent(mContext, ApartmentDataPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("houseId", mHouseIntId);
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, toPreviewCode);
                    }
                } else {
                    // An emptied path list also ends the chain and opens the preview.
                    dismissProgressDialog();
                    Intent intent = new Intent(mContext, ApartmentDataPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("houseId", mHouseIntId);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, toPreviewCode);
                }
            }
        }
    }

    //房源信息提交成功返回id
    @Override
    public void onResponse(CommonObjIsIntBean bean) {
        //0为成功
        if (bean.getRet() == 0) {
            // The id is needed by the picture requests through getHouseIntId() and by the preview,
            // so the photo chain starts only after it is stored.
            mHouseIntId = bean.getObj();
            housePicUpload();
        }
    }

    @Override
    public HouseUploadParamBean getHouseUploadParam() {
        // Read by the house upload presenter; filled by submit() just before the request.
        return mParamBean;
    }

    /**
     * Caches the serialized homes under "homeList", then rebuilds mRes with one entry per lock,
     * skipping null homes and homes without locks. Example: home A with two locks and home B with
     * none give two entries. A null or empty array leaves mRes as it was.
     */
    @Override
    public void responseData(Home[] homes) {
        if (homes != null && homes.length != 0) {
            //保存到本地
            SharedPreferencesUtils.getInstance().saveString("homeList", ObjectSerialize.serialize(homes));
            List<Home> homeList = Arrays.asList(homes);
            List<Home> arrayList = new ArrayList<>(homeList);
            if (mRes != null) {
                mRes.clear();
            }
            if (arrayList.size() > 0) {
                for (int j = 0; j < arrayList.size(); j++) {
                    Home home = arrayList.get(j);
                    if (home == null) {
                        continue;
                    }

                    if (home.getLocks() == null || home.getLocks().size() <= 0) {
                        continue;
                    }
                    for (int k = 0; k < home.getLocks().size(); k++) {
                        HomeLockItem homeLockItem = new HomeLockItem();
                        homeLockItem.setHome(home);
                        homeLockItem.setHomeLock(home.getLocks().get(k));
                        mRes.add(homeLockItem);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //地图回显
            case toMapCode:
                // -1 is Activity.RESULT_OK; any other result leaves the location unchanged.
                if (-1 == resultCode) {
                    if (data.getExtras() != null) {
                        // Missing keys read as 0.0, which is then shown and sent as the
                        // coordinate.
                        longitude = data.getExtras().getDouble("longitude");
                        latitude = data.getExtras().getDouble("latitude");
                        LogUtils.showLog("longitude--------" + longitude);
                        LogUtils.showLog("latitude--------" + latitude);

                        //地址搜索
                        mProvince = data.getExtras().getString("province");
                        mCity = data.getExtras().getString("city");
                        mDistrict = data.getExtras().getString("district");
                        // A non-empty city starts refreshData(), whose basic-data request uses
                        // this name; without one only the coordinates update.
                        if (StringUtil.isNotEmpty(mCity)) {
                            mCityName = mCity;
                            //城市名称字符串请求列表
                            refreshData();
                        }

                        // The coordinates are shown read-only in the form.
                        mTvLatitude.setText(String.valueOf(latitude));
                        mTvLongitude.setText(String.valueOf(longitude));
                    }
                }
                break;

            case toPreviewCode:
                if (-1 == resultCode) {
                    // Passing RESULT_OK back tells the screen that opened this one that the
                    // listing was completed through the preview.
                    setResult(-1);
                    finish();
                }
                break;
        }
    }

    ////////////////////////////////////////AndroidTakePhoto////////////////////////////////////////

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // A null result adds nothing.
        if (result == null) {
            return;
        }
        // The path list and grid are changed on the UI thread, since the callback may arrive
        // elsewhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The compressed path is stored, so the uploads send the compressed file.
                String compressPath = result.getImage().getCompressPath();
                mPhotosPathList.add(compressPath);
                initPhotosData();
            }
        });
    }

    /**
     * 拍照与打开相册弹出框
     */
    public void showDialog() {
        // A fresh dialog offers camera or album; each choice prepares the library before starting.
        final CustomDialog dialog = new CustomDialog();
        dialog.showVerticalStyleDialog(this,
                R.string.take_picture, R.string.choose_album, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toTakePictures(getTakePhoto());
                        dialog.closeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAlbum(getTakePhoto());
                        dialog.closeDialog();
                    }
                });
    }

    /**
     * 打开相册
     * @param takePhoto
     */
    private void openAlbum(TakePhoto takePhoto) {
        initTakePhotoData(takePhoto);
        // Picks one image from the system document picker.
        takePhoto.onPickFromDocuments();
    }

    /**
     * 拍照
     * @param takePhoto
     */
    private void toTakePictures(TakePhoto takePhoto) {
        initTakePhotoData(takePhoto);
        // Capture writes to mImageUri, set just before by initTakePhotoData().
        takePhoto.onPickFromCapture(mImageUri);
    }

    private void initTakePhotoData(TakePhoto takePhoto) {
        // Only with mounted external storage are the output file and compression settings
        // prepared.
        if (hasSdcard()) {
            // Each shot gets a new file named by the current time in milliseconds inside a xiaoyu
            // folder under the pictures path.
            File file = new File(Constant.PICTURES_PATH, "/xiaoyu/" + System.currentTimeMillis() + ".jpg");
            // The folder is created on first use; the outcome is only logged.
            if (!file.getParentFile().exists()) {
                boolean success = file.getParentFile().mkdirs();
                if (success) {
                    LogUtils.showLog("文件创建成功");
                } else {
                    LogUtils.showLog("文件创建失败");
                }
            }
            mImageUri = Uri.fromFile(file);
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system picker rather than the library's own gallery, and asks the library to
        // correct image rotation.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Luban compression is bounded by 100 dp width and 60 dp height, converted to pixels for
        // this screen, and by a size limit of 100 * 1024 bytes.
        int maxSize = SizeUtils.dp2px(100);
        int maxHeight = SizeUtils.dp2px(60);
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxHeight(maxHeight)
                .setMaxWidth(maxSize)
                .setMaxSize(100 * 1024)
                .create());
        // Asks the library not to keep the uncompressed original.
        config.enableReserveRaw(false);
        // The second argument shows the library's progress dialog while compressing.
        takePhoto.onEnableCompress(config, true);
    }

    private static boolean hasSdcard() {
        // True only when external storage is mounted for reading and writing.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /////////////////////////////////监听界面布局变化/////////////////////////////////

    //在需要焦点的地方监听
    private void softKeyboardListener() {
        // Each listed input calls keyboard() on every focus change, gained or lost, so the
        // container can move that input clear of the soft keyboard.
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
        mEtCreditRatingStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtContractTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
        mEtVillageName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                keyboard(v);
            }
        });
    }

    /**
     * Current layout listener from keyboard(); kept so the next call can remove it before adding a
     * new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    /**
     * 监听软键盘
     */
    private void keyboard(final View inputView) {

        // A new listener is added on every focus change, in both directions, and it replaces the
        // previous one.
        if (mKeyboardLayoutListener != null) {
            // Removing the old listener first keeps only one active, tied to the most recently
            // focused input.
            mLlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardLayoutListener);
        }
        mKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Screen position of the input, taken once on the first layout pass, before any
            // scroll, so later scrolls do not change the distance used.
            private int[] mSC;
            // Last computed scroll distance; also the start value of the animation back to 0 once
            // the keyboard hides.
            private int mScrollHeight;

            @Override
            public void onGlobalLayout() {
                //获取父布局视图
                Rect r = new Rect();
                // The keyboard height is the root view height minus the bottom of the visible
                // frame; above 140 px the keyboard is treated as shown, which ignores small gaps
                // such as a navigation bar.
                mLlContainer.getWindowVisibleDisplayFrame(r);
                if (mSC == null) {
                    mSC = new int[2];
                    //视图输入框的位置
                    inputView.getLocationOnScreen(mSC);
                }


                //获取屏幕的高度
                int screenHeight = mLlContainer.getRootView().getHeight();
                //获取软键盘高度
                int keyheight = screenHeight - r.bottom;

                //软键盘是否显示
                if (keyheight > 140) {
                    //屏幕高度-软键盘高度=屏幕显示内容高度
                    int visibleBottom = screenHeight - keyheight;
                    //需要滚动的距离=输入框底部位置-可见内容底部+10
                    mScrollHeight = mSC[1] + inputView.getHeight() - visibleBottom + 10;
                    //平滑滚动
                    if (mLlContainer.getScrollY() != mScrollHeight) {
                        // Example: root height 2000 and visible bottom 1200 give a keyboard of
                        // 800; an input at y 1500 with height 100 needs 1500 + 100 - 1200 + 10 =
                        // 410 px of scroll. A result of 0 or less means the input is already
                        // visible.
                        if (mScrollHeight > 0) {
                            scrollToPos(0, mScrollHeight);
                        }
                    }
                } else {
                    //软键盘不显示，控件滚动到之前的位置
                    if (mLlContainer.getScrollY() != 0) {
                        // Scrolls back from the last distance to the top of the container.
                        scrollToPos(mScrollHeight, 0);
                    }
                }
            }
        };
        // The listener runs on every layout pass of the container until it is replaced.
        mLlContainer.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardLayoutListener);

    }

    /**
     * Animates the container's vertical scroll from one offset to another over 250 ms.
     */
    private void scrollToPos(int from, int to) {
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.setDuration(250);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // scrollTo sets an absolute offset, so each frame places the content rather than
                // adding to it.
                mLlContainer.scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    /**
     * Init the timer picker
     * Start time
     */
    private void initStartTimerPicker(String pastTime, String futureTime) {

        //Pop up when timing
        mTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            // Stores the chosen time in milliseconds for submit() and shows it as yyyy-MM-dd
            // HH:mm.
            @Override
            public void onTimeSelected(long timestamp) {
                mTimestamp = timestamp;
                mTvStartTime.setText(DateFormatUtils.long2Strs(timestamp, "yyyy-MM-dd HH:mm"));
            }
        }, pastTime, futureTime);
        // Cancelable, with time-of-day wheels, looping lists and an opening animation.
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * 时间选择器
     * @param mTvSpinner
     * @param isStart
     */
    public void onTimePicker(TextView mTvSpinner, boolean isStart) {
        TimePicker picker = new TimePicker(this, 3);
        StringBuilder mStringBuilder = new StringBuilder();
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        // Allows any time from 00:00 to 23:59.
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        // Start pickers open at 08:00, end pickers at 18:00.
        if (isStart) {
            picker.setSelectedItem(8, 0);
        } else {
            picker.setSelectedItem(18, 0);
        }
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picked hour and minute are written as hour:minute text, which submit() sends
                // unchanged.
                mTvSpinner.setText(mStringBuilder.append(hour).append(":").append(minute).toString());
            }
        });
        picker.show();
    }

    //打开加载dialog
    private void showProgressDialog(final String msg) {
        // Posted to the UI thread so presenter callbacks on other threads can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(FillLeasingInfoActivity.this, msg, true);
            }
        });
    }

    //关闭加载dialog
    private void dismissProgressDialog() {
        // Also posted to the UI thread, matching showProgressDialog().
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }

    /**
     * GPS model
     * 判断GPS是否开启
     *
     * @return true表示开启
     */
    private boolean isOPen(final Context context) {
        // Checks the system location service for the GPS and network providers.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = false;
        // 通过WLAN或移动网络确定的位置
        boolean network = false;
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        // Either provider counts as location being on.
        return gps || network;
    }

    /**
     * 打开GPS设置页面
     *
     * @param context
     */
    private void openGPS(Context context) {
        LogUtils.showLog("openGPS");
        Intent GPSIntent = new Intent();
        // This action string is the location-source settings screen.
        GPSIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        // NEW_TASK is set because the intent is started from a Context passed in rather than this
        // activity.
        GPSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(GPSIntent);
        } catch (ActivityNotFoundException e) {
            // Devices without a location settings screen get the general settings screen instead.
            GPSIntent.setAction(Settings.ACTION_SETTINGS);
            context.startActivity(GPSIntent);
        }
    }
}
