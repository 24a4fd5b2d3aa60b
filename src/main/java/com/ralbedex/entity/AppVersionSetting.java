/*
 * Describes the current app package and its version settings. getSetting builds it from a string
 * map, filling defaults for missing entries and taking size and checksum from the package file
 * when it exists on disk. Every field carries @Expose, so Gson configured for exposed fields
 * writes all seven.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.tools.GenerateHash;

import java.io.File;
import java.util.HashMap;

public class AppVersionSetting {
	@Expose
	public String minAppVersion;
	@Expose
	public String curAppVersion;
	@Expose
	public String curAppApk;
	@Expose
	public long fileSize;
	@Expose
	public String mandatoryUpdateDesc;
	@Expose
	public String recommendUpdateDesc;
	@Expose
	public String apkMD5;

	public String getApkMD5() {
		return apkMD5;
	}

	public String getCurAppApk() {
		return curAppApk;
	}

	public String getCurAppVersion() {
		return curAppVersion;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getMandatoryUpdateDesc() {
		return mandatoryUpdateDesc;
	}

	public String getMinAppVersion() {
		return minAppVersion;
	}

	public String getRecommendUpdateDesc() {
		return recommendUpdateDesc;
	}

	public void setApkMD5(String apkMD5) {
		this.apkMD5 = apkMD5;
	}

	public void setCurAppApk(String curAppApk) {
		this.curAppApk = curAppApk;
	}

	public void setCurAppVersion(String curAppVersion) {
		this.curAppVersion = curAppVersion;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setMandatoryUpdateDesc(String mandatoryUpdateDesc) {
		this.mandatoryUpdateDesc = mandatoryUpdateDesc;
	}

	public void setMinAppVersion(String minAppVersion) {
		this.minAppVersion = minAppVersion;
	}

	public void setRecommendUpdateDesc(String recommendUpdateDesc) {
		this.recommendUpdateDesc = recommendUpdateDesc;
	}

	/**
	 * Missing minAppVersion and curAppVersion fall back to fixed version strings, and a missing
	 * curAppApk falls back to a fixed path; the two descriptions stay null. Size and MD5 come from
	 * disk only when the path names an existing regular file, and an apkMD5 from the map always
	 * wins over hashing. With no apkMD5 and a 2048-byte file, fileSize is 2048 and apkMD5 is
	 * computed; with no file, fileSize stays 0 and apkMD5 is whatever the map held.
	 */
	public static AppVersionSetting getSetting(HashMap<String, String> map) {
		AppVersionSetting set = new AppVersionSetting();
		String minV = map.get("minAppVersion");
		if (minV == null) {
			minV = "01.00.00";
		}
		String ver = map.get("curAppVersion");
		if (ver == null) {
			ver = "99.99.99";
		}
		String apk = map.get("curAppApk");
		if (apk == null) {
			apk = "/opt/apk/test.apk";
		}
		String mand = map.get("mandatoryUpdateDesc");
		String recom = map.get("recommendUpdateDesc");
		String md5 = map.get("apkMD5");
		File apkfile = new File(apk);
		if (apkfile.exists() && apkfile.isFile()) {
			if (md5 == null && apk != null) {
				md5 = GenerateHash.getMd5(apk);
			}
			set.setFileSize(apkfile.length());
		}
		set.setCurAppApk(apk);
		set.setCurAppVersion(ver);
		set.setMinAppVersion(minV);
		set.setMandatoryUpdateDesc(mand);
		set.setRecommendUpdateDesc(recom);
		set.setApkMD5(md5);

		return set;

	}

}
