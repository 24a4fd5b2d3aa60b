/*
 * Binds HouseActivity's views and routes clicks on layoutRetry to onRetryEvent and on btnNext to
 * onNextStep, then reverses all of it on unbind. The two clicked Views are kept in their own
 * fields for two reasons. unbind clears the activity's fields before removing the listeners, and
 * btnNext has no activity field at all.
 */
package com.ixrera.lock.module.lock.house;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HouseActivity_ViewBinding implements Unbinder {
  public HouseActivity target;

  /**
   * The View behind layoutRetry, held so unbind can remove its listener.
   */
  public View retryClickView;

  public View nextClickView;

  public HouseActivity_ViewBinding(HouseActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editHouse = Utils.findRequiredViewAsType(source, R.id.editHouse, "field 'editHouse'", EditText.class);
    View view;
    // layoutRetry is both a bound field and a click target, so one lookup feeds both and the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.layoutRetry, "field 'layoutRetry' and method 'onRetryEvent'");
    target.layoutRetry = Utils.castView(view, R.id.layoutRetry, "field 'layoutRetry'", ViewGroup.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryEvent();
      }
    });
    // btnNext is looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextStep'");
    nextClickView = view;
    // The debouncing listener filters quick repeated taps on Next before onNextStep runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    HouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.editHouse = null;
    target.layoutRetry = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
