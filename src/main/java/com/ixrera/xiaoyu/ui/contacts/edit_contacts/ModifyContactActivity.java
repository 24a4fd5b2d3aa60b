/*
 * Lets the user edit an existing contact's remark, phone and avatar, then passes the edits to
 * PreviewInfoActivity for confirmation. init reads a serialized Person from the "bundle" extra,
 * and initData pre-fills the head image, title and fields from it. Tapping the head opens a dialog
 * that starts a camera capture or an album pick through TakePhoto. Each request gets a fresh temp
 * file Uri, compression and a square crop, and takeSuccess keeps the compressed file path in
 * mHeadPath. The finish button packs the edits into a ContactBean and starts the preview with
 * request code 15; an OK result with a "Person" string is handed back to this screen's caller and
 * the screen closes.
 */
package com.ixrera.xiaoyu.ui.contacts.edit_contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseTakePhotoActivity;
import com.ixrera.xiaoyu.common.bean.contacts.ContactBean;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.ui.contacts.confirm_contacts.PreviewInfoActivity;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * 修改联系人
 */

public class ModifyContactActivity extends BaseTakePhotoActivity {

    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;

    /**
     * Stays null until a photo is taken or picked, and only then does toPreviewInfo put a head
     * into the bean.
     */
    private String mHeadPath;                     //获取图片路径
    /**
     * initTakePhotoData replaces this before every capture or pick with a new timestamped file
     * Uri. If no external storage is mounted it keeps its previous value, which is null before the
     * first successful setup.
     */
    private Uri mImageUri;                      //照片相册Uri

    /**
     * Null when the intent has no "bundle" extra; initData then leaves the fields as inflated, and
     * toPreviewInfo refuses to continue.
     */
    private Person mPerson;                     //操作对象联系人

