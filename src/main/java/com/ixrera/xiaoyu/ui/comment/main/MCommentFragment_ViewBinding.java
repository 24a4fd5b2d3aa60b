/*
 * Finds the RecyclerView with id recycleMComment in the fragment's view and stores it in the
 * fragment's field, then clears it again on unbind. A missing id throws an exception, and a second
 * unbind throws because target is already null.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class MCommentFragment_ViewBinding implements Unbinder {
  private MCommentFragment target;

  @UiThread
  public MCommentFragment_ViewBinding(MCommentFragment target, View source) {
    this.target = target;

    target.recycleMComment = Utils.findRequiredViewAsType(source, R.id.recycleMComment, "field 'recycleMComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMComment = null;
  }
}
