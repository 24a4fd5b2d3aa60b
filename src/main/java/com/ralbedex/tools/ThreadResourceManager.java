/*
 * Hands each thread its own cached read connection and write connection. DatabaseUtils is asked
 * for a new one whenever the thread has none or its cached connection is closed.
 */
package com.ralbedex.tools;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;

/**
 * Keeps one read and one write connection per thread, taken from DatabaseUtils on first use and
 * taken again once the held one has been closed (commit and rollback close theirs).
 */
public class ThreadResourceManager {
	private static final ThreadLocal<Connection> readConnection = new ThreadLocal<Connection>();
	private static final ThreadLocal<Connection> writeConnection = new ThreadLocal<Connection>();

	public static Connection getReadConnection() throws SQLException {
		Connection con = readConnection.get();
		// The isClosed check lets a closed connection be replaced on the next call instead of
		// being handed out again.
		if (con == null || con.isClosed()) {
			try {
				con = DatabaseUtils.getReadConnection();
			} catch (NamingException e) {
				// Naming failures are rethrown as SQLException, so callers handle a single
				// exception type.
				throw new SQLException(e.getMessage(), e);
			}
			readConnection.set(con);
		}
		return con;
	}

	/**
	 * The write connection commits each statement itself (auto-commit on).
	 */
	public static Connection getWriteConnection() throws SQLException {
		Connection con = writeConnection.get();
		if (con == null || con.isClosed()) {
			try {
				con = DatabaseUtils.getReadWriteConnection();
			} catch (NamingException e) {
				throw new SQLException(e.getMessage(), e);
			}
			writeConnection.set(con);
		}
		return con;
	}
}
