package com.fendaren.utility;

import android.graphics.PointF;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

/**
* Source file of osMath class.<br> 
* This is a math class.
*/
public class osMath
{
	/**
	 * These are public and not final, so any caller that changes them alters every geo method that
	 * reads them.
	 */
	public static double DISTANCE_BTW_SUN_EARTH = 1.5E08;
	public static double MECCA_LATITUDE = 21.42251101;
	public static double MECCA_LONGITUDE = 39.82620589;
	public static double FLATTENING_EARTH = 0.0033528131778969143;
	/**
	 * This is the equatorial radius in kilometres, so the distances below are in kilometres as
	 * well.
	 */
	public static double EARTH_RADIUS = 6378.14;

	/**
	 * Converts degrees values to radians ones.
	 * @param deg Degree value to be converted (Max:360, Min:0)
	 * @return Radian value (Max:2*PI, Min:0)
	 */
	public static double ToRadFromDeg(double deg)
	{
		return (deg/180)*Math.PI;
	}

	/**
	 * Converts radian values to degree ones.
	 * @param rad Radian value to be converted (Max:2*PI, Min:0)
	 * @return Degree value (Max:360, Min:0)
	 */
	public static double ToDegFromRad(double rad)
	{
		return (180*rad)/Math.PI;
	}
	
	/**
	 * Converts time values (HH:MM:SS) to degree ones.
	 * @param time Time value to be converted.
	 * @return Degree value occurred from time converting.
	 */
	public static double ToDegFromTime(GregorianCalendar time)
	{
		double temp = (time.get(Calendar.HOUR_OF_DAY) + (time.get(Calendar.MINUTE) / 60.0) + (time.get(Calendar.SECOND) / 3600.0));
		// One hour is 15 degrees, and 00:00 maps to -180, 12:00 to 0 and 18:00 to 90.
		return ((temp*360)/24)-180;
	}

	/**
	 * Converts date time values (HH:MM:SS) to decimal ones.
	 * @param date Given date time value.
	 * @return How date time value corresponds to a day.
	 */
	public static double ToDecimalTimeFromDateTime(GregorianCalendar date)
	{
		// Milliseconds are ignored; 13:30:36 gives 13.51.
		return (date.get(Calendar.HOUR_OF_DAY) + (date.get(Calendar.MINUTE) / 60.0) + (date.get(Calendar.SECOND) / 3600.0));
	}
	
	/**
	 * Converts time values (HH:MM:SS) to degree ones.
	 * @param time Given time value.
	 * @param sunriseTime Sunrise time of the day.
	 * @param sunsetTime Sunset time of the day.
	 * @param suntransitTime Max degree time of the sun.
	 * @return Degree value occurred from time converting.
	 */
	public static double ToDegFromTime(GregorianCalendar time, GregorianCalendar sunriseTime, GregorianCalendar sunsetTime, GregorianCalendar suntransitTime)
	{
		double angle;

		// The daylight span sunrise..sunset maps to 0..180 and the night to 180..360, then
		// everything shifts by -90; with sunrise 6 and sunset 18, 12:00 gives 0 and 00:00 gives
		// 180.
		double time_decimal = ToDecimalTimeFromDateTime(time);
		double sunriseTime_decimal = ToDecimalTimeFromDateTime(sunriseTime);
		double sunsetTime_decimal = ToDecimalTimeFromDateTime(sunsetTime);
		double suntransitTime_decimal = ToDecimalTimeFromDateTime(suntransitTime);
		
		// A sunset past midnight moves onto the next day, so sunrise 20 and sunset 2 become
		// 20..26.
		if(sunsetTime_decimal < sunriseTime_decimal)
		{
			sunsetTime_decimal = 24.0 + sunsetTime_decimal;
		}
		if(sunriseTime_decimal == 0 && sunsetTime_decimal == 24.0)
		{
			sunriseTime_decimal = suntransitTime_decimal - 12.0;
			sunsetTime_decimal = suntransitTime_decimal + 12.0;
		}
		
		if(time_decimal >= sunriseTime_decimal && time_decimal <= sunsetTime_decimal)
		{
			angle = osMath.ConvertDomain(sunriseTime_decimal, sunsetTime_decimal, 0.0, 180.0, time_decimal);
		}
		else
		{
			// Times before sunrise move to the next day so they lie after sunset; with sunset 18,
			// 03:00 becomes 27.
			if(time_decimal < sunsetTime_decimal) 
				time_decimal = 24.0 + time_decimal; 
			
			// This is the length of the night in hours, for example 24 - (18 - 6) = 12.
			double angle_domain = 24.0 - (sunsetTime_decimal - sunriseTime_decimal);

			angle = osMath.ConvertDomain(sunsetTime_decimal, sunsetTime_decimal + angle_domain, 180, 360, time_decimal);
		}
		
		return angle - 90.0;
	}

	
	/** 
	 * Converts a given degree value to a degree in the range [0,360]. 
	 * @param deg Degree value to be converted.
	 * @return Corresponding degree value in the range [0,360]
	 */
	public static double ToLimitedDegree(double deg)
	{
		// The result is in [0,360) only for deg >= -360, because Java % keeps the sign of the
		// dividend: -30 gives 330, 370 gives 10, and -400 gives -40.
		return (deg + 360d) % 360d;
	}

