/*
 * Fills one row of the hotel order list from an AllOrderList item: picture, hotel name, room type
 * with room count, total price, stay dates with night count, and a status label with the action
 * buttons that status allows. The five action buttons are registered as child clicks, so the list
 * screen's item-child listener handles them, and the adapter itself only decides which buttons are
 * visible. The SessionView given to the constructor is kept for building picture addresses.
 * Room-type names come from the shared HomeDataStore, and the description falls back to "unknown"
 * when the store has no match.
 */
package com.ixrera.lock.module.hotel.myorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.LogUtils;
import app.util.ResUtils;
import app.api.PictureUrls;
import app.data.HomeDataStore;
import app.base.SessionView;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.hotel.AllOrderList;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.pay.PaymentRecord;
import com.ixrera.xiaoyu.R;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

public class HotelMyOrderAdapter extends BaseQuickAdapter<AllOrderList, BaseViewHolder> {

    /**
     * Session whose user name, session id and phone feed the picture-address builders in convert.
     */
    public SessionView session;

    /**
     * Starts with no rows; the list screen supplies pages later through setNewData and addData.
     */
    public HotelMyOrderAdapter(SessionView session) {
        this(session,null);
    }

    public HotelMyOrderAdapter(SessionView session, List<AllOrderList> data) {
        super(R.layout.layout_hotel_myorder_adapter,data);
        this.session=session;
    }

    /**
     * Runs on every row bind, recycled rows included, so each status branch below sets the
     * visibility of all five buttons rather than relying on an earlier state.
     */
    @Override
    public void convert(BaseViewHolder helper, AllOrderList item) {
        TextView addressTv=helper.getView(R.id.txtHotelName);//酒店名字
        ImageView imgHotelPremise=helper.getView(R.id.imgRoomPic);//酒店图片
        TextView txtOrderStatus=helper.getView(R.id.txtOrderStatus);//订单状态
        TextView txtRoomVail=helper.getView(R.id.txtRoomVal);//酒店描述
        TextView txtDateTime=helper.getView(R.id.txtLiveDate);//入住时间
        TextView txtLiveDay=helper.getView(R.id.txtTotalLive);//共几天
        TextView payMoney=helper.getView(R.id.txtTotalPrice);//支付金额

        Button btnPayMoney=helper.getView(R.id.btnPayMoney);//支付订单
        Button btnCancleOrder=helper.getView(R.id.btnCancelOrder);//取消
        Button btnDeleteOrder=helper.getView(R.id.btnDeleteOrder);//删除订单
        Button btnCheckIn=helper.getView(R.id.btnCheckIn);//入住
        Button btnCheckOut=helper.getView(R.id.btnCheckOut);//退房
        // These ids reach the OnItemChildClickListener set by the list screen, which chooses its
        // action by comparing the clicked view's id.
        helper.addOnClickListener(R.id.btnPayMoney);//支付订单
        helper.addOnClickListener(R.id.btnCancelOrder);//取消
        helper.addOnClickListener(R.id.btnDeleteOrder);//删除订单
        helper.addOnClickListener(R.id.btnCheckIn);//入住
        helper.addOnClickListener(R.id.btnCheckOut);//退房

        // Type 1 and type 4 orders use different picture-address builders, and the same banner
        // image is the fallback for both. For any other type the image view is not set here.
        if (item.getType()==1){
            String imageUrl = PictureUrls.getHotelPremisesPictureUrl(session, item.getPremisesId(), item.getFirstPictureId(), item.getHotelId());
            ImageLoader.loadImage(mContext,imageUrl, imageUrl, imgHotelPremise, R.mipmap.top_banner);
        }
        if (item.getType()==4){
            String imageUrl = PictureUrls.getHomeNetPictureUrl(session.getUserName(),session.getSessionId(),session.getUserPhone(),item.getFirstPictureId()+"",item.getPremisesId()+"");
            ImageLoader.loadImage(mContext,imageUrl, imageUrl, imgHotelPremise, R.mipmap.top_banner);
        }

        addressTv.setText(item.getName());//酒店名字

        Config roomType = HomeDataStore.getInstance().getHotelRoomType(item.getRoomTypeId());//房型
        // The room count is formatted through a string resource and appended directly after the
        // room-type name. "unknown" stands in when the room type id has no entry in the store.
        String desc = MessageFormat.format("{0}{1}",roomType!=null?roomType.getName():"unknown", ResUtils.getFormattedString(mContext, R.string.format_room_number, String.valueOf(item.getOrderCount())));
        txtRoomVail.setText(desc);//描述

        // Each amount is built from its string form, so BigDecimal keeps the digits as they print
        // rather than a binary fraction.
        BigDecimal priceBigDecimal=new BigDecimal(String.valueOf(item.getPrice()));//价格
        BigDecimal BigDecimalNumber=new BigDecimal(String.valueOf(item.getOrderCount()));//房间数量
        BigDecimal BigDecimalDeposit=new BigDecimal(String.valueOf(item.getDeposit()));//押金
        // Total is (deposit + price) × room count. For example, a price of 200, a deposit of 100
        // and 2 rooms gives 600. showOrder in the list screen computes the pay amount with the
        // same formula.
        String orderValue=BigDecimalDeposit.add(priceBigDecimal).multiply(BigDecimalNumber).toString();//总价
        // Label, currency symbol and amount are joined with no separators.
        String payValue = MessageFormat.format("{0}{1}{2}", mContext.getResources().getString(R.string.total_price), mContext.getResources().getString(R.string.rmb), orderValue);
        payMoney.setText(payValue);


        txtDateTime.setText(item.getCheckinStartTime() + "至" + item.getCheckinEndTime()); //入住日期
        try {
            // Both dates must parse with the year-month-day pattern; start and end three days
            // apart gives "共3晚". Any exception is caught and printed, so on failure the night
            // count keeps whatever text the view already held.
            String living = "共" + DateUtils.daysBetween(DateUtils.parseDate(item.getCheckinStartTime(), "yyyy-MM-dd"), DateUtils.parseDate(item.getCheckinEndTime(), "yyyy-MM-dd")) + "晚";
            txtLiveDay.setText(living);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each status maps to one label and one set of visible buttons. Status 0, and any value
        // outside 1 to 7, falls to the final branch.
        int status = item.getStatus();
        LogUtils.log("status = " + status);//状态 (1.预订成功 2 已入住 3 完成 4 住客取消 5 酒店取消 6 超时取消 7 预定未支付 0 已删除)
        if(status==1){
            txtOrderStatus.setText("预定成功");
            btnCancleOrder.setVisibility(View.VISIBLE);
            btnCheckIn.setVisibility(View.VISIBLE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.GONE);
            btnCheckOut.setVisibility(View.GONE);
        }else if(status==2){
            txtOrderStatus.setText("已入住");
            btnCancleOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.GONE);
            btnCheckOut.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            txtOrderStatus.setText("订单完成");
            btnCancleOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);
        } else if (status == 4) {
            txtOrderStatus.setText("住客取消");
            btnCancleOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);

