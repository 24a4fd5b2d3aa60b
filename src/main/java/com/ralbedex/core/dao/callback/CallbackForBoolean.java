/*
 * Returns the first row's first column as a boolean, or false when no row exists; the context is
 * ignored.
 */
package com.ralbedex.core.dao.callback;

import com.ralbedex.core.dao.DAOCallback;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CallbackForBoolean implements DAOCallback<Boolean> {
	@Override
	public Boolean call(ResultSet rs, Object callbackSpecialArgObj)
			throws SQLException {
		if (rs.next()) {

			return rs.getBoolean(1);
		}
		return false;

	}

}
