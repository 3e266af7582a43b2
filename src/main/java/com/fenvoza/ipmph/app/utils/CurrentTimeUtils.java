/*
 * Formats and parses wall-clock times in the device's default time zone and locale. Epoch
 * milliseconds become strings through shared or per-call SimpleDateFormat patterns, and
 * "yyyy-MM-dd HH:mm:ss" strings parse back to a Date or to milliseconds. It also builds relative
 * labels such as minutes or hours ago for recent dates, trims date strings, and renders second
 * counts as clock text. All members are static, and the private constructor blocks instantiation.
 */
package com.fenvoza.ipmph.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CurrentTimeUtils {

	private CurrentTimeUtils() {
		// Thrown so that even a reflective call to the constructor fails; the class holds only
		// static helpers.
		throw new AssertionError();
	}

	/**
	 * getTime(long), getCurrentTimeInString() and getTimeByDateString all use this shared
	 * instance, so the three agree on one pattern.
	 */
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
			"yyyy-MM-dd");

	// 将毫秒时间按指定格式转换为字符串
	public static String getTime(long time, SimpleDateFormat formtStr) {
		return formtStr.format(new Date(time));
	}

	public static String getTime(long time) {
		return getTime(time, DEFAULT_DATE_FORMAT);
	}

	public static String getTime2(long time) {
		return getTime(time, DATE_FORMAT_DATE);
	}

	public static long getCurrentTimeInLong() {
		return System.currentTimeMillis();
	}

	public static String getCurrentTimeInString() {
		return getTime(getCurrentTimeInLong());
	}

	/**********************
	 * 时间转换
	 *****************************/
	public static Date calendarToData(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// Calendar months are zero-based, so a 1–12 month is shifted down: month 3 becomes index
		// 2, which is March. Hour, minute and second keep the current time's values from
		// getInstance().
		c.set(year, month - 1, day);
		return c.getTime();
	}

	public static String getCurrentTimeInString(SimpleDateFormat formtStr) {
		return getTime(getCurrentTimeInLong(), formtStr);
	}

	// 时间字符串>>>>>>>>String时间转换
	public static Date StrDateToDate(String StrDate) {
		Date returnDate = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// On a parse failure the stack trace is printed and null is returned, so callers
			// receive a null Date rather than an exception.
			returnDate = sdf.parse(StrDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnDate;
	}

	/********************
	 * 格式化时间
	 ******************/
	public static String formartDate(Date startDate, String formatStr) {
		return new SimpleDateFormat(formatStr).format(startDate);
	}

	/*********************** 时间格式化 ******************************/
	public static String formartDate(String date) {
		return new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
				.format(StrDateToDate(date));
	}

	/*********************** 时间转毫秒 ******************************/
	public static long getTimeByDateString(String timeString) {
		try {
			// Returns 0 instead of throwing when the string does not match the pattern, and 0
			// cannot be told apart from the epoch itself.
			return DEFAULT_DATE_FORMAT.parse(timeString).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static final long minute = 60 * 1000;// 1分钟
	private static final long hour = 60 * minute;// 1小时
	private static final long day = 24 * hour;// 1天
	/**
	 * Month and year are approximations (31 days and 372 days); they only pick which output form
	 * formatFriendly uses.
	 */
	private static final long month = 31 * day;// 月
	private static final long year = 12 * month;// 年

	/**
	 * 返回文字描述的日期
	 * 
	 * @param date
	 * @return
	 */
	public static String formatFriendly(Date date) {

		if (date == null) {
			return null;
		}
		// Age of the date relative to now. Dates in the future give a negative diff and fall
		// through to "刚刚". Example: a date 150 minutes old gives diff 9,000,000 ms, which is above
		// hour but below day, so 9,000,000 / 3,600,000 = 2 and the result is "2小时前".
		long diff = new Date().getTime() - date.getTime();
		String time = "";
		if (diff > year) {
			long t = diff / (year);
			time = formartDate(date, "yyyy-MM-dd");
			return time;
		}

		if (diff > month) {
			long t = diff / (month);
			time = formartDate(date, "yyyy-MM-dd");
			return time;
		}

		if (diff > day) {
			time = formartDate(date, "MM-dd");
			return time;
		}

		if (diff > hour) {
			long t = diff / hour;
			return t + "小时前";
		}

		if (diff > minute) {
			long t = diff / minute;
			return t + "分钟前";
		}

		return "刚刚";

	}

	/**
	 * 截取日期字串的前11位
	 * 
	 * @param date
	 * @return
	 */
	public static String subStr(String date) {

		if (TextUtils.isEmpty(date)) {
			date = "";
		} else {
			// Strings of 11 characters or fewer are returned unchanged; null or empty input
			// becomes an empty string rather than null.
			if (date.length() > 11) {
				date = date.substring(0, 11);
			}

		}
		return date;
	}


	/**
	 * @param s 时间秒钟
	 * @return 00:00:00，不足一小时为 00:00
	 */
	public static String formatTimeS(long s){
		StringBuffer sb=new StringBuffer();
		// Example: 3725 s gives hour 1 and "01:", minute (3725 % 3600) / 60 = 2 and second 125 %
		// 60 = 5, so "01:02:05". 125 s skips the hour and yields "02:05". Hours of 100 or more
		// print in full.
		if (s>=60*60) {
			long hour=s/3600;
			sb.append((hour<10)?"0"+(int)(hour)+":":(int)(hour)+":");
			int minute=(int)(((s)%3600)/60);
			changeSeconds(s,minute,sb);
			return sb.toString();
		}
		else {
			int minute=(int)(((s)%3600)/60);
			changeSeconds(s,minute,sb);
			return sb.toString();
		}

	}


	private static void changeSeconds(long s,int minute,StringBuffer sb){
		sb.append((minute<10)?"0"+minute+":":""+minute+":");
		// Seconds are taken from the full count, so this helper gives the same result with or
		// without an hour prefix.
		int second=(int)(((s%3600)%60));
		sb.append((second<10)?"0"+second:""+second);
	}
}
