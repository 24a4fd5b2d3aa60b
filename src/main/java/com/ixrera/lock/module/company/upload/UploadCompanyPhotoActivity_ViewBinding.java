/*
 * ButterKnife binder for UploadCompanyPhotoActivity. It finds the action bar, the two upload
 * TextViews and the next button by id, and unbind nulls them.
 */
package com.ixrera.lock.module.company.upload;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class UploadCompanyPhotoActivity_ViewBinding implements Unbinder {
  public UploadCompanyPhotoActivity target;

  public UploadCompanyPhotoActivity_ViewBinding(UploadCompanyPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has an unexpected type, which surfaces
    // a mismatched layout as soon as the screen binds.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.btnUploadLicense = Utils.findRequiredViewAsType(source, R.id.btnUploadLicense, "field 'btnUploadLicense'", TextView.class);
    target.btnUploadLegalPersonIdCard = Utils.findRequiredViewAsType(source, R.id.btnUploadLegalPersonIdCard, "field 'btnUploadLegalPersonIdCard'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    UploadCompanyPhotoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer holds its views.
    target.actionBar = null;
    target.btnUploadLicense = null;
    target.btnUploadLegalPersonIdCard = null;
    target.btnNext = null;
  }
}
