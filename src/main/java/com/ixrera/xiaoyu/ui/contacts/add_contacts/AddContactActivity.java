/*
 * Screen for adding a contact, reached either from a QR scan or by manual entry, chosen by the
 * "Scanner" flag in the launching intent's "bundle" extra. On the scan path the finish button
 * sends the alias for the scanned person straight to the server and closes the screen whatever the
 * outcome. On the manual path it packs the remark, an optional phone and an optional avatar path
 * into a ContactBean, opens PreviewInfoActivity, and relays the person it returns back to this
 * screen's caller. The avatar is picked through the TakePhoto library, which is set up for
 * cropping and compression before each capture or album pick.
 */
package com.ixrera.xiaoyu.ui.contacts.add_contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.BaseApi;
import com.ixrera.xiaoyu.api.entity.ApiResponse;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BaseTakePhotoActivity;
import com.ixrera.xiaoyu.common.bean.contacts.ContactBean;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.ui.contacts.confirm_contacts.PreviewInfoActivity;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

/**
 * @Description 添加通讯录好友
 */
public class AddContactActivity extends BaseTakePhotoActivity {

    @BindView(R.id.iv_title_right)
    ImageView mIvTitleRight;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.et_mobile_phone)
    EditText mEtMobilePhone;
    /**
     * Local path of the compressed avatar, set in takeSuccess; it stays null until a photo is
     * picked, and toPreviewInfo then sends no head.
     */
    private String mHeadPath;
    /**
     * Output file URI for the capture or crop, recreated on each pick by initTakePhotoData.
     */
    private Uri mImageUri;

    private Person person;
    private QRInfo qrInfo;

    /**
     * Request code handled in onActivityResult; nothing in the code shown starts an activity with
     * it.
     */
    private final int TO_SCAN_QR =10001;

    private boolean scannerResult = false;   //标识是否是扫描添加好友，true为扫描添加好友

    /**
     * Pre-fills the remark and phone fields from the "Person" string in the "bundle" extra, parsed
     * with Person.parse; with no extras or no bundle the fields stay empty and the manual path is
     * used.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.add_unlock_people,null);
        Intent intent=getIntent();
        if(intent.getExtras()!=null) {
            Bundle bundle=intent.getBundleExtra("bundle");
            if(bundle!=null) {
                person =Person.parse(bundle.getString("Person"));
                scannerResult=bundle.getBoolean("Scanner",false);
                qrInfo=bundle.getParcelable("Qrinfo");
            }
        }
        if(person!=null) {
            mEtRemark.setText(person.getAlias());
            mEtMobilePhone.setText(person.getPrimaryPhone());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_add_contact;
    }

    /**
     * Only iv_head and btn_accomplish have cases here, so clicks on the other two bound views
     * reach no branch.
     */
    @OnClick({R.id.ll_title_right, R.id.iv_head, R.id.btn_accomplish, R.id.tv_real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择头像
            case R.id.iv_head:
                showDialog();
                break;
            //完成按钮
            case R.id.btn_accomplish:
                if (scannerResult) {
                    toQueryPersion();
                } else {
                    toPreviewInfo();
                }
                break;
        }
    }

    public String getDeviceId_2() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    public String getSessionId() {
        return GlobalParams.getSessionId();
    }

    /**
     * Concatenating with an empty string turns the numeric user id into a string for the request
     * map.
     */
    public String getGUserId() {
        return "" + BaseApplication.getInstance().getCurrentUser().getUserId();
    }

    /**
     * Sends editPersonAlias with device, session and operator ids. The person, operator-person and
     * alias keys are added only when qrInfo is set, so without it the request carries just those
     * three keys.
     */
    private void toQueryPersion() {
        BaseApi baseApi = ApiManager.getInstance().getBaseApi();
        Map<String, String> map = new TreeMap<String, String>();
        map.put("deviceid", getDeviceId_2());
        map.put("sessionId", getSessionId());
        map.put("operatorId", getGUserId());
        if (qrInfo!=null) {
            map.put("operatorPersonId", ("" + qrInfo.getOperatorPersonId()));
            // person comes from init and is used without a null check here.
            map.put("personId", ("" + person.getPersonid()));
            map.put("alias", mEtRemark.getText().toString());
        }

        Log.e("miles_log", "QRInfo：" + qrInfo);
        // 日志中不输出会话标识
        Map<String, String> logMap = new TreeMap<String, String>(map);
        logMap.remove("sessionId");
        Log.e("miles_log", "网络请求参数：" + logMap.toString());
        // Both onNext and onError show a toast and finish, so the screen closes after a single
        // attempt either way.
        ApiManager.toSubscribe(baseApi.editPersonAlias( map), new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse value) {
                Log.e("miles_log", "Value=" + value);
                ToastUtils.showLongToast(AddContactActivity.this, "添加成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLongToast(AddContactActivity.this, "添加失败");
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Validates the form and opens the preview screen with request code 11, which onActivityResult
     * uses to pick up the confirmed person.
     */
    private void toPreviewInfo() {
        ContactBean contactBean = new ContactBean();
        if (mHeadPath != null) {
            contactBean.setHead(mHeadPath);
        }
        // The remark is required: a blank or whitespace-only remark shows a toast and stops before
        // anything is sent.
        if (mEtRemark.getText() == null || StringUtil.isEmpty(mEtRemark.getText().toString().trim())) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.remark_is_not_null));
            return;
        }
        contactBean.setRemark(mEtRemark.getText().toString().trim());
        // The phone is optional and is set only when it is not blank after trimming.
        if (mEtMobilePhone.getText() != null && !StringUtil.isEmpty(mEtMobilePhone.getText().toString().trim())) {
            contactBean.setPhone(mEtMobilePhone.getText().toString().trim());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ContactInfo", contactBean);
        Intent intent = new Intent(this, PreviewInfoActivity.class);
        intent.putExtra("bundle", bundle);
        // Value 0 in "from" is passed to PreviewInfoActivity; what it means is decided there.
        intent.putExtra("from",0);
        startActivityForResult(intent, 11);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * TakePhoto callback after a successful pick; the path is stored and the image shown on the UI
     * thread so that the view update runs on the main thread.
     */
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        if (result == null)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHeadPath = result.getImage().getCompressPath();
                GlideApp.with(AddContactActivity.this).load(new File(result.getImage().getCompressPath())).into(mIvHead);
            }
        });
    }

    /**
     * Two-button vertical dialog: the first button takes a picture, the second opens the album,
     * and each closes the dialog after starting its pick.
     */
    public void showDialog() {
        CustomDialog dialogShow = new CustomDialog();
        dialogShow.showVerticalStyleDialog(this,
                R.string.take_picture,
                R.string.choose_album,
                false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toTakePictures(getTakePhoto());
                        dialogShow.closeDialog();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAlbum(getTakePhoto());
                        dialogShow.closeDialog();
                    }
                });
    }

    /**
     * Configuration must run before the pick so that mImageUri and the compress settings are ready
     * for the call that follows.
     */
    private void openAlbum(TakePhoto takePhoto) {
        initTakePhotoData(takePhoto);
        takePhoto.onPickFromDocumentsWithCrop(mImageUri, getCropOptions());
    }

    private void toTakePictures(TakePhoto takePhoto) {
        initTakePhotoData(takePhoto);
        takePhoto.onPickFromCaptureWithCrop(mImageUri, getCropOptions());
    }

    /**
     * 初始化拍照/选取照片的数据
     */
    private void initTakePhotoData(TakePhoto takePhoto) {
        // With no mounted external storage nothing is configured, so mImageUri keeps its earlier
        // value (null on the first pick) and compression is not enabled.
        if (hasSdcard()) {
            // The millisecond timestamp gives each pick its own temp file under the temp folder of
            // Constant.IMAGE_PATH.
            File file = new File(Constant.IMAGE_PATH, "/temp/" + System.currentTimeMillis() + ".jpg");
            // The temp folder is created on demand; a failed mkdirs is only logged and the URI is
            // still built.
            if (!file.getParentFile().exists()) {
                boolean isMKdir = file.getParentFile().mkdirs();
                if (isMKdir) {
                    LogUtils.showLog("文件创建成功");
                } else {
                    LogUtils.showLog("文件创建失败");
                }
            }
            mImageUri = Uri.fromFile(file);
            //配置压缩区据
            configCompress(takePhoto);
            //配置图片获取的相关参数
            configTakePhotoOption(takePhoto);
        }
    }

    /**
     * 配置获取图片的相关配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);//不使用自带相册
        builder.setCorrectImage(true);//纠正拍照的照片旋转角度
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩图片功能
     */
    private void configCompress(TakePhoto takePhoto) {
        // Luban compression is limited to a 76 by 76 avatar and a maximum of 102400 bytes.
        int maxSize = 102400;// 100kb
        int width = 76;
        int height = 76;
        LubanOptions option = new LubanOptions.Builder().setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize).create();
        CompressConfig config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(false);
        takePhoto.onEnableCompress(config, true);//配置压缩参数
    }

    /**
     * 获取裁剪图片的参数配置内容
     */
    private CropOptions getCropOptions() {
        // Equal X and Y values give a 1:1 square crop ratio; the 800 values act only as a ratio.
        int widthCrop = 800;
        int heightCrop = 800;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(widthCrop).setAspectY(heightCrop);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 判断设备是否有SD卡
     */
    private static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * A non-null result from IntentIntegrator.parseActivityResult marks a zxing scan result, whose
     * contents are only toasted. All other results go to the superclass first, so TakePhoto can
     * handle its own requests, and then to the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        //扫描二维码
        if (result != null) {
            if (result.getContents() != null) {
                Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                // 打完标签，添加成功调到列表页
                case 11:
                    if (resultCode == RESULT_OK) {
                        if (data.getExtras() != null) {
                            String person = data.getExtras().getString("Person");
                            if (!StringUtil.isNullOrEmpty(person)) {
                                Intent intent = new Intent();
                                intent.putExtra("Person", person);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                    break;

                case TO_SCAN_QR:
                    break;

                // Unknown request codes return here, so only 11 and TO_SCAN_QR reach the result
                // toast below.
                default:
                    return;
            }
            // Shows the "result" extra if present, otherwise "SCAN_RESULT"; for example, a result
            // carrying only SCAN_RESULT shows that text.
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                String content_1 = data.getExtras().getString("result");
                String content_2 = data.getStringExtra("SCAN_RESULT");
                if (!StringUtil.isNullOrEmpty(content_1)) {
                    LogUtils.showLog("2----->" + content_1);
                    ToastUtils.showShortToast(mContext, content_1);
                } else if (!StringUtil.isNullOrEmpty(content_2)) {
                    LogUtils.showLog("2----->" + content_2);
                    ToastUtils.showShortToast(mContext, content_2);
                }
            }
        }
    }
}
