/*
 * Runs JDBC statements for the rest of the program: queries use the thread's read connection from
 * ThreadResourceManager and hand their ResultSet to a DAOCallback that turns rows into a result,
 * while inserts, updates and deletes use the write connection. Every path binds positional
 * arguments through setStatementArgs and logs the bound statement at debug level. Each path closes
 * the statement and result set it opened but leaves the connection open. The instance query,
 * update, insert and delete methods only forward to the static atomic methods, adding the shared
 * boolean callback cfb as the default.
 */
package com.ralbedex.core.dao;

import com.ralbedex.core.dao.callback.CallbackForBoolean;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.BlobRefactor;
import com.ralbedex.tools.DatabaseUtils;
import com.ralbedex.tools.ThreadResourceManager;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class SharedDAOImpl {
	public static final int ERR_CODE_RECORD_FILE_FULL = 1114;
	public static final int ERR_CODE_CANT_CREATE_TABLE = 1005;
	public static final int ERR_CODE_NO_REFERENCED_ROW = 1216;
	public static final int ERR_CODE_ROW_IS_REFERENCED = 1217;
	public static final int ERR_CODE_DEADLOCK = 1213;
	public static final int ERR_CODE_LOCK_TABLE_FULL = 1206;
	public static final int ERR_CODE_CANT_OPEN_FILE = 1016;
	public static final int ERR_CODE_LOCK_WAIT_TIMEOUT = 1205;

	public static Logger logger = Logger.getLogger(SharedDAOImpl.class);

	public Class[] callbackArgs = new Class[] { ResultSet.class,
			Object.class };
	/**
	 * Default callback for the query overloads that take none; it reports the first column of the
	 * first row as a boolean, or false when there are no rows.
	 */
	public CallbackForBoolean cfb = new CallbackForBoolean();

	public SharedDAOImpl(boolean readonly) {
	}

	/**
	 * Core query path: prepares the statement on the read connection, binds sqlargs if present,
	 * executes it and lets callback map the ResultSet together with callbackSpecialArgObj. With a
	 * null callback the query still runs and null is returned.
	 */
	public static <T> T atomicQuery(String sqlStatement, Object[] sqlargs,
			Class callbackArgs, DAOCallback<T> callback,
			final Object callbackSpecialArgObj) throws SQLException, Message {
		Connection conn = ThreadResourceManager.getReadConnection();
		ResultSet rs = null;
		T res = null;
		PreparedStatement stmt = null;
		try {
			stmt = conn.prepareStatement(sqlStatement);
			if (sqlargs != null)
				setStatementArgs(stmt, sqlargs);
			logger.debug("==sql query==" + stmt);
			rs = stmt.executeQuery();
			if (callback != null) {
				res = callback.call(rs, callbackSpecialArgObj);
			}
		} catch (Throwable ex) {
			logger.error("sqlStatement:" + sqlStatement + " sqlargs:"
					+ Arrays.toString(sqlargs) + " " + ex.getMessage());
			if (ex instanceof Message) {
				throw (Message) ex;
			} else {

				throw new Message(ex.getCause(), Message.dboperationError);
			}
		} finally {
			try {
				DatabaseUtils.closeResultSet(rs);
				DatabaseUtils.closeStatement(stmt);
			} catch (SQLException e) {
				logger.error("error in closing rs and stmt " + e.getMessage());
				throw new Message(e, Message.dboperationError);
			}
		}

		return res;
	}

	/**
	 * Executes a data-changing statement on the write connection and returns the affected row
	 * count from executeUpdate, widened to long; a null sqlargs binds nothing.
	 */
	public static long atomicUpdate(String sqlStatement, Object[] sqlargs)
			throws SQLException {
		PreparedStatement stmt = null;
		int count = 0;
		Connection conn = ThreadResourceManager.getWriteConnection();
		try {
			stmt = conn.prepareStatement(sqlStatement);
			setStatementArgs(stmt, sqlargs);
			logger.debug("==sql update==" + stmt);
			count = stmt.executeUpdate();
			// The statement is closed here on success and again on the SQLException path below,
			// before that exception is rethrown unchanged.
			DatabaseUtils.closeStatement(stmt);
		} catch (SQLException ex) {
			logger.error(("==sql update==" + stmt));
			logger.error("sqlStatement:" + sqlStatement + " sqlargs:"
					+ Arrays.toString(sqlargs) + "  " + ex.getMessage());
			DatabaseUtils.closeStatement(stmt);
			throw ex;
		}
		return count;
	}

	/**
	 * Probes for a column label by calling findColumn and treating any exception as absence, so an
	 * unknown name or a closed set yields false instead of throwing.
	 */
	public static boolean isColumnExists(ResultSet set, String column) {
		boolean result = false;
		try {
			set.findColumn(column);
			result = true;

		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Binds each element to parameter i + 1 because JDBC parameters are 1-based: for {"bob", 7,
	 * null} it calls setString(1, "bob"), setInt(2, 7) and setNull(3, Types.NULL). Only the listed
	 * types are accepted, so a Short, BigDecimal or java.util.Date throws a SQLException, leaving
	 * the earlier parameters already set.
	 */
	public static void setStatementArgs(PreparedStatement stmt, Object[] sqlargs)
			throws SQLException {
		if (sqlargs != null) {
			for (int i = 0; i < sqlargs.length; i++) {
				if (sqlargs[i] == null) {
					stmt.setNull(i + 1, Types.NULL);
					continue;
				}
				if (sqlargs[i] instanceof String) {
					stmt.setString(i + 1, (String) sqlargs[i]);
				} else if (sqlargs[i] instanceof Integer) {
					stmt.setInt(i + 1, (Integer) sqlargs[i]);
				} else if (sqlargs[i] instanceof java.sql.Date) {
					stmt.setDate(i + 1, (java.sql.Date) sqlargs[i]);
				} else if (sqlargs[i] instanceof Long) {
					stmt.setLong(i + 1, (Long) sqlargs[i]);
				} else if (sqlargs[i] instanceof Double) {
					stmt.setDouble(i + 1, ((Double) sqlargs[i]).doubleValue());
				} else if (sqlargs[i] instanceof Boolean) {
					Boolean v = (Boolean) sqlargs[i];
					stmt.setBoolean(i + 1, v);
				} else if (sqlargs[i] instanceof Float) {
					stmt.setFloat(i + 1, ((Float) sqlargs[i]).floatValue());
				} else if (sqlargs[i] instanceof byte[]) {
					stmt.setBlob(
							i + 1,
							BlobRefactor
									.getInputStreamFromByteArray((byte[]) sqlargs[i]));
				} else {
					logger.info("error type:" + sqlargs[i]);

					throw new SQLException("unsupport format for statement!");
				}
			}
		}
	}

	/**
	 * Shares atomicUpdate's path, so the result is the number of rows deleted.
	 */
	public long atomicDelete(String sqlStatement, Object[] sqlargs)
			throws SQLException {
		return atomicUpdate(sqlStatement, sqlargs);
	}

	/**
	 * Runs an insert that asks the driver for generated keys and returns the first column of the
	 * first key row, not the row count. It returns 0 when no row was inserted or no key came back;
	 * an insert creating one row with generated id 42 returns 42.
	 */
	public long atomicInsert(String sqlStatement, Object[] sqlargs)
			throws SQLException {
		PreparedStatement stmt = null;
		int count = 0;
		long rid = 0;
		Connection conn = ThreadResourceManager.getWriteConnection();
		try {
			stmt = conn.prepareStatement(sqlStatement,
					Statement.RETURN_GENERATED_KEYS);
			setStatementArgs(stmt, sqlargs);
			logger.debug("==sql insert==" + stmt);
			count = stmt.executeUpdate();
			// Keys are read only when a row changed, so a zero-row insert never opens the
			// generated-keys result set.
			if (count > 0) {
				ResultSet rs = stmt.getGeneratedKeys();
				if (rs.next()) {
					rid = rs.getLong(1);
				}
				DatabaseUtils.closeResultSet(rs);
			}
			DatabaseUtils.closeStatement(stmt);
		} catch (SQLException ex) {
			logger.error("sqlStatement:" + sqlStatement + " sqlargs:"
					+ Arrays.toString(sqlargs) + "  " + ex.getMessage());
			DatabaseUtils.closeStatement(stmt);
			throw ex;
		}
		return rid;
	}

	/**
	 * Hands out a transaction connection from DatabaseUtils; the statement methods in this class
	 * fetch their own connections from ThreadResourceManager rather than taking this one as a
	 * parameter.
	 */
	public Connection beginTransaction() throws SQLException, NamingException {

		return DatabaseUtils.getTransactionConnection();
	}

	/**
	 * Commits the connection obtained from beginTransaction; rollback below is its failure
	 * counterpart.
	 */
	public void commit(Connection con) throws SQLException {
		DatabaseUtils.commit(con);

	}

	/**
	 * Delete and update share the atomicUpdate path, so both return an affected row count.
	 */
	public long delete(String sqlStatement, Object[] sqlargs)
			throws SQLException {
		return update(sqlStatement, sqlargs);
	}

	/**
	 * Returns the generated key from atomicInsert, not a row count.
	 */
	public long insert(String sqlStatement, Object[] sqlargs)
			throws SQLException {
		return atomicInsert(sqlStatement, sqlargs);
	}

	/**
	 * Runs a statement with no arguments through cfb, giving true only when the first row's first
	 * column reads as true, and false for an empty result.
	 */
	public boolean query(String sqlStatement) throws SQLException, Message {

		return query(sqlStatement, null, cfb, null);

	}

	public void rollback(Connection tx) throws SQLException {

		DatabaseUtils.rollback(tx);

	}

	public long update(String sqlStatement, Object[] sqlargs)
			throws SQLException {

		return atomicUpdate(sqlStatement, sqlargs);
	}

	/**
	 * Boxed form of the boolean query with bound arguments; cfb never returns null, so neither
	 * does this.
	 */
	public Boolean query(String sqlStatement, Object[] sqlargs)
			throws SQLException, Message {

		return query(sqlStatement, sqlargs, cfb, null);

	}

	public <T> T query(String sqlStatement, Object[] sqlargs,
			DAOCallback<T> callback) throws SQLException, Message {
		return query(sqlStatement, sqlargs, callback, null);

	}

	/**
	 * All instance query overloads end here, passing cbcontext through to the callback unchanged.
	 */
	public <T> T query(String sqlStatement, Object[] sqlargs,
			DAOCallback<T> callback, Object cbcontext) throws SQLException,
			Message {

		return atomicQuery(sqlStatement, sqlargs, callback, cbcontext);

	}

	/**
	 * Static overload without the Class argument; it passes null in its place.
	 */
	public static <T> T atomicQuery(String sqlStatement, Object[] sqlargs,
			DAOCallback<T> callback, Object cbcontext) throws SQLException,
			Message {

		return atomicQuery(sqlStatement, sqlargs, null, callback, cbcontext);

	}

}
