// Stand-in for XUpdate 1.1.x (not served): what one update run offers to its checker and
// prompter (UpdateManager implements it).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {
    Context getContext();

    String getUrl();

    IUpdateHttpService getIUpdateHttpService();

    /** Parses a check answer with the parser this run was built with. */
    UpdateEntity parseJson(String json) throws Exception;

    /** Hands a found version to the prompter (or, in auto mode, straight to the download). */
    void findNewVersion(UpdateEntity updateEntity);

    /** Reports that no version is to be installed. */
    void noNewVersion(Throwable throwable);

    /** Downloads the apk of updateEntity; a null listener installs it when done. */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();
}
