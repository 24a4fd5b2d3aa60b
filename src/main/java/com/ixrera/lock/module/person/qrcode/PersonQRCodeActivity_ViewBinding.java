/*
 * Connects PersonQRCodeActivity's fields to its layout views by id, failing if any is missing or
 * of the wrong type, and forwards long presses on the QR image to onSaveEvent. unbind clears those
 * fields and the long-click listener, and throws if called a second time.
 */
package com.ixrera.lock.module.person.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class PersonQRCodeActivity_ViewBinding implements Unbinder {
  public PersonQRCodeActivity target;

  public View viewImgQRCode;

  public PersonQRCodeActivity_ViewBinding(final PersonQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgQRCode, "field 'imgQRCode' and method 'onSaveEvent'");
    target.imgQRCode = Utils.castView(view, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    // Kept so that unbind can remove the long-click listener.
    viewImgQRCode = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The activity's return value decides whether the long press is consumed.
        return target.onSaveEvent();
      }
    });
  }

  @Override
  public void unbind() {
    PersonQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgHead = null;
    target.txtName = null;
    target.imgQRCode = null;

    viewImgQRCode.setOnLongClickListener(null);
    viewImgQRCode = null;
  }
}
