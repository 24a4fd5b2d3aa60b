/*
 * Holds update information: separate texts for a mandatory and a recommended update, a file size,
 * and the current and minimum app versions.
 */
package com.ixrera.lock.model.entity;

public class AppUpdate {

    public String mandatoryUpdateDesc;
    public String recommendUpdateDesc;
    /**
     * Stored as an int, so it cannot hold values past Integer.MAX_VALUE.
     */
    public int fileSize;
    /**
     * Both versions are plain strings, and this class does no comparison. Deciding whether an
     * update is required is left to the code that reads them.
     */
    public String curAppVersion;
    public String minAppVersion;

    public String getMandatoryUpdateDesc() {
        return mandatoryUpdateDesc;
    }

    public String getRecommendUpdateDesc() {
        return recommendUpdateDesc;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getCurAppVersion() {
        return curAppVersion;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public void setMandatoryUpdateDesc(String mandatoryUpdateDesc) {
        this.mandatoryUpdateDesc = mandatoryUpdateDesc;
    }

    public void setRecommendUpdateDesc(String recommendUpdateDesc) {
        this.recommendUpdateDesc = recommendUpdateDesc;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setCurAppVersion(String curAppVersion) {
        this.curAppVersion = curAppVersion;
    }

    public void setMinAppVersion(String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }
}