	/** 
	 * Converts a given time value (hour) to a time in the range [0,24] 
	 * @param time Time value to be converted.
	 * @return Corresponding time value in the range [0,24]
	 */
	public static double ToLimitedTime(double time)
	{
		// As with degrees, this holds only for time >= -24; 24 gives 0 and -3 gives 21.
		return (time + 24.0) % 24.0;
	}
	
	/** 
	 * Converts a given value to its fractional part in the range [0,1] 
	 * @param value Value to be converted.
	 * @return Corresponding value in the range [0,1]
	 */
	public static double ToLimitedZero2One(double value)
	{
		// floor maps negatives upward as well: 2.75 gives 0.75 and -0.25 gives 0.75.
		value = value - Math.floor(value);
		if(value < 0) value = value + 1;
		if(value > 1) value = value - 1;
		return value;
	}


	/**
	 * Converts dayfrac value (decimal format) to a time (hour) value in the range [0,24]
	 * @param dayfrac Decimal value that will be converted.
	 * @param timezone Timezone difference.
	 * @return Corresponding time value in the range [0,24]
	 */
	public static double ToTimeFromDecimal(double dayfrac, double timezone)
	{
		// The timezone is in hours and is added as a fraction of a day; dayfrac 0.5 with timezone
		// 3 gives 0.625, which is 15.0 hours.
		dayfrac = osMath.ToLimitedZero2One(dayfrac + timezone/24.0);
		dayfrac = dayfrac * 24.0;
		return dayfrac;
	}

	/** 
	 * Converts a given degree value to a degree in the range [-180,180]. 
	 * @param deg Degree value to be converted.
	 * @return Corresponding degree value in the range [-180,180].
	 */
	public static double ToLimited180Degree(double deg)
	{
		double tmp = deg/360.0;
		// Taking the fraction of turns first means 190 gives -170 and -190 gives 170.
		tmp = tmp - Math.floor(tmp);
		tmp = tmp * 360.0;
		
		if(tmp < -180) 
			tmp = tmp + 360;
		else if(tmp > 180) 
			tmp = tmp - 360;
		
		return tmp;
	}
	
	/**
	 * Calculates the area of a given irregular shape.
	 * @param Points Point array of a given irregular shape.
	 * @return The area of a given irregular shape.
	 */
	public static double Area_IrregularPolygone(ArrayList<PointF> Points)
	{
		double sum = 0;
		// In this shoelace sum j trails i, and it starts at the last point so the closing edge
		// from last to first is included. Fewer than three points give 0.
		int j = Points.size() - 1;
		for(int i = 0; i < Points.size(); i++)
		{
			sum += (Points.get(j).x + Points.get(i).x)*(Points.get(j).y - Points.get(i).y);
			j = i;
		}
		// abs makes the area the same for clockwise and counterclockwise point order.
		sum = Math.abs(sum/2.0);
		return sum;
	}


