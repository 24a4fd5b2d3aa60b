/*
 * Contract for a view that shows toast or error messages by resource id and supplies a device id.
 */
package com.ixrera.xiaoyu.base;

public interface ImpBaseView {
    void showToastMsg(int msg);

    void showErrorMsg(int msg);

    String getDeviceID();
}
