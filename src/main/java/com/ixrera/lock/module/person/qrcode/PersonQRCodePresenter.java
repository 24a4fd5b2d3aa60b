/*
 * Loads and saves a person's QR code for PersonQRCodeActivity. loadQRCode asks the server for the
 * person's data. When the reply is Message.ok and its obj parses as QRInfo, it passes that raw
 * JSON back to showQRCode to be encoded. saveQRCodeToFile later writes whatever the QR ImageView
 * currently draws to a PNG file.
 */
package com.ixrera.lock.module.person.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.api.home.LockPersonRequest;
import app.core.lock.menu.person.qrcode.PersonQRCodeContract;
import app.core.lock.menu.person.qrcode.PersonQRCodeView;
import app.util2.DateUtils;
import app.util2.ErrorMessageMapper;
import app.util2.ImageUtils;
import app.util2.StorageUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonQRCodePresenter extends YMBasePresenter<PersonQRCodeView> implements PersonQRCodeContract  {

    public PersonQRCodePresenter(PersonQRCodeView view) {
        super(view);
    }


    /**
     * 接口返回二维码
     */
    public void loadQRCode() {
        Person person = view.getPerson();
        if (person == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        view.showLoading();
        // The person id is sent as a string; for example, 15 becomes "15".
        new LockPersonRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + person.getPersonid(), new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    String json = apiResponse.getObj();
                    if (TextUtils.isEmpty(json)) {
                        view.showMessageRes(R.string.data_error);
                        return;
                    }
                    // The parsed QRInfo serves only as a check. The unparsed json string is what
                    // gets encoded into the QR image.
                    QRInfo qrInfo = JsonUtils.fromJson(json, QRInfo.class);
                    if (qrInfo == null) {
                        view.showMessageRes(R.string.data_error);
                        return;
                    }
                    view.showQRCode(json);
                } else {
                    final int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(resId);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The throwable itself is not shown; every transport error gives the same
                // request_error message.
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * 本地二维码保存到文件
     */
    public void saveQRCodeToFile() {
        try {
            ImageView imageView = view.getQRCodeView();
            // Names the file after the current timestamp inside the storage directory, for example
            // dir/stamp.png.
            final String pathName = StorageUtils.getStorageDir() + File.separator + DateUtils.getTimeStamp() + ".png";
            File file = new File(pathName);
            // createNewFile returns false when the file already exists. That case reports failure
            // instead of overwriting an earlier save.
            if (file.createNewFile()) {
                // The image is captured from the view's drawing cache, so the saved file holds
                // what the ImageView draws, not the source bitmap.
                imageView.buildDrawingCache(true);
                imageView.buildDrawingCache();
                Bitmap bitmap = imageView.getDrawingCache();
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
                imageView.buildDrawingCache(false);
                // After writing, the path is passed to ImageUtils.scanMediaFile, and the absolute
                // path is shown in the success message.
                ImageUtils.scanMediaFile(view.getContext2(), pathName);
                view.showMessage("保存成功 " + file.getAbsolutePath());
            } else {
                view.showMessage("保存失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            view.showMessage("保存失败");
        }
    }

}
