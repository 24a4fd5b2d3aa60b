/*
 * Formats, parses and compares dates and times through a set of shared static SimpleDateFormat
 * patterns, plus a few Calendar helpers that need no pattern. init must run before any
 * pattern-based method, because the formatters stay null until then. Every use of a formatter goes
 * through a method synchronized on the class. Parse failures are turned into null, true or zero
 * instead of being thrown. parseDatetime, which accepts a full date-time or a bare date, underlies
 * the string overlap, millisecond, validation and second-trimming helpers.
 */
package com.ralbedex.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 * 
 */
public class DateTimeUtil {

	/**
	 * Shared formatters, each null until init assigns its pattern.
	 */
	public static SimpleDateFormat sdftime;
	public static SimpleDateFormat sdf_Strtime;
	public static SimpleDateFormat sdfyearmonthday;
	public static SimpleDateFormat sdfdate;
	public static SimpleDateFormat sdfdatetimeWithougSecond;
	public static SimpleDateFormat sdfmstime;
	public static SimpleDateFormat sdfStrtime;

	/**
	 * Returns a Calendar for now shifted by the given minutes; negative values go back.
	 */
	public static Calendar addMinutes(final int minutes) {
		final Calendar temp = Calendar.getInstance();
		temp.add(Calendar.MINUTE, minutes);
		return temp;
	}

	/**
	 * 在某个时间基础上加天数
	 * 
	 * @param beginDate
	 * @param days
	 * @return
	 */
	public static Date afterDays(final Date beginDate, final int days) {
		final Calendar temp = Calendar.getInstance();
		temp.setTime(beginDate);
		temp.add(Calendar.DAY_OF_MONTH, days);
		return temp.getTime();
	}

	/**
	 * @param date1
	 * @param date2
	 * @return Days of date2 after date 1
	 */
	public static int days(final Date date1, final Date date2) {
		// 86400000 is milliseconds per day, and integer division truncates toward zero, so 36
		// hours gives 1 and minus 36 hours gives -1.
		return (int) ((date2.getTime() - date1.getTime()) / 86400000L);
	}

	/**
	 * Returns the input unchanged when parseDatetime accepts it as a date-time or a bare date,
	 * otherwise null.
	 */
	public static String formatDateStr(final String str) {
		String result = null;

		if (StringUtil.isNotEmpty(str)) {
			final Date date = parseDatetime(str);
			if (date != null) {
				result = str;
			}
		}

		return result;
	}

	public static synchronized String getCurrentDateAsString() {
		final Calendar calendar = Calendar.getInstance();
		return sdfdate.format(calendar.getTime());
	}

