/*
 * Static helpers with no state: emptiness tests, trimming and upper-casing, string comparison,
 * length limits and the removal of invisible characters from names. The emptiness tests all build
 * on isNullOrEmpty.
 */
package com.ralbedex.tools;

/**
 * Null-safe string helpers shared by the entities, the DAOs and both app halves. Every method
 * accepts null and never throws for it.
 */
public class StringUtil {

	/**
	 * True for null and for the empty string; a string of blanks is not empty.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * isEmpty and isNotEmpty are aliases built on isNullOrEmpty, so a string of blanks counts as
	 * not empty here too.
	 */
	public static boolean isEmpty(String str) {
		return isNullOrEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return !isNullOrEmpty(str);
	}

	/**
	 * Trims both ends; null stays null.
	 */
	public static String trim(String str) {
		return str == null ? null : str.trim();
	}

	/**
	 * Upper-cases without trimming; null stays null.
	 */
	public static String toUpperCase(String str) {
		return str == null ? null : str.toUpperCase();
	}

	/**
	 * Trims and upper-cases, so a card number ending in "x" and one ending in "X" become equal.
	 */
	public static String toUpperTrim(String str) {
		return str == null ? null : str.trim().toUpperCase();
	}

	/**
	 * Two nulls are equal; null and a string are not. ignoreCase selects a case-insensitive
	 * comparison.
	 */
	public static boolean equal(String str1, String str2, boolean ignoreCase) {
		// When either side is null, the reference comparison gives true only if both are null.
		if (str1 == null || str2 == null) {
			return str1 == str2;
		}
		return ignoreCase ? str1.equalsIgnoreCase(str2) : str1.equals(str2);
	}

	/**
	 * Cuts the string to at most maxLength characters (for columns of a fixed width); shorter
	 * strings and null come back unchanged.
	 */
	public static String truncate(String str, int maxLength) {
		// A negative maxLength also returns the string unchanged. maxLength 0 gives "", and
		// "abcdef" with 4 gives "abcd".
		if (str == null || maxLength < 0 || str.length() <= maxLength) {
			return str;
		}
		return str.substring(0, maxLength);
	}

	/**
	 * Drops control characters (line breaks, tabs and the like) and invisible format characters
	 * such as zero-width spaces from a name. With collapseSpaces, every run of blanks is reduced to
	 * a single space. Null stays null.
	 */
	public static String removeUnnecessaryCharacters(String str, boolean collapseSpaces) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(str.length());
		boolean lastWasSpace = false;
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			// Control characters are dropped before the blank test, so a tab or line break
			// disappears instead of turning into a space: "a\nb" becomes "ab", not "a b".
			if (Character.isISOControl(ch) || Character.getType(ch) == Character.FORMAT) {
				continue;
			}
			boolean isSpace = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
			// With collapseSpaces, three blanks between a and b give "a b": the first becomes ' '
			// and the rest are skipped. A non-breaking space also counts as a blank, and leading
			// or trailing blanks are kept as one space, not trimmed.
			if (isSpace && collapseSpaces) {
				if (lastWasSpace) {
					continue;
				}
				sb.append(' ');
			} else {
				sb.append(ch);
			}
			lastWasSpace = isSpace;
		}
		return sb.toString();
	}
}
