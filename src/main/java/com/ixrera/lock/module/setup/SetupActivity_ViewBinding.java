/*
 * Binds SetupActivity's views by id and wires click handling for three of them. The constructor
 * looks up each required view and casts it to its field type. For three of the views it also
 * attaches a debounced click listener that calls the matching activity method. It keeps those
 * three views so that unbind can detach their listeners later. unbind can run only once.
 */
package com.ixrera.lock.module.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class SetupActivity_ViewBinding implements Unbinder {
  public SetupActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  public View setupPassView;
  public View setupExitView;
  public View setupVersionView;

  public SetupActivity_ViewBinding(final SetupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout mismatch fails while binding rather than on a later click.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    view = Utils.findRequiredView(source, R.id.setupPass, "field 'setupPass' and method 'toChangePassInterface'");
    target.setupPass = Utils.castView(view, R.id.setupPass, "field 'setupPass'", SetupView.class);
    setupPassView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangePassInterface();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupExit, "field 'setupExit' and method 'exitLogin'");
    target.setupExit = Utils.castView(view, R.id.setupExit, "field 'setupExit'", SetupView.class);
    setupExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupVersion, "field 'setupVersion' and method 'goVersionInterface'");
    target.setupVersion = Utils.castView(view, R.id.setupVersion, "field 'setupVersion'", SetupView.class);
    setupVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVersionInterface();
      }
    });
  }

  @Override
  public void unbind() {
    SetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the check above and throws
    // instead of touching nulled fields.
    this.target = null;

    target.actionBar = null;
    target.setupPass = null;
    target.setupExit = null;
    target.setupVersion = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    setupPassView.setOnClickListener(null);
    setupPassView = null;
    setupExitView.setOnClickListener(null);
    setupExitView = null;
    setupVersionView.setOnClickListener(null);
    setupVersionView = null;
  }
}
