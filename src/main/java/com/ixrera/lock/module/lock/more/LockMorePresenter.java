/*
 * Runs the lock's extra management actions: rename, load or toggle the Bluetooth setting, delete
 * the lock, leave management and factory reset. Each action reads the user name, session id and
 * phone plus the home and lock from the ManageView, calls showLoading, builds a request with an
 * EmptyObserver callback and runs execute(). Every callback first calls hideLoading, then treats a
 * ret equal to Message.ok as success. Any other ret is turned into a string resource by
 * ErrorMessageMapper and shown, and a thrown error shows request_error. The two Bluetooth actions
 * pass a parsed BloothSetting, or null, back to the view instead of only showing a message.
 */
package com.ixrera.lock.module.lock.more;

import android.text.TextUtils;

import app.api.home.LockActivateRequest;
import app.api.home.LockAddRequest;
import app.api.home.LockSerialRequest;
import app.api.home.RemoveUserRequest;
import app.net.EmptyObserver;
import app.remote.request.lock.LockBindingQueryRequest;
import app.remote.request.lock.LockStatusRequest;
import app.ui.lock.manage.ManageMarker;
import app.ui.lock.manage.ManageView;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;
import app.util2.StringUtils;

import com.ralbedex.entity.BloothSetting;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

/**
 * 锁更多设置
 */

public class LockMorePresenter extends YMBasePresenter<ManageView> implements ManageMarker {


    /**
     * The view passed here is kept by the base presenter and is the `view` that every method below
     * reads input from and reports results to.
     */
    public LockMorePresenter(ManageView view) {
        super(view);
    }


