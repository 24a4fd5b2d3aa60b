/*
 * Connects the views of the lock "more" screen to fields on LockMoreActivity, and sends clicks on
 * most of its menu rows to activity methods. The constructor looks up each view by id in the given
 * root, stores it on the activity, and for clickable rows also keeps the raw View here and sets a
 * debounced click listener. unbind() reverses this: it clears the activity fields, detaches every
 * listener this binding added and drops its own references, and it may run only once.
 */
package com.ixrera.lock.module.lock.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

/**
 * Holds the bound activity and one View per clickable row, so unbind can remove the listeners from
 * exactly the views they were set on.
 */
public class LockMoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and unbind uses it to reject a second call.
   */
  public LockMoreActivity target;

  /**
   * Each of these View fields points to the same object as the matching MenuView field on the
   * activity, kept here so its click listener can be removed after the activity field is cleared.
   */
  public View lockInfoView;

  public View lockModifyAliasView;

  public View recoverFactoryView;

  public View deleteLockView;

  public View exitManagerView;

  public View lockOperatorSwitchView;

  public View simCardInfoView;

  public View ble2ManagerView;

  /**
   * Every lookup is required: if an id is missing from source, Butterknife's Utils throws, and the
   * description string names the field and method in the error message.
   */
  public LockMoreActivity_ViewBinding(final LockMoreActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // The view is looked up and cast in separate steps so that the untyped View can be stored for
    // cleanup, while castView checks that it really is a MenuView.
    view = Utils.findRequiredView(source, R.id.lockInfo, "field 'lockInfo' and method 'toLockInfoInterface'");
    target.lockInfo = Utils.castView(view, R.id.lockInfo, "field 'lockInfo'", MenuView.class);
    lockInfoView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one it has
    // handled, so a fast double tap calls the activity method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLockInfoInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.lockModifyAlias, "field 'lockModifyAlias' and method 'onModifyAlias'");
    target.lockModifyAlias = Utils.castView(view, R.id.lockModifyAlias, "field 'lockModifyAlias'", MenuView.class);
    lockModifyAliasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyAlias();
      }
    });
    view = Utils.findRequiredView(source, R.id.recoverFactory, "field 'recoverFactory' and method 'onRecoverFactoryEvent'");
    target.recoverFactory = Utils.castView(view, R.id.recoverFactory, "field 'recoverFactory'", MenuView.class);
    recoverFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecoverFactoryEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteLock, "field 'deleteLock' and method 'onDeleteLockEvent'");
    target.deleteLock = Utils.castView(view, R.id.deleteLock, "field 'deleteLock'", MenuView.class);
    deleteLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteLockEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitManager, "field 'exitManager' and method 'onExitManagerEvent'");
    target.exitManager = Utils.castView(view, R.id.exitManager, "field 'exitManager'", MenuView.class);
    exitManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitManagerEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.lockOperatorSwitch, "field 'lockOperatorSwitch' and method 'onOperatorSwitch'");
    target.lockOperatorSwitch = Utils.castView(view, R.id.lockOperatorSwitch, "field 'lockOperatorSwitch'", MenuView.class);
    lockOperatorSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOperatorSwitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.simCardInfo, "field 'simCardInfo' and method 'onSIMCardInfo'");
    target.simCardInfo = Utils.castView(view, R.id.simCardInfo, "field 'simCardInfo'", MenuView.class);
    simCardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSIMCardInfo();
      }
    });
    // bleManager is bound without a click handler, so no View is kept for it and unbind only
    // clears the activity field.
    target.bleManager = Utils.findRequiredViewAsType(source, R.id.bleManager, "field 'bleManager'", MenuView.class);
    view = Utils.findRequiredView(source, R.id.ble2Manager, "field 'ble2Manager' and method 'toBle2Manager'");
    target.ble2Manager = Utils.castView(view, R.id.ble2Manager, "field 'ble2Manager'", MenuView.class);
    ble2ManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBle2Manager();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before cleanup, so a repeated call hits
    // the IllegalStateException instead of touching the cleared fields.
    LockMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from referencing the views after unbind.
    target.actionBar = null;
    target.lockInfo = null;
    target.lockModifyAlias = null;
    target.recoverFactory = null;
    target.deleteLock = null;
    target.exitManager = null;
    target.lockOperatorSwitch = null;
    target.simCardInfo = null;
    target.bleManager = null;
    target.ble2Manager = null;

    // The listeners are anonymous classes that capture the activity, so removing them means the
    // views no longer hold a reference to it.
    lockInfoView.setOnClickListener(null);
    lockInfoView = null;
    lockModifyAliasView.setOnClickListener(null);
    lockModifyAliasView = null;
    recoverFactoryView.setOnClickListener(null);
    recoverFactoryView = null;
    deleteLockView.setOnClickListener(null);
    deleteLockView = null;
    exitManagerView.setOnClickListener(null);
    exitManagerView = null;
    lockOperatorSwitchView.setOnClickListener(null);
    lockOperatorSwitchView = null;
    simCardInfoView.setOnClickListener(null);
    simCardInfoView = null;
    ble2ManagerView.setOnClickListener(null);
    ble2ManagerView = null;
  }
}
