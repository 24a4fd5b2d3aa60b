/*
 * Queries every home of the signed-in user and gives the parsed array to the bound view.
 * onRequestData checks for a current user, builds four parameters from the view's device id, the
 * global session id and the user id, and subscribes through the ioMain transformer with
 * addDisposable. The reply arrives as an untyped Object and is read as JSON; only a ret equal to
 * Message.ok leads to responseData. No showLoading call is made here, so the caller opens any
 * loading indicator that closeLoading later closes.
 */
package com.ixrera.xiaoyu.model.get_homes;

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

public class GetHomesPresenter extends BasePresenter implements GetHomesContract.Presenter {

    private GetHomesContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (GetHomesContract.View) view;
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
        User user = BaseApplication.getInstance().getCurrentUser();
        // Without a current user, no request is sent; the view gets the info_exception toast and
        // its loading is closed.
        if (user == null) {
            mView.showToastMsg(R.string.info_exception);
            mView.closeLoading();
            return;
        }

        // The map is sized through CommonUtils.initialCapacity for the four entries put below.
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("operatorId", user.getUserId() + "");
        params.put("allHomeQuery", "1");


        ApiManager.getInstance().getBaseApi()
                .queryUserHomeInfoUrl(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object object) {
                        mView.closeLoading();

                        try {
                            // String.valueOf turns the Object reply into text before parsing, so
                            // the reply's string form must be a JSON object with an integer ret
                            // and, on success, an obj field that Home.parseArray reads from its
                            // string form.
                            JSONObject obj = new JSONObject(String.valueOf(object));
                            // When ret is not Message.ok, nothing but closeLoading reaches the
                            // view.
                            if (Message.ok == obj.getInt("ret")) {
                                Home[] homes = Home.parseArray(obj.getString("obj"));

                                mView.responseData(homes);
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON, or that lacks ret or obj, ends here;
                            // it is logged with the raw response, and the view gets no callback
                            // beyond closeLoading.
                            LogUtils.v("", e.toString() + "  response:" + object);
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
