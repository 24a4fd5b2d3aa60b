/*
 * Binds ReleaseConfirmActivity's audit-progress TextView by id and clears it again on unbind. The
 * constructor stores the activity and sets its field; unbind drops both references and can be
 * called only once.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ReleaseConfirmActivity_ViewBinding implements Unbinder {

	private ReleaseConfirmActivity target;

	@UiThread
	public ReleaseConfirmActivity_ViewBinding(ReleaseConfirmActivity target, View source) {
		this.target = target;

		// Fails if no view with this id exists or it is not a TextView; the quoted field name goes
		// into that error message.
		target.mTvCheckInProgressAudit = Utils.findRequiredViewAsType(source, R.id.tv_check_in_progress_audit, "field 'mTvCheckInProgressAudit'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReleaseConfirmActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvCheckInProgressAudit = null;
	}
}
