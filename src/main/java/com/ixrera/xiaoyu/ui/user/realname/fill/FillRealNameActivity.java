/*
 * Collects a user's ID number, name and face photo, then runs a two-step check through the
 * presenter. submit validates the input and asks the presenter for data; responseData then decides
 * whether to continue, sometimes only after a confirmation dialog. Continuing zips the photo,
 * exposes the zip path through getHead and asks the presenter to match the face against the ID.
 * responseMatchFaceAndId reads the outcome, opens a success screen or finishes, and in every case
 * deletes the temporary files and resets the photo state. The submit button's clickability is
 * recomputed by inputListener from the two text fields and hasPhoto, and closeLoading re-enables
 * it after a request.
 */
package com.ixrera.xiaoyu.ui.user.realname.fill;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonCardType;
import com.ralbedex.idresponseRuozhtong.IDResponseDataRuoZhTong;
import com.ralbedex.idresponseRuozhtong.IDResponseRuoZhTong;
import com.ralbedex.tools.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.ui.unlock.adapter.PersonCardAdapter;
import com.ixrera.xiaoyu.ui.user.realname.camera.RealNameCameraActivity;
import com.ixrera.xiaoyu.ui.user.status.OperationStatusActivity;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.FileUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.RegexUtils;
import com.ixrera.xiaoyu.utils.SizeUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.utils.ZipUtils;
import com.ixrera.xiaoyu.view.dialog.CustomDialog;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * getIdNumber, getName and getHead hand back idNumber, name and uploadUrl. Those are filled in
 * only by submit and zipFile, so the getters return null until those steps have run.
 */
public class FillRealNameActivity extends BaseActivity implements FillRealNameContract.View {

    @BindView(R.id.spinner_cards) Spinner mSpinnerCards;
    @BindView(R.id.rl_id_photo) RelativeLayout mRlIdPhoto;
    @BindView(R.id.iv_taking_picture) ImageView mIvTakingPicture;
    @BindView(R.id.et_id_number) EditText mEtIdNumber;
    @BindView(R.id.btn_submit) Button mBtnSubmit;
    @BindView(R.id.et_name) EditText mEtName;
    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;

    /**
     * Request code for the camera screen, which onActivityResult compares against; the success
     * screen uses the literal 2 instead.
     */
    private int requestTakePhoto = 1;

    /**
     * Updated by the spinner listener to the selected card type's id, and reset to 0 when nothing
     * is selected.
     */
    private int cardTypeId = 0;
    /**
     * Path returned by the camera screen under the "url" extra; zipFile compresses this file, and
     * responseMatchFaceAndId clears it.
     */
    private String headImageUrl;
    /**
     * Path of the zip written by zipFile; it is set only in that method's onNext and is returned
     * by getHead.
     */
    private String uploadUrl;
    /**
     * Trimmed, validated ID number captured by submit, returned by getIdNumber.
     */
    private String idNumber;
    private String name;
    /**
     * Set only after a photo path comes back from the camera screen, and cleared once the photo is deleted. Both
     * inputListener and the submit button's enabled state depend on it.
     */
    private boolean hasPhoto = false;

    private List<PersonCardType> list;
    private PersonCardAdapter mCardAdapter;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Receives message 1 from zipFile when compression fails; it is created at the end of init, so
     * zipFile depends on init having run.
     */
    private ResultHandler mHandler;

