/*
 * Butter Knife view binding for PersonnelActivity. The constructor looks up each required view by
 * id and writes it into the matching activity field, then routes clicks on the add button to
 * onClick through a debouncing listener. unbind undoes all of this by nulling the fields and the
 * listener. It throws if called a second time.
 */
package com.ixrera.xiaoyu.ui.contacts.personnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class PersonnelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private PersonnelActivity target;

  private View btnAddPersonView;

  @UiThread
  public PersonnelActivity_ViewBinding(final PersonnelActivity target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llQRcode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQRcode'", LinearLayout.class);
    target.llayoutQREdit = Utils.findRequiredViewAsType(source, R.id.llayoutQREdit, "field 'llayoutQREdit'", LinearLayout.class);
    target.llayoutQR = Utils.findRequiredViewAsType(source, R.id.llayoutQR, "field 'llayoutQR'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.et_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'et_mobile_phone'", EditText.class);
    View view;
    // Throws, using the given description, when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnAddPerson, "method 'onClick'");
    btnAddPersonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // cannot start two add requests.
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
    PersonnelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvMobilePhone = null;
    target.mRefreshLayout = null;
    target.llQRcode = null;
    target.llayoutQREdit = null;
    target.llayoutQR = null;
    target.et_remark = null;
    target.et_mobile_phone = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnAddPersonView.setOnClickListener(null);
    btnAddPersonView = null;
  }
}
