/*
 * Shows a person's QR code. init reads the person id and nickname from the launching Intent, binds
 * a QrCodePresenter and asks it to fetch the code string, which comes back through createQrCode to
 * be encoded with ZXing and shown in mIvQr. A long press saves what that ImageView displays as a
 * PNG in the public DCIM directory, but only once storage permission is held and isQRSuccess
 * records a successful encode. Pull-to-refresh is disabled, and closeLoading only stops the
 * refresh spinner if it is running.
 */
package com.ixrera.xiaoyu.ui.contacts.qr;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.ralbedex.tools.DateTimeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.SizeUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class QrCodeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, QrCodeContract.View {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created lazily by bindPresenter, which init must call before fetchPersonQRCode because the
     * presenter reads this activity through its bound view reference.
     */
    private QrCodeContract.Presenter mPresenter;
    private String persionId;
    /**
     * Set only by createQrCode: true after a successful encode, false after a WriterException;
     * saveToPhone refuses to save while it is false.
     */
    private boolean isQRSuccess = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.qr_code, null);
        mRefreshLayout.setColorSchemeResources(R.color.colorTheme);
        mRefreshLayout.setEnabled(false); //禁止刷新
        mRefreshLayout.setOnRefreshListener(this);

        // Both extras may be absent; a missing personId stays null here and is sent as the
        // request's personId value.
        persionId = getIntent().getStringExtra("personId");
        String personName = getIntent().getStringExtra("nickname");
        mTvName.setText(personName);

        this.bindPresenter();

        CommonUtils.verifyRequestInfo(mContext, getDeviceID(), GlobalParams.getSessionId(), BaseApplication.getInstance().getCurrentUser());
        mPresenter.fetchPersonQRCode();
    }

    @Override
    public void closeLoading() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public String getPersionId() {
        return persionId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are disposed before destroyPresenter clears its view
        // reference, which its callbacks dereference.
        unbindPresenter();
        destroyPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @OnLongClick(R.id.iv_qr)
    boolean saveToPhone() {
        // Without write permission it requests it with request code 1 and returns false, so
        // nothing is saved and the long press is not consumed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        if (!isQRSuccess) {
            ToastUtils.showLongToast(this, getString(R.string.mz_qr_error));
            return false;
        }
        try {
            // The name is the current date-time string plus .png, so two saves with the same
            // timestamp reach the same path and the later write replaces the earlier bytes.
            String fileName = DateTimeUtil.getCurrentDateTimeString();
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
            File file = new File(path + File.separator + fileName + ".png");
            Log.e("miles_log", "path=" + file.getAbsolutePath());
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // The bitmap comes from the ImageView's drawing cache, so the saved PNG is what the
            // view renders at its own size, not the encoded bitmap itself.
            mIvQr.buildDrawingCache(true);
            mIvQr.buildDrawingCache();
            Bitmap bitmap = mIvQr.getDrawingCache();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            String string = getString(R.string.mz_format_qr_save, file.getAbsolutePath());
            ToastUtils.showLongToast(this, string);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
            sendBroadcast(intent);  //保存完毕，通知系统扫描该图片
            mIvQr.buildDrawingCache(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * MultiFormatWriter turns the string into a square QR bit matrix dp2px(230) pixels per side,
     * and BarcodeEncoder renders that matrix into a bitmap that Glide loads into mIvQr.
     */
    @Override
    public void createQrCode(String qrcode) {
        //使用ZXing将字符串编码为二维码位图
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap bitmap = null;
        try {
            bitmap = barcodeEncoder.createBitmap(
                    new MultiFormatWriter().encode(
                            qrcode,
                            BarcodeFormat.QR_CODE,
                            SizeUtils.dp2px(230),
                            SizeUtils.dp2px(230)
                    )
            );
            GlideApp.with(mContext).load(bitmap).into(mIvQr);
            isQRSuccess = true;
            Log.e("miles_log", "success");
        } catch (WriterException e) {
            e.printStackTrace();
            isQRSuccess = false;
            Log.e("miles_log", "false");
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int requestID) {
        super.showMessage(requestID);
    }

    @Override
    public void showErrorMsg(int ret) {
        super.showErrorMsg(ret);
    }

    /**
     * Reuses an existing presenter if one is set and binds this activity as its view on every
     * call.
     */
    public void bindPresenter() {
        if (mPresenter == null) {
            mPresenter = new QrCodePresenter();
        }
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }
}
