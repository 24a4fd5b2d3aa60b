/*
 * Keeps process-wide configuration in static fields. generateSettings loads host settings and the
 * key/value setting table through the singleton DAOs, builds text and phone message metadata from
 * those settings, and can also load the person card types. The getters and isValidPersonCardType
 * then read these fields. Until generateSettings has run, hostHash and settingHash are null and
 * the lookups throw NullPointerException. parsePersonId stands apart and converts an id string to
 * a long.
 */
package com.ralbedex.setting;

import com.ralbedex.aes.HttpSecretUtil;
import com.ralbedex.entity.PersonCardType;
import com.ralbedex.entity.PhoneMessageMetaData;
import com.ralbedex.entity.TextMessageMetaData;
import com.ralbedex.sharedata.HostSetting;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;

public class Global {
	public static final Logger logger = Logger.getLogger(Global.class);

	public static Vector<PersonCardType> personCardTypeList;

	public static final String sharedserviceUrl = "sharedserviceUrl";

	public static final String key_lockCloudHostUrl = "lockCloudHostUrl";
	public static final String key_bluetoothServerUrl = "bluetoothServerUrl";

	public static HashMap<String, HostSetting> hostHash = null;

	public static SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static HashMap<String, String> settingHash = null;

	public static TextMessageMetaData textMessageSetting;

	public static PhoneMessageMetaData phoneMessageMetaData;

	/**
	 * settingHash must be loaded before the two generate calls that read it; a null Boolean
	 * argument throws NullPointerException when it is unboxed in the if.
	 */
	public static void generateSettings(Boolean needLoadPersonCardType) {
		hostHash = HostSettingDao.getInstance().getHostSettingInfo();
		settingHash = SettingDao.getInstance().getSettingInfo();
		textMessageSetting = TextMessageMetaData.generate(settingHash);
		phoneMessageMetaData = PhoneMessageMetaData.generate(settingHash);

		// When the flag is false, personCardTypeList keeps its earlier value, which is null if it
		// was never loaded.
		if (needLoadPersonCardType) {
			personCardTypeList = PersonCardTypeDao.getInstance().queryAllPersonCardType();
		}

	}

	public static String getControllerCertificate() {
		return ObjectSerialize.serialize(getControllerHost());
	}

	public static HostSetting getControllerHost() {
		HostSetting controllerHost = hostHash.get("controllerHostUrl");
		return controllerHost;
	}

	public static String getFileRoot() {
		String strResult = settingHash.get("fileRoot");
		return strResult;
	}

	public static String getFrontEndCertificate() {
		HostSetting frontendHost = getFrontendHost();
		// With no frontendHostUrl entry the method returns null instead of a certificate.
		if (frontendHost != null) {
			return frontendHost.generateCertificate();
		}
		return null;
	}

	public static HostSetting getFrontendHost() {
		HostSetting frontendHost = hostHash.get("frontendHostUrl");
		return frontendHost;
	}

	public static HashMap<String, HostSetting> getHostHash() {
		return hostHash;
	}

	public static HostSetting getHouseHost() {
		HostSetting houseHost = hostHash.get("houseHostUrl");
		return houseHost;
	}

	public static String getLockApiRoot() {
		String strResult = settingHash.get("lockApiRoot");
		return strResult;
	}

	public static HostSetting getLockCloud() {
		HostSetting lockCloudHost = hostHash.get(key_lockCloudHostUrl);
		return lockCloudHost;
	}

	/**
	 * key can name any hostsetting entry, not only the lock cloud one. A missing host makes
	 * host.getCertificate throw; that exception and any failure in getClientId are printed, and
	 * null is returned.
	 */
	public static String getLockCloudCertificate(String key) {
		try {
			logger.info(String.format("getLockCloudCertificate key=%s", key));
			HostSetting host = hostHash.get(key);
			logger.info(String.format("getLockCloudCertificate host found=%b", host != null));
			String strResult = HttpSecretUtil.getClientId(host.getCertificate(), host.getPubkey());
			return strResult;
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	}

	public static Vector<PersonCardType> getPersonCardTypeList() {
		return personCardTypeList;
	}

	public static PhoneMessageMetaData getPhoneMessageMetaData() {
		return phoneMessageMetaData;
	}

	public static HostSetting getSharedserviceHost() {
		HostSetting sharedHost = hostHash.get(sharedserviceUrl);
		return sharedHost;
	}

	public static SimpleDateFormat getSimpleDateFormat() {
		return sdfDateTime;
	}

	public static TextMessageMetaData getTextMessageMetaData() {
		return textMessageSetting;
	}

	public static boolean isValidPersonCardType(int personCardTypeID) {
		// -1, PersonCardType.other and PersonCardType.reserve are accepted without reading the
		// list; any other id is looked up in personCardTypeList, which must already be loaded.
		if (personCardTypeID == -1 || personCardTypeID == PersonCardType.other || personCardTypeID == PersonCardType.reserve) {
			return true;
		}

		for (PersonCardType personCardType : personCardTypeList) {
			if (personCardType.getCardtypeid() == personCardTypeID) {
				return true;
			}
		}

		return false;
	}

	public static long parsePersonId(String personIdStr) {
		long personId = 0;

		// Null or empty input gives 0, which stays distinct from the -1 returned for text that is
		// not a number.
		if (StringUtil.isNullOrEmpty(personIdStr)) {
			return personId;
		}

		// drop everything up to and including the first '_'
		int pos = personIdStr.indexOf("_");
		if (pos >= 0) {
			personIdStr = personIdStr.substring(pos + 1);
		}

		// Examples: "p_123" becomes "123" and gives 123; "a_b_7" becomes "b_7" and gives -1; "x_"
		// becomes "" and gives -1; "42" has no '_' and gives 42.
		try {
			personId = Long.parseLong(personIdStr);
		} catch (Exception e) {
			personId = -1;
		}

		return personId;
	}
}