	/**
	 * Converts double values to datetime ones.
	 * @param timedouble Double value to be converted.
	 * @param date Base date value for conversion.
	 */
	public static GregorianCalendar ToDateTimeFromDecimal(double timedouble, GregorianCalendar date)
	{
		// retDate starts as the current time, so milliseconds come from now. The calendar is
		// lenient, so hours outside 0..23 roll into adjacent days.
		GregorianCalendar retDate = new GregorianCalendar();

        // Parts are truncated, not rounded: 13.51 gives 30.6 minutes and then 35 seconds, since
        // binary rounding leaves 35.99...
        double minutes = 60 * (timedouble - (int)timedouble);
        double seconds = 60 * (minutes - (int)minutes);
        
		try
		{
			retDate.set(GregorianCalendar.YEAR, date.get(GregorianCalendar.YEAR));
			retDate.set(GregorianCalendar.MONTH, date.get(GregorianCalendar.MONTH));
			retDate.set(GregorianCalendar.DAY_OF_MONTH, date.get(GregorianCalendar.DAY_OF_MONTH));

			retDate.set(GregorianCalendar.HOUR_OF_DAY, (int)timedouble);
			retDate.set(GregorianCalendar.MINUTE, (int)minutes);
			retDate.set(GregorianCalendar.SECOND, (int)seconds);
		}
		catch(Exception ex)
		{
		}
		return retDate;
	}


	/**
	 * Converts a number in a domain to its corresponding value in a different domain.
	 * @param domainMin Minimum value of the previous domain.
	 * @param domainMax Maximum value of the previous domain.
	 * @param toMin Minimum value of the next domain.
	 * @param toMax Maximum value of the next domain.
	 * @param value Value in the previous domain.
	 * @return Value in the next domain.
	 */
	public static double ConvertDomain(double domainMin, double domainMax, double toMin, double toMax , double value)
	{
		double result = 0.0;
		// Equal domain bounds return toMin instead of dividing by zero. Values outside the domain
		// extrapolate; (6,18,0,180,12) gives 90.
		if(domainMax != domainMin)
			result = toMin + ((value - domainMin) * (toMax - toMin)/ (domainMax - domainMin));
		else 
			result = toMin;
		return result;
	}

	/** Converts a number in a domain to its corresponding value in a different domain. */
	public static float ConvertDomainF(double domainMin, double domainMax, double toMin, double toMax , double value)
	{
		float result = 0.0f;
		if(domainMax != domainMin)
			result = (float) (((value - domainMin) * (toMax - toMin)/ (domainMax - domainMin)) + toMin);
		else 
			result = (float) toMin;
		return result;
	}
	
	/**
	 * Gets percentage difference between two values.
	 * @param desired Desired value.
	 * @param calculated Calculated value.
	 * @return Percentage difference between two values.
	 */
	public static double GetPercentage(double desired, double calculated)
	{
		// The difference is relative to desired, so (200,150) gives 25. A desired of 0 gives
		// Infinity, or NaN when both are 0.
		return Math.abs(desired - calculated)/desired * 100.0;
	}

	
	/**
	 * Compares two values and gives the minimum one. 
	 * @param val1 First value
	 * @param val2 Second value
	 * @return Minimum value
	 */
	public static double Min(double val1, double val2)
	{
		if(val1 < val2) 
			return val1;
		else 
			return val2;
	}

	/**
	 * Compares two values and gives the maximum one. 
	 * @param val1 First value
	 * @param val2 Second value
	 * @return Maximum value
	 */
	public static double Max(double val1, double val2)
	{
		if(val1 > val2) 
			return val1;
		else 
			return val2;
	}

