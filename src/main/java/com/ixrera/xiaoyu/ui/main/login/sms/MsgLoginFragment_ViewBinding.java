/*
 * Connects MsgLoginFragment to its layout. The constructor fetches the phone and code fields, the
 * send-code view and the login button into the fragment's fields. Clicks on send-code, login and
 * the register link all go to the fragment's single onClick through debouncing listeners. The
 * three clicked views are kept so unbind can remove their listeners; unbind also nulls the
 * fragment's fields and may run only once.
 */
package com.ixrera.xiaoyu.ui.main.login.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class MsgLoginFragment_ViewBinding implements Unbinder {
  private MsgLoginFragment target;

  private View view2131296999;

  private View view2131296368;

  private View view2131297138;

  @UiThread
  public MsgLoginFragment_ViewBinding(final MsgLoginFragment target, View source) {
    this.target = target;

    // One local is reused for each clicked view, and its value is copied into a field before the
    // next lookup replaces it.
    View view;
    target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendCode' and method 'onClick'");
    target.mSendCode = Utils.castView(view, R.id.send_code, "field 'mSendCode'", TextView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register link is looked up only for its click listener and gets no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_fast_register, "method 'onClick'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLoginFragment target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobilePhone = null;
    target.mEtCode = null;
    target.mSendCode = null;
    target.mBtnLogin = null;

    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
  }
}
