/*
 * Shows a person's display name, grey head image and a QR code fetched for that person, and saves
 * the QR image on a long press. initData parses the person from the "person" extra and then asks
 * PersonQRCodePresenter to load the code. The presenter calls back showQRCode with the text to
 * encode, and it reads the person and the image view through getPerson and getQRCodeView.
 */
package com.ixrera.lock.module.person.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import app.util.JsonUtils;
import app.util.QrCodeUtils;
import app.api.PictureUrls;
import app.core.lock.menu.person.qrcode.PersonQRCodeView;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.util2.QRImageLoader;
import me.jessyan.autosize.utils.AutoSizeUtils;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class PersonQRCodeActivity extends YMBaseActivity<PersonQRCodePresenter> implements PersonQRCodeView {


    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.imgHead)
    public ImageView imgHead;
    @BindView(R.id.txtName)
    public TextView txtName;
    @BindView(R.id.imgQRCode)
    public ImageView imgQRCode;

    public Person person;

    @Override
    public PersonQRCodePresenter createPresenter() {
        return new PersonQRCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.qr_code, backClickListener);
        initData();

    }

    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A missing or unparseable extra ends here quietly, leaving the name blank and sending no
        // QR request.
        String json = intent.getStringExtra("person");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        person = JsonUtils.fromJson(json, Person.class);
        if (person == null) {
            return;
        }


        String name = AppNavigator.getDisplayName(person);
        txtName.setText(name);

        // Called only after person has been set above, because the presenter reads it through
        // getPerson.
        presenter.loadQRCode();

        ImageLoader.loadGrayHead(this, PictureUrls.buildPersonImgFetcher(this, person), imgHead);
    }

    @Override
    public void showQRCode(String msg) {
        // The code is rendered as a square of 240 dp converted to pixels for this screen, so its
        // pixel size depends on screen density.
        int size = AutoSizeUtils.dp2px(this, 240.0F);
        QRImageLoader.loadImage(this, QrCodeUtils.createQrCode(msg, size, size), imgQRCode, R.mipmap.img_error);
    }

    @Override
    public Person getPerson() {
        return person;
    }

    @Override
    public ImageView getQRCodeView() {
        return imgQRCode;
    }

    @OnLongClick(R.id.imgQRCode)
    public boolean onSaveEvent() {
        presenter.saveQRCodeToFile();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }





}
