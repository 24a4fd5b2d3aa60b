/*
 * Read-only screen for a lock's network-rental listing, with an edit entry and release/remove
 * buttons. initView sets the row titles and the picture grid, then loadLockFromIntent parses the
 * YMLock and asks the presenter to load. The presenter answers through bindNetInfo, which stores
 * homeNetInformation. That stored value is what getNetInfo, openEditor and the status checks read
 * later. Release and remove each ask for confirmation in a RemindDialog before calling the
 * presenter. onRestart reloads, so changes made elsewhere show when the user comes back.
 */
package com.ixrera.lock.module.house.npreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.PictureUrls;
import app.data.HomeDataStore;
import app.dialog.RemindDialog;
import app.home.netstate.NetStateView;
import app.util.JsonUtils;
import app.util2.TextViewUtils;
import common.app.main.module.house.common.HouseLayoutFormatter;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Config;
import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.house.info.HousePictureAdapter;
import com.ixrera.lock.module.house.nedit.HouseNeditActivity;
import com.ixrera.lock.module.house.preview.HousePreviewActivity;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

import java.util.Collections;
import java.util.List;

public class HouseNPreviewActivity extends YMBaseActivity<HouseNPrevPresenter> implements NetStateView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.houseName)
    public ShowMValueView houseName;
    @BindView(R.id.housePattern)
    public ShowMValueView housePattern;
    @BindView(R.id.houseOrientation)
    public ShowMValueView houseOrientation;
    @BindView(R.id.houseArea)
    public ShowMValueView houseArea;
    @BindView(R.id.houseFloor)
    public ShowMValueView houseFloor;
    @BindView(R.id.roomNum)
    public ShowMValueView roomNum;
    @BindView(R.id.roomType)
    public ShowMValueView roomType;
    @BindView(R.id.roomCfg)
    public ShowMValueView roomCfg;
    @BindView(R.id.liveCondition)
    public ShowMValueView liveCondition;
    @BindView(R.id.estateName)
    public ShowMValueView estateName;
    @BindView(R.id.mapLocation)
    public ShowMValueView mapLocation;
    @BindView(R.id.roomPrice)
    public ShowMValueView roomPrice;
    @BindView(R.id.servicePrice)
    public ShowMValueView servicePrice;
    @BindView(R.id.roomDesc)
    public ShowMValueView roomDesc;
    @BindView(R.id.remark)
    public ShowMValueView remark;
    @BindView(R.id.roomPicTitle)
    public ShowMValueView roomPicTitle;
    @BindView(R.id.recyclerPictures)
    public RecyclerView recyclerPictures;
    @BindView(R.id.btnRelease)
    public Button btnRelease;
    @BindView(R.id.btnRemove)
    public Button btnRemove;
    // 图片适配器
    public HousePictureAdapter pictureAdapter;
    // 网约房信息
    public HomeNetInformation homeNetInformation;
    // 门锁的数据
    public YMLock ymLock;

    /**
     * If there is no intent, ymLock keeps its previous value, which is null on the first call. The
     * load is requested anyway.
     */
    public void loadLockFromIntent(){
        // 从意图中获取数据
        Intent intent = getIntent();
        if (intent != null) {
            String ymLockJson = intent.getStringExtra("ymLock");
            // The lock arrives as a JSON string under the "ymLock" extra and is rebuilt into a
            // YMLock here.
            ymLock = JsonUtils.fromJson(ymLockJson, YMLock.class);
        }
        // 去加载数据
        presenter.loadHomeNetInformation();
    }

    /**
     * Passes the currently bound listing and the lock as JSON under the keys "homeNetInformation"
     * and "ymLock".
     */
    public void openEditor(){
        // 开启编辑
        Intent intent = new Intent(this, HouseNeditActivity.class);
        intent.putExtra("homeNetInformation", JsonUtils.toJson(homeNetInformation));
        intent.putExtra("ymLock", JsonUtils.toJson(ymLock));
        startActivity(intent);
    }


    @Override
    public YMLock getLock() {
        return ymLock;
    }
        

    /**
     * Reached through the binding's debounced click listener. Nothing is sent unless the user
     * confirms in the dialog.
     */
    @OnClick(R.id.btnRelease)
    public void onRelease(){
        // 发布确认弹窗
        RemindDialog rd = new RemindDialog(this, "你确定要发布这个房源吗？");
        // 开启提示
        rd.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // 执行发布
                presenter.releaseHomeNet();
            }

            @Override
            public void onCancel() {

            }
        });
        rd.show();
    }
        
    /**
     * Same confirm-then-call flow as onRelease, ending in presenter.removeHomeNet.
     */
    @OnClick(R.id.btnRemove)
    public void onRemove(){
        // 取消确认弹窗
        RemindDialog rd = new RemindDialog(this, "你确定要取消这个房源吗？");
        // 开启提示
        rd.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // 执行取消
                presenter.removeHomeNet();
            }

            @Override
            public void onCancel() {

            }
        });
        rd.show();
    }

    /**
     * Runs when the activity comes back from being stopped, for example after the editor closes,
     * so the listing is fetched again.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.loadHomeNetInformation();
    }

    @Override
    public HomeNetInformation getNetInfo() {
        return homeNetInformation;
    }

    @Override
    public HouseNPrevPresenter createPresenter() {
        return new HouseNPrevPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_npreview;
    }

    /**
     * The order matters here. pictureAdapter has to exist before loadLockFromIntent starts the
     * load, because bindNetInfo calls pictureAdapter.setNewData.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitle("网约房信息", backClickListener);
        actionBar.showEndTitle("编辑", view -> {
            openEditor();
        });
        // 条目名称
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
        remark.setTitle(R.string.remark);
        roomPicTitle.setTitle(R.string.house_pics);
        // 去设置图片的布局
        pictureAdapter = new HousePictureAdapter(this);
        // Pictures are laid out three per row.
        recyclerPictures.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerPictures.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The URL is built from the adapter item at the tapped position, with this activity as
            // the first argument. It is handed to HousePreviewActivity under picUrlExtra.
            String thumbnailPicUrl = PictureUrls.getHomeNetPictureUrl(HouseNPreviewActivity.this, pictureAdapter.getItem(position));
            Intent intent = new Intent(HouseNPreviewActivity.this, HousePreviewActivity.class);
            intent.putExtra(HousePreviewActivity.picUrlExtra, thumbnailPicUrl);
            startActivity(intent);
        });
        // 从intent中取出门锁信息并加载数据
        loadLockFromIntent();
    }

    /**
     * The argument is stored before the null check, so getNetInfo returns null after a null bind.
     */
    @Override
    public void bindNetInfo(HomeNetInformation e) {
        this.homeNetInformation = e;
        // On null, only the buttons are hidden. The rows keep whatever values were set by an
        // earlier bind.
        if (e == null) {
            // 设置按钮隐藏
            btnRelease.setVisibility(View.GONE);
            btnRemove.setVisibility(View.GONE);
            return;
        }
        // 房源名字
        houseName.setValue(e.getHomeName());
        // 房源的格局
        String layoutName = HouseLayoutFormatter.formatPattern(this, HouseLayoutFormatter.patternOf(e));
        // patternOf pulls the layout data out of the listing, and formatPattern turns it into
        // display text.
        housePattern.setValue(layoutName);
        // 房源朝向
        HouseEditOption orientationOption = HouseLayoutFormatter.orientationOf(this, e.getHomeOrientation());
        // The display text is the title of the HouseEditOption that matches the orientation code.
        houseOrientation.setValue(orientationOption.getTitle());
        // 房源面积
        TextViewUtils.setText(houseArea.getValueView(), e.getHomeArea() + "m2");
        // 所在楼层
        houseFloor.setValue("" + e.getHomeFloor());
        // 门牌号
        roomNum.setValue(e.getCode());
        // 房源类型
        String homeTypeName = HouseLayoutFormatter.getHomeTypeName(e.getHomeTypeId());
        roomType.setValue(homeTypeName);
        // 房间配置
        List<Config> roomConfigs = HomeDataStore.getInstance().parseRoomConfigs(e.getHomeConfigIds());
        // The config id field is parsed into Config entries through HomeDataStore, and their names
        // are joined into one display string.
        String configs = HomeDataStore.getInstance().joinConfigNames(roomConfigs);
        roomCfg.setValue(configs);
        // 入住要求
        String requirementNames = HouseLayoutFormatter.liveConditionNamesOf(e.getCheckinRequirementIds());
        liveCondition.setValue(requirementNames);
        // 小区名字
        estateName.setValue(e.getCommunityName());
        // 价格
        roomPrice.setValue(e.getPrice() + HouseNeditActivity.PRICE_UNIT);

        // 房间描述
        roomDesc.setValue(e.getHomeDescription());
        // 图片数据 进行绑定
        List<Picture> pictures = e.getPictures();
        if (pictures != null) {
            // Sorts the listing's own list in place, ascending by sort, so sort values 3, 1, 2
            // display as 1, 2, 3.
            Collections.sort(pictures, (o1, o2) -> o1.getSort() - o2.getSort());
        }
        // Called even when pictures is null, which replaces the grid's previous items.
        pictureAdapter.setNewData(pictures);
        // The two checks are independent. Status 2 shows only release, status 1 shows only remove,
        // and any other status, such as 0 or 3, hides both.
        if (this.homeNetInformation.getStatus() == 2) {
            // 只可以是 发布按钮
            btnRelease.setVisibility(View.VISIBLE);
        } else {
            btnRelease.setVisibility(View.GONE);
        }
        if (this.homeNetInformation.getStatus() == 1) {
            // 只可以是 取消按钮
            btnRemove.setVisibility(View.VISIBLE);
        } else {
            btnRemove.setVisibility(View.GONE);
        }
    }
}
