/*
 * Screen for editing a gateway's pictures. It reads the gateway record passed as JSON in its
 * intent and shows the pictures in a three-column grid, sorted by their sort value. The user can
 * preview, reorder, delete and add pictures. Moves only change the adapter's list until the finish
 * button asks the presenter to save the order. Deletes and additions go to the server through the
 * presenter, which calls back into showNetInfo, selectPicture and the getters here, so the held
 * information and the adapter's list are the state both sides read.
 */
package com.ixrera.lock.module.house.npicture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.api.PictureUrls;
import common.app.main.module.house.common.ImageLoadEngine;
import app.home.picture.PictureView;
import app.dialog.RemindDialog;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Picture;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.house.preview.HousePreviewActivity;
import com.ixrera.xiaoyu.R;

import java.util.Collections;
import java.util.List;

public class HomeNetPictureActivity extends YMBaseActivity<HomeNetPicturePresenter> implements PictureView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Created in initView; getPictures returns this adapter's list, so its current order is what
     * gets saved.
     */
    public HomeNetImageAdapter imageAdapter;
    public HomeNetInformation information;
    /**
     * How many more pictures the gallery may pick, set in showNetInfo to 9 minus the current
     * count; it keeps its last value when the count is 9 or more or the list is null.
     */
    public int remainingNum=0;
    @Override
    public HomeNetPicturePresenter createPresenter() {
        return new HomeNetPicturePresenter(this);
    }

    @Override
    public void initView(Bundle savedState) {
        actionBar.showStartTitleRes(R.string.edit_pic, backClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new HomeNetImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        // Tapping a picture opens a full preview with the same URL the grid loads for it.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Picture picture = imageAdapter.getItem(position);
            String url = PictureUrls.getHomeNetPictureUrl(this, picture);
            Intent intent = new Intent(this, HousePreviewActivity.class);
            intent.putExtra(HousePreviewActivity.picUrlExtra, url);
            startActivity(intent);
        });
        // One listener serves all three row controls, told apart by view id; the adapter registers
        // them in convert.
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
        // Must run after the adapter is set, because showNetInfo fills it.
        loadInformation();
    }

    @OnClick(R.id.btnFinish)
    public void onSaveSortPicture() {
        // Saves the order currently on screen, including moves not yet sent.
        presenter.saveSort();
    }


    /**
     * A missing intent or an empty extra leaves information null, which showNetInfo treats as a
     * data error and closes the screen.
     */
    public void loadInformation() {
        Intent intent = getIntent();
        if (intent != null) {
            String netinfo = intent.getStringExtra("homeNetInformation");
            if (!TextUtils.isEmpty(netinfo)) {
                information = JsonUtils.fromJson(netinfo, HomeNetInformation.class);
            }
        }
        showNetInfo(information);
    }

    @Override
    public HomeNetInformation getNetInfo() {
        return information;
    }

    @Override
    public List<Picture> getPictures() {
        return imageAdapter.getData();
    }

    @Override
    public void showNetInfo(HomeNetInformation information) {
        this.information = information;
        if (this.information == null) {
            showMessageRes(R.string.data_error);
            finish();
        } else {
            // For example, 6 pictures give remainingNum 3 and show the add action; 9 or more, or a
            // null list, show an empty end title with no click handler.
            if (this.information.getPictures() != null && this.information.getPictures().size() < 9) {
                remainingNum = 9 - this.information.getPictures().size();
                actionBar.showEndTitleRes(R.string.new_add, v -> openGallery());
            } else {
                actionBar.showEndTitle("", null);
            }
            List<Picture> pictures = this.information.getPictures();
            if (pictures != null) {
                // Ascending by sort value, compared by subtraction.
                Collections.sort(pictures, (picture, t1) -> picture.getSort()-t1.getSort());
            }
            // Also reached when the presenter reloads the gateway after uploads, replacing the
            // grid's list.
            imageAdapter.setNewData(pictures);
        }

    }


    /**
     * 删除选择图片
     */
    public final void confirmDelete(final int position) {
        final String dsc = ResUtils.getString(HomeNetPictureActivity.this, R.string.hint_sure_delete_pic);
        RemindDialog dialog = new RemindDialog(this, dsc);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // The item is read when the user confirms, at the position captured when the
                // dialog was opened.
                Picture pic = imageAdapter.getItem(position);
                // The row is removed only after the server accepts, through selectPicture.
                presenter.deletePicture(pic, position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


    /**
     * 调用相册图片
     */
    public void openGallery() {
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        pictureParameterStyle.isOpenCheckNumStyle = true;
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        pictureParameterStyle.pictureStatusBarColor = ResUtils.getColor(this, R.color.colorTheme);
        pictureParameterStyle.pictureTitleBarBackgroundColor = ResUtils.getColor(this, R.color.colorTheme);
        pictureParameterStyle.pictureCheckedStyle = R.drawable.picture_box_check_style;

        // maxSelectNum below caps the pick so the total stays within 9, based on the count at the
        // last showNetInfo; the request code is matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .minimumCompressSize(100)
                .theme(R.style.picture_white_style)
                .loadImageEngine(ImageLoadEngine.create())
                .setPictureStyle(pictureParameterStyle)
                .maxSelectNum(remainingNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection starts no upload.
                    if (selectList.size() > 0) {
                        presenter.addPictures(selectList);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void selectPicture(int index) {
        // Called after a successful server delete; the full refresh makes the arrows of the
        // remaining rows follow their new positions.
        imageAdapter.remove(index);
        imageAdapter.notifyDataSetChanged();
    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_house_picture;
    }
}