	/**
	 * 获取当前日期
	 * 
	 * @return
	 */
	public static Date getCurrentDateTime() {
		return new Date();
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	public static String getCurrentDateTimeString() {
		final Date date = new Date();
		return getDateTimeString(date);
	}

	/**
	 * A null date or a formatting error gives null.
	 */
	public static synchronized String getDateString(final Date date) {
		if (date == null) {
			return null;
		} else {
			try {
				return sdfdate.format(date);
			} catch (final Exception e) {
				return null;
			}
		}
	}

	public static synchronized String getDateTimeString(final Date date) {
		if (date == null) {
			// A null date yields the current time; getCurrentDateTimeString passes a non-null
			// date, so this call does not recurse again.
			return getCurrentDateTimeString();
		} else {
			try {
				return sdftime.format(date);
			} catch (final Exception e) {
				return null;
			}
		}
	}

	// 形如 **时**分**秒显示
	public static synchronized String getHoursStr(final String orderDate_ms) {
		final Date date = new Date();
		if (StringUtil.isNotEmpty(orderDate_ms)) {
			try {
				final Calendar c = Calendar.getInstance();
				// The input must match yyyy-MM-dd HH:mm:ss and only its clock part is kept; %s
				// leaves the values unpadded, so 09:05:07 becomes 9时5分7秒.
				c.setTime(sdftime.parse(orderDate_ms));

				final int hours = c.get(Calendar.HOUR_OF_DAY);
				final int minutes = c.get(Calendar.MINUTE);
				final int second = c.get(Calendar.SECOND);
				return String.format(format_hours_time, hours, minutes, second);
			} catch (final ParseException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 获取某一个特定日期前/后 days 天
	 * 
	 * @param date
	 * @param days
	 * @return
	 */
	public static synchronized String getSpecificDateBy(final String date, final int days) {

		if (StringUtil.isNotEmpty(date)) {
			try {
				final Calendar c = Calendar.getInstance();
				c.setTime(sdfdate.parse(date));
				// Calendar.DATE rolls across month and year ends; a negative count moves backward.
				c.add(Calendar.DATE, days);
				return sdfdate.format(c.getTime());

			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * A string that does not parse falls back to the current time.
	 */
	public static long getTimeInMillis(final String dateStr) {
		final Date curDate = new Date();
		Date curdate = null;
		// Empty input also means now.
		if (StringUtil.isNotEmpty(dateStr)) {
			curdate = parseDatetime(dateStr);
		} else {
			curdate = curDate;
		}

		final Calendar c = Calendar.getInstance();
		if (curdate == null) {
			curdate = curDate;
		}
		c.setTime(curdate);

		return c.getTimeInMillis();
	}

	// 形如yyyy年MM月dd日 HH时mm分ss秒，xxxx年xx月xx日xx时xx分xx秒
	public static synchronized String getTimeStr(final String orderDate_sdf) {
		final Date date = new Date();
		if (StringUtil.isNotEmpty(orderDate_sdf)) {
			try {
				final Calendar c = Calendar.getInstance();
				c.setTime(sdftime.parse(orderDate_sdf));

				final int year = c.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, hence the +1.
				final int month = c.get(Calendar.MONTH) + 1;
				final int day = c.get(Calendar.DAY_OF_MONTH);
				final int hours = c.get(Calendar.HOUR_OF_DAY);
				final int minutes = c.get(Calendar.MINUTE);
				final int second = c.get(Calendar.SECOND);
				return String.format(format_time, year, month, day, hours,
						minutes, second);
			} catch (final ParseException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	public static String getWeekOfDate(final Date dt) {
		// Indexed by DAY_OF_WEEK minus 1, which makes Sunday 7 and Monday through Saturday 1 to 6.
		final String[] weekDays = { "7", "1", "2", "3", "4", "5", "6" };
		final Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;

		return weekDays[w];
	}

	public static boolean hasOverlap(final Date pstart, final Date pend,
			final Date qstart, final Date qend) {
		boolean result = true;
		// Any null bound counts as overlapping.
		if (pstart == null || pend == null || qstart == null || qend == null) {
			result = true;
		}else{
			// Intervals are half-open: one ending exactly when the other starts does not overlap,
			// so 10:00-11:00 and 11:00-12:00 give false.
			if ((qend.getTime() <= pstart.getTime())
					|| (pend.getTime() <= qstart.getTime())) {
				result = false;
			}
		}
		return result;
	}

	/**
	 * Each string may be a full date-time or a bare date; one that does not parse becomes null and
	 * so reports an overlap.
	 */
	public static boolean hasOverlap(final String pstart, final String pend,
			final String qstart, final String qend) {
		final Date a = parseDatetime(pstart);
		final Date b = parseDatetime(pend);
		final Date c = parseDatetime(qstart);
		final Date d = parseDatetime(qend);
		return hasOverlap(a, b, c, d);
	}

	/**
	 * Must run before any method that formats or parses; calling it again replaces every
	 * formatter.
	 */
	public static synchronized void init() {
		sdftime = new SimpleDateFormat();
		sdftime.applyPattern("yyyy-MM-dd HH:mm:ss");

		sdfdate = new SimpleDateFormat();
		sdfdate.applyPattern("yyyy-MM-dd");

		sdfyearmonthday = new SimpleDateFormat();
		sdfyearmonthday.applyPattern("yyyyMMdd");

		sdfdatetimeWithougSecond = new SimpleDateFormat();
		sdfdatetimeWithougSecond.applyPattern("yyyy-MM-dd HH:mm");

		sdfmstime = new SimpleDateFormat();
		sdfmstime.applyPattern("HH:mm");

		sdfStrtime = new SimpleDateFormat();
		sdfStrtime.applyPattern("yyyy年MM月dd日HH时mm分");

		sdf_Strtime = new SimpleDateFormat();
		sdf_Strtime.applyPattern("yyyyMMddHHmmss");
	}

	/**
	 * 判断第一个日期是否不晚于第二个日期(yyyy-MM-dd)
	 * 
	 * @param cutoffDate1
	 * @param cutoffDate2
	 * @return
	 */
	public static synchronized boolean lessThanDate(final String cutoffDate1,
			final String cutoffDate2) {
		// Empty input on either side, or a parse failure below, yields true.
		if (StringUtil.isNullOrEmpty(cutoffDate1)
				|| StringUtil.isNullOrEmpty(cutoffDate2)) {
			return true;
		}

		try {
			final Date date1;
			final Date date2;
			boolean flag = false;

			date1 = sdfdate.parse(cutoffDate1);
			date2 = sdfdate.parse(cutoffDate2);

			final long time = date1.getTime() - date2.getTime();

			// Equal dates give a difference of 0 and therefore true, so the test is not later,
			// rather than strictly earlier.
			if (time > 0) {
				flag = false;
			} else {
				flag = true;
			}
			return flag;
		} catch (final ParseException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Same rules as lessThanDate, but both strings need the full yyyy-MM-dd HH:mm:ss form, so
	 * seconds count.
	 */
	public static synchronized boolean lessThanTime(final String cutoffDate1,
			final String cutoffDate2) {
		if (StringUtil.isNullOrEmpty(cutoffDate1)
				|| StringUtil.isNullOrEmpty(cutoffDate2)) {
			return true;
		}

		try {
			final Date date1;
			final Date date2;
			boolean flag = false;

			date1 = sdftime.parse(cutoffDate1);
			date2 = sdftime.parse(cutoffDate2);

			final long time = date1.getTime() - date2.getTime();

			if (time > 0) {
				flag = false;
			} else {
				flag = true;
			}
			return flag;
		} catch (final ParseException e) {
			e.printStackTrace();
		}

		return true;
	}

	// 格式化为 yyyy-MM-dd HH:mm:ss
	public static synchronized String loadDateTimeString(final Date date) {
		// Unlike getDateTimeString, a null date gives null here rather than the current time.
		if (date == null) {
			return null;
		} else {
			try {
				return sdftime.format(date);
			} catch (final Exception e) {
				return null;
			}
		}
	}

	/**
	 * 把yyyyMMddHHmmss变成原先的yyyy-MM-dd HH:mm:ss
	 * 
	 * @param str
	 * @return
	 */
	public static synchronized String loadFomartTime(final String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		} else {
			try {
				// A value that does not parse gives null without printing a trace.
				final Date date = sdf_Strtime.parse(str);
				return sdftime.format(date);
			} catch (final ParseException e) {
				return null;
			}
		}
	}

	// 形如 **时**分显示
	public static synchronized String loadHoursStr(final String orderDate_ms) {
		final Date date = new Date();
		if (StringUtil.isNotEmpty(orderDate_ms)) {

			try {
				final Calendar c = Calendar.getInstance();

				// Today's date is prefixed because sdftime needs a full date-time, so the input
				// must be HH:mm:ss: 14:30:00 gives 14时30分, while 14:30 fails to parse and returns
				// null.
				final String curDate = getCurrentDateAsString();
				c.setTime(sdftime.parse(curDate + " " + orderDate_ms));

				final int hours = c.get(Calendar.HOUR_OF_DAY);
				final int minutes = c.get(Calendar.MINUTE);
				return String.format(format_hours, hours, minutes);
			} catch (final ParseException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	public static synchronized long loadTimeDays(final String cutoffDate1,
			final String cutoffDate2) {
		// Empty input on either side, or a parse failure, returns 0.
		if (StringUtil.isNullOrEmpty(cutoffDate1)
				|| StringUtil.isNullOrEmpty(cutoffDate2)) {
			return 0;
		}

		try {
			// sdfdate reads only the leading yyyy-MM-dd, so any trailing time is ignored; the
			// result is date2 minus date1 in whole days, negative when date1 is later.
			final String date1 = sdfyearmonthday.format(sdfdate
					.parse(cutoffDate1));
			final String date2 = sdfyearmonthday.format(sdfdate
					.parse(cutoffDate2));
			System.out.println(date2);
			System.out.println(date1);

			final long day = (sdfyearmonthday.parse(date2).getTime() - sdfyearmonthday
					.parse(date1).getTime())
					/ 1000 / 60 / 60 / 24;
			System.out.println(day + "天");
			return day;
		} catch (final ParseException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static synchronized long loadTimeDifferMinute(final String cutoffDate1,
			final String cutoffDate2) {
		if (StringUtil.isNullOrEmpty(cutoffDate1)
				|| StringUtil.isNullOrEmpty(cutoffDate2)) {
			return 0;
		}

		try {
			final String date1 = sdfyearmonthday.format(sdfdate
					.parse(cutoffDate1));
			final String date2 = sdfyearmonthday.format(sdfdate
					.parse(cutoffDate2));
			System.out.println(date2);
			System.out.println(date1);

			// Whole-day differences in minutes, e.g. one day gives 1440.
			final long day = (sdfyearmonthday.parse(date2).getTime() - sdfyearmonthday
					.parse(date1).getTime())
					/ 1000 / 60;
			return day;
		} catch (final ParseException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * Templates for String.format; %s prints the int fields without zero padding.
	 */
	public static String format_time = "%s年%s月%s日%s时%s分%s秒";
	public static String format_hours = "%s时%s分";
	public static String format_hours_time = "%s时%s分%s秒";

	/**
	 * Only the leading yyyy-MM-dd is read; any text after it is ignored.
	 */
	public static synchronized Date parseDate(final String str) {
		final boolean b = StringUtil.isNullOrEmpty(str);
		Date result = null;
		if (!b) {
			try {
				result = sdfdate.parse(str);
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static synchronized Date parseDatetime(final String str) {
		// Tries yyyy-MM-dd HH:mm:ss first without printing anything, then falls back to parseDate,
		// which prints a trace when the bare-date form also fails.
		boolean b = StringUtil.isNullOrEmpty(str);
		Date result = null;
		if (!b) {
			try {
				result = sdftime.parse(str);
			} catch (final ParseException e) {
			}
			b = result == null;
			if (b) {
				result = DateTimeUtil.parseDate(str);
			}
		}
		return result;
	}

	/**
	 * 把yyyyMMdd这一时间格式变成yyyy-MM-dd这一时间格式
	 * 
	 * @param str
	 * @return
	 */
	public static synchronized String parseYearMonthDay(final String str) {
		// A string that is not yyyyMMdd prints a trace and gives null.
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		} else {
			try {

				return sdfdate.format(sdfyearmonthday.parse(str));
			} catch (final ParseException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	public static synchronized String parsemstime(final Date date) {
		Date odate = null;
		// A null date formats the current time.
		if (date == null) {
			odate = new Date();
		} else {
			odate = date;
		}
		try {
			return sdfmstime.format(odate);
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * 去掉时间中的秒
	 * 
	 * @param dateTime
	 * @return
	 */
	public static synchronized String trimSecond(final String dateTime) {
		// Empty or unparsable input comes back unchanged.
		if (StringUtil.isNullOrEmpty(dateTime)) {
			return dateTime;
		}
		// A bare date is accepted through the fallback and parses as midnight, so it gains 00:00.
		final Date date = parseDatetime(dateTime);
		if (date == null) {
			return dateTime;
		}
		String result = dateTime;
		try {
			result = sdfdatetimeWithougSecond.format(date);
		} catch (final Exception e) {
		}

		return result;
	}
}
