// Stand-in for the Meizu Flyme push SDK (not served): result of an unregistration.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus extends BasicPushStatus {
    private boolean isUnRegisterSuccess;

    public boolean isUnRegisterSuccess() {
        return isUnRegisterSuccess;
    }

    public void setUnRegisterSuccess(boolean unRegisterSuccess) {
        isUnRegisterSuccess = unRegisterSuccess;
    }
}
