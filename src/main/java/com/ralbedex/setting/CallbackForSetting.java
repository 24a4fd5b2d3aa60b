/*
 * Implements the DAO callback that reads a whole result set into a map, passing each name and
 * value through StringUtil.trim.
 */
package com.ralbedex.setting;

import com.ralbedex.core.dao.DAOCallback;
import com.ralbedex.tools.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * Turns the rows of a setting table into a map from the trimmed name column to the trimmed value
 * column; a repeated name overwrites the earlier row. An empty result gives an empty map.
 */
public class CallbackForSetting implements DAOCallback<HashMap<String, String>> {
	/**
	 * extra is ignored; the query must return columns labelled name and value, otherwise getString
	 * throws SQLException.
	 */
	@Override
	public HashMap<String, String> call(ResultSet rs, Object extra) throws SQLException {
		HashMap<String, String> hash = new HashMap<String, String>();
		while (rs.next()) {
			String name = StringUtil.trim(rs.getString("name"));
			String value = StringUtil.trim(rs.getString("value"));
			hash.put(name, value);
		}
		return hash;
	}
}
