/*
 * Shows one house's details for a lock passed in as JSON, and opens the edit and picture preview
 * screens. initView titles the rows, sets up a three-column picture grid and calls initHouse.
 * initHouse parses the "ymLock" extra, wires the edit action and asks HouseInfoPresenter to load
 * the details. The presenter calls back into showHomeInfo, which fills the rows and the grid. The
 * lock and the last loaded HomeInformation are kept in fields: getLock reads the lock for the
 * request, and both are serialized when the edit screen opens; onRestart loads the details again.
 */
package com.ixrera.lock.module.house.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util2.TextViewUtils;
import app.api.PictureUrls;
import common.app.main.module.house.common.HouseLayoutFormatter;
import app.home.info.HomeInfoView;

import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.house.edit.HouseEditActivity;
import com.ixrera.lock.module.house.preview.HousePreviewActivity;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

import java.util.Collections;
import java.util.List;

public class HouseInfoActivity extends YMBaseActivity<HouseInfoPresenter> implements HomeInfoView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.houseName)
    public ShowMValueView houseName;
    @BindView(R.id.houseType)
    public ShowMValueView houseType;
    @BindView(R.id.houseCode)
    public ShowMValueView houseCode;
    @BindView(R.id.lockSerialNo)
    public ShowMValueView lockSerialNo;
    @BindView(R.id.housePattern)
    public ShowMValueView housePattern;
    @BindView(R.id.houseOrientation)
    public ShowMValueView houseOrientation;
    @BindView(R.id.houseArea)
    public ShowMValueView houseArea;
    @BindView(R.id.houseFloor)
    public ShowMValueView houseFloor;
    @BindView(R.id.houseNumber)
    public ShowMValueView houseNumber;
    @BindView(R.id.housePictures)
    public ShowMValueView housePictures;
    @BindView(R.id.recyclerPictures)
    public RecyclerView recyclerPictures;

    /**
     * Set only by initHouse from the "ymLock" extra; it stays null when that extra is missing or
     * empty, and then initHouse starts no load.
     */
    public YMLock lock;
    /**
     * The last details passed to showHomeInfo; null until the first load succeeds, and forwarded
     * as JSON to the edit screen.
     */
    public HomeInformation homeInformation;
    public HousePictureAdapter pictureAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.house_info, backClickListener);
        // Only sets the label here; the click handler is attached later in initHouse, once a lock
        // has been parsed.
        actionBar.setEndTitle(R.string.edit);
        houseName.setTitle(R.string.house_name);
        houseType.setTitle(R.string.house_type);
        houseCode.setTitle(R.string.house_code);
        lockSerialNo.setTitle(R.string.lock_serial_no);
        housePattern.setTitle(R.string.house_pattern);
        houseOrientation.setTitle(R.string.house_orientation);
        houseArea.setTitle(R.string.house_area);
        houseFloor.setTitle(R.string.house_floor);
        houseNumber.setTitle(R.string.house_number);
        housePictures.setTitle(R.string.house_pics);

        recyclerPictures.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new HousePictureAdapter(this);
        recyclerPictures.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped thumbnail opens the preview with the URL from getHomePictureUrl, while the
            // grid cells themselves load getHomeNetPictureUrl.
            Picture picture = pictureAdapter.getItem(position);
            String pictureUrl = PictureUrls.getHomePictureUrl(this, picture);
            Intent intent = new Intent(this, HousePreviewActivity.class);
            intent.putExtra(HousePreviewActivity.picUrlExtra, pictureUrl);
            startActivity(intent);
        });

        initHouse();
    }

    public void initHouse() {
        Intent intent = getIntent();
        if (intent == null) return;
        String ymLockJson = intent.getStringExtra("ymLock");
        if (!TextUtils.isEmpty(ymLockJson)) {
            lock = JsonUtils.fromJson(ymLockJson, YMLock.class);
        }
        // Stops here if nothing was parsed, so the edit action gets no listener and no details are
        // requested.
        if (lock == null) return;

        actionBar.showEndTitleRes(R.string.edit, view -> {
            Intent intent1 = new Intent(this, HouseEditActivity.class);
            intent1.putExtra("ymLock", JsonUtils.toJson(lock));
            // Sends the details last loaded; if the load has not returned yet, this field is still
            // null.
            intent1.putExtra("homeInformation", JsonUtils.toJson(homeInformation));
            startActivity(intent1);
        });

        // The name row is filled from the lock's home alias at once, before the network load
        // returns.
        String homeName = lock.getHome().getAlias();
        houseName.setValue(homeName);
        // Must run after lock is set, because the presenter reads getLock().getHome().getId().
        presenter.loadHouseInfo();
    }

    @Override
    public void showHomeInfo(HomeInformation homeInformation) {
        // A null result is ignored, so the details already on screen stay as they are.
        if (homeInformation == null) return;
        this.homeInformation = homeInformation;
        HouseEditOption homeTypeOption = HouseLayoutFormatter.getHouseTypeOption(this, homeInformation.getHomeProperty());
        houseType.setValue(homeTypeOption.getTitle());
        // Only the type option whose value is 1 shows the code and serial number rows; for other
        // types they are GONE and take no space.
        if (homeTypeOption.getValue() == 1) {
            houseCode.setVisibility(View.VISIBLE);
            lockSerialNo.setVisibility(View.VISIBLE);
            houseCode.setValue(homeInformation.getCode());
            lockSerialNo.setValue(homeInformation.getSerialNumber());
        } else {
            houseCode.setVisibility(View.GONE);
            lockSerialNo.setVisibility(View.GONE);
        }
        String pattern = HouseLayoutFormatter.formatPattern(this, HouseLayoutFormatter.patternOf(homeInformation));
        housePattern.setValue(pattern);
        HouseEditOption orientationOption = HouseLayoutFormatter.orientationOf(this, homeInformation.getHomeOrientation());
        houseOrientation.setValue(orientationOption.getTitle());
        // Appends a unit suffix, e.g. an area of 85 is shown as "85m2".
        String area = homeInformation.getHomeArea() + "m2";
        TextViewUtils.setText(houseArea.getValueView(), area);
        // Concatenating with an empty string turns the number into text, e.g. floor 3 becomes "3".
        houseFloor.setValue(homeInformation.getHomeFloor() + "");
        houseNumber.setValue(homeInformation.getHomeNumber());
        List<Picture> pictures = homeInformation.getPictures();
        if (pictures != null) {
            // Sorts the received list in place by ascending getSort, e.g. sort values 2, 0, 1 end
            // up in the order 0, 1, 2, which is the order the grid shows.
            Collections.sort(pictures, (p1, p2) -> p1.getSort() - p2.getSort());
        }
        pictureAdapter.setNewData(pictures);
    }

    @Override
    public HouseInfoPresenter createPresenter() {
        return new HouseInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_info;
    }

    @Override
    public YMLock getLock() {
        return lock;
    }

    @Override
    public void onRestart() {
        // Reloads each time the activity comes back from being stopped, such as after the edit
        // screen, so the rows are refilled from the server.
        super.onRestart();
        presenter.loadHouseInfo();
    }
}
