/*
 * Binds one hotel order per list row. Each row shows the room picture, hotel and room-type names,
 * total price, stay dates, night count, a status label, and the pay and cancel buttons. The names
 * come from a single HotelOrderDetail set on the adapter, while everything else comes from the
 * row's own HotelOrderList. The pay and cancel buttons are registered as child-click targets, so
 * whoever listens on the adapter handles them.
 */
package com.ixrera.lock.module.hotel.myorder.cancel.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResUtils;
import app.api.PictureUrls;
import app.base.SessionView;
import app.data.HomeDataStore;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.hotel.HotelOrderDetail;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;

public class HotelMyOrderListAdapter extends BaseQuickAdapter<HotelOrderList, BaseViewHolder> {
    /**
     * Passed to PictureUrls when each row's picture URL is built.
     */
    public SessionView host;
    /**
     * Shared by every row. When it is null or has no premises, rows show the unknown room text.
     */
    public HotelOrderDetail orderDetail;

    public HotelMyOrderListAdapter(SessionView host) {
        this(host, null);
    }

    public HotelMyOrderListAdapter(SessionView host, List<HotelOrderList> data) {
        super(R.layout.layout_hotel_myorder_adapter, data);
        this.host = host;
    }

    /**
     * Only stores the detail and does not redraw. Rows bound after this call use it, so set it
     * before handing new data to the adapter.
     */
    public void setOrderDetail(HotelOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Called by BaseQuickAdapter for each bound row. The price line joins the total-price label,
     * the currency text and the amount. The amount is passed to MessageFormat as a String, so it
     * prints as is, with no locale digit grouping.
     */
    @Override
    public void convert(BaseViewHolder helper, HotelOrderList item) {
        TextView txtHotelName = helper.getView(R.id.txtHotelName);
        ImageView imgRoomPic = helper.getView(R.id.imgRoomPic);
        TextView txtOrderStatus = helper.getView(R.id.txtOrderStatus);
        TextView txtRoomVal = helper.getView(R.id.txtRoomVal);
        TextView txtLiveDate = helper.getView(R.id.txtLiveDate);
        TextView txtTotalLive = helper.getView(R.id.txtTotalLive);
        TextView txtHotelPrice = helper.getView(R.id.txtTotalPrice);
        Button btnPayMoney = helper.getView(R.id.btnPayMoney);
        Button btnCancelOrder = helper.getView(R.id.btnCancelOrder);
        helper.addOnClickListener(R.id.btnCancelOrder);
        helper.addOnClickListener(R.id.btnPayMoney);
        //加载房间图片
        String pictureUrl = PictureUrls.getHotelPremisesPictureUrl(host,
                item.getPremisesId(),
                item.getFirstPictureId(),
                item.getHotelId());
        ImageLoader.loadImage(mContext, pictureUrl, pictureUrl, imgRoomPic, R.mipmap.top_banner);
        //房间名称 房间名称属于详细数据
        if (orderDetail != null && orderDetail.getPremises() != null) {
            txtHotelName.setText(orderDetail.getPremises().getHotelName());
            // The room-type name is looked up in HomeDataStore by the premises' roomTypeId. A
            // missing entry shows the literal "unknown" rather than the R.string.unknow resource
            // used in the else branch.
            Config hotelRoomType = HomeDataStore.getInstance().getHotelRoomType(orderDetail.getPremises().getRoomTypeId());
            if (hotelRoomType != null) {
                txtRoomVal.setText(hotelRoomType.getName());
            } else {
                txtRoomVal.setText("unknown");
            }
        } else {
            txtRoomVal.setText(mContext.getResources().getString(R.string.unknow));
        }
        //总价
        txtHotelPrice.setText(MessageFormat.format("{0}{1}{2}", mContext.getResources().getString(R.string.total_price), mContext.getResources().getString(R.string.rmb), String.valueOf(item.getPaymentAmount())));
        //所选时间
        txtLiveDate.setText(item.getCheckinStartTime() + "至" + item.getCheckinEndTime());
        //住几天
        int totalLiveInt = 0;
        // Both dates must parse as yyyy-MM-dd. On any exception the trace is printed and
        // txtTotalLive is not set for this row.
        try {
            //初始化两个Calendar类并赋值
            java.util.Date beforeTime = DateUtils.parseDate(item.getCheckinStartTime(), "yyyy-MM-dd");
            java.util.Date afterTime = DateUtils.parseDate(item.getCheckinEndTime(), "yyyy-MM-dd");

            totalLiveInt = DateUtils.daysBetween(beforeTime, afterTime);
            String text = ResUtils.getFormattedString(mContext, R.string.total_check_in, totalLiveInt);
            txtTotalLive.setText(text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //订单状态
        int status = item.getStatus();
        // Status 1 shows "预定成功" unless a payment record gives its own state; records are read in
        // list order, so the last matching record wins.
        if (status == 1) {
            txtOrderStatus.setText("预定成功");
            List<PaymentRecord> records = item.getRecords();
            // With no record list the label stays "预定成功", and records in other states don't change
            // it.
            if (records != null) {
                for (PaymentRecord record : records) {
                    int recordStatus = record.getStatus();
                    //交易状态：1=交易成功 5=正在退款 6=已退款
                    if (recordStatus == 1) {
                        txtOrderStatus.setText("交易成功");
                    } else if (recordStatus == 5) {
                        txtOrderStatus.setText("正在退款中");
                    } else if (recordStatus == 6) {
                        txtOrderStatus.setText("已退款");
                    }
                }
            }
            // Statuses 1 and 7 show both buttons, while 2 to 6 hide them. Any other status sets
            // neither the label nor the buttons, so the row view keeps what it already held.
            btnPayMoney.setVisibility(View.VISIBLE);
            btnCancelOrder.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            txtOrderStatus.setText("已入住");
            btnPayMoney.setVisibility(View.GONE);
            btnCancelOrder.setVisibility(View.GONE);
        } else if (status == 3) {
            txtOrderStatus.setText("订单完成");
            btnPayMoney.setVisibility(View.GONE);
            btnCancelOrder.setVisibility(View.GONE);
        } else if (status == 4) {
            txtOrderStatus.setText("住客取消");
            btnPayMoney.setVisibility(View.GONE);
            btnCancelOrder.setVisibility(View.GONE);
        } else if (status == 5) {
            txtOrderStatus.setText("酒店取消");
            btnPayMoney.setVisibility(View.GONE);
            btnCancelOrder.setVisibility(View.GONE);
        } else if (status == 6) {
            txtOrderStatus.setText("超时取消");
            btnPayMoney.setVisibility(View.GONE);
            btnCancelOrder.setVisibility(View.GONE);
        } else if (status == 7) {
            txtOrderStatus.setText("预定未支付");
            btnPayMoney.setVisibility(View.VISIBLE);
            btnCancelOrder.setVisibility(View.VISIBLE);
        }
    }
}
