/*
 * Real-name verification screen that collects an ID card number, a name and a face photo, and
 * hands submission to the presenter. On start it sets up the two input fields, reads an optional
 * person passed as JSON in the intent and asks for camera permission. Tapping the head image
 * removes the old capture and starts the capture screen (request 10027). Its result is cropped
 * into a second file (request 10010), which is then shown. The presenter reads the inputs, the
 * person and the photo path through the view getters, and closes the screen through finishWithUser
 * or finishWithEditedPerson.
 */
package com.ixrera.lock.module.realname;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.util.JsonUtils;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.util2.AppNavigator;
import app.platform.lock.module.realname.RealNameView;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.capture.CaptureActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

import java.io.File;

/**
 * 功能：实名认证
 */
public class RealNameActivity extends YMBaseActivity<RealNamePresenter> implements RealNameView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.cardNoView)
    public InputValueView cardNoView;
    @BindView(R.id.cardNameView)
    public InputValueView cardNameView;
    @BindView(R.id.imgHeadView)
    public ImageView imgHeadView;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    /**
     * The capture screen writes to this path; after a crop, showHeadImage sets it to the cropped
     * file.
     */
    public String headImgPath;
    /**
     * The cropped face photo is written to this path, and getFacePhotoPath hands it to the
     * presenter; it stays null until the head image is tapped with camera permission granted.
     */
    public String facePhotoPath;
    /**
     * The person passed in by the caller; it stays null when the intent has no non-empty "person"
     * extra.
     */
    public Person person;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.real_name_check, backClickListener);

        cardNoView.setTitle(R.string.id_card_num);
        cardNoView.setHintValue(R.string.plz_input_idcardno);
        cardNoView.setDigitsWithX();
        // The card number field is capped at 18 characters.
        cardNoView.setMaxLength(18);
        cardNameView.setTitle(R.string.name);
        cardNameView.setHintValue(R.string.plz_input_name);

        loadPersonFromIntent();
        // Asking for permission up front lets a later head image tap go straight to capture; a
        // refusal leads to the rationale dialog through onRequestPermissionsResult.
        requestCameraPermission();
    }

    @Override
    public void finishWithUser() {
        Intent intent = new Intent();
        String userJson = JsonUtils.toJson(GlobalParams.getInstance().getUser());
        intent.putExtra("person", userJson);
        // 10032 is a custom result code, so the caller must check it apart from RESULT_OK; the
        // extra carries the logged-in user from GlobalParams, not the edited person.
        setResult(10032, intent);
        finish();
    }

    @Override
    public void finishWithEditedPerson() {
        // Needs a person from the intent, because getPerson returns the field as it is; the name
        // and card number typed on screen overwrite its values before it is returned.
        Person editPerson=getPerson();
        editPerson.setName(getCardName());
        editPerson.setPersonCardIDNo(getCardNo());

        Intent intent = new Intent();
        String editPersonJson = JsonUtils.toJson(editPerson);
        intent.putExtra("person", editPersonJson);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 请求系统拍照权限
     */
    public void requestCameraPermission() {
        // Request code 1003 is the one matched in onRequestPermissionsResult.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA}))
            PermissionUtils.requestPermissions(this,
                    1003,
                    new String[]{Manifest.permission.CAMERA});
    }

    public void loadPersonFromIntent(){
        Intent intent = getIntent();
        if (null == intent) return;
        String personJson = intent.getStringExtra("person");
        if (TextUtils.isEmpty(personJson)) return;
       person = JsonUtils.fromJson(personJson, Person.class);
    }

    public final void showPermissionRationale() {
        String remindText = ResUtils.getFormattedString(this, R.string.remind_permission,
                ResUtils.getString(this, R.string.camera));
        final RemindDialog dialog = new RemindDialog(this, remindText);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the app's system settings page, where the camera permission can be
                // granted by hand; cancel does nothing.
                PermissionUtils.openAppSettings(getContext2());
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    public Person getPerson() {
        return person;
    }

    @Override
    public void showAlreadyRealNameDialog() {
        String alreadyRealNameStr = ResUtils.getString(this, R.string.already_real_name_desc);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(alreadyRealNameStr);
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        //从提示文字起到结尾设为红色并设置字号
        int colorRed = ResUtils.getColor(this, R.color.colorRed);
        // The red, smaller styling runs from the first occurrence of the R.string.zhu text to the
        // end of the string, so the description string must contain that text.
        int startRedIndex = alreadyRealNameStr.indexOf(getResources().getString(R.string.zhu));
        stringBuilder.setSpan(new ForegroundColorSpan(colorRed), startRedIndex, alreadyRealNameStr.length(), flag);
        stringBuilder.setSpan(new AbsoluteSizeSpan(AutoSizeUtils.dp2px(this, 12.0F)), startRedIndex, alreadyRealNameStr.length(), flag);

        final RemindDialog dialog = new RemindDialog(this, stringBuilder);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                // Confirm continues with the face photo step in the presenter; nothing happens
                // once the presenter is gone.
                if (presenter == null) return;
                presenter.prepareFacePhoto();
            }

            @Override
            public void onCancel() {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public String getFacePhotoPath() {
        return facePhotoPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The crop has finished: given a non-null result intent, the cropped image at
        // facePhotoPath is displayed.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            // 返回数据
            // 显示数据
            if (data == null) {
                return;
            }
            // 处理结果
            showHeadImage(facePhotoPath);
        }

        if (requestCode == 10027 && resultCode == RESULT_OK) {

            Uri photoUri;
            // From Android N on, file URIs cannot be shared with other apps, so the capture file
            // is exposed through the FileProvider; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this,
                        AppNavigator.getFileProviderAuthority(this), new File(headImgPath));
            } else {
                photoUri = Uri.fromFile(new File(headImgPath));
            }
            // An earlier cropped photo is deleted first, so the crop writes a fresh file at
            // facePhotoPath.
            File oldFacePhotoApp = new File(facePhotoPath);
            if (oldFacePhotoApp.isFile()) {
                boolean flag = oldFacePhotoApp.delete();
                if (flag == true) {
                    LogUtils.log("delete==old photo");
                }
            }
            // The crop reads the captured image at headImgPath, writes into facePhotoPath and
            // answers with request code 10010, handled above.
            AppNavigator.cropImage(this, photoUri, 10010, new File(facePhotoPath));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When the camera request (1003) is not granted, the rationale dialog is shown.
        if (1003 == requestCode &&
                !PermissionUtils.verifyPermissions(grantResults)) {
            showPermissionRationale();
        }
    }

    @Override
    public String getCardNo() {
        return cardNoView.getValue();
    }

    /**
     * 提交实名认证
     */
    @Override
    @OnClick(R.id.btnSubmit)
    public void onSubmitEvent() {
        presenter.submitRealName();
    }

    public void showHeadImage(String path) {
        // headImgPath now names the shown file, so after a crop both paths point at the cropped
        // photo until the next tap resets them.
        this.headImgPath = path;
        // 先设置空路径，使同一路径的图片能重新加载
        Uri imageUri = Uri.fromFile(new File(""));
        imgHeadView.setImageURI(imageUri);
        Uri resultUri = Uri.fromFile(new File(path));
        imgHeadView.setImageURI(resultUri);
    }

    /**
     * 拍照传入图片
     */
    @OnClick(R.id.imgHeadView)
    public void toIDPhotoInterface() {
        // Without camera permission only the rationale dialog appears, and the capture screen is
        // not opened.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            showPermissionRationale();
        } else {
            // getExternalCacheDir returns null when external storage is unavailable, and then the
            // internal cache directory is used for both files.
            File extStorageAppDir = getExternalCacheDir();
            if (extStorageAppDir != null) {
                headImgPath = extStorageAppDir.getAbsolutePath() + "/headImg.jpg";
                facePhotoPath = extStorageAppDir.getAbsolutePath() + "/facephotoapp.jpg";
            } else {
                headImgPath = this.getCacheDir().getAbsolutePath() + "/headImg.jpg";
                facePhotoPath = this.getCacheDir().getAbsolutePath() + "/facephotoapp.jpg";
            }
            File photo = new File(headImgPath);

            // A leftover capture is removed, so a file at headImgPath after the capture can only
            // come from this run.
            if (photo != null && photo.exists() && photo.isFile()) {
                boolean b = photo.delete();
                if (b == true) {
                    LogUtils.log("headDel");
                }
            }

            //创建人脸识别获取照片路径
            LogUtils.log("photo=" + headImgPath);
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra(CaptureActivity.EXTRA_FILE_PATH, headImgPath);
            // The result comes back in onActivityResult under 10027, which starts the crop.
            startActivityForResult(intent, 10027);
        }
    }

    @Override
    public String getCardName() {
        return cardNameView.getValue();
    }
}
