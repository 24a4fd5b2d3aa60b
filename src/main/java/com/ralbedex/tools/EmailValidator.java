/*
 * Checks an email address in two stages: a structural test that rejects spaces, commas and
 * semicolons and needs a non-empty name and domain around @, then a full syntax parse by
 * JavaMail's InternetAddress. Any exception in either stage is reported as false.
 */
package com.ralbedex.tools;

import javax.mail.internet.InternetAddress;

/**
 * 校验email是否合法
 * 
 */
public class EmailValidator {

	public static boolean hasNameAndDomain(final String aEmailAddress) {
		final String emailAddress = aEmailAddress;
		// 首先确保没有空格
		boolean blank = emailAddress.contains(" ");
		// 逗号和分号都是无效的
		final boolean hasComma = emailAddress.contains(",");
		final boolean hasSemicolon = emailAddress.contains(";");
		blank = blank || hasComma || hasSemicolon;
		boolean result = false;
		if (!blank) {
			final String[] parts = emailAddress.split("@");
			// split drops trailing empty parts, so a@ yields one part and fails, while a@b@c
			// yields three.
			if (parts.length == 2) {
				final boolean hasName = StringUtil.isNotEmpty(parts[0]);
				final boolean hasDomain = StringUtil.isNotEmpty(parts[1]);
				result = hasName && hasDomain;
			}
		}
		return result;
	}

	/**
	 * Check email address effectiveness.
	 * 
	 * @param aEmailAddress
	 * @return
	 */
	public static boolean isValidEmailAddress(final String aEmailAddress) {
		if (StringUtil.isEmpty(aEmailAddress)) {
			return false;
		}
		boolean result = false;
		try {
			result = hasNameAndDomain(aEmailAddress);
			if (result) {
				new InternetAddress(aEmailAddress);
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
			result = false;
		}
		return result;
	}
}
