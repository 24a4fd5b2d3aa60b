/*
 * Drives the forgot-password screen: a watcher on the phone field enables Next only while the text
 * passes RegexUtils.isMobileSimple, and tapping Next asks the presenter to request a verification
 * code. The presenter calls back through the IForgetPassView methods here. It reads the phone and
 * device details, shows and hides a loading bar, and shows a toast on failure. On success it opens
 * VerificationCodeActivity with the phone and finishes this screen.
 */
package com.ixrera.xiaoyu.ui.main.login.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.balance.widget.LoadingBar;
import com.ixrera.xiaoyu.ui.user.verification.VerificationCodeActivity;
import com.ixrera.xiaoyu.utils.RegexUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener,
        ForgetPassContract.IForgetPassView {

    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.btnNext)
    Button btnNext;
    ForgetPassPresenter presenter = null;
    LoadingBar loadingBar;
    @Override
    protected int setContentView() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so deleting one digit of a valid number disables
                // Next again.
                btnNext.setEnabled(RegexUtils.isMobileSimple(s));
            }
        });

        // The presenter keeps this activity as its view for as long as the presenter lives.
        presenter = new ForgetPassPresenter(ForgetPassActivity.this);

    }

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public String getInputPhone() {
        return editPhone.getText().toString();
    }

    @OnClick(R.id.btnNext)
    public void onNext() {
        presenter.execNext();
    }

    @Override
    public void toResetInterface() {
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        Bundle bundle = new Bundle();
        // The phone goes inside a nested Bundle stored under the "bundle" extra, so the receiving
        // screen must read that Bundle first and then its "phone" key.
        bundle.putString("phone", getInputPhone());

        intent.putExtra("bundle", bundle);
        startActivity(intent);

        // Finishing here keeps this screen off the back stack once the code screen has opened.
        finish();
    }

    @Override
    public void showLoading() {
        // The bar is created only when first needed, and hideLoading drops it, so every show after
        // a hide builds a fresh bar.
        if (loadingBar == null) {
            loadingBar = new LoadingBar(this);
        }
        loadingBar.show();

    }

    @Override
    public void hideLoading() {
        if (loadingBar != null) {
            loadingBar.dismiss();
            loadingBar = null;
        }
    }

    @Override
    public String getDeviceId_2() {
        return BaseApplication.getInstance().getDeviceId(this);
    }

    @Override
    public String getDeviceVersion() {
        return BaseApplication.getInstance().getDeviceVersion(this);
    }

    @Override
    public void showToastMsg(int str) {
        ToastUtils.showShortToast(this, str);
    }
}
