/*
 * Supplies a SensorControler focus listener whose onFocus does nothing.
 */
package com.ixrera.xiaoyu.ui.user.realname.camera;

import com.ixrera.xiaoyu.utils.SensorControler;

class EmptyCameraFocusListener implements SensorControler.CameraFocusListener {
	@Override
	public void onFocus() {
	}
}
