/*
 * Connects PersonPreviewActivity's annotated fields and finish button to the views of its layout,
 * and can undo that link. The constructor looks up each view by id, failing if one is missing or
 * of the wrong type, and routes button clicks to modifyEvent. unbind clears the fields and the
 * listener.
 */
package com.ixrera.lock.module.person.preview;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.module.person.PersonInfoView;
import com.ixrera.xiaoyu.R;

public class PersonPreviewActivity_ViewBinding implements Unbinder {
  public PersonPreviewActivity target;

  /**
   * Kept so that unbind can detach the click listener after target's fields are cleared.
   */
  public View viewBtnFinish;

  public PersonPreviewActivity_ViewBinding(final PersonPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", PersonInfoView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", PersonInfoView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", PersonInfoView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", PersonInfoView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'modifyEvent'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one is handled, so
    // a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyEvent();
      }
    });
  }

  @Override
  public void unbind() {
    PersonPreviewActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.headView = null;
    target.remarkView = null;
    target.nameView = null;
    target.phoneView = null;
    target.btnFinish = null;

    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
