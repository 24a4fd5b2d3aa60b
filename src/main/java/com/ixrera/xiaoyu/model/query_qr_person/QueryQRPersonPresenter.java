/*
 * Sends the scanned QR data and the operator's identifiers to the base API's queryQRPerson
 * endpoint and hands the reply back to the bound view. bindView must run before onRequestData,
 * because every parameter is read from mView. onSubscribe registers the subscription through
 * addDisposable, and unbindView calls the base presenter's dispose(). onDestroy drops the view
 * reference.
 */
package com.ixrera.xiaoyu.model.query_qr_person;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 查询扫码的用户是否是租客或房东TM
 */

public class QueryQRPersonPresenter extends BasePresenter implements QueryQRPersonContract.Presenter {

  private QueryQRPersonContract.View mView;

  @Override
  public void bindView(ImpBaseView view) {
    mView = (QueryQRPersonContract.View) view;
  }

  @Override
  public void unbindView() {
    dispose();
  }

  @Override
  public void onDestroy() {
    mView = null;
  }

  @Override
  public void onRequestData() {
    // The QRInfo is read once, so all five QR fields below come from the same object. Numeric
    // fields become strings by appending an empty string.
    QRInfo qrInfo = mView.getQRInfo();
    Map<String, String> paramsMap = new HashMap<>(CommonUtils.initialCapacity(7));
    paramsMap.put("deviceid", mView.getDeviceID());
    paramsMap.put("operatorId", mView.getUserId_2() + "");
    paramsMap.put("sessionId", GlobalParams.getSessionId());
    paramsMap.put("personId", qrInfo.getPersonId() + "");
    paramsMap.put("operatorPersonId", qrInfo.getOperatorPersonId() + "");
    paramsMap.put("startTime", qrInfo.getStart());
    paramsMap.put("randomNumber", qrInfo.getRandom());
    paramsMap.put("sequence", qrInfo.getSeq() + "");
    ApiManager.getInstance().getBaseApi().queryQRPerson(paramsMap)
        .compose(RxSchedulerHelper.ioMain())
        .subscribe(new Observer<QueryQrPerson>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(QueryQrPerson data) {
            // The loading indicator is closed before the result is delivered, and onError closes
            // it too, so it goes away on success and on failure.
            mView.closeLoading();
            mView.onResponseQueryQRPerson(data);
          }

          @Override
          public void onError(Throwable e) {
            mView.closeLoading();
            LogUtils.e("Request--->", "onError", e);
            // A failed request reaches the user only as a generic cannot-connect toast; the
            // exception itself goes to the log.
            mView.showToastMsg(R.string.cannotconnectserver);
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
