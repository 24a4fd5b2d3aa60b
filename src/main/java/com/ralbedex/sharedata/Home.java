/*
 * Deserializes homes from JSON and normalizes them, cascading into each HomeLock. parse and
 * parseArray each build a Gson, read the text and run normalize on every non-null result;
 * normalize trims the home's text fields and calls normalize on every non-null lock. Both catch
 * all exceptions and report failure only through their return value. The setters write raw values
 * without normalizing.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * A home of a user with its locks, as the backend sends it in the login answer and the home
 * queries, and as the app sends it back when editing a home (-1 ids mean "not set yet").
 */
public class Home {
	/**
	 * Gson builds Home through its no-argument constructor, so these initial values hold for any
	 * field missing from the JSON.
	 */
	@Expose
	public long id = 0;
	@Expose
	public long userId = 0;
	@Expose
	public String alias = null;
	@Expose
	public String address = null;
	@Expose
	public int provinceId = 0;
	@Expose
	public long communityId = 0;
	@Expose
	public long buildingUnitId = 0;
	/**
	 * Stays null, not empty, when the JSON has no locks, so readers of getLocks must check for
	 * null.
	 */
	@Expose
	public List<HomeLock> locks = null;

	/**
	 * Returns null for empty input and on any parse failure instead of throwing.
	 */
	public static Home parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}
		try {
			Gson gson = new Gson();
			Home entity = gson.fromJson(str, Home.class);
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		}
		catch (Exception ex) {
			// Unlike User.parse, the exception is dropped without a trace, so malformed text looks
			// the same to the caller as empty input.
			return null;
		}
	}

	/**
	 * Parses a JSON array of homes. Null elements are left in place. Empty input, a JSON null and
	 * any parse failure give an empty array, never null, since callers wrap the result with
	 * Arrays.asList at once.
	 */
	public static Home[] parseArray(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return new Home[0];
		}
		try {
			Gson gson = new Gson();
			Home[] entities = gson.fromJson(str, Home[].class);
			// fromJson gives null for the JSON literal null; this is turned into an empty array,
			// like empty input.
			if (entities == null) {
				return new Home[0];
			}
			for (Home entity : entities) {
				if (entity != null) {
					entity.normalize();
				}
			}
			return entities;
		}
		catch (Exception ex) {
			// Any failure also ends here, so a partly valid array returns no homes rather than the
			// ones read before the error.
			return new Home[0];
		}
	}

	public String getAlias() {
		return alias;
	}

	public long getId() {
		return id;
	}

	public List<HomeLock> getLocks() {
		return locks;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Trims the alias and address and normalizes every lock of the home.
	 */
	public void normalize() {
		alias = StringUtil.trim(alias);
		address = StringUtil.trim(address);
		// A null list is kept as null, and null entries in it are skipped.
		if (locks != null) {
			for (HomeLock lock : locks) {
				if (lock != null) {
					lock.normalize();
				}
			}
		}
	}

	/**
	 * Setters store raw values; trimming happens only in parse or an explicit normalize call.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setBuildingUnitId(long buildingUnitId) {
		this.buildingUnitId = buildingUnitId;
	}

	public void setCommunityId(long communityId) {
		this.communityId = communityId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
