/*
 * Looks up the four views VerificationCodeActivity needs under the given root and stores them in
 * its annotated fields. unbind nulls those fields and refuses to run twice. No click handlers are
 * bound here, because the activity sets its own button listener in init.
 */
package com.ixrera.xiaoyu.ui.user.verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTvVerificationCodeHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_head_title, "field 'mTvVerificationCodeHeadTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mBtnAccomplish = Utils.findRequiredViewAsType(source, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVerificationCodeHeadTitle = null;
    target.mTvPhone = null;
    target.mBtnAccomplish = null;
    target.mEtCode = null;
  }
}
