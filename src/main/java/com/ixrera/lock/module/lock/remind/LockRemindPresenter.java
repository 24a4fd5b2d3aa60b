/*
 * Polls the server every three seconds for the people bound to a lock and stops once the view's
 * person has status 1. startPolling drives an interval stream guarded by the shared running flag.
 * Each tick sends a request with the person id and the lock serial number, and checkPersonStatus
 * looks for that person in the reply. When that person is found with status 1, it clears running,
 * which ends the stream, and calls refreshOwner on the view.
 */
package com.ixrera.lock.module.lock.remind;

import app.net.RetrofitClient;
import app.util.JsonUtils;
import app.api.home.SendCommandRequest;
import app.lock.owner.OwnerPresenter;
import app.lock.owner.OwnerView;
import app.net.EmptyObserver;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LockRemindPresenter extends YMBasePresenter<OwnerView> implements OwnerPresenter {

    /**
     * Starts true and is set to false only in checkPersonStatus; once false, polling does not
     * resume on this presenter.
     */
    public boolean running = true;

    public LockRemindPresenter(OwnerView view) {
        super(view);
    }

    public void startPolling() {
        // The first tick fires at once and later ones every three seconds, at 0 s, 3 s, 6 s and so
        // on; takeWhile completes the stream at the first tick after running turns false.
        RetrofitClient.execute(Observable.interval(0L, 3L, TimeUnit.SECONDS).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                return running;
            }
        }), new EmptyObserver<Long>() {

            @Override
            public void onNext(Long aLong) {
                if (running) queryLockPersons();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, clearSession());
    }

    public void queryLockPersons() {
        Person person = view.getPerson3();
        HomeLock homeLock = view.getHomeLock();
        // The person id is sent as a string with -1 passed as the next argument, and the lock is
        // identified by its serial number.
        SendCommandRequest request = new SendCommandRequest(view.getUserName(),view.getSessionId(),view.getUserPhone(), String.valueOf(person.getPersonid()), "-1",
                homeLock.getSerialNumber(), new EmptyObserver<ApiResponse>() {

            @Override
            public void onNext(ApiResponse response) {
                // Replies with any other return code are ignored, and the next tick simply asks
                // again.
                if (response.getRet() == Message.ok) {
                    List<BindingLockPerson> persons = JsonUtils.fromJsonList(response.getObj(), BindingLockPerson.class);
                    checkPersonStatus(persons);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, clearSession());
        request.execute();
    }

    /**
     * Takes the first entry whose person id matches the view's person. For entries with ids 7
     * (status 0) and 9 (status 1) and a view person with id 9, the second entry matches and
     * polling stops. No match, or a match with any other status, leaves polling running.
     */
    public final void checkPersonStatus(List<BindingLockPerson> persons) {
        Person person = view.getPerson3();
        BindingLockPerson singlePerson = null;
        for (BindingLockPerson suspect : persons) {
            if (suspect.getPersonid() == person.getPersonid()) {
                singlePerson = suspect;
                break;
            }
        }
        if (singlePerson != null && singlePerson.getStatus() == 1) {
            running = false;
            view.refreshOwner();
        }
    }
}
