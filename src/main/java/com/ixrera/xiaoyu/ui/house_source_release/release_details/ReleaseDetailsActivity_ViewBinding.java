/*
 * Connects ReleaseDetailsActivity to its detail layout. The constructor looks up thirty-five views
 * under source and writes each into the matching activity field. Most are TextViews for the
 * listing's fields; the rest are several RecyclerViews, two CheckBoxes, a submit Button and a
 * LinearLayout container. unbind() is the mirror image: it detaches target, then nulls the same
 * thirty-five fields in the same order. The fields are null before the constructor returns and
 * after unbind(), so the activity must not use them then.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views of ReleaseDetailsActivity by resource id, and releases them again in unbind().
 */
public class ReleaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); a null value marks the binding as already released.
   */
  private ReleaseDetailsActivity target;

  @UiThread
  public ReleaseDetailsActivity_ViewBinding(final ReleaseDetailsActivity target, View source) {
    this.target = target;

    // The refresh layout is bound first. Every lookup throws with its field name if the id is
    // missing, so the layout must define all thirty-five ids for the activity to open.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvApartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_apartment_title, "field 'mTvApartmentTitle'", TextView.class);
    // The photo, rental expense range, house config, characteristics and others lists are all
    // bound as RecyclerView. A list built from any other widget class fails here.
    target.mRecycleViewApartmentPhotos = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_photos, "field 'mRecycleViewApartmentPhotos'", RecyclerView.class);
    target.mTvRentWay = Utils.findRequiredViewAsType(source, R.id.tv_rent_way, "field 'mTvRentWay'", TextView.class);
    target.mTvHousingEstateName = Utils.findRequiredViewAsType(source, R.id.tv_housing_estate_name, "field 'mTvHousingEstateName'", TextView.class);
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
    target.mTvEarliestCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_earliest_check_in, "field 'mTvEarliestCheckIn'", TextView.class);
    target.mRecycleViewHouseConfig = Utils.findRequiredViewAsType(source, R.id.recycle_view_house_config, "field 'mRecycleViewHouseConfig'", RecyclerView.class);
    target.mTvCheckApartmentWay = Utils.findRequiredViewAsType(source, R.id.tv_check_apartment_way, "field 'mTvCheckApartmentWay'", TextView.class);
    target.mRecycleViewApartmentCharacteristics = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_characteristics, "field 'mRecycleViewApartmentCharacteristics'", RecyclerView.class);
    target.mTvCreditRating = Utils.findRequiredViewAsType(source, R.id.tv_credit_rating, "field 'mTvCreditRating'", TextView.class);
    target.mTvMaximumOccupancy = Utils.findRequiredViewAsType(source, R.id.tv_maximum_occupancy, "field 'mTvMaximumOccupancy'", TextView.class);
    // mCbIc and mCbFingerprint must be CheckBoxes in the layout; any other widget class raises an
    // exception at this point.
    target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
    target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
    target.mRvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'mRvOthers'", RecyclerView.class);
    target.mTvRenewalRequirement = Utils.findRequiredViewAsType(source, R.id.tv_renewal_requirement, "field 'mTvRenewalRequirement'", TextView.class);
    target.mTvPropertyDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_description, "field 'mTvPropertyDescription'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvIdentityChoice = Utils.findRequiredViewAsType(source, R.id.tv_identity_choice, "field 'mTvIdentityChoice'", TextView.class);
    target.mTvTenants = Utils.findRequiredViewAsType(source, R.id.tv_tenants, "field 'mTvTenants'", TextView.class);
    target.mTvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_number, "field 'mTvContactPhoneNumber'", TextView.class);
    target.mTvAnsweringTheInterval = Utils.findRequiredViewAsType(source, R.id.tv_answering_the_interval, "field 'mTvAnsweringTheInterval'", TextView.class);
    // The submit button is bound as a plain Button; this binding attaches no listener to it or to
    // any other view.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mTvDoorLock = Utils.findRequiredViewAsType(source, R.id.tv_door_lock, "field 'mTvDoorLock'", TextView.class);
    // mLlContainer is the last lookup, so the activity may use every bound field once the
    // constructor returns.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDetailsActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaches before clearing the fields, so the binding no longer references the activity
    // whatever happens below.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added above must also be
    // cleared here, or the activity keeps that view alive after unbind().
    target.mRefreshLayout = null;
    target.mTvApartmentTitle = null;
    target.mRecycleViewApartmentPhotos = null;
    target.mTvRentWay = null;
    target.mTvHousingEstateName = null;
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
    target.mTvEarliestCheckIn = null;
    target.mRecycleViewHouseConfig = null;
    target.mTvCheckApartmentWay = null;
    target.mRecycleViewApartmentCharacteristics = null;
    target.mTvCreditRating = null;
    target.mTvMaximumOccupancy = null;
    target.mCbIc = null;
    target.mCbFingerprint = null;
    target.mRvOthers = null;
    target.mTvRenewalRequirement = null;
    target.mTvPropertyDescription = null;
    target.mTvContact = null;
    target.mTvIdentityChoice = null;
    target.mTvTenants = null;
    target.mTvContactPhoneNumber = null;
    target.mTvAnsweringTheInterval = null;
    target.mBtnSubmit = null;
    target.mTvDoorLock = null;
    // After this assignment none of the bound views is reachable through the activity's fields.
    target.mLlContainer = null;
  }
}
