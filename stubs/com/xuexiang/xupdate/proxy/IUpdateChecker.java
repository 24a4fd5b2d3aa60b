// Stand-in for XUpdate 1.1.x (not served): asks the server for the newest version
// (DefaultUpdateChecker implements it; the app's UpdateChecker extends that).
package com.xuexiang.xupdate.proxy;

import java.util.Map;

public interface IUpdateChecker {

    /** Called on the main thread before the request is sent. */
    void onBeforeCheck();

    /** Sends the version request through updateProxy's IUpdateHttpService. */
    void checkVersion(boolean isGet, String url, Map<String, Object> params, IUpdateProxy updateProxy);

    /** Called on the main thread once the request has ended, whatever its outcome. */
    void onAfterCheck();

    /** Parses the answer and hands a new version to the prompter, or reports none. */
    void processCheckResult(String result, IUpdateProxy updateProxy);

    /** Reports that the check found no version to install. */
    void noNewVersion(Throwable throwable);
}
