/*
 * Shows a preview of one house listing by chaining three presenter requests. init binds the
 * presenters, sets up five grids and, after a 500 ms delay, asks for basic data. onResponse turns
 * the option lists in that data into unchecked beans for four of the grids, and only then asks for
 * the house record. onResponseHouseInfo fills the text views from the record and checks the
 * options whose ids appear in the record's comma-separated strings, so it depends on the lists
 * onResponse built. Pictures are fetched one at a time through mDownloadPosition and mPath, which
 * getUrl and responseLoadImage share, and a pull to refresh repeats the whole chain.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_details;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.house_source_release.BasicDataBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.HouseInfoMasterBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.OthersListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.RentIncludesListBean;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;
import com.ixrera.xiaoyu.model.basic_data.BasicDataContract;
import com.ixrera.xiaoyu.model.basic_data.BasicDataPresenter;
import com.ixrera.xiaoyu.model.get_pic.GetPicContract;
import com.ixrera.xiaoyu.model.get_pic.GetPicPresenter;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterContract;
import com.ixrera.xiaoyu.model.house_info_master.HouseInfoMasterPresenter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.ApartmentCharacteristicsAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseConfigAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseOthersAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.HouseSourcePhotosAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.adapter.RentalExpenseRangeAdapter;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;
import com.ixrera.xiaoyu.view.grid_item.CustomGridLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for three presenter contracts and as the refresh listener; bindPresenter
 * registers this activity with each presenter.
 */
public class ReleaseDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BasicDataContract.View, GetPicContract.View, HouseInfoMasterContract.View {
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout mRefreshLayout;


  @BindView(R.id.tv_apartment_title)
  TextView mTvApartmentTitle;
  @BindView(R.id.recycle_view_apartment_photos)
  RecyclerView mRecycleViewApartmentPhotos;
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
  @BindView(R.id.cb_ic)
  CheckBox mCbIc;
  @BindView(R.id.cb_fingerprint)
  CheckBox mCbFingerprint;
  @BindView(R.id.rv_others)
  RecyclerView mRvOthers;
  @BindView(R.id.tv_renewal_requirement)
  TextView mTvRenewalRequirement;
  @BindView(R.id.tv_property_description)
  TextView mTvPropertyDescription;
  @BindView(R.id.tv_contact)
  TextView mTvContact;
  @BindView(R.id.tv_identity_choice)
  TextView mTvIdentityChoice;
  @BindView(R.id.tv_tenants)
  TextView mTvTenants;
  @BindView(R.id.tv_contact_phone_number)
  TextView mTvContactPhoneNumber;
  @BindView(R.id.tv_answering_the_interval)
  TextView mTvAnsweringTheInterval;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  @BindView(R.id.tv_door_lock)
  TextView mTvDoorLock;
  @BindView(R.id.ll_container)
  LinearLayout mLlContainer;
  /**
   * One adapter per grid. The four option adapters first get their lists in onResponse, and the
   * initCheckBox methods refill them after the house record marks checked items.
   */
  private RentalExpenseRangeAdapter mRentalExpenseRangeAdapter;
  private HouseConfigAdapter mHouseConfigAdapter;
  private ApartmentCharacteristicsAdapter mCharacteristicsAdapter;
  private HouseOthersAdapter mHouseOthersAdapter;
  private HouseSourcePhotosAdapter mPhotosAdapter;
  /**
   * Set once in init and returned by getHouseStringId to identify the listing whose record is
   * requested.
   */
  private String mHouseId;

  // MVP
  private HouseInfoMasterContract.Presenter mHouseInfoPresenter;
  private BasicDataContract.Presenter mBasicDataPresenter;
  private GetPicContract.Presenter mGetPicPresenter;

  /**
   * Option lists that each onResponse builds fresh with every entry unchecked. The initCheckBox
   * methods later check entries whose id matches the house record. While a list is null, those
   * methods return without touching its grid.
   */
  private List<RentIncludesListBean> mRentIncludesListBeanList;
  private List<ConfigurelistBean> mConfigureList;
  private List<TagListBean> mTagListBeanList;
  private List<OthersListBean> mOthersListBeanList;
  /**
   * Picture entries from the latest house record, walked in order by the download chain.
   */
  private List<HouseInfoMasterBean.ObjBean.PiclistBean> mPiclistBean;
  /**
   * Index into mPiclistBean of the picture being requested; reset to 0 for each new record.
   */
  private int mDownloadPosition;
  /**
   * Location of the picture to fetch, handed out through getUrl, so it is set before each picture
   * request is sent.
   */
  private String mPath;

