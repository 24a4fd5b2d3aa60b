/*
 * Polls the server every three seconds for the people bound to a lock, and stops once the master
 * person appears with status 1. The view supplies credentials, the master Person and the HomeLock,
 * so startPolling must run only after the view holds both. On completion the presenter calls
 * finishVerify, dismissDialog and startVerify on the view, in that order.
 */
package com.ixrera.lock.module.lock.bind;

import app.api.home.SendCommandRequest;
import app.lock.unlock.UnlockMarker;
import app.lock.unlock.UnlockView;
import app.net.EmptyObserver;
import app.net.RetrofitClient;
import app.util.JsonUtils;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LockBindPresenter extends YMBasePresenter<UnlockView> implements UnlockMarker {
  /**
   * Read by the interval's takeWhile and by each tick; cleared only by checkBindingStatus.
   */
  public boolean polling = true;

  public LockBindPresenter(UnlockView view) {
    super(view);
  }

  public void startPolling() {
    // The first tick fires at once and the next ones every 3 seconds, at 0 s, 3 s, 6 s and so on.
    // takeWhile completes the stream on the first tick that sees polling false.
    Observable<Long> pollObservable = Observable.interval(0L, 3L, TimeUnit.SECONDS).takeWhile(new
      Predicate<Long>() {
        @Override
        public boolean test(Long aLong) throws Exception {
          return polling;
        }
      });
    RetrofitClient.execute(pollObservable, new EmptyObserver<Long>() {
      @Override
      public void onNext(Long aLong) {
        if (polling) {
          loadBindingPersons();
        }
      }

      @Override
      public void onError(Throwable e) {

      }
    }, clearSession());
  }

  public void loadBindingPersons() {
    Person master = view.getPerson2();
    HomeLock homeLock = view.getHomeLock();

    SendCommandRequest request = new SendCommandRequest(view.getUserName(), view.getSessionId(),
      view.getUserPhone(), master.getPersonid() + "", "-1", homeLock.getSerialNumber(), new
      EmptyObserver<ApiResponse>() {
        @Override
        public void onNext(ApiResponse apiResponse) {
          // Non-ok responses and request errors are ignored, so polling simply asks again on the
          // next tick.
          if (apiResponse.getRet() == Message.ok) {
            List<BindingLockPerson> bindingPersons = JsonUtils.fromJsonList(apiResponse.getObj(),
              BindingLockPerson.class);
            checkBindingStatus(bindingPersons);
          }
        }

        @Override
        public void onError(Throwable e) {
        }
      }, clearSession());
    request.execute();
  }

  /**
   * 同步修改状态，授权完成后状态为1
   */
  public final void checkBindingStatus(List<BindingLockPerson> bindingPersons) {
    Person masterUser = view.getPerson2();
    BindingLockPerson foundPerson = null;
    // 查找主账户是否已完成授权
    for (BindingLockPerson lockPerson : bindingPersons) {
      // The first entry with the master's person id wins; later entries are not checked.
      if (lockPerson.getPersonid() == masterUser.getPersonid()) {
        foundPerson = lockPerson;
        break;
      }
    }

    // 设置绑定状态
    if (foundPerson != null && foundPerson.getStatus() == 1) {
      polling = false;
      view.finishVerify();
      view.dismissDialog();
      view.startVerify();
    }
  }
}
