/*
 * Connects the views of a house-data screen to fields of ShowHouseDataActivity, routes taps on two
 * of them to the activity's onClick, and later reverses all of it. The constructor looks up every
 * view by id under the given source view, casts it to the field's type and assigns it straight
 * into the activity, so the activity's view fields are usable only after construction. Each lookup
 * is required: a missing id or a view of the wrong type fails with an exception whose message uses
 * the quoted field description. unbind may be called only once; afterwards the activity's fields
 * are null and both listeners are detached.
 */
package com.ixrera.xiaoyu.ui.house_source_release.show_house_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

/**
 * Implements Unbinder so the owner can keep one handle and release every binding made here with a
 * single unbind call.
 */
public class ShowHouseDataActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ShowHouseDataActivity target;

    /**
     * Raw reference to the submit button, kept because unbind nulls the activity's own field
     * before it removes the listener.
     */
    private View btnSubmitView;
    /**
     * Raw reference to the right title area, kept for the same reason as btnSubmitView.
     */
    private View llTitleRightView;

    /**
     * Must run on the main thread because it reads and changes views; source is the root whose
     * subtree must hold every id looked up below.
     */
    @UiThread
    public ShowHouseDataActivity_ViewBinding(final ShowHouseDataActivity target, View source) {
        this.target = target;
        // Each assignment writes directly into a field of target, so those fields cannot be
        // private; the quoted text only appears in the error raised if the id is absent or the
        // view has another type.
        target.mRecycleViewRentalExpenseRange = Utils.findRequiredViewAsType(source, R.id.recycle_view_rental_expense_range, "field 'mRecycleViewRentalExpenseRange'", RecyclerView.class);
        target.mRecycleViewHouseConfig = Utils.findRequiredViewAsType(source, R.id.recycle_view_house_config, "field 'mRecycleViewHouseConfig'", RecyclerView.class);
        target.mRecycleViewApartmentCharacteristics = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_characteristics, "field 'mRecycleViewApartmentCharacteristics'", RecyclerView.class);
        target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
        target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
        target.mRecycleViewApartmentPhotos = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_photos, "field 'mRecycleViewApartmentPhotos'", RecyclerView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'mTvTitleLeft'", TextView.class);
        target.mLlLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ll_layout_left, "field 'mLlLayoutLeft'", LinearLayout.class);
        target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mCommonAppTitleBarRootView = Utils.findRequiredViewAsType(source, R.id.common_app_title_bar_root_view, "field 'mCommonAppTitleBarRootView'", RelativeLayout.class);
        target.mTvRentWay = Utils.findRequiredViewAsType(source, R.id.tv_rent_way, "field 'mTvRentWay'", TextView.class);
        target.mTvHousingEstateName = Utils.findRequiredViewAsType(source, R.id.tv_housing_estate_name, "field 'mTvHousingEstateName'", TextView.class);
        target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
        target.mTvHousingProperty = Utils.findRequiredViewAsType(source, R.id.tv_housing_property, "field 'mTvHousingProperty'", TextView.class);
        target.mTvFloorSpace = Utils.findRequiredViewAsType(source, R.id.tv_floor_space, "field 'mTvFloorSpace'", TextView.class);
        target.mTvOrientationOfRoom = Utils.findRequiredViewAsType(source, R.id.tv_orientation_of_room, "field 'mTvOrientationOfRoom'", TextView.class);
        target.mTvDecorateSituation = Utils.findRequiredViewAsType(source, R.id.tv_decorate_situation, "field 'mTvDecorateSituation'", TextView.class);
        // The two clickable views are fetched in two steps, lookup then cast, so the uncast view
        // can also be kept and given a listener; this one local is reused for both.
        View view;
        // The description names the method as well, so a missing button is reported as breaking
        // both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        btnSubmitView = view;
        // DebouncingOnClickListener ignores further taps on debounced views until a re-enable step
        // posted to the main thread has run, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same target.onClick with the tapped view, so the
                // activity must tell btn_submit and ll_title_right apart, for example by view id.
                target.onClick(p0);
            }
        });
        target.mTvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tv_house_floor, "field 'mTvHouseFloor'", TextView.class);
        target.mTvElevatorStatus = Utils.findRequiredViewAsType(source, R.id.tv_elevator_status, "field 'mTvElevatorStatus'", TextView.class);
        target.mTvParkingSpace = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'mTvParkingSpace'", TextView.class);
        target.mTvRentalPrice = Utils.findRequiredViewAsType(source, R.id.tv_rental_price, "field 'mTvRentalPrice'", TextView.class);
        target.mTvPatternOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_pattern_of_payment, "field 'mTvPatternOfPayment'", TextView.class);
        target.mTvDoorLock = Utils.findRequiredViewAsType(source, R.id.tv_door_lock, "field 'mTvDoorLock'", TextView.class);
        target.mTvEarliestCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_earliest_check_in, "field 'mTvEarliestCheckIn'", TextView.class);
        target.mTvCheckApartmentWay = Utils.findRequiredViewAsType(source, R.id.tv_check_apartment_way, "field 'mTvCheckApartmentWay'", TextView.class);
        target.mTvCreditRating = Utils.findRequiredViewAsType(source, R.id.tv_credit_rating, "field 'mTvCreditRating'", TextView.class);
        target.mTvMaximumOccupancy = Utils.findRequiredViewAsType(source, R.id.tv_maximum_occupancy, "field 'mTvMaximumOccupancy'", TextView.class);
        target.mTvTenants = Utils.findRequiredViewAsType(source, R.id.tv_tenants, "field 'mTvTenants'", TextView.class);
        target.mRvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'mRvOthers'", RecyclerView.class);
        target.mTvRenewalRequirement = Utils.findRequiredViewAsType(source, R.id.tv_renewal_requirement, "field 'mTvRenewalRequirement'", TextView.class);
        target.mTvApartmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_apartment_title, "field 'mTvApartmentTitle'", TextView.class);
        target.mTvPropertyDescription = Utils.findRequiredViewAsType(source, R.id.tv_property_description, "field 'mTvPropertyDescription'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mTvIdentityChoice = Utils.findRequiredViewAsType(source, R.id.tv_identity_choice, "field 'mTvIdentityChoice'", TextView.class);
        target.mTvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone_number, "field 'mTvContactPhoneNumber'", TextView.class);
        target.mTvAnsweringTheInterval = Utils.findRequiredViewAsType(source, R.id.tv_answering_the_interval, "field 'mTvAnsweringTheInterval'", TextView.class);
        target.mNsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'mNsv'", NestedScrollView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onClick'");
        // The layout must declare ll_title_right as a RelativeLayout, or this cast fails when the
        // screen is built.
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", RelativeLayout.class);
        llTitleRightView = view;
        // Same debounced routing to target.onClick as the submit button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so these bindings are released too.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowHouseDataActivity target = this.target;
        // Clearing this.target before anything else makes a repeated call fail here: the first
        // call sees the activity, the second sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to its views; code in the
        // activity that runs after unbind will find these fields null.
        target.mRecycleViewRentalExpenseRange = null;
        target.mRecycleViewHouseConfig = null;
        target.mRecycleViewApartmentCharacteristics = null;
        target.mCbFingerprint = null;
        target.mCbIc = null;
        target.mRecycleViewApartmentPhotos = null;
        target.mLlContainer = null;
        target.mRefreshLayout = null;
        target.mToolbar = null;
        target.mIvLeft = null;
        target.mTvTitleLeft = null;
        target.mLlLayoutLeft = null;
        target.mTvTitleCenter = null;
        target.mTvTitleRight = null;
        target.mCommonAppTitleBarRootView = null;
        target.mTvRentWay = null;
        target.mTvHousingEstateName = null;
        target.mTvHouseType = null;
        target.mTvHousingProperty = null;
        target.mTvFloorSpace = null;
        target.mTvOrientationOfRoom = null;
        target.mTvDecorateSituation = null;
        target.mBtnSubmit = null;
        target.mTvHouseFloor = null;
        target.mTvElevatorStatus = null;
        target.mTvParkingSpace = null;
        target.mTvRentalPrice = null;
        target.mTvPatternOfPayment = null;
        target.mTvDoorLock = null;
        target.mTvEarliestCheckIn = null;
        target.mTvCheckApartmentWay = null;
        target.mTvCreditRating = null;
        target.mTvMaximumOccupancy = null;
        target.mTvTenants = null;
        target.mRvOthers = null;
        target.mTvRenewalRequirement = null;
        target.mTvApartmentTitle = null;
        target.mTvPropertyDescription = null;
        target.mTvContact = null;
        target.mTvIdentityChoice = null;
        target.mTvContactPhoneNumber = null;
        target.mTvAnsweringTheInterval = null;
        target.mNsv = null;
        target.mIvTitleRight = null;
        target.mLlTitleRight = null;

        // The saved views still hold listeners that capture the activity; removing them means a
        // tap on a view that is still alive no longer calls onClick.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llTitleRightView.setOnClickListener(null);
        llTitleRightView = null;
    }
}
