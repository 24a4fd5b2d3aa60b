/*
 * Loads every person card type, ordered by cardtypeid, with CallbackForPersonCardType through the
 * shared instance returned by getInstance.
 */
package com.ralbedex.setting;

import com.ralbedex.core.dao.SharedDAOImpl;
import com.ralbedex.entity.PersonCardType;

import java.util.Vector;

public class PersonCardTypeDao extends SharedDAOImpl {
	public static PersonCardTypeDao daoInstance = new PersonCardTypeDao(true);

	public static PersonCardTypeDao getInstance() {
		return daoInstance;
	}

	public PersonCardTypeDao(boolean isModelRalbedex) {
		super(isModelRalbedex);
	}

	public Vector<PersonCardType> queryAllPersonCardType() {
		Vector<PersonCardType> list = null;

		String sql = "select * from personcardtype order by cardtypeid;";
		try {
			list = query(sql, null, new CallbackForPersonCardType());
		} catch (Exception e) {
			// On failure the exception is printed and null is returned, not an empty vector.
			System.out.println(e);
		}

		return list;
	}
}