    @Override
    protected int setContentView() {
        // Shares the add-contact layout; init sets the title and the scan icon that make it a
        // modify screen.
        return R.layout.activity_add_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The nested bundle is only read when the intent carries extras at all, so a bare intent
        // leaves mPerson null.
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                String serPerson = bundle.getString("Person");
                mPerson = Person.parse(serPerson);
            }
        }
        // A generic title is set first; initData replaces it with the modify text plus the alias
        // when an alias exists.
        setTitle(R.string.modify_contact, null);
        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setBackground(getResources().getDrawable(R.mipmap.scanning));
        // Must come after binding and parsing, because initData reads both the views and mPerson.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (mPerson == null) return;
        // With no photo, the default head resource is loaded directly. Otherwise the photo string
        // goes to Glide, with that same resource as placeholder and error image.
        if (StringUtil.isNullOrEmpty(mPerson.getPhoto())) {
            GlideApp.with(mContext).load(R.mipmap.head_portrait).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait).into(mIvHead);
        } else {
            GlideApp.with(mContext).load(mPerson.getPhoto()).error(R.mipmap.head_portrait).placeholder(R.mipmap.head_portrait).into(mIvHead);
        }
        if (!StringUtil.isNullOrEmpty(mPerson.getAlias())) {
            // For example, the alias "Li" makes the title the modify string followed by "Li".
            setTitle(getResources().getString(R.string.modify) + mPerson.getAlias(), null);
        }
        // The alias and primary phone are only written when non-empty, so blank values leave those
        // fields as inflated.
        if (!StringUtil.isNullOrEmpty(mPerson.getAlias())) {
            mEtRemark.setText(mPerson.getAlias());
            mEtRemark.setSelection(mPerson.getAlias().length());          //光标停留最后
        }
        if (!StringUtil.isNullOrEmpty(mPerson.getPrimaryPhone())) {
            mEtMobilePhone.setText(mPerson.getPrimaryPhone());
            mEtMobilePhone.setSelection(mPerson.getPrimaryPhone().length());          //光标停留最后
        }
    }

    @OnClick({R.id.iv_head, R.id.btn_accomplish, R.id.iv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showDialog();
                break;
            case R.id.btn_accomplish:
                toPreviewInfo();
                break;
            case R.id.iv_title_right:
                // The scan icon only shows a short toast; nothing is scanned here.
                ToastUtils.showShortToast(mContext, "暂未开放");
                break;
        }
    }

    /**
     * 预览信息
     */
    private void toPreviewInfo() {
        // The checks run in order: remark required, phone optional, person id required. Each
        // failure shows a toast and returns before anything is started.
        ContactBean contactBean = new ContactBean();
        if (mHeadPath != null) {
            contactBean.setHead(mHeadPath);
        }
        // The remark is trimmed before both the check and storage, so "  Bob " is sent as "Bob"
        // and an all-space remark is rejected.
        if (mEtRemark.getText() != null && !StringUtil.isEmpty(mEtRemark.getText().toString().trim())) {
            contactBean.setRemark(mEtRemark.getText().toString().trim());
        } else {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.remark_is_not_null));
            return;
        }
        // An empty phone is not an error; the bean simply carries no phone.
        if (mEtMobilePhone.getText() != null && !StringUtil.isEmpty(mEtMobilePhone.getText().toString().trim())) {
            contactBean.setPhone(mEtMobilePhone.getText().toString().trim());
        }
        long idNumber = 0;
        // No person, or an id of 0 or less, aborts with the info-exception toast instead of
        // opening the preview.
        if (mPerson != null && mPerson.getPersonid() > 0) {
            idNumber = mPerson.getPersonid();
        } else {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.info_exception));
            return;
        }
        long id = idNumber;
        Bundle bundle = new Bundle();
        // The preview gets the bean and the person id inside "bundle", plus from=1. Request code
        // 15 is matched in onActivityResult below.
        bundle.putSerializable("ContactInfo", contactBean);
        bundle.putLong("personId", id);
        Intent intent = new Intent(this, PreviewInfoActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("from", 1);
        startActivityForResult(intent, 15);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // A null result stops here. Otherwise the path update and image load are posted to the UI
        // thread, so the view work runs there whichever thread delivers the callback.
        if (result == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The compressed path, not the raw image, becomes the head sent to the preview; a
                // later pick overwrites it.
                mHeadPath = result.getImage().getCompressPath();
                GlideApp.with(ModifyContactActivity.this).load(new File(result.getImage().getCompressPath())).into(mIvHead);
            }
        });
    }

    /**
     * 模式选择
     */
    public void showDialog() {
        final CustomDialog dialogShow = new CustomDialog();
        // The first listener takes a picture and the second opens the album; each closes the
        // dialog after starting its request.
        dialogShow.showVerticalStyleDialog(this, R.string.take_picture, R.string.choose_album, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍摄照片
                toTakePictures(getTakePhoto());
                dialogShow.closeDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册选择
                openAlbum(getTakePhoto());
                dialogShow.closeDialog();
            }
        });
    }

    /**
     * 从相册选择
     *
     * @param takePhoto
     */
    private void openAlbum(TakePhoto takePhoto) {
        // Setup has to come before the pick call so the new Uri, compression and options are
        // already in place.
        initTakePhotoData(takePhoto);
        takePhoto.onPickFromDocumentsWithCrop(mImageUri, getCropOptions());
    }

    /**
     * 照片拍摄
     *
     * @param takePhoto
     */
    private void toTakePictures(TakePhoto takePhoto) {
        initTakePhotoData(takePhoto);
        //PickFromCapture方法指定Uri
        takePhoto.onPickFromCaptureWithCrop(mImageUri, getCropOptions());
    }

    /**
     * Builds a file named after the current millisecond time under IMAGE_PATH/temp, creating the
     * folder if needed, then configures compression and options. If external storage is not
     * mounted, nothing is configured and mImageUri keeps its old value.
     */
    private void initTakePhotoData(TakePhoto takePhoto) {
        if (hasSdcard()) {
            File file = new File(Constant.IMAGE_PATH, "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) {
                // A failed mkdirs is only logged; the Uri is still built for that path.
                if (file.getParentFile().mkdirs()) {
                    LogUtils.showLog("文件创建成功");
                } else {
                    LogUtils.showLog("文件创建失败");
                }
            }
            mImageUri = Uri.fromFile(file);
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
        }
    }

    /**
     * 通过TakePhotoOptions设置TakePhoto拍照，或者从相册中获取照片的参数;
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the system picker instead of TakePhoto's own gallery, and turns on TakePhoto's
        // image correction.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 对图片进行压缩
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression caps the result at 76x76 pixels and 100 * 1024 = 102400 bytes.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder().
                setMaxHeight(76).setMaxWidth(76).setMaxSize(100 * 1024).create());      //当前界面图片显示大小
        // The uncompressed raw image is not kept alongside the compressed one.
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 对图片进行裁剪
     *
     * @return
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // An 800:800 aspect is a 1:1 square crop.
        builder.setAspectX(800).setAspectY(800);
        // Cropping is left to the system crop screen rather than TakePhoto's own cropper.
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 判断是否存在SD卡
     *
     * @return
     */
    private static boolean hasSdcard() {
        // Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only is treated as
        // absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 15, the preview started in toPreviewInfo, is handled.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String serPerson = data.getExtras().getString("Person");
                // A missing or empty "Person" string leaves this screen open. Otherwise the string
                // is forwarded unchanged to the caller as the result.
                if (!StringUtil.isNullOrEmpty(serPerson)) {
                    Intent intent = new Intent();
                    intent.putExtra("Person", serPerson);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }
}
