/*
 * Checks locally that a phone and a code are both present before moving to the reset screen; no
 * request is sent here, so the code is only sent later along with the new password.
 */
package com.ixrera.lock.module.passforget.validate;

import android.text.TextUtils;

import app.lock.info.extra.ExtraInfoMarker;
import app.lock.info.extra.ExtraInfoView;

import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.xiaoyu.R;

public class ValidateCodePresenter extends YMBasePresenter<ExtraInfoView> implements ExtraInfoMarker {
    public ValidateCodePresenter(ExtraInfoView view) {
        super(view);
    }

    public void submitCode() {
        String phone = view.phone();
        String code = view.remark();
        // TextUtils.isEmpty treats null and "" alike, so a missing Intent extra fails this check.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            view.showMessageRes(R.string.phone_validate_error);
            return;
        }
        view.saveInfo();
    }
}
