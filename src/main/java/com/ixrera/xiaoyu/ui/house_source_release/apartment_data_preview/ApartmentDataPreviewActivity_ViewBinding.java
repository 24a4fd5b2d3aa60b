/*
 * Connects ApartmentDataPreviewActivity to its layout field by field, in lookup order. A missing
 * or mistyped id therefore aborts binding partway, with the earlier fields already set. Only the
 * submit button gets a listener, and it forwards to the activity's onClick(View).
 */
package com.ixrera.xiaoyu.ui.house_source_release.apartment_data_preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views and click handlers of ApartmentDataPreviewActivity by resource id, and releases them again in unbind().
 */
public class ApartmentDataPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null as its already-cleared marker.
   */
  private ApartmentDataPreviewActivity target;

  /**
   * The submit button as a plain View, held only so unbind() can detach the listener from it.
   */
  private View view1;

  @UiThread
  public ApartmentDataPreviewActivity_ViewBinding(final ApartmentDataPreviewActivity target, View source) {
    this.target = target;

    // Used for the one view that needs both a typed field and a listener.
    View view;
    // Title-bar views: each lookup throws if its id is absent or of another type, so the
    // activity's layout must contain these title-bar ids.
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mTvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
    target.mLlLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ll_layout_left, "field 'mLlLayoutLeft'", LinearLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mCommonAppTitleBarRootView = Utils.findRequiredViewAsType(source, R.id.common_app_title_bar_root_view, "field 'mCommonAppTitleBarRootView'", RelativeLayout.class);
    // Checked against the androidx appcompat Toolbar class; a layout declaring the platform
    // Toolbar would fail this type check.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvHousingEstateName = Utils.findRequiredViewAsType(source, R.id.tv_housing_estate_name, "field 'mTvHousingEstateName'", TextView.class);
    target.mTvRentWay = Utils.findRequiredViewAsType(source, R.id.tv_rent_way, "field 'mTvRentWay'", TextView.class);
    // The photo, rental expense range, house config, characteristics and "others" lists are
    // RecyclerViews; this binding only finds them and attaches no adapter.
    target.mRecycleViewApartmentPhotos = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_photos, "field 'mRecycleViewApartmentPhotos'", RecyclerView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    target.mTvHousingProperty = Utils.findRequiredViewAsType(source, R.id.tv_housing_property, "field 'mTvHousingProperty'", TextView.class);
    target.mTvFloorSpace = Utils.findRequiredViewAsType(source, R.id.tv_floor_space, "field 'mTvFloorSpace'", TextView.class);
    target.mTvOrientationOfRoom = Utils.findRequiredViewAsType(source, R.id.tv_orientation_of_room, "field 'mTvOrientationOfRoom'", TextView.class);
    target.mTvDecorateSituation = Utils.findRequiredViewAsType(source, R.id.tv_decorate_situation, "field 'mTvDecorateSituation'", TextView.class);
    target.mTvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tv_house_floor, "field 'mTvHouseFloor'", TextView.class);
    target.mTvElevatorStatus = Utils.findRequiredViewAsType(source, R.id.tv_elevator_status, "field 'mTvElevatorStatus'", TextView.class);
    target.mTvParkingSpace = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'mTvParkingSpace'", TextView.class);
    target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
    target.mTvPatternOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_pattern_of_payment, "field 'mTvPatternOfPayment'", TextView.class);
    target.mRecycleViewRentalExpenseRange = Utils.findRequiredViewAsType(source, R.id.recycle_view_rental_expense_range, "field 'mRecycleViewRentalExpenseRange'", RecyclerView.class);
    target.mTvDoorLock = Utils.findRequiredViewAsType(source, R.id.tv_door_lock, "field 'mTvDoorLock'", TextView.class);
    target.mTvEarliestCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_earliest_check_in, "field 'mTvEarliestCheckIn'", TextView.class);
    target.mRecycleViewHouseConfig = Utils.findRequiredViewAsType(source, R.id.recycle_view_house_config, "field 'mRecycleViewHouseConfig'", RecyclerView.class);
    target.mTvCheckApartmentWay = Utils.findRequiredViewAsType(source, R.id.tv_check_apartment_way, "field 'mTvCheckApartmentWay'", TextView.class);
    target.mRecycleViewApartmentCharacteristics = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_characteristics, "field 'mRecycleViewApartmentCharacteristics'", RecyclerView.class);
    target.mTvCreditRating = Utils.findRequiredViewAsType(source, R.id.tv_credit_rating, "field 'mTvCreditRating'", TextView.class);
    target.mTvMaximumOccupancy = Utils.findRequiredViewAsType(source, R.id.tv_maximum_occupancy, "field 'mTvMaximumOccupancy'", TextView.class);
    // mCbFingerprint and mCbIc are bound like the text fields; no listener is attached, so their
    // checked state is neither read nor changed here.
    target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
    target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
    target.mRvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'mRvOthers'", RecyclerView.class);
    target.mTvRenewalRequirement = Utils.findRequiredViewAsType(source, R.id.tv_renewal_requirement, "field 'mTvRenewalRequirement'", TextView.class);
    target.mTvApartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_apartment_title, "field 'mTvApartmentTitle'", TextView.class);
    target.mTvPropertyDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_description, "field 'mTvPropertyDescription'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvIdentityChoice = Utils.findRequiredViewAsType(source, R.id.tv_identity_choice, "field 'mTvIdentityChoice'", TextView.class);
    target.mTvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_number, "field 'mTvContactPhoneNumber'", TextView.class);
    target.mTvAnsweringTheInterval = Utils.findRequiredViewAsType(source, R.id.tv_answering_the_interval, "field 'mTvAnsweringTheInterval'", TextView.class);
    target.mTvTenants = Utils.findRequiredViewAsType(source, R.id.tv_tenants, "field 'mTvTenants'", TextView.class);
    // findRequiredView returns an untyped View, so one instance can be cast for the field, stored
    // in view1 and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view1 = view;
    // The clicked view is passed on, so onClick(View) can tell by id which view fired. The
    // debouncing base drops a tap that lands before the previous one has been handled, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound after the listener is attached, so a missing refresh_layout throws while the submit
    // button is already listening.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Must be called once and only after construction; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the fields be cleared through it after this.target is nulled, so a
    // repeated call throws instead of clearing twice.
    ApartmentDataPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree; any later use of one
    // of these fields in the activity sees null.
    target.mTvTitleCenter = null;
    target.mTvTitleLeft = null;
    target.mLlLayoutLeft = null;
    target.mIvLeft = null;
    target.mTvTitleRight = null;
    target.mCommonAppTitleBarRootView = null;
    target.mToolbar = null;
    target.mLlContainer = null;
    target.mTvHousingEstateName = null;
    target.mTvRentWay = null;
    target.mRecycleViewApartmentPhotos = null;
    target.mTvHouseType = null;
    target.mTvHousingProperty = null;
    target.mTvFloorSpace = null;
    target.mTvOrientationOfRoom = null;
    target.mTvDecorateSituation = null;
    target.mTvHouseFloor = null;
    target.mTvElevatorStatus = null;
    target.mTvParkingSpace = null;
    target.mTvRentalPrice = null;
    target.mTvPatternOfPayment = null;
    target.mRecycleViewRentalExpenseRange = null;
    target.mTvDoorLock = null;
    target.mTvEarliestCheckIn = null;
    target.mRecycleViewHouseConfig = null;
    target.mTvCheckApartmentWay = null;
    target.mRecycleViewApartmentCharacteristics = null;
    target.mTvCreditRating = null;
    target.mTvMaximumOccupancy = null;
    target.mCbFingerprint = null;
    target.mCbIc = null;
    target.mRvOthers = null;
    target.mTvRenewalRequirement = null;
    target.mTvApartmentTitle = null;
    target.mTvPropertyDescription = null;
    target.mTvContact = null;
    target.mTvIdentityChoice = null;
    target.mTvContactPhoneNumber = null;
    target.mTvAnsweringTheInterval = null;
    target.mTvTenants = null;
    target.mBtnSubmit = null;
    target.mRefreshLayout = null;

    // The anonymous listener holds target, so removing it breaks the link from the button back to
    // the activity.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