	/**
	 * Swaps two values. 
	 * @param val1 First value to be swapped
	 * @param val2 Second value to be swapped
	 */
	public static void Swap(AtomicReference<Double> val1, AtomicReference<Double> val2)
	{
		// Unboxing throws NullPointerException if either reference holds null.
		double temp = val1.get();
		val1.set(val2.get());
		val2.set(temp);
	}

	/**
	 * Calculates angle between two given geographic point.
	 * @param latitude1 Latitude value of the first point
	 * @param longitude1 Longitude value of the first point
	 * @param latitude2 Latitude value of the second point
	 * @param longitude2 Longitude value of the second point
	 * @return Angle between two given geographic point
	 */
	public static double Angle_BetweenTwoGeoPoints(double latitude1, double longitude1, double latitude2, double longitude2)
	{
		double phi_k = Math.PI * latitude1 / 180.0; // Convert latitude to radian
		double lambda_k = Math.PI * longitude1 / 180.0; // Convert longitude to radian 
		double phi = Math.PI * latitude2 / 180.0; // Convert latitude to radian
		double lambda = Math.PI * longitude2 / 180.0; // Convert longitude to radian
		
		// atan2 gives the initial great-circle bearing, clockwise from north, from point 2 toward
		// point 1; tan(phi_k) requires latitude1 to be strictly inside (-90,90).
		double y = Math.sin(lambda_k - lambda);
		double x = Math.cos(phi) * Math.tan(phi_k) - Math.sin(phi) * Math.cos(lambda_k - lambda);
		double psi = 180.0/Math.PI * Math.atan2(y,x);
		// After this psi is in [0,360).
		if(psi < 0) psi = (psi +360.0);
		return (psi +360.0) % (360.0);
	}
	
	/**
	 * Calculates angle between two given geographic point.
	 * @param latitude1 Latitude value of the first point
	 * @param longitude1 Longitude value of the first point
	 * @param latitude2 Latitude value of the second point
	 * @param longitude2 Longitude value of the second point
	 * @param minDistance Distance at or below which 0 is returned
	 * @return Angle between two given geographic point
	 */
	public static double Angle_BetweenTwoGeoPoints(double latitude1, double longitude1, double latitude2, double longitude2, double minDistance)
	{
		double distance = osMath.Distance_BetweenTwoGeoPoints(latitude1, longitude1, latitude2, longitude2);
		// minDistance uses the same kilometre unit as the distance. Note that 0 is also the
		// bearing for due north.
		if(distance > minDistance) 
			return osMath.Angle_BetweenTwoGeoPoints(latitude1, longitude1, latitude2, longitude2);
		else
			return 0.0;
	}


	/**
	 * Gets the angle of Qibla from a given position. 
	 * @param latitude Latitude value of the position point
	 * @param longitude Longitude value of the position point
	 * @return Angle of Qibla from a given position
	 */
	public static double GetAngleOfQibla(double latitude, double longitude)
	{
		// 0.009 is in kilometres to match Distance_BetweenTwoGeoPoints.
		double KABE_DISTANCE = 0.009; // 9.0 metre
		return Angle_BetweenTwoGeoPoints(MECCA_LATITUDE, MECCA_LONGITUDE, latitude, longitude, KABE_DISTANCE);
	}
	
	/**
	 * Gets the distance of Qibla from a given position. 
	 * @param latitude Latitude value of the position point
	 * @param longitude Longitude value of the position point
	 * @return Distance of Qibla from a given position
	 */
	public static double GetDistanceOfQibla(double latitude, double longitude)
	{
		return osMath.Distance_BetweenTwoGeoPoints(MECCA_LATITUDE, MECCA_LONGITUDE, latitude, longitude);		
	}

