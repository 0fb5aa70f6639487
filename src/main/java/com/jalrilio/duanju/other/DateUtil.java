/*
 * Static helpers that turn system time, millisecond timestamps and date strings into formatted
 * text and back, mostly with the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" patterns. Each call builds
 * its own SimpleDateFormat or Calendar, so no formatter is shared between calls. All of them use
 * the default time zone and locale. Parsing helpers either throw ParseException or, in the "safe"
 * variant, turn it into a sentinel result, and duration helpers split integer counts with division
 * and remainder.
 */
package com.jalrilio.duanju.other;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

	public static final int SECOND_MILLIS = 1000;
	public static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	public static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;

	/**
	 * 获取下一天yyyyMMdd的格式
	 * 
	 * @return
	 */
	public static String getNextDayCompact() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries across month and year ends, so the last day of a month yields the
		// first of the next.
		calendar.add(Calendar.DATE, 1);
		return simpleDateFormat.format(calendar.getTime());
	}

	/**
	 * 将时间字符串格式化成“yyyy.MM.dd HH:mm”时间
	 * 
	 * @param dateTimeStr
	 *            -时间
	 * @return
	 */
	public static String formatDotDateTime(String dateTimeStr) {
		// The deprecated Date(String) constructor parses with Date.parse rules in local time and
		// throws IllegalArgumentException for text it cannot read; formatDateFromString and
		// formatDateTimeFromString rely on it the same way.
		Date srcDate = new Date(dateTimeStr);
		SimpleDateFormat dstFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return dstFormat.format(srcDate);
	}

	/**
	 * 根据传入的时间戳，输出这个时间距离现在的时间的名称 例如5分钟前， 1小时前，1天前
	 * 
	 * @param time
	 *            时间戳（毫秒）
	 * @param showDetailed
	 *            未使用
	 * @return
	 */
	public static String getTimeSpan(long time, boolean showDetailed) {
		long interval;
		String interval_str = "";
		// Elapsed whole seconds since the timestamp; a timestamp in the future gives a negative
		// value, which lands in the first band.
		interval = (System.currentTimeMillis() - time) / 1000;

		// Bands are checked from newest to oldest with half-open ranges, so 299 seconds still gets
		// the first label and exactly 300 seconds gets the five-minute label.
		if (interval < 60 * 5) {
			interval_str = "刚刚";
		} else if (interval >= 60 * 5 && interval < 60 * 10) {
			interval_str = "5分钟前";
		} else if (interval >= 60 * 10 && interval < 60 * 20) {
			interval_str = "10分钟前";
		} else if (interval >= 60 * 20 && interval < 60 * 30) {
			interval_str = "20分钟前";
		} else if (interval >= 60 * 30 && interval < 60 * 45) {
			interval_str = "半小时前";
		} else if (interval >= 60 * 45 && interval < 60 * 60) {
			interval_str = "1小时前";
		} else if (interval >= 60 * 60 && interval < 60 * 60 * 24) {
			// Hours are truncated and then incremented, so 3600 to 7199 seconds reads as 2 hours
			// and 86399 seconds reads as 24.
			long hour = interval / 60 / 60;
			interval_str = hour + 1 + "小时前";
		} else if (interval >= 60 * 60 * 24 && interval < 60 * 60 * 24 * 3) {
			// Days get the same increment: 86400 seconds gives day 1 and the label 2, and 172800
			// seconds gives 3, the largest value this band emits.
			long day = interval / 60 / 60 / 24;
			interval_str = day + 1 + "天前";
		} else if (interval >= 60 * 60 * 24 * 3) {
			// From three days on, the absolute date of the timestamp replaces any relative label.
			Date date_0 = new Date(time);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			String dateStr = simpleDateFormat.format(date_0);
			interval_str = dateStr;
		}

		return interval_str;
	}

	/**
	 * 获取时间戳距离现在的时间描述
	 * 
	 * @param t
	 * @return
	 */
	public static String formatRelativeTime(long t) {
		// The flag has no effect, since getTimeSpan never reads showDetailed.
		return getTimeSpan(t, false);
	}

	/**
	 * 获取当前时间的年份字段(系统时间)
	 * 
	 * @return
	 */
	public static int getCurrentYear() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR);
	}

	/**
	 * 获取当前时间的月份字段(系统时间)
	 * 
	 * @return
	 */
	public static int getCurrentMonth() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
		int calendarCurMonth = c.get(Calendar.MONTH);
		return calendarCurMonth;

	}

	/**
	 * 获取当前时间的天数(系统时间)
	 * 
	 * @return
	 */
	public static int getDayOfMonth() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 获取当前时间的“月-日”的中文格式化组合（系统时间），例如：11月21日
	 * 
	 * @return
	 */
	public static String getCurrentMonthDayChinese() {
		Calendar c = Calendar.getInstance();
		StringBuilder builder = new StringBuilder();
		// Adding 1 turns the zero-based month into the calendar month number.
		builder.append(c.get(Calendar.MONTH) + 1);
		builder.append("月");
		builder.append(c.get(Calendar.DAY_OF_MONTH));
		builder.append("日");
		return builder.toString();
	}

	/**
	 * 获取当前时间的周几(系统时间)
	 * 
	 * @return 格式例如：星期四
	 */
	public static String getWeekdayName() {
		Date date = new Date();
		// EEEE gives the full weekday name in the default locale, so the Chinese form in the doc
		// comment appears only under a Chinese locale.
		String dotDateStr = new SimpleDateFormat("EEEE").format(date);
		return (dotDateStr);
	}

	/**
	 * 计算两日期间相差天数
	 * 
	 * @param date1
	 *            - 格式：yyyy-MM-dd
	 * @param date2
	 *            - 格式：yyyy-MM-dd
	 * @return 天数，解析失败返回-1
	 */
	public static int daysBetween(String date1, String date2) {
		// Stays -1 when either string fails to parse.
		int daysBetween = -1;

		try {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(parseDate(date1));
			// Adding the zone and daylight-saving offsets converts each instant to local
			// wall-clock milliseconds, so two local midnights differ by whole days even across a
			// DST change.
			long millis1 = c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET)
					+ c1.get(Calendar.DST_OFFSET);

			c1.setTime(parseDate(date2));
			long millis2 = c1.getTimeInMillis() + c1.get(Calendar.ZONE_OFFSET)
					+ c1.get(Calendar.DST_OFFSET);

			// Truncating division by one day: date2 three days after date1 gives 3, and date2
			// before date1 gives a negative count.
			daysBetween = Integer
					.parseInt(String
							.valueOf((millis2 - millis1) / (24L * 60 * 60 * 1000)));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return daysBetween;
	}

	/**
	 * 格式化“yyyy-MM-dd HH:mm:ss”时间字符串 <br>
	 * 今天、昨天的时间显示为：今天 16:23:00<br>
	 * 昨天 17:33:00<br>
	 * 其余按 showYear 显示 yyyy-MM-dd 或 MM-dd
	 * 
	 * @return
	 */
	public static String getFormatedDateWithTime(String dateDbStr, boolean showYear) {
		// A null input, or one that does not match the full pattern, returns an empty string.
		if (null == dateDbStr) {
			return "";
		}
		Date resultDate = null;

		DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			resultDate = sdf1.parse(dateDbStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}

		Calendar curCalendar = Calendar.getInstance();

		// Start of the current day: hour, minute and second are zeroed while the millisecond field
		// keeps its current value.
		Calendar today = Calendar.getInstance();
		today.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		today.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		today.set(Calendar.DAY_OF_MONTH, curCalendar.get(Calendar.DAY_OF_MONTH));
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);

		Calendar yesterday = Calendar.getInstance();
		yesterday.set(Calendar.YEAR, curCalendar.get(Calendar.YEAR));
		yesterday.set(Calendar.MONTH, curCalendar.get(Calendar.MONTH));
		// Calendar is lenient by default, so day 0 on the first of a month rolls back to the last
		// day of the previous month.
		yesterday.set(Calendar.DAY_OF_MONTH,
				curCalendar.get(Calendar.DAY_OF_MONTH) - 1);
		yesterday.set(Calendar.HOUR_OF_DAY, 0);
		yesterday.set(Calendar.MINUTE, 0);
		yesterday.set(Calendar.SECOND, 0);

		Calendar fsTimeCalendar = Calendar.getInstance();
		fsTimeCalendar.setTime(resultDate);
		StringBuilder sb = new StringBuilder();

		// Any time after the start of today, including a future one, is labelled as today; only
		// times between the two day starts count as yesterday.
		if (fsTimeCalendar.after(today)) {
			sb.append("今天");
			sb.append(" ");
			// The second space-separated token is the HH:mm:ss part of the input.
			sb.append(dateDbStr.split(" ")[1]);
			return sb.toString();
		} else if (fsTimeCalendar.before(today)
				&& fsTimeCalendar.after(yesterday)) {
			sb.append("昨天");
			sb.append(" ");
			sb.append(dateDbStr.split(" ")[1]);
			return sb.toString();
		}

		if (showYear) {
			// With the year, the text before the first space is returned, the yyyy-MM-dd part.
			return dateDbStr.substring(0, dateDbStr.indexOf(" "));
		}
		// Without the year, the text from after the first hyphen up to the space is returned, the
		// MM-dd part; the two substring steps equal one substring from beginIndex to endIndex.
		int beginIndex = dateDbStr.indexOf("-") + 1;
		int endIndex = dateDbStr.indexOf(" ");
		String temp = dateDbStr
				.substring(beginIndex, dateDbStr.length());
		return temp.substring(0, endIndex - beginIndex);
	}

	/**
	 * 将“yyyy-MM-dd HH:mm:ss”格式的时间字符串转换为时间戳<br>
	 * 解析结果为空返回0，解析失败返回-1
	 * @param dateStr
	 *            - 时间
	 * @return
	 */
	public static long parseMillisSafe(String dateStr) {
		// Result is 0 when parseDateTime yields null and -1 when it throws ParseException; any
		// other exception propagates.
		long millis = 0;
		try {
			Date tempDate = parseDateTime(dateStr);
			if (tempDate == null) {
				millis = 0;
			} else {
				millis = tempDate.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
			millis = -1;
		}

		return millis;

	}

	/**
	 * 将“yyyy-MM-dd HH:mm:ss”格式的时间字符串转换为时间戳
	 * @param dateStr
	 * @return
	 */
	public static Long parseMillis(String dateStr) {
		return parseMillisSafe(dateStr);
	}

	public static Date parseDate(String dateString) throws ParseException {
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
		Date resultDate = null;
		// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
		// failing, and text after a matching prefix is ignored.
		resultDate = ft.parse(dateString);
		return resultDate;
	}

	/**
	 * 获取当前日期的字符串表示，格式：yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = simpleDateFormat.format(new Date());
		return date;
	}

	/**
	 * 获取下一天的字符串表示，格式：yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getTomorrowDate() {
		return getDateAfterDays(1);
	}

	/**
	 * 获取7天前的字符串表示，格式：yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getDateSevenDaysAgo() {
		return getDateAfterDays(-7);
	}

	/**
	 * 获取7天后的字符串表示，格式：yyyy-MM-dd
	 * 
	 * @return
	 */
	public static String getDateSevenDaysLater() {
		return getDateAfterDays(7);
	}

	/**
	 * 获取指定天数后的日期
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String getDateAfterDays(int days) {
		Date date = new Date();
		// Uses the default time zone, so the date changes at local midnight; negative days move
		// backwards.
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		date = calendar.getTime();
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * 获取指定时间戳在指定天数后的日期
	 * 
	 * @return yyyy-MM-dd
	 */
	public static String getDateAfterDaysFrom(long time, int days) {
		Date date = new Date(time);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, days);
		date = calendar.getTime();
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 * 获取中文的日期格式，用于在页面显示，格式为：yyyy年MM月dd日
	 * 
	 * @return
	 */
	public static String getCurrentDateChinese() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		String date = simpleDateFormat.format(new Date());
		return date;
	}

	public static String formatDate(Date date) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		return sdf1.format(date);
	}

	public static long getTimeMillis(Date date) {
		return date.getTime();
	}

	/**
	 * 格式化为指定格式 - yyyy-MM-dd
	 */
	public static String format(Long time) {
		Format format = new SimpleDateFormat("yyyy-MM-dd");
		if (time == null) {
			return "";
		}
		// Format.format accepts a Number here, which DateFormat reads as epoch milliseconds; the
		// other Long formatters below work the same way and return an empty string for null.
		return format.format(time);
	}

	public static Date parseDateTime(String dateStr) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		date = sdf.parse(dateStr);
		return date;
	}

	/**
	 * 将“yyyy-MM-dd HH:mm:ss”格式的时间字符串转换为时间戳
	 * 
	 * @param dateStr
	 * @return 时间戳（毫秒）
	 */
	public static long parseDateTimeMillis(String dateStr)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = sdf.parse(dateStr);
		return date.getTime();
	}

	/**
	 * @param dateStr
	 *            日期字符串
	 * @return 格式为 yyyy-MM-dd 的日期
	 */
	public static String formatDateFromString(String dateStr) {
		Date date = new Date(dateStr);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		return sdf1.format(date);
	}

	/**
	 * @param dateStr
	 *            日期字符串
	 * @return 格式为 yyyy-MM-dd HH:mm:ss 的日期
	 */
	public static String formatDateTimeFromString(String dateStr) {
		Date date = new Date(dateStr);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf1.format(date);
	}

	/**
	 * 格式化为指定格式 - yyyy-MM-dd HH:mm:ss
	 */
	public static String formatDateTime(Long time) {
		Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (time == null) {
			return "";
		}

		return format.format(time);
	}

	/**
	 *  格式化 - yyyy/MM/dd
	 * @param time
	 * @return
	 */
	public static String formatDateSlash(Long time) {
		Format format = new SimpleDateFormat("yyyy/MM/dd");
		if (time == null) {
			return "";
		}
		return format.format(time);
	}

	/**
	 *   格式化 - yyyy/MM
	 * @param time
	 * @return
	 */
	public static String formatYearMonthSlash(Long time) {
		Format format = new SimpleDateFormat("yyyy/MM");
		if (time == null) {
			return "";
		}
		return format.format(time);
	}

	/**
	 *      格式化 - yyyy/MM
	 */
	public static String formatYearMonth(Long time) {
		Format format = new SimpleDateFormat("yyyy/MM");
		if (time == null) {
			return "";
		}
		return format.format(time);
	}

	/**
	 *     格式化 - dd
	 */
	public static String formatDayOfMonth(Long time) {
		Format format = new SimpleDateFormat("dd");
		if (time == null) {
			return "";
		}
		return format.format(time);
	}

	/**
	 *     格式化   - yyyy-MM-dd HH:mm
	 */
	public static String formatDateTimeMinutes(Long time) {
		Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if (time == null) {
			return "";
		}
		return format.format(time);
	}

	/**
	 *  传入毫秒数，得到天数
	 * @param time
	 * @return
	 */
	public static String formatDaysCount(long time) {
		// Integer division truncates toward zero: 1.5 days of milliseconds gives "1", and less
		// than a day gives "0".
		long daycount = time / (1000L * 60 * 60 * 24);

		StringBuilder sb = new StringBuilder();
		sb.append(daycount);
		return sb.toString();
	}

	/**
	 * 将毫秒格式化为 mm:ss，超过1小时为 HH:mm:ss
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDuration(int millis) {
		// For 3725000 ms: hour 1, minute 2, second 5, giving "01:02:05"; 125000 ms has hour 0 and
		// gives "02:05".
		int hour = millis / HOUR_MILLIS;
		int minute = millis % HOUR_MILLIS / MINUTE_MILLIS;
		int second = millis % MINUTE_MILLIS / SECOND_MILLIS;
		return hour == 0 ? String.format("%02d:%02d", minute, second)
				: String.format("%02d:%02d:%02d", hour, minute, second);
	}

	/**
	 * 将秒数格式化为 mm:ss
	 * 
	 * @param totalSeconds
	 * @return
	 */
	public static String formatMinutesSeconds(int totalSeconds) {
		StringBuilder builder = new StringBuilder();
		// Minutes are not capped at 59: 3725 seconds gives "62:05", 65 gives "01:05", and zero or
		// negative parts print as "00".
		int minute = totalSeconds / 60;
		int second = totalSeconds % 60;
		return builder
				.append(minute > 0 ? minute >= 10 ? String.valueOf(minute) : "0" + minute : "00")
				.append(":")
				.append(second > 0 ? second >= 10 ? String.valueOf(second) : "0" + second : "00")
				.toString();
	}

	/**
	 * 将秒数格式化为“X分X秒”，超过1小时为“X时X分X秒”
	 * 
	 * @param totalSeconds
	 * @return
	 */
	public static String formatSecondsChinese(int totalSeconds) {
		int seconds = totalSeconds % 3600;
		int hours = 0;
		int minutes;
		// The hour branch needs strictly more than 3600 seconds; exactly 3600 takes the else
		// branch and gives 60 minutes and 0 seconds.
		if (totalSeconds > 3600) {
			hours = totalSeconds / 3600;
			// seconds here holds the remainder past whole hours: 3725 gives remainder 125, split
			// into 2 minutes and 5 seconds, so the result is 1时2分5秒.
			if (seconds != 0) {
				if (seconds >= 60) {
					minutes = seconds / 60;
					if (seconds % 60 != 0) {
						seconds = seconds % 60;
					} else {
						seconds = 0;
					}
				} else {
					minutes = 0;
				}
			} else {
				seconds = 0;
				minutes = 0;
			}
		} else {
			minutes = totalSeconds / 60;
			seconds = totalSeconds % 60;
			if (seconds == 0) {
				seconds = 0;
			}
		}
		if (hours == 0) {
			return minutes + "分" + seconds + "秒";
		}
		return hours + "时" + minutes + "分" + seconds + "秒";
	}

}
