/*
 * Shows the details of one home listing, which arrives as JSON in the intent extras, and hands it
 * on to the order screen. initView moves the toolbar below the status bar and creates the
 * config-icon and attribute adapters, then calls loadIntentData. loadIntentData fills the banner,
 * attribute rows, room type name, description, config icons and price from the listing, and hides
 * the submit bar when no search criteria came with it. toPreOrder sends the listing and the
 * criteria back out as JSON under the same extra keys. The adapters must exist before
 * loadIntentData runs, because it writes into them.
 */
package com.ixrera.lock.module.house.nroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.HomeDataStore;
import app.api.PictureUrls;
import app.home.banner.BannerMarker;
import app.home.banner.BannerViewHolder;
import common.app.main.module.house.common.HouseLayoutFormatter;
import com.gyf.immersionbar.ImmersionBar;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Config;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ms.banner.Banner;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.module.hotel.pub.HotelPointAdapter;
import com.ixrera.lock.module.house.norder.HomeNetOrderActivity;
import com.ixrera.lock.widget.RoomAttrAdapter;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements BannerMarker so that HomeNetRoomPresenter can take this activity as its view.
 */
public class HomeNetRoomActivity extends YMBaseActivity<HomeNetRoomPresenter> implements BannerMarker  {
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolBarLayout)
    public CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.txtRoomName)
    public TextView txtRoomName;
    @BindView(R.id.roomAttrList)
    public RecyclerView roomAttrList;
    @BindView(R.id.recyclerRoomDevice)
    public RecyclerView recyclerRoomDevice;
    @BindView(R.id.txtCostDescVal)
    public TextView txtCostDescVal;
    @BindView(R.id.txtCancelListVal)
    public TextView txtCancelListVal;
    @BindView(R.id.txtUseListVal)
    public TextView txtUseListVal;
    @BindView(R.id.txtRoomPrice)
    public TextView txtRoomPrice;
    @BindView(R.id.txtPreCheckIn)
    public TextView txtPreCheckIn;
    @BindView(R.id.submitLayout)
    public ConstraintLayout submitLayout;
    @BindView(R.id.txtBack)
    public TextView txtBack;
    /**
     * Attribute rows and config icons are filled only in loadIntentData.
     */
    public RoomAttrAdapter attrAdapter;
    public HotelPointAdapter pointAdapter;
    /**
     * Stays null when the intent carries no "hotelSearch" extra, and that null hides the submit
     * bar.
     */
    public HotelSearchEntity searchEntity;
    /**
     * Stays null when the intent carries no "homeNetInformation" extra, and then the banner, texts
     * and lists keep their layout defaults.
     */
    public HomeNetInformation homeNetInfo;

    @Override
    public HomeNetRoomPresenter createPresenter() {
        return new HomeNetRoomPresenter(this);
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        // A transparent status bar lets the collapsing banner area show behind it.
        return ResUtils.getColor(this, R.color.colorTransparent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shift the toolbar below the status bar and grow the collapsed height accordingly
        FrameLayout.LayoutParams lParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        lParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        toolbar.setLayoutParams(lParams);
        int minHeight = collapsingToolBarLayout.getMinimumHeight();
        // The collapsed height must also include the new top margin. For example, a 24px status
        // bar and a 56px minimum height give 80, so the collapsed bar still shows the whole
        // toolbar below the status bar.
        collapsingToolBarLayout.setMinimumHeight(lParams.topMargin + minHeight);

        // Five columns for the room config icons.
        recyclerRoomDevice.setLayoutManager(new GridLayoutManager(this, 5));
        pointAdapter = new HotelPointAdapter();
        recyclerRoomDevice.setAdapter(pointAdapter);

        attrAdapter = new RoomAttrAdapter();
        // Two columns for the label and value attribute pairs.
        roomAttrList.setLayoutManager(new GridLayoutManager(this, 2));
        roomAttrList.setAdapter(attrAdapter);
        txtBack.setOnClickListener(backClickListener);
        // Runs last because it writes into pointAdapter and attrAdapter, which are only created
        // above.
        loadIntentData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homenet_room;
    }

    /**
     * If the intent is missing, this returns before the submit-bar check at the end, so that bar
     * stays visible.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String searchStr = intent.getStringExtra("hotelSearch");
        if (!TextUtils.isEmpty(searchStr)) {
            searchEntity = JsonUtils.fromJson(searchStr, HotelSearchEntity.class);
        }
        String homeNetInformation = intent.getStringExtra("homeNetInformation");
        if (!TextUtils.isEmpty(homeNetInformation)) {
            homeNetInfo = JsonUtils.fromJson(homeNetInformation, HomeNetInformation.class);
        }
        if (homeNetInfo != null) {
            long firstPictureId = homeNetInfo.getFirstPictureId();
            // The picture URL combines the session's user name, session id and phone with the
            // listing's first picture id and home-net id, each turned into a string. Only this one
            // URL is built, so the banner has a single page.
            String picUrl = PictureUrls.getHomeNetPictureUrl(getUserName(), getSessionId(), getUserPhone(), firstPictureId+"", homeNetInfo.getHomeNetId() + "");
            List<String> picsList = new ArrayList<>();
            picsList.add(picUrl);
            banner.setPages(picsList, new BannerViewHolder());
            banner.setAutoPlay(true);
            banner.start();
            List<RoomAttrAdapter.RoomAttr> roomAttrList = new ArrayList<>();
            // The layout text comes from HouseLayoutFormatter, which reads the listing's room
            // pattern.
            String layout = HouseLayoutFormatter.formatPattern(this, HouseLayoutFormatter.patternOf(homeNetInfo));
            // Five rows go in, in a fixed order. Each value is shown as the listing returns it,
            // except the area, which gets "m2" appended: an area of 85 shows as "85m2".
            roomAttrList.add(new RoomAttrAdapter.RoomAttr("小区", homeNetInfo.getCommunityName()));
            roomAttrList.add(new RoomAttrAdapter.RoomAttr("格局", layout));
            roomAttrList.add(new RoomAttrAdapter.RoomAttr("面积", homeNetInfo.getHomeArea()+"m2"));
            roomAttrList.add(new RoomAttrAdapter.RoomAttr("房屋编码", homeNetInfo.getCode()));
            roomAttrList.add(new RoomAttrAdapter.RoomAttr("地址", homeNetInfo.getAddress()));

            attrAdapter.setNewData(roomAttrList);
            // The room type name is looked up in HomeDataStore by the listing's home type id. If
            // nothing is found, txtRoomName keeps its layout text.
            Config config =HomeDataStore.getInstance().getHotelRoomTypeById((homeNetInfo.getHomeTypeId()));
            if (config != null) {
                txtRoomName.setText(config.getName());
            }

            txtCostDescVal.setText(homeNetInfo.getHomeDescription());
            pointAdapter.loadConfigs(homeNetInfo.getHomeConfigIds());
            // The price is turned into a String before formatting, so MessageFormat inserts it as
            // plain text and does not apply number grouping (1999 stays "1999", not "1,999"). The
            // rmb resource string is placed in front of it.
            txtRoomPrice.setText(MessageFormat.format("{0}{1}", getContext2().getResources().getString(R.string.rmb), homeNetInfo.getPrice() + ""));
        }
        // Without search criteria the pre-check-in button cannot be reached, because its whole bar
        // is removed from the layout.
        if (searchEntity == null) {
            submitLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Bound to txtPreCheckIn through the generated binding's debouncing listener. It uses the same
     * extra keys that this screen reads in loadIntentData.
     */
    @OnClick(R.id.txtPreCheckIn)
    public void toPreOrder(){
        Intent intent = new Intent(this, HomeNetOrderActivity.class);
        intent.putExtra("homeNetInformation", JsonUtils.toJson(homeNetInfo));
        intent.putExtra("hotelSearch", JsonUtils.toJson(searchEntity));
        startActivity(intent);
    }
}
