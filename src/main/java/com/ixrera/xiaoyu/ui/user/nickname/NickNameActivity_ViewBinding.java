/*
 * Wires NickNameActivity's three annotated fields to views found in source by id, and routes
 * clicks on the title-right view to onClick through a DebouncingOnClickListener. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.ixrera.xiaoyu.ui.user.nickname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View tvTitleRightView;

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id, naming the field in the message.
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // Library debouncing sits in front of the activity's own 500 ms check in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mTvTitleRight = null;
    target.mRefreshLayout = null;

    // Removing the listener keeps the title view from still calling into the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
