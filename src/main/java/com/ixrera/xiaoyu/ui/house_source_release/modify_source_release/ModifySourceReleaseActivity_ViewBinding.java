/*
 * Binds ModifySourceReleaseActivity to its inflated layout with ButterKnife. The constructor looks
 * up each required view under the given root, casts it to the declared widget type and assigns it
 * to the matching field on the activity. Twenty of those views also get a click listener that
 * forwards the tap to the activity's single onClick method, and each of them is kept in a private
 * field here. unbind undoes both steps: it clears the activity's view fields, detaches those
 * twenty listeners and drops its own reference to the activity. The constructor must finish before
 * the activity reads any bound field, and unbind can run only once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.modify_source_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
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
 * Returned as an Unbinder so the owner can release every view reference in one call when the
 * screen is torn down. Nothing here reads the views after binding: it only wires them in and later
 * clears them.
 */
public class ModifySourceReleaseActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until the first
     * unbind, and unbind uses a null value here to detect a second call.
     */
    private ModifySourceReleaseActivity target;

    /**
     * Each of these twenty fields holds one view that received a click listener in the
     * constructor; the pairing is fixed by the assignment right after that view's lookup. They
     * exist only so unbind can find the same views again and remove their listeners, because the
     * activity's own fields are nulled first.
     */
    private View view2131297259;
    private View view2131297261;
    private View view2131297257;
    private View view2131297248;
    private View view2131297249;
    private View view2131297262;
    private View view2131296665;
    private View view2131297254;
    private View view2131297250;
    private View view2131297252;
    private View view2131297255;
    private View view2131297260;
    private View view2131297256;
    private View view2131297251;
    private View view2131296769;
    private View view2131297258;
    private View view2131297253;
    private View view2131297247;
    private View view2131297246;
    private View view2131296378;

    /**
     * Must run on the main thread, after the layout under source has been inflated. Lookups run
     * top to bottom, and the first missing id or wrong widget type throws IllegalStateException.
     * In that case every field and listener already assigned stays in place, and no binding object
     * is returned on which unbind could be called.
     */
    @UiThread
    public ModifySourceReleaseActivity_ViewBinding(final ModifySourceReleaseActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so it must be saved into its own field
        // before the next lookup overwrites it.
        View view;
        // The description string is used only to build the error message when the id is absent
        // from the layout. It names both the activity field and the handler, so a failure points
        // to the exact binding.
        view = Utils.findRequiredView(source, R.id.tv_spinner_rent_way, "field 'mTvSpinnerRentWay' and method 'onClick'");
        // castView checks the found view against TextView and throws IllegalStateException with
        // the field name if it is some other class. This turns a layout mismatch into a clear
        // error at bind time rather than a ClassCastException on first use.
        target.mTvSpinnerRentWay = Utils.castView(view, R.id.tv_spinner_rent_way, "field 'mTvSpinnerRentWay'", TextView.class);
        // Kept here because unbind clears the activity's mTvSpinnerRentWay before it removes
        // listeners, and this field is then the only path left to this view.
        view2131297259 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive while an
        // earlier click has not yet been released. Only after that check does doClick run, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the final target parameter. As a result each
                // clickable view holds a reference to the activity until unbind removes the
                // listener. The clicked view is passed on so the one shared onClick can tell which
                // control was tapped.
                target.onClick(clickedView);
            }
        });
        // Same pattern as above: look up, cast to TextView, remember the view for unbind, attach a
        // debounced listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_spinner_select_shared_apartment, "field 'mTvSpinnerSelectSharedApartment' and method 'onClick'");
        target.mTvSpinnerSelectSharedApartment = Utils.castView(view, R.id.tv_spinner_select_shared_apartment, "field 'mTvSpinnerSelectSharedApartment'", TextView.class);
        view2131297261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The province, city and county selectors below are bound independently. Any dependency
        // between their choices is left to onClick in the activity.
        view = Utils.findRequiredView(source, R.id.tv_spinner_province, "field 'mTvSpinnerProvince' and method 'onClick'");
        target.mTvSpinnerProvince = Utils.castView(view, R.id.tv_spinner_province, "field 'mTvSpinnerProvince'", TextView.class);
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spinner_city, "field 'mTvSpinnerCity' and method 'onClick'");
        target.mTvSpinnerCity = Utils.castView(view, R.id.tv_spinner_city, "field 'mTvSpinnerCity'", TextView.class);
        view2131297248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spinner_county, "field 'mTvSpinnerCounty' and method 'onClick'");
        target.mTvSpinnerCounty = Utils.castView(view, R.id.tv_spinner_county, "field 'mTvSpinnerCounty'", TextView.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The last of the location selectors. Like the others, its tap reaches onClick with this
        // view as the argument.
        view = Utils.findRequiredView(source, R.id.tv_spinner_trading_area, "field 'mTvSpinnerTradingArea' and method 'onClick'");
        target.mTvSpinnerTradingArea = Utils.castView(view, R.id.tv_spinner_trading_area, "field 'mTvSpinnerTradingArea'", TextView.class);
        view2131297262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // findRequiredViewAsType combines lookup and cast in one call. Views bound this way get no
        // listener and no private field here, so unbind only has to null the activity's reference
        // to them.
        target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_longitude, "field 'mTvLongitude'", TextView.class);
        target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_latitude, "field 'mTvLatitude'", TextView.class);
        // An ImageView rather than a TextView, so the cast checks ImageView. It is the only image
        // in the set that takes clicks.
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onClick'");
        target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
        view2131296665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain text inputs. Only their references are bound here, and any reading or checking of
        // their contents is done by the activity.
        target.mEtVillageName = Utils.findRequiredViewAsType(source, R.id.et_village_name, "field 'mEtVillageName'", EditText.class);
        target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", EditText.class);
        target.mEtHall = Utils.findRequiredViewAsType(source, R.id.et_hall, "field 'mEtHall'", EditText.class);
        target.mEtKitchen = Utils.findRequiredViewAsType(source, R.id.et_kitchen, "field 'mEtKitchen'", EditText.class);
        target.mEtBathroom = Utils.findRequiredViewAsType(source, R.id.et_bathroom, "field 'mEtBathroom'", EditText.class);
        // Two radio buttons bound with no click handler. Any handling of their checked state is
        // left to the activity or to the layout's own grouping.
        target.mRbCivilianHouse = Utils.findRequiredViewAsType(source, R.id.rb_civilian_house, "field 'mRbCivilianHouse'", RadioButton.class);
        target.mRbCommercialHouse = Utils.findRequiredViewAsType(source, R.id.rb_commercial_house, "field 'mRbCommercialHouse'", RadioButton.class);
        target.mEtFloorSpace = Utils.findRequiredViewAsType(source, R.id.et_floor_space, "field 'mEtFloorSpace'", EditText.class);
        // Clickable selectors resume here. Each one is stored in its own private field in the same
        // order it is bound.
        view = Utils.findRequiredView(source, R.id.tv_spinner_orientation_of_room, "field 'mTvSpinnerOrientationOfRoom' and method 'onClick'");
        target.mTvSpinnerOrientationOfRoom = Utils.castView(view, R.id.tv_spinner_orientation_of_room, "field 'mTvSpinnerOrientationOfRoom'", TextView.class);
        view2131297254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spinner_decorate_situation, "field 'mTvSpinnerDecorateSituation' and method 'onClick'");
        target.mTvSpinnerDecorateSituation = Utils.castView(view, R.id.tv_spinner_decorate_situation, "field 'mTvSpinnerDecorateSituation'", TextView.class);
        view2131297250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Two more inputs bound as EditText with no listener, sitting between the clickable
        // selectors above and below.
        target.mEtTheTier = Utils.findRequiredViewAsType(source, R.id.et_the_tier, "field 'mEtTheTier'", EditText.class);
        target.mEtTogetherTier = Utils.findRequiredViewAsType(source, R.id.et_together_tier, "field 'mEtTogetherTier'", EditText.class);
        // Both this selector and the next one send their taps to the same onClick method.
        view = Utils.findRequiredView(source, R.id.tv_spinner_elevator_status, "field 'mTvSpinnerElevatorStatus' and method 'onClick'");
        target.mTvSpinnerElevatorStatus = Utils.castView(view, R.id.tv_spinner_elevator_status, "field 'mTvSpinnerElevatorStatus'", TextView.class);
        view2131297252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spinner_parking_space, "field 'mTvSpinnerParkingSpace' and method 'onClick'");
        target.mTvSpinnerParkingSpace = Utils.castView(view, R.id.tv_spinner_parking_space, "field 'mTvSpinnerParkingSpace'", TextView.class);
        view2131297255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a plain EditText. The rental unit selector right after it is the clickable
        // control, not this field.
        target.mEtRental = Utils.findRequiredViewAsType(source, R.id.et_rental, "field 'mEtRental'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_spinner_rental_valuation_unit, "field 'mTvSpinnerRentalValuationUnit' and method 'onClick'");
        target.mTvSpinnerRentalValuationUnit = Utils.castView(view, R.id.tv_spinner_rental_valuation_unit, "field 'mTvSpinnerRentalValuationUnit'", TextView.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Last selector before the first list view. It follows the same debounced forwarding as
        // every other clickable view in this constructor.
        view = Utils.findRequiredView(source, R.id.tv_spinner_pattern_of_payment, "field 'mTvSpinnerPatternOfPayment' and method 'onClick'");
        target.mTvSpinnerPatternOfPayment = Utils.castView(view, R.id.tv_spinner_pattern_of_payment, "field 'mTvSpinnerPatternOfPayment'", TextView.class);
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // A RecyclerView is only located here. Its adapter and layout manager are not set in this
        // class and must be attached by the activity.
        target.mRecycleViewRentalExpenseRange = Utils.findRequiredViewAsType(source, R.id.recycle_view_rental_expense_range, "field 'mRecycleViewRentalExpenseRange'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_spinner_door_lock, "field 'mTvSpinnerDoorLock' and method 'onClick'");
        target.mTvSpinnerDoorLock = Utils.castView(view, R.id.tv_spinner_door_lock, "field 'mTvSpinnerDoorLock'", TextView.class);
        view2131297251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound as a read-only reference. Clicks in this area are handled on the surrounding
        // layout bound next, not on this TextView.
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        // A LinearLayout is made clickable, so a tap anywhere inside the row reaches onClick with
        // the layout itself as clickedView rather than one of its children.
        view = Utils.findRequiredView(source, R.id.ll_earliest_check_in, "field 'mLlEarliestCheckIn' and method 'onClick'");
        target.mLlEarliestCheckIn = Utils.castView(view, R.id.ll_earliest_check_in, "field 'mLlEarliestCheckIn'", LinearLayout.class);
        view2131296769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Another list view found and cast only. Any list wiring for it happens outside this
        // class.
        target.mRecycleViewHouseConfig = Utils.findRequiredViewAsType(source, R.id.recycle_view_house_config, "field 'mRecycleViewHouseConfig'", RecyclerView.class);
        target.mRbAutonomouslyCheckApartment = Utils.findRequiredViewAsType(source, R.id.rb_autonomously_check_apartment, "field 'mRbAutonomouslyCheckApartment'", RadioButton.class);
        target.mRbLandlordAccompaniedHimOnATourOfTheHouse = Utils.findRequiredViewAsType(source, R.id.rb_landlord_accompanied_him_on_a_tour_of_the_house, "field 'mRbLandlordAccompaniedHimOnATourOfTheHouse'", RadioButton.class);
        target.mRecycleViewApartmentCharacteristics = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_characteristics, "field 'mRecycleViewApartmentCharacteristics'", RecyclerView.class);
        // The start and end inputs are bound separately. This class does not compare their values
        // or enforce any order between them.
        target.mEtCreditRatingStart = Utils.findRequiredViewAsType(source, R.id.et_credit_rating_start, "field 'mEtCreditRatingStart'", EditText.class);
        target.mEtCreditRatingEnd = Utils.findRequiredViewAsType(source, R.id.et_credit_rating_end, "field 'mEtCreditRatingEnd'", EditText.class);
        target.mEtMaximumOccupancy = Utils.findRequiredViewAsType(source, R.id.et_maximum_occupancy, "field 'mEtMaximumOccupancy'", EditText.class);
        // Three checkboxes bound with no listener. Their checked states stay wherever the user or
        // the activity leaves them.
        target.mCbFingerprint = Utils.findRequiredViewAsType(source, R.id.cb_fingerprint, "field 'mCbFingerprint'", CheckBox.class);
        target.mCbIc = Utils.findRequiredViewAsType(source, R.id.cb_ic, "field 'mCbIc'", CheckBox.class);
        target.mCbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'mCbPassword'", CheckBox.class);
        // Three more radio buttons bound as plain references, with no click handling added here.
        target.mRbFamily = Utils.findRequiredViewAsType(source, R.id.rb_family, "field 'mRbFamily'", RadioButton.class);
        target.mRbRealNamePersonnel = Utils.findRequiredViewAsType(source, R.id.rb_real_name_personnel, "field 'mRbRealNamePersonnel'", RadioButton.class);
        target.mRbOnlyGirl = Utils.findRequiredViewAsType(source, R.id.rb_only_girl, "field 'mRbOnlyGirl'", RadioButton.class);
        target.mRvOthers = Utils.findRequiredViewAsType(source, R.id.rv_others, "field 'mRvOthers'", RecyclerView.class);
        // A clickable selector placed between the list lookups and the text inputs that follow.
        // Its view is kept in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.tv_spinner_renewal_requirement, "field 'mTvSpinnerRenewalRequirement' and method 'onClick'");
        target.mTvSpinnerRenewalRequirement = Utils.castView(view, R.id.tv_spinner_renewal_requirement, "field 'mTvSpinnerRenewalRequirement'", TextView.class);
        view2131297258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Title, description, photo list and contact name are found and cast only. The photo
        // RecyclerView, like the others, gets no adapter here.
        target.mEtApartmentTitle = Utils.findRequiredViewAsType(source, R.id.et_apartment_title, "field 'mEtApartmentTitle'", EditText.class);
        target.mEtPropertyDescription = Utils.findRequiredViewAsType(source, R.id.et_property_description, "field 'mEtPropertyDescription'", EditText.class);
        target.mRecycleViewApartmentPhotos = Utils.findRequiredViewAsType(source, R.id.recycle_view_apartment_photos, "field 'mRecycleViewApartmentPhotos'", RecyclerView.class);
        target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
        // Taps on the identity selector go to the same onClick as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.tv_spinner_identity_choice, "field 'mTvSpinnerIdentityChoice' and method 'onClick'");
        target.mTvSpinnerIdentityChoice = Utils.castView(view, R.id.tv_spinner_identity_choice, "field 'mTvSpinnerIdentityChoice'", TextView.class);
        view2131297253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mEtContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_phone_number, "field 'mEtContactPhoneNumber'", EditText.class);
        // The start and end selectors for this interval are separate views with separate
        // listeners, and both forward to onClick.
        view = Utils.findRequiredView(source, R.id.tv_spinner_answering_the_interval_start, "field 'mTvSpinnerAnsweringTheIntervalStart' and method 'onClick'");
        target.mTvSpinnerAnsweringTheIntervalStart = Utils.castView(view, R.id.tv_spinner_answering_the_interval_start, "field 'mTvSpinnerAnsweringTheIntervalStart'", TextView.class);
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_spinner_answering_the_interval_end, "field 'mTvSpinnerAnsweringTheIntervalEnd' and method 'onClick'");
        target.mTvSpinnerAnsweringTheIntervalEnd = Utils.castView(view, R.id.tv_spinner_answering_the_interval_end, "field 'mTvSpinnerAnsweringTheIntervalEnd'", TextView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The submit button shares the onClick entry point with every selector. The debouncing
        // listener applies here too, so a rapid second tap on submit is dropped.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The final lookups carry no listeners. These include the container and the
        // SwipeRefreshLayout, whose refresh callback is not set in this class.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvRentalUnit = Utils.findRequiredViewAsType(source, R.id.tv_rental_unit, "field 'mTvRentalUnit'", TextView.class);
        target.mEtContractTime = Utils.findRequiredViewAsType(source, R.id.et_contract_time, "field 'mEtContractTime'", EditText.class);
        target.mTvContractTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_contract_time_unit, "field 'mTvContractTimeUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the activity's fields can still be cleared after the binding's own
        // reference is nulled on the next lines.
        ModifySourceReleaseActivity target = this.target;
        // A second call finds target already null and fails at once instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even an unbind that fails partway leaves later calls
        // rejected by the check above.
        this.target = null;

        // Each field the constructor assigned on the activity is set back to null. Any code in the
        // activity that reads these fields after this point will get null.
        target.mTvSpinnerRentWay = null;
        target.mTvSpinnerSelectSharedApartment = null;
        target.mTvSpinnerProvince = null;
        target.mTvSpinnerCity = null;
        target.mTvSpinnerCounty = null;
        target.mTvSpinnerTradingArea = null;
        target.mTvLongitude = null;
        target.mTvLatitude = null;
        target.mIvMap = null;
        target.mEtVillageName = null;
        target.mEtRoom = null;
        target.mEtHall = null;
        target.mEtKitchen = null;
        target.mEtBathroom = null;
        target.mRbCivilianHouse = null;
        target.mRbCommercialHouse = null;
        target.mEtFloorSpace = null;
        target.mTvSpinnerOrientationOfRoom = null;
        target.mTvSpinnerDecorateSituation = null;
        target.mEtTheTier = null;
        target.mEtTogetherTier = null;
        target.mTvSpinnerElevatorStatus = null;
        target.mTvSpinnerParkingSpace = null;
        target.mEtRental = null;
        target.mTvSpinnerRentalValuationUnit = null;
        target.mTvSpinnerPatternOfPayment = null;
        target.mRecycleViewRentalExpenseRange = null;
        target.mTvSpinnerDoorLock = null;
        target.mTvStartTime = null;
        target.mLlEarliestCheckIn = null;
        target.mRecycleViewHouseConfig = null;
        target.mRbAutonomouslyCheckApartment = null;
        target.mRbLandlordAccompaniedHimOnATourOfTheHouse = null;
        target.mRecycleViewApartmentCharacteristics = null;
        target.mEtCreditRatingStart = null;
        target.mEtCreditRatingEnd = null;
        target.mEtMaximumOccupancy = null;
        target.mCbFingerprint = null;
        target.mCbIc = null;
        target.mCbPassword = null;
        target.mRbFamily = null;
        target.mRbRealNamePersonnel = null;
        target.mRbOnlyGirl = null;
        target.mRvOthers = null;
        target.mTvSpinnerRenewalRequirement = null;
        target.mEtApartmentTitle = null;
        target.mEtPropertyDescription = null;
        target.mRecycleViewApartmentPhotos = null;
        target.mEtContactName = null;
        target.mTvSpinnerIdentityChoice = null;
        target.mEtContactPhoneNumber = null;
        target.mTvSpinnerAnsweringTheIntervalStart = null;
        target.mTvSpinnerAnsweringTheIntervalEnd = null;
        target.mBtnSubmit = null;
        target.mLlContainer = null;
        target.mRefreshLayout = null;
        target.mTvRentalUnit = null;
        target.mEtContractTime = null;
        target.mTvContractTimeUnit = null;

        // Each saved clickable view loses its listener and is then forgotten. Removing the
        // listener drops the captured target reference that the anonymous class held on the view.
        view2131297259.setOnClickListener(null);
        view2131297259 = null;
        view2131297261.setOnClickListener(null);
        view2131297261 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
        view2131297248.setOnClickListener(null);
        view2131297248 = null;
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131297262.setOnClickListener(null);
        view2131297262 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131297254.setOnClickListener(null);
        view2131297254 = null;
        view2131297250.setOnClickListener(null);
        view2131297250 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
        view2131297255.setOnClickListener(null);
        view2131297255 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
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
        // The submit button is released last. After this line the binding keeps no views and no
        // activity, and only the null target remains to reject further calls.
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
    }
}
