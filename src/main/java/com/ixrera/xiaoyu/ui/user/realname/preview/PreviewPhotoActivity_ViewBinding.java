/*
 * Fills PreviewPhotoActivity's four bound view fields from the source view by id and type, and
 * sets them back to null on unbind. findRequiredViewAsType throws if an id is missing or its view
 * has the wrong type. The target reference is cleared on unbind, so the binding can be undone only
 * once.
 */
package com.ixrera.xiaoyu.ui.user.realname.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PreviewPhotoActivity_ViewBinding implements Unbinder {
  private PreviewPhotoActivity target;

  @UiThread
  public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity target, View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    target.mBtnTakeAgain = Utils.findRequiredViewAsType(source, R.id.btnTakeAgain, "field 'mBtnTakeAgain'", Button.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotoActivity target = this.target;
    // A second unbind throws, because the line below clears target after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mBtnSubmit = null;
    target.mBtnTakeAgain = null;
    target.mLlBottom = null;
  }
}
