/*
 * Loads key/value settings with CallbackForSetting and caches them in fields of the shared
 * instance: getSettingInfo holds the setting table, and getCompanyPushSettingInfo holds one
 * company's push settings.
 */
package com.ralbedex.setting;

import com.ralbedex.core.dao.SharedDAOImpl;

import java.util.HashMap;

public class SettingDao extends SharedDAOImpl {
	public static SettingDao daoInstance = new SettingDao(true);

	public static SettingDao getInstance() {
		return daoInstance;
	}

	public SettingDao(boolean isModelRalbedex) {
		super(isModelRalbedex);
	}

	public HashMap<String, String> hash = null;
	public HashMap<String, String> push_hash = null;
	private long push_companyId;

	/**
	 * The result is cached for the most recently requested companyId, and a failed
	 * load is retried on the next call.
	 */
	public HashMap<String, String> getCompanyPushSettingInfo(long companyId) {
		if (push_hash == null || push_companyId != companyId) {
			// The cache is cleared first so that a failed query for a new company returns null
			// rather than the previous company's map.
			push_hash = null;
			push_companyId = companyId;
			try {

				String sql = "select * from companypushsetting where companyid = ?";
				push_hash = query(sql, new Object[] { companyId }, new CallbackForSetting());
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		return push_hash;
	}

	public HashMap<String, String> getSettingInfo() {
		// Once hash is non-null it is returned without another query; a null result is retried on
		// the next call.
		if (hash == null) {
			try {

				String sql = "select * from setting";
				hash = query(sql, null, new CallbackForSetting());
			} catch (Exception e) {
				System.out.println(e);
			}
		}

		return hash;
	}

}
