/*
 * Connects UserFragment's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each required view by id and fails with a message naming the
 * field or method if the view is absent or of the wrong type. It then puts a debouncing click
 * listener on six rows, each forwarding to target.onClick. unbind reverses this: it nulls the
 * fragment's fields, removes each listener, drops its own references and refuses a second call.
 */
package com.ixrera.xiaoyu.ui.renting_main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * These are kept so unbind can remove the click listeners. The collection, comment, balance and
   * message rows have no fragment field, so these are the only references to them.
   */
  private View layoutMyOrderView;
  private View layoutBrowseRecordView;
  private View layoutMyCollectionView;
  private View layoutMyCommentView;
  private View layoutMyBalanceView;
  private View rlMessageView;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // string only feeds that error message.
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'layoutMyOrder' and method 'onClick'");
    target.layoutMyOrder = Utils.castView(view, R.id.layout_my_order, "field 'layoutMyOrder'", LinearLayout.class);
    layoutMyOrderView = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_browse_record, "field 'layoutBrowseRecord' and method 'onClick'");
    target.layoutBrowseRecord = Utils.castView(view, R.id.layout_browse_record, "field 'layoutBrowseRecord'", LinearLayout.class);
    layoutBrowseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Click-only bindings: these rows are looked up just to attach the listener and set no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.layout_my_collection, "method 'onClick'");
    layoutMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_comment, "method 'onClick'");
    layoutMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_balance, "method 'onClick'");
    layoutMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgCount = null;
    target.tvName = null;
    target.layoutMyOrder = null;
    target.layoutBrowseRecord = null;
    target.tvBalance = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment through target.
    layoutMyOrderView.setOnClickListener(null);
    layoutMyOrderView = null;
    layoutBrowseRecordView.setOnClickListener(null);
    layoutBrowseRecordView = null;
    layoutMyCollectionView.setOnClickListener(null);
    layoutMyCollectionView = null;
    layoutMyCommentView.setOnClickListener(null);
    layoutMyCommentView = null;
    layoutMyBalanceView.setOnClickListener(null);
    layoutMyBalanceView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
