/*
 * Lets the user replace a person's head photo: the person arrives as JSON in the "person" extra,
 * and a menu opened from the action bar offers an album pick or a camera capture. Either source
 * goes to the system crop action, which writes head.jpg under the app's external "head" directory.
 * Request codes 10021 (pick), 10022 (capture) and 10023 (crop) chain these steps through
 * onActivityResult. After the crop, PersonHeadPresenter uploads head.jpg and passes the returned
 * photo value to setAlias, which updates this person, the logged-in person and the cached person
 * list in GlobalParams. headPath, once set, is handed back to the caller on back press.
 */
package com.ixrera.lock.module.person.head;

import android.Manifest;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.dialog.RemindDialog;
import app.data.GlobalParams;
import app.api.PictureUrls;
import app.lock.menu3.HeadMenuDialog;
import app.lock.menu.alias.AliasView;

import com.ralbedex.entity.Person;
import com.ixrera.frame.widget.CircleImageView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.xiaoyu.R;

import java.io.File;
import java.util.List;

/**
 * Serves as the AliasView that the presenter reads and writes, and as the HeadMenuListener for the
 * menu dialog.
 */
public class PersonHeadActivity extends YMBaseActivity<PersonHeadPresenter> implements AliasView, HeadMenuDialog.HeadMenuListener {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.imgHead)
    public CircleImageView imgHead;

    /**
     * Set only from the intent extra; it stays null when the extra is missing or empty, and
     * updateHeadPhoto then does nothing.
     */
    public Person person;
    /**
     * The last photo value shown; when it is non-empty, onBackPressed returns it under "headKey".
     */
    public String headPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_head;
    }

    @Override
    public PersonHeadPresenter createPresenter() {
        return new PersonHeadPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.person_head_img, backClickListener);
        actionBar.showRightImage(R.drawable.more_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeadMenu();
            }
        });
        loadPersonFromIntent();

        //前置检查“相机权限”
        checkCameraPermission();
    }

    /**
     * 前置检查“相机权限”
     */
    public void checkCameraPermission() {
        // Asking early means the capture path usually already has the permission; a denial comes
        // back in onRequestPermissionsResult under the same code 1003.
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            PermissionUtils.requestPermissions(this, 1003, new String[]{Manifest.permission.CAMERA});
        }
    }

    public void loadPersonFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String json = intent.getStringExtra("person");
        if (!TextUtils.isEmpty(json)) {
            person = JsonUtils.fromJson(json, Person.class);
        }
        if (person != null) {
            // This initial value also becomes headPath, so backing out without any change still
            // returns a result whenever the value is non-empty.
            updateHeadPhoto(AppNavigator.getPhotoOrId(person));
        }
    }

    /**
     * Called by the presenter after a successful upload. Besides refreshing this screen, it writes
     * the value into the first entry of GlobalParams' person list with the same person id, then
     * stores the list back.
     */
    @Override
    public void setAlias(String text) {
        updateHeadPhoto(text);

        List<Person> list = GlobalParams.getInstance().getPersonList();
        for (Person item : list) {
            if (item.getPersonid() == person.getPersonid()) {
                item.setScannedphoto(text);
                break;
            }
        }
        GlobalParams.getInstance().setPersonList(list);
    }

    /**
     * Sets headPath and the person's scanned photo, and copies the value into the logged-in person
     * when the ids match. It then builds an ImgFetcherObj from the person's image URL and the
     * photo value, and loadGrayHead draws it into imgHead.
     */
    public void updateHeadPhoto(String text) {
        if (person == null) {
            return;
        }
        headPath = text;
        person.setScannedphoto(text);

        Person loginPerson = GlobalParams.getInstance().getPerson();
        if (loginPerson != null && person.getPersonid() == loginPerson.getPersonid()) {
            loginPerson.setScannedphoto(text);
            // Storing the login person back keeps the global copy in step with the new photo.
            GlobalParams.getInstance().setPerson(loginPerson);

        }

        String url = PictureUrls.getPersonImageUrl(this, person.getPersonid());
        ImageLoader.loadGrayHead(this, new ImgFetcherObj(url, person.getScannedphoto()), imgHead);
    }

    @Override
    public Person getPerson() {
        return person;
    }

    /**
     * resolveActivity checks that some app handles ACTION_PICK for images; if none does, a message
     * is shown instead of an activity-not-found failure.
     */
    @Override
    public void onAlbumSelected() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        //检查是否有处理动作的APP
        ComponentName cn = intent.resolveActivity(getPackageManager());
        if (cn != null) {
            startActivityForResult(intent, 10021);
        } else {
            showMessageRes(R.string.no_view_picture);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick, capture or crop, ends the chain without
        // changes.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 相册获取照片完成
        if (10021 == requestCode && data != null) {
            // If the picked Uri yields an empty path, cropHeadImage reports an error instead of
            // cropping.
            String imgPath = AppNavigator.getPathFromUri(this, data.getData());
            cropHeadImage(imgPath);
        }
        //调用相机拍摄照片完成
        if (10022 == requestCode) {
            // The directory and name must match the file onCaptureSelected gave the camera.
            File file = new File(getExternalFilesDir("head"), "tmp.jpg");
            cropHeadImage(file.getAbsolutePath());
        }
        //裁剪完成
        if (10023 == requestCode) {
            presenter.uploadHead();
        }
    }

    /**
     * Tells the presenter which file to upload: the same head.jpg that cropHeadImage sets as the
     * crop output.
     */
    @Override
    public String getAliasText() {
        File dir = getExternalFilesDir("head");
        File file = new File(dir, "head.jpg");
        return file.getAbsolutePath();
    }

    /**
     * Crops the image at imgPath with a 1:1 aspect and a 400x400 output, written to head.jpg; code
     * 10023 reports completion.
     */
    public void cropHeadImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            showMessageRes(R.string.error_img_path);
            return;
        }
        File dir = getExternalFilesDir("head");
        File file = new File(dir, "head.jpg");
        // Deleting the old head.jpg first means the file found after the crop is the new one.
        if (file.exists()) {
            file.delete();
        }

        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File sourceFile = new File(imgPath);
            String authority = AppNavigator.getFileProviderAuthority(this);
            uri = FileProvider.getUriForFile(this, authority, sourceFile);
        } else {
            File sourceFile = new File(imgPath);
            uri = Uri.fromFile(sourceFile);
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read grant lets the crop app open the source, and the write grant lets it fill the
        // output.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, AppNavigator.getFileProviderAuthority(this), file) : Uri.fromFile(file);
        // Adding the output Uri as ClipData extends the grant flags to it as well, because they
        // cover both the intent's data and its clip data.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("circleCrop", true);
        // Asks for the result in the output file rather than as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10023);
        } else {
            showMessageRes(R.string.no_view_picture);
        }
    }

    @Override
    public void onCaptureSelected() {
        if (!PermissionUtils.hasPermissions(this, new String[]{Manifest.permission.CAMERA})) {
            PermissionUtils.requestPermissions(this, 1003, new String[]{Manifest.permission.CAMERA});
            return;
        }

        //拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalFilesDir("head");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "tmp.jpg");
        // Removing an earlier tmp.jpg keeps the 10022 result from cropping a stale photo.
        if (file.exists()) {
            file.delete();
        }
        String authority = AppNavigator.getFileProviderAuthority(this);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        // The camera writes the full photo to this Uri, and the 10022 case reads it back from the
        // same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 10022);
    }

    @Override
    public void onStoreSelected() {

    }

    /**
     * Once headPath is non-empty, back returns it as "headKey" with RESULT_OK instead of closing
     * without a result.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(headPath)) {
            Intent intent = new Intent();
            intent.putExtra("headKey", headPath);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a refused 1003 request, as judged by verifyPermissions on grantResults, opens the
        // reminder dialog.
        if (1003 == requestCode && !PermissionUtils.verifyPermissions(grantResults)) {
            showPermissionDialog();
        }
    }

    /**
     * Confirming opens the app's settings page and closes this screen; cancelling leaves the
     * screen open without the camera.
     */
    public final void showPermissionDialog() {
        String msg = ResUtils.getFormattedString(this, R.string.remind_permission, ResUtils.getString(this, R.string.camera));
        final RemindDialog dialog = new RemindDialog(this, msg);
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                PermissionUtils.openAppSettings(getContext2());
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * The dialog reports the user's choice back to this activity as its HeadMenuListener.
     */
    public void showHeadMenu() {
        HeadMenuDialog dialog = new HeadMenuDialog(this);
        dialog.setOnHeadMenuListener(this);
        dialog.show();
    }
}
