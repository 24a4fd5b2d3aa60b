/*
 * Shows one hotel room type. It parses the JSON extras hotelSearch, hotelInformation and
 * hotelPremises into fields and uses them to fill a picture banner, a five-column grid of room
 * facilities, the description texts and a price. initView places the toolbar and creates the grid
 * adapter, then calls loadIntentData. That renders the data and asks HotelRoomPresenter to refetch
 * the premises, which the presenter reads back through getHotelInformation and getPremises and
 * returns to setPremises. The pre-check-in button forwards the three entities, re-serialised, to
 * HotelOrderActivity.
 */
package com.ixrera.lock.module.hotel.room;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.data.HomeDataStore;
import com.gyf.immersionbar.ImmersionBar;
import app.hotel.banner.BannerWithIdAdapter;
import app.hotel.listener.HotelDetailView;
import app.util.JsonUtils;
import app.util.ResUtils;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelPremises;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.Picture;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ms.banner.Banner;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.module.hotel.order.HotelOrderActivity;
import com.ixrera.lock.module.hotel.pub.HotelPointAdapter;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class HotelRoomActivity extends YMBaseActivity<HotelRoomPresenter> implements HotelDetailView {

    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolBarLayout)
    public CollapsingToolbarLayout collapsingToolBarLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.txtBack)
    public TextView txtBack;
    @BindView(R.id.recyclerRoomDevice)
    public RecyclerView recyclerRoomDevice;
    @BindView(R.id.txtRoomName)
    public TextView txtRoomName;
    @BindView(R.id.txtBedTypeVal)
    public TextView txtBedTypeVal;
    @BindView(R.id.txtAreaVal)
    public TextView txtAreaVal;
    @BindView(R.id.txtLivePersonVal)
    public TextView txtLivePersonVal;
    @BindView(R.id.txtWiFiVal)
    public TextView txtWiFiVal;
    @BindView(R.id.txtWindowVal)
    public TextView txtWindowVal;
    @BindView(R.id.txtBreakfastVal)
    public TextView txtBreakfastVal;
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

    /**
     * Created in initView before loadIntentData runs, so loadIntentData can fill it with the
     * parsed room configuration.
     */
    public HotelPointAdapter pointAdapter;
    /**
     * Set from the intent, then replaced by setPremises when the presenter's request succeeds;
     * toPreOrder forwards whatever it holds last.
     */
    public HotelPremises hotelPremises;
    public HotelInformation hotelInformation;
    /**
     * Stays null when the intent has no hotelSearch extra, and in that case the submit layout is
     * hidden.
     */
    public HotelSearchEntity searchEntity;

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return ResUtils.getColor(this, R.color.colorTransparent);
    }

    /**
     * Each extra is parsed only when present and non-empty, so a missing extra leaves its field
     * null instead of failing.
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        String searchStr = intent.getStringExtra("hotelSearch");
        if (!TextUtils.isEmpty(searchStr)) {
            searchEntity = JsonUtils.fromJson(searchStr, HotelSearchEntity.class);
        }
        String hotelInfoStr = intent.getStringExtra("hotelInformation");
        if (!TextUtils.isEmpty(hotelInfoStr)) {
            hotelInformation = JsonUtils.fromJson(hotelInfoStr, HotelInformation.class);
        }
        // hotelInformation is parsed before this, so setPremises, which returns early without it,
        // can already build the banner.
        String premisesStr = intent.getStringExtra("hotelPremises");
        if (!TextUtils.isEmpty(premisesStr)) {
            hotelPremises = JsonUtils.fromJson(premisesStr, HotelPremises.class);
            setPremises(hotelPremises);
        }
        if (null != hotelPremises && null != hotelInformation) {
            // If no room type config matches the id, the name view keeps whatever text it already
            // had.
            Config roomTypeCfg = HomeDataStore.getInstance().getHotelRoomType(hotelPremises.getRoomTypeId());
            if (null != roomTypeCfg) {
                txtRoomName.setText(roomTypeCfg.getName());
            }
            txtCostDescVal.setText(hotelPremises.getDescription());
            txtCancelListVal.setText(hotelInformation.getServiceDescription());
            txtUseListVal.setText(hotelInformation.getCheckoutDescription());
            // Appending "" passes a String; a bare int would make setText read it as a string
            // resource id.
            txtAreaVal.setText(hotelPremises.getRoomArea() + "");
            pointAdapter.setNewData(HomeDataStore.getInstance().parseRoomConfigs(hotelPremises.getRoomConfigure()));
            // The price becomes a String before formatting, so MessageFormat applies no number
            // grouping: a price of 1298 shows as the rmb string followed by 1298, not 1,298.
            txtRoomPrice.setText(MessageFormat.format("{0}{1}", getContext2().getResources().getString(R.string.rmb), hotelPremises.getRoomPrice() + ""));
        }
        if (null == searchEntity) {
            submitLayout.setVisibility(View.GONE);
        }
        // Refetches the premises from the server; the presenter does nothing while either entity
        // is still null.
        presenter.loadHotelPremises();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Push the toolbar below the status bar
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        toolbar.setLayoutParams(params);
        // The minimum height grows by the same margin, so the collapsed bar still shows the whole
        // toolbar below the status bar.
        collapsingToolBarLayout.setMinimumHeight(params.topMargin + collapsingToolBarLayout.getMinimumHeight());
        recyclerRoomDevice.setLayoutManager(new GridLayoutManager(this, 5));
        pointAdapter = new HotelPointAdapter();
        recyclerRoomDevice.setAdapter(pointAdapter);
        txtBack.setOnClickListener(backClickListener);
        // Must run after the adapter is attached, since it writes into pointAdapter.
        loadIntentData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_room;
    }

    @Override
    public HotelRoomPresenter createPresenter() {
        return new HotelRoomPresenter(this);
    }

    @Override
    public void setPremises(HotelPremises premises) {
        // Stored before the hotel check, so getPremises returns it even when the banner cannot be
        // built yet.
        hotelPremises = premises;
        if (null == hotelInformation) {
            // The banner adapter needs the hotel id, so nothing more is shown without
            // hotelInformation.
            return;
        }
        // Auto-play is stopped before the pages are swapped and is restarted once the new pages
        // are set.
        if (banner.isStart()) {
            banner.stopAutoPlay();
        }
        List<Picture> pictures = premises.getPictures();
        // A null list becomes an empty one, so the single-picture fallback below covers that case
        // too.
        if (null == pictures) {
            pictures = new ArrayList<>();
        }
        // Fall back to the first picture when the premises carries no picture list
        if (pictures.size() <= 0) {
            Picture pic = new Picture();
            pic.setId(premises.getFirstPictureId());
            pictures.add(pic);
        }
        BannerWithIdAdapter adapter = new BannerWithIdAdapter(this, premises.getPremisesId(), hotelInformation.getHotelId());
        banner.setPages(pictures, adapter);
        banner.setAutoPlay(true);
        banner.start();
    }

    @Override
    public HotelPremises getPremises() {
        return hotelPremises;
    }

    @Override
    public HotelInformation getHotelInformation() {
        return hotelInformation;
    }

    @OnClick(R.id.txtPreCheckIn)
    public void toPreOrder() {
        Intent intent = new Intent(this, HotelOrderActivity.class);
        // Same keys that loadIntentData reads; hotelPremises here is the latest value given to
        // setPremises.
        intent.putExtra("hotelPremises", JsonUtils.toJson(hotelPremises));
        intent.putExtra("hotelInformation", JsonUtils.toJson(hotelInformation));
        intent.putExtra("hotelSearch", JsonUtils.toJson(searchEntity));
        startActivity(intent);
    }
}
