/*
 * Checks osUnitConverter's unit lists and its conversions: by one enum type from its category's
 * base unit, between two types, between two display names, for temperatures, and in the automatic
 * metric or imperial choice of unit. Results come as doubles or as strings built from a format
 * pattern, with or without the unit symbol.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fendaren.utility.osUnitConverter.Type;
import com.fendaren.utility.osUnitConverter.UnitType;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Locale;

public class osUnitConverterTest {
	final osUnitConverter uc = new osUnitConverter();

	@BeforeClass
	public static void dotDecimals() {
		// Pins the default locale so that patterns such as %.2f print a dot, which the expected
		// strings need.
		Locale.setDefault(Locale.US);
	}

	/** How many base units of its category one `type` makes. */
	double base(UnitType type, UnitType baseType) {
		return uc.GetConvertedUnit(type, baseType, 1);
	}

	@Test
	public void unitNamesAreListedByCategoryPrefix() {
		String[] temps = uc.GetUnitNames("TEMPERATURE");
		assertEquals(8, temps.length);
		assertEquals("celsius ( \u00b0C )", temps[0]);
		// A substring of the enum name: LENGTH_MIL also lists the miles and millimeters.
		assertArrayEquals(new String[] {"mil ( mil )", "miles (UK & US) ( miles )", "miles international ( miles )",
				"miles nautical (UK) ( miles nautical )", "millimeters ( mm )"}, uc.GetUnitNames("LENGTH_MIL"));
	}

	@Test
	public void convertsByTypeFromBaseUnitOrBetweenTwoTypes() {
		// The single-type form converts from the base unit and appends the symbol, so 1500 m gives
		// "1.50 km"; NONE gives "-".
		assertEquals("1.50 km", uc.GetConvertedUnit(UnitType.LENGTH_KILOMETERS, "%.2f", 1500));
		assertEquals("-", uc.GetConvertedUnit(UnitType.NONE, "%.2f", 1500));
		assertEquals(24, uc.GetConvertedUnit(UnitType.LENGTH_FEET_UK_US, UnitType.LENGTH_INCHES, 2), 1e-9);
		// The two-type string form prints only the number: 10 m/s times 3.6 is 36.0 km/h.
		assertEquals("36.0", uc.GetConvertedUnit(UnitType.SPEED_METERS_SECOND, UnitType.SPEED_KILOMETERS_HOUR, "%.1f", 10));
		// A type without an entry counts as the base unit of the other one's category.
		assertEquals(200, uc.GetConvertedUnit(UnitType.NONE, UnitType.LENGTH_CENTIMETERS, 2), 1e-9);
		// Distance per volume runs inverse to liters/100 km.
		assertEquals("20.0 km/L", uc.GetConvertedUnit(UnitType.FUEL_KILOMETER_LITER, "%.1f", 5));
		// 20 km/L goes back to 100 / 20 = 5 L/100 km.
		assertEquals(5, uc.GetConvertedUnit(UnitType.FUEL_KILOMETER_LITER, UnitType.FUEL_LITERS_100_KILOMETER, 20), 1e-9);
		// 100 km on 5 L is about 62.14 miles on 1.321 US gallons, which is 47.0 mpg.
		assertEquals("47.0", uc.GetConvertedUnit(UnitType.FUEL_LITERS_100_KILOMETER, UnitType.FUEL_MILES_GALLON_US, "%.1f", 5));
		// 55.32 mpg US times about 0.4251 (km/L per mpg) gives about 23.52.
		assertEquals(23.52, uc.GetConvertedUnit(UnitType.FUEL_MILES_GALLON_US, UnitType.FUEL_KILOMETER_LITER, 55.32), 0.01);
	}

	@Test
	public void convertsByDisplayName() {
		assertEquals("0.101325", uc.GetConvertedUnit("atmospheres ( at )", "meganewtons/sq.meter ( MN/m\u00b2 )", "%.6f", 1));
		assertEquals("101325", uc.GetConvertedUnit("atmospheres ( at )", "newtons/sq.meter ( N/m\u00b2 )", "%.0f", 1));
		assertEquals("212.0", uc.GetConvertedUnit("celsius ( \u00b0C )", "fahrenheit ( \u00b0F )", "%.1f", 100));
		// An unknown target name yields "-".
		assertEquals("-", uc.GetConvertedUnit("atmospheres ( at )", "no such unit", "%.1f", 1));
	}

	@Test
	public void everyDisplayNameReachesOnlyItsOwnUnit() {
		// An empty prefix lists every unit.
		String[] all = uc.GetUnitNames("");
		// Every ordered pair of different names is checked, and a failure names both of them.
		for (int i = 0; i < all.length; i++)
			for (int j = 0; j < all.length; j++)
				// Energy and torque share the newton meter, the base (ratio 1) of both.
				if (i != j && !all[i].startsWith("newton meter "))
					assertFalse(all[i] + " within " + all[j], all[j].contains(all[i]));
	}

	@Test
	public void namesOnceSharedConvertEachByItsOwnRatio() {
		String deg = "degree ( \u00b0 )";
		// Each mil variant has its own count per full turn, so 6400, 6000 and 6300 each make 360
		// degrees.
		assertEquals("360.0", uc.GetConvertedUnit("mil (NATO) ( mil )", deg, "%.1f", 6400));
		assertEquals("360.0", uc.GetConvertedUnit("mil (Soviet) ( mil )", deg, "%.1f", 6000));
		assertEquals("360.0", uc.GetConvertedUnit("mil (Sweden) ( mil )", deg, "%.1f", 6300));
		String kgm3 = "kilogram/cubic meters ( kg/m\u00b3 )";
		// Only the (UK)/(US) tag tells these names apart, yet 1 ton/yd³ must give 1328.94 or
		// 1186.55 kg/m³ respectively.
		assertEquals("1328.94", uc.GetConvertedUnit("tons/cubic yard (UK) ( ton/yd\u00b3 )", kgm3, "%.2f", 1));
		assertEquals("1186.55", uc.GetConvertedUnit("tons/cubic yard (US) ( ton/yd\u00b3 )", kgm3, "%.2f", 1));
	}

	@Test
	public void mendedRatiosAndSymbols() {
		// A tolerance of 1e20 on 5.9722e24 still checks about five significant figures.
		assertEquals(5.9722e24, base(UnitType.MASS_EARTH_MASSES, UnitType.MASS_KILOGRAMS), 1e20);
		assertEquals(1.98847e30, base(UnitType.MASS_SOLAR_MASSES, UnitType.MASS_KILOGRAMS), 1e26);
		assertEquals(3.6966911953125, uc.GetConvertedUnit(UnitType.VOLUME_DRAM_US, UnitType.VOLUME_MILLILITERS, 1), 1e-9);
		assertEquals(1.143, base(UnitType.LENGTH_ELLS_UK, UnitType.LENGTH_METERS), 1e-9);
		assertEquals(1.488164, base(UnitType.PRESSURE_POUNDALS_SQ_FOOT, UnitType.PRESSURE_PASCALS), 1e-6);
		// 1 m/s² is 0.01 hm/s², and the symbol follows the number after one space.
		assertEquals("0.01 hm/s\u00b2", uc.GetConvertedUnit(UnitType.ACCELERATION_HECTOMETER_SQUARE_SECOND, "%.2f", 1));
		assertEquals("1.000 MN/m\u00b2", uc.GetConvertedUnit(UnitType.PRESSURE_MEGANEWTONS_SQ_METER, "%.3f", 1e6));
		// The first name listed for a prefix shows that unit's display name and symbol.
		assertEquals("grams/milliliters ( g/mL )", uc.GetUnitNames("DENSITY_GRAMS_MILLILITERS")[0]);
		assertEquals("megagrams/cubic meters ( Mg/m\u00b3 )", uc.GetUnitNames("DENSITY_MEGAGRAMS")[0]);
		assertEquals("milligrams/mililiters ( mg/mL )", uc.GetUnitNames("DENSITY_MILLIGRAMS_MILLILITER")[0]);
	}

	@Test
	public void convertsTemperaturesThroughCelsius() {
		// 100 °C on each scale, in enum order from Celsius to Rømer; every scale goes there and back.
		double[] boiling = {100, 212, 373.15, 671.67, 0, 33, 80, 60};
		// i walks the boiling table in step with the temperature types met in enum order, so the
		// table must keep that order.
		int i = 0;
		for (UnitType t : UnitType.values()) {
			if (!t.name().startsWith("TEMPERATURE")) continue;
			double b = boiling[i++];
			// Each scale is checked in both directions, through GetConvertedTemperatureUnit and
			// through the general GetConvertedUnit, as doubles and as formatted strings.
			assertEquals(t.name(), b, uc.GetConvertedTemperatureUnit(UnitType.TEMPERATURE_CELSIUS, t, 100), 1e-9);
			assertEquals(t.name(), 100, uc.GetConvertedUnit(t, UnitType.TEMPERATURE_CELSIUS, b), 1e-9);
			assertEquals(String.format("%.2f", b), uc.GetConvertedUnit(UnitType.TEMPERATURE_CELSIUS, t, "%.2f", 100));
			assertEquals("100.00", uc.GetConvertedTemperatureUnit(t, UnitType.TEMPERATURE_CELSIUS, "%.2f", b));
		}
		// Exactly eight temperature types must have been met, one for each table entry.
		assertEquals(8, i);
	}

	@Test
	public void autoUnitsSwitchAboveTenThousand() {
		// Metric length switches to kilometers only above 10000 m: 12000 gives 12.0 km, while
		// exactly 10000 stays in meters.
		assertEquals("12.0 km", uc.GetAutoLengthUnit(Type.METRIC, "%.1f", 12000));
		assertEquals("10000.0 m", uc.GetAutoLengthUnit(Type.METRIC, "%.1f", 10000));
		// Imperial results also start from meters: 12000 m is 7.46 miles and 500 m is 1640.42 ft.
		assertEquals("7.46 miles", uc.GetAutoLengthUnit(Type.IMPERIAL, "%.2f", 12000));
		assertEquals("1640.42 ft", uc.GetAutoLengthUnit(Type.IMPERIAL, "%.2f", 500));
		// Areas start from square meters: 20000 m² is above the limit and becomes 0.02 km², and
		// the same 20000 m² in imperial is 215278 ft².
		assertEquals("0.02 km\u00b2", uc.GetAutoAreaUnit(Type.METRIC, "%.2f", 20000));
		assertEquals("50.0 m\u00b2", uc.GetAutoAreaUnit(Type.METRIC, "%.1f", 50));
		assertEquals("215278 ft\u00b2", uc.GetAutoAreaUnit(Type.IMPERIAL, "%.0f", 20000));
		// Volumes start from cubic meters: 20000 m³ is 0.00002 km³, and 1 m³ is 35.3 ft³.
		assertEquals("0.00002 km\u00b3", uc.GetAutoVolumeUnit(Type.METRIC, "%.5f", 20000));
		assertEquals("5.0 m\u00b3", uc.GetAutoVolumeUnit(Type.METRIC, "%.1f", 5));
		assertEquals("35.3 ft\u00b3", uc.GetAutoVolumeUnit(Type.IMPERIAL, "%.1f", 1));
		// Weights start from kilograms: 2 kg is 4.41 lb.
		assertEquals("2.00 kg", uc.GetAutoWeightUnit(Type.METRIC, "%.2f", 2));
		assertEquals("4.41 lb", uc.GetAutoWeightUnit(Type.IMPERIAL, "%.2f", 2));
	}
}
