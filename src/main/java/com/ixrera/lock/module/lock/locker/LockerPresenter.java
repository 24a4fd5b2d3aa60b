/*
 * Drives the lock settings screen: each action reads the user's credentials and the selected lock,
 * home or unlocker person from the view, builds one server request and executes it. An observer
 * then hides the loading indicator and updates the view from the response. A response counts as
 * success only when its ret value equals Message.ok. Other codes are turned into a string resource
 * by ErrorMessageMapper and shown. Every request gets clearSession() from the base presenter as
 * its last argument. The view is the only shared state, so each action needs the view to hold the
 * lock, home and unlocker it reads.
 */
package com.ixrera.lock.module.lock.locker;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.BindLockPersonRequest;
import app.api.home.NotOpenDoorSettingRequest;
import app.api.home.SetDirectivesRequest;
import app.api.home.SetLockConfigRequest;
import app.api.home.UserMsgPushRequest;
import app.ui.lock.setting.SettingMarker;
import app.ui.lock.setting.SettingView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class LockerPresenter extends YMBasePresenter<SettingView> implements SettingMarker {

    public LockerPresenter(SettingView view) {
        super(view);
    }

    /**
     * Sends the same SetLockConfigRequest arguments as lockDoor: lock id, home id, lock name and
     * the unlocker's person id. The two methods differ only in how the response updates the view;
     * here success asks the view to reload the lock.
     */
    @Override public void unlockDoor() {
        view.showLoading();

        SmartLock lock = view.getLock();
        UnlockerPerson unlocker = view.getUnlocker();

        // String concatenation turns the id into the text form the request takes, as is done for
        // the lock and person ids below.
        String homeId = "" + view.getHome().getId();
        Person person = unlocker.getPerson();

        new SetLockConfigRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + lock.getLockid(),
                homeId,
                view.getLockName(),
                "" + person.getPersonid(),
                new EmptyObserver<ApiResponse>() {
                    @Override public void onNext(ApiResponse response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            view.refreshLock();
                        } else {
                            // After a rejected response the open control is turned back on, so the
                            // user can retry.
                            view.setOpenEnabled(true);
                            int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    // A transport failure only hides the indicator and prints the stack trace; the
                    // user sees no message.
                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                        throwable.printStackTrace();
                    }
                }, clearSession()
        ).execute();
    }

    /**
     * Resends the view's current directives for this lock and home unchanged. The result decides
     * whether the view's controls stay enabled.
     */
    @Override public void sendDirective() {
        UserDirectivesType type = view.getDirectives();
        // Returning before showLoading means a missing directives object never leaves the
        // indicator showing.
        if (type == null) {
            return;
        }

        view.showLoading();

        SmartLock lock = view.getLock();

        new SetDirectivesRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                view.getHome().getId() + "",
                lock.getLockid() + "",
                null,
                type,
                new EmptyObserver<ApiResponse>() {
                    @Override public void onNext(ApiResponse response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            // Controls are enabled only on an ok response and disabled on any
                            // other code, so they follow the last server reply.
                            view.setEnabled(true);
                        } else {
                            view.setEnabled(false);
                            int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    // Network errors leave the enabled state as it was.
                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                    }
                },
                clearSession()
        ).execute();
    }

    /**
     * Sends the same directives request as sendDirective after clearing the three status flags.
     */
    @Override public void disableNotifications() {
        UserDirectivesType type = view.getDirectives();
        if (type == null) {
            return;
        }

        view.showLoading();

        SmartLock lock = view.getLock();
        // The app, message and phone flags are set to "N" on the object getDirectives returned,
        // before it is passed to the request.
        type.setAppstatus("N");
        type.setMessagestatus("N");
        type.setPhonestatus("N");

        new SetDirectivesRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                view.getHome().getId() + "",
                lock.getLockid() + "",
                null,
                type,
                new EmptyObserver<ApiResponse>() {
                    @Override public void onNext(ApiResponse response) {
                        view.hideLoading();
                        // Success needs no view change here; only a rejected response shows a
                        // message.
                        if (response.getRet() != Message.ok) {
                            int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                    }
                },
                clearSession()
        ).execute();
    }

    /**
     * Fetches the not-open-door setting entries for this lock and the unlocker's person id, and
     * hands the list to the view on success.
     */
    @Override public void loadNotOpenDoorSettings() {
        view.showLoading();

        SmartLock lock = view.getLock();
        Person person = view.getUnlocker().getPerson();

        new NotOpenDoorSettingRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + lock.getLockid(),
                "" + person.getPersonid(),
                new EmptyObserver<ApiResponseObj<List<NotOpenDoorSettingHead>>>() {
                    @Override public void onNext(
                            ApiResponseObj<List<NotOpenDoorSettingHead>> obj
                    ) {
                        view.hideLoading();
                        if (obj.getRet() == Message.ok) {
                            view.setNotOpenItems(obj.getObj());
                        } else {
                            // A non-ok response is routed into onError with a null throwable. On
                            // this path hideLoading runs a second time and LogUtils.logThrowable
                            // gets null.
                            onError(null);
                        }
                    }

                    @Override public void onError(Throwable t) {
                        LogUtils.logThrowable(t);
                        view.hideLoading();
                    }
                },
                clearSession()
        ).execute();
    }

    /**
     * Fetches the message push settings for this lock and person; the view receives either the
     * response or null.
     */
    @Override public void loadUserMsgPush() {
        view.showLoading();

        SmartLock lock = view.getLock();
        Person person = view.getUnlocker().getPerson();

        new UserMsgPushRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + lock.getLockid(),
                "" + person.getPersonid(),
                new EmptyObserver<UserMsgPush>() {
                    @Override public void onNext(UserMsgPush push) {
                        view.hideLoading();
                        if (push.getRet() == Message.ok) {
                            view.setMsgPush(push);
                        } else {
                            // Rejected responses are handled like failures, so the view is given
                            // null instead of a response with an error code.
                            onError(null);
                        }
                    }

                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                        // The cast gives the null the UserMsgPush type for the setMsgPush call.
                        view.setMsgPush((UserMsgPush) null);
                    }
                },
                clearSession()
        ).execute();
    }

    /**
     * Uses the same request as unlockDoor. Success enables the open control, and a rejected
     * response disables it and shows the mapped error.
     */
    @Override public void lockDoor() {
        view.showLoading();

        SmartLock lock = view.getLock();
        UnlockerPerson unlocker = view.getUnlocker();

        String homeId = "" + view.getHome().getId();
        Person person = unlocker.getPerson();

        new SetLockConfigRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + lock.getLockid(),
                homeId,
                view.getLockName(),
                "" + person.getPersonid(),
                new EmptyObserver<ApiResponse>() {
                    @Override public void onNext(ApiResponse response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            view.setOpenEnabled(true);
                        } else {
                            view.setOpenEnabled(false);
                            int errorRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                        throwable.printStackTrace();
                    }
                }, clearSession()
        ).execute();
    }

    /**
     * Sends a BindLockPersonRequest keyed by the lock's serial number and the home id, carrying
     * the unlocker's binding record. On an ok response the view clears its settings.
     */
    @Override public void unbindLock() {
        String userName = view.getUserName();
        String sessionId = view.getSessionId();
        String phone = view.getUserPhone();
        String serialnumber = view.getLock().getSerialnumber();
        String homeId = "" + view.getHome().getId();
        // All values are read before showLoading, so a missing lock, home or unlocker fails before
        // the indicator appears.
        BindingLockPerson bindingLockPerson = view.getUnlocker().getBindingLockPerson();
        // The operation field is set to 0 on the binding record from the view before it is sent in
        // the request.
        bindingLockPerson.setOperation(0);

        view.showLoading();

        new BindLockPersonRequest(
                userName,
                sessionId,
                phone,
                serialnumber,
                homeId,
                "",
                "",
                "N",
                bindingLockPerson,

                new EmptyObserver<ApiResponseObj<Object>>() {
                    @Override public void onNext(ApiResponseObj<Object> obj) {
                        view.hideLoading();

                        if (obj.getRet() == Message.ok) {
                            view.clearSettings();
                        } else {
                            int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    // Unlike the other actions, a transport failure here shows the generic
                    // request_error message.
                    @Override public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                },
                clearSession()
        ).execute();
    }
}