	/**
	 * Calculates distance between two given geographic points
	 * @param latitude1 Latitude value of the first point
	 * @param longitude1 Longitude value of the first point
	 * @param latitude2 Latitude value of the second point
	 * @param longitude2 Longitude value of the second point
	 * @return Distance between two given geographic points
	 */
	public static double Distance_BetweenTwoGeoPoints(double latitude1, double longitude1, double latitude2, double longitude2)
	{
		// First of all, if the given points are identical points than return 0.
		if(latitude1 == latitude2 && longitude1 == longitude2) 
			return 0;

		double f = FLATTENING_EARTH; // Flattening coefficient of the Earth
		double a = EARTH_RADIUS; // Equatorial radius (Large radius of the Earth)
		
		// Calculates some parameters ... 
		double F = (latitude1 + latitude2) / 2.0;
		// F, G and L are half-sums and half-differences in degrees, and are converted to radians
		// at each use.
		double G = (latitude1 - latitude2) / 2.0;
		double L = (longitude1 - longitude2) / 2.0;
		
		double S = Math.pow( Math.sin(osMath.ToRadFromDeg(G)), 2) * Math.pow( Math.cos(osMath.ToRadFromDeg(L)), 2) + Math.pow( Math.cos(osMath.ToRadFromDeg(F)), 2) * Math.pow( Math.sin(osMath.ToRadFromDeg(L)), 2);		
		double C = Math.pow( Math.cos(osMath.ToRadFromDeg(G)), 2) * Math.pow( Math.cos(osMath.ToRadFromDeg(L)), 2) + Math.pow( Math.sin(osMath.ToRadFromDeg(F)), 2) * Math.pow( Math.sin(osMath.ToRadFromDeg(L)), 2);
		
		// For identical points S is 0, so w is 0 and R would be 0/0 (NaN), which is why the
		// equal-point return comes first.
		double w = Math.atan(Math.sqrt(S / C));
		double R = Math.sqrt(S * C) / w;
		
		// Calculates some parameters ...
		double D = 2*w*a;
		double H1 = (3*R - 1)/(2.0 * C);
		double H2 = (3*R + 1)/(2.0 * S);
		
		// Calculates distance ...
		double D0 = D*(1 + (f * H1 * Math.pow( Math.sin(osMath.ToRadFromDeg(F)), 2) * Math.pow( Math.cos(osMath.ToRadFromDeg(G)), 2)) - (f * H2 * Math.pow( Math.cos(osMath.ToRadFromDeg(F)), 2) * Math.pow( Math.sin(osMath.ToRadFromDeg(G)), 2)));		
		
		return D0;		
	}


	/**
	 * Calculates the middle geographic point of two points. 
	 * @param latitude1 Latitude value of the first point
	 * @param longitude1 Longitude value of the first point
	 * @param latitude2 Latitude value of the second point
	 * @param longitude2 Longitude value of the second point
	 * @param latitude3 Latitude value of the middle point
	 * @param longitude3 Longitude value of the middle point
	 */
	public static void MidPoint_BetweenTwoPoints(double latitude1, double longitude1, double latitude2, double longitude2, AtomicReference<Double> latitude3, AtomicReference<Double> longitude3)
	{
		double dLon = longitude2 - longitude1;
		double Bx = Math.cos(osMath.ToRadFromDeg(latitude2)) * Math.cos(osMath.ToRadFromDeg(dLon));
		double By = Math.cos(osMath.ToRadFromDeg(latitude2)) * Math.sin(osMath.ToRadFromDeg(dLon));
		
		latitude3.set(osMath.ToDegFromRad(Math.atan2(Math.sin(osMath.ToRadFromDeg(latitude1))+Math.sin(osMath.ToRadFromDeg(latitude2)),Math.sqrt( (Math.cos(osMath.ToRadFromDeg(latitude1))+Bx) * (Math.cos(osMath.ToRadFromDeg(latitude1))+Bx) + By*By))));
		longitude3.set(longitude1 + osMath.ToDegFromRad(Math.atan2(By, Math.cos(osMath.ToRadFromDeg(latitude1)) + Bx)));
	}

