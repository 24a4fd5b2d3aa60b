/*
 * Turns the version-check answer into an XUpdate UpdateEntity. It returns null unless ret is 0 and
 * obj is present, reads the version setting from obj, and compares its versions with the installed
 * version name to set the update and force flags.
 */
package com.ixrera.xiaoyu.update;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Reads the answer of frontend/api/public/getAppUpdateVersionInfo ({"ret", "obj"}, obj holding the
 * AppVersionSetting fields) into an UpdateEntity, measured against the installed version name:
 * a newer curAppVersion is an update, a newer minAppVersion makes it forced.
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject result = new JSONObject(json);
        if (result.optInt("ret", -1) != 0 || result.isNull("obj")) {
            return null;
        }
        // getString gives the text of obj whether it arrives as a nested object or as a string of
        // JSON, so both forms parse.
        JSONObject setting = new JSONObject(result.getString("obj"));
        String minAppVersion = setting.optString("minAppVersion");
        String curAppVersion = setting.optString("curAppVersion");
        String currentVersion = UpdateUtils.getVersionName(BaseApplication.getInstance());
        boolean force = CommonUtils.compareVersion(minAppVersion, currentVersion) == 1;
        // force implies hasUpdate, even when curAppVersion is not newer than the installed
        // version.
        boolean hasUpdate = force || CommonUtils.compareVersion(curAppVersion, currentVersion) == 1;
        // a JSON null would read as "null"
        String desc = force ? "mandatoryUpdateDesc" : "recommendUpdateDesc";
        // A forced update is marked as not ignorable. Missing text fields come out as empty
        // strings, and a missing fileSize comes out as 0.
        return new UpdateEntity()
                .setHasUpdate(hasUpdate)
                .setForce(force)
                .setIsIgnorable(!force)
                .setVersionName(curAppVersion)
                .setUpdateContent(setting.isNull(desc) ? "" : setting.optString(desc))
                .setDownloadUrl(setting.optString("curAppApk"))
                .setMd5(setting.optString("apkMD5"))
                // fileSize is in bytes, the entity's size in KB
                .setSize(setting.optLong("fileSize") / 1024);
    }
}
