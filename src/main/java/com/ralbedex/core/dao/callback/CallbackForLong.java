/*
 * Returns the first row's first column as a long, or 0 when no row exists; SQL NULL also reads as
 * 0.
 */
package com.ralbedex.core.dao.callback;

import com.ralbedex.core.dao.DAOCallback;

import java.sql.ResultSet;
import java.sql.SQLException;

public class CallbackForLong implements DAOCallback<Long> {
	@Override
	public Long call(ResultSet rs, Object callbackSpecialArgObj)
			throws SQLException {
		if (rs.next()) {

			return rs.getLong(1);
		}
		return 0L;

	}

}
