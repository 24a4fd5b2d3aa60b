/*
 * Fetches the current user's homes from the server and hands the parsed Home array to the bound
 * LockContract.View through responseData. bindView casts and stores the view, unbindView disposes
 * every request that was registered through addDisposable, and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.lock_device.fragment;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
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

import org.json.JSONObject;

public class LockPresenter extends BasePresenter implements LockContract.Presenter {

  private LockContract.View mView;

  @Override
  public void bindView(ImpBaseView view) {
    this.mView = (LockContract.View) view;
  }

  @Override
  public void unbindView() {
    dispose();
  }

  @Override
  public void onDestroy() {
    this.mView = null;
  }

  /**
   * With no user, or a user id of zero or less, it only stops the spinner. Otherwise it sends
   * device id, session id, operator id and allHomeQuery, and each outcome ends the spinner.
   */
  @Override
  public void onRequestData() {
    User user = BaseApplication.getInstance().getCurrentUser();
    if (user == null || user.getUserId() <= 0) {
      //这种情况请求数据没有意义，
      mView.closeLoading();
      return;
    }
    Map<String, String> requestData = new HashMap<>(CommonUtils.initialCapacity(4));
    requestData.put("deviceid", mView.getDeviceID());
    requestData.put("sessionId", GlobalParams.getSessionId());
    requestData.put("operatorId", "" + user.getUserId());
    requestData.put("allHomeQuery", "1");
    ApiManager.getInstance().getBaseApi().queryUserHomeInfoUrl(requestData).compose(
        RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
      @Override
      public void onSubscribe(Disposable d) {
        // Registering the subscription lets unbindView's dispose cancel it, so no callback reaches
        // a view that has been taken down.
        addDisposable(d);
      }

      @Override
      public void onNext(Object response) {
        mView.closeLoading();
        try {
          JSONObject jsonObject = new JSONObject(String.valueOf(response));
          // Only a ret equal to Message.ok reaches responseData; other ret codes are ignored and
          // parse failures are only logged.
          if (Message.ok == jsonObject.getInt("ret")) {
            String jsonArr = jsonObject.getString("obj");
            Home[] homes = Home.parseArray(jsonArr);//解析json
            mView.responseData(homes);
          }
        } catch (Exception e) {
          LogUtils.v("", e.toString() + "  response:" + response);
        }
      }

      @Override
      public void onError(Throwable e) {
        mView.closeLoading();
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
