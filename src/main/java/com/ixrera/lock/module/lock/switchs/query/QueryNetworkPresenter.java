package com.ixrera.lock.module.lock.switchs.query;

import app.net.EmptyObserver;
import app.net.RetrofitClient;
import app.api.home.NetworkInfoRequest;
import app.api.home.UserHomeLockRequest;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util2.ErrorMessageMapper;
import app.lock.network.config.ConfigPresenter;
import app.lock.network.config.ConfigView;

import com.ralbedex.entity.SmartLockNetworkInfo;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Sends a device-status request, then polls for network info every 2 s until a result arrives or 5
 * minutes pass.
 */
public class QueryNetworkPresenter extends YMBasePresenter<ConfigView> implements ConfigPresenter {
    public long startTime;
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public long timeoutMillis = 5 * 60 * 1000;
    /**
     * Shared stop flag. It is cleared on success or timeout and stops both the interval stream and
     * further queries.
     */
    public boolean polling = true;

    public QueryNetworkPresenter(ConfigView view) {
        super(view);
    }

    public void startPolling() {
        // Timeout is measured from when polling starts, not from the first device-status request.
        this.startTime = System.currentTimeMillis();
        EmptyObserver<Long> disposableObserver = new EmptyObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // The timeout is checked before querying, so the tick that reaches the limit sends
                // no request.
                checkTimeout();
                if (polling) {
                    queryNetworkInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logThrowable(e);
            }
        };
        // The first tick fires immediately, then every 2 s. takeWhile ends the stream on the first
        // tick after polling turns false.
        Observable<Long> observable = Observable.interval(0,2, TimeUnit.SECONDS).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                return polling;
            }
        });
        RetrofitClient.execute(observable, disposableObserver, clearSession());
    }

    /**
     * 查询网络信息
     */
    public void queryNetworkInfo() {
        NetworkInfoRequest request = new NetworkInfoRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                view.getSsid(),
                view.getPassword(),
                new EmptyObserver<ApiResponseObj<SmartLockNetworkInfo>>() {
                    @Override
                    public void onNext(ApiResponseObj<SmartLockNetworkInfo> apiResponseObj) {
                        LogUtils.log(polling + "continueMark");
                        // A success with a null object keeps polling going.
                        if (apiResponseObj.getRet() == Message.ok) {
                            SmartLockNetworkInfo smartLockNetworkInfo = apiResponseObj.getObj();
                            if (smartLockNetworkInfo != null) {
                                // The flag is cleared before calling the view, so later ticks stop
                                // even though responses may still be in flight.
                                polling = false;
                                view.showNetworkInfo(smartLockNetworkInfo);
                            }
                        } else {
                            // The error message is only logged and polling continues.
                            int strRes = ErrorMessageMapper.getErrorStringRes(apiResponseObj.getRet());
                            String msg = ResUtils.getString(view.getContext2(), strRes);
                            LogUtils.log("msg=" + msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.log("msg=" + e.getMessage());
                    }
                }, clearSession());
        request.execute();
    }

    /**
     * 发送查询请求，成功后开始轮询网络信息，失败则稍后重试
     */
    public void queryDeviceStatus() {
        UserHomeLockRequest request = new UserHomeLockRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                view.getSsid(),
                view.getPassword(),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        // A non-ok reply leads to a delayed retry, but a transport error only
                        // shows a message and does not retry.
                        if (response.getRet() == Message.ok) {
                            view.saveConfig();
                        } else {
                            view.resetConfig();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logThrowable(e);
                        String msg = ResUtils.getString(view.getContext2(), R.string.request_error);
                        view.showMessage(msg);
                    }
                }, clearSession());
        request.execute();
    }

    /**
     * Once the limit is reached, the flag is cleared and the timeout is reported. A request
     * already in flight may still report info afterwards.
     */
    public final void checkTimeout() {
        long currentMillis = System.currentTimeMillis();
        if (currentMillis - startTime >= timeoutMillis) {
            polling = false;
            view.clearInput();
        }
    }
}
