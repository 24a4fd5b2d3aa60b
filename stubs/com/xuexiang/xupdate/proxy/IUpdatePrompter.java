// Stand-in for XUpdate 1.1.x (not served): shows a found new version to the user
// (the app's CustomUpdatePrompter implements it); on consent it calls
// updateProxy.startDownload(updateEntity, listener).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy);
}
