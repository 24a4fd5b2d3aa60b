/*
 * Polls for a lock's activation status every two seconds. Polling stops when the lock reports
 * enabled or failed, or when five minutes pass. startPolling records the start time and subscribes
 * an interval stream that runs while the shared running flag is true. Each tick first checks the
 * timeout and then sends an activation request built from the view's user data and its password.
 * handleLockStatus turns a final status into showConnected or showConnecting. The timeout path
 * calls clearInput, and every final path sets running to false so the next tick ends the stream.
 */
package com.ixrera.lock.module.lock.switchs.switching;

import app.net.EmptyObserver;
import app.net.RetrofitClient;
import app.util.LogUtils;
import app.util.ResUtils;
import app.api.home.LockActivationMessageRequest;
import app.util2.ErrorMessageMapper;
import app.lock.network.status.StatusPresenter;
import app.lock.network.status.StatusView;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class NetworkSwitchingPresenter extends YMBasePresenter<StatusView> implements StatusPresenter {
    /**
     * Starts true and is only ever set to false, by the timeout or by a final status. A later
     * startPolling on the same presenter therefore ends at its first tick without sending a
     * request.
     */
    public boolean running
            = true;
    /**
     * Set by startPolling. checkTimeout measures against it, so it must be set before the first
     * tick.
     */
    public long startTime;

    public NetworkSwitchingPresenter(StatusView view) {
        super(view);
    }

    // Stops polling and reports a timeout after five minutes
    public final void checkTimeout() {
        // For example, if startTime is 0, an elapsed time of 299,999 ms returns early. At 300,000
        // ms (5 × 60 × 1000) polling stops and the view shows the timeout.
        long timeInterval = System.currentTimeMillis() - startTime;
        if (timeInterval < 5 * 60 * 1000) {
            return;
        }
        running = false;
        view.clearInput();
    }

    public void startPolling() {
        startTime = System.currentTimeMillis();
        // The first tick fires immediately and then one every two seconds. takeWhile checks
        // running before each tick, so once running is false the next tick completes the stream
        // instead of being delivered.
        RetrofitClient.execute(Observable
                        .interval(0, 2, TimeUnit.SECONDS)
                        .takeWhile(new Predicate<Long>() {
                            @Override
                            public boolean test(Long aLong) throws Exception {
                                return running;
                            }
                        }),
                new EmptyObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        checkTimeout();
                        // checkTimeout may have just cleared running on this tick, so no request
                        // is sent after the timeout dialog.
                        if (running) {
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
        // A new request goes out on every tick whether or not the previous one has answered.
        // Requests are not cancelled when polling stops, so replies can arrive after running is
        // false.
        new LockActivationMessageRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                view.getPassword(),
                new EmptyObserver<ApiResponseObj<LockActivationMessage>>() {
                    @Override
                    public void onNext(ApiResponseObj<LockActivationMessage> messageApiResponseObj) {
                        if (messageApiResponseObj.getRet() == Message.ok) {
                            handleLockStatus(messageApiResponseObj.getObj());
                        } else {
                            // A non-ok result code is mapped to a string resource only for
                            // logging. Nothing is shown to the user, and polling carries on.
                            int msgId = ErrorMessageMapper.getErrorStringRes(messageApiResponseObj.getRet());
                            LogUtils.log("msg=" + ResUtils.getString(
                                    view.getContext2(), msgId));

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are only logged; the next tick simply retries.
                        e.printStackTrace();
                        LogUtils.log("msg=" + e.getMessage());

                    }
                }, clearSession()).execute();


    }

    /**
     * A null message or lock is ignored and polling continues; a reply that arrives after polling
     * stopped is ignored. Any status other than enabled or failed also keeps it running.
     */
    public final void handleLockStatus(LockActivationMessage info) {
        if (!running || info == null || info.getLock() == null) {
            LogUtils.log("Status== return ");
            return;
        }
        LogUtils.log("Status==" + info.getLock().getStatus());
        // An enabled status is handled here and returns before the next check, so finish
        // runs once.
        if (info.getLock().getStatus() == SmartLock.STATUS_ENABLED) {
            running = false;
            view.showConnected();
            return;
        }
        int status = info.getLock().getStatus();

        if (status == SmartLock.STATUS_ENABLED) {
            running = false;
            view.showConnected();
        } else if (status == SmartLock.STATUS_FAILED) {
            // A failed status stops polling and shows the failure dialog, which lets the user
            // leave the screen.
            running = false;
            view.showConnecting();
        }
    }
}
