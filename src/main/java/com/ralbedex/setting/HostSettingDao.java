/*
 * Reads the whole hostsetting table into a map keyed by the trimmed name column. Each value is a
 * HostSetting built from the trimmed name, hosturl, certificate and pubkey columns. Callers reach
 * it through the shared instance returned by getInstance.
 */
package com.ralbedex.setting;

import com.ralbedex.core.dao.DAOCallback;
import com.ralbedex.core.dao.SharedDAOImpl;
import com.ralbedex.sharedata.HostSetting;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class HostSettingDao extends SharedDAOImpl {
	public static HostSettingDao daoInstance = new HostSettingDao(true);

	public static HostSettingDao getInstance() {
		return daoInstance;
	}

	public HostSettingDao(boolean isModelRalbedex) {
		super(isModelRalbedex);
	}

	public HashMap<String, HostSetting> getHostSettingInfo() {
		HashMap<String, HostSetting> hash = null;

		try {

			hash = query("select * from hostsetting", null, new DAOCallback<HashMap<String, HostSetting>>() {
				@Override
				public HashMap<String, HostSetting> call(ResultSet rs, Object extra) throws SQLException, Message {
					HashMap<String, HostSetting> hash = new HashMap<String, HostSetting>();
					while (rs.next()) {

						String name = StringUtil.trim(rs.getString("name"));
						String hosturl = StringUtil.trim(rs.getString("hosturl"));
						String certificate = StringUtil.trim(rs.getString("certificate"));
						String pubkey = StringUtil.trim(rs.getString("pubkey"));

						HostSetting hostSetting = new HostSetting(name, hosturl, certificate, pubkey);
						// When a name repeats, only the last row read is kept, because put
						// replaces the earlier entry.
						hash.put(name, hostSetting);
					}

					return hash;
				}
			});
		} catch (Exception e) {
			// Any failure is printed and null is returned, so Global.hostHash becomes null when
			// Global loads through this method.
			System.out.println(e);
		}

		return hash;
	}
}
