/*
 * Checks osString's English month and day names, and its mapping from Calendar day constants to a
 * Monday-first index.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class osStringTest {

	@Test
	public void monthAndDayNames() {
		assertEquals("January", osString.GetMonthName(Calendar.JANUARY));
		assertEquals("December", osString.GetMonthName(Calendar.DECEMBER));
		assertEquals("Jan", osString.GetShortMonthName(Calendar.JANUARY));
		assertEquals("Dec", osString.GetShortMonthName(Calendar.DECEMBER));
		// GetConvertedDayName takes the Calendar constant itself, while GetShortDayName takes a
		// Monday-first index from 0 to 6.
		assertEquals("Sunday", osString.GetConvertedDayName(Calendar.SUNDAY));
		assertEquals("Saturday", osString.GetConvertedDayName(Calendar.SATURDAY));
		assertEquals("Mon", osString.GetShortDayName(0));
		assertEquals("Sun", osString.GetShortDayName(6));
	}

	@Test
	public void dayOfWeekMapsToMondayFirstColumn() {
		assertEquals(0, osString.GetConvertedDayOfWeekIndex(Calendar.MONDAY));
		assertEquals(5, osString.GetConvertedDayOfWeekIndex(Calendar.SATURDAY));
		assertEquals(6, osString.GetConvertedDayOfWeekIndex(Calendar.SUNDAY));
		// Calendar.WEDNESDAY, which is 4, maps to index 2, and that index names "Wed".
		assertEquals("Wed", osString.GetShortDayName(osString.GetConvertedDayOfWeekIndex(Calendar.WEDNESDAY)));
	}
}
