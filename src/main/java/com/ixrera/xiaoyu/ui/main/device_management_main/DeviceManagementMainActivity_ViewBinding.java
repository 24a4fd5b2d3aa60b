/*
 * Butter Knife binding for DeviceManagementMainActivity: the constructor fills the pager and
 * bottom-navigation fields from the given root view, and unbind clears them again. An instance
 * binds one target once, and a second unbind is refused.
 */
package com.ixrera.xiaoyu.ui.main.device_management_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.PageNavigationView;
import com.ixrera.xiaoyu.view.pagerbottomtabstrip.view_pager.NoScrollViewPager;

/**
 * @description:设备管理主界面的ViewBinding文件
 * @see DeviceManagementMainActivity
 */
public class DeviceManagementMainActivity_ViewBinding implements Unbinder {
    private DeviceManagementMainActivity target;

    @UiThread
    public DeviceManagementMainActivity_ViewBinding(DeviceManagementMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view with this id is missing or is not of the given
        // type, so a layout change fails here and not later.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id
                .viewPager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mPnvTab = Utils.findRequiredViewAsType(source, R.id.pnv_tab, "field 'mPnvTab'",
                PageNavigationView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DeviceManagementMainActivity target = this.target;
        // A second unbind throws because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // once unbinding starts.
        this.target = null;

        target.mViewPager = null;
        target.mPnvTab = null;
    }
}
