/*
 * Shows the booking form for a home listing and turns it into a paid order. loadIntentData reads
 * the search criteria and listing from intent JSON, fills the labels, masks the phone and prices
 * the stay. Room choice (onRoomSelected) and the date picker result (onActivityResult) both change
 * shared state and then call updatePrice, so price always reflects the current roomCount and
 * hotelSearch range. A submit click hands off to HomeNetOrderPresenter, which reads guests, phone,
 * search and listing back through the OrderView getters and, on success, calls placeOrder to open
 * the pay screen and close this one.
 */
package com.ixrera.lock.module.house.norder;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.GlobalParams;
import app.data.HomeDataStore;
import app.dialog.RemindDialog;
import app.home.order.OrderView;
import app.hotel.banner.HotelRemindDialog;
import app.hotel.premises.RoomChooseDialog;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import com.jakewharton.rxbinding2.view.RxView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ralbedex.entity.hotel.HotelOrder;
import com.ralbedex.entity.house.Config;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.model.entity.pay.PayParam;
import com.ixrera.lock.module.hotel.date.SelectRangeDateActivity;
import com.ixrera.lock.module.hotel.order.LivePersonAdapter;
import com.ixrera.lock.module.hotel.pay.HotelPayActivity;
import com.ixrera.xiaoyu.R;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeNetOrderActivity extends YMBaseActivity<HomeNetOrderPresenter> implements OrderView, RoomChooseDialog.RoomChooseListener {

	/**
	 * Deserialized from the "hotelSearch" extra; its range date supplies the nights for pricing
	 * and is replaced when the date picker returns.
	 */
	public HotelSearchEntity hotelSearch;
	/**
	 * Submission only proceeds while this is null.
	 */
	public HotelOrder hotelOrder;
	/**
	 * Last range returned by the date picker; the same object is also set into hotelSearch.
	 */
	public RangeDate rangeDate;
	public HomeNetInformation homeNetInformation;
	@BindView(R.id.actionBar)
	public YMActionBar actionBar;
	@BindView(R.id.editLivePerson)
	public EditText editLivePerson;
	@BindView(R.id.txtSubmitOrder)
	public TextView txtSubmitOrder;
	@BindView(R.id.txtHotelName)
	public TextView txtHotelName;
	@BindView(R.id.txtRoomType)
	public TextView txtRoomType;
	@BindView(R.id.txtHintCancel)
	public TextView txtHintCancel;
	@BindView(R.id.txtCheckingInDate)
	public TextView txtCheckingInDate;
	@BindView(R.id.txtPersonPhoneVal)
	public TextView txtPersonPhoneVal;
	@BindView(R.id.txtRoomPrice)
	public TextView txtRoomPrice;
	@BindView(R.id.hintVal)
	public TextView hintVal;
	@BindView(R.id.recyclerView)
	public RecyclerView recyclerView;
	/**
	 * Holds one row per room; the presenter reads guest names and ID numbers from it through
	 * getHistoryList and getTagList.
	 */
	public LivePersonAdapter guestAdapter;
	@BindView(R.id.txtRoomNum)
	public TextView txtRoomNum;
	@BindView(R.id.txtLiveRemind)
	public TextView txtLiveRemind;
	/**
	 * 最终价格对象
	 */
	public String price;
	//弹框提示一次
	public boolean dialogShown = false;
	//默认房间数量为一个，必为int 类型
	public int roomCount = 1;

	/**
	 * The phone label holds a masked value such as "123****8901" (11 chars, '*' at index 3), so
	 * that form is swapped for the phone in GlobalParams; any other text is returned as shown.
	 */
	@Override
	public String getOrderNo() {
		String custPhone = txtPersonPhoneVal.getText().toString();
		if (custPhone.indexOf("*") > 0 && custPhone.length() == 11) {
			return GlobalParams.getInstance().getPhone();
		}
		return txtPersonPhoneVal.getText().toString();
	}

	@Override
	public HotelSearchEntity getSearchEntity() {
		return hotelSearch;
	}

	@Override
	public List<String> getTagList() {
		return guestAdapter.getToken();
	}

	/**
	 * Called at the end of initView, after guestAdapter exists; if either object fails to
	 * deserialize the labels stay empty and no price is computed.
	 */
	public void loadIntentData() {
		Intent intent = getIntent();
		if (intent == null)
			return;

		String searchJson = intent.getStringExtra("hotelSearch");
		if (!TextUtils.isEmpty(searchJson))
			hotelSearch = JsonUtils.fromJson(searchJson, HotelSearchEntity.class);

		String basicInfoJson = intent.getStringExtra("homeNetInformation");
		if (!TextUtils.isEmpty("homeNetInformation"))
			homeNetInformation = JsonUtils.fromJson(basicInfoJson, HomeNetInformation.class);

		if (hotelSearch == null || homeNetInformation == null)
			return;

		txtHotelName.setText(homeNetInformation.getHomeName());
		Config config = HomeDataStore.getInstance().getHotelRoomType(homeNetInformation.getHomeTypeId());
		// Falls back to "unknow" when the store has no config for the listing's type id.
		txtRoomType.setText(config != null ? config.getName() : "unknow");
		String startDate = hotelSearch.getRangDate().getStartYearMonthDayText();
		String endDate = hotelSearch.getRangDate().getEndYearMonthDayText();
		String totalString = MessageFormat.format("{0}至{1}  {2}", startDate, endDate,
				hotelSearch.getRangDate().getTotalToStringText());
		txtCheckingInDate.setText(totalString);
		// For an 11-char token like "12345678901", keeps the first 3 and last 4 chars, giving
		// "123****8901"; any other length leaves the field blank.
		String token = getToken();
		if (!TextUtils.isEmpty(token) && token.length() == 11) {
			String pre = token.substring(0, 3);
			String end = token.substring(7);
			txtPersonPhoneVal.setText(pre + "****" + end);
		} else {
			txtPersonPhoneVal.setText("");
		}
		// The listing description fills all three format arguments.
		String txtHintVal = ResUtils.getFormattedString(HomeNetOrderActivity.this, R.string.hint_hotel_room_desc, homeNetInformation.getHomeDescription(),
				homeNetInformation.getHomeDescription(), homeNetInformation.getHomeDescription());
		hintVal.setText(txtHintVal);
		updatePrice();
	}


	/**
	 * 显示房间对应的价格
	 */
	public final void updatePrice() {
		if (homeNetInformation == null)
			return;
		if (hotelSearch == null)
			return;
		//根据选中的房间更新房间取值
		BigDecimal roomPrice = new BigDecimal(String.valueOf(homeNetInformation.getPrice()));
		BigDecimal total = new BigDecimal(String.valueOf(hotelSearch.getRangDate().getTotal()));
		roomPrice = new BigDecimal(roomPrice.multiply(total).toString());
		BigDecimal num = new BigDecimal(String.valueOf(roomCount));
		BigDecimal roomDeposit = new BigDecimal(String.valueOf(homeNetInformation.getDeposit()));
		roomDeposit = new BigDecimal(num.multiply(roomDeposit).toString());
		roomPrice = roomPrice.multiply(num).add(roomDeposit);
		price = roomPrice.toString();
		txtRoomPrice.setText(MessageFormat.format("{0}{1}", getResources().getString(R.string.rmb), price));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_hotel_order;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		actionBar.showStartTitleRes(R.string.room_reservation, backClickListener);
		//设置输入框获取焦点时是否弹框提示
		editLivePerson.setOnFocusChangeListener((v, hasFocus) -> {
			if (!dialogShown) {
				new HotelRemindDialog(HomeNetOrderActivity.this).show();
				dialogShown = true;
			}
		});

		// Both the date label and the cancel hint open the same range picker with request code
		// 10033; throttleFirst drops repeat taps within one second, and bindLifecycle ties the
		// subscription to this screen's lifecycle.
		RxView.clicks(txtCheckingInDate)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.as(RxUtils.bindLifecycle(this))
				.subscribe(aVoid -> {
					if (hotelSearch == null || hotelSearch.getRangDate() == null) {
						return;
					}
					Intent intent = new Intent(HomeNetOrderActivity.this, SelectRangeDateActivity.class);
					intent.putExtra("RangeDate", JsonUtils.toJson(hotelSearch.getRangDate()));
					startActivityForResult(intent, 10033);
				});

		RxView.clicks(txtHintCancel)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.as(RxUtils.bindLifecycle(this))
				.subscribe(aVoid -> {
					if (hotelSearch == null || hotelSearch.getRangDate() == null) {
						return;
					}
					Intent intent = new Intent(HomeNetOrderActivity.this, SelectRangeDateActivity.class);
					intent.putExtra("RangeDate", JsonUtils.toJson(hotelSearch.getRangDate()));
					startActivityForResult(intent, 10033);
				});
		//初始化rycycler控件RecyclerView.VERTICAL
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
		guestAdapter = new LivePersonAdapter(this);
		//添加适配器
		guestAdapter.bindToRecyclerView(recyclerView);
		// Starts with one guest row to match the default roomCount of 1.
		updateRoomNumbers(1);
		loadIntentData();


	}

	/**
	 * 房间号更新,回调函数
	 */
	@Override
	public void onRoomSelected(int num) {
		int roomNum = num + 1;
		roomCount = roomNum;
		txtRoomNum.setText(ResUtils.getFormattedString(HomeNetOrderActivity.this, R.string.format_room_number, roomCount));
		//更新入住人数
		updateRoomNumbers(roomCount);
		//房间价格更新
		updatePrice();
		if (!dialogShown) {
			new HotelRemindDialog(HomeNetOrderActivity.this).show();
			dialogShown = true;
		}

	}

	@Override
	public List<String> getHistoryList() {
		return guestAdapter.getUserId();
	}

	/**
	 * 选中的房间数量
	 */
	public final void updateRoomNumbers(int roomNums) {
		//自定义创建列表
		List<Integer> roomList = new ArrayList<>(roomNums);
		for (int i = 0; i < roomNums; i++) {
			roomList.add(i);
		}
		guestAdapter.setNewData(roomList);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//处理入住时间
		if (10033 == requestCode && Activity.RESULT_OK == resultCode) {
			if (data == null)
				return;
			String rangDateJson = data.getStringExtra("RangeDate");
			if (!StringUtil.isNullOrEmpty(rangDateJson)) {
				rangeDate = JsonUtils.fromJson(rangDateJson, RangeDate.class);
				hotelSearch.setRangDate(rangeDate);
				if (rangeDate != null) {
					String startDate = MessageFormat.format("{0}{1}{2}{3}", rangeDate.getStartMonthToString(), getResources().getString(R.string.month),
							rangeDate.getStartDayToString(), getResources().getString(R.string.day));
					String endDate = MessageFormat.format("{0}{1}{2}{3}", rangeDate.getEndMonthToString(), getResources().getString(R.string.month),
							rangeDate.getEndDayToString(), getResources().getString(R.string.day));

					// Label reads as start month/day, the "to" text, end month/day, then the total
					// text from the range.
					String totalString = MessageFormat.format("{0}{1}{2}{3}", startDate, getResources().getString(R.string.to), endDate, rangeDate.getTotalToStringText());
					txtCheckingInDate.setText(totalString);
					updatePrice();
				}
			}

		}
	}

	@Override
	public HomeNetInformation getNetInfo() {
		return homeNetInformation;
	}

	@OnClick(R.id.txtSubmitOrder)
	public void onSubmitOrder() {
		if (hotelOrder == null) {
			if (roomCount > 0)
				presenter.submitOrder();
		}
	}

	@OnClick(R.id.imgQuestion)
	public void showDetailsCharges() {
		if (homeNetInformation == null)
			return;

		if (hotelSearch == null)
			return;
		String txt = ResUtils.getFormattedString(HomeNetOrderActivity.this, R.string.fmt_details_charges,
				String.valueOf(roomCount), String.valueOf(homeNetInformation.getPrice()), String.valueOf(homeNetInformation.getDeposit()));
		RemindDialog remindDialog = new RemindDialog(this, txt);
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
	public HomeNetOrderPresenter createPresenter() {
		return new HomeNetOrderPresenter(this);
	}

	@Override
	public void placeOrder(HomeNetOrder orderDocker) {
		Intent intent = new Intent(this, HotelPayActivity.class);
		PayParam payParam = new PayParam();
		payParam.setOrderJson(JsonUtils.toJson(orderDocker));//预订订单序列化
		payParam.setPrice(price);
		String title = txtHotelName.getText().toString().trim() + "-" + txtRoomType.getText().toString().trim();
		payParam.setTitle(title);
		payParam.setOrderCode(orderDocker.getOrderCode());
		payParam.setType("4");
		intent.putExtra("payParam", JsonUtils.toJson(payParam));
		startActivity(intent);
		finish();
	}

	@Override
	public void onCancel() {
	}
}
