/*
 * Polls the server every 2 seconds, for up to 5 minutes, for the activation state of the lock
 * whose serial the view supplies. startPolling records the start time and runs an interval stream
 * that lasts while active is true. Each tick checks for timeout and then sends a
 * LockActivationMessageRequest, whose reply goes to handleMessage. The shared active flag is
 * cleared by a timeout or by a successful network status, which stops further requests and ends
 * the interval.
 */
package com.ixrera.lock.module.lock.active;

import app.util.LogUtils;
import app.util.ResUtils;
import app.api.home.LockActivationMessageRequest;
import app.lock.setup.SetupMarker;
import app.lock.setup.SetupView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import app.net.EmptyObserver;
import app.net.RetrofitClient;

import java.util.concurrent.TimeUnit;

public class LockActivePresenter extends YMBasePresenter<SetupView> implements SetupMarker {

    /**
     * Cleared once on timeout or on success; both the takeWhile filter and each tick read it.
     */
    public boolean active = true;
    public long startTime;
    /**
     * 5 * 60 * 1000 = 300000 ms, that is 5 minutes.
     */
    public long timeoutMillis = 5 * 60 * 1000;

    public LockActivePresenter(SetupView view) {
        super(view);
    }

    /**
     * Example: with ticks every 2 s from 0 s, the tick at 300 s (index 150) gives a difference of
     * 300000 ≥ 300000, so active turns false and the view shows its reset dialog.
     */
    public final void checkTimeout() {
        long nanoTime = System.currentTimeMillis();
        long diffTime = nanoTime - startTime;
        if (diffTime >= timeoutMillis) {
            active = false;
            view.reset();
        }
    }

    public void startPolling() {
        startTime = System.currentTimeMillis();
        // takeWhile tests active on each emission, so the first tick after active turns false
        // completes the stream.
        RetrofitClient.execute(Observable.interval(0, 2, TimeUnit.SECONDS).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                return active;
            }
        }), new EmptyObserver<Long>() {
            @Override
            public void onNext(Long value) {
                // The timeout is checked before the request, so no request is sent once the 5
                // minutes have passed.
                checkTimeout();
                if (active) {
                    requestActivation();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logThrowable(e);
            }
        }, clearSession());
    }

    public void requestActivation() {
        // Each request carries the view's user name, session id, phone and lock serial.
        LockActivationMessageRequest request = new LockActivationMessageRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getSerial(), new EmptyObserver<ApiResponseObj<LockActivationMessage>>() {
            @Override
            public void onNext(ApiResponseObj<LockActivationMessage> result) {
                if (result.getRet() == Message.ok) {
                    handleMessage(result.getObj());
                } else {
                    // A non-ok code is mapped to a string resource and only logged, so polling
                    // carries on.
                    int resId = ErrorMessageMapper.getErrorStringRes(result.getRet());
                    LogUtils.log("msg=" + ResUtils.getString(view.getContext2(), resId));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged; it has its own observer, so the interval keeps
                // ticking.
                e.printStackTrace();
                LogUtils.log("msg=" + e.getMessage());
            }
        }, clearSession());
        request.execute();
    }

    public final void handleMessage(LockActivationMessage message) {
        // A reply missing the lock or temp part is ignored and the next poll tries again.
        if (message == null || message.getLock() == null || message.getTemp() == null) {
            LogUtils.log("Status== return ");
            return;
        }
        LogUtils.log("Status==" + message.getLock().getStatus() + "| netStatus=" + message.getTemp().getNetwork_status());

        // The active check lets only one reply trigger setupLock, even if several requests were in
        // flight when success arrived.
        if (active && message.getTemp().getNetwork_status() == SmartLock.STATUS_NETWORK_SUCCESS) {
            active = false;
            view.setupLock(view.getHome(), message.getLock(), view.getLockCode());
        }
    }
}
