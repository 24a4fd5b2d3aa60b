// Stand-in for XUpdate 1.1.x (not served): the version information an IUpdateParser returns.
package com.xuexiang.xupdate.entity;

/**
 * This stub keeps the download URL, MD5, size and cache folder as plain fields and has no silent
 * or auto-install flags. The library's UpdateEntity holds the download data in a separate
 * DownloadEntity.
 */
public class UpdateEntity {
    private boolean mHasUpdate;
    private boolean mIsForce;
    private boolean mIsIgnorable;
    private int mVersionCode;
    private String mVersionName;
    private String mUpdateContent;
    private String mDownloadUrl;
    private String mMd5;
    private long mSize;
    private String mApkCacheDir;

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        mHasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public UpdateEntity setForce(boolean force) {
        mIsForce = force;
        return this;
    }

    public boolean isIgnorable() {
        return mIsIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean ignorable) {
        mIsIgnorable = ignorable;
        return this;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        mUpdateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public String getMd5() {
        return mMd5;
    }

    public UpdateEntity setMd5(String md5) {
        mMd5 = md5;
        return this;
    }

    /** Size of the apk in KB. */
    public long getSize() {
        return mSize;
    }

    public UpdateEntity setSize(long size) {
        mSize = size;
        return this;
    }

    public String getApkCacheDir() {
        return mApkCacheDir;
    }

    public UpdateEntity setApkCacheDir(String apkCacheDir) {
        mApkCacheDir = apkCacheDir;
        return this;
    }

    @Override
    public String toString() {
        return "UpdateEntity{hasUpdate=" + mHasUpdate + ", force=" + mIsForce + ", versionCode=" + mVersionCode
                + ", versionName=" + mVersionName + ", downloadUrl=" + mDownloadUrl + ", md5=" + mMd5
                + ", size=" + mSize + "}";
    }
}
