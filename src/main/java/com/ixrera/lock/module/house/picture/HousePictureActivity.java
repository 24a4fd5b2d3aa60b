/*
 * Shows a house's pictures in a three-column grid, lets the user preview, reorder, delete and add
 * them, and leaves the network work to HousePicturePresenter. The house arrives as JSON in the
 * intent. bindHouse stores it, sorts its pictures by sort value and gives that list to the
 * adapter, whose list from then on holds the order. The presenter reads the house and the list
 * back through getHouse and getPictures, and reports a server-side delete through selectPicture.
 * After uploads it calls bindHouse again with the reloaded house.
 */
package com.ixrera.lock.module.house.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.PictureUrls;
import app.dialog.RemindDialog;
import app.home.house.HouseView;
import app.util.JsonUtils;
import app.util.ResUtils;
import common.app.main.module.house.common.ImageLoadEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.house.preview.HousePreviewActivity;
import com.ixrera.xiaoyu.R;

import java.util.Collections;
import java.util.List;

/**
 * Pictures of a house's information (at most 9): reorder, delete, add from the gallery, and save
 * the order.
 */
public class HousePictureActivity extends YMBaseActivity<HousePicturePresenter> implements HouseView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public HouseImageAdapter imageAdapter;
    /**
     * The house as last bound; it is null until loadHouse runs and is replaced whenever the
     * presenter rebinds.
     */
    public HomeInformation house;

    /**
     * How many more pictures fit under the limit of 9; the gallery's maximum selection.
     */
    public int remainingNum = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_picture;
    }

    @Override
    public HousePicturePresenter createPresenter() {
        return new HousePicturePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.edit_pic, backClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new HouseImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        // Tapping a cell opens a full preview of that picture, passed by its URL.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Picture picture = imageAdapter.getItem(position);
            Intent intent = new Intent(this, HousePreviewActivity.class);
            intent.putExtra(HousePreviewActivity.picUrlExtra, PictureUrls.getHomePictureUrl(this, picture));
            startActivity(intent);
        });
        // Each button id is checked on its own; the position is the adapter position of the row
        // whose button was tapped.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imgMovePrev) {
                imageAdapter.moveUp(position);
            }
            if (view.getId() == R.id.imgMoveNext) {
                imageAdapter.moveDown(position);
            }
            if (view.getId() == R.id.imgDelete) {
                confirmDelete(position);
            }
        });
        // Must come after the adapter is created, because bindHouse hands the pictures to it.
        loadHouse();
    }

    /**
     * The house comes as JSON under "homeInformation"; without it the screen closes.
     */
    public void loadHouse() {
        HomeInformation information = null;
        Intent intent = getIntent();
        if (intent != null) {
            String json = intent.getStringExtra("homeInformation");
            if (!TextUtils.isEmpty(json)) {
                // An absent or empty extra leaves information null, which bindHouse treats as a
                // data error.
                information = JsonUtils.fromJson(json, HomeInformation.class);
            }
        }
        bindHouse(information);
    }

    @OnClick(R.id.btnFinish)
    public void onSaveSortPicture() {
        // Sends the order shown now, including any moves made since the screen opened.
        presenter.saveSort();
    }

    @Override
    public void bindHouse(HomeInformation house) {
        this.house = house;
        if (house == null) {
            showMessageRes(R.string.data_error);
            finish();
            return;
        }
        List<Picture> pictures = house.getPictures();
        int count = pictures != null ? pictures.size() : 0;
        // With 7 pictures, remainingNum becomes 2 and the add action shows; with 9 or more it
        // becomes 0, and the end title is empty with no listener, so nothing more can be added.
        if (count < 9) {
            remainingNum = 9 - count;
            actionBar.showEndTitleRes(R.string.new_add, v -> openGallery());
        } else {
            remainingNum = 0;
            actionBar.showEndTitle("", null);
        }
        if (pictures != null) {
            // Sorts the house's own list in place by ascending sort value, so sorts 3, 1, 2 become
            // 1, 2, 3; the adapter is then given that same list.
            Collections.sort(pictures, (p1, p2) -> p1.getSort() - p2.getSort());
        }
        imageAdapter.setNewData(pictures);
    }

    @Override
    public HomeInformation getHouse() {
        return house;
    }

    @Override
    public List<Picture> getPictures() {
        // The adapter's live list, so the presenter sees the current on-screen order.
        return imageAdapter.getData();
    }

    /**
     * Called once the server deleted the picture at this index.
     */
    @Override
    public void selectPicture(int selected) {
        // The full refresh after the removal rebinds every row, so the move arrows match the new
        // first and last cells.
        imageAdapter.remove(selected);
        imageAdapter.notifyDataSetChanged();
    }

    public final void confirmDelete(final int position) {
        String text = ResUtils.getString(this, R.string.hint_sure_delete_pic);
        RemindDialog dialog = new RemindDialog(this, text);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // The item is read at confirm time, using the position captured when the delete
                // button was tapped.
                Picture picture = imageAdapter.getItem(position);
                if (picture != null) {
                    presenter.deletePicture(picture, position);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public void openGallery() {
        PictureParameterStyle style = new PictureParameterStyle();
        style.isOpenCheckNumStyle = true;
        style.isOpenCompletedNumStyle = false;
        style.pictureStatusBarColor = ResUtils.getColor(this, R.color.colorTheme);
        style.pictureTitleBarBackgroundColor = ResUtils.getColor(this, R.color.colorTheme);
        style.pictureCheckedStyle = R.drawable.picture_box_check_style;

        // Images only, compressed by the picker and capped at remainingNum; the choice comes back
        // to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)
                .theme(R.style.picture_white_style)
                .loadImageEngine(ImageLoadEngine.create())
                .setPictureStyle(style)
                .maxSelectNum(remainingNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from this picker is handled, and an empty selection starts no
        // upload.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                presenter.addPictures(selectList);
            }
        }
    }
}
