/*
 * Looks up every view the house details screen uses from the given root and assigns them to the
 * activity's fields. It also routes four click targets to the activity's single onClick method.
 * The constructor needs all 34 ids to be present: 31 stored fields plus three click-only
 * containers. Any missing id, or a view of the wrong type, throws while the screen is being set
 * up. unbind nulls the 31 fields and detaches the four listeners, and it may be called only once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.house_source_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixrera.xiaoyu.view.flow_tag_layout.FlowTagLayout;
import com.ms.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Binds the views and click handlers of HouseSourceDetailsActivity by resource id, and releases them again in unbind().
 */
public class HouseSourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private HouseSourceDetailsActivity target;

  /**
   * Holds the img_map view, which is both the imgMap field and a click target.
   */
  private View view1;

  /**
   * Holds ll_favorite, a click-only view that is not stored on the activity.
   */
  private View view2;

  /**
   * Holds ll_commit, a click-only view that is not stored on the activity.
   */
  private View view3;

  /**
   * Holds ll_appointment_check_in_apartment, a click-only view that is not stored on the activity.
   */
  private View view4;

  /**
   * Takes the activity and its root view. Every click below goes to the same target.onClick, so
   * the activity must tell the four sources apart by the clicked view's id.
   */
  @UiThread
  public HouseSourceDetailsActivity_ViewBinding(final HouseSourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or of another type, and the quoted text names the
    // field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'mTvOrientation'", TextView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    target.mTvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'mTvFloor'", TextView.class);
    target.mTvElevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'mTvElevator'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mTvPropertyDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_description, "field 'mTvPropertyDescription'", TextView.class);
    target.mTvCreditStanding = Utils.findRequiredViewAsType(source, R.id.tv_credit_standing, "field 'mTvCreditStanding'", TextView.class);
    target.mTvCreditStandingGrade = Utils.findRequiredViewAsType(source, R.id.tv_credit_standing_grade, "field 'mTvCreditStandingGrade'", TextView.class);
    target.mTvTenants = Utils.findRequiredViewAsType(source, R.id.tv_tenants, "field 'mTvTenants'", TextView.class);
    target.mTvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'mTvArrivalDate'", TextView.class);
    target.mTvContractTime = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'mTvContractTime'", TextView.class);
    target.mTvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'mTvHouseState'", TextView.class);
    target.mTvCreditStandingInterval = Utils.findRequiredViewAsType(source, R.id.tv_credit_standing_interval, "field 'mTvCreditStandingInterval'", TextView.class);
    target.mTvPatternOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_pattern_of_payment, "field 'mTvPatternOfPayment'", TextView.class);
    target.mTvOpenTheDoorWay = Utils.findRequiredViewAsType(source, R.id.tv_open_the_door_way, "field 'mTvOpenTheDoorWay'", TextView.class);
    target.mIbTitleRight = Utils.findRequiredViewAsType(source, R.id.ib_title_right, "field 'mIbTitleRight'", ImageButton.class);
    // The banner and the FlowTagLayout further down are cast to those exact library and app types,
    // so the layout must declare them with those classes.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    // findRequiredView is used here instead of the typed lookup, because the same view serves as
    // both field and click target before castView checks it.
    view = Utils.findRequiredView(source, R.id.img_map, "field 'imgMap' and method 'onClick'");
    target.imgMap = Utils.castView(view, R.id.img_map, "field 'imgMap'", ImageView.class);
    view1 = view;
    // The debouncing listener drops a click arriving before the main thread runs again, so a fast
    // double tap fires onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three RecyclerViews are only looked up here; their adapters and layout managers must be
    // set by the activity.
    target.listNearbyHouse = Utils.findRequiredViewAsType(source, R.id.list_nearby_house, "field 'listNearbyHouse'", RecyclerView.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    target.mRvHouseConfig = Utils.findRequiredViewAsType(source, R.id.rv_house_config, "field 'mRvHouseConfig'", RecyclerView.class);
    target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'mFlowTagLayout'", FlowTagLayout.class);
    // Its quoted text names only the method, because this view is never assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern as the favourite view: a click-only lookup kept in view3 for unbind.
    view = Utils.findRequiredView(source, R.id.ll_commit, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same pattern again, kept in view4 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_appointment_check_in_apartment, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSourceDetailsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity's view hierarchy be released even while this binding
    // object is still referenced.
    target.mToolbar = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mTvTitle = null;
    target.mTvRentalPrice = null;
    target.mTvAddress = null;
    target.mTvArea = null;
    target.mTvOrientation = null;
    target.mTvHouseType = null;
    target.mTvFloor = null;
    target.mTvElevator = null;
    target.mTvProperty = null;
    target.mTvPropertyDescription = null;
    target.mTvCreditStanding = null;
    target.mTvCreditStandingGrade = null;
    target.mTvTenants = null;
    target.mTvArrivalDate = null;
    target.mTvContractTime = null;
    target.mTvHouseState = null;
    target.mTvCreditStandingInterval = null;
    target.mTvPatternOfPayment = null;
    target.mTvOpenTheDoorWay = null;
    target.mIbTitleRight = null;
    target.mBanner = null;
    target.imgCollection = null;
    target.tvCollection = null;
    target.imgMap = null;
    target.listNearbyHouse = null;
    target.listComment = null;
    target.mRvHouseConfig = null;
    target.mFlowTagLayout = null;

    // Listeners are removed from the retained views, since the three ll_ views have no activity
    // field through which they could be cleared.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
