/*
 * Drives the flow that adds a lock's owner as a contact and binds that contact to a lock, then
 * sends a lock directive and saves a shortcut. addLockerAsPerson starts the chain by posting a new
 * contact built from the view's FamilyLocker. On success it passes the returned JSON to
 * bindLockPerson, which records the contact in the global person list, binds it to the lock using
 * the view's LockerShortcutCfg, and on success calls sendLockDirective. Every step reads its
 * inputs (user name, session, phone, lock, home) from the ControlView and reports back through it.
 * checkHomeLockPermission is a separate request that calls openLock or closeLock on the view.
 */
package com.ixrera.lock.module.lock.add;

import android.text.TextUtils;

import app.api.home.BindLockPersonRequest;
import app.api.home.EditPersonRequest;
import app.api.home.HomeLockPermissionRequest;
import app.api.home.SetDirectivesRequest;
import app.data.GlobalParams;
import app.lock.control.ControlMarker;
import app.lock.control.ControlView;
import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util2.AppNavigator;
import app.util2.DirectivesFactory;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.BindingLockPerson;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.HomeLockPermission;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.FamilyLocker;
import com.ixrera.lock.model.entity.LockerShortcutCfg;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 同时绑定锁和意愿的逻辑层
 */

public class LockAddPresenter extends YMBasePresenter<ControlView> implements ControlMarker {
    public LockAddPresenter(ControlView view) {
        super(view);
    }

