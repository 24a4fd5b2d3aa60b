/*
 * Builds the order detail screen in stages. readIntentExtras takes the order from the list extra,
 * or asks the presenter to look it up from a pay extra; then the client config is loaded, the list
 * data is drawn, and the hotel or home order details fill in as the presenter delivers them. The
 * fields order, hotelInformation, homeNetInformation, hotelAddress and hotelPhone are shared
 * state: later callbacks fill them and the action methods read them. Each action either opens
 * another app or screen, or asks for confirmation and lets the presenter change the order, after
 * which refreshDetail redraws the status or closes the screen.
 */
package com.ixrera.lock.module.hotel.myorder.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.data.HomeDataStore;
import app.dialog.RemindDialog;
import app.hotel.order.detail.HotelDetailView;
import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.module.hotel.pay.HotelPayActivity;
import com.ixrera.lock.module.hotel.room.HotelRoomActivity;
import com.ixrera.lock.module.house.nroom.HomeNetRoomActivity;
import com.ixrera.xiaoyu.R;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * One order of the user in full: status, hotel, stay, guest and payment, with the actions its
 * status allows (check in, check out, delete, pay). The order comes from the order list as
 * "AllOrderList", or from the pay result as "payParam", in which case it is looked up first.
 */
public class HotelMyOrderDetailsActivity extends YMBaseActivity<HotelMyOrderDetailsPresenter> implements HotelDetailView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.headTime)
    public TextView headTime;
    @BindView(R.id.headStatus)
    public TextView headStatus;
    @BindView(R.id.headContent)
    public TextView headContent;
    @BindView(R.id.hotelTitle)
    public TextView hotelTitle;
    @BindView(R.id.hotelType)
    public TextView hotelType;
    @BindView(R.id.hotelRoomDetail)
    public TextView hotelRoomDetail;
    @BindView(R.id.hotelTime)
    public TextView hotelTime;
    @BindView(R.id.hotelConfig)
    public TextView hotelConfig;
    @BindView(R.id.mapIcon)
    public ImageView mapIcon;
    @BindView(R.id.mapTitle)
    public TextView mapTitle;
    @BindView(R.id.phoneIcon)
    public ImageView phoneIcon;
    @BindView(R.id.phoneTitle)
    public TextView phoneTitle;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.checkInCertificate)
    public TextView checkInCertificate;
    @BindView(R.id.checkInName)
    public TextView checkInName;
    @BindView(R.id.checkInPopulation)
    public TextView checkInPopulation;
    @BindView(R.id.checkLockWay)
    public TextView checkLockWay;
    @BindView(R.id.checkLockWayVal)
    public TextView checkLockWayVal;
    @BindView(R.id.telephone)
    public TextView telephone;
    @BindView(R.id.orderTime)
    public TextView orderTime;
    @BindView(R.id.btnDelete)
    public TextView btnDelete;
    @BindView(R.id.btnReserve)
    public TextView btnReserve;
    @BindView(R.id.btnCheckIn)
    public TextView btnCheckIn;
    @BindView(R.id.btnCheckOut)
    public TextView btnCheckOut;
    @BindView(R.id.layoutBtn)
    public ConstraintLayout layoutBtn;

    /**
     * The entry being shown; it is set from the list extra or by showAllOrderList and is null
     * until then, and while it is null the order-bound actions do nothing.
     */
    public AllOrderList order;
    /**
     * Filled by showHotelInformation and used to open the hotel room screen; null until the hotel
     * answer arrives.
     */
    public HotelInformation hotelInformation;
    /**
     * Filled by showHomeOrderDetail; an order of type 4 opens the home room screen only once this
     * is set.
     */
    public HomeNetInformation homeNetInformation;
    /**
     * Only showHotelInformation sets this, so for a home order the call button reports a data
     * error.
     */
    public String hotelPhone;
    /**
     * Written by both showHotelInformation and showHomeOrderDetail, so whichever answer arrives
     * later decides the address.
     */
    public String hotelAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_my_order_details;
    }

    @Override
    public HotelMyOrderDetailsPresenter createPresenter() {
        return new HotelMyOrderDetailsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.order_details, backClickListener);
        // An unpaid order is paid from here; one tap per second at most.
        RxView.clicks(btnReserve)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> toPayOrder());
        // Runs last in initView, because it may call finish() or start a presenter request
        // straight away.
        readIntentExtras();
    }

    /**
     * Chooses where the order comes from. A JSON "AllOrderList" extra is used directly and leads
     * to loadClientConfig; otherwise a JSON "payParam" extra makes the presenter look the order up
     * first, which ends in showAllOrderList. With neither extra, or when parsing yields null, an
     * error shows and the screen closes.
     */
    public void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the screen closes without a message.
        if (intent == null) {
            finish();
            return;
        }
        String orderJson = intent.getStringExtra("AllOrderList");
        if (StringUtil.isNotEmpty(orderJson)) {
            order = JsonUtils.fromJson(orderJson, AllOrderList.class);
        }
        // A list entry takes precedence over a pay extra; the pay extra is not even read in that
        // case.
        if (order != null) {
            presenter.loadClientConfig();
            return;
        }
        String payParamJson = intent.getStringExtra("payParam");
        PayParam payParam = null;
        if (StringUtil.isNotEmpty(payParamJson)) {
            payParam = JsonUtils.fromJson(payParamJson, PayParam.class);
        }
        if (payParam != null) {
            presenter.loadPayedOrder(payParam);
        } else {
            showMessageRes(R.string.data_error);
            finish();
        }
    }

    /**
     * The order looked up by the paid order's code.
     */
    @Override
    public void showAllOrderList(AllOrderList allOrderList) {
        // Hides the loading indicator and then continues exactly as if the order had come from the
        // list; a null entry still goes on to the config step, where fillOrderDetails draws
        // nothing.
        hideLoading();
        this.order = allOrderList;
        presenter.loadClientConfig();
    }

    /**
     * The presenter's deleteOrder, checkIn, checkOut and loadHotelOrderDetail take no argument;
     * this is the view's accessor for the current order.
     */
    @Override
    public AllOrderList getOrderList() {
        return order;
    }

    /**
     * null means the config was already cached. The list data shows first, the hotel and order
     * details follow as they arrive.
     */
    @Override
    public void showClientConfig(ClientConfig clientConfig) {
        if (clientConfig != null) {
            HomeDataStore.getInstance().setClientConfig(clientConfig);
        }
        // Runs after the config is stored, since the room type name is looked up in the cached
        // config.
        fillOrderDetails();
        // Each detail answer then overwrites parts of what fillOrderDetails drew, such as the
        // hotel title, room type and guest.
        presenter.loadOrderDetail(order);
        presenter.loadHotelOrderDetail();
    }

    @Override
    public void showHotelInformation(HotelInformation info) {
        // A null answer leaves the list data in place.
        if (info == null) {
            return;
        }
        hotelInformation = info;
        hotelAddress = info.getAddress();
        hotelPhone = info.getContacts_phone();
        mapTitle.setText(StringUtil.isNotEmpty(hotelAddress) ? hotelAddress : "");
        phoneTitle.setText(StringUtil.isNotEmpty(hotelPhone) ? hotelPhone : "");
        List<HotelPremises> premises = info.getPremises();
        // Only the first premises entry is shown.
        if (premises != null && premises.size() > 0) {
            showPremises(premises.get(0));
        }
    }

    @Override
    public void showHotelOrderDetail(HotelOrderDetail detail) {
        if (detail == null) {
            return;
        }
        // The hotel name from the order detail replaces the one taken from the list entry.
        if (detail.getPremises() != null) {
            hotelTitle.setText(detail.getPremises().getHotelName());
            showPremises(detail.getPremises());
        }
        HotelOrder hotelOrder = detail.getOrder();
        if (hotelOrder != null) {
            showGuest(hotelOrder.getGuestName(), hotelOrder.getGuestPhone());
        }
    }

    @Override
    public void showHomeOrderDetail(HomeOrderDetail detail) {
        if (detail == null) {
            return;
        }
        homeNetInformation = detail.getInformation();
        if (homeNetInformation != null) {
            hotelAddress = homeNetInformation.getAddress();
            mapTitle.setText(StringUtil.isNotEmpty(hotelAddress) ? hotelAddress : "");
        }
        HomeNetOrder homeOrder = detail.getOrder();
        if (homeOrder != null) {
            showGuest(homeOrder.getGuestName(), homeOrder.getGuestPhone());
        }
    }

    /**
     * An empty name keeps whatever the field already shows, while an empty phone clears the field.
     */
    public final void showGuest(String name, String phone) {
        if (StringUtil.isNotEmpty(name)) {
            checkInName.setText(name);
        }
        telephone.setText(StringUtil.isNotEmpty(phone) ? phone : "");
    }

    /**
     * Room type, room configuration ("A、B、C") and the ways the room's lock opens.
     */
    public final void showPremises(HotelPremises premises) {
        // An id that is not in the cache, or a type with a blank name, leaves the room type text
        // as it was.
        Config roomType = HomeDataStore.getInstance().getHotelRoomType(premises.getRoomTypeId());
        if (roomType != null && StringUtil.isNotEmpty(roomType.getName())) {
            hotelType.setText(roomType.getName());
        }
        List<Config> configs = HomeDataStore.getInstance().parseRoomConfigs(premises.getRoomConfigure());
        hotelConfig.setText(joinNames(configs));
        // modeIds is a comma list such as "1, 3": each id is trimmed and looked up, ids not in the
        // cache are skipped, and a non-numeric one is printed and skipped, so the remaining modes
        // still show.
        String modeIds = premises.getOpenDoorModeIds();
        StringBuilder modes = new StringBuilder();
        if (StringUtil.isNotEmpty(modeIds)) {
            for (String id : modeIds.split(",")) {
                try {
                    Config mode = HomeDataStore.getInstance().getOpenDoorMode(Long.parseLong(id.trim()));
                    if (mode != null) {
                        // The separator goes in only between names, so the text never starts or
                        // ends with one.
                        if (modes.length() > 0) {
                            modes.append("、");
                        }
                        modes.append(mode.getName());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        checkLockWayVal.setText(modes.toString());
    }

    /**
     * Joins names with the same separator; a null or empty list gives an empty string, and a
     * config with a null name appends the text null.
     */
    public static String joinNames(List<Config> configs) {
        StringBuilder builder = new StringBuilder();
        if (configs != null) {
            for (int i = 0; i < configs.size(); i++) {
                if (i > 0) {
                    builder.append("、");
                }
                builder.append(configs.get(i).getName());
            }
        }
        return builder.toString();
    }

    /**
     * Everything the list entry itself holds: status, price, hotel, dates, order number and time,
     * payment voucher, and the buttons the status allows.
     */
    public final void fillOrderDetails() {
        if (order == null) {
            return;
        }
        // headTime and orderTime both show the creation time text as it comes.
        headTime.setText(StringUtil.isNotEmpty(order.getCreateTime()) ? order.getCreateTime() : "");
        // Total is (deposit + price) × room count, as in the order list.
        BigDecimal price = new BigDecimal(String.valueOf(order.getPrice()));
        // Each BigDecimal is built from the String.valueOf text, so it keeps the digits as
        // printed. Example: deposit "50.0", price "198.5" and count "2" give 248.5 × 2 = 497.0.
        BigDecimal deposit = new BigDecimal(String.valueOf(order.getDeposit()));
        BigDecimal count = new BigDecimal(String.valueOf(order.getOrderCount()));
        String orderValue = deposit.add(price).multiply(count).toString();
        // Shows the total_price text, the rmb text and the amount joined with no separators.
        headContent.setText(MessageFormat.format("{0}{1}{2}", getResources().getString(R.string.total_price),
                getResources().getString(R.string.rmb), orderValue));

        hotelTitle.setText(StringUtil.isNotEmpty(order.getName()) ? order.getName() : "");
        Config roomType = HomeDataStore.getInstance().getHotelRoomType(order.getRoomTypeId());
        // A room type missing from the cache shows the unknow text rather than staying blank.
        hotelType.setText(roomType != null && StringUtil.isNotEmpty(roomType.getName()) ? roomType.getName() : getResources().getString(R.string.unknow));
        hotelTime.setText(formatStay(order.getCheckinStartTime(), order.getCheckinEndTime()));

        orderNo.setText(StringUtil.isNotEmpty(order.getOrderCode()) ? order.getOrderCode() : "");
        orderTime.setText(StringUtil.isNotEmpty(order.getCreateTime()) ? order.getCreateTime() : "");
        // checkInPopulation shows the order count.
        checkInPopulation.setText(String.valueOf(order.getOrderCount()));
        List<PaymentRecord> records = order.getRecords();
        if (records != null) {
            for (PaymentRecord record : records) {
                // Only records with status 1 count; if several match, the last one's trade number
                // is the one left showing.
                if (record.getStatus() == 1) {
                    checkInCertificate.setText(record.getOut_trade_no());
                }
            }
        }
        showStatus(order.getStatus());
    }

    /**
     * "3月7日（周四）至3月9日（周六）共2晚" from two "yyyy-MM-dd" dates; "" when either does not parse.
     */
    public final String formatStay(String startDate, String endDate) {
        if (StringUtil.isNullOrEmpty(startDate) || StringUtil.isNullOrEmpty(endDate)) {
            return "";
        }
        // Parsing only checks that both texts read as yyyy-MM-dd; the numbers are then cut from
        // fixed positions (year 0..4, month 5..7, day 8..10), so an unpadded date that still
        // parses fails at parseInt, and the catch turns that into an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            int dayCount = DateUtils.daysBetween(end, start);
            String total = ResUtils.getFormattedString(this, R.string.total_check_in, dayCount);
            int startY = Integer.parseInt(startDate.substring(0, 4));
            int startM = Integer.parseInt(startDate.substring(5, 7));
            int startD = Integer.parseInt(startDate.substring(8, 10));
            int endY = Integer.parseInt(endDate.substring(0, 4));
            int endM = Integer.parseInt(endDate.substring(5, 7));
            int endD = Integer.parseInt(endDate.substring(8, 10));
            String[] weekArray = ResUtils.getStringArray(this, R.array.week_array);
            // The result of getWeekDayOf indexes week_array directly, so an index outside the
            // array throws and the whole line falls back to empty.
            String startWeek = weekArray[DateUtils.getWeekDayOf(startY, startM, startD)];
            String endWeek = weekArray[DateUtils.getWeekDayOf(endY, endM, endD)];
            // Slots 0 to 4 hold month, month text, day, day text and weekday of the start date,
            // slot 5 the to text, slots 6 to 10 the same for the end date, and slot 11 the nights
            // total.
            return MessageFormat.format("{0}{1}{2}{3}（{4}）{5}{6}{7}{8}{9}（{10}）{11}",
                    startM, getResources().getString(R.string.month), startD, getResources().getString(R.string.day), startWeek,
                    getResources().getString(R.string.to),
                    endM, getResources().getString(R.string.month), endD, getResources().getString(R.string.day), endWeek,
                    total);
        } catch (ParseException | RuntimeException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Status text and buttons, as in the order list: 1 reserved (check in), 2 checked in (check
     * out), 3 done, 4 guest cancelled, 5 hotel cancelled, 6 timed out (delete), 7 unpaid (pay,
     * delete), 0 deleted (nothing).
     */
    public final void showStatus(int status) {
        // Every button is hidden first, so a status change never leaves an old button showing.
        btnCheckIn.setVisibility(View.GONE);
        btnCheckOut.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnReserve.setVisibility(View.GONE);
        switch (status) {
            case 1:
                headStatus.setText("预定成功");
                btnCheckIn.setVisibility(View.VISIBLE);
                break;
            case 2:
                headStatus.setText("已入住");
                btnCheckOut.setVisibility(View.VISIBLE);
                break;
            case 3:
                headStatus.setText("订单完成");
                btnDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                headStatus.setText("住客取消");
                btnDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                headStatus.setText("酒店取消");
                btnDelete.setVisibility(View.VISIBLE);
                break;
            case 6:
                headStatus.setText("超时取消");
                btnDelete.setVisibility(View.VISIBLE);
                break;
            case 7:
                headStatus.setText("预定未支付");
                btnReserve.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                break;
            // Any status outside 1 to 7, 0 included, shows the deleted text with no buttons.
            default:
                headStatus.setText("已删除");
                break;
        }
        // The button bar is shown only when at least one button is, so for status 0 the whole bar
        // is hidden.
        boolean anyButton = btnCheckIn.getVisibility() == View.VISIBLE || btnCheckOut.getVisibility() == View.VISIBLE
                || btnDelete.getVisibility() == View.VISIBLE || btnReserve.getVisibility() == View.VISIBLE;
        layoutBtn.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    /**
     * After check-in, check-out or delete: the list behind is told to reload; a deleted order
     * closes this screen, otherwise the new status is shown.
     */
    @Override
    public void refreshDetail() {
        // Set before the branch, so the result is in place whether the screen closes or stays.
        setResult(RESULT_OK);
        // The status is read from the shared order object, not from a new answer; a missing order
        // or status 0 closes the screen.
        if (order == null || order.getStatus() == 0) {
            finish();
            return;
        }
        showStatus(order.getStatus());
    }

    /**
     * Type 4 orders go to the home room screen once the home information has arrived; every other
     * case, including a type 4 order without it, opens the hotel room screen if hotel information
     * is present, and otherwise nothing happens.
     */
    public void toHotelRoomDetail() {
        if (order == null) {
            return;
        }
        if (order.getType() == 4 && homeNetInformation != null) {
            Intent intent = new Intent(this, HomeNetRoomActivity.class);
            intent.putExtra("homeNetInformation", JsonUtils.toJson(homeNetInformation));
            startActivity(intent);
        } else if (hotelInformation != null) {
            Intent intent = new Intent(this, HotelRoomActivity.class);
            intent.putExtra("hotelInformation", JsonUtils.toJson(hotelInformation));
            startActivity(intent);
        }
    }

    /**
     * Hands the address to a map app; without an address or a map app nothing opens.
     */
    public void onMapGuide() {
        // An empty address shows a data error rather than starting a blank search.
        if (TextUtils.isEmpty(hotelAddress)) {
            showMessageRes(R.string.data_error);
            return;
        }
        // geo:0,0?q= asks a map app to search for the address text; Uri.encode keeps spaces and
        // punctuation in the address from breaking the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(hotelAddress)));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Opens the dialer with the hotel's phone; dialing needs no call permission.
     */
    public void callPhone() {
        if (TextUtils.isEmpty(hotelPhone)) {
            showMessageRes(R.string.data_error);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelPhone));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * All three order actions go through confirmAction, so the presenter call runs only after the
     * user confirms and only while an order is loaded.
     */
    public void toDelOrder() {
        confirmAction(R.string.are_you_sure_you_want_to_delete_this_order, () -> presenter.deleteOrder());
    }

    public void toCheckIn() {
        confirmAction(R.string.are_you_sure_you_want_to_check_in_this_order, () -> presenter.checkIn());
    }

    public void toCheckOut() {
        confirmAction(R.string.are_you_sure_you_want_to_check_out_this_order, () -> presenter.checkOut());
    }

    /**
     * Builds a confirm dialog with the given message; confirm runs the action from the dialog
     * callback and cancel does nothing. The order check happens when the dialog is built, not when
     * confirm is tapped.
     */
    public final void confirmAction(int messageRes, final Runnable action) {
        if (order == null) {
            return;
        }
        RemindDialog dialog = new RemindDialog(this, getResources().getString(messageRes));
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                action.run();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Pays an unpaid order with the same price rule as the order list.
     */
    public void toPayOrder() {
        // Only status 7 can be paid; for any other status the throttled button returns without a
        // message.
        if (order == null || order.getStatus() != 7) {
            return;
        }
        PayParam payParam = new PayParam();
        payParam.setOrderTime(order.getCreateTime());
        payParam.setOrderJson(JsonUtils.toJson(order));
        BigDecimal deposit = new BigDecimal(String.valueOf(order.getDeposit()));
        BigDecimal price = new BigDecimal(String.valueOf(order.getPrice()));
        BigDecimal count = new BigDecimal(String.valueOf(order.getOrderCount()));
        // Same total as the header, (deposit + price) × count as BigDecimal text, so the pay
        // screen shows the same amount as this one.
        payParam.setPrice(deposit.add(price).multiply(count).toString());
        payParam.setOrderCode(order.getOrderCode());
        payParam.setTitle(order.getName());
        // The numeric type becomes text by concatenation, for example 4 becomes "4".
        payParam.setType(order.getType() + "");
        Intent intent = new Intent(this, HotelPayActivity.class);
        // Everything goes to the pay screen as one JSON extra under "payParam", the same key that
        // readIntentExtras reads.
        intent.putExtra("payParam", JsonUtils.toJson(payParam));
        startActivity(intent);
    }
}
