/*
 * Exercises osMath under Robolectric: angle, time and range conversions, geodesic distances and
 * bearings, the qibla, dates and points on a circle. Calendars are built in UTC from exact fields,
 * so results do not depend on the machine's time zone or clock.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class osMathTest {
	static final double LONDON_LAT = 51.5074, LONDON_LON = -0.1278;

	/**
	 * clear() also zeroes the milliseconds, which set() would otherwise take from the current
	 * time; month is 0-based.
	 */
	static GregorianCalendar at(int year, int month, int day, int hour, int minute, int second) {
		GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		c.clear();
		c.set(year, month, day, hour, minute, second);
		return c;
	}

	static GregorianCalendar hour(int h) {
		return at(2020, 5, 1, h, 0, 0);
	}

	@Test
	public void convertsAnglesAndTimes() {
		assertEquals(Math.PI, osMath.ToRadFromDeg(180), 1e-12);
		assertEquals(90, osMath.ToDegFromRad(Math.PI / 2), 1e-12);
		// 15 degrees per hour from noon: (0 - 12) * 15 = -180 and (18 - 12) * 15 = 90.
		assertEquals(-180, osMath.ToDegFromTime(hour(0)), 1e-9);
		assertEquals(90, osMath.ToDegFromTime(hour(18)), 1e-9);
		// 13 + 30/60 + 36/3600 = 13.51.
		assertEquals(13.51, osMath.ToDecimalTimeFromDateTime(at(2020, 0, 1, 13, 30, 36)), 1e-9);
		assertEquals(15, osMath.ToTimeFromDecimal(0.5, 3), 1e-9);
		GregorianCalendar t = osMath.ToDateTimeFromDecimal(13.51, at(2021, 2, 4, 0, 0, 0));
		// 35 rather than 36 seconds: 13.51 is slightly under its exact value in binary, and the
		// seconds are cut, not rounded.
		assertEquals(Arrays.asList(2021, 2, 4, 13, 30, 35), Arrays.asList(t.get(Calendar.YEAR), t.get(Calendar.MONTH),
				t.get(Calendar.DAY_OF_MONTH), t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE), t.get(Calendar.SECOND)));
	}

	@Test
	public void sunTimeMapsDayOntoZeroTo180AndNightOnward() {
		GregorianCalendar rise = hour(6), set = hour(18), transit = hour(12);
		// Daylight 6..18 maps onto 0..180 around the transit at 12; the night 18..30 runs on from
		// 180, so 03:00, taken as 27, gives 180 + 9/12 * 180 = 225.
		assertEquals(0, osMath.ToDegFromTime(hour(12), rise, set, transit), 1e-9);
		assertEquals(180, osMath.ToDegFromTime(hour(0), rise, set, transit), 1e-9);
		// Before sunrise moves to the next day: 03:00 is 3/4 through the night.
		assertEquals(225, osMath.ToDegFromTime(hour(3), rise, set, transit), 1e-9);
		// A sunset past midnight: daylight 20..26, so 23:00 is noon.
		assertEquals(0, osMath.ToDegFromTime(hour(23), hour(20), hour(2), transit), 1e-9);
	}

	@Test
	public void limitsAndDomains() {
		assertEquals(330, osMath.ToLimitedDegree(-30), 1e-9);
		assertEquals(10, osMath.ToLimitedDegree(370), 1e-9);
		assertEquals(21, osMath.ToLimitedTime(-3), 1e-9);
		assertEquals(0.75, osMath.ToLimitedZero2One(-0.25), 1e-9);
		assertEquals(-170, osMath.ToLimited180Degree(190), 1e-9);
		assertEquals(170, osMath.ToLimited180Degree(-190), 1e-9);
		// (12 - 6) / (18 - 6) * 180 = 90; an empty source range 3..3 gives the target start 5, and
		// 24 lies past the range, giving 270.
		assertEquals(90, osMath.ConvertDomain(6, 18, 0, 180, 12), 1e-9);
		assertEquals(5, osMath.ConvertDomain(3, 3, 5, 9, 7), 1e-9);
		assertEquals(270f, osMath.ConvertDomainF(6, 18, 0, 180, 24), 1e-4);
		// (200 - 150) / 200 * 100 = 25.
		assertEquals(25, osMath.GetPercentage(200, 150), 1e-9);
		assertEquals(2, osMath.Min(2, 3), 0);
		assertEquals(3, osMath.Max(2, 3), 0);
		// A value within a tiny distance of an integer snaps to it, while -2.7 is cut toward zero.
		assertEquals(3, osMath.intPart(2.99999999), 0);
		assertEquals(-2, osMath.intPart(-2.7), 0);
		// 10 / tan 45° = 10, and a 90° elevation gives no shadow.
		assertEquals(10, osMath.LengthOfShadow(10, 45), 1e-9);
		assertEquals(0, osMath.LengthOfShadow(10, 90), 0);
		assertTrue(osMath.GetBooleanFromInt(osMath.GetIntFromBoolean(true)));
		assertFalse(osMath.GetBooleanFromInt(osMath.GetIntFromBoolean(false)));
		AtomicReference<Double> a = new AtomicReference<Double>(1.0), b = new AtomicReference<Double>(2.0);
		osMath.Swap(a, b);
		assertEquals(Arrays.asList(2.0, 1.0), Arrays.asList(a.get(), b.get()));
	}

	@Test
	public void areaOfPolygonIsTheSameForEitherOrder() {
		ArrayList<PointF> square = new ArrayList<PointF>(Arrays.asList(new PointF(0, 0), new PointF(2, 0), new PointF(2, 2), new PointF(0, 2)));
		// Reversing the vertex order must not change the sign of the area.
		assertEquals(4, osMath.Area_IrregularPolygone(square), 1e-9);
		java.util.Collections.reverse(square);
		assertEquals(4, osMath.Area_IrregularPolygone(square), 1e-9);
	}

	@Test
	public void geoDistanceByLambertsFormula() {
		assertEquals(343.9, osMath.Distance_BetweenTwoGeoPoints(48.8566, 2.3522, LONDON_LAT, LONDON_LON), 0.05);
		// In kilometres: one degree of latitude at the equator is 110.574 and one of longitude
		// 111.320.
		assertEquals(110.574, osMath.Distance_BetweenTwoGeoPoints(0, 0, 1, 0), 0.001);
		assertEquals(111.320, osMath.Distance_BetweenTwoGeoPoints(0, 0, 0, 1), 0.001);
		assertEquals(0, osMath.Distance_BetweenTwoGeoPoints(10, 20, 10, 20), 0);
		assertEquals(4794.8, osMath.GetDistanceOfQibla(LONDON_LAT, LONDON_LON), 0.1);
	}

	@Test
	public void bearingFromPoint2TowardPoint1() {
		// The bearing goes from the second point toward the first: east is 90, north 0.
		assertEquals(90, osMath.Angle_BetweenTwoGeoPoints(0, 1, 0, 0), 1e-9);
		assertEquals(0, osMath.Angle_BetweenTwoGeoPoints(1, 0, 0, 0), 1e-9);
		assertEquals(270, osMath.Angle_BetweenTwoGeoPoints(0, 0, 0, 1, 100), 1e-9);
		// At or below minDistance (km) the bearing is 0.
		assertEquals(0, osMath.Angle_BetweenTwoGeoPoints(0, 0, 0, 1, 112), 0);
	}

	@Test
	public void qiblaPointsTowardMecca() {
		assertEquals(119.0, osMath.GetAngleOfQibla(LONDON_LAT, LONDON_LON), 0.05);
		assertEquals(58.5, osMath.GetAngleOfQibla(40.7128, -74.0060), 0.05);
		assertEquals(295.2, osMath.GetAngleOfQibla(-6.2088, 106.8456), 0.05);
		// Within 9 m of the Kaaba there is no direction.
		assertEquals(0, osMath.GetAngleOfQibla(osMath.MECCA_LATITUDE + 0.00005, osMath.MECCA_LONGITUDE), 0);
	}

	@Test
	public void geoTriangleGivesUnsignedAngleAndDistance() {
		AtomicReference<Double> angle = new AtomicReference<Double>(), dist = new AtomicReference<Double>();
		// The angle between the two legs at the middle point is 90; the distance is the leg from
		// 0,0 to 0,1, one degree of longitude.
		osMath.GetGeoTriangleParams(1, 0, 0, 0, 0, 1, angle, dist);
		assertEquals(90, angle.get(), 1e-9);
		assertEquals(111.320, dist.get(), 0.001);
		osMath.GetGeoTriangleParams(0, 1, 0, 0, 1, -1, angle, dist);
		assertEquals(135, angle.get(), 0.5);
	}

	@Test
	public void midPointIsHandedBack() {
		AtomicReference<Double> lat = new AtomicReference<Double>(), lon = new AtomicReference<Double>();
		// Along the equator 0..90 gives longitude 45; along a meridian 10..50 gives latitude 30.
		osMath.MidPoint_BetweenTwoPoints(0, 0, 0, 90, lat, lon);
		assertEquals(0, lat.get(), 1e-9);
		assertEquals(45, lon.get(), 1e-9);
		osMath.MidPoint_BetweenTwoPoints(10, 20, 50, 20, lat, lon);
		assertEquals(30, lat.get(), 1e-9);
		assertEquals(20, lon.get(), 1e-9);
	}

	@Test
	public void daysBetweenDatesKeepsSignAndFiveDecimals() {
		// Later date first gives a positive result, so swapping the dates flips the sign.
		assertEquals(1.5, osMath.GetDaysBetweenDates(at(2020, 0, 2, 12, 0, 0), at(2020, 0, 1, 0, 0, 0)), 0);
		assertEquals(-1.5, osMath.GetDaysBetweenDates(at(2020, 0, 1, 0, 0, 0), at(2020, 0, 2, 12, 0, 0)), 0);
		// One second is 1/86400 day, kept to five decimals as 0.00001.
		assertEquals(0.00001, osMath.GetDaysBetweenDates(at(2020, 0, 1, 0, 0, 1), at(2020, 0, 1, 0, 0, 0)), 0);
		// 1900 is not a leap year, so the century holds 24 leap days: 100 * 365 + 24 = 36524.
		assertEquals(36524, osMath.GetDaysBetweenDates(at(2000, 0, 1, 0, 0, 0), at(1900, 0, 1, 0, 0, 0)), 0);
		assertEquals(-36524, osMath.GetDaysBetweenDates(at(1900, 0, 1, 0, 0, 0), at(2000, 0, 1, 0, 0, 0)), 0);
	}

	@Test
	public void pointsOnCircleRunClockwiseFromUp() {
		// Angles run clockwise from up: x = r sin a and y = r cos a, so 90 gives 10,0 and -360
		// gives 0,10 offset by the centre 5,5.
		PointF p = osMath.GetPointOnCircle(10, 90);
		assertEquals(10, p.x, 1e-5);
		assertEquals(0, p.y, 1e-5);
		p = osMath.GetPointOnCircle(10, -360, new PointF(5, 5));
		assertEquals(5, p.x, 1e-5);
		assertEquals(15, p.y, 1e-5);
		// 180 points down, so 20 - 10 = 10.
		p = osMath.GetDrawPointOnCircle(10, 180, new PointF(5, 20));
		assertEquals(5, p.x, 1e-5);
		assertEquals(10, p.y, 1e-5);
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 100, 100);
		// Screen y grows downward, so the point is flipped in the view's height.
		p = osMath.GetDrawPointOnCircle(view, 10, 180, new PointF(5, 20));
		assertEquals(5, p.x, 1e-5);
		// Flipped in the 100 px height: 100 - 10 = 90.
		assertEquals(90, p.y, 1e-5);
	}

	@Test
	public void compassNames() {
		// Accurate names use 16 sectors: 348.75 already starts N, and -30 counts as 330, NNW.
		assertEquals("NNE", osMath.GetWayNameFromNorthAccurate(30));
		assertEquals("N", osMath.GetWayNameFromNorthAccurate(348.75));
		assertEquals("NNW", osMath.GetWayNameFromNorthAccurate(-30));
		// Fixed names use 8 sectors: 337.5 starts N, and -30 as 330 falls in NW.
		assertEquals("E", osMath.GetWayNameFromNorthFixed(100));
		assertEquals("N", osMath.GetWayNameFromNorthFixed(337.5));
		assertEquals("NW", osMath.GetWayNameFromNorthFixed(-30));
	}
}
