/*
 * Connects a leasing-information form screen to its views. The constructor looks up every view it
 * needs by ID under a root view, assigns each one to a field of the target activity, and routes
 * clicks on a subset of them to the target's single onClick(View) handler. The views given
 * listeners are also kept in this object's own fields, so unbind() can later detach those
 * listeners. unbind() nulls the target's view fields, clears the stored views, and refuses a
 * second call.
 */
package com.ixrera.xiaoyu.ui.house_source_release.fill_leasing_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Holds the binding for one FillLeasingInfoActivity instance. unbind() is the only way to release
 * the references taken in the constructor.
 */
public class FillLeasingInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(). A null value here is how a second
   * unbind() call is detected and rejected.
   */
  private FillLeasingInfoActivity target;

  /**
   * Each view2131… field holds a view that was given a click listener. They are kept separately
   * from the target's typed fields so unbind() can still reach the views to remove listeners after
   * those typed fields are nulled.
   */
  private View view2131297259;

  private View view2131297261;

  private View view2131297254;

  private View view2131297250;

  private View view2131297252;

  private View view2131297255;

  private View view2131297256;

  private View view2131297251;

  private View view2131296769;

  private View view2131297258;

  private View view2131297253;

  private View view2131297247;

  private View view2131297246;

  private View view2131296665;

  private View view2131297257;

  private View view2131297248;

  private View view2131297249;

  private View view2131297262;

  private View view2131296378;

  private View view2131297260;

  @UiThread
  public FillLeasingInfoActivity_ViewBinding(final FillLeasingInfoActivity target, View source) {
    this.target = target;

    // A reusable slot. Each clickable view passes through it before being cast, stored and given a
    // listener.
    View view;
    // Throws if source has no view with this ID. The quoted description names both the field and
    // the method, so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_spinner_rent_way, "field 'mTvSpinner' and method 'onClick'");
    // Throws if the found view is not a TextView. Without this, a layout change would surface
    // later as a ClassCastException far from the cause.
    target.mTvSpinner = Utils.castView(view, R.id.tv_spinner_rent_way, "field 'mTvSpinner'", TextView.class);
    // Keeps the uncast View so its listener can be removed in unbind().
    view2131297259 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run. This guards against double-taps opening the same chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards to this same method with the clicked view.
        // onClick therefore has to tell the sources apart from the view it receives.
        target.onClick(v);
      }
    });
    // Same find, cast, store, listen sequence as above, for the shared-apartment chooser.
    view = Utils.findRequiredView(source, R.id.tv_spinner_select_shared_apartment, "field 'mTvSpinnerSelectSharedApartment' and method 'onClick'");
    target.mTvSpinnerSelectSharedApartment = Utils.castView(view, R.id.tv_spinner_select_shared_apartment, "field 'mTvSpinnerSelectSharedApartment'", TextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For views with no listener, lookup and type check are done in one call. Nothing is stored
    // locally because unbind() only needs to null the target field.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecycleViewRentalExpenseRange = Utils.findRequiredViewAsType(source, R.id.recycle_view_rental_expense_range, "field 'mRecycleViewRentalExpenseRange'", RecyclerView.class);
    target.mRecycleViewHouseConfig = Utils.findRequiredViewAsType(source, R.id.recycle_view_house_config, "field 'mRecycleViewHouseConfig'", RecyclerView.class);
    target.mRecycleViewApartmentCharacteristics = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_characteristics, "field 'mRecycleViewApartmentCharacteristics'", RecyclerView.class);
    // These EditText bindings only give the activity access to the input fields. No text watchers
    // or listeners are attached here.
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", EditText.class);
    target.mEtHall = Utils.findRequiredViewAsType(source, R.id.et_hall, "field 'mEtHall'", EditText.class);
    target.mEtKitchen = Utils.findRequiredViewAsType(source, R.id.et_kitchen, "field 'mEtKitchen'", EditText.class);
    target.mEtBathroom = Utils.findRequiredViewAsType(source, R.id.et_bathroom, "field 'mEtBathroom'", EditText.class);
    target.mEtFloorSpace = Utils.findRequiredViewAsType(source, R.id.et_floor_space, "field 'mEtFloorSpace'", EditText.class);
    target.mEtTheTier = Utils.findRequiredViewAsType(source, R.id.et_the_tier, "field 'mEtTheTier'", EditText.class);
    target.mEtTogetherTier = Utils.findRequiredViewAsType(source, R.id.et_together_tier, "field 'mEtTogetherTier'", EditText.class);
    target.mEtRental = Utils.findRequiredViewAsType(source, R.id.et_rental, "field 'mEtRental'", EditText.class);
    target.mEtMaximumOccupancy = Utils.findRequiredViewAsType(source, R.id.et_maximum_occupancy, "field 'mEtMaximumOccupancy'", EditText.class);
    target.mEtApartmentTitle = Utils.findRequiredViewAsType(source, R.id.et_apartment_title, "field 'mEtApartmentTitle'", EditText.class);
    target.mEtPropertyDescription = Utils.findRequiredViewAsType(source, R.id.et_property_description, "field 'mEtPropertyDescription'", EditText.class);
    target.mEtContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_phone_number, "field 'mEtContactPhoneNumber'", EditText.class);
    // The two radio buttons are bound individually. This binding does not group them or set any
    // checked-change handling.
    target.mRbCivilianHouse = Utils.findRequiredViewAsType(source, R.id.rb_civilian_house, "field 'mRbCivilianHouse'", RadioButton.class);
    target.mRbCommercialHouse = Utils.findRequiredViewAsType(source, R.id.rb_commercial_house, "field 'mRbCommercialHouse'", RadioButton.class);
    // From here on, each chooser-style TextView follows the same four-step pattern. The order
    // matters: casting before storing means a type mismatch throws before a listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_spinner_orientation_of_room, "field 'mTvSpinnerOrientationOfRoom' and method 'onClick'");
    target.mTvSpinnerOrientationOfRoom = Utils.castView(view, R.id.tv_spinner_orientation_of_room, "field 'mTvSpinnerOrientationOfRoom'", TextView.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_decorate_situation, "field 'mTvSpinnerDecorateSituation' and method 'onClick'");
    target.mTvSpinnerDecorateSituation = Utils.castView(view, R.id.tv_spinner_decorate_situation, "field 'mTvSpinnerDecorateSituation'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_elevator_status, "field 'mTvSpinnerElevatorStatus' and method 'onClick'");
    target.mTvSpinnerElevatorStatus = Utils.castView(view, R.id.tv_spinner_elevator_status, "field 'mTvSpinnerElevatorStatus'", TextView.class);
    view2131297252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_parking_space, "field 'mTvSpinnerParkingSpace' and method 'onClick'");
    target.mTvSpinnerParkingSpace = Utils.castView(view, R.id.tv_spinner_parking_space, "field 'mTvSpinnerParkingSpace'", TextView.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_pattern_of_payment, "field 'mTvSpinnerPatternOfPayment' and method 'onClick'");
    target.mTvSpinnerPatternOfPayment = Utils.castView(view, R.id.tv_spinner_pattern_of_payment, "field 'mTvSpinnerPatternOfPayment'", TextView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_door_lock, "field 'mTvSpinnerDoorLock' and method 'onClick'");
    target.mTvSpinnerDoorLock = Utils.castView(view, R.id.tv_spinner_door_lock, "field 'mTvSpinnerDoorLock'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener. Taps for the earliest check-in choice are taken by the enclosing
    // LinearLayout bound next, not by this TextView.
    target.mTvSelectCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_select_check_in_time, "field 'mTvSelectCheckInTime'", TextView.class);
    // A LinearLayout, not a TextView, receives this click, so onClick sees the container view for
    // this option.
    view = Utils.findRequiredView(source, R.id.ll_earliest_check_in, "field 'mLlEarliestCheckIn' and method 'onClick'");
    target.mLlEarliestCheckIn = Utils.castView(view, R.id.ll_earliest_check_in, "field 'mLlEarliestCheckIn'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Radio buttons and check boxes here are read by the activity as state. No change listeners
    // are attached in this binding.
    target.mRbAutonomouslyCheckApartment = Utils.findRequiredViewAsType(source, R.id.rb_autonomously_check_apartment, "field 'mRbAutonomouslyCheckApartment'", RadioButton.class);
    target.mRbLandlordAccompaniedHimOnATourOfTheHouse = Utils.findRequiredViewAsType(source, R.id.rb_landlord_accompanied_him_on_a_tour_of_the_house, "field 'mRbLandlordAccompaniedHimOnATourOfTheHouse'", RadioButton.class);
    target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
    target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
    target.mRbFamily = Utils.findRequiredViewAsType(source, R.id.rb_family, "field 'mRbFamily'", RadioButton.class);
    target.mRbRealNamePersonnel = Utils.findRequiredViewAsType(source, R.id.rb_real_name_personnel, "field 'mRbRealNamePersonnel'", RadioButton.class);
    target.mRbOnlyGirl = Utils.findRequiredViewAsType(source, R.id.rb_only_girl, "field 'mRbOnlyGirl'", RadioButton.class);
    // Renewal requirement chooser, wired like the other TextView choosers to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_spinner_renewal_requirement, "field 'mTvSpinnerRenewalRequirement' and method 'onClick'");
    target.mTvSpinnerRenewalRequirement = Utils.castView(view, R.id.tv_spinner_renewal_requirement, "field 'mTvSpinnerRenewalRequirement'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo list is only bound. Its adapter and layout manager must be set by the activity
    // after binding.
    target.mRecycleViewApartmentPhotos = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_photos, "field 'mRecycleViewApartmentPhotos'", RecyclerView.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner_identity_choice, "field 'mTvSpinnerIdentityChoice' and method 'onClick'");
    target.mTvSpinnerIdentityChoice = Utils.castView(view, R.id.tv_spinner_identity_choice, "field 'mTvSpinnerIdentityChoice'", TextView.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start and end of the answering interval are two separate clickable views. Both reach the
    // same onClick, which must distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_spinner_answering_the_interval_start, "field 'mTvSpinnerAnsweringTheIntervalStart' and method 'onClick'");
    target.mTvSpinnerAnsweringTheIntervalStart = Utils.castView(view, R.id.tv_spinner_answering_the_interval_start, "field 'mTvSpinnerAnsweringTheIntervalStart'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_answering_the_interval_end, "field 'mTvSpinnerAnsweringTheIntervalEnd' and method 'onClick'");
    target.mTvSpinnerAnsweringTheIntervalEnd = Utils.castView(view, R.id.tv_spinner_answering_the_interval_end, "field 'mTvSpinnerAnsweringTheIntervalEnd'", TextView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // An ImageView is clickable here. castView checks for ImageView rather than TextView, so
    // swapping the layout widget type would throw at bind time.
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onClick'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar is bound without a listener. Any navigation or menu handling is left to the
    // activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Province, city, county and trading-area choosers are bound in sequence. Each gets its own
    // stored field and listener even though all reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_spinner_province, "field 'mTvSpinnerProvince' and method 'onClick'");
    target.mTvSpinnerProvince = Utils.castView(view, R.id.tv_spinner_province, "field 'mTvSpinnerProvince'", TextView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_city, "field 'mTvSpinnerCity' and method 'onClick'");
    target.mTvSpinnerCity = Utils.castView(view, R.id.tv_spinner_city, "field 'mTvSpinnerCity'", TextView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_county, "field 'mTvSpinnerCounty' and method 'onClick'");
    target.mTvSpinnerCounty = Utils.castView(view, R.id.tv_spinner_county, "field 'mTvSpinnerCounty'", TextView.class);
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spinner_trading_area, "field 'mTvSpinnerTradingArea' and method 'onClick'");
    target.mTvSpinnerTradingArea = Utils.castView(view, R.id.tv_spinner_trading_area, "field 'mTvSpinnerTradingArea'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Longitude and latitude are plain TextViews with no listener. Only the map ImageView above is
    // clickable for location.
    target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'mTvLongitude'", TextView.class);
    target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'mTvLatitude'", TextView.class);
    // The submit control is a Button. Its clicks go through the same debounced listener and shared
    // onClick as the choosers.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, unlike the check-in container above.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mCbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'mCbPassword'", CheckBox.class);
    // The mRvOthers RecyclerView is only bound. Adapter setup is left to the activity.
    target.mRvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'mRvOthers'", RecyclerView.class);
    target.mEtVillageName = Utils.findRequiredViewAsType(source, R.id.et_village_name, "field 'mEtVillageName'", EditText.class);
    // Rental valuation unit chooser, the last clickable view wired in this constructor.
    view = Utils.findRequiredView(source, R.id.tv_spinner_rental_valuation_unit, "field 'mTvSpinnerRentalValuationUnit' and method 'onClick'");
    target.mTvSpinnerRentalValuationUnit = Utils.castView(view, R.id.tv_spinner_rental_valuation_unit, "field 'mTvSpinnerRentalValuationUnit'", TextView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The credit rating start and end fields are plain EditTexts. Any check that start does not
    // exceed end is not made here.
    target.mEtCreditRatingStart = Utils.findRequiredViewAsType(source, R.id.et_credit_rating_start, "field 'mEtCreditRatingStart'", EditText.class);
    target.mEtCreditRatingEnd = Utils.findRequiredViewAsType(source, R.id.et_credit_rating_end, "field 'mEtCreditRatingEnd'", EditText.class);
    // Unit labels for rental and contract time are bound as plain TextViews and are not clickable.
    target.mTvRentalUnit = Utils.findRequiredViewAsType(source, R.id.tv_rental_unit, "field 'mTvRentalUnit'", TextView.class);
    target.mEtContractTime = Utils.findRequiredViewAsType(source, R.id.et_contract_time, "field 'mEtContractTime'", EditText.class);
    target.mTvContractTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_contract_time_unit, "field 'mTvContractTimeUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the nulling below still has an
    // object to work on.
    FillLeasingInfoActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means even an exception during the rest of unbind() leaves this
    // binding marked as released.
    this.target = null;

    // Nulling each typed field drops the activity's references to the views bound in the
    // constructor, including the ones with no listener.
    target.mTvSpinner = null;
    target.mTvSpinnerSelectSharedApartment = null;
    target.mLlContainer = null;
    target.mRefreshLayout = null;
    target.mRecycleViewRentalExpenseRange = null;
    target.mRecycleViewHouseConfig = null;
    target.mRecycleViewApartmentCharacteristics = null;
    target.mEtRoom = null;
    target.mEtHall = null;
    target.mEtKitchen = null;
    target.mEtBathroom = null;
    target.mEtFloorSpace = null;
    target.mEtTheTier = null;
    target.mEtTogetherTier = null;
    target.mEtRental = null;
    target.mEtMaximumOccupancy = null;
    target.mEtApartmentTitle = null;
    target.mEtPropertyDescription = null;
    target.mEtContactPhoneNumber = null;
    target.mRbCivilianHouse = null;
    target.mRbCommercialHouse = null;
    target.mTvSpinnerOrientationOfRoom = null;
    target.mTvSpinnerDecorateSituation = null;
    target.mTvSpinnerElevatorStatus = null;
    target.mTvSpinnerParkingSpace = null;
    target.mTvSpinnerPatternOfPayment = null;
    target.mTvSpinnerDoorLock = null;
    target.mTvSelectCheckInTime = null;
    target.mLlEarliestCheckIn = null;
    target.mRbAutonomouslyCheckApartment = null;
    target.mRbLandlordAccompaniedHimOnATourOfTheHouse = null;
    target.mCbFingerprint = null;
    target.mCbIc = null;
    target.mRbFamily = null;
    target.mRbRealNamePersonnel = null;
    target.mRbOnlyGirl = null;
    target.mTvSpinnerRenewalRequirement = null;
    target.mRecycleViewApartmentPhotos = null;
    target.mEtContactName = null;
    target.mTvSpinnerIdentityChoice = null;
    target.mTvSpinnerAnsweringTheIntervalStart = null;
    target.mTvSpinnerAnsweringTheIntervalEnd = null;
    target.mIvMap = null;
    target.mToolbar = null;
    target.mTvSpinnerProvince = null;
    target.mTvSpinnerCity = null;
    target.mTvSpinnerCounty = null;
    target.mTvSpinnerTradingArea = null;
    target.mTvLongitude = null;
    target.mTvLatitude = null;
    target.mBtnSubmit = null;
    target.mTvStartTime = null;
    target.mCbPassword = null;
    target.mRvOthers = null;
    target.mEtVillageName = null;
    target.mTvSpinnerRentalValuationUnit = null;
    target.mEtCreditRatingStart = null;
    target.mEtCreditRatingEnd = null;
    target.mTvRentalUnit = null;
    target.mEtContractTime = null;
    target.mTvContractTimeUnit = null;

    // Each stored clickable view has its listener removed before the reference is dropped. The
    // listeners capture target, so leaving them attached would keep the activity reachable from
    // the views.
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297252.setOnClickListener(null);
    view2131297252 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    // The submit button's listener is removed the same way as the chooser views' listeners.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297260.setOnClickListener(null);
    // After this, none of the view2131… fields holds a view. The binding keeps no references to
    // the views or the activity.
    view2131297260 = null;
  }
}
