/*
 * Turns decoded barcode text into a QRInfo, then asks the server for the matching person through
 * BaseApi.queryQRPerson. The request joins the view's device, user and session values with the QR
 * fields. Text that is empty or that fails to parse ends in errorExit. A server reply, or a server
 * error, ends in toAddView.
 */
package com.ixrera.xiaoyu.ui.contacts.scanner;

import android.text.TextUtils;
import android.util.Log;

import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.BaseApi;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.utils.GsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.TreeMap;

public class ScannerCardPresenter {
    private ScannerCardContact.View scannerCardView;


    public ScannerCardPresenter(ScannerCardContact.View scannerCardView) {
        this.scannerCardView = scannerCardView;
    }

    public void paserResult(String text) {//解析结果
        Log.e("qr_log", "barcodeResult: " + text);
        Log.e("qr_log", "decode=" + text);
        // Null or empty text, a parse exception (which is only printed) and a null parse result
        // all lead to the same errorExit.
        if (!TextUtils.isEmpty(text)) {
            QRInfo qrInfo = null;
            try {
                qrInfo = GsonUtils.parserFromString(text, QRInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (qrInfo != null) {
                toQueryPersion(qrInfo);
            } else {
                scannerCardView.errorExit();
            }
        } else {
            scannerCardView.errorExit();
        }
    }

    private void toQueryPersion(final QRInfo qrInfo) {//根据信息查询人员
        BaseApi baseApi = ApiManager.getInstance().getBaseApi();
        // A TreeMap iterates in key order, so the map and its log run deviceid, operatorId,
        // operatorPersonId, personId, randomNumber, sequence, sessionId, startTime.
        Map<String, String> map = new TreeMap<>();
        map.put("deviceid", scannerCardView.getDeviceId_2());
        map.put("operatorId", scannerCardView.getGUserId());
        map.put("sessionId", scannerCardView.getSessionId());
        // Int fields are sent as decimal strings, so a personId of 42 becomes "42".
        map.put("personId", qrInfo.getPersonId() + "");
        map.put("operatorPersonId", qrInfo.getOperatorPersonId() + "");
        map.put("startTime", qrInfo.getStart());
        map.put("randomNumber", qrInfo.getRandom());
        map.put("sequence", qrInfo.getSeq() + "");
        // log the request without the session id
        Map<String, String> logMap = new TreeMap<>(map);
        logMap.remove("sessionId");
        Log.e("qr_log", logMap.toString());
        ApiManager.toSubscribe(baseApi.queryQRPerson(map), new Observer<QueryQrPerson>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QueryQrPerson qrPerson) {
                // Whatever getObj returns is passed on as the person, together with the QRInfo
                // from the scan.
                scannerCardView.toAddView(qrInfo, qrPerson.getObj());
            }

            @Override
            public void onError(Throwable e) {
                Log.e("qr_log", String.valueOf(e.getMessage()));
                // On failure the view still moves to the add-contact screen, but with null QRInfo
                // and a null person.
                scannerCardView.toAddView(null, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
