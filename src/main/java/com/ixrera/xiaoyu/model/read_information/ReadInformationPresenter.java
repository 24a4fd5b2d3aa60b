/*
 * Posts the user ID and item id from the bound view to the rent API's readInformation endpoint and
 * returns the CommonBean reply to the view. onRequestData reads mView directly, so bindView must
 * come first. The subscription is registered with addDisposable, which unbindView's dispose() call
 * pairs with, and onDestroy clears the view.
 */
package com.ixrera.xiaoyu.model.read_information;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.common.bean.common.CommonBean;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ReadInformationPresenter extends BasePresenter implements ReadInformationContract.Presenter {

  private ReadInformationContract.View mView;

  @Override
  public void bindView(ImpBaseView view) {
    mView = (ReadInformationContract.View) view;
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
    Map<String, String> paramsMap = new HashMap<>(CommonUtils.initialCapacity(2));
    // Both the long and the int value are sent as decimal strings; for example, a user ID of 42
    // becomes "42".
    paramsMap.put("userid", mView.getUserId_2() + "");
    paramsMap.put("id", mView.getId() + "");
    ApiManager.getInstance().getRentApi().readInformation(paramsMap)
        .compose(RxSchedulerHelper.ioMain())
        .subscribe(new Observer<CommonBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(CommonBean data) {
            mView.closeLoading();
            mView.onResponseReadInformation(data);
          }

          @Override
          public void onError(Throwable e) {
            // Closing the loading indicator in both onNext and onError keeps it from staying on
            // screen when the request fails; onComplete needs no work.
            mView.closeLoading();
            LogUtils.e("Request--->", "onError", e);
            mView.showToastMsg(R.string.cannotconnectserver);
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
