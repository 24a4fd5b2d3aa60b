/*
 * Drives the lock configuration screen by validating form values read from an OptionsView and
 * either storing them locally or sending them to the server. saveLockConfig checks the date range
 * and credential fields. When view.getMaxCount() is 0, it fills a LockerShortcutCfg and hands it
 * back to the view with no request. Otherwise it builds a BindingLockPerson and sends
 * BindLockPersonRequest. On success that chains into requestLockUpdate and then unbindLockPerson,
 * depending on the view's flags, and each chain ends by hiding loading and resetting the form.
 * queryPersonInfo loads a person card on its own, and every request receives clearSession() from
 * the base presenter.
 */
package com.ixrera.lock.module.lock.cfg;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.api.home.BindLockPersonRequest;
import app.api.home.PersonCardRequest;
import app.api.home.SetDirectivesRequest;
import app.api.home.SetLockConfigRequest;
import app.lock.options.OptionsMarker;
import app.lock.options.OptionsView;
import app.util2.AppNavigator;
import app.util2.DateUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.LockerShortcutCfg;
import com.ixrera.xiaoyu.R;

public class LockConfigPresenter extends YMBasePresenter<OptionsView> implements OptionsMarker {

  public LockConfigPresenter(OptionsView view) {
    super(view);
  }

  /**
   * Sends the directives read from the view for the current home and lock. On success it continues
   * the chain started by saveLockConfig.
   */
  public void requestLockUpdate() {
    HomeLock homeLock = view.getHomeLock();
    new SetDirectivesRequest(view.getUserName(),
        view.getSessionId(),
        view.getUserPhone(),
        view.getHome().getId() + "",
        homeLock.getLockId() + "",
        view.getDirectives(),
        view.getDirectivesType(),
        new EmptyObserver<ApiResponse>() {

          @Override
          public void onNext(ApiResponse apiResponse) {

            // When remote is enabled the loading indicator stays up, because unbindLockPerson
            // hides it after its own request finishes.
            if (view.isRemoteEnabled()) {
              unbindLockPerson();
            } else {
              view.hideLoading();
              view.resetForm();
            }
          }

          @Override
          public void onError(Throwable e) {
            view.hideLoading();
            view.resetForm();
          }
        }, clearSession()).execute();
  }

  /**
   * Runs every validation first, and each failed check shows a message and returns before any
   * request or loading indicator.
   */
  public void saveLockConfig() {
    String startTime = view.getPasswdHint();
    String endTime = view.getUserName2();
    // Emptiness is checked before parsing so DateUtils.toMillis never sees an empty string.
    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
      view.showMessageRes(R.string.date_error);
      return;
    }

    long s = DateUtils.toMillis(startTime);
    long e = DateUtils.toMillis(endTime);
    // Equal times are rejected too: identical start and end strings give e == s, so the message is
    // shown.
    if (e <= s) {
      view.showMessageRes(R.string.star_end_time_error);
      return;
    }

    // Phone and password fields are validated only while the network is on; offline, a save passes
    // with just the date checks.
    if (view.isNetworkOn()) {
      if (view.isRandomEnabled()) {
        if (TextUtils.isEmpty(view.getRemoteName())) {
          view.showMessageRes(R.string.plz_input_phone);
          return;
        }
      } else {
        if (!validatePassword()) return;
        if (TextUtils.isEmpty(view.getRandomPasswd())) {
          view.showMessageRes(R.string.plz_input_custom_pass);
          return;
        }
      }
    }

    // A count of 0 selects the local shortcut path, which returns without showLoading or any
    // network call.
    if (view.getMaxCount() == 0) {
      LockerShortcutCfg cfg = view.getShortcutCfg();
      cfg.setFingerPrint(view.isExpired());
      cfg.setPasswd(view.isConfirmed());
      cfg.setIdcard(view.isRemoteOpen());
      cfg.setForeverUse(view.isAdmin());
      cfg.setStartTime(view.getPasswdHint());
      cfg.setEndTime(view.getUserName2());
      // The single value field holds the phone from getRemoteName when isRandomEnabled is true,
      // and the typed password otherwise.
      if (view.isRandomEnabled()) {
        cfg.setPhoneReceiver(true);
        cfg.setValue(view.getRemoteName());
      } else {
        cfg.setPhoneReceiver(false);
        cfg.setValue(view.getRandomPasswd());
      }
      view.setShortcut(cfg);
      return;
    }

