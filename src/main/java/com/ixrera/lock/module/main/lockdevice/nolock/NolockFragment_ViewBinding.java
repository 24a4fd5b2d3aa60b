/*
 * Connects a NolockFragment to its inflated layout. The constructor fills the banner field and
 * sends scanner-row clicks to toAddLockInterface; unbind clears those references and the listener
 * and may run only once.
 */
package com.ixrera.lock.module.main.lockdevice.nolock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.ixrera.xiaoyu.R;

public class NolockFragment_ViewBinding implements Unbinder {
  public NolockFragment target;

  public View viewScanner;

  public NolockFragment_ViewBinding(final NolockFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.llayoutScanner, "method 'toAddLockInterface'");
    viewScanner = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not open the
    // scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.toAddLockInterface();
      }
    });
  }

  @Override
  public void unbind() {
    NolockFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    viewScanner.setOnClickListener(null);
    viewScanner = null;
  }
}
