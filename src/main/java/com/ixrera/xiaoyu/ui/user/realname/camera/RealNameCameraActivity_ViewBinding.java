/*
 * Connects RealNameCameraActivity's view fields to the views under a given root and clears them
 * again. The constructor looks up each id in source and assigns the matching field, and unbind
 * sets all eight fields back to null.
 */
package com.ixrera.xiaoyu.ui.user.realname.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class RealNameCameraActivity_ViewBinding implements Unbinder {
  private RealNameCameraActivity target;

  @UiThread
  public RealNameCameraActivity_ViewBinding(RealNameCameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent from source
    // or the view has another type, so every bound field is non-null once construction finishes.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'mRlTop'", RelativeLayout.class);
    target.mTakePic = Utils.findRequiredViewAsType(source, R.id.takePic, "field 'mTakePic'", ImageView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", FrameLayout.class);
    target.mLlLayoutLeft = Utils.findRequiredViewAsType(source, R.id.ll_layout_left, "field 'mLlLayoutLeft'", LinearLayout.class);
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameCameraActivity target = this.target;
    // target marks whether the binding is live: a second unbind finds it null and throws. It is
    // cleared before the fields, so this object no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.mTvTips = null;
    target.mRlTop = null;
    target.mTakePic = null;
    target.mBottom = null;
    target.mLayout = null;
    target.mLlLayoutLeft = null;
    target.mTvTitleCenter = null;
  }
}