    Home home = view.getHome();
    SmartLock smartLock = view.getLock();
    Person owner = view.getOwner();
    BindingLockPerson lockerPerson = new BindingLockPerson();
    lockerPerson.setPersonid(owner.getPersonid());
    // Long.parseLong throws NumberFormatException if the user phone contains anything but digits,
    // and this happens before the request is built.
    lockerPerson.setOperatorid(Long.parseLong(view.getUserPhone()));
    lockerPerson.setStart(startTime);
    lockerPerson.setExpire(endTime);
    // The server fields take 1/0 integers, so each boolean is converted here.
    int ifFingerPrint = view.isExpired() ? 1 : 0;
    int ifPasswd = view.isConfirmed() ? 1 : 0;
    int ifPersonCard = view.isRemoteOpen() ? 1 : 0;
    lockerPerson.setUsefingerprint(ifFingerPrint);
    lockerPerson.setUsepersonidcard(ifPersonCard);
    lockerPerson.setUsepassword(ifPasswd);

    // The required flag becomes 1 only for the combination isExpired true and isSupported false;
    // every other combination leaves it 0.
    if (view.isExpired()) {
      if (view.isSupported()) {
        lockerPerson.setFingerPrintRequired(0);
      } else {
        lockerPerson.setFingerPrintRequired(1);
      }
    } else {
      lockerPerson.setFingerPrintRequired(0);
    }

    lockerPerson.setFingerNumber(2);
    // Same pattern: isRemoteOpen true with isDateEnabled false is the only case giving 1.
    if (view.isRemoteOpen()) {
      if (view.isDateEnabled()) {
        lockerPerson.setPersonCardRequired(0);
      } else {
        lockerPerson.setPersonCardRequired(1);
      }
    } else {
      lockerPerson.setPersonCardRequired(0);
    }

    // With isRandomEnabled the password is sent empty, matching the shortcut path where the phone
    // is stored instead.
    if (view.isRandomEnabled()) {
      lockerPerson.setPassword("");
    } else {
      lockerPerson.setPassword(view.getRandomPasswd());
    }
    lockerPerson.setUsecamera(0);
    lockerPerson.setAlloweid(smartLock.getAlloweid());
    lockerPerson.setOperation(1);

