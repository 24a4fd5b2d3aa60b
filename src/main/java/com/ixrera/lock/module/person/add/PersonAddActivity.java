/*
 * Collects a new person's head image, name, alias and phone number, then hands them to
 * PersonAddPresenter. The presenter's submit checks the phone and calls back saveContact or
 * savePerson, which open PersonPreviewActivity. Tapping the head image opens HeadMenuDialog, and
 * the album or camera choice comes back through onActivityResult. The image then goes through the
 * system crop activity into head/head.jpg, and loadHeadImage records that file in headImagePath,
 * which getRelation hands to the presenter. When the launching intent carries a person as JSON,
 * fillPersonFromIntent prefills and locks the name and phone fields, and a RESULT_OK from the
 * preview closes this screen with RESULT_OK too.
 */
package com.ixrera.lock.module.person.add;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.lock.menu.edit.EditView;
import app.lock.menu3.HeadMenuDialog;
import app.dialog.RemindDialog;
import app.util.JsonUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.ImageLoader;
import app.util2.StringUtils;

import com.ralbedex.entity.Person;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.module.person.preview.PersonPreviewActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

import java.io.File;

/**
 * 添加人员.
 */
public class PersonAddActivity extends YMBaseActivity<PersonAddPresenter> implements EditView, HeadMenuDialog.HeadMenuListener{

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.headView)
    public InputValueView headView;

    @BindView(R.id.remarkView)
    public InputValueView remarkView;

    @BindView(R.id.nameView)
    public InputValueView nameView;

    @BindView(R.id.phoneView)
    public InputValueView phoneView;

    @BindView(R.id.realNameView)
    public InputValueView realNameView;

    @BindView(R.id.cardTypeView)
    public InputValueView cardTypeView;

    @BindView(R.id.cardNumView)
    public InputValueView cardNumView;

    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    /**
     * Set only when a person was passed in, and forwarded unchanged as the "qrinfo" extra by
     * savePerson.
     */
    public String qrInfo;//二维码数据

    /**
     * Absolute path of head/head.jpg once a crop has produced it; it stays null until then, and
     * the presenter stores it as the contact's head URL.
     */
    public String headImagePath;

    /**
     * Non-null only when the launching intent carried a "person" extra that JsonUtils turned into
     * an object; submit uses this to choose savePerson over saveContact.
     */
    public Person person;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.add_person, backClickListener);

        headView.setTitle(R.string.head_icon);
        headView.setIcon(null);
        headView.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadEvent();
            }
        });

        nameView.getTitle().setText(R.string.name);
        nameView.setHintValue(R.string.plz_input_name);
        // Name and alias are capped at 15 characters, the phone at 11 digits and the card number
        // at 18.
        nameView.setMaxLength(15);

        remarkView.getTitle().setText(R.string.remark);
        remarkView.setHintValue(R.string.plz_input_alias);
        remarkView.setMaxLength(15);

        phoneView.setTitle(R.string.phone_number);
        phoneView.setHintValue(R.string.plz_input_phone);
        phoneView.setNumberInput();
        phoneView.setMaxLength(11);

        realNameView.setTitle(R.string.name);
        realNameView.setHintValue(R.string.plz_input_realname);

        cardTypeView.setTitle(R.string.card_type);
        cardTypeView.setHintValue("");

        cardNumView.setTitle(R.string.card_num);
        cardNumView.setHintValue(R.string.plz_input_cardno);
        cardNumView.setMaxLength(18);
        cardNumView.setDecimalInput();

        // Deletes any head.jpg left from an earlier visit, so loadHeadImage only shows a crop made
        // on this screen.
        File file = this.getExternalFilesDir("head");
        File headFile = new File(file, "head.jpg");

        if (headFile.exists()) {
            headFile.delete();
        }

        // Runs after the field setup above, so the prefilled values and disabled states are not
        // overwritten by it.
        fillPersonFromIntent();
    }

    public void initData() {

    }

    @Override
    public PersonAddPresenter createPresenter() {
        return new PersonAddPresenter(this);
    }

    @Override
    public String getName() {
        // The value passes through StringUtils.normalizeSpaces before checkInput's empty test and
        // the presenter see it.
        String name = StringUtils.normalizeSpaces(nameView.getValue());
        return name;
    }

    @Override
    public String getRelation() {
        // Returns the cropped head image path, or null if no crop has finished yet; the presenter
        // uses it as the head URL.
        return headImagePath;
    }

    @Override
    public String getAlias() {
        String name = StringUtils.normalizeSpaces(remarkView.getValue());
        return name;
    }

    @Override
    public String getNumber() {
        String number = phoneView.getValue();
        return number;
    }

    @Override
    public Person getPerson4() {
        return person;
    }

    @OnClick(R.id.btnConfirm)
    public void addEvent() {
        checkInput();
    }

    @Override
    public void onAlbumSelected() {
        // The picker starts only if some app can handle ACTION_PICK for images; otherwise a
        // message is shown and nothing is launched.
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setType("image/*");
        if (albumIntent.resolveActivity(this.getPackageManager()) != null) {
            startActivityForResult(albumIntent, 10021);
        } else {
            showMessage("没有图片查看器");
        }
    }

    @Override
    public void onCaptureSelected() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = this.getExternalFilesDir("head");
        // Creates head/ if needed and deletes tmp.jpg, so the camera writes a fresh file at the
        // fixed path that onActivityResult reads back for request 10022.
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(file, "tmp.jpg");
        if (imageFile.exists()) {
            imageFile.delete();
        }

        Uri imageUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, AppNavigator.getFileProviderAuthority(this), imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(captureIntent, 10022);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled crop leaves the earlier head
        // image in place.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 人员预览页保存完成
        if (requestCode == 10005) {
            setResult(RESULT_OK);
            finish();
        }

        // 相册
        if (requestCode == 10021) {
            if (data != null) {
                // The gallery returns a content URI in data, and AppNavigator.getPathFromUri turns
                // it into a path; cropImage reports an empty path as an error.
                String imgPath = AppNavigator.getPathFromUri(PersonAddActivity.this, data.getData());
                cropImage(imgPath);
            }
        }

        // 拍照
        if (requestCode == 10022) {
            // The camera writes to the EXTRA_OUTPUT file set in onCaptureSelected, so the image is
            // read back from that same path.
            File file = this.getExternalFilesDir("head");
            File imageFile = new File(file, "tmp.jpg");
            cropImage(imageFile.getAbsolutePath());
        }

        // 裁剪
        if (requestCode == 10023) {
            // The crop activity wrote head.jpg through EXTRA_OUTPUT, and loadHeadImage shows it
            // only if the file exists.
            loadHeadImage();
        }
    }

    @Override
    public void onStoreSelected() {

    }

    @Override
    public void onHeadEvent() {
        HeadMenuDialog dialog = new HeadMenuDialog(PersonAddActivity.this);
        dialog.setOnHeadMenuListener(this);
        dialog.show();
    }

    /**
     * Sends the image to the system crop action for a 1:1, 400 by 400 circular crop written to
     * head/head.jpg, with the answer arriving as request 10023. The old head.jpg is deleted first,
     * so loadHeadImage cannot mistake a stale file for the new result.
     */
    public void cropImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            showMessageRes(R.string.error_img_path);
            return;
        }
        File file = this.getExternalFilesDir("head");
        File outputFile = new File(file, "head.jpg");
        if (outputFile.exists()) {
            outputFile.delete();
        }
        Uri inputUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inputUri = FileProvider.getUriForFile(this, AppNavigator.getFileProviderAuthority(this), new File(imgPath));
        } else {
            inputUri = Uri.fromFile(new File(imgPath));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The grant flags cover the input URI set as data and, through setClipData, the output URI
        // too, so on N and later the crop app can both read the source and write head.jpg.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, AppNavigator.getFileProviderAuthority(this), outputFile) : Uri.fromFile(outputFile);
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("circleCrop", true);
        // A false return-data asks for the result in the output file rather than as a bitmap in
        // the returned intent.
        intent.putExtra("return-data", false);
        // If no app handles the crop action, a message is shown and the head image stays
        // unchanged.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10023);
        } else {
            showMessageRes(R.string.no_view_picture);
        }
    }

    /**
     * headImagePath is set only when the crop produced the file; otherwise it keeps its earlier
     * value.
     */
    public void loadHeadImage() {
        final File file = this.getExternalFilesDir("head");
        final File headFile = new File(file, "head.jpg");
        if (headFile.exists()) {
            ImageLoader.loadLocalImage(this, headFile.getAbsolutePath(), headView.getImageView());
            headImagePath = headFile.getAbsolutePath();
        }
    }

    /**
     * At least one of name or alias must be non-empty. If AppNavigator reports the alias as taken,
     * a RemindDialog showing that alias blocks submission; the presenter's submit runs only when
     * both checks pass.
     */
    public void checkInput() {
        String name = getName();
        String remark = getAlias();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(remark)) {
            showMessageRes(R.string.config_name_or_alias);
            return;
        }
        if (AppNavigator.isAliasTaken(remark, -1L)) {
            String msg = ResUtils.getFormattedString(this, R.string.duplication_of_name_hint, remark);
            RemindDialog remindDialog = new RemindDialog(this, msg);
            remindDialog.show();
            return;
        }
        presenter.submit();
    }

    @Override
    public void saveContact(Contacts contact) {
        // Used when no person was passed in: the contact goes to the preview as JSON with
        // operateType 0, and a RESULT_OK under 10005 then closes this screen.
        Intent intent = new Intent(this, PersonPreviewActivity.class);
        intent.putExtra("operateType", 0);
        intent.putExtra("contacts", JsonUtils.toJson(contact));
        startActivityForResult(intent, 10005);
    }

    @Override
    public void savePerson(Person p, String name, String remark) {
        // The presenter passes the alias as the second argument and the name as the third, so the
        // "alias" extra holds the alias and "name" holds the name. An operateType of 2 sets this
        // call apart from saveContact's 0.
        Intent intent = new Intent(this, PersonPreviewActivity.class);
        intent.putExtra("operateType", 2);
        intent.putExtra("person", JsonUtils.toJson(p));
        intent.putExtra("alias", name);
        intent.putExtra("name", remark);
        intent.putExtra("qrinfo", qrInfo);
        startActivityForResult(intent, 10005);
    }

    public void fillPersonFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra, or JSON that yields null, leaves person null and the form blank and
        // editable.
        String pdata = intent.getStringExtra("person");
        if (!TextUtils.isEmpty(pdata)) {
            person = JsonUtils.fromJson(pdata, Person.class);
        }
        if (person == null) {
            return;
        }
        qrInfo = intent.getStringExtra("qrinfo");
        remarkView.setValue(person.getAlias());
        nameView.setValue(person.getName());
        // Name and phone come from the person and are locked; only the alias stays editable, with
        // its cursor placed at the end.
        nameView.setEditEnable(false);
        remarkView.moveCursorToEnd();
        phoneView.setValue(person.getPrimaryPhone());
        phoneView.setEditEnable(false);
        // Real name and card number fields are hidden when a person is passed in.
        realNameView.setVisibility(View.GONE);
        cardNumView.setVisibility(View.GONE);
    }
}