    /**
     * 重命名
     *
     * @param name 新命名
     */
    public void modifyAlias(String name) {

        // 校验规范化后的名称，请求中仍提交原始名称
        String normalized = StringUtils.normalizeSpaces(name);
        // The check runs before anything else, so a blank or rule-breaking name only shows
        // remark_not_match_rule and sends no request.
        if (TextUtils.isEmpty(normalized) || !AppNavigator.isNameValid(normalized)) {
            view.showMessageRes(R.string.remark_not_match_rule);
            return;
        }

        //获取家庭锁信息
        Home home = view.getHome();
        HomeLock homeLock = view.getHomeLock();
        SmartLock lock = view.getLock();

        // If any of the three is missing the method stops before showLoading, so no loading state
        // is left open.
        if (home == null || homeLock == null || lock == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        // Loading is shown only after both checks pass, which is why the early returns above need
        // no hideLoading.
        view.showLoading();
        // The rename goes through LockAddRequest with the whole Home object. It sends the lock's
        // current serial number, network and down mode along with the new alias, and null for the
        // WiFi serial.
        new LockAddRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                home,
                name, //家庭锁别名
                lock.getSerialnumber(), //锁序列号
                null,//wiFi序列号
                lock.getNetwork(),//网路形式
                lock.getDownMode(),//远程修改状态
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse obj) {
                        view.hideLoading();
                        // Only Message.ok counts as success; any other code, for example an
                        // unknown one, is mapped to a string resource and shown as a message.
                        if (obj.getRet() == Message.ok) {
                            view.showMessageRes(R.string.modify_success);
                        } else {
                            int errorTips = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorTips);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                },
                clearSession()
        ).execute();
    }


    /**
     * 加载蓝牙配置信息
     */
    public void loadBluetoothSetting() {
        view.showLoading();
        Home home = view.getHome();
        SmartLock lock = view.getLock();
        // The home id is turned into a string by concatenation, so an id of 42 is sent as "42";
        // the same conversion is used by every request below.
        new LockBindingQueryRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(), "" + home.getId(), lock.getSerialnumber(),
                new EmptyObserver<ApiResponseObj<String>>() {
                    @Override
                    public void onNext(ApiResponseObj<String> obj) {
                        view.hideLoading();
                        // On success the obj string is parsed as JSON into BloothSetting. Any
                        // other ret clears the setting without a message, while onError shows
                        // request_error and does not touch the setting.
                        if (obj.getRet() == Message.ok) {
                            BloothSetting bloothSetting = JsonUtils.fromJson(obj.getObj(), BloothSetting.class);
                            view.setBluetoothSetting(bloothSetting);
                        } else {
                            view.setBluetoothSetting((BloothSetting) null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("e.getMsg =" + e.getMessage());
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                },
                clearSession()).execute();
    }


    /**
     * 删除锁
     */
    public void deleteLock() {

        view.showLoading();

        // The lock is identified by the home id and the serial number from view.getLock().
        new LockSerialRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + view.getHome().getId(),
                view.getLock().getSerialnumber(),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse obj) {
                        view.hideLoading();
                        if (obj.getRet() == Message.ok) {
                            view.showMessageRes(R.string.delete_success);

                            // On success deleteLock and exitManager call refreshDetail so the view
                            // reloads its data; rename and factory reset do not.
                            view.refreshDetail();
                        } else {
                            int errorTips = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorTips);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()
        ).execute();
    }


    /**
     * 退出管理
     */
    public void exitManager() {

        view.showLoading();
        // The lock serial comes from view.getHomeLock().getSerialNumber(), unlike the other
        // requests, which use view.getLock().getSerialnumber().
        new RemoveUserRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(), view.getUserPhone(),  //注意: 不是自己的手机号什么？？？
                "" + view.getHome().getId(),
                view.getHomeLock().getSerialNumber(),
                new EmptyObserver<ApiResponseObj>() {
                    @Override
                    public void onNext(ApiResponseObj obj) {
                        view.hideLoading();
                        if (obj.getRet() == Message.ok) {

                            view.showMessageRes(R.string.exit_success);
                            view.refreshDetail();
                        } else {
                            int errorTips = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorTips);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                },
                clearSession()).execute();
    }


    /**
     * 恢复出厂设置
     */
    public void recoverFactory() {

        view.showLoading();
        // The factory reset is sent as a LockActivateRequest with the same home id and lock serial
        // as deleteLock. Success only shows a message, with no refresh.
        new LockActivateRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                "" + view.getHome().getId(),
                view.getLock().getSerialnumber(),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse obj) {
                        view.hideLoading();
                        if (obj.getRet() == Message.ok) {
                            view.showMessageRes(R.string.recover_factory_success);
                        } else {
                            int errorTips = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorTips);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                },
                clearSession()).execute();
    }

    /**
     * 蓝牙配置
     * @param isOpen 是否开启蓝牙
     */

    public void toggleBluetooth(boolean isOpen) {
        // The new state is sent as an int: isOpen true becomes 1 and false becomes 0.
        view.showLoading();
        Home home = view.getHome();
        SmartLock lock = view.getLock();
        new LockStatusRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(),
                "" + home.getId(),
                lock.getSerialnumber(),
                (isOpen ? 1 : 0),
                new EmptyObserver<ApiResponseObj<String>>() {
                    @Override
                    public void onNext(ApiResponseObj<String> obj) {
                        view.hideLoading();
                        // On success the setting returned by the server replaces the view's
                        // current one, so the view shows the state the server confirms, not the
                        // requested one.
                        if(obj.getRet() == Message.ok) {
                            BloothSetting bloothSetting = JsonUtils.fromJson(obj.getObj(), BloothSetting.class);
                            view.setBluetoothSetting(bloothSetting);
                        } else {
                            // On failure the mapped error is shown and the setting is cleared with
                            // null.
                            int errorTips = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorTips);
                            view.setBluetoothSetting((BloothSetting) null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // On a thrown error the setting is cleared but no message is shown, unlike
                        // loadBluetoothSetting, which shows request_error.
                        view.setBluetoothSetting((BloothSetting) null);
                    }
                },
                clearSession()).execute();
    }
}
