// Stand-in for the Huawei HMS Agent kit (HMSAgent source that vendors copy into the app; missing
// here): result of a token request. The token itself arrives through HuaweiPushRevicer.
package com.ty.lsfb.push.mpush.agent.push.handler;

public interface GetTokenHandler {
    /** @param rtnCode 0 when the request was accepted */
    void onResult(int rtnCode);
}
