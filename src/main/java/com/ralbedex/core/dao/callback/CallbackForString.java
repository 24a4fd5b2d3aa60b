/*
 * Returns the first row's first column as a string, or null both when no row exists and for SQL
 * NULL.
 */
package com.ralbedex.core.dao.callback;

import com.ralbedex.core.dao.DAOCallback;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CallbackForString implements DAOCallback<String> {
	@Override
	public String call(ResultSet rs, Object callbackSpecialArgObj)
			throws SQLException {
		if (rs.next()) {
			return rs.getString(1);
		}
		return null;

	}

}
