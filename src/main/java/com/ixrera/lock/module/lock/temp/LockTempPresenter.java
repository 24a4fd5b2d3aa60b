/*
 * Presenter for the lock directive and temporary-password screen. It works through a
 * DirectiveView, which supplies the user name, session id, phone, lock and home, and receives
 * loading state, messages and results. Each public method shows loading and runs one request built
 * from those values together with clearSession(). Its observer hides loading, then either reports
 * a string resource or passes the result back to the view. The methods share no state other than
 * the view, so they can be called in any order.
 */
package com.ixrera.lock.module.lock.temp;

import app.net.EmptyObserver;
import app.api.home.SetDirectivesRequest;
import app.api.home.TempPasswordBindRequest;
import app.api.home.UserMsgPushRequest;
import app.lock.directive.DirectivePresenter;
import app.lock.directive.DirectiveView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.UserMsgPush;
import com.ixrera.xiaoyu.R;

public class LockTempPresenter extends YMBasePresenter<DirectiveView> implements DirectivePresenter {
    public LockTempPresenter(DirectiveView view) {
        super(view);
    }

    /**
     * Sends a temporary password binding for the current lock and home. A null argument is
     * rejected with a data-error message before any request is made.
     */
    public void bindTempPassword(BindingLockTempPasswd tempPasswd) {
        if (tempPasswd == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        // The status is reset to 0 on the caller's own object before it is sent, so the caller
        // also sees the change.
        tempPasswd.setStatus(0);

        view.showLoading();
        // The home id and the password's phone are turned into strings by concatenation. A null
        // phone would therefore be sent as the text "null".
        new TempPasswordBindRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getLock().getSerialnumber(), view.getHome().getId() + "", tempPasswd.getPhone() + "", tempPasswd, new EmptyObserver<ApiResponse>() {

            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    view.showMessageRes(R.string.unbind_temp_success);
                    // On success, the response's obj is handed to the view as the directive name.
                    view.setDirectiveName(response.getObj());
                }
                else {
                    // Any return code other than ok is mapped to a string resource, so the user
                    // sees a specific message instead of a generic one.
                    final int msgId = ErrorMessageMapper.getErrorStringRes(response.getRet());

                    view.showMessageRes(msgId);
                }
            }

            @Override
            public void onError(Throwable e) {
               e.printStackTrace();
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * Loads the user's pushed directives for this lock and person and shows the first one of type
     * 6, or null.
     */
    public void fetchTempDirective() {//在取用户指令
        view.showLoading();
        SmartLock lock = view.getLock();

        new UserMsgPushRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), lock.getLockid() + "", view.getPerson().getPersonid() + "", new EmptyObserver<UserMsgPush>() {

            @Override
            public void onNext(UserMsgPush userMsgPush) {
                view.hideLoading();
                if (userMsgPush.getRet() != Message.ok) {
                    // A non-ok result goes through the same path as a transport failure, so the
                    // view is still told showDirective(null). The argument is null, which is
                    // harmless because onError never reads it.
                    onError(null);
                    return;
                }

                // The directive stays null when obj, its type list or the list's contents are
                // missing. For types [2, 6, 6], the first 6 is chosen and the loop stops.
                UserDirectivesType directive = null;
                if (userMsgPush.getObj() != null && userMsgPush.getObj().getTypes() != null && userMsgPush.getObj().getTypes().size() > 0) {
                    for (UserDirectivesType type : userMsgPush.getObj().getTypes()) {// 取第一个类型为 6 的指令
                        if (type.getType() == 6L) {
                            directive = type;
                            break;
                        }
                    }
                }
                view.showDirective(directive);//显示设置过的指令
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showDirective(null);
            }
        }, clearSession()).execute();
    }

    /**
     * Saves the given directive for the current home and lock, and reports success or a mapped
     * error message.
     */
    public void saveTempDirective(UserDirectivesType directive) {
        view.showLoading();

        new SetDirectivesRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getHome().getId() + "", view.getLock().getLockid() + "", null, directive, new EmptyObserver<ApiResponse>() {

            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();

                if (response.getRet() == Message.ok) {
                    view.showMessageRes(R.string.config_success);
                } else {
                    final int msgId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(msgId);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure only hides loading and shows no message, unlike the other
                // two requests.
                view.hideLoading();
            }
        }, clearSession()).execute();
    }
}
