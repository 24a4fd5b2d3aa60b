/*
 * Requests a person's QR code string from the server and hands it to the bound view, which draws
 * it. fetchPersonQRCode sends device, session, operator and person ids to generateQRPerson and
 * turns any non-ok ret or request failure into one mz_qr_error message. onRequestData calls the
 * same endpoint with operator ids and no person id, and parses the raw response as JSON. Each
 * subscription goes through addDisposable so unbindView can dispose it, and bindView must come
 * first because both requests read mView.
 */
package com.ixrera.xiaoyu.ui.contacts.qr;

import android.util.Log;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.BaseApi;
import com.ixrera.xiaoyu.api.entity.QRPerson;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class QrCodePresenter extends BasePresenter implements QrCodeContract.Presenter {
    /**
     * Set by bindView and nulled by onDestroy; both request paths and their callbacks dereference
     * it.
     */
    private QrCodeContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        this.mView = (QrCodeContract.View) view;
    }

    @Override
    public void unbindView() {
        this.dispose();
    }

    @Override
    public void onDestroy() {
        this.mView = null;
    }

    @Override
    public void onRequestData() {
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        // String concatenation turns each id into text; these calls throw if no current person or
        // user is set.
        params.put("operatorPersonId", "" + BaseApplication.getInstance().getCurrentPerson().getPersonid());
        params.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        LogUtils.showLog(params.keySet().toString());
        ApiManager.getInstance().getBaseApi().generateQRPerson(params)
                .compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object objResponse) {
                // Loading is closed in onNext, onError and onComplete, so the indicator stops
                // whichever callback arrives.
                mView.closeLoading();
                try {
                    // The response is stringified and parsed as JSON; a non-JSON body or a missing
                    // ret throws and is only logged, with no message shown.
                    JSONObject jsonObject = new JSONObject(String.valueOf(objResponse));
                    if (Message.ok == jsonObject.getInt("ret")) {
                        //获取二维码成功
                        jsonObject.getString("obj");
                    } else {
                        // Any ret other than Message.ok is passed to the view as the error code.
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("onRequestData", e.toString() + "  response:" + objResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoading();
                //无网络或服务器错误
                LogUtils.e("Request--->", "onError", e);
                mView.showToastMsg(R.string.cannotconnectserver);
            }

            @Override
            public void onComplete() {
                mView.closeLoading();
            }
        });
    }

    @Override
    public void fetchPersonQRCode() {
        String deviceId = mView.getDeviceID();
        String sessionId = GlobalParams.getSessionId();
        // Assumes a logged-in user; a null current user throws at getUserId below.
        User currentUser = BaseApplication.getInstance().getCurrentUser();
        Log.e("miles_log", "fetchPersonQRCode: "+deviceId );
        Log.e("miles_log", "fetchPersonQRCode: "+currentUser.getUserId() );
        Log.e("miles_log", "fetchPersonQRCode: "+mView.getPersionId() );
        BaseApi baseApi = ApiManager.getInstance().getBaseApi();
        // A TreeMap keeps keys sorted, so the parameters iterate as deviceid, operatorId,
        // personId, sessionId whatever the insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("deviceid", deviceId);
        map.put("operatorId", "" + currentUser.getUserId());
        map.put("sessionId", sessionId);
        map.put("personId", mView.getPersionId());
        ApiManager.toSubscribe(baseApi.generateQRPerson(map), new Observer<QRPerson>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(QRPerson qrPerson) {
                if (qrPerson.getRet() == Message.ok) {
                    String qrBase64 = qrPerson.getObj();
                    Log.e("miles_log", "onNext: " + qrBase64);
                    Log.e("miles_log", "qrBase64=" + qrBase64);
                    // The obj string is passed unchanged as the text the view encodes into a QR
                    // image.
                    mView.createQrCode(qrBase64);
                } else {
                    // Routing a non-ok ret through onError makes server rejections and transport
                    // failures show the same mz_qr_error message.
                    onError(new Throwable("Get QRCode Error !!!"));
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("miles_log", "onError: " + e.getMessage());
                mView.showErrorMsg(R.string.mz_qr_error);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