            // For guest-cancelled orders the payment records can override the label and the cancel
            // button. A record status of 1 or 6 shows cancel, while 5 hides it. Records are
            // applied in list order, so the last record with status 1, 5 or 6 decides what stays
            // on screen; other record statuses change nothing.
            List<PaymentRecord> records = item.getRecords();
            if (records != null) {
                for (PaymentRecord record : records) {
                    if (record.getStatus() == 1) {
                        txtOrderStatus.setText("交易成功");
                        btnPayMoney.setVisibility(View.GONE);
                        btnCancleOrder.setVisibility(View.VISIBLE);
                        continue;
                    }
                    if (record.getStatus() == 5) {
                        txtOrderStatus.setText("正在退款中");
                        btnPayMoney.setVisibility(View.GONE);
                        btnCancleOrder.setVisibility(View.GONE);
                        continue;
                    }
                    if (record.getStatus() == 6) {
                        txtOrderStatus.setText("已退款");
                        btnPayMoney.setVisibility(View.GONE);
                        btnCancleOrder.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(status==5){
            txtOrderStatus.setText("酒店取消");
            btnCancleOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);
        }else if(status==6){
            txtOrderStatus.setText("超时取消");
            btnCancleOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnPayMoney.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.VISIBLE);
            btnCheckOut.setVisibility(View.GONE);
        }else if(status==7){
            txtOrderStatus.setText("预定未支付");
            btnPayMoney.setVisibility(View.VISIBLE);
            btnCancleOrder.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.VISIBLE);
            btnCheckIn.setVisibility(View.GONE);
            btnCheckOut.setVisibility(View.GONE);
        }else{
            txtOrderStatus.setText("已删除");
            btnPayMoney.setVisibility(View.GONE);
            btnCancleOrder.setVisibility(View.GONE);
            btnDeleteOrder.setVisibility(View.GONE);
            btnCheckIn.setVisibility(View.GONE);
            btnCheckOut.setVisibility(View.GONE);
        }
    }
}
