/*
 * ButterKnife binding that finds each annotated view in the activity's layout by ID, assigns it to
 * the matching field, and clears those fields on unbind. The constructor runs on the UI thread.
 * Each lookup fails with an error naming the field if the view is missing or has a different type,
 * so the layout must contain all thirteen IDs. unbind may be called only once.
 */
package com.ixrera.xiaoyu.ui.user.authentication_success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class AuthenticationSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the binding as cleared.
   */
  private AuthenticationSuccessActivity target;

  @UiThread
  public AuthenticationSuccessActivity_ViewBinding(AuthenticationSuccessActivity target,
      View source) {
    this.target = target;

    // The quoted field description appears in ButterKnife's error message when this ID is absent
    // or its view is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'mTvNationality'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvCitizenshipCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_citizenship_card_number, "field 'mTvCitizenshipCardNumber'", TextView.class);
    target.mTvSourceOfFingerprint = Utils.findRequiredViewAsType(source, R.id.tv_source_of_fingerprint, "field 'mTvSourceOfFingerprint'", TextView.class);
    target.mTvCompare = Utils.findRequiredViewAsType(source, R.id.tv_compare, "field 'mTvCompare'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLlCertificates = Utils.findRequiredViewAsType(source, R.id.ll_certificates, "field 'mLlCertificates'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSuccessActivity target = this.target;
    // A second unbind throws instead of silently clearing an activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding counts as unbound
    // even while clearing is in progress.
    this.target = null;

    target.mTvName = null;
    target.mTvGender = null;
    target.mTvNationality = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mTvDay = null;
    target.mTvAddress = null;
    target.mIvHead = null;
    target.mTvCitizenshipCardNumber = null;
    target.mTvSourceOfFingerprint = null;
    target.mTvCompare = null;
    target.mRefreshLayout = null;
    target.mLlCertificates = null;
  }
}