    /**
     * 检查当前用户对该锁的使用权限
     */
    public void checkHomeLockPermission() {
        view.showLoading();
        SmartLock lock = view.getLock();
        new HomeLockPermissionRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                String.valueOf(lock.getLockid()), new EmptyObserver<ApiResponseObj<List<HomeLockPermission>>>() {
            @Override
            public void onNext(ApiResponseObj<List<HomeLockPermission>> obj) {
                view.hideLoading();
                // When ret is not ok, only the loading indicator is hidden and neither openLock
                // nor closeLock is called.
                if (obj.getRet() == Message.ok) {
                    // The decision rests on the list size alone: two or more permission entries
                    // call openLock, and one or zero call closeLock.
                    if (obj.getObj().size() > 1) {
                        view.openLock();
                    } else {
                        view.closeLock();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
                // A failed request also closes the lock control after showing the error.
                view.closeLock();
            }
        }, clearSession()).execute();
    }

    /**
     * 绑定锁时加个联系人
     */
    public void addLockerAsPerson() {
        /**
         * 获取锁主信息
         */
        FamilyLocker locker = view.getFamilyLocker();
        // This check runs before showLoading, so a missing locker shows an error without starting
        // a request or a loading state.
        if (locker == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        /**
         * 添加到该账户的联系人列表
         */
        Person person = new Person();
        person.setAlias(locker.getName());
        person.setPersonId(-1L);
        person.setIsmodifyhead("Y");
        EditPersonData data = new EditPersonData();
        data.setPersonInfo(person);
        // The contact is saved under the current user built from GlobalParams.
        data.setUserInfo(GlobalParams.getInstance().buildUser());
        data.setPrimary(0);
        // The loading state started here stays on through bindLockPerson and sendLockDirective,
        // and each failure branch along the chain hides it.
        view.showLoading();
        new EditPersonRequest(view.getUserName(), view.getSessionId(), "", data, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                if (response.getRet() == Message.ok) {
                    // On success the response's obj carries the saved contact as JSON, which
                    // bindLockPerson parses to get the server-side person.
                    bindLockPerson(response.getObj());
                } else {
                    view.hideLoading();
                    // A failed ret is mapped to a string resource so the user sees a specific
                    // message.
                    int res = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(res);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * 绑定联系人和锁
     */
    public void bindLockPerson(String personJson) {
        // An empty JSON ends the chain here and clears the loading state left by
        // addLockerAsPerson.
        if (TextUtils.isEmpty(personJson)) {
            view.hideLoading();
            view.showMessageRes(R.string.data_error);
            return;
        }
        /**
         * 绑定联系人成功后添加到本地联系人列表
         */
        EditPersonData data = EditPersonData.parse(personJson);
        Person personInfo = data.getPersonInfo();
        List<Person> personList = GlobalParams.getInstance().getPersonList();
        // The parsed contact is appended and the list is written back, so the global contact list
        // includes it without a reload.
        personList.add(personInfo);
        GlobalParams.getInstance().setPersonList(personList);
        /**
         * 获取锁主信息
         */
        FamilyLocker locker = view.getFamilyLocker();
        SmartLock lock = view.getLock();
        Home home = view.getHome();

        BindingLockPerson bindPerson = new BindingLockPerson();
        bindPerson.setPersonid(personInfo.getPersonid());
        // The operator id is the user's phone parsed as a long, so the phone string must contain
        // only digits or parseLong throws.
        bindPerson.setOperatorid(Long.parseLong(view.getUserPhone()));
        LockerShortcutCfg cfg = view.getShortcutCfg();
        // The finger number is fixed at 2 whatever the shortcut settings say.
        bindPerson.setFingerNumber(2);
        // For each unlock method, the use flag and the required flag are set to the same value, 1
        // or 0.
        if (cfg.isFingerPrint()) {//指纹
            bindPerson.setUsefingerprint(1);
            bindPerson.setFingerPrintRequired(1);
        } else {
            bindPerson.setFingerPrintRequired(0);
            bindPerson.setUsefingerprint(0);
        }
        if (cfg.isIdcard()) {//身份证
            bindPerson.setPersonCardRequired(1);
            bindPerson.setUsepersonidcard(1);
        } else {
            bindPerson.setPersonCardRequired(0);
            bindPerson.setUsepersonidcard(0);
        }
        if (cfg.isPasswd()) {//密码
            bindPerson.setUsepassword(1);
        } else {
            bindPerson.setUsepassword(0);
        }
        // The cfg value is routed by isPhoneReceiver. When it is false, the value becomes the
        // binding's password and the request's phone argument below is empty. When it is true, the
        // password is left unset and the value is sent as that argument instead.
        if (!cfg.isPhoneReceiver()) {
            bindPerson.setPassword(cfg.getValue());
        }
        bindPerson.setStart(cfg.getStartTime());
        bindPerson.setExpire(cfg.getEndTime());
        bindPerson.setUsecamera(0);
        // The allowed id is copied from the SmartLock so the binding applies to this lock.
        bindPerson.setAlloweid(lock.getAlloweid());
        bindPerson.setOperation(1);
        new BindLockPersonRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                lock.getSerialnumber(), home.getId() + "",
                cfg.isPhoneReceiver() ? cfg.getValue() : "", "", "Y", bindPerson, new EmptyObserver<ApiResponseObj<Object>>() {
            @Override
            public void onNext(ApiResponseObj<Object> obj) {
                if (obj.getRet() == Message.ok) {
                    LogUtils.log("api==" + obj.getObj());
                    // The locker's password and phone are passed along for the shortcut. The
                    // locker was read before the request, not at callback time.
                    sendLockDirective(personInfo, locker.getPassword(), locker.getPhone());
                } else {
                    view.hideLoading();
                    int res = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                    view.showMessageRes(res);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * 发送获取锁的意愿
     */
    public final void sendLockDirective(final Person person, final String password, final String phone) {
        String remName = AppNavigator.getDisplayName(person);
        UserDirectivesType type = DirectivesFactory.buildLockTypeDirectives(
                view.getUserPhone(), view.getHome(), view.getHomeLock(), person, remName, 4);
        HomeLock homeLock = view.getHomeLock();
        // The lock id comes from the HomeLock, while the serial number in bindLockPerson came from
        // the SmartLock.
        new SetDirectivesRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), view.getHome().getId() + "",
                homeLock.getLockId() + "", null, type, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse obj) {
                // onNext does not check ret. Both callbacks save the shortcut with the same
                // arguments, so it is saved whatever the directive result. The home lock is read
                // from the view again at callback time.
                view.saveShortcut(password, phone, JsonUtils.toJson(person), JsonUtils.toJson(view.getHomeLock()), true);
            }

            @Override
            public void onError(Throwable e) {
                view.saveShortcut(password, phone, JsonUtils.toJson(person), JsonUtils.toJson(view.getHomeLock()), true);
            }
        }, clearSession()).execute();
    }
}
