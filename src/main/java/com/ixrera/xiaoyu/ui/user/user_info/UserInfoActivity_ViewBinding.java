/*
 * Wires UserInfoActivity's annotated fields and click handlers to views found under the given
 * root. The constructor looks up both TextViews and the two rows, and routes clicks on either row
 * to the activity's onClick. unbind reverses this by clearing the fields and listeners, and may
 * run only once.
 */
package com.ixrera.xiaoyu.ui.user.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * The row views are kept so unbind can detach their listeners.
   */
  private View llNicknameView;
  private View llQrView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the member in that error.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    llNicknameView = view;
    // The debouncing listener drops clicks that arrive too soon after a handled one, so a double
    // tap does not start NickNameActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr, "method 'onClick'");
    llQrView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNickname = null;
    target.mTvMobilePhone = null;

    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llQrView.setOnClickListener(null);
    llQrView = null;
  }
}
