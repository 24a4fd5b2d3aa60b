/*
 * Checks scanned QR text and asks the server for the person it names, then reports back to the
 * scanner view. handleQrCode parses the text as JSON into a QR record and stops with an error
 * message if that yields nothing. Otherwise it shows loading and sends a request built from the
 * user's login details plus the record's fields. The observer hides loading on both paths. On
 * success it passes the person and the raw text to the view; on a non-ok code or a failure it
 * shows a message and clears the session.
 */
package com.ixrera.lock.module.person.scanner;

import app.util.LogUtils;
import app.util.JsonUtils;
import app.util2.ErrorMessageMapper;
import app.api.home.QrPersonInfoRequest;
import app.net.EmptyObserver;
import app.platform.lock.module.person.scanner.PersonScannerPresenterContract;
import app.platform.lock.module.person.scanner.PersonScannerView;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiQRPersonInfo;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

/**
 * 人员二维码扫描Presenter
 */
public class PersonScannerPresenter extends YMBasePresenter<PersonScannerView> implements PersonScannerPresenterContract {
    public PersonScannerPresenter(PersonScannerView view) {
        super(view);
    }

    // 处理扫描结果
    public void handleQrCode(final String qrCode) {
        // 二维码数据校验
        QRInfo qrInfo = JsonUtils.fromJson(qrCode, QRInfo.class);
        if (null == qrInfo) {
            // 数据不对
            view.showMessageRes(R.string.qrcode_error);
            view.clearSession();
            return;
        }
        view.showLoading();
        // Person id, operator id and seq are turned into strings with + ""; start and random are
        // passed on as the record holds them.
        new QrPersonInfoRequest(view.getUserName(), view.getUserPhone(),
                view.getSessionId(), qrInfo.getPersonId() + "", qrInfo.getOperatorPersonId() + "",
                qrInfo.getStart(), qrInfo.getRandom(), qrInfo.getSeq() + "", "0",
                new EmptyObserver<ApiQRPersonInfo>() {
                    @Override
                    public void onNext(ApiQRPersonInfo response) {
                        // Logging comes before the ret check, so both ok and error replies are
                        // recorded.
                        LogUtils.logResponse(response.toString());
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            // The original scanned text goes back with the person, not the parsed
                            // record, so the caller gets the exact QR payload.
                            view.showPersonResult(response.getObj(), qrCode);
                        } else {
                            int errCode = response.getRet();
                            // Each server error code is mapped to its own string resource, so the
                            // user sees a message for that specific code rather than a generic
                            // one.
                            int errResId = ErrorMessageMapper.getErrorStringRes(errCode);
                            view.showMessageRes(errResId);
                            view.clearSession();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logThrowable(e);
                        view.hideLoading();
                        // A transport or parse failure gets a single generic request-error
                        // message, whatever the cause.
                        view.showMessageRes(R.string.request_error);
                        view.clearSession();
                    }
                }, clearSession()).execute();
    }
}
