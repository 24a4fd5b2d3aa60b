/*
 * Runs the hotel room booking form. It reads the search, room and hotel JSON from the launching
 * Intent, fills the header views, and keeps a per-room guest list and a price total in step with
 * the chosen room count and date range. Room-count taps open RoomChooseDialog, whose
 * onRoomSelected callback rebuilds the guest rows and the total; date taps open
 * SelectRangeDateActivity, whose result comes back through onActivityResult. Submitting hands
 * validation and the network call to HotelOrderPresenter, which reads guest names, ID numbers and
 * booking data back through this view's getters. The presenter then calls showOrders, which stores
 * the first returned order and requests its details, and showOrderList opens HotelPayActivity and
 * closes this screen.
 */
package com.ixrera.lock.module.hotel.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import app.data.GlobalParams;
import app.data.HomeDataStore;
import app.hotel.banner.HotelRemindDialog;
import app.hotel.premises.HotelPremisesView;
import app.hotel.premises.RoomChooseDialog;
import app.dialog.RemindDialog;
import com.jakewharton.rxbinding2.view.RxView;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.hotel.HotelOrderList;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.Config;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.module.hotel.date.SelectRangeDateActivity;
import com.ixrera.lock.module.hotel.pay.HotelPayActivity;
import com.ixrera.xiaoyu.R;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelOrderActivity extends YMBaseActivity<HotelOrderPresenter> implements HotelPremisesView, RoomChooseDialog.RoomChooseListener {

    /**
     * Request code sent with the date-picker launch and matched in onActivityResult; a result with
     * any other code is ignored there.
     */
    public static final int REQ_CODE_TO_SELECT_RANGE_DATE = 10033;
    @BindView(R.id.actionBar) public YMActionBar actionBar;
    @BindView(R.id.editLivePerson) public EditText editLivePerson;
    @BindView(R.id.txtSubmitOrder) public TextView txtSubmitOrder;
    @BindView(R.id.txtHotelName) public TextView txtHotelName;
    @BindView(R.id.txtRoomType) public TextView txtRoomType;
   @BindView(R.id.txtHintCancel) public TextView txtHintCancel;
    @BindView(R.id.txtCheckingInDate) public TextView txtCheckingInDate;
    @BindView(R.id.txtPersonPhoneVal) public TextView txtPersonPhoneVal;
    @BindView(R.id.txtRoomPrice) public TextView txtRoomPrice;
    @BindView(R.id.hintVal) public TextView hintVal;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.txtRoomNum) public TextView txtRoomNum;
    @BindView(R.id.txtLiveRemind) public TextView txtLiveRemind;

    /**
     * Holds one guest row per booked room; it is created in initView before the first
     * setRoomNumberList call, which needs it.
     */
    public LivePersonAdapter livePersonAdapter;
    public HotelSearchEntity searchEntity;
    public HotelPremises premises;
    public HotelInformation hotelInformation;
    /**
     * Shared by the guest-field focus listener and onRoomSelected, so HotelRemindDialog appears at
     * most once per activity instance.
     */
    public boolean hasShownNotice = false;
    /**
     * Starts at 1 to match the single guest row created in initView; onRoomSelected later sets it
     * to position + 1.
     */
    public int roomNum = 1;
    /**
     * Decimal string produced by updateTotalPrice; it stays null until that method runs with data
     * present, and showOrderList sends it as the pay amount.
     */
    public String totalPrice;
    /**
     * Null until a showOrders dialog button stores the first returned order; once set, the submit
     * button asks for that order's details instead of creating new orders.
     */
    public HotelOrder order;



    @Override
    public HotelPremises getHotelPremises() {
        return premises;
    }

    @Override
    public String getHotelName() {
        if(txtPersonPhoneVal.getText().toString().indexOf("*") >0 ){
             return   GlobalParams.getInstance().getPhone();
        }
        return txtPersonPhoneVal.getText().toString();
    }

    @Override
    public HotelSearchEntity getSearchEntity() {
        return searchEntity;
    }

    @Override
    public List<String> getRoomNames() {
        return livePersonAdapter.getToken();
    }

    /**
     * Each JSON extra is parsed on its own; if any of the three objects is still null, the method
     * returns before touching the views, leaving the labels and the total unset.
     */
    public void initDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        String searchEntityJson = intent.getStringExtra("hotelSearch");
        if (!TextUtils.isEmpty(searchEntityJson))
            searchEntity = JsonUtils.fromJson(searchEntityJson, HotelSearchEntity.class);
        String premisesJson = intent.getStringExtra("hotelPremises");
        if (!TextUtils.isEmpty(premisesJson))
            premises = JsonUtils.fromJson(premisesJson, HotelPremises.class);
        String informationJson = intent.getStringExtra("hotelInformation");
        if (!TextUtils.isEmpty(HotelInformation.class.getSimpleName()))
            hotelInformation = JsonUtils.fromJson(informationJson, HotelInformation.class);
        if (searchEntity == null)
            return;
        if (premises == null)
            return;
        if (hotelInformation == null)
            return;
        txtHotelName.setText(hotelInformation.getHotelName());
        // The room type label is looked up by id in HomeDataStore; an id with no Config shows a
        // fixed placeholder.
        long typeId = premises.getRoomTypeId();
        Config config = HomeDataStore.getInstance().getHotelRoomType(typeId);
        if (config != null) {
            txtRoomType.setText(config.getName());
        } else {
            txtRoomType.setText("unknow");
        }
        String startDate = searchEntity.getRangDate().getStartYearMonthDayText();
        String endDate = searchEntity.getRangDate().getEndYearMonthDayText();
        String totalText = searchEntity.getRangDate().getTotalToStringText();
        txtCheckingInDate.setText(startDate + "至" + endDate + "  " + totalText);
        // An 11-character token is masked to its first 3 and last 4 characters, so abcdefghijk
        // becomes abc****hijk; a token of any other length clears the field.
        String token = getToken();
        if (!TextUtils.isEmpty(token) && (token.length() == 11)) {
            String start = token.substring(0, 3);
            String end = token.substring(7);
            txtPersonPhoneVal.setText(start + "****" + end);
        } else {
            txtPersonPhoneVal.setText("");
        }
        // Combines the hotel's cost, service and checkout descriptions into one formatted resource
        // string.
        String hint = ResUtils.getFormattedString(this, R.string.hint_hotel_room_desc,
                hotelInformation.getCostDescription(), hotelInformation.getServiceDescription(), hotelInformation.getCheckoutDescription());
        hintVal.setText(hint);
        updateTotalPrice();
    }

    /**
     * 弹出房间数选择
     */
    public final void showRoomPicker() {
        RoomChooseDialog dialog = new RoomChooseDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * Total = room price × nights × rooms + rooms × deposit, computed in BigDecimal built from
     * decimal strings. Example: price 200, 2 nights, 3 rooms and deposit 100 give 200×2×3 = 1200
     * plus 3×100 = 300, so 1500, shown after the currency symbol. The method returns early while
     * hotelInformation or searchEntity is null.
     */
    public final void updateTotalPrice() {
        if (hotelInformation == null) {
            return;
        }
        if (searchEntity == null) {
            return;
        }
        BigDecimal bigRoomPrice = new BigDecimal(String.valueOf(premises.getRoomPrice()));
        BigDecimal bigTotal = new BigDecimal(String.valueOf(searchEntity.getRangDate().getTotal()));
        BigDecimal temp = new BigDecimal(bigRoomPrice.multiply(bigTotal).toString());
        BigDecimal bigRoomNum = new BigDecimal(String.valueOf(roomNum));
        BigDecimal bigDeposit = new BigDecimal(String.valueOf(premises.getDeposit()));
        BigDecimal bigRoomDeposit = new BigDecimal(bigRoomNum.multiply(bigDeposit).toString());
        BigDecimal bigAll = new BigDecimal(temp.multiply(bigRoomNum).add(bigRoomDeposit).toString());
        totalPrice = bigAll.toString();
        LogUtils.log("room" + totalPrice);
        txtRoomPrice.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.rmb), totalPrice));
    }

    @Override
    public void onRoomSelected(int position) {
        roomNum= position+1;
        txtRoomNum.setText(ResUtils.getFormattedString(this, R.string.format_room_number, roomNum));
        setRoomNumberList(roomNum);
        updateTotalPrice();
        // 弹出提示
                if (!hasShownNotice) {
                    HotelRemindDialog remindDialog = new HotelRemindDialog(this);
                    remindDialog.show();
                    hasShownNotice = true;
                }

    }


    public RangeDate rangeDate;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQ_CODE_TO_SELECT_RANGE_DATE == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            String rangeDateJson = data.getStringExtra(RangeDate.class.getSimpleName());
            if (StringUtil.isNullOrEmpty(rangeDateJson))
                return;
            rangeDate = JsonUtils.fromJson(rangeDateJson, RangeDate.class);
            searchEntity.setRangDate(rangeDate);
            RangeDate rg = rangeDate;
            if (rg == null)
                return;
            String startRang = MessageFormat.format("{0}{1}{2}{3}", rangeDate.getStartMonthToString(), getResources().getString(R.string.month),
                    rangeDate.getStartDayToString(), getResources().getString(R.string.day));
            String endRange = MessageFormat.format("{0}{1}{2}{3}", rangeDate.getEndMonthToString(), getResources().getString(R.string.month),
                    rangeDate.getEndDayToString(), getResources().getString(R.string.day));
            txtCheckingInDate.setText(MessageFormat.format("{0}{1}{2}{3}", startRang,
                    getResources().getString(R.string.to), endRange, rangeDate.getTotalToStringText()));
            updateTotalPrice();
        }
    }
    public final void  setRoomNumberList(int num){
        // Builds placeholder items 0..num-1, one per room, so num 3 gives [0, 1, 2]; the adapter
        // renders one guest row for each item.
        List<Integer> list = new ArrayList<>(num);
        for (int i=0; i<num ;i++) {
            list.add(i);
        }
        livePersonAdapter.setNewData(list);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.room_reservation, backClickListener);
        // Focusing the guest field shows the reminder once, sharing hasShownNotice with
        // onRoomSelected.
        editLivePerson.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasShownNotice) {
                HotelRemindDialog remindDialog = new HotelRemindDialog(this);
                remindDialog.show();
                hasShownNotice = true;
            }
        });
        // Both the room-count view and txtLiveRemind open the room picker. throttleFirst keeps
        // only the first tap in each one-second window, so repeated taps cannot stack dialogs.
        RxView
                .clicks(txtRoomNum).throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe((o) -> {

                    showRoomPicker();
                });
        RxView
                .clicks(txtLiveRemind).throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe((o) -> {

                    showRoomPicker();
                });

        // Both date views open the picker with the current range as JSON; nothing opens while no
        // range is known.
        RxView
                .clicks(txtCheckingInDate).throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe((o -> {
                    if (searchEntity == null)
                        return;
                    if (searchEntity.getRangDate() == null)
                        return;
                    Intent intent = new Intent(this, SelectRangeDateActivity.class);
                    intent.putExtra(RangeDate.class.getSimpleName(), JsonUtils.toJson(searchEntity.getRangDate()));
                    startActivityForResult(intent, REQ_CODE_TO_SELECT_RANGE_DATE);
                }));
        RxView     //修改时间
                .clicks(txtHintCancel).throttleFirst(1, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe((o) -> {
                    if (searchEntity == null) return;
                    if (searchEntity.getRangDate() == null) return;
                    Intent intent = new Intent(this, SelectRangeDateActivity.class);
                    intent.putExtra(RangeDate.class.getSimpleName(), JsonUtils.toJson(searchEntity.getRangDate()));
                    startActivityForResult(intent, REQ_CODE_TO_SELECT_RANGE_DATE);
                });


        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItem);
        livePersonAdapter = new LivePersonAdapter(this);
        livePersonAdapter.bindToRecyclerView(recyclerView);

        setRoomNumberList(1);
        initDataFromIntent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_order;
    }

    @Override
    public HotelOrderPresenter createPresenter() {
        return new HotelOrderPresenter(this);
    }


    @OnClick(R.id.txtSubmitOrder)
    public void onSubmitOrder() {
        if(order ==null){
            if(roomNum>0){
                presenter.submitOrder();
            }
        }else {
            presenter.requestOrderDetail(order);
        }

    }

    @Override
    public List<String> getTagNames() {
        return livePersonAdapter.getUserId();
    }

    @Override
    public void showOrderList(List<HotelOrderList> list) {
        Intent intent = new Intent(this, HotelPayActivity.class);
        PayParam param = new PayParam();
        param.setOrderJson(JsonUtils.toJson(list));
        param.setOrderCode(order.getOrderCode());
        param.setPrice(totalPrice);
        param.setTitle(txtHotelName.getText().toString().trim());
        param.setType(txtRoomType.getText().toString().trim());
        intent.putExtra("payParam", JsonUtils.toJson(param));
        startActivity(intent);
        finish();
    }

    /// 显示收费详情
    @OnClick(R.id.imgQuestion)
    public void showDetailsCharges() {
        if (hotelInformation == null) {
            return;
        }
        if (searchEntity == null) {
            return;


        }
        String params[] = new String[]{
                String.valueOf(roomNum),
                String.valueOf(premises.getRoomPrice()),
                String.valueOf(premises.getDeposit())};
        String hint = ResUtils.getFormattedString(this, R.string.fmt_details_charges, params);
        RemindDialog remindDialog = new RemindDialog(this, hint);
        remindDialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
        remindDialog.show();
    }

    @Override
    public HotelInformation getHotelInformation() {
        return hotelInformation;
    }

    @Override
    public void onCancel() {

    }



    @Override
    public void showOrders(List<HotelOrder> orders) {
        if(orders==null ||orders.size()<=0){
            showMessageRes(R.string.data_error);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (HotelOrder order: orders) {
            String name = order.getGuestName();
            if(!order.isFingerprintOrNot()){
                stringBuilder.append(name);
                stringBuilder.append("："+"没有完成实名或录入指纹");
                stringBuilder.append("\n");
            }
        }
        RemindDialog dialog = new RemindDialog(this, stringBuilder.toString());
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                order = orders.get(0);
                presenter.requestOrderDetail(order);
            }

            @Override
            public void onCancel() {
                order = orders.get(0);
                presenter.requestOrderDetail(order);
            }
        });
        dialog.show();
    }


}