  @Override
  protected void init(Bundle savedInstanceState) {

    setTitleAndBack(R.string.data_preview);
    // Presenters must be bound before the delayed request below runs, since that request goes
    // through mBasicDataPresenter.
    bindPresenter();
    mHouseId = "60";
    mBtnSubmit.setText(getResources().getString(R.string.modify));
    mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
    mRefreshLayout.setEnabled(true);
    mRefreshLayout.setOnRefreshListener(this);
    // The spinner shows at once; within this class only closeLoading turns it off.
    mRefreshLayout.setRefreshing(true);
    // The basic-data request runs 500 ms later rather than inside init; if the presenter is null
    // nothing is requested.
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mBasicDataPresenter != null) {
          mBasicDataPresenter.onRequestData();
        }
      }
    }, 500);

    // Each option grid has two columns with its own scrolling turned off, and all four option
    // grids share one item layout.
    CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    customGridLayoutManager.setScrollEnabled(false);
    mRecycleViewRentalExpenseRange.setLayoutManager(customGridLayoutManager);
    mRentalExpenseRangeAdapter = new RentalExpenseRangeAdapter(R.layout.layout_rental_expense_range_item);
    mRecycleViewRentalExpenseRange.setAdapter(mRentalExpenseRangeAdapter);

    CustomGridLayoutManager gridLayoutManager2 = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    gridLayoutManager2.setScrollEnabled(false);
    mRecycleViewHouseConfig.setLayoutManager(gridLayoutManager2);
    mHouseConfigAdapter = new HouseConfigAdapter(R.layout.layout_rental_expense_range_item);
    mRecycleViewHouseConfig.setAdapter(mHouseConfigAdapter);


    CustomGridLayoutManager characteristicsLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    characteristicsLayoutManager.setScrollEnabled(false);
    mRecycleViewApartmentCharacteristics.setLayoutManager(characteristicsLayoutManager);
    mCharacteristicsAdapter = new ApartmentCharacteristicsAdapter(R.layout.layout_rental_expense_range_item);
    mRecycleViewApartmentCharacteristics.setAdapter(mCharacteristicsAdapter);


    CustomGridLayoutManager othersLayoutManager = new CustomGridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
    othersLayoutManager.setScrollEnabled(false);
    mRvOthers.setLayoutManager(othersLayoutManager);
    mHouseOthersAdapter = new HouseOthersAdapter(R.layout.layout_rental_expense_range_item);
    mRvOthers.setAdapter(mHouseOthersAdapter);

    // Photos use three columns instead of two, with their own item layout.
    CustomGridLayoutManager photosLayoutManager = new CustomGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
    photosLayoutManager.setScrollEnabled(false);
    mRecycleViewApartmentPhotos.setLayoutManager(photosLayoutManager);
    mPhotosAdapter = new HouseSourcePhotosAdapter(R.layout.layout_house_source_photos_item);
    mRecycleViewApartmentPhotos.setAdapter(mPhotosAdapter);


  }

  /**
   * Starts the picture chain at the first entry. Only that one request is sent here;
   * responseLoadImage requests the later ones. If the first location is empty the chain never
   * starts, even when later entries have locations.
   */
  private void initApartmentPhotos() {
    mDownloadPosition = 0;
    if (mPiclistBean != null && mPiclistBean.size() > 0) {
      mPath = mPiclistBean.get(mDownloadPosition).getLocation();
      if (StringUtil.isNotEmpty(mPath)) {
        if (mGetPicPresenter != null) {
          mGetPicPresenter.onRequestData();
        }
      }
    }
  }

  @Override
  protected int setContentView() {
    return R.layout.activity_apartment_data_preview;
  }

  @Override
  public String getDeviceID() {
    // Supplies the device id from the application instance to the presenters that use this view.
    return BaseApplication.getInstance().getDeviceId(mContext);
  }

  @Override
  public String getCityName() {
    return null;
  }

  @Override
  public void showToastMsg(int resId) {
    super.showMessage(resId);
  }

  @Override
  public void showErrorMsg(int resId) {
    super.showErrorMsg(resId);
  }

  /**
   * Creates each presenter only when the field is null, so a second call rebinds the same
   * instances instead of replacing them, then attaches this activity as their view.
   */
  @SuppressWarnings("unchecked")
  public void bindPresenter() {
    if (mBasicDataPresenter == null) {
      mBasicDataPresenter = new BasicDataPresenter();
    }
    mBasicDataPresenter.bindView(this);
    if (mHouseInfoPresenter == null) {
      mHouseInfoPresenter = new HouseInfoMasterPresenter();
    }
    mHouseInfoPresenter.bindView(this);
    if (mGetPicPresenter == null) {
      mGetPicPresenter = new GetPicPresenter();
    }
    mGetPicPresenter.bindView(this);
  }

  /**
   * Expects bindPresenter to have run, since the fields are used without null checks.
   */
  public void unbindPresenter() {
    mBasicDataPresenter.unbindView();
    mHouseInfoPresenter.unbindView();
    mGetPicPresenter.unbindView();
  }

  public void destroyPresenter() {
    mBasicDataPresenter.onDestroy();
    mHouseInfoPresenter.onDestroy();
    mGetPicPresenter.onDestroy();
  }

  @Override
  public void closeLoading() {
    mRefreshLayout.setRefreshing(false);
  }

  @Override
  public void responseLoadImage(Bitmap bitmap) {
    // A null bitmap ends the chain: the index does not advance and no further picture is
    // requested.
    if (bitmap == null) {
      return;
    }
    ((ReleaseDetailsActivity) mContext).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Moves to the next picture and requests it only while the index is inside the list.
        // Example with three pictures: the loads of index 0 and 1 each trigger the next request,
        // and the load of index 2 moves the index to 3, which ends the chain. An entry with an
        // empty location also ends it, because nothing further is requested.
        mDownloadPosition++;
        if (mPiclistBean != null) {
          int size = mPiclistBean.size();
          if (size > 0) {
            if (mDownloadPosition < size) {
              mPath = mPiclistBean.get(mDownloadPosition).getLocation();
              if (StringUtil.isNotEmpty(mPath)) {
                if (mGetPicPresenter != null) {
                  mGetPicPresenter.onRequestData();
                }
              }
            }
          }
        }
      }
    });
  }

  @Override
  public String getUrl() {
    // Returns the location that initApartmentPhotos or responseLoadImage stored just before
    // sending a request.
    return mPath;
  }

  @Override
  public void onResponseHouseInfo(HouseInfoMasterBean responseData) {
    // Any missing level of the response ends the method before a view changes.
    if (responseData == null) {
      return;
    }
    if (responseData.getObj() == null) {
      return;
    }
    HouseInfoMasterBean.ObjBean objBean = responseData.getObj();
    if (objBean == null) {
      return;
    }
    HouseInfoMasterBean.ObjBean.HouseBean houseBean = objBean.getHouse();
    if (houseBean == null) {
      return;
    }
    // A record without a picture list keeps the previous list and does not restart downloads.
    if (objBean.getPiclist() != null) {
      mPiclistBean = objBean.getPiclist();
      initApartmentPhotos();
    }

// 出租方式
    int mode = houseBean.getMode();
    // Int codes become text by indexing a string array. A value at or past the array's end leaves
    // the view as it was. Orientation, renovation, elevator, parking, payment unit, renewal and
    // identity follow the same pattern.
    String[] mRentWaySpinnerItem = getResources().getStringArray(R.array.rent_way_spinner_item);
    if (mode < mRentWaySpinnerItem.length) {
      String string = mRentWaySpinnerItem[mode];
      mTvRentWay.setText(string);
    }

//    小区名称
    String address = houseBean.getAddress();
    if (StringUtil.isNotEmpty(address)) {
      mTvHousingEstateName.setText(address);
    }

    int room_num = houseBean.getRoom_num();
    int office_num = houseBean.getOffice_num();
    int kitchen_num = houseBean.getKitchen_num();
    int toilet_num = houseBean.getToilet_num();
    // Example: 2 rooms, 1 hall, 1 kitchen and 1 toilet give 2室1厅1厨1卫.
    mTvHouseType.setText(MessageFormat.format("{0}室{1}厅{2}厨{3}卫", room_num, office_num, kitchen_num, toilet_num));
    int nature = houseBean.getNature();
    // Only 0 and 1 are mapped; any other value leaves the text unchanged.
    if (0 == nature) {
      mTvHousingProperty.setText(R.string.civilian_house);
    } else if (1 == nature) {
      mTvHousingProperty.setText(R.string.commercial_house);
    }
    float area = houseBean.getArea();
    // MessageFormat formats the float with the default locale's number format. In a locale that
    // groups thousands, 89.5 shows as 89.5 and 1200.0 as 1,200, each followed by the unit string.
    mTvFloorSpace.setText(MessageFormat.format("{0}{1}", area, getResources().getString(R.string.square_meter)));

    int orientation = houseBean.getOrientation();
    String[] mOrientationRoomItem = getResources().getStringArray(R.array.orientation_of_room_item);
    if (orientation < mOrientationRoomItem.length) {
      mTvOrientationOfRoom.setText(mOrientationRoomItem[orientation]);
    }
    int renovation = houseBean.getRenovation();
    String[] mRenovationItem = getResources().getStringArray(R.array.decorate_situation_item);
    if (renovation < mRenovationItem.length) {
      mTvDecorateSituation.setText(mRenovationItem[renovation]);
    }
    int floor = houseBean.getFloor();
    int floorSum = houseBean.getFloor_sum();
    // Example: floor 5 of 18 gives 5/18 followed by the tier string.
    mTvHouseFloor.setText(MessageFormat.format("{0}/{1}{2}", floor, floorSum, getResources().getString(R.string.tier)));

    int elevator = houseBean.getElevator();
    String[] mElevatorItem = getResources().getStringArray(R.array.elevator_status_item);
    if (elevator < mElevatorItem.length) {
      mTvElevatorStatus.setText(mElevatorItem[elevator]);
    }
    int parkinglot = houseBean.getParkinglot();
    String[] mParkingSpaceItem = getResources().getStringArray(R.array.parking_space_item);
    if (parkinglot < mParkingSpaceItem.length) {
      mTvParkingSpace.setText(mParkingSpaceItem[parkinglot]);
    }
    float price = houseBean.getPrice();
    int pay_unit = houseBean.getPay_unit();
    // Stays empty when pay_unit has no matching entry, so both texts below then show an empty
    // unit.
    String interval = "";
    String[] mRentalValuationUnitItem = getResources().getStringArray(R.array.rental_valuation_unit_item);
    if (pay_unit < mRentalValuationUnitItem.length) {
      interval = mRentalValuationUnitItem[pay_unit];
    }
    int pay_deposit = houseBean.getPay_deposit();
    int pay_disposable = houseBean.getPay_disposable();

    mTvRentalPrice.setText(MessageFormat.format("{0}元/{1}", price, interval));
    // Example: with unit text U, deposit 1 and payment 3, this gives U付（首次押1付3）.
    mTvPatternOfPayment.setText(MessageFormat.format("{0}付（首次押{1}付{2}）", interval, pay_deposit, pay_disposable));


    String rent_includes = houseBean.getRent_includes();
    // Rent-includes ids are matched against the option list that onResponse built.
    initCheckBoxRentIncludesSet(rent_includes);
    String start_time = houseBean.getStart_time();
    // A listing without a start time leaves the text as it is. Otherwise start_time must be a
    // numeric string, as Long.parseLong throws on anything else.
    if (StringUtil.isNotEmpty(start_time)) {
      mTvEarliestCheckIn.setText(DateFormatUtils.long2Str(Long.parseLong(start_time), true));
    }

    String configure = houseBean.getConfigure();
    initCheckBoxConfigureSet(configure);

    int checkingWay = houseBean.getInspection_method();
    // Only 0 and 1 have a text; other values leave the view unchanged.
    if (checkingWay == 0) {
      mTvCheckApartmentWay.setText(R.string.autonomously_check_apartment);
    } else if (checkingWay == 1) {
      mTvCheckApartmentWay.setText(R.string.the_landlord_accompanied_him_on_a_tour_of_the_house);
    }

    String tag = houseBean.getTag();
    initCheckBoxTagSet(tag);
    String creditLevel = String.valueOf(houseBean.getCredit_score());
    if (StringUtil.isNotEmpty(creditLevel)) {
      mTvCreditRating.setText(creditLevel);
    }
    int number = houseBean.getNumber();
    mTvMaximumOccupancy.setText(String.valueOf(number));
    String openMode = houseBean.getOpen_mode();

    // The stored modes are nested prefixes ("0", "0,1", "0,1,2"), so the number of entries tells
    // them apart. One entry checks fingerprint. Two or three entries check fingerprint and IC
    // (there is no password box here).
    if (StringUtil.isNotEmpty(openMode)) {
      String[] split = splitStr(openMode);
      // Any other count of entries leaves both boxes as they were.
      switch (split.length) {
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
    String others = houseBean.getOthers();
    initCheckBoxOthersSet(others);
    int renew = houseBean.getRenew();
    String[] renewItem = getResources().getStringArray(R.array.renew_item);
    if (renew < renewItem.length) {
      mTvRenewalRequirement.setText(renewItem[renew]);
    }
    String houseBeanName = houseBean.getName();
    // Title, description, contact and phone change only when the record has a non-empty value for
    // them.
    if (StringUtil.isNotEmpty(houseBeanName)) {
      mTvApartmentTitle.setText(houseBeanName);
    }
    String apartmentDetailed = houseBean.getApartment_detailed();
    if (StringUtil.isNotEmpty(apartmentDetailed)) {
      mTvPropertyDescription.setText(apartmentDetailed);
    }
    String contacts = houseBean.getContacts();
    if (StringUtil.isNotEmpty(contacts)) {
      mTvContact.setText(contacts);
    }
    int masterIdentity = houseBean.getMaster_identity();
    String[] identityItem = getResources().getStringArray(R.array.identity_item);
    if (masterIdentity < identityItem.length) {
      mTvIdentityChoice.setText(identityItem[masterIdentity]);
    }
    String master_tel = houseBean.getMaster_tel();
    if (StringUtil.isNotEmpty(master_tel)) {
      mTvContactPhoneNumber.setText(master_tel);
    }
    String call_time_start = houseBean.getCall_time_start();
    String call_time_end = houseBean.getCall_time_end();

    // MessageFormat writes a null argument as the text null, so a missing start or end time shows
    // as null on that side.
    mTvAnsweringTheInterval.setText(MessageFormat.format("{0}~{1}", call_time_start, call_time_end));
  }

  @Override
  public String getHouseStringId() {
    return mHouseId;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbindPresenter();
    destroyPresenter();
  }

  @Override
  public void onResponse(BasicDataBean responseData) {
    if (responseData == null) {
      return;
    }
    if (responseData.getRet() != 0) {
      return;
    }
    if (responseData.getObj() == null) {
      return;
    }

    if (responseData.getObj().getRent_includeslist() == null) {
      return;
    }
    if (responseData.getObj().getRent_includeslist().size() <= 0) {
      return;
    }
    BasicDataBean.ObjBean objBean = responseData.getObj();
    if (objBean == null) {
      return;
    }
    if (objBean.getRent_includeslist() != null) {
      if (objBean.getRent_includeslist().size() > 0) {
        // Null entries in the response are skipped, so a bean list can be shorter than the
        // response list.
        mRentIncludesListBeanList = new ArrayList<>();
        for (int i = 0; i < objBean.getRent_includeslist().size(); i++) {
          BasicDataBean.ObjBean.RentIncludeslistBean rentIncludeslistBean = objBean.getRent_includeslist().get(i);
          if (rentIncludeslistBean == null) {
            continue;
          }
          RentIncludesListBean rentIncludesListBean = new RentIncludesListBean();
          rentIncludesListBean.setChecked(false);
          rentIncludesListBean.setId(objBean.getRent_includeslist().get(i).getId());
          rentIncludesListBean.setName(objBean.getRent_includeslist().get(i).getName());
          mRentIncludesListBeanList.add(rentIncludesListBean);
        }
        mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
      }
    }
    if (objBean.getConfigurelist() != null) {
      if (objBean.getConfigurelist().size() > 0) {
        mConfigureList = new ArrayList<>();
        for (int i = 0; i < objBean.getConfigurelist().size(); i++) {
          BasicDataBean.ObjBean.ConfigurelistBean configurelistBean = objBean.getConfigurelist().get(i);
          if (configurelistBean == null) {
            continue;
          }
          ConfigurelistBean bean = new ConfigurelistBean();
          bean.setChecked(false);
          bean.setConfigId(objBean.getConfigurelist().get(i).getId());
          bean.setConfigName(objBean.getConfigurelist().get(i).getName());
          mConfigureList.add(bean);
        }
        mHouseConfigAdapter.addData(mConfigureList);
      }
    }
    if (objBean.getTaglist() != null) {
      if (objBean.getTaglist().size() > 0) {
        mTagListBeanList = new ArrayList<>();
        for (int i = 0; i < objBean.getTaglist().size(); i++) {
          BasicDataBean.ObjBean.TaglistBean taglistBean = objBean.getTaglist().get(i);
          if (taglistBean == null) {
            continue;
          }
          TagListBean tagListBean = new TagListBean();
          tagListBean.setChecked(false);
          tagListBean.setId(objBean.getTaglist().get(i).getId());
          tagListBean.setName(objBean.getTaglist().get(i).getName());
          mTagListBeanList.add(tagListBean);
        }
        mCharacteristicsAdapter.addData(mTagListBeanList);
      }
    }
    if (objBean.getOtherslist() != null) {
      if (objBean.getOtherslist().size() > 0) {
        mOthersListBeanList = new ArrayList<>();
        for (int i = 0; i < objBean.getOtherslist().size(); i++) {
          BasicDataBean.ObjBean.OtherslistBean otherslistBean = objBean.getOtherslist().get(i);
          if (otherslistBean == null) {
            continue;
          }
          OthersListBean othersListBean = new OthersListBean();
          othersListBean.setChecked(false);
          // Other options are the only beans that are also marked clicked.
          othersListBean.setClicked(true);
          othersListBean.setId(objBean.getOtherslist().get(i).getId());
          othersListBean.setName(objBean.getOtherslist().get(i).getName());
          mOthersListBeanList.add(othersListBean);
        }
        mHouseOthersAdapter.addData(mOthersListBeanList);
      }
    }

    // The house record is requested only after the option lists exist, because onResponseHouseInfo
    // checks items in those lists by id.
    if (mHouseInfoPresenter != null) {
      mHouseInfoPresenter.onRequestData();
    }

  }

  /**
   * Checks each option whose id, as a decimal string, equals one of the comma-separated tokens,
   * then refills the grid. Example: others "2,5" with option ids 1, 2, 3 and 5 checks 2 and 5.
   * Matching is exact, so "2, 5" would not check 5 because of the space. Options not listed keep
   * their current state rather than being unchecked.
   */
  private void initCheckBoxOthersSet(String others) {
    String[] split = splitStr(others);
    List<String> myOthers = new ArrayList<>(Arrays.asList(split));
    if (mOthersListBeanList == null) {
      return;
    }
    if (mOthersListBeanList.size() <= 0) {
      return;
    }
    for (int i = 0; i < mOthersListBeanList.size(); i++) {
      OthersListBean othersListBean = mOthersListBeanList.get(i);
      if (othersListBean == null) {
        continue;
      }
      OthersListBean othersListBeanitem = mOthersListBeanList.get(i);
      for (int j = 0; j < myOthers.size(); j++) {
        if (othersListBeanitem == null) {
          continue;
        }
        String s = myOthers.get(j);
        if (s == null) {
          continue;
        }
        String id = String.valueOf(othersListBeanitem.getId());
        if (id.equals(s)) {
          othersListBeanitem.setChecked(true);
          break;
        }
      }
    }
    // Clears the adapter's data and then adds the option list back, so the grid redraws with the
    // updated check states.
    if (mHouseOthersAdapter.getData() != null) {
      mHouseOthersAdapter.getData().clear();
      mHouseOthersAdapter.notifyDataSetChanged();
    }
    mHouseOthersAdapter.addData(mOthersListBeanList);
  }

  /**
   * Uses the same matching as initCheckBoxOthersSet, but compares getConfigId instead of getId.
   */
  private void initCheckBoxConfigureSet(String configure) {
    String[] split = splitStr(configure);
    List<String> myConfiguration = new ArrayList<>(Arrays.asList(split));
    if (mConfigureList == null) {
      return;
    }
    if (mConfigureList.size() <= 0) {
      return;
    }
    for (int i = 0; i < mConfigureList.size(); i++) {
      ConfigurelistBean configurelistBean = mConfigureList.get(i);
      if (configurelistBean == null) {
        continue;
      }
      ConfigurelistBean bean = mConfigureList.get(i);
      for (int j = 0; j < myConfiguration.size(); j++) {
        if (bean == null) {
          continue;
        }
        String s = myConfiguration.get(j);
        if (s == null) {
          continue;
        }
        String configId = String.valueOf(bean.getConfigId());
        if (configId.equals(s)) {
          bean.setChecked(true);
          break;
        }
      }
    }
    if (mHouseConfigAdapter.getData() != null) {
      mHouseConfigAdapter.getData().clear();
      mHouseConfigAdapter.notifyDataSetChanged();
    }
    mHouseConfigAdapter.addData(mConfigureList);
  }

  /**
   * Uses the same id matching for the rent-includes options.
   */
  private void initCheckBoxRentIncludesSet(String rentIncludes) {
    String[] split = splitStr(rentIncludes);
    List<String> myRentIncludes = new ArrayList<>(Arrays.asList(split));
    if (mRentIncludesListBeanList == null) {
      return;
    }
    if (mRentIncludesListBeanList.size() <= 0) {
      return;
    }
    for (int i = 0; i < mRentIncludesListBeanList.size(); i++) {
      RentIncludesListBean beanItem = mRentIncludesListBeanList.get(i);
      if (beanItem == null) {
        continue;
      }
      RentIncludesListBean rentIncludesListBean = mRentIncludesListBeanList.get(i);
      for (int j = 0; j < myRentIncludes.size(); j++) {
        if (rentIncludesListBean == null) {
          continue;
        }
        String s = myRentIncludes.get(j);
        if (s == null) {
          continue;
        }
        String id = String.valueOf(rentIncludesListBean.getId());
        if (id.equals(s)) {
          rentIncludesListBean.setChecked(true);
          break;
        }
      }
    }
    if (mRentalExpenseRangeAdapter.getData() != null) {
      mRentalExpenseRangeAdapter.getData().clear();
      mRentalExpenseRangeAdapter.notifyDataSetChanged();
    }
    mRentalExpenseRangeAdapter.addData(mRentIncludesListBeanList);
  }


  /**
   * Uses the same id matching for tag ids, shown in the characteristics grid.
   */
  private void initCheckBoxTagSet(String tag) {
    String[] split = splitStr(tag);
    List<String> myTag = new ArrayList<>(Arrays.asList(split));
    if (mTagListBeanList == null) {
      return;
    }
    if (mTagListBeanList.size() <= 0) {
      return;
    }
    for (int i = 0; i < mTagListBeanList.size(); i++) {
      TagListBean tagListBean = mTagListBeanList.get(i);
      if (tagListBean == null) {
        continue;
      }
      TagListBean bean = mTagListBeanList.get(i);
      for (int j = 0; j < myTag.size(); j++) {
        if (bean == null) {
          continue;
        }
        String s = myTag.get(j);
        if (s == null) {
          continue;
        }
        String id = String.valueOf(bean.getId());

        if (id.equals(s)) {
          bean.setChecked(true);
          break;
        }
      }
    }
    if (mHouseConfigAdapter.getData() != null) {
      mCharacteristicsAdapter.getData().clear();
      mCharacteristicsAdapter.notifyDataSetChanged();
    }
    mCharacteristicsAdapter.addData(mTagListBeanList);
  }

  /**
   * A null input gives no entries. An empty string gives one empty entry, which matches no id.
   * For example, "1,3" gives ["1", "3"].
   */
  private String[] splitStr(String others) {
    return others == null ? new String[0] : others.split(",");
  }

  @Override
  public void onRefresh() {
    mRefreshLayout.setRefreshing(true);
    mRefreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mBasicDataPresenter != null) {
          mBasicDataPresenter.onRequestData();
        }
      }
    }, 500);
  }


}
