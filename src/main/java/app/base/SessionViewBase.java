package app.base;

import android.content.Context;

import app.core.frame.ui.BaseFragment;
import app.util.ToastUtils;
import app.data.GlobalParams;
import app.core.main.util.LoadingUtils;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;

/**
 * Fragment base that reads session values from GlobalParams.
 */
public abstract class SessionViewBase<P extends BasePresenter> extends BaseFragment<P> {
    public Context getContext2() {
        return getContext();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    public String getToken() {
        // Returns the device version, not a stored token.
        return GlobalParams.getInstance().getDeviceVersion();
    }

    public String getUserName() {
        // Returns the device id as the user name.
        return GlobalParams.getInstance().getDeviceId();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }

    public String getUserPhone() {
        // Returns the user id as the phone number.
        return GlobalParams.getInstance().getUserId();
    }

    public void showLoading() {
        // getContext2 is null when the fragment is detached.
        LoadingUtils.show(getContext2());
    }

    public void hideLoading() {
        LoadingUtils.dismiss();
    }

    public void showWarnMessage(int resId) {
        ToastUtils.showToastResMessage(getContext2(), resId);
    }
}