    view.showLoading();
    // The head-modification argument passes the owner's own value only when getUnlockMethod is
    // empty; any non-empty unlock method sends "N".
    BindLockPersonRequest request =
        new BindLockPersonRequest(view.getUserName(), view.getSessionId(),
            view.getUserPhone(), smartLock.getSerialnumber(), home.getId() + "",
            view.getRemoteName(), view.getUnlockMethod(),
            TextUtils.isEmpty(view.getUnlockMethod()) ? owner.getIsmodifyhead() : "N", lockerPerson,
            new EmptyObserver<ApiResponseObj<Object>>() {

              @Override
              public void onNext(ApiResponseObj<Object> apiResponse) {

                LogUtils.log("apiResponse=" + apiResponse.getRet());
                if (apiResponse.getRet() == Message.ok) {
                  // Both password-enabled branches call requestLockUpdate, and that method
                  // continues to unbindLockPerson itself when remote is enabled. So
                  // unbindLockPerson is called directly only when password is disabled.
                  if (view.isPasswdEnabled() && view.isRemoteEnabled()) {
                    requestLockUpdate();
                  } else if (view.isPasswdEnabled()) {
                    requestLockUpdate();
                  } else {
                    if (view.isRemoteEnabled()) {
                      unbindLockPerson();
                    } else {
                      view.hideLoading();
                      view.resetForm();
                    }
                  }
                } else if (apiResponse.getRet() == -120) {
                  view.hideLoading();
                  Person person = null;
                  Object objPerson = apiResponse.getObj();
                  if (objPerson != null) {
                    String jsonPerson = JsonUtils.toJson(objPerson);
                    person = JsonUtils.fromJson(jsonPerson, Person.class);
                  }

                  // If no person could be decoded, -120 falls back to the mapped error message,
                  // the same as other failure codes.
                  if (person != null) {
                    view.addPerson(person);
                  } else {
                    int strID = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(strID);
                  }
                } else {
                  view.hideLoading();
                  int strID = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                  view.showMessageRes(strID);
                }
              }

              @Override
              public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
              }
            }, clearSession());

    request.execute();
  }

  /**
   * Requests the card of view.getPerson() under the lock owner's id. Both must be non-null, or
   * building the request throws before it is sent.
   */
  public void queryPersonInfo() {
    Person personResult = view.getPerson();
    Person lockOwner = view.getOwner();
    String phone = view.getUserName();
    String sessionId = view.getSessionId();
    String userPhone = view.getUserPhone();
    view.showLoading();
    new PersonCardRequest(phone, sessionId, userPhone, personResult.getPersonid() + "",
        lockOwner.getPersonid() + "", "", new EmptyObserver<ApiResponse>() {

      @Override
      public void onNext(ApiResponse apiResponse) {
        view.hideLoading();
        if (apiResponse.getRet() == Message.ok) {
          // The obj of a plain ApiResponse is parsed straight into a Person and pushed back into
          // the view.
          Person person1 = JsonUtils.fromJson(apiResponse.getObj(), Person.class);
          view.setPerson(person1);
        } else {
          int strID = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
          view.showMessageRes(strID);
          // Both the error code and the transport failure paths clear the view's session after
          // showing the message.
          view.clearSession();
        }
      }

      @Override
      public void onError(Throwable e) {
        view.hideLoading();
        view.showMessageRes(R.string.request_error);
        view.clearSession();
      }
    }, clearSession()).execute();
  }

  /**
   * Sends the final lock config request for view.getPerson(). It shows loading itself, so it can
   * be called directly or at the end of the chain.
   */
  public void unbindLockPerson() {
    view.showLoading();
    SmartLock smartLock = view.getLock();
    String homeId = view.getHome().getId() + "";
    Person person = view.getPerson();
    new SetLockConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
        smartLock.getLockid() + "", homeId, view.getPasswd(), person.getPersonid() + "",
        new EmptyObserver<ApiResponse>() {

          @Override
          public void onNext(ApiResponse apiResponse) {
            view.hideLoading();
            if (apiResponse.getRet() == Message.ok) {
              // The unlock state follows the server result, and the form is reset on both
              // outcomes.
              view.setUnlockEnabled(true);
            } else {
              view.setUnlockEnabled(false);
              int strID = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
              view.showMessageRes(strID);
            }
            view.resetForm();
          }

          @Override
          public void onError(Throwable e) {
            view.hideLoading();
            e.printStackTrace();
          }
        }, clearSession()).execute();
  }

  /**
   * Returns false after showing the first failing check's message, so the user sees one error at a
   * time. The checks are length, then match, then strength.
   */
  public final boolean validatePassword() {
    String passwd = view.getRemoteCode();
    // Fewer than six characters fails; for example, "12345" has length 5 and is rejected.
    if (TextUtils.isEmpty(passwd) || passwd.length() < 6) {
      view.showMessageRes(R.string.pls_input_6pass);
      return false;
    }

    String passwd1 = view.getUnlockMethodName();
    // The confirmation value from getUnlockMethodName must equal the first entry exactly, case
    // included.
    if (!(passwd1.equals(passwd))) {
      view.showMessageRes(R.string.password_is_not_match);
      return false;
    }

    boolean strongPwd = AppNavigator.isWeakPassword(passwd);
    if (!strongPwd) {
      view.showMessageRes(R.string.password_too_easy);
      return false;
    }
    return true;
  }
}
