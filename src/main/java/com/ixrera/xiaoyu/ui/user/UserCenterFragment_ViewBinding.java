/*
 * ButterKnife binding for the user-center fragment. The constructor looks up each annotated view
 * in the inflated layout, stores it in the fragment, and wires taps on the password row to
 * toChangePass. unbind reverses this by nulling every field and removing that click listener, and
 * it may run only once per binding.
 */
package com.ixrera.xiaoyu.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private UserCenterFragment target;

  /**
   * Keeps the password row view so unbind can remove the click listener set on it.
   */
  private View view2131296803;

  @UiThread
  public UserCenterFragment_ViewBinding(UserCenterFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the view is missing or has
    // another type, so the layout must contain every id listed here.
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mLlRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'mLlRealName'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLlVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    target.mLlHelpAndFeedback = Utils.findRequiredViewAsType(source, R.id.ll_help_and_feedback, "field 'mLlHelpAndFeedback'", LinearLayout.class);
    target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
    target.mLlEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'mLlEnd'", LinearLayout.class);
    target.mIvCertificateStatus = Utils.findRequiredViewAsType(source, R.id.iv_certificate_status, "field 'mIvCertificateStatus'", ImageView.class);
    target.mTvCertificateStatus = Utils.findRequiredViewAsType(source, R.id.tv_certificate_status, "field 'mTvCertificateStatus'", TextView.class);
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'mTvRealname'", TextView.class);
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'mRlMessage'", RelativeLayout.class);
    View view;
    // The password row is fetched as a plain View first because it serves both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ll_pass, "field 'll_pass' and method 'toChangePass'");
    target.ll_pass = Utils.castView(view, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    view2131296803 = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid taps do not
    // open several password screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangePass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.mTvTitleCenter = null;
    target.mRefreshLayout = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mLlSetting = null;
    target.mLlContact = null;
    target.mLlRealName = null;
    target.mTvPhone = null;
    target.mLlVersion = null;
    target.mLlHelpAndFeedback = null;
    target.mLlInfo = null;
    target.mLlEnd = null;
    target.mIvCertificateStatus = null;
    target.mTvCertificateStatus = null;
    target.mTvRealname = null;
    target.mTvMsgCount = null;
    target.mRlMessage = null;
    target.ll_pass = null;

    // The anonymous listener holds the fragment, so removing it stops the row from referencing the
    // fragment.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
