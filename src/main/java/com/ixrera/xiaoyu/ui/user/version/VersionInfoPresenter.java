/*
 * Requests app update version info with an empty parameter map on the IO scheduler and delivers
 * the result on the main thread. On any outcome it stops the view's loading spinner, and on
 * failure it also shows a connection-error toast. Subscriptions are tracked with addDisposable so
 * unbindView can dispose them, and onDestroy drops the view reference.
 */
package com.ixrera.xiaoyu.ui.user.version;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class VersionInfoPresenter extends BasePresenter implements VersionInfoContract.Presenter {

  private VersionInfoContract.View mView;

  @Override
  public void bindView(ImpBaseView baseView) {
    this.mView = (VersionInfoContract.View) baseView;
  }

  @Override
  public void unbindView() {
    // Disposes the subscriptions collected through addDisposable, stopping pending callbacks.
    dispose();
  }

  @Override
  public void onDestroy() {
    this.mView = null;
  }

  @Override
  public void onRequestData() {
    HashMap<String, String> map = new HashMap<>(CommonUtils.initialCapacity(0));
    ApiManager.getInstance().getBaseApi().getAppUpdateVersionInfo(map).compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Registered first so unbindView can cancel the request while it is still in flight.
        addDisposable(d);
      }

      @Override
      public void onNext(Object o) {
        // The response content is ignored; only the end of loading is signalled.
        mView.closeLoading();
      }

      @Override
      public void onError(Throwable e) {
        mView.closeLoading();
        // The error is logged before the toast so the cause is kept even though the user sees only
        // a generic message.
        LogUtils.e("Request--->", "onError", e);
        mView.showToastMsg(R.string.cannotconnectserver);
      }

      @Override
      public void onComplete() {
        mView.closeLoading();
      }
    });
  }
}
