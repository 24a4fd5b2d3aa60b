/*
 * Butter Knife binder for PersonInfoActivity: the constructor finds each view in source by id,
 * casts it to its field's type and stores it on the activity. Four rows (head, nickname, name and
 * QR) also get debounced click listeners that call the matching activity handlers, and the binder
 * keeps those rows so unbind can detach the listeners. unbind clears every field and may be called
 * only once.
 */
package com.ixrera.lock.module.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  public PersonInfoActivity target;

  /**
   * The clickable row views are kept only so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  public View headViewRoot;

  public View nickNameViewRoot;

  public View nameViewRoot;

  public View qrViewRoot;

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing or the view has the wrong type;
    // the quoted text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.headView, "field 'headView' and method 'onHeadEvent'");
    target.headView = Utils.castView(view, R.id.headView, "field 'headView'", PersonInfoView.class);
    headViewRoot = view;
    // Butter Knife's debouncing listener ignores further clicks until it re-enables on the main
    // thread, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickNameView, "field 'nickNameView' and method 'onAliasEvent'");
    target.nickNameView = Utils.castView(view, R.id.nickNameView, "field 'nickNameView'", PersonInfoView.class);
    nickNameViewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAliasEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.nameView, "field 'nameView' and method 'onNameEvent'");
    target.nameView = Utils.castView(view, R.id.nameView, "field 'nameView'", PersonInfoView.class);
    nameViewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameEvent();
      }
    });
    // These rows only display values, so they are bound without click listeners.
    target.realNameView = Utils.findRequiredViewAsType(source, R.id.realNameView, "field 'realNameView'", PersonInfoView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", PersonInfoView.class);
    target.fingerprintView = Utils.findRequiredViewAsType(source, R.id.fingerprintView, "field 'fingerprintView'", PersonInfoView.class);
    view = Utils.findRequiredView(source, R.id.qrView, "field 'qrView' and method 'toQrinfoInterface'");
    target.qrView = Utils.castView(view, R.id.qrView, "field 'qrView'", PersonInfoView.class);
    qrViewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toQrinfoInterface();
      }
    });
    target.realNameCheckView = Utils.findRequiredViewAsType(source, R.id.realNameCheckView, "field 'realNameCheckView'", PersonInfoView.class);
    target.iccardView = Utils.findRequiredViewAsType(source, R.id.iccardView, "field 'iccardView'", PersonInfoView.class);
    target.fourceCheckView = Utils.findRequiredViewAsType(source, R.id.fourceCheckView, "field 'fourceCheckView'", PersonInfoView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.headView = null;
    target.nickNameView = null;
    target.nameView = null;
    target.realNameView = null;
    target.phoneView = null;
    target.fingerprintView = null;
    target.qrView = null;
    target.realNameCheckView = null;
    target.iccardView = null;
    target.fourceCheckView = null;

    // The saved root views are used here because the target fields they came from were already set
    // to null above.
    headViewRoot.setOnClickListener(null);
    headViewRoot = null;
    nickNameViewRoot.setOnClickListener(null);
    nickNameViewRoot = null;
    nameViewRoot.setOnClickListener(null);
    nameViewRoot = null;
    qrViewRoot.setOnClickListener(null);
    qrViewRoot = null;
  }
}