	/**
	 * GetGeoTriangleParams ...
	 * @param refPointLatitude First point latitude value 
	 * @param refPointLongitude First point longitude value
	 * @param curPointLatitude Current point latitude value
	 * @param curPointLongitude Current point longitude value
	 * @param tarPointLatitude Target point latitude value
	 * @param tarPointLongitude Target point longitude value
	 * @param tarAngle Angle of target point from the current and first point	 
	 * @param tarDist Distance from the current point to the target point.
	 */
	public static void GetGeoTriangleParams(double refPointLatitude, double refPointLongitude, double curPointLatitude, double curPointLongitude, double tarPointLatitude, double tarPointLongitude, AtomicReference<Double> tarAngle, AtomicReference<Double> tarDist)
	{
		double angle_curToRef = osMath.Angle_BetweenTwoGeoPoints(curPointLatitude, curPointLongitude, refPointLatitude, refPointLongitude);
		double angle_curToTar = osMath.Angle_BetweenTwoGeoPoints(curPointLatitude, curPointLongitude, tarPointLatitude, tarPointLongitude);
		double distance_curToTar = osMath.Distance_BetweenTwoGeoPoints(curPointLatitude, curPointLongitude, tarPointLatitude, tarPointLongitude);
				
		tarDist.set(distance_curToTar);
		// The bearing difference is folded into [0,180] as the unsigned angle at the current
		// point; 350 - 10 gives 20, and -30 gives 30.
		tarAngle.set(angle_curToTar - angle_curToRef);
		
		if(tarAngle.get() < 0) 
			tarAngle.set(tarAngle.get() + 360);
		
		if(tarAngle.get() > 180) 
			tarAngle.set(360-tarAngle.get());
	}


	/**
	 * Takes an int part of a given float number ...
	 * @param floatNum Float number to be proceed.
	 * @return Int part of a given float number
	 */
	public static double intPart(double floatNum)
	{
	    // This truncates toward zero but snaps values within 1e-7 below an integer: 2.99999999
	    // gives 3, 2.7 gives 2 and -2.7 gives -2.
	    if (floatNum < -0.0000001) 
	    	return Math.ceil(floatNum - 0.0000001);
	    return Math.floor(floatNum + 0.0000001);
	}

	/** 
	 * Calculates the length of an object's shadow.
	 * @param objHeight Length of the given object.
	 * @param objElevationAngle Angle of elevation of the given object.
	 * @return The length of the object's shadow.
	 */
	public static double LengthOfShadow(double objHeight, double objElevationAngle)
	{
		// The elevation is in degrees. At 0 or below, and at 90 or above, the result is 0 rather
		// than an infinite or negative length; height 10 at 45 gives 10.
		if(objElevationAngle > 0 && objElevationAngle < 90.0)
			return objHeight / Math.tan(ToRadFromDeg(objElevationAngle));
		else
			return 0;
	}


	/** 
	 * Takes a point on circle defined by the center point and radius in the oceanic coordinate domain.
	 * @param radius The radius of the given circle.
	 * @param theta The angle corresponds to the coordinates ...
	 * @return A point on the circle
	 */
	public static PointF GetPointOnCircle(double radius, double theta)
	{
		theta = osMath.ToLimitedDegree(theta);
		// x uses sin and y uses cos, so theta runs clockwise from +y like a compass: 0 gives (0,r)
		// and 90 gives (r,0).
		return new PointF((float)(radius*Math.sin(osMath.ToRadFromDeg(theta))) , (float)(radius*Math.cos(osMath.ToRadFromDeg(theta))));
	}

	/** 
	 * Takes a point on circle defined by the center point and radius in an oceanic coordinate domain.
	 * @param radius The radius of the given circle.
	 * @param theta The angle corresponds to the coordinates ...
	 * @param center_point Center point of the circle that a point could be found
	 * @return A point on the circle
	 */
	public static PointF GetPointOnCircle(double radius, double theta, PointF center_point)
	{
		theta = osMath.ToLimitedDegree(theta);
		PointF pnt = osMath.GetPointOnCircle(radius, theta);
		pnt.x = pnt.x + center_point.x;
		pnt.y = pnt.y + center_point.y;
		return pnt;
	}
	
