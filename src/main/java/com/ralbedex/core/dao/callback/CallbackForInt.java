/*
 * Returns the first row's first column as an int, or 0 when no row exists; SQL NULL also reads as
 * 0.
 */
package com.ralbedex.core.dao.callback;

import com.ralbedex.core.dao.DAOCallback;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CallbackForInt implements DAOCallback<Integer> {
	@Override
	public Integer call(ResultSet rs, Object callbackSpecialArgObj)
			throws SQLException {
		if (rs.next()) {

			return rs.getInt(1);
		}
		return 0;

	}

}
