/*
 * Runs the form for editing a rental home listing. initView titles and configures each input row,
 * then initData decodes the listing and the lock passed as JSON intent extras, and fillForm copies
 * the listing into the rows. Picker rows open dialogs, or ask the presenter, which may first fetch
 * the client config, and keep each pick in the public fields. The next button makes the presenter
 * read the form through the NetInfoView getters and submit it. The reply reaches setNetInfo, which
 * opens either the picture screen or the gallery; chosen images come back through onActivityResult
 * and the presenter uploads them.
 */
package com.ixrera.lock.module.house.nedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.HomeDataStore;
import common.app.main.module.house.common.HouseLayoutFormatter;
import common.app.main.module.house.common.ImageLoadEngine;
import app.home.netinfo.NetInfoView;
import app.dialog.ChooseDialog;
import app.dialog.ChooseDialog2;
import app.dialog.ConditionDialog;
import app.dialog.HousePatternDialog;
import app.dialog.RoomConfigDialog;
import app.util2.TextViewUtils;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.house.npicture.HomeNetPictureActivity;
import com.ixrera.lock.module.share.location.MapLocationActivity;
import com.ixrera.lock.widget.InputMValueView;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HouseNeditActivity extends YMBaseActivity<HouseNeditPresenter>
        implements NetInfoView {
    /**
     * The price text always ends with this unit: fillForm appends it, the price row's length limit
     * makes room for it, and getScore cuts it off again before parsing.
     */
    public static String PRICE_UNIT = "(元/晚)";
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.houseName)
    public InputValueView houseName;
    @BindView(R.id.housePattern)
    public InputValueView housePattern;
    @BindView(R.id.houseOrientation)
    public InputValueView houseOrientation;
    @BindView(R.id.houseArea)
    public InputValueView houseArea;

    @BindView(R.id.houseFloor)
    public InputValueView houseFloor;
    @BindView(R.id.roomNum)
    public InputValueView roomNum;
    @BindView(R.id.roomType)
    public InputValueView roomType;

    @BindView(R.id.roomCfg)
    public InputValueView roomCfg;
    @BindView(R.id.liveCondition)
    public InputValueView liveCondition;

    @BindView(R.id.estateName)
    public InputValueView estateName;
    @BindView(R.id.mapLocation)
    public InputValueView mapLocation;
    @BindView(R.id.roomPrice)
    public InputValueView roomPrice;
    @BindView(R.id.servicePrice)
    public InputValueView servicePrice;
    @BindView(R.id.roomDesc)
    public InputMValueView roomDesc;
    @BindView(R.id.remark)
    public InputMValueView remark;
    @BindView(R.id.btnNext)
    public Button btnNext;

    /**
     * These fields hold the picks between the dialogs and submit. fillForm also sets
     * housePatternVal, orientationOption and roomTypeConfig, but roomConfigs and liveConditionIds
     * are only set by their dialogs, so they stay null until the user picks.
     */
    public HousePatternVal housePatternVal;
    public HouseEditOption orientationOption;
    public Config roomTypeConfig;
    public List<Config> roomConfigs;
    /**
     * lock and netInformation are decoded from intent extras; setNetInfo replaces netInformation
     * with the copy the server returns after submit.
     */
    public YMLock lock;
    public HomeNetInformation netInformation;
    public String liveConditionIds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_nedit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitle("网约房源编辑", backClickListener);

        houseName.setTitle("房源名称");
        housePattern.setTitle("房源格局");
        houseOrientation.setTitle("房源朝向");

        houseArea.setTitle("房源面积");
        houseFloor.setTitle("所在楼层");
        roomNum.setTitle("门牌号");

        roomType.setTitle("房屋类型");
        roomCfg.setTitle("房屋配置");
        liveCondition.setTitle("入住要求");

        estateName.setTitle("小区名称");
        mapLocation.setTitle("地理位置");
        roomPrice.setTitle("价格");
        servicePrice.setTitle("服务费");
        roomDesc.setTitle("房屋描述");
        remark.setTitle("备注");


        // Free-text rows are made editable. Picker rows instead call enableFocus and get a click
        // listener on their edit view, so their value comes from a dialog.
        houseName.setEditEnable(true);

        housePattern.enableFocus();
        housePattern.getEdit().setOnClickListener(v -> {
            HousePatternDialog dialog = new HousePatternDialog(this);
            // The chosen pattern is stored so submit can copy its bedroom, living room, kitchen,
            // toilet and balcony counts; the row only shows the formatted text.
            dialog.setOnHousePatternListener(pattern -> {
                housePatternVal = pattern;
                String patternText = HouseLayoutFormatter.formatPattern(this, housePatternVal);
                housePattern.getEdit().setText(patternText);
            });
            dialog.show();
        });
        houseOrientation.enableFocus();
        houseOrientation.getEdit().setOnClickListener(v -> {
            List<HouseEditOption> options = HouseLayoutFormatter.listOrientationOptions(this);

            String title = ResUtils.getString(HouseNeditActivity.this, R.string.house_orientation);
            ChooseDialog<HouseEditOption> dialog = new ChooseDialog<>(this, title, options);
            dialog.setOnOptionSelectListener(option -> {
                orientationOption = option;
                houseOrientation.getEdit().setText(orientationOption.getTitle());
            });
            dialog.show();
        });

        // The area accepts whole numbers of at most 5 digits.
        houseArea.setIntegerInput();
        houseArea.setMaxLength(5);
        TextViewUtils.applyInputFilter(houseArea.getEdit());
        houseFloor.setIntegerInput();
        // With two digits the floor is at most 99, which getCount then parses.
        houseFloor.setMaxLength(2);
        roomNum.setEditEnable(true);

        roomType.enableFocus();
        roomType.getEdit().setOnClickListener(v -> {
            // The presenter fetches and caches the client config if it is missing, then calls back
            // clearNetInfo, which shows the room type chooser.
            presenter.pickRoomType();
        });
        roomCfg.enableFocus();
        roomCfg.getEdit().setOnClickListener(v -> {
            presenter.pickRoomConfig();
        });
        liveCondition.enableFocus();
        liveCondition.getEdit().setOnClickListener(v -> {
            ConditionDialog dialog = new ConditionDialog(this);
            // The row shows the condition names, while the ids go to liveConditionIds, which
            // getRegion hands to submit.
            dialog.setConditionListener(options -> {
                String conValue = HouseLayoutFormatter.formatLiveConditionNames(options);
                liveCondition.setValue(conValue);

                liveConditionIds = HouseLayoutFormatter.formatLiveConditionIds(options);
            });
            dialog.show();
        });

        estateName.setEditEnable(true);
        mapLocation.enableFocus();
        mapLocation.getEdit().setOnClickListener(v -> {
            Intent mapIntent = new Intent(HouseNeditActivity.this, MapLocationActivity.class);
            // The request code 10038 is matched in onActivityResult to put the returned location
            // text into this row.
            startActivityForResult(mapIntent, 10038);
        });
        roomPrice.setDecimalInput();
        TextViewUtils.applySuffixInputFilter(roomPrice.getEdit(), PRICE_UNIT);

        // The limit counts the suffix: 6 plus the 5 characters of PRICE_UNIT gives 11, which
        // leaves six characters for the number itself.
        roomPrice.setMaxLength(6 + PRICE_UNIT.length());
        // The service fee row is read-only, and none of the getters read it.
        servicePrice.setEditEnable(false);
        roomDesc.setEditEnable(true);
        remark.setEditEnable(true);

        // This must come after the rows are configured, because fillForm writes into them.
        initData();
    }

    /**
     * If there is no intent, both fields stay null and fillForm returns at once. In that case
     * submit builds a new listing from the lock.
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String homeNet = intent.getStringExtra("homeNetInformation");
            String ymLockStr = intent.getStringExtra("ymLock");
            netInformation = JsonUtils.fromJson(homeNet, HomeNetInformation.class);
            lock = JsonUtils.fromJson(ymLockStr, YMLock.class);
        }
        fillForm(netInformation);
    }

    @Override
    public HouseNeditPresenter createPresenter() {
        return new HouseNeditPresenter(this);
    }

    /**
     * A null listing leaves the form empty, so the screen acts as a blank new entry.
     */
    public void fillForm(HomeNetInformation info) {
        if (info == null) {
            return;
        }
        houseName.setValue(info.getHomeName());
        housePatternVal = HouseLayoutFormatter.patternOf(info);
        String patternStr = HouseLayoutFormatter.formatPattern(this, housePatternVal);
        housePattern.setValue(patternStr);
        orientationOption = HouseLayoutFormatter.orientationOf(this, info.getHomeOrientation());
        houseOrientation.setValue(orientationOption.getTitle());
        // The area is cast to int before display, so 85.6 is shown as "85".
        houseArea.getEdit().setText("" + (int) info.getHomeArea());
        houseFloor.setValue("" + info.getHomeFloor());
        // The room-number field is filled from the saved code, which submit writes it back to.
        roomNum.setValue(info.getCode());

        //房源类型
        roomTypeConfig = HomeDataStore.getInstance().getHotelRoomTypeById(info.getHomeTypeId());
        if (roomTypeConfig != null) {
            roomType.setValue(roomTypeConfig.getName());
        } else {
            roomType.setValue("");
        }
        //房源配置
        List<Config> homeConfigs = HomeDataStore.getInstance().parseRoomConfigs(info.getHomeConfigIds());
        String configNameList = HomeDataStore.getInstance().joinConfigNames(homeConfigs);
        roomCfg.setValue(configNameList);
        //入住要求
        String requireNames = HouseLayoutFormatter.liveConditionNamesOf(info.getCheckinRequirementIds());
        liveCondition.setValue(requireNames);
        //小区名称
        estateName.setValue(info.getCommunityName());
        //价格 (元/晚)
        roomPrice.setValue(info.getPrice() + PRICE_UNIT);
        //房源描述
        roomDesc.setValue(info.getHomeDescription());
    }


    @OnClick(R.id.btnNext)
    public void toNext() {
        presenter.submit();
    }

    @Override
    public String getHouseName() {
        return houseName.getValue();
    }

    @Override
    public String getSubtitle() {
        return roomNum.getValue();
    }

    /**
     * Returns the chosen room type's id, or -1 when none is set; submit casts it to int for the
     * home type id.
     */
    @Override
    public long getTimestamp() {
        return roomTypeConfig == null ? -1 : roomTypeConfig.getId();
    }

    @Override
    public YMLock getLock() {
        return lock;
    }

    @Override
    public HousePatternVal getPattern() {
        return housePatternVal;
    }

    @Override
    public HouseEditOption getEditOption() {
        return orientationOption;
    }

    /**
     * Parses the area by always dropping the last two characters, on the expectation that the text
     * ends in "m2": for example "85m2" becomes "85", which gives 85.0. Empty text, "m2" alone, or
     * a parse failure gives 0.
     */
    @Override
    public float getRate() {
        String areaVal = houseArea.getValue();
        if (TextUtils.isEmpty(areaVal) || areaVal.equals("m2")) {
            return 0;
        }
        try {
            return Float.valueOf(areaVal.substring(0, areaVal.length() - "m2".length()));
        } catch (Exception e) {
            //ignore error
        }
        return 0;
    }

    @Override
    public int getCount() {
        // An empty or non-numeric floor falls back to 0.
        int floor;
        try {
            floor = Integer.valueOf(houseFloor.getValue());
        } catch (Exception e) {
            floor = 0;
        }
        return floor;
    }

    @Override
    public String getAddress() {
        return estateName.getValue();
    }

    /**
     * Takes the text in front of PRICE_UNIT and parses it: for example "99.5(元/晚)" gives "99.5",
     * which gives 99.5. Empty text, the unit alone, or an unparsable number gives 0.
     */
    @Override
    public float getScore() {
        String priceVal = roomPrice.getValue();
        if (TextUtils.isEmpty(priceVal) || priceVal.equals(PRICE_UNIT)) {
            return 0;
        }
        String priceStr = priceVal.substring(0, priceVal.indexOf(PRICE_UNIT));
        try {
            return Float.valueOf(priceStr);
        } catch (Exception e) {
            //ignore error
        }
        return 0;
    }

    /**
     * Returns the description row's text; submit stores it as the home description.
     */
    @Override
    public String getCode() {
        return roomDesc.getValue();
    }

    @Override
    public HomeNetInformation getNetInfo() {
        return netInformation;
    }

    /**
     * Returns the condition ids built by the condition dialog, or null if the user has not picked
     * any.
     */
    @Override
    public String getRegion() {
        return liveConditionIds;
    }

    /**
     * Shows the room type chooser from the cached client config. The presenter calls this only
     * once that config is present. The pick is stored for getTimestamp.
     */
    @Override
    public void clearNetInfo() {
        List<Config> options = HomeDataStore.getInstance().getClientConfig().getHotelRoomTypes();

        String title = ResUtils.getString(HouseNeditActivity.this, R.string.room_type);
        ChooseDialog2 dialog = new ChooseDialog2(this, title, options);
        dialog.setChooseListener(config -> {
            roomTypeConfig = config;
            roomType.getEdit().setText(roomTypeConfig.getName());
        });
        dialog.show();
    }

    /**
     * Shows the room configuration dialog and stores the picked list for getConfigs. The row shows
     * the names joined from that list.
     */
    @Override
    public void reloadNet() {
        RoomConfigDialog dialog = new RoomConfigDialog(this);
        dialog.setConfigListener(options -> {
            roomConfigs = options;
            String configIds = HomeDataStore.getInstance().joinConfigNames(roomConfigs);
            roomCfg.getEdit().setText(configIds);
        });
        dialog.show();
    }

    @Override
    public List<Config> getConfigs() {
        return roomConfigs;
    }

    /**
     * Called with the listing after a successful submit. Only a non-null listing replaces
     * netInformation, so the presenter's uploadPictures can later read its home net id.
     */
    @Override
    public void setNetInfo(HomeNetInformation info) {
        if (info != null) {
            this.netInformation = info;
        }
        if (info == null) {
            showMessageRes(R.string.data_error);
            finish();
        } else {
            List<Picture> pictures = info.getPictures();
            // If the listing already has pictures, the picture screen takes over with the listing
            // as JSON, and this screen closes.
            if (pictures != null && pictures.size() > 0) {
                Intent picIntent = new Intent(HouseNeditActivity.this, HomeNetPictureActivity.class);
                picIntent.putExtra("homeNetInformation", JsonUtils.toJson(info));
                startActivity(picIntent);
                finish();
            } else {
                // Otherwise the gallery opens to pick up to 9 images, compressed, with the theme
                // color on the status and title bars; the result comes back under
                // PictureConfig.CHOOSE_REQUEST.
                PictureParameterStyle parameterStyle = new PictureParameterStyle();
                parameterStyle.isOpenCheckNumStyle = true;
                parameterStyle.isOpenCompletedNumStyle = false;
                parameterStyle.pictureStatusBarColor = ResUtils.getColor(HouseNeditActivity.this, R.color.colorTheme);
                parameterStyle.pictureTitleBarBackgroundColor = ResUtils.getColor(HouseNeditActivity.this, R.color.colorTheme);
                parameterStyle.pictureCheckedStyle = R.drawable.picture_box_check_style;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .minimumCompressSize(100)
                        .theme(R.style.picture_white_style)
                        .loadImageEngine(ImageLoadEngine.create())
                        .setPictureStyle(parameterStyle)
                        .maxSelectNum(9)
                        .cutOutQuality(70)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Picking no images still counts as a finished edit, so the screen reports success and
            // closes; otherwise the presenter uploads the images one by one.
            if (selectList.size() <= 0) {
                showMessageRes(R.string.modify_success);
                finish();
            } else {
                presenter.uploadPictures(selectList);
            }
        }

        // The map screen returns its location text under "LatLngStr". It is only shown here,
        // because no getter reads mapLocation.
        if (requestCode == 10038 && resultCode == RESULT_OK) {
            if (data != null) {
                String locationStr = data.getStringExtra("LatLngStr");
                mapLocation.getEdit().setText(locationStr);
            }
        }
    }
}
