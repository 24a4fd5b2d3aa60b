/*
 * Runs the locker registration screen in three steps: keep the scanned QR data, request a
 * verification code, then register and hand off to the bind screen. The view supplies every input
 * and shows every result. The interactor makes the network calls and answers through
 * ObserverCallback, and each callback hides loading before acting. The hand-off serializes the
 * stored qrInfo, which only a successful execGetQRPerson sets, so that call is expected to run
 * before execRegister.
 */
package com.ixrera.xiaoyu.ui.main.register.locker;

import android.util.Log;

import com.ralbedex.sharedata.Message;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponse;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;
import com.ixrera.xiaoyu.utils.GsonUtil;

public class LockerRegPresenter extends BasePresenter implements LockerRegContract.ILockerPresenter {

    private LockerRegContract.ILockerView lockerView;
    private LockerRegContract.ILockerInteractor lockerInteractor;
    /**
     * Set only after a successful parse in execGetQRPerson. It is read in the success branch of
     * execRegister.
     */
    private QRInfo qrInfo;

    public LockerRegPresenter(LockerRegContract.ILockerView lockerView) {
        this.lockerView = lockerView;
        lockerInteractor = new LockerRegInteractor();
    }

    @Override
    public void execGetQRPerson(String qrJson) {
        lockerView.showLoading();
        QRInfo qrInfo = null;
        // A parse exception is caught and left as null, so malformed JSON and a null parse result
        // both take the same exit path below.
        try {
            qrInfo = GsonUtil.parserFromString(qrJson, QRInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (qrInfo == null) {
            lockerView.hideLoading();
            lockerView.showToastMsg(R.string.qrperson_err_plz_try);
            // With no usable QR data the screen closes instead of letting the user go on to
            // request a code or register.
            lockerView.exit();
            return;
        }
        // The field is assigned only here, after the null check, so a failed parse never
        // overwrites an earlier good value.
        this.qrInfo = qrInfo;
        lockerView.hideLoading();
    }

    @Override
    public void execCheckcode() {
        lockerView.showLoading();
        String phoneNum = lockerView.getPhoneNum();
        String deviceId = lockerView.getDeviceId_2();
        String version = lockerView.getDeviceVersion();

        lockerInteractor.doGetCheckcode(phoneNum, deviceId, version, new ObserverCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse value) {
                lockerView.hideLoading();
                Log.e("miles_log", "value = " + value);
                // Only ret == Message.ok starts the resend countdown. Any other ret goes to
                // onError(null), so the user sees the same toast as for a network failure.
                if (value.getRet() == Message.ok) {
                    lockerView.countDown();
                } else {
                    this.onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                lockerView.hideLoading();
                // The null guard is needed because onNext passes null for a non-ok ret.
                Log.e("miles_log", "value = " + (e != null ? e.getMessage() : null));
                lockerView.showToastMsg(R.string.error_checkcode);
            }

        });
    }

    @Override
    public void execRegister() {
        String phoneNum = lockerView.getPhoneNum();
        String checkcode = lockerView.getCheckcode();
        String password = lockerView.getPassword();
        String deviceId = lockerView.getDeviceId_2();
        Log.e("miles_log", "onNext: " + phoneNum + "|" + checkcode + "|" + deviceId);
        lockerInteractor.doUserRegist(phoneNum, checkcode, password, deviceId, new ObserverCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse value) {
                lockerView.hideLoading();
                Log.e("miles_log", "onNext: " + value);
                if (value.getRet() == Message.ok) {
                    // The parse only checks that obj is readable registration data. The raw obj
                    // string, not reg, is what gets forwarded.
                    UserRegistrationData reg = UserRegistrationData.parse(value.getObj());
                    if (reg != null) {
                        lockerView.toUserBindInterface(value.getObj(), GsonUtil.toJsonString(qrInfo));
                    } else {
                        // A non-ok ret and unparseable data both end in onError, which shows
                        // register_fail. The Throwable text is not displayed.
                        this.onError(new Throwable("Parse Data Error !!!"));
                    }
                } else {
                    this.onError(new Throwable("Request Error !!!"));
                }
            }

            @Override
            public void onError(Throwable e) {
                lockerView.hideLoading();
                lockerView.showToastMsg(R.string.register_fail);
            }
        });

    }
}
