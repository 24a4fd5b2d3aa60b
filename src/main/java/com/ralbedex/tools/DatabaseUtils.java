/*
 * Hands out JDBC connections from two JNDI data sources, one for writes and one for reads, held by
 * a single static instance. initInstance must run before any connection getter: it stores the JNDI
 * names that the constructor reads, then builds the instance, which stays null until then. Callers
 * choose a read-only, auto-commit or transactional connection, and end a transaction with commit
 * or rollback, each of which closes the connection afterwards.
 */
package com.ralbedex.tools;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class DatabaseUtils {

	public static DatabaseUtils instance = null;
	public static final Logger logger = Logger.getLogger(DatabaseUtils.class);
	public static String readDBName;
	public static String writeDBName;

	public static void closeConnection(Connection con) throws SQLException {
		if (con != null)
			con.close();
	}

	public static void closeResultSet(ResultSet rs) throws SQLException {
		if (rs != null)
			rs.close();
	}

	public static void closeStatement(Statement stmt) throws SQLException {
		if (stmt != null)
			stmt.close();
	}

	/**
	 * Unlike closeStatement, this swallows any failure while closing.
	 */
	public static void closeStmt(Statement st) {
		if (st != null) {
			try {
				st.close();
			} catch (Exception e) {
			}
		}
	}

	// for connection
	public static void commit(Connection con) throws SQLException {
		try {
			con.commit();
		} catch (SQLException e) {
			throw e;
		} finally {
			// The connection is closed even when commit fails, so it can't be used after this
			// call.
			closeConnection(con);
		}
	}

	public static DatabaseUtils getInstance() throws NamingException {
		return instance;
	}

	public static Connection getReadConnection() throws SQLException,
			NamingException {
		Connection con = DatabaseUtils.getInstance().getReadConn();
		return con;
	}

	public static Connection getReadWriteConnection() throws SQLException,
			NamingException {
		Connection con = DatabaseUtils.getInstance().getWriteConn();
		// Each statement on this connection commits at once.
		con.setAutoCommit(true);
		return con;
	}

	public static Connection getTransactionConnection() throws SQLException,
			NamingException {
		Connection con = DatabaseUtils.getInstance().getWriteConn();
		con.setAutoCommit(false);
		con.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
		Statement trstmt = con.createStatement();
		trstmt.execute("begin");
		trstmt.close();
		return con;
	}

	public static void initInstance(String pwriteDBName, String preadDBName)
			throws NamingException {
		writeDBName = pwriteDBName;
		readDBName = preadDBName;

		instance = new DatabaseUtils();
	}

	public static void rollback(Connection con) throws SQLException {
		try {
			con.rollback();
		} catch (SQLException e) {
			throw e;
		} finally {
			closeConnection(con);
		}
	}

	public DataSource writeDB;
	public DataSource readDB;

	public DatabaseUtils() throws NamingException {
		InitialContext ic = new InitialContext();
		Context envCtx = (Context) ic.lookup("java:/comp/env");
		writeDB = (DataSource) envCtx.lookup(writeDBName);
		// Without a read name, reads go to the write data source.
		if (StringUtil.isNotEmpty(readDBName)) {
			readDB = (DataSource) envCtx.lookup(readDBName);
		} else {
			readDB = writeDB;
		}
	}

	public Connection getReadConn() throws SQLException, NamingException {
		Connection con = readDB.getConnection();
		if (con != null) {
			// When both names resolve to one data source, getWriteConn clears this flag again on
			// each connection it takes.
			con.setReadOnly(true);
		}
		return con;
	}

	public Connection getWriteConn() throws SQLException, NamingException {
		Connection con = writeDB.getConnection();
		if (con != null) {
			con.setReadOnly(false);
		}
		return con;
	}
}
