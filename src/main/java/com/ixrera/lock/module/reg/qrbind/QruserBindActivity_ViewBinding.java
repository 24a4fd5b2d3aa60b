/*
 * Wires QruserBindActivity to its layout: the constructor looks up the two text fields and the
 * button by id into the activity's fields. It routes button clicks through a debouncing listener
 * to bindEvent. unbind undoes this once, and a second call throws because target is already null.
 */
package com.ixrera.lock.module.reg.qrbind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class QruserBindActivity_ViewBinding implements Unbinder {
  public QruserBindActivity target;

  public View btnBindView;

  public QruserBindActivity_ViewBinding(final QruserBindActivity target, View source) {
    this.target = target;

    View view;
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'bindEvent'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    // The button is kept here so unbind can detach its listener after the activity's field is
    // cleared.
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindEvent();
      }
    });
  }

  @Override
  public void unbind() {
    QruserBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNickName = null;
    target.editPhone = null;
    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
