/*
 * Shows one person's details read from a QR code and lets the user add that person to a home lock.
 * The code arrives in one of two ways: as a parsed QRInfo under flag 3, or as an image URI under
 * flag 4, which is decoded to text with the ZXing QR reader and then parsed from JSON. Once qrInfo
 * is set, refreshData asks the query presenter for the person, and onResponseQueryQRPerson fills
 * the views and records personId and originalName. The add button triggers the second presenter,
 * and its responseData opens PersonnelLockSettingActivity. When that screen returns OK, its person
 * and binding strings are handed back as this activity's result. Both presenters are bound in
 * init, unbound and destroyed in onDestroy, and reach homeId, userId and qrInfo through the
 * contract getters.
 */
package com.ixrera.xiaoyu.ui.contacts.personnel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.model.query_qr_person.QueryQRPersonContract;
import com.ixrera.xiaoyu.model.query_qr_person.QueryQRPersonPresenter;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.ui.lock_device.add_success.AddLockSuccessContract;
import com.ixrera.xiaoyu.ui.lock_device.add_success.AddLockSuccessPresenter;
import com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting.PersonnelLockSettingActivity;
import com.ixrera.xiaoyu.ui.main.login.LoginActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.GsonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * 功能：个人信息界面
 */
public class PersonnelActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        QueryQRPersonContract.View, AddLockSuccessContract.View {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_mobile_phone)
    TextView mTvMobilePhone;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Made INVISIBLE, not GONE, when the caller passes showQR false, so the space it takes stays
     * in the layout.
     */
    @BindView(R.id.ll_qr_code)
    LinearLayout llQRcode;
    @BindView(R.id.llayoutQREdit )
    LinearLayout llayoutQREdit;
    @BindView(R.id.llayoutQR )
    LinearLayout llayoutQR;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_mobile_phone)
    EditText et_mobile_phone;

    private int target;
    /**
     * Taken from the parsed HomeLock; stays 0 when the homeLock extra is missing, empty or does
     * not parse.
     */
    private long homeId;
    /**
     * Stays 0 until a successful query response arrives, and is passed to the setting screen as it
     * stands.
     */
    private long personId;
    /**
     * Stays 0 when the login check in initUserId fails.
     */
    private long userId;
    private HomeLock homeLock;
    /**
     * Text first placed in the remark box by the query response; responseData compares the edited
     * remark with it to decide whether to send an alias.
     */
    private String originalName;
    private QueryQRPersonContract.Presenter mQueryQRPersonPresenter;
    /**
     * Null until a QR code has been read; both intent paths set it before calling refreshData.
     */
    private QRInfo qrInfo;
    private AddLockSuccessContract.Presenter mAddLockSuccessPresenter;
    /**
     * Request code for the lock-setting screen, matched again in onActivityResult.
     */
    private final int toSettingCode=1;

    @Override
    protected int setContentView() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleAndBack(0);

        initUserId();

        // Presenters are created and bound before getIntentData, because that method can already
        // schedule a query.
        bindPresenter();

        getIntentData();

        initRefresh();
    }

    private void initRefresh() {
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        // Swipe-to-refresh is turned off, so the spinner is only shown from code while a request
        // runs; closeLoading hides it again.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Created lazily in decodePic's onSubscribe and disposed in onDestroy, so a decode still
     * running cannot deliver into a destroyed screen.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * 获取扫描界面传递过来的参数
     */
    private void getIntentData() {
        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle!=null){

                // The QR area stays visible when the key is absent.
                boolean showQR=bundle.getBoolean("showQR",true);
                if (!showQR){
                    llQRcode.setVisibility(View.INVISIBLE);
                }

                target=bundle.getInt("target");
                int flag=bundle.getInt("flag");
                String strHomeLock=bundle.getString("homeLock");
                LogUtils.showLog("strHomeLock="+strHomeLock);
                if(StringUtil.isNotEmpty(strHomeLock)){
                    homeLock=HomeLock.parse(strHomeLock);
                    if(homeLock!=null){
                        homeId=homeLock.getHomeId();
                    }
                }
                // Flag 3 carries a ready QRInfo parcelable under "result", and flag 4 carries an
                // image URI string under "Uri". With any other flag, including 0 when the key is
                // absent, nothing is loaded.
                switch (flag){
                    case 3:
                        qrInfo=bundle.getParcelable("result");
                        if(qrInfo!=null){
                            // For a scanned code the editable layout replaces the plain QR layout.
                            llayoutQREdit.setVisibility(View.VISIBLE);
                            llayoutQR.setVisibility(View.GONE);
                            //发请求
                            refreshData();
                        }else{
                            ToastUtils.showShortToast(mContext,
                                    getResources().getString(R.string.scan_fail));
                        }
                        break;
                    case 4:
                        String strUri=bundle.getString("Uri");
                        if(StringUtil.isNotEmpty(strUri)){
                            Uri uri=Uri.parse(strUri);
                            if(uri!=null){
                                decodePic(uri);
                            }else{
                                ToastUtils.showShortToast(mContext,
                                        getResources().getString(R.string.scan_fail));
                            }
                        }else{
                            ToastUtils.showShortToast(mContext,
                                    getResources().getString(R.string.scan_fail));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Shows the spinner, then calls the query presenter after a 500 ms delay; the null check skips
     * the call when no presenter is set.
     */
    private void refreshData() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mQueryQRPersonPresenter!=null){
                    mQueryQRPersonPresenter.onRequestData();
                }
            }
        },500);
    }

    /**
     * 获取用户的id
     */
    private void initUserId() {
        if(GlobalParams.isLogin()&&StringUtil.isNotEmpty(GlobalParams.getUserId())){
            userId=Long.parseLong(GlobalParams.getUserId());
        }else{
            // Clears app data and login credentials and opens the login screen. init still goes on
            // afterwards, with userId left at 0.
            showToastMsg(R.string.login_again);
            BaseApplication.getInstance().clearData();
            GlobalParams.clearLoginCredential();
            toActivity(LoginActivity.class);
        }
    }

    /**
     * Uses the same spinner and 500 ms delayed call as refreshData, but on the add-lock presenter,
     * whose answer arrives in responseData.
     */
    @OnClick(R.id.btnAddPerson)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnAddPerson:
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(mAddLockSuccessPresenter!=null){
                            mAddLockSuccessPresenter.onRequestData();
                        }
                    }
                },500);
                break;
        }
    }

    private void decodePic(final Uri uri) {
        // scanPic runs inside subscribe, so the slow bitmap decode follows whatever schedulers
        // RxSchedulerHelper.ioMain applies, while the observer updates the views.
        Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                Result result = scanPic(uri);
                // In RxJava 2, emitting null is turned into a NullPointerException sent to
                // onError. An image without a readable QR code therefore ends in onError's
                // scan_fail toast.
                e.onNext(result);
                e.onComplete();
            }
        }).compose(RxSchedulerHelper.<Result>ioMain())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // A disposed CompositeDisposable disposes anything added to it at once, so
                        // a fresh one is made if onDestroy already ran.
                        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
                            mCompositeDisposable = new CompositeDisposable();
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (result != null) {
                            ToastUtils.showShortToast(mContext,
                                    getResources().getString(R.string.scan_success));
                            String resultStr = result.getText();
                            //解析数据
                            if(StringUtil.isNotEmpty(resultStr)){
                                // The decoded text is expected to be QRInfo JSON, and the query is
                                // then started exactly as on the flag 3 path.
                                qrInfo=GsonUtils.parserFromString(resultStr,QRInfo.class);
                                refreshData();
                            }else{
                                ToastUtils.showShortToast(mContext,
                                        getResources().getString(R.string.scan_fail));
                            }
                            LogUtils.showLog("----->" + resultStr);
                        } else {
                            ToastUtils.showShortToast(mContext,
                                    getResources().getString(R.string.scan_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mContext,
                                getResources().getString(R.string.scan_fail));
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null when the image cannot be opened or decoded, or when ZXing finds no valid QR
     * code; the exceptions are only printed.
     */
    private Result scanPic(Uri uri) {
        Result result = null;
        try {
            Bitmap bitmap = decodeBitmapUri(mContext, uri);
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One int per pixel. For example, a 1200x900 photo gets inSampleSize min(2,1)=1,
                // so this holds 1,080,000 ARGB values.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                //解码
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                Reader reader = new QRCodeReader();
                try {
                    result = reader.decode(binaryBitmap);
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    e.printStackTrace();
                }
                // Freed only after its pixels were copied into the array, which is all the decoder
                // uses.
                bitmap.recycle();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes in two passes over two separately opened streams: the first reads only the
     * dimensions, and the second decodes pixels at a reduced size.
     */
    private Bitmap decodeBitmapUri(Context context, Uri selectedImage) throws FileNotFoundException {
        int targetW = 600;
        int targetH = 600;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(
                context.getContentResolver().openInputStream(selectedImage), null, bmOptions);

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Uses the smaller of the two ratios so neither side drops below roughly 600. For example,
        // 2400x1800 gives min(4,3)=3; BitmapFactory uses a power of two, so that decodes at half
        // size. Images under 600 on a side give 0, which BitmapFactory treats as 1, meaning full
        // size.
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;

        return BitmapFactory.decodeStream(context.getContentResolver()
                .openInputStream(selectedImage), null, bmOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a decode still in flight before the presenters are released.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msgId) {
        super.showMessage(msgId);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        super.showErrorMsg(errorCode);
    }

    /**
     * Each presenter is created only once, and both get this activity as their view.
     */
    public void bindPresenter() {
        if(mQueryQRPersonPresenter==null){
            mQueryQRPersonPresenter=new QueryQRPersonPresenter();
        }
        mQueryQRPersonPresenter.bindView(this);
        if(mAddLockSuccessPresenter==null){
            mAddLockSuccessPresenter=new AddLockSuccessPresenter();
        }
        mAddLockSuccessPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mQueryQRPersonPresenter.unbindView();
        mAddLockSuccessPresenter.unbindView();
    }

    public void destroyPresenter() {
        mQueryQRPersonPresenter.onDestroy();
        mAddLockSuccessPresenter.onDestroy();
    }

    @Override
    public long getHomeId() {
        return homeId;
    }

    /**
     * Stops the spinner for both presenters' requests.
     */
    @Override
    public void closeLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void responseData(SmartLockBindingInfo info) {
        // A null binding info leaves the user on this screen.
        if(info!=null){
            Intent intent=new Intent(mContext,PersonnelLockSettingActivity.class);
            Bundle bundle=new Bundle();
            // The alias goes in only for a QR-based flow where originalName was set and the remark
            // was edited. For example, originalName "Guest" with the remark changed to "Guest 2"
            // sends alias "Guest 2", while an unchanged remark sends no alias key.
            if(qrInfo!=null){//从二维码页面返回的数据，有可能修改了别名
                String content=et_remark.getText().toString();
                if(originalName!=null){
                    if(!content.equals(originalName)) {
                        bundle.putString("alias",content);
                        LogUtils.showLog("111别名 alias=="+content);
                    }
                }else{
                    LogUtils.showLog("222别名 alias=="+content);
                }
            }

            bundle.putLong("personId",personId);
            // HomeLock and the binding info travel as serialized strings inside a nested "bundle"
            // extra.
            bundle.putString("homeLock",ObjectSerialize.serialize(homeLock));
            bundle.putString("smartLockBindingInfo",ObjectSerialize.serialize(info));

            intent.putExtra("bundle",bundle);

            startActivityForResult(intent,toSettingCode);
        }
    }

    @Override
    public long getUserId_2() {
        return userId;
    }

    @Override
    public QRInfo getQRInfo() {
        return qrInfo;
    }

    /**
     * A ret of 0 means success; any other ret is shown as an error code.
     */
    @Override
    public void onResponseQueryQRPerson(QueryQrPerson queryQrPerson) {
        if(queryQrPerson!=null){
            if(queryQrPerson.getRet()==0){
                Person person=queryQrPerson.getObj();
                if(person!=null){
                    String name=person.getName();
                    String alias=person.getAlias();
                    // With both values set, the nickname reads alias(name) and the remark gets
                    // name. For example, alias "Home" and name "Guest" give "Home(Guest)". With
                    // only one value set, that value fills the nickname, the remark and the title.
                    if(StringUtil.isNotEmpty(name)&&StringUtil.isNotEmpty(alias)){
                        et_remark.setText(name);
                        originalName=name;
                        mTvNickname.setText(MessageFormat.format("{0}({1})",alias,name));
                        setTitle(MessageFormat.format("{0}({1})",alias,name),null);
                    }else if(StringUtil.isNotEmpty(name)){
                        mTvNickname.setText(name);
                        et_remark.setText(name);
                        originalName=name;
                        setTitle(name,null);
                    }else if(StringUtil.isNotEmpty(alias)){
                        mTvNickname.setText(alias);
                        et_remark.setText(alias);
                        originalName=alias;
                        setTitle(alias,null);
                    }
                    String phone=person.getPrimaryPhone();
                    if(StringUtil.isNotEmpty(phone)){
                        mTvMobilePhone.setText(phone);
                        et_mobile_phone.setText(phone);
                    }
                    // Recorded whenever a person object comes back, even one without a name or
                    // phone.
                    personId=person.getPersonid();
                }
            }else{
                showErrorMsg(queryQrPerson.getRet());
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Only an OK result with extras from the setting screen is forwarded. The person and binding
     * strings pass unchanged to this activity's caller, and the screen closes; a cancel leaves it
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==toSettingCode&& Activity.RESULT_OK==resultCode){
            if(data!=null&&data.getExtras()!=null){
                String strSmartLockBindingInfo=data.getExtras().getString("smartLockBindingInfo");
                String strPerson=data.getExtras().getString("person");
                Intent intent=new Intent();
                intent.putExtra("person",strPerson);
                intent.putExtra("smartLockBindingInfo",strSmartLockBindingInfo);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }
}
