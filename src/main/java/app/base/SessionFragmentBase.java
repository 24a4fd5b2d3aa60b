package app.base;

import android.content.Context;

import app.util.ToastUtils;
import app.data.GlobalParams;
import app.core.main.util.LoadingUtils;

import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;

/**
 * Same session accessors as SessionViewBase, but with no token getter.
 */
public abstract class SessionFragmentBase<P extends BasePresenter> extends BaseFragment<P> {
    public Context getContext2() {
        return getContext();
    }

    public Person getPerson() {
        return GlobalParams.getInstance().getPerson();
    }

    public String getUserName() {
        // Returns the device id, as SessionViewBase does.
        return GlobalParams.getInstance().getDeviceId();
    }

    public String getSessionId() {
        return GlobalParams.getInstance().getSessionId();
    }

    public String getUserPhone() {
        // Returns the user id, not a stored phone number.
        return GlobalParams.getInstance().getUserId();
    }

    public void showLoading() {
        LoadingUtils.show(getContext2());
    }

    public void hideLoading() {
        LoadingUtils.dismiss();
    }

    public void showMessageRes(int resId) {
        ToastUtils.showToastResMessage(getContext2(), resId);
    }
}