	/** 
	 * Takes a point on circle defined by the center point and radius in the drawing coordinate domain.
	 * @param imageView Imageview to be drawn
	 * @param radius The radius of the given circle.
	 * @param theta The angle corresponds to the coordinates ...
	 * @param center_point Center point of the circle that a point could be found
	 * @return A point on the circle
	 */
	public static PointF GetDrawPointOnCircle(ImageView imageView, double radius, double theta, PointF center_point)
	{
		theta = osMath.ToLimitedDegree(theta);
		PointF pnt = osMath.GetPointOnCircle(radius, theta);
		pnt.x = pnt.x + center_point.x;
		pnt.y = pnt.y + center_point.y;
		// This flips y for screen coordinates, which grow downward; getHeight() is 0 until the
		// view is laid out.
		pnt.y = imageView.getHeight() - pnt.y;
		return pnt;
	}

	/** 
	 * Takes a point on circle defined by the center point and radius in the drawing coordinate domain.
	 * @param radius The radius of the given circle.
	 * @param theta The angle corresponds to the coordinates ...
	 * @param center_point Center point of the circle that a point could be found
	 * @return A point on the circle
	 */
	public static PointF GetDrawPointOnCircle(double radius, double theta, PointF center_point)
	{
		// Unlike the ImageView overload, y is not flipped here.
		theta = osMath.ToLimitedDegree(theta);
		PointF pnt = osMath.GetPointOnCircle(radius, theta);
		pnt.x = pnt.x + center_point.x;
		pnt.y = pnt.y + center_point.y;
		return pnt;
	}
	
	/**
	 * GetWayNameFromAngleOfNorth ...
	 * @param azimuthAngle Azimuth angle from north of the earth
	 * @return Way name text
	 */
	public static String GetWayNameFromNorthAccurate(double azimuthAngle)
	{
		String way[] = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};			
		// There are 16 sectors of 22.5 degrees, shifted by half a sector so N covers
		// [348.75,11.25); 30 gives index 1, "NNE". An azimuth below -371.25 gives a negative
		// index.
		int ndx = (int)(osMath.ToLimitedDegree(azimuthAngle + 11.25d)/22.5d);
		return way[ndx];
	}

	/**
	 * GetWayNameFromAngleOfNorth ...
	 * @param azimuthAngle Azimuth angle from north of the earth
	 * @return Way name text
	 */
	public static String GetWayNameFromNorthFixed(double azimuthAngle)
	{
		String way[] = {"N", "NE", "E", "SE", "S", "SW", "W", "NW", "NW"};			
		// There are 8 sectors of 45 degrees shifted by 22.5; 100 gives 122.5/45, index 2, "E".
		int ndx = (int)(osMath.ToLimitedDegree(azimuthAngle + 22.5d)/45.0d);
		return way[ndx];
	}
	
	
	/**
	 * GetDaysBetweenDates
	 * @param date1 First date value
	 * @param date2 Second date value
	 * @return The time difference in days between the dates
	 */
	public static double GetDaysBetweenDates(GregorianCalendar date1, GregorianCalendar date2)
	{
		// The result is positive when date1 is later, and 36 hours gives 1.5.
		double diff = (date1.getTimeInMillis() - date2.getTimeInMillis())/(1000.0*60.0*60.0*24.0);
		// convert days into float point number with 5 floating point precision
		long vall = (long)(diff*100000);
		return vall/(double)100000;
	}

	
	public static int GetIntFromBoolean(boolean val)
	{
		return val ? 1 : 0;
	}

	public static boolean GetBooleanFromInt(int val)
	{
		return (val != 0) ? true : false;
	}	
}
