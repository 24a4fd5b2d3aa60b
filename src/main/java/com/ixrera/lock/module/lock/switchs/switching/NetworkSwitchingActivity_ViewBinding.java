/*
 * Looks up the action bar, animation image and hint text of NetworkSwitchingActivity in the given
 * root by id and assigns them to its fields. A missing view or a view of the wrong type makes
 * findRequiredViewAsType throw. unbind nulls those fields and may run once.
 */
package com.ixrera.lock.module.lock.switchs.switching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class NetworkSwitchingActivity_ViewBinding implements Unbinder {
  public NetworkSwitchingActivity target;

  public NetworkSwitchingActivity_ViewBinding(NetworkSwitchingActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.imgActiveAnim = Utils.findRequiredViewAsType(source, R.id.imgActiveAnim, "field 'imgActiveAnim'", ImageView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tvHint3, "field 'tvHint3'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkSwitchingActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imgActiveAnim = null;
    target.tvHint3 = null;
  }
}
