/*
 * Maps a user JSON object onto exposed fields and keeps them in one normalized form. parse builds
 * a one-off Gson, reads the object and calls normalize, which trims the strings and forces the
 * card type to other when no card number is left. The setters store raw values and do not
 * normalize.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

/**
 * The account of a signed-in user: its id, phone, alias and the id of its primary person with
 * that person's card number and card type.
 */
public class User {
	@Expose
	public long userId;
	@Expose
	public String username;
	@Expose
	public String phone;
	@Expose
	public String alias;
	@Expose
	public long primarypersonid;
	@Expose
	public String personcardidno;
	/**
	 * Gson builds User through its no-argument constructor, so JSON without this field keeps the
	 * default type.
	 */
	@Expose
	public int personCardType = PersonCardType.defaultType;

	/**
	 * Returns null for empty input and on any parse failure; a parsed user is normalized.
	 */
	public static User parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}
		try {
			Gson gson = new Gson();
			// fromJson can return null, for example for the JSON literal null, which is then
			// passed on as the result.
			User entity = gson.fromJson(str, User.class);
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		} catch (Exception e) {
			// Malformed JSON or a type mismatch ends here; the trace is printed and the caller
			// sees only null.
			e.printStackTrace();
			return null;
		}
	}

	public String getAlias() {
		return alias;
	}

	public int getPersonCardType() {
		return personCardType;
	}

	public String getPersoncardidno() {
		return personcardidno;
	}

	public String getPhone() {
		return phone;
	}

	public long getPrimarypersonid() {
		return primarypersonid;
	}

	public long getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Trims the text fields; like Person.normalize, a user without a card number gets the card
	 * type PersonCardType.other.
	 */
	public void normalize() {
		username = StringUtil.trim(username);
		phone = StringUtil.trim(phone);
		alias = StringUtil.trim(alias);
		personcardidno = StringUtil.trim(personcardidno);
		// Runs after the trim above, so the check sees the trimmed card number.
		if (StringUtil.isNullOrEmpty(personcardidno)) {
			personCardType = PersonCardType.other;
		}
	}

	/**
	 * Setters store values as given; a later normalize call trims them and recomputes the card
	 * type.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setPersoncardidno(String personcardidno) {
		this.personcardidno = personcardidno;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrimarypersonid(long primarypersonid) {
		this.primarypersonid = primarypersonid;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
