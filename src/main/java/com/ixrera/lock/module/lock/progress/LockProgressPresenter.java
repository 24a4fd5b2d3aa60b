/*
 * Runs the lock activation flow behind ActivationView. startPolling asks the server every 2
 * seconds for the lock's activation message and passes ok replies to showActivationMessage.
 * Polling gives up after 120000 ms and tells the view to offer a retry. activateLock sends two
 * directive entries for the activated lock and then hands the lock to showLock. sendLockCommand
 * resends the add command and restarts polling if the reply is ok. The polling flag is shared by
 * all of these: stopPolling or a timeout clears it, which ends the interval at its next tick and
 * drops poll replies that arrive later.
 */
package com.ixrera.lock.module.lock.progress;

import app.util.LogUtils;
import app.util.ResUtils;
import app.api.home.SetDirectivesRequest;
import app.api.home.LockActivationMessageRequest;
import app.api.home.LockAddRequest;
import app.lock.activation.ActivationPresenter;
import app.lock.activation.ActivationView;
import app.util2.DirectivesFactory;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;
import app.net.RetrofitClient;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LockProgressPresenter extends YMBasePresenter<ActivationView> implements ActivationPresenter {

    /**
     * Read by the interval's takeWhile, by each tick and by each poll reply, so clearing it stops
     * new requests and ignores late replies.
     */
    public boolean polling = true;
    /**
     * Two minutes, counted from the startTime set by startPolling.
     */
    public long timeoutMillis = 120000;

    public long startTime;

    public LockProgressPresenter(ActivationView view) {
        super(view);
    }

    /**
     * The interval fires at once and then every 2 seconds. takeWhile checks the flag before each
     * value, so the stream completes on the first tick after polling is cleared. Each tick checks
     * the timeout before querying, so the tick that times out sends no request.
     */
    public void startPolling() {
        polling = true;
        startTime = System.currentTimeMillis();
        RetrofitClient.execute(
                Observable.interval(0, 2, TimeUnit.SECONDS).takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return polling;
                    }
                }), new EmptyObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        checkTimeout();
                        if (polling) {
                            queryActivation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logThrowable(e);
                    }
                }, clearSession());
    }

    public void stopPolling() {
        polling = false;
    }

    /**
     * Example: with ticks at 0, 2, …, 120 seconds, the tick at 120 seconds gives an elapsed time
     * of 120000, which is not below the limit. Polling then stops, and the view shows its dialog
     * and retry button. The early return keeps this from firing twice.
     */
    public final void checkTimeout() {
        if (!polling) {
            return;
        }
        if (System.currentTimeMillis() - startTime < timeoutMillis) {
            return;
        }
        polling = false;
        view.clearInput();
        view.hideProgress();
    }

    /**
     * Needs a non-null lock from the view, since its serial number identifies the lock to the
     * server. Network errors are ignored, and the next tick simply asks again.
     */
    public final void queryActivation() {
        new LockActivationMessageRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getLock()
                .getSerialnumber(), new EmptyObserver<ApiResponseObj<LockActivationMessage>>() {
            @Override
            public void onNext(ApiResponseObj<LockActivationMessage> obj) {
                // A failed or empty reply is ignored; the next tick asks again. A reply that arrives
                // after polling stopped is ignored too.
                if (polling && obj.getRet() == Message.ok && obj.getObj() != null) {
                    view.showActivationMessage(obj.getObj());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, clearSession()).execute();
    }

    /**
     * Builds one lock directive and one remote directive for the lock id under the view's home and
     * device name, then sends both in one request.
     */
    public void activateLock(final SmartLock lock, String lockName) {
        UserDirectives ud1 = DirectivesFactory.createLockDirectives(view.getUserPhone(), view.getHome(), lock.getLockid(), view.getDeviceName());
        UserDirectives ud2 = DirectivesFactory.createRemoteDirectives(view.getUserPhone(), view.getHome(), lock.getLockid(), view.getDeviceName());
        List<UserDirectives> directives = new ArrayList<>();
        directives.add(ud1);
        directives.add(ud2);

        new SetDirectivesRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                view.getHome().getId() + "", lock.getLockid() + "", directives, null, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse value) {
                // Both the ok branch and the error path end in showLock, so the screen always
                // moves on to configuration; only the message shown differs.
                if (value.getRet() == Message.ok) {
                    view.showMessageRes(R.string.active_success);
                    view.showLock(lock);
                } else {
                    onError(new Exception("request error = " + value.getRet()));
                }
            }

            @Override
            public void onError(Throwable e) {
                String msg = ResUtils.getString(view.getContext2(), R.string.active_success) + e.getMessage();
                view.showMessage(msg);
                view.showLock(lock);
            }
        }, clearSession()).execute();
    }

    /**
     * Reads the lock's serial number, network and down mode from the view, so getLock must not be
     * null. Loading is hidden on every outcome. A non-ok code is turned into a message through
     * ErrorMessageMapper, and only an ok reply restarts polling, which also restarts the
     * two-minute timeout.
     */
    public void sendLockCommand() {
        view.showLoading();
        SmartLock lock = view.getLock();
        new LockAddRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getHome(),
                view.getDeviceName(), lock.getSerialnumber(), null, lock.getNetwork(), lock.getDownMode(),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse value) {
                        view.hideLoading();
                        if (value.getRet() == Message.ok) {
                            view.refreshLock();
                            startPolling();
                        } else {
                            int msgRes = ErrorMessageMapper.getErrorStringRes(value.getRet());
                            view.showMessageRes(msgRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()).execute();
    }
}
