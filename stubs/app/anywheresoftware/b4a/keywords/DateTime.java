/* Stand-in for B4A's DateTime keywords: dates as milliseconds, formatted and parsed with the date format set. */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import anywheresoftware.b4a.BA;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern, BA.cul);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date).getTime();
	}
}
