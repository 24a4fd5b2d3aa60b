/*
 * Shows a single house picture whose URL arrives in the launching intent under the "picUrl" extra.
 * initView sets a back-button title on the action bar and then calls loadPicture, which loads the
 * URL into imgHouse with an error drawable as fallback. No presenter is created for this screen.
 */
package com.ixrera.lock.module.house.preview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import app.util2.ImageLoader;
import app.home.misc.MiscMarker;

import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class HousePreviewActivity extends YMBaseActivity implements MiscMarker {

    /**
     * Intent extra key that callers must use for the picture URL.
     */
    public static String picUrlExtra = "picUrl";
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.imgHouse)
    public ImageView imgHouse;


    public void loadPicture() {
        Intent intent = getIntent();
        if (intent != null) {
            String picUrl = intent.getStringExtra(picUrlExtra);
            // The same URL string is passed in both of the loader's URL arguments, and img_error
            // is shown if loading fails.
            ImageLoader.loadImage(this, picUrl, picUrl, imgHouse, R.mipmap.img_error);
        } else {
            // With no intent there is no URL to load, so only a data error message is shown.
            showMessageRes(R.string.data_error);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.preview, backClickListener);
        loadPicture();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
