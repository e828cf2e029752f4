package com.fendaren.utility;

import java.util.Calendar;

/**
* Source file of osString class.<br>
* English month and day names, the keys that osLanguage.GetWord translates.
*/
public class osString
{
	static String[] MonthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
	static String[] ShortMonthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
	static String[] DayNames = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
	static String[] ShortDayNames = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

	/**
	 * @param month Calendar.MONTH value (0 to 11)
	 * @return English month name
	 */
	public static String GetMonthName(int month)
	{
		return MonthNames[month];
	}

	/**
	 * @param month Calendar.MONTH value (0 to 11)
	 * @return English short month name
	 */
	public static String GetShortMonthName(int month)
	{
		return ShortMonthNames[month];
	}

	/**
	 * @param dayOfWeek Calendar.DAY_OF_WEEK value (1 = Sunday to 7 = Saturday)
	 * @return English day name
	 */
	public static String GetConvertedDayName(int dayOfWeek)
	{
		return DayNames[dayOfWeek - Calendar.SUNDAY];
	}

	/**
	 * @param column Calendar column, the week starts on Monday (0 = Monday to 6 = Sunday)
	 * @return English short day name
	 */
	public static String GetShortDayName(int column)
	{
		return ShortDayNames[column];
	}

	/**
	 * @param dayOfWeek Calendar.DAY_OF_WEEK value (1 = Sunday to 7 = Saturday)
	 * @return Calendar column of that day (0 = Monday to 6 = Sunday)
	 */
	public static int GetConvertedDayOfWeekIndex(int dayOfWeek)
	{
		return (dayOfWeek + 5) % 7;
	}
}
