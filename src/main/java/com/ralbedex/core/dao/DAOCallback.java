/*
 * Maps a query's ResultSet and a context argument to one typed result.
 */
package com.ralbedex.core.dao;

import com.ralbedex.sharedata.Message;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface DAOCallback<T>{
	 T  call(ResultSet rs, Object callbackSpecialArgObj) throws SQLException, Message;
}