    private FillRealNameContract.Presenter mPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_fill_real_name_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.real_name, null);

        list = new ArrayList<>();

        // The refresh layout serves only as a busy indicator: pulling is disabled, and submit,
        // zipFile and closeLoading toggle setRefreshing directly.
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(false);

        // Each field gets its own watcher, and any edit in either field re-runs inputListener to
        // recompute the submit button state.
        mEtIdNumber.addTextChangedListener(addListener());
        mEtName.addTextChangedListener(addListener());

        showData();
        // Creates the presenter if it is absent and binds this view; unbindPresenter and
        // destroyPresenter in onDestroy rely on mPresenter being non-null, which this call
        // provides.
        bindPresenter();
        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());

        mHandler = new FillRealNameActivity.ResultHandler(this);
    }

    @OnClick({R.id.iv_taking_picture, R.id.iv_taking_id_photo, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_taking_picture:
                // From API 23 the camera screen opens only after both permissions are granted;
                // below that it opens directly.
                requestCameraPermissions();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:break;
        }
    }

    /**
     * Checks the ID number and then the name, stopping with a toast at the first failure. It then
     * blocks clicks and shows the busy indicator before asking the presenter for data 500 ms
     * later; closeLoading is what makes the button clickable again.
     */
    private void submit() {
        idNumber = mEtIdNumber.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(idNumber) || !RegexUtils.isIDCard18(idNumber)) {
            showToastMsg(R.string.please_input_id_number);
            return;
        }

        // Only position 17, the 18th character, is tested, but replace acts on the whole string:
        // for an 18-character value ending in 'x', every lowercase x in it becomes 'X'. The regex
        // check above ran on the string before this change.
        for (int i = 0; i < idNumber.length(); i++) {
            char str = idNumber.charAt(i);
            if(i == 17 && str == 'x') {
                idNumber = idNumber.replace("x", "X");
            }
        }

        // The name is stored only when it is non-empty after trimming, so a name of spaces alone
        // counts as empty.
        if (StringUtil.isNotEmpty(mEtName.getText().toString().trim())) {
            name = mEtName.getText().toString().trim();
        } else {
            showToastMsg(R.string.name_is_cannot_null);
            return;
        }

        mBtnSubmit.setClickable(false);
        mRefreshLayout.setRefreshing(true);
        // The presenter call is posted 500 ms later on the layout's queue and is skipped if
        // mPresenter is null at that moment.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.onRequestData();
                }
            }
        }, 500);
    }

    /**
     * Holds only a weak reference, so a pending message does not keep the activity alive; if the
     * activity is gone, the message is dropped.
     */
    private static class ResultHandler extends Handler {

        private WeakReference<FillRealNameActivity> mWeakActivity;

        private ResultHandler(FillRealNameActivity activity) {
            this.mWeakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mWeakActivity.get();
            if (activity != null) {
                // what == 1 marks a failed zip and adds a toast; any message, whatever its code,
                // dismisses the progress dialog.
                if (msg.what == 1) {
                    ToastUtils.showShortToast(activity, activity.getResources().getString(R.string.file_zip_fail));
                }
                ((FillRealNameActivity)activity).dismissProgressDialog();
            }
        }
    }

    /**
     * Compresses headImageUrl into facephotoapp.zip under Constant.IMAGE_PATH. On success it
     * stores that path and calls the presenter's matchFaceAndId after 500 ms. On failure it emits
     * nothing and goes through mHandler instead, which shows the toast and closes the dialog.
     */
    private void zipFile() {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                // Runs in the subscribe body on whichever thread the composed schedulers choose;
                // showProgressDialog posts to the UI thread, so the call works from there.
                showProgressDialog(getResources().getString(R.string.processing_info));

                try {
                    String zipFile = Constant.IMAGE_PATH + "facephotoapp.zip";
                    if (ZipUtils.zipFile(headImageUrl, zipFile)) {
                        emitter.onNext(zipFile);
                    } else {
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).compose(RxSchedulerHelper.<String>ioMain())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Creates a fresh container if there is none or the old one was disposed,
                        // so this subscription can still be cancelled in onDestroy.
                        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String url) {
                        // Closes the dialog opened in subscribe before the face-match request
                        // starts its own busy indicator.
                        dismissProgressDialog();
                        uploadUrl = url;
                        LogUtils.showLog("uploadUrl--->" + uploadUrl);

                        mBtnSubmit.setClickable(false);
                        mRefreshLayout.setRefreshing(true);

                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    //请求，验证
                                    mPresenter.matchFaceAndId();
                                }
                            }
                        }, 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * From API 23, camera and storage permissions are requested at runtime. A single Boolean
     * arrives, true only when both are granted, and a refusal leads to the settings dialog.
     */
    private void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            mCompositeDisposable = new CompositeDisposable();
            Disposable disposable = new RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // All requested permissions are granted
                                LogUtils.showLog("同意Camera权限：------>");
                                startActivityForResult(new Intent(mContext, RealNameCameraActivity.class), requestTakePhoto);
                            } else {
                                // At least one permission is denied
                                LogUtils.showLog("完全拒绝Camera权限：------>");
                                showMissingPermissionDialog();
                            }
                        }
                    });

            mCompositeDisposable.add(disposable);
        } else {
            startActivityForResult(new Intent(mContext, RealNameCameraActivity.class), requestTakePhoto);
        }
    }

    /**
     * Fills the spinner with at most one card type: the first entry of the application's list when
     * that list is non-empty, or a local identity-card entry with id 0 when the list is null. With
     * a single item the selected position is 0, so the ID-photo layout stays hidden and cardTypeId
     * takes that item's id. A non-null but empty list sets no adapter and no listener.
     */
    private void showData() {
        if (BaseApplication.getInstance().getPersonCardTypes() != null) {
            list = BaseApplication.getInstance().getPersonCardTypes();

            if (list != null && list.size() > 0) {
                //只显示第一种证件类型
                List<PersonCardType> cardTypes = new ArrayList<>();
                cardTypes.add(list.get(0));
                mCardAdapter = new PersonCardAdapter(mContext, cardTypes);
                mSpinnerCards.setAdapter(mCardAdapter);
                mSpinnerCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        LogUtils.showLog(mCardAdapter.getItem(position).getCardtypedescription());
                        if (position != 0) {
                            mRlIdPhoto.setVisibility(View.VISIBLE);
                        } else {
                            mRlIdPhoto.setVisibility(View.GONE);
                        }
                        cardTypeId = mCardAdapter.getItem(position).getCardtypeid();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        mRlIdPhoto.setVisibility(View.GONE);
                        cardTypeId = 0;
                    }
                });
            }
        } else {
            List<PersonCardType> cardTypes = new ArrayList<>();
            PersonCardType cardType = new PersonCardType(0, getResources().getString(R.string.identity_card));
            cardTypes.add(cardType);

            mCardAdapter = new PersonCardAdapter(mContext, cardTypes);
            mSpinnerCards.setAdapter(mCardAdapter);
            mSpinnerCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    LogUtils.showLog(mCardAdapter.getItem(position).getCardtypedescription());
                    if (position != 0) {
                        mRlIdPhoto.setVisibility(View.VISIBLE);
                    } else {
                        mRlIdPhoto.setVisibility(View.GONE);
                    }
                    cardTypeId = mCardAdapter.getItem(position).getCardtypeid();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    mRlIdPhoto.setVisibility(View.GONE);
                    cardTypeId = 0;
                }
            });
        }
    }

    /**
     * Cancel finishes this screen; confirm opens the app's system settings page so the permissions
     * can be granted by hand.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(R.string.photo_permission_msg);

        builder.setNegativeButton(getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton(getResources().getString(R.string.confirm_tv), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.e("", "需要用户手动设置，开启当前app设置界面");
                startAppSettings();
            }
        });

        // 设置点击屏幕或物理返回键，dialog不消失
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Disposes pending permission and zip subscriptions so their callbacks do not reach a
        // destroyed screen, then unbinds and destroys the presenter.
        super.onDestroy();

        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }

        unbindPresenter();
        destroyPresenter();
    }

    private TextWatcher addListener () {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                inputListener();
            }
        };
    }

    /**
     * Enables the button only for an ID of exactly 18 trimmed characters, a non-empty trimmed name
     * and a taken photo. For example, 17 characters, or a name made only of spaces, gives the
     * transparent background and blocks clicks; the ID format itself is checked later in submit.
     */
    private  void inputListener() {
        String str_1 = mEtIdNumber.getText().toString().trim();
        String str_2 = mEtName.getText().toString().trim();

        if ((str_1.length() == 18) && (str_2.length() > 0) && hasPhoto) {
            mBtnSubmit.setBackgroundResource(R.drawable.submit_btn_bg_shape);
            mBtnSubmit.setClickable(true);
        } else {
            mBtnSubmit.setBackgroundResource(R.drawable.submit_btn_transparency_bg_shape);
            mBtnSubmit.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts the camera result only when it is RESULT_OK and carries a non-empty "url" extra;
        // anything else leaves the previous photo state as it was.
        if (requestTakePhoto == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();

                if (extras != null) {
                    String faceToken = extras.getString("url");

                    if (StringUtil.isNotEmpty(faceToken)) {
                        headImageUrl = faceToken;

                        // The preview is loaded at 240×280 dp converted to pixels. Both Glide
                        // caches are bypassed, so a new photo written to the same path is reloaded
                        // rather than served from cache.
                        int photoWidth = SizeUtils.dp2px(240);
                        int photoHeight = SizeUtils.dp2px(280);
                        //加载图片
                        GlideApp.with(mContext)
                                .load(faceToken)
                                .override(photoWidth, photoHeight)
                                .error(R.mipmap.taking_picture)
                                .placeholder(R.mipmap.taking_picture)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(mIvTakingPicture);

                        // No text change happens here, so inputListener is called explicitly to
                        // re-check the button now that a photo exists.
                        hasPhoto = true;
                        inputListener();
                    }
                }
            }
        }

        // Request code 2 is the success screen opened in responseMatchFaceAndId; returning from it
        // with RESULT_OK closes this screen too.
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int resourceId) {
        super.showMessage(resourceId);
    }

    @Override
    public void showErrorMsg(int resourceId) {
        super.showErrorMsg(resourceId);
    }

    @Override
    public String getHead() {
        return uploadUrl;
    }

    @Override
    public void responseData(Person person) {
        if (person != null) {
            Person mPerson = BaseApplication.getInstance().getCurrentPerson();

            if (mPerson != null && (mPerson.getPersonid() == person.getPersonid())) {
                zipFile();
            } else {
                //当前身份证号已被使用，弹框提醒用户是否重新绑定
                final CustomDialog dialog = new CustomDialog();
                dialog.showTwoBtnStyleDialog(FillRealNameActivity.this,
                        true,
                        mContext.getString(R.string.id_number_has_been_used),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                                //不改变原来身份
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                                //做重定义绑定关系处理
                                zipFile();
                            }
                        });
            }

        } else {
            zipFile();
        }
    }

    @Override
    public void responseMatchFaceAndId(IDResponseRuoZhTong response) {
        if (response != null) {
            if (response.getResult().equals(String.valueOf(1))) {
                IDResponseDataRuoZhTong data = response.getData();

                if (data != null) {
                    String code = data.getCode();
                    int score = Integer.valueOf(data.getScore());

                    LogUtils.showLog("code" + code);
                    LogUtils.showLog("score" + score);

                    if ("1001".equals(code) && score >= 75) {
                        Intent intent = new Intent(mContext, OperationStatusActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("title", R.string.authentication_success);
                        bundle.putInt("src", R.mipmap.success);
                        bundle.putString("content", getResources().getString(R.string.authentication_success));
                        intent.putExtra("bundle", bundle);
                        startActivityForResult(intent, 2);
                    } else {
                        showToastMsg(R.string.authentication_failure);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
            } else {
                showToastMsg(R.string.authentication_failure);
            }
        }

        // Runs on every path, including a null response, so a new photo must be taken before the
        // button can enable again.
        deleteSourceFile();
        headImageUrl = null;
        hasPhoto = false;
        mIvTakingPicture.setImageResource(R.mipmap.taking_picture);
        inputListener();
    }

    /**
     * Clears every entry in Constant.IMAGE_PATH, where zipFile writes its archive; a failure is
     * only logged and never reaches the caller.
     */
    private void deleteSourceFile() {
        //删除临时存储的生物ID图片信息以及压缩文件
        try {
            if (FileUtils.deleteAllInDir(Constant.IMAGE_PATH)) {
                LogUtils.showLog("deleted successfully");
            } else {
                LogUtils.showLog("delete failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getIdNumber() {
        return idNumber;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
        mBtnSubmit.setClickable(true);
    }

    public void bindPresenter() {
        // Reuses an existing presenter, so calling this twice binds the same instance again.
        if (mPresenter == null) {
            mPresenter = new FillRealNamePresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * Both dialog helpers post to the UI thread through runOnUiThread, so zipFile's subscribe body
     * and ResultHandler can call them.
     */
    private void showProgressDialog(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialog(FillRealNameActivity.this, content, true);
            }
        });
    }

    private void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        });
    }
}
