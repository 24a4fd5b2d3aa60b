/*
 * Screen for asking to cancel and refund a hotel order. readIntentExtras parses the order and an
 * optional order detail from JSON intent extras and, when an order is present, asks the presenter
 * for the client configuration. showClientConfig then caches any new config, fills the views from
 * the order and asks the presenter for the order detail, whose results arrive through
 * showHomeOrderDetail and showHotelInformation. The submit button asks the presenter for the
 * refund, and refreshOrders closes the screen with RESULT_OK.
 */
package com.ixrera.lock.module.hotel.myorder.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import app.data.HomeDataStore;
import app.hotel.order2.HotelOrderView;
import com.jakewharton.rxbinding2.view.RxView;

import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.homenet.HomeOrderDetail;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HotelMyOrderCancelActivity extends YMBaseActivity<HotelMyOrderCancelPresenter> implements HotelOrderView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.hotelTitle)
    public TextView hotelTitle;
    @BindView(R.id.hotelType)
    public TextView hotelType;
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
    @BindView(R.id.refundPrice)
    public TextView refundPrice;
    @BindView(R.id.refundDesc)
    public EditText refundDesc;
    @BindView(R.id.orderNo)
    public TextView orderNo;
    @BindView(R.id.checkInCertificate)
    public TextView checkInCertificate;
    @BindView(R.id.checkInName)
    public TextView checkInName;
    @BindView(R.id.checkInPopulation)
    public TextView checkInPopulation;
    @BindView(R.id.telephone)
    public TextView telephone;
    @BindView(R.id.orderTime)
    public TextView orderTime;
    @BindView(R.id.btnDelete)
    public TextView btnDelete;
    @BindView(R.id.btnReserve)
    public TextView btnReserve;
    @BindView(R.id.refundReason)
    public TextView refundReason;

    /**
     * Order parsed from the "AllOrderList" extra; it stays null when the extra is missing or
     * empty, which blocks both the config load and the submit button.
     */
    public AllOrderList order;
    /**
     * Optional detail from the "HotelOrderDetail" extra; when it has premises, the title and room
     * type come from it instead of from the order.
     */
    public HotelOrderDetail orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_my_order_cancel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners are bound before the extras are read; reading the extras is what starts the
        // config load.
        actionBar.showStartTitleRes(R.string.order_cancel, backClickListener);
        //初始化按钮事件
        bindClickListeners();
        //读取传递的数据
        readIntentExtras();
    }

    @Override
    public HotelMyOrderCancelPresenter createPresenter() {
        return new HotelMyOrderCancelPresenter(this);
    }

    /**
     * throttleFirst passes the first click and drops any others within the next second, so one tap
     * cannot submit twice; the guard also skips the call until an order has been parsed.
     */
    public final void bindClickListeners() {
        //提交取消订单申请
        RxView.clicks(btnReserve)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    if (presenter != null && order != null)
                        presenter.refundPayment();
                });
    }

    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            String orderDetailJson = intent.getStringExtra("HotelOrderDetail");
            // A missing or empty extra leaves the field null rather than being parsed.
            if (StringUtil.isNotEmpty(orderDetailJson)) {
                orderDetail = JsonUtils.fromJson(orderDetailJson, HotelOrderDetail.class);
            }
            String orderJson = intent.getStringExtra("AllOrderList");
            if (StringUtil.isNotEmpty(orderJson)) {
                order = JsonUtils.fromJson(orderJson, AllOrderList.class);
            }
            // The config load only starts when an order was parsed, and only if the presenter
            // exists.
            if (order != null) {
                if (presenter != null) {
                    presenter.loadClientConfig();
                }
            }
        }
    }

    /**
     * Called after a successful refund request: shows the success hint, then returns RESULT_OK to
     * the caller and closes.
     */
    @Override
    public void refreshOrders() {
        showMessageRes(R.string.refund_success_hint1);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AllOrderList getOrderList() {
        return order;
    }

    /**
     * A null config keeps the copy already in HomeDataStore; the views are filled first, since
     * fillOrderDetails reads room types from the store, and only then is the detail requested.
     */
    @Override
    public void showClientConfig(ClientConfig config) {
        if (config != null)
            HomeDataStore.getInstance().setClientConfig(config);
        //显示订单信息
        fillOrderDetails();
        presenter.loadOrderDetail();
    }

    @Override
    public void showHomeOrderDetail(HomeOrderDetail homeOrderDetail) {
        // Shows the guest phone, or an empty string when it is missing.
        HomeNetOrder homeOrder = homeOrderDetail.getOrder();
        String phone = homeOrder.getGuestPhone();
        telephone.setText(StringUtil.isNotEmpty(phone) ? phone : "");
    }

    @Override
    public void showHotelInformation(HotelInformation info) {
        // Only the first premises entry is used; its room configuration is parsed into names
        // joined with "、" and no trailing separator, so names A, B and C give "A、B、C". With no
        // premises the text is left as it was; with no parsed configs it is set to empty.
        List<HotelPremises> list = info.getPremises();
        if (list != null && list.size() > 0) {
            String configure = list.get(0).getRoomConfigure();
            List<Config> configList = HomeDataStore.getInstance().parseRoomConfigs(configure);
            StringBuilder builder = new StringBuilder();
            if (configList != null && configList.size() > 0) {
                for (int i = 0; i < configList.size(); i++) {
                    if (i == configList.size() - 1)
                        builder.append(configList.get(i).getName());
                    else {
                        builder.append(configList.get(i).getName()).append("、");
                    }
                }
            }
            hotelConfig.setText(builder.toString());
        }
    }

    /**
     * Title and room type come from the detail's premises when present, otherwise from the order;
     * an unmatched room type shows the "unknow" string.
     */
    public final void fillOrderDetails() {
        if (order != null) {
            if (orderDetail != null && orderDetail.getPremises() != null) {
                //设置标题
                hotelTitle.setText(orderDetail.getPremises().getHotelName());
                //设置房型
                Config roomTypeConfig = HomeDataStore.getInstance().getHotelRoomType(orderDetail.getPremises().getRoomTypeId());
                hotelType.setText(roomTypeConfig != null ? roomTypeConfig.getName() : getResources().getString(R.string.unknow));
            } else {
                //设置标题
                String hotelName = order.getName();
                hotelTitle.setText(StringUtil.isNotEmpty(hotelName) ? hotelName : "");
                //设置房型
                Config roomTypeConfig = HomeDataStore.getInstance().getHotelRoomType(order.getRoomTypeId());
                hotelType.setText(roomTypeConfig != null && StringUtil.isNotEmpty(roomTypeConfig.getName()) ? roomTypeConfig.getName() : getResources().getString(R.string.unknow));
            }
            //设置入住时间
            String startDate = order.getCheckinStartTime();
            String endDate = order.getCheckinEndTime();
            // The stay line is only built when both check-in dates are present; each is parsed
            // with the yyyy-MM-dd pattern.
            if (StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date startNotDate = sdf.parse(startDate);
                    Date endNotNull = sdf.parse(endDate);
                    // The day count is formatted into the total_check_in string that ends the
                    // line.
                    int dayCount = DateUtils.daysBetween(endNotNull, startNotDate);//入住天数
                    String total = ResUtils.getFormattedString(this, R.string.total_check_in, dayCount);
                    //获取预订时间相关参数
                    int startY = Integer.parseInt(startDate.substring(0, 4));
                    int startM = Integer.parseInt(startDate.substring(5, 7));
                    int startD = Integer.parseInt(startDate.substring(8, 10));
                    int endY = Integer.parseInt(endDate.substring(0, 4));
                    int endM = Integer.parseInt(endDate.substring(5, 7));
                    int endD = Integer.parseInt(endDate.substring(8, 10));
                    //获取星期
                    int startW = DateUtils.getWeekDayOf(startY, startM, startD);
                    int endW = DateUtils.getWeekDayOf(endY, endM, endD);
                    String[] weekArray = ResUtils.getStringArray(this, R.array.week_array);
                    String startWeek = weekArray[startW];
                    String endWeek = weekArray[endW];
                    // Builds month, day and weekday for the start, the "to" string, the same for
                    // the end, then the total; only month and day numbers appear, never the year.
                    String timeText = MessageFormat.format("{0}{1}{2}{3}（{4}）{5}{6}{7}{8}{9}（{10}）{11}",
                            startM,
                            getResources().getString(R.string.month),
                            startD,
                            getResources().getString(R.string.day),
                            startWeek,
                            getResources().getString(R.string.to), endM,
                            getResources().getString(R.string.month), endD,
                            getResources().getString(R.string.day),
                            endWeek,
                            total);
                    hotelTime.setText(timeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Every record with status 1 overwrites the refund amount and certificate text, so the
            // last such record wins; its presence also hides the delete button and relabels the
            // submit button. With none, the amount stays empty.
            String refundNumber = "";
            for (PaymentRecord record : order.getRecords()) {
                if (record.getStatus() == 1) {
                    refundNumber = String.valueOf(record.getPrice());
                    checkInCertificate.setText(record.getOut_trade_no());
                    String orderNo = record.getOut_trade_no();
                    String price = record.getPrice() + "";
                    String payType = record.getPayType() + "";
                    btnDelete.setVisibility(View.GONE);
                    btnReserve.setText(R.string.confirm_cancel);
                }
            }
            // Shows the rmb string followed by the amount, or the rmb string alone when no record
            // had status 1.
            refundPrice.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.rmb), refundNumber));
            // The first entry of the refund reason array is preselected as the shown reason.
            refundReason.setText(getResources().getStringArray(R.array.hotel_order_refund_reason)[0]);
            //订单编号
            orderNo.setText(StringUtil.isNotEmpty(order.getOrderCode()) ? order.getOrderCode() : "");
            //下单时间
            orderTime.setText(StringUtil.isNotEmpty(order.getCreateTime()) ? order.getCreateTime() : "");
            //入住人姓名
            checkInName.setText(StringUtil.isNotEmpty(order.getName()) ? order.getName() : "");
            //入住人数
            checkInPopulation.setText("1");
        }
    }
}
