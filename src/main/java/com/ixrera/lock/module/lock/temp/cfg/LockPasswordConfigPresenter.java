/*
 * Validates the temporary-password form on a ScheduleView, builds a BindingLockTempPasswd from it
 * and sends it with TempPasswordBindRequest. submit checks the fields in a fixed order and stops
 * at the first failure with a message resource, so later checks never run and nothing is sent. The
 * repeat mode chooses between a password branch, which calls checkPassword, and a phone branch.
 * The server reply arrives on the observer, which hides loading and passes the returned object
 * back to the view according to the same mode.
 */
package com.ixrera.lock.module.lock.temp.cfg;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.api.home.TempPasswordBindRequest;
import app.lock.schedule.SchedulePresenter;
import app.lock.schedule.ScheduleView;
import app.util2.AppNavigator;
import app.util2.DateUtils;
import app.util2.ErrorMessageMapper;
import app.util.CryptoUtils;
import app.util2.PhoneUtils;

import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class LockPasswordConfigPresenter extends YMBasePresenter<ScheduleView> implements SchedulePresenter {

    public LockPasswordConfigPresenter(ScheduleView view) {
        super(view);
    }

    @Override
    public void submit() {
        // The open count arrives as text, and empty text stays 0. An empty field therefore fails
        // the positive check below, as do "0" and a negative entry such as "-3".
        final String openTimes = view.getTimeZone();
        int value = 0;
        if (openTimes.length() > 0) {
            value = Integer.parseInt(openTimes);
        }
        if (value <= 0) {
            view.showMessageRes(R.string.plz_input_open_number);
            return;
        }
        // The description arrives through getRemark and is only validated when present.
        if (StringUtil.isNotEmpty(view.getRemark())) {
            if (!PhoneUtils.isValidDescription(view.getRemark())) {
                view.showMessageRes(R.string.plz_input_right_description);
                return;
            }
        }
        final BindingLockTempPasswd bindingLockTempPasswd = new BindingLockTempPasswd();
        bindingLockTempPasswd.setLockid(view.getLock().getLockid());
        // The session user id must be numeric text because it is parsed to a long for the operator
        // id.
        bindingLockTempPasswd.setOperatorid(Long.parseLong(view.getSessionUserId()));
        bindingLockTempPasswd.setSerialnumber(view.getLock().getSerialnumber());
        String begin = view.getStartTime();
        String end = view.getLabel();
        // Both dates must be filled before parsing; the start comes from getStartTime and the end
        // from getLabel.
        if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
            view.showMessageRes(R.string.date_error);
            return;
        }
        // Both strings are parsed to milliseconds only for the comparison. The stored start and
        // expire values are produced separately with toDateString.
        long startTime = DateUtils.parseToMillis(begin);
        long endTime = DateUtils.parseToMillis(end);
        // Equal times also fail, because the test is <= rather than <.
        if (endTime <= startTime) {// 结束时间大于开始时间
            view.showMessageRes(R.string.star_end_time_error);
            return;
        }
        String picker = DateUtils.toDateString(begin);
        String expire = DateUtils.toDateString(end);
        bindingLockTempPasswd.setStart(picker);
        bindingLockTempPasswd.setExpire(expire);
        bindingLockTempPasswd.setOpenDoorTimes(value);
        bindingLockTempPasswd.setStatus(1);
        // Captured as final so the response callback can route the returned object by the same
        // mode.
        final int repeatMode = view.getRepeatMode();
        // The phone number is read from getEndTime, and it is passed to the request in either
        // mode.
        String phone = view.getEndTime();
        if (repeatMode == 0) {
            if (checkPassword()) {
                // The password from getScheduleId is stored encrypted, and the phone is cleared so
                // that only one credential is sent.
                bindingLockTempPasswd.setPassword(CryptoUtils.encrypt(view.getScheduleId()));
            } else {
                return;
            }
            bindingLockTempPasswd.setPhone(null);
        } else if (repeatMode == 1) {
            // Mode 1 needs a non-empty value that PhoneUtils accepts. The password is then
            // cleared.
            if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNumber(phone)) {
                view.showMessageRes(R.string.plz_input_right_phone);
                return;
            }
            bindingLockTempPasswd.setPhone(phone);
            bindingLockTempPasswd.setPassword(null);
        }
        bindingLockTempPasswd.setDescription(view.getRemark() + "");
        // Loading is shown only after every check has passed, so the early returns never leave it
        // visible.
        view.showLoading();
        new TempPasswordBindRequest(view.getUserName(), view.getSessionId(), view.getSessionUserId(),
                view.getLock().getSerialnumber(), view.getHome().getId() + "", phone, bindingLockTempPasswd, new EmptyObserver<ApiResponse>() {
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }

            @Override
            public void onNext(ApiResponse value) {
                // A ret equal to Message.ok counts as success. Any other code is mapped to a
                // message resource by ErrorMessageMapper.
                if (value.getRet() == Message.ok) {
                    view.hideLoading();
                    view.showMessageRes(R.string.config_success);
                    if (repeatMode == 0) {
                        // Mode 0 hands the returned obj to setStartTime, and mode 1 hands it to
                        // setEndTime.
                        view.setStartTime(value.getObj());
                    } else if (1 == repeatMode) {
                        view.setEndTime(value.getObj());
                    }
                } else {
                    // Loading is hidden here, in onError and on the success path.
                    view.hideLoading();
                    final int messageId = ErrorMessageMapper.getErrorStringRes(value.getRet());
                    view.showMessageRes(messageId);
                }
            }
        }, clearSession()).execute();
    }

    /**
     * Checks the password from getScheduleId in order: first that it is non-empty with at least 6
     * characters, then that it equals the confirmation from getWeekDays. The first failing check
     * shows its message and returns false. For example, "12345" stops at pls_input_6pass without
     * any comparison.
     */
    public final boolean checkPassword() {
        String password = view.getScheduleId();
        if (!TextUtils.isEmpty(password) && password.length() >= 6) {}
        else {
            view.showMessageRes(R.string.pls_input_6pass);
            return false;
        }
        // 两次输入的密码须一致
        if (view.getWeekDays().equals(password)) {}
        else {
            view.showMessageRes(R.string.password_is_not_match);
            return false;
        }
        if (AppNavigator.isWeakPassword(password)) {}
        else {
            view.showMessageRes(R.string.password_too_easy);
            return false;
        }
        return true;
    }
}
