/*
 * Connects QruserBindActivity to its layout: it looks up the two text fields and the button in the
 * source view and sends button clicks to bindEvent. unbind reverses this by clearing the fields
 * and detaching the click listener.
 */
package com.ixrera.xiaoyu.ui.main.register.qrbind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class QruserBindActivity_ViewBinding implements Unbinder {
  private QruserBindActivity target;

  /**
   * Kept so unbind can remove the listener from the same button it was set on.
   */
  private View btnBindView;

  @UiThread
  public QruserBindActivity_ViewBinding(final QruserBindActivity target, View source) {
    this.target = target;

    View view;
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    // The description string names the field and method that need this id, for the error raised
    // when the view is not found.
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'bindEvent'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    btnBindView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not start
    // several fetch or bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QruserBindActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
    target.editPhone = null;
    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
