/*
 * Formats playback times as zero-padded clock strings, either from milliseconds or from the local
 * time of day of a timestamp.
 */
package com.fenvoza.ipmph.app.utils;

import java.util.Calendar;


public class MediaPlayerUtils
{
	public static String timeFormat(int i) {
		String retStr = null;
		if (i < 10)
			retStr = "0" + i;
		else
			retStr = "" + i;
		return retStr;
	}
	public static String timeFormat(long Time){

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Time);
		// Reads the hour of day in the default time zone, so the result is a clock time, not a
		// duration; 0 ms in a UTC+8 zone gives "08:00:00".
		int hour = calendar.getTime().getHours();
		int min = calendar.getTime().getMinutes();
		int sec = calendar.getTime().getSeconds();
		String recordTime = timeFormat(hour) + ":" + timeFormat(min) + ":" + timeFormat(sec);



		return recordTime;
	}
	
	public static String milliSecondToTime(int time) {
		int h, m, s;
		// Example: 3,723,000 ms gives s = 3723 % 60 = 3, m = 62 % 60 = 2 and h = 1, so "01:02:03".
		s = (time / 1000) % 60;
		m = (time / 1000 / 60) % 60;
		h = (time / 1000 / 3600); 
		return formatTimeInteger(h) + ":" + formatTimeInteger(m) + ":"
				+ formatTimeInteger(s);
	}
	
	public static String formatTimeInteger(int time) {
		if (time < 10)
			return "0" + time;
		else
			return "" + time;
	}
	
	public static long timeTaskMax = 0;
	public static String timeParse(long timeMill) {
		String time = "";
		long min = timeMill / 60000;
		// Minutes are not capped at 59. 125,500 ms gives min 2 and sec floor(5500 / 1000) = 5, so
		// "02:05"; 75 minutes prints as "75:00".
		long sec = (long) Math.floor((timeMill % 60000) / 1000f);
		if(min < 10) {
			time += "0";
		}
		time += min + ":";
		if (sec < 10) {
			time += "0";
		}
		time += sec;
		return time;
	}

}
