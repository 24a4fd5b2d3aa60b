/*
 * Maps every row of a JDBC result set to a PersonCardType built from its cardtypeid and
 * cardtypedescription columns, keeping row order in a Vector; the extra argument is ignored.
 */
package com.ralbedex.setting;

import com.ralbedex.core.dao.DAOCallback;
import com.ralbedex.entity.PersonCardType;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CallbackForPersonCardType implements DAOCallback<Vector<PersonCardType>> {
	@Override
	public Vector<PersonCardType> call(ResultSet rs, Object extra) throws SQLException {
		Vector<PersonCardType> list = new Vector<PersonCardType>();

		// A result set with no rows gives an empty vector, not null.
		while (rs.next()) {
			int cardtypeid = rs.getInt("cardtypeid");
			String cardtypedescription = rs.getString("cardtypedescription");
			PersonCardType personCardType = new PersonCardType(cardtypeid, cardtypedescription);
			list.add(personCardType);
		}

		return list;
	}
}
