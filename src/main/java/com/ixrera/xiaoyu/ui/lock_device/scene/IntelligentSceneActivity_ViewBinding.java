/*
 * Connects IntelligentSceneActivity to its layout. The constructor finds each required view, casts
 * it into the activity's field, and routes clicks on the three labels and the finish button to the
 * activity's onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.ixrera.xiaoyu.ui.lock_device.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class IntelligentSceneActivity_ViewBinding implements Unbinder {
  private IntelligentSceneActivity target;

  /**
   * Kept only so that unbind can remove each click listener. The refresh layout has no listener
   * and is not stored here.
   */
  private View view2131297136;
  private View view2131297104;
  private View view2131297205;
  private View view2131296350;

  @UiThread
  public IntelligentSceneActivity_ViewBinding(final IntelligentSceneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'mTvFamily' and method 'onClick'");
    target.mTvFamily = Utils.castView(view, R.id.tv_family, "field 'mTvFamily'", TextView.class);
    view2131297136 = view;
    // Each of the four listeners forwards the click to the activity's single onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onClick'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_accomplish, "field 'mBtnAccomplish' and method 'onClick'");
    target.mBtnAccomplish = Utils.castView(view, R.id.btn_accomplish, "field 'mBtnAccomplish'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentSceneActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity must not touch these views, since its fields are now null.
    target.mTvFamily = null;
    target.mTvCompany = null;
    target.mTvOther = null;
    target.mRefreshLayout = null;
    target.mBtnAccomplish = null;

    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
