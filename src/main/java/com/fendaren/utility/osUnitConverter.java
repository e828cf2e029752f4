/*
 * Converts numbers between measurement units and formats the results as text. The constructor
 * fills one list with an entry per unit. Each entry holds its enum constant, a display label, a
 * symbol and a ratio: how many of that unit make one base unit of its category. Non-temperature
 * conversions divide by the source ratio and multiply by the target ratio, except three
 * fuel-economy units, which divide instead. Temperatures skip the ratios and go through Celsius by
 * formula. String overloads format the result with a caller's pattern, and the GetAuto methods
 * pick a metric or imperial unit for a value given in the base unit.
 */
package com.fendaren.utility;

import java.util.ArrayList;

/**
 * Its only state is the unit list built in the constructor. None of the class's methods add to or
 * change that list afterwards, so one instance serves any number of conversions. Every new
 * instance builds its own copy of the full table.
 */
public class osUnitConverter {
    /**
     * Read only by the GetAuto methods, to choose between the metric and imperial unit. No
     * conversion lookup uses it.
     */
    public enum Type {METRIC, IMPERIAL}
    /**
     * Constant names matter at run time. GetUnitNames filters on substrings of toString(), and the
     * temperature methods and the two-type GetConvertedUnit test names for TEMPERATURE text.
     * Renaming a constant or its category prefix therefore changes which units are listed and how
     * they convert. NONE has no list entry: the string-name lookup uses it as its not-found
     * marker, and any other lookup by NONE either returns "-" or falls back to ratio 1.
     */
    public enum UnitType {NONE,
        ACCELERATION_DECIMETER_SQUARE_SECOND, ACCELERATION_METER_SQUARE_SECOND, ACCELERATION_KILOMETER_SQUARE_SECOND, ACCELERATION_HECTOMETER_SQUARE_SECOND, ACCELERATION_DEKAMETER_SQUARE_SECOND,
        ACCELERATION_CENTIMETER_SQUARE_SECOND, ACCELERATION_MILIMETER_SQUARE_SECOND, ACCELERATION_MICROMETER_SQUARE_SECOND, ACCELERATION_NANOMETER_SQUARE_SECOND,
        ACCELERATION_PICOMETER_SQUARE_SECOND, ACCELERATION_FEMTOMETER_SQUARE_SECOND, ACCELERATION_ATTOMETER_SQUARE_SECOND, ACCELERATION_GAL, ACCELERATION_GALILEO,
        ACCELERATION_MILE_SQUARE_SECOND, ACCELERATION_YARD_SQUARE_SECOND, ACCELERATION_FOOT_SQUARE_SECOND, ACCELERATION_INCH_SQUARE_SECOND, ACCELERATION_GRAVITY,

        ANGLE_ARCMINUTE, ANGLE_ARCSECOND, ANGLE_CIRCLE, ANGLE_DEGREE, ANGLE_GON, ANGLE_GRAD, ANGLE_MIL_NATO, ANGLE_MIL_SOVIET, ANGLE_MIL_SWEDEN, ANGLE_OCTANT,
        ANGLE_GUADRANT, ANGLE_RADIAN, ANGLE_REVOLUTION, ANGLE_SEXTANT, ANGLE_SIGN, ANGLE_TURN,

        AREA_ACRES, AREA_ARES, AREA_CIRCULAR_INCHES, AREA_HECTARES, AREA_CENTIARE, AREA_DECARES, AREA_HIDES, AREA_ROODS, AREA_SQUARE_CENTIMETERS, AREA_SQUARE_FEET_US_UK,
        AREA_SQUARE_FEET_US_SURVEY, AREA_SQUARE_INCHES, AREA_SQUARE_KILOMETERS, AREA_SQUARE_METERS, AREA_SQUARE_MILES, AREA_SQUARE_MILLIMETERS, AREA_SQUARE_OF_TIMBER,
        AREA_SQUARE_RODS_OR_POLES, AREA_SQUARE_YARDS, AREA_TOWNSHIPS,

        BYTE_BITS, BYTE_BYTES, BYTE_KILOBITS, BYTE_KILOBYTES, BYTE_MEGABITS, BYTE_MEGABYTES, BYTE_GIGABITS, BYTE_GIGABYTES, BYTE_TERABITS, BYTE_TERABYTES,
        BYTE_PETABITS, BYTE_PETABYTES, BYTE_EXABITS, BYTE_EXABYTES,

        DENSITY_GRAINS_GALLON_UK, DENSITY_GRAINS_GALLON_US, DENSITY_GRAMS_CUBIC_CENTIMETERS, DENSITY_GRAMS_LITERS, DENSITY_GRAMS_MILLILITERS,
        DENSITY_KILOGRAMS_CUBIC_METERS, DENSITY_KILOGRAMS_LITER, DENSITY_MEGAGRAMS_CUBIC_METER, DENSITY_MILLIGRAMS_MILLILITER, DENSITY_MILLIGRAMS_LITER,
        DENSITY_OUNCES_CUBIC_INCH, DENSITY_OUNCES_GALLON_UK, DENSITY_OUNCES_GALLON_US, DENSITY_POUNDS_CUBIC_INCH, DENSITY_POUNDS_CUBIC_FOOT, DENSITY_POUNDS_GALLON_UK,
        DENSITY_POUNDS_GALLON_US, DENSITY_SLUGS_CUBIC_FOOT, DENSITY_TONNES_CUBIC_METER, DENSITY_TONS_UK_CUBIC_YARD,
        DENSITY_TONS_US_CUBIC_YARD,

        ELECTRIC_ABAMPERE, ELECTRIC_AMPERE, ELECTRIC_BIOT, ELECTRIC_CENTIAMPERE, ELECTRIC_COULOMB_SECOND,
        ELECTRIC_EMU_OF_CURRENT, ELECTRIC_ESU_OF_CURRENT, ELECTRIC_FRANKLIN_SECOND, ELECTRIC_GAUSSIAN_ELECTRIC_CURRENT,
        ELECTRIC_GIGAAMPERE, ELECTRIC_GILBERT, ELECTRIC_KILOAMPERE, ELECTRIC_MEGAAMPERE, ELECTRIC_MICROAMPERE,
        ELECTRIC_MILLIAMPERE, ELECTRIC_MILLIAMP, ELECTRIC_NANOAMPERE, ELECTRIC_PICOAMPERE, ELECTRIC_SIEMENS_VOLT,
        ELECTRIC_STATAMPERE, ELECTRIC_TERAAMPERE, ELECTRIC_VOLT_OHM, ELECTRIC_WATT_VOLT, ELECTRIC_WEBER_HENRY,

        ENERGY_BTU, ENERGY_BTU_MEAN, ENERGY_CALORIES_IT, ENERGY_CALORIES_TH, ENERGY_CALORIES_MEAN, ENERGY_CALORIES_15C, ENERGY_CALORIES_20C,
        ENERGY_CALORIES_FOOD, ENERGY_CENTIGRADE_HEAT_UNITS, ENERGY_ELECTRON_VOLTS, ENERGY_ERGS, ENERGY_FOOT_POUND_FORCE, ENERGY_FOOT_POUNDALS, ENERGY_GIGAJOULES,
        ENERGY_HORSEPOWER_HOURS, ENERGY_INCH_POUND_FORCE, ENERGY_jOULES, ENERGY_KILOCALORIES_IT, ENERGY_KILOCALORIES_TH, ENERGY_KILOGRAM_FORCE_METERS, ENERGY_KILOJOULES,
        ENERGY_KILOWATT_HOURS, ENERGY_MEGAJOULES, ENERGY_NEWTON_METERS, ENERGY_THERMS, ENERGY_WATT_SECONDS, ENERGY_WATT_HOURS,

        FORCE_DYNES, FORCE_KILOGRAMS_FORCE, FORCE_KILONEWTONS, FORCE_KIPS, FORCE_MEGANEWTONS, FORCE_NEWTONS, FORCE_MILINEWTONS, FORCE_MICRONEWTONS, FORCE_POUNDS_FORCE,
        FORCE_POUNDALS, FORCE_STHENES, FORCE_TONNES_FORCE, FORCE_TONS_FORCE_UK, FORCE_TONS_FORCE_US,

        /**
         * The three distance-per-volume constants in this group are the ones the UnitClass
         * constructor marks inverse. A new fuel unit of that kind must be added to that check as
         * well, or it will be scaled the wrong way.
         */
        FUEL_GALLONS_UK_100_MILES, FUEL_GALLONS_US_100_MILES, FUEL_KILOMETER_LITER, FUEL_LITERS_100_KILOMETER, FUEL_LITERS_METER, FUEL_MILES_GALLON_UK,
        FUEL_MILES_GALLON_US,

        LENGTH_ANGSTROMS, LENGTH_ASTRONOMICAL_UNITS, LENGTH_BARLEYCORNS, LENGTH_CABLES, LENGTH_CENTIMETERS, LENGTH_CHAINS_SURVEYORS, LENGTH_DECIMETER, LENGTH_ELLS_UK,
        LENGTH_EMS_PICA, LENGTH_FATHOMS, LENGTH_FEET_UK_US, LENGTH_FEET_US_SURVEY, LENGTH_FURLONGS, LENGTH_HANDS, LENGTH_HECTOMETERS, LENGTH_INCHES, LENGTH_KILOMETERS,
        LENGTH_LIGHT_YEARS, LENGTH_METERS, LENGTH_MICROMETERS, LENGTH_MIL, LENGTH_MILES_UK_US, LENGTH_MILES_INTERNATIONAL, LENGTH_MILES_NAUTICAL_UK, LENGTH_MILLIMETERS,
        LENGTH_NANOMETERS, LENGTH_PARSECS, LENGTH_PICOMETERS, LENGTH_SCANDINAVIAN_MILE, LENGTH_THOU, LENGTH_YARDS,

        MASS_CARATS_METRIC, MASS_CENTAL, MASS_EARTH_MASSES, MASS_GRAINS, MASS_GRAMS, MASS_HUNDREDWEIGHTS, MASS_KILOGRAMS, MASS_OUNCES_US_UK, MASS_OUNCES_TROY_PRECIOUS_METALS,
        MASS_POUNDS_US_UK, MASS_POUNDS_TROY_PRECIOUS_METALS, MASS_SOLAR_MASSES, MASS_SLUGS_G_POUNDS, MASS_STONES, MASS_TONS_UK_LONG, MASS_TONS_US_SHORT, MASS_TONNES,

        POWER_BTU_HOUR, POWER_BTU_MINUTE, POWER_BTU_SECOND, POWER_CALORIES_TH_HOUR, POWER_CALORIES_TH_MINUTE, POWER_CALORIES_TH_SECOND, POWER_FOOT_POUNDS_FORCE_MINUTE,
        POWER_FOOT_POUNDS_FORCE_SECOND, POWER_GIGAWATTS, POWER_HORSEPOWERS_ELECTRIC, POWER_HORSEPOWERS_INTERNATIONAL, POWER_HORSEPOWERS_WATER, POWER_HORSEPOWERS_METRIC,
        POWER_WATTS, POWER_JOULES_HOUR, POWER_JOULES_MINUTE, POWER_JOULES_SECOND, POWER_KILOCALORIES_TH_HOUR, POWER_KILOCALORIES_TH_MINUTE, POWER_KILOGRAM_FORCE_METERS_HOUR,
        POWER_KILOGRAM_FORCE_METERS_MINUTE, POWER_KILOWATTS, POWER_MEGAWATTS,

        PRESSURE_ATMOSPHERES, PRESSURE_BARS, PRESSURE_CENTIMETERS_MERCURY, PRESSURE_CENTIMETERS_WATER, PRESSURE_FEET_OF_WATER, PRESSURE_HECTOPASCALS,
        PRESSURE_INCHES_OF_WATER, PRESSURE_INCHES_OF_MERCURY, PRESSURE_KILOGRAM_FORCES_SQ_CENTIMETER, PRESSURE_KILOGRAM_FORCES_SQ_METER, PRESSURE_KILONEWTONS_SQ_METER,
        PRESSURE_KILONEWTONS_SQ_MILLIMETER, PRESSURE_KILOPASCALS, PRESSURE_KIPS_SQ_INCH, PRESSURE_MEGANEWTONS_SQ_METER, PRESSURE_MEGANEWTONS_SQ_MILLIMETER,
        PRESSURE_METERS_OF_WATER, PRESSURE_MILLIBARS, PRESSURE_MILLIMETERS_OF_MERCURY, PRESSURE_MILLIMETERS_OF_WATER, PRESSURE_NEWTONS_SQ_CENTIMETER, PRESSURE_NEWTONS_SQ_METER,
        PRESSURE_NEWTONS_SQ_MILLIMETER, PRESSURE_PASCALS, PRESSURE_POUNDS_FORCE_SQ_FOOT, PRESSURE_POUNDS_FORCE_SQ_INCH, PRESSURE_POUNDALS_SQ_FOOT,
        PRESSURE_TONS_UK_FORCE_SQ_FOOT, PRESSURE_TONS_UK_FORCE_SQ_INCH, PRESSURE_TONS_US_FORCE_SQ_FOOT, PRESSURE_TONS_US_FORCE_SQ_INCH, PRESSURE_TONNES_FORCE_SQ_CM,
        PRESSURE_TONNES_FORCE_SQ_METER, PRESSURE_TORR_MM_HG,

        SPEED_CENTIMETERS_MINUTE, SPEED_CENTIMETERS_SECOND, SPEED_FEET_HOUR, SPEED_FEET_MINUTE, SPEED_FEET_SECOND, SPEED_INCHES_MINUTE, SPEED_INCHES_SECOND,
        SPEED_KILOMETERS_HOUR, SPEED_KILOMETERS_SECOND, SPEED_KNOTS,

        SPEED_MACH_NUMBER, SPEED_METERS_HOUR, SPEED_METERS_MINUTE, SPEED_METERS_SECOND, SPEED_MILES_HOUR, SPEED_MILES_MINUTE, SPEED_MILES_SECOND, SPEED_NAUTICALMILES_HOUR,
        SPEED_NM_24HR, SPEED_SPEED_OF_LIGHT, SPEED_YARDS_HOUR, SPEED_YARDS_MINUTE, SPEED_YARDS_SECOND,

        /**
         * The temperature methods find these constants with contains on the constant's name, one
         * test string per formula. TEMPERATURE_CELSIUS has no test of its own; it is handled by
         * the fall-through that leaves the value unchanged.
         */
        TEMPERATURE_CELSIUS, TEMPERATURE_FAHRENHEIT, TEMPERATURE_KELVIN, TEMPERATURE_RANKINE, TEMPERATURE_DELISIE, TEMPERATURE_NEWTON, TEMPERATURE_REAUMURE, TEMPERATURE_ROMER,

        TIME_CENTURIES, TIME_DAYS, TIME_DECADES, TIME_FEMTOSECONDS, TIME_FORTNIGHTS, TIME_HOURS, TIME_MICROSECONDS, TIME_MILLENIA, TIME_MILLISECONDS, TIME_MINUTES,
        TIME_MONTHS_COMMON, TIME_MONTHS_SYNODIC, TIME_NANOSECONDS, TIME_PICOSECONDS, TIME_QUARTERS_COMMON, TIME_SECONDS, TIME_SHAKES, TIME_WEEKS, TIME_YEARS_COMMON,
        TIME_YEARS_AVERAGE_GREGORIAN, TIME_YEARS_JULIAN, TIME_YEARS_LEAP, TIME_YEARS_TROPICAL,

        TORQUE_NEWTONMETERS, TORQUE_NEWTONCENTIMETERS, TORQUE_NEWTONMILIMETERS, TORQUE_KILONEWTONMETERS, TORQUE_DYNEMETERS, TORQUE_DYNECENTIMETERS, TORQUE_DYNEMILIMETERS,
        TORQUE_KILOGRAMFORCEMETERS, TORQUE_KILOGRAMFORCECENTIMETERS, TORQUE_KILOGRAMFORCEMILIMETERS, TORQUE_GRAMFORCEMETERS, TORQUE_GRAMFORCECENTIMETERS,
        TORQUE_GRAMFORCEMILIMETERS, TORQUE_OUNCEFORCEFOOT, TORQUE_OUNCEFORCEINCH,

        TORQUE_POUNDFORCEFOOT, TORQUE_POUNDFORCEINCH,

        VOLUME_ACRE_FOOT, VOLUME_BARRELS_OIL, VOLUME_BUSHELS_UK, VOLUME_BUSHELS_US, VOLUME_CENTILITERS,
        VOLUME_CUBIC_CENTIMETERS, VOLUME_CUBIC_DECIMETERS, VOLUME_CUBIC_DECAMETERS, VOLUME_CUBIC_FEET, VOLUME_CUBIC_INCHES, VOLUME_CUBIC_KILOMETERS,
        VOLUME_CUBIC_METERS, VOLUME_CUBIC_MILE, VOLUME_CUBIC_MILLIMETERS, VOLUME_CUBIC_YARDS, VOLUME_CUPS, VOLUME_DECILITERS, VOLUME_DRAM_UK, VOLUME_DRAM_US,
        VOLUME_FLUID_OUNCES_UK, VOLUME_FLUID_OUNCES_US, VOLUME_GALLONS_UK, VOLUME_GALLONS_DRY_US, VOLUME_GALLONS_LIQUID_US, VOLUME_LITERS, VOLUME_LITERS_1901_1964,
        VOLUME_MILLILITERS, VOLUME_PINTS_UK, VOLUME_PINTS_DRY_US, VOLUME_PINTS_LIQUID_US, VOLUME_QUARDS_UK, VOLUME_QUARDS_DRY_US, VOLUME_QUARDS_LIQUID_US,
        VOLUME_TABLE_SPOONS, VOLUME_TEA_SPOONS
    }

    /**
     * One list entry holding a unit's enum, label, symbol and ratio. It is an inner, non-static
     * class, so each instance belongs to an enclosing osUnitConverter and is created through one,
     * as the constructor does. Its fields are package-private, and the conversion methods read
     * them directly.
     */
    public class UnitClass {
        /**
         * The key for every lookup. It is compared with ==, which is dependable for enum constants
         * because each constant has exactly one instance.
         */
        UnitType type;
        /**
         * Used only for display and name lookup. GetUnitName joins the two, the single-type
         * GetConvertedUnit appends the symbol after the number, and the string overload matches
         * its arguments against the joined text.
         */
        String label, symbol;
        /**
         * Count of this unit that equals one base unit of its category, the base being the entry
         * with ratio 1, such as meters for length or km/h for speed. Example: centimeters have
         * 100, so 1 m is 100 cm, and 250 cm back to meters is 250 / 100 = 2.5.
         */
        double ratio;
        /**
         * Set for units that run inverse to their base, distance per volume against liters/100
         * km: the ratio is then the value at one base unit, so 5 L/100km gives 100 / 5 = 20 km/L.
         */
        boolean inverse;

        /**
         * Derives inverse from the type alone, so no caller can set it, and every type other than
         * the three listed gets false.
         */
        public UnitClass(UnitType type, String label, String symbol, double ratio) {
            this.type = type;
            this.label = label;
            this.symbol = symbol;
            this.ratio = ratio;
            // Gallons per 100 miles and liters per meter stay false because they grow with
            // liters/100 km, the fuel base, and can be scaled directly.
            this.inverse = type == UnitType.FUEL_KILOMETER_LITER || type == UnitType.FUEL_MILES_GALLON_UK || type == UnitType.FUEL_MILES_GALLON_US;
        }
    }

    /**
     * Entry order matters. The single-type GetConvertedUnit stops at the first match. The
     * string-name lookup keeps overwriting its match as it scans. GetUnitNames returns labels in
     * this order, grouped by category as the constructor adds them.
     */
    ArrayList<UnitClass> units = new ArrayList<UnitClass>();

    /**
     * Builds the table in category order. Every ratio is relative to its category's ratio-1 entry,
     * so a new unit needs its count per base unit, not per some other unit of the category.
     */
    public osUnitConverter() {
        // Superscript two and superscript three, appended to the symbols of square and cubic units
        // such as m² and m³.
        String sq = "\u00b2";
        String crt = "\u00b3";
        /*---------------- Acceleration ---------------------*/
        units.add(new UnitClass(UnitType.ACCELERATION_DECIMETER_SQUARE_SECOND, "decimeter/square second","dm/s"+sq, 10));
        units.add(new UnitClass(UnitType.ACCELERATION_METER_SQUARE_SECOND, "meter/square second","m/s"+sq, 1));
        units.add(new UnitClass(UnitType.ACCELERATION_KILOMETER_SQUARE_SECOND, "kilometer/square second","km/s"+sq, 0.001));
        units.add(new UnitClass(UnitType.ACCELERATION_HECTOMETER_SQUARE_SECOND, "hectometer/square second","hm/s"+sq, 0.01));
        units.add(new UnitClass(UnitType.ACCELERATION_DEKAMETER_SQUARE_SECOND, "dekameter/square second","dekam/s"+sq, 0.1));
        units.add(new UnitClass(UnitType.ACCELERATION_CENTIMETER_SQUARE_SECOND, "centimeter/square second","cm/s"+sq, 100));
        units.add(new UnitClass(UnitType.ACCELERATION_MILIMETER_SQUARE_SECOND, "milimeter/square second","mm/s"+sq, 1000));
        units.add(new UnitClass(UnitType.ACCELERATION_MICROMETER_SQUARE_SECOND, "micrometer/square second","\u03bCm/s"+sq, 1000000));
        units.add(new UnitClass(UnitType.ACCELERATION_NANOMETER_SQUARE_SECOND, "nanometer/square second","nm/s"+sq, 1000000000));
        // The L suffix is needed from here on. 10^12 is beyond the int range, so the literal would
        // not compile without it; the long is then widened to the double parameter.
        units.add(new UnitClass(UnitType.ACCELERATION_PICOMETER_SQUARE_SECOND, "picometer/square second","pm/s"+sq, 1000000000000L));
        units.add(new UnitClass(UnitType.ACCELERATION_FEMTOMETER_SQUARE_SECOND, "femtometer/square second","fm/s"+sq, 1000000000000000L));
        units.add(new UnitClass(UnitType.ACCELERATION_ATTOMETER_SQUARE_SECOND, "attometer/square second","am/s"+sq, 1000000000000000000L));
        // Gal and galileo carry the same ratio, so converting from one to the other returns the
        // input, up to rounding.
        units.add(new UnitClass(UnitType.ACCELERATION_GAL, "gal","Gal", 100));
        units.add(new UnitClass(UnitType.ACCELERATION_GALILEO, "galileo","galileo", 100));
        units.add(new UnitClass(UnitType.ACCELERATION_MILE_SQUARE_SECOND, "mile/square second","mi/s"+sq, 0.000621371));
        units.add(new UnitClass(UnitType.ACCELERATION_YARD_SQUARE_SECOND, "yard/square second","yd/s"+sq, 1.093613298));
        units.add(new UnitClass(UnitType.ACCELERATION_FOOT_SQUARE_SECOND, "foot/square second","ft/s"+sq, 3.280839895));
        units.add(new UnitClass(UnitType.ACCELERATION_INCH_SQUARE_SECOND, "inch/square second","in/s"+sq, 39.37007874));
        // Scales like the other entries: 19.6 m/s² times 0.101971621 gives about 2.0 gravity.
        units.add(new UnitClass(UnitType.ACCELERATION_GRAVITY, "gravity","gravity", 0.101971621));
        /*---------------- Acceleration ---------------------*/

        /*------------------ Angle --------------------------*/
        units.add(new UnitClass(UnitType.ANGLE_ARCMINUTE, "arcminute","'", 60));
        units.add(new UnitClass(UnitType.ANGLE_ARCSECOND, "arcsecond","\u2033", 3600));
        units.add(new UnitClass(UnitType.ANGLE_CIRCLE, "circle","circle", 0.002777777777778));
        // Degree is the angle base. 90 degrees in radians is 90 * 0.017453292519943 ≈ 1.5708, and
        // 1.5708 rad back to degrees is 1.5708 / 0.017453292519943 ≈ 90.
        units.add(new UnitClass(UnitType.ANGLE_DEGREE, "degree","\u00b0", 1));
        // Gon and grad share a ratio, and so do circle, revolution and turn. Each group yields the
        // same numbers; only the labels and symbols differ.
        units.add(new UnitClass(UnitType.ANGLE_GON, "gon","gon", 1.1111111111111112));
        units.add(new UnitClass(UnitType.ANGLE_GRAD, "grad","grad", 1.1111111111111112));
        // All three mil variants use the symbol mil, so only the label tells them apart in
        // GetUnitName text.
        units.add(new UnitClass(UnitType.ANGLE_MIL_NATO, "mil (NATO)","mil", 17.777777777777778));
        units.add(new UnitClass(UnitType.ANGLE_MIL_SOVIET, "mil (Soviet)","mil", 16.666666666666667));
        units.add(new UnitClass(UnitType.ANGLE_MIL_SWEDEN, "mil (Sweden)","mil", 17.5));
        units.add(new UnitClass(UnitType.ANGLE_OCTANT, "octant","octant", 0.022222222222222));
        units.add(new UnitClass(UnitType.ANGLE_GUADRANT, "guadrant","guadrant", 0.011111111111111));
        units.add(new UnitClass(UnitType.ANGLE_RADIAN, "radian","rad", 0.017453292519943));
        units.add(new UnitClass(UnitType.ANGLE_REVOLUTION, "revolution","r", 0.002777777777778));
        units.add(new UnitClass(UnitType.ANGLE_SEXTANT, "sextant","sextant", 0.016666666666668));
        units.add(new UnitClass(UnitType.ANGLE_SIGN, "sign","sign", 0.033333333333336));
        units.add(new UnitClass(UnitType.ANGLE_TURN, "turn","turn", 0.002777777777778));
        /*------------------ Angle --------------------------*/

        /*------------------ Area --------------------------*/
        units.add(new UnitClass(UnitType.AREA_ACRES, "acres","acres", 0.0002471053814671653));
        units.add(new UnitClass(UnitType.AREA_ARES, "ares","ares", 0.01));
        units.add(new UnitClass(UnitType.AREA_CIRCULAR_INCHES, "circular inches","circular inches", 1973.5252417697193));
        units.add(new UnitClass(UnitType.AREA_HECTARES, "hectares","hectares", 0.0001));
        units.add(new UnitClass(UnitType.AREA_DECARES, "decares","decares", 0.001));
        units.add(new UnitClass(UnitType.AREA_HIDES, "hides","hides", 0.00000206185567010309));
        units.add(new UnitClass(UnitType.AREA_ROODS, "roods","roods", 0.00098842152586866));
        units.add(new UnitClass(UnitType.AREA_SQUARE_CENTIMETERS, "square centimeter","cm"+sq, 10000));
        units.add(new UnitClass(UnitType.AREA_SQUARE_FEET_US_UK, "square feet US & UK","ft"+sq, 10.763910416709722));
        // Both square-feet entries show ft² as their symbol; only their labels and their slightly
        // different ratios separate them.
        units.add(new UnitClass(UnitType.AREA_SQUARE_FEET_US_SURVEY, "square feet US Survay","ft"+sq, 10.763867361142953));
        units.add(new UnitClass(UnitType.AREA_SQUARE_INCHES, "square inches","in"+sq, 1550.0031000062004));
        units.add(new UnitClass(UnitType.AREA_SQUARE_KILOMETERS, "square kilometers","km"+sq, 0.000001));
        units.add(new UnitClass(UnitType.AREA_SQUARE_METERS, "square meter","m"+sq, 1));
        // Centiare has ratio 1 like square meter, so the two convert to identical numbers.
        units.add(new UnitClass(UnitType.AREA_CENTIARE, "centiare","ca", 1));
        units.add(new UnitClass(UnitType.AREA_SQUARE_MILES, "square miles","miles"+sq, 0.00000038610215854245));
        units.add(new UnitClass(UnitType.AREA_SQUARE_MILLIMETERS, "square millimeters","mm"+sq, 1000000));
        units.add(new UnitClass(UnitType.AREA_SQUARE_OF_TIMBER, "squares","squares", 0.1076391041670972));
        units.add(new UnitClass(UnitType.AREA_SQUARE_RODS_OR_POLES, "square rods","rods"+sq, 0.039536861034746455));
        units.add(new UnitClass(UnitType.AREA_SQUARE_YARDS, "square yards","yd"+sq, 1.1959900463010802));
        units.add(new UnitClass(UnitType.AREA_TOWNSHIPS, "township","township", 0.00000001072505995952));
        /*------------------ Area --------------------------*/

        /*------------------ BYTE --------------------------*/
        units.add(new UnitClass(UnitType.BYTE_BITS, "bits", "b", 8));
        // Bytes are the base, and the multiples are powers of 1024. Kilobytes at 0.0009765625 is
        // 1/1024, so 2048 bytes gives 2 kB. Kilobits at 0.0078125 is 8/1024, so the same 2048
        // bytes gives 16 kb.
        units.add(new UnitClass(UnitType.BYTE_BYTES, "bytes", "B", 1));
        units.add(new UnitClass(UnitType.BYTE_KILOBITS, "kilobits", "kb", 0.0078125));
        units.add(new UnitClass(UnitType.BYTE_KILOBYTES, "kilobytes", "kB", 0.0009765625));
        units.add(new UnitClass(UnitType.BYTE_MEGABITS, "megabits", "Mb", 0.0000076293945312500));
        units.add(new UnitClass(UnitType.BYTE_MEGABYTES, "megabytes", "MB", 0.00000095367431640625));
        units.add(new UnitClass(UnitType.BYTE_GIGABITS, "gigabits", "Gb", 0.00000000745058059692));
        units.add(new UnitClass(UnitType.BYTE_GIGABYTES, "gigabytes", "GB", 0.00000000093132257462));
        units.add(new UnitClass(UnitType.BYTE_TERABITS, "terabits", "Tb", 7.27595761e-12));
        units.add(new UnitClass(UnitType.BYTE_TERABYTES, "terabytes", "TB", 9.094947e-13));
        units.add(new UnitClass(UnitType.BYTE_PETABITS, "petabits", "Pb", 7.10543e-15));
        units.add(new UnitClass(UnitType.BYTE_PETABYTES, "petabytes", "PB", 8.8818e-16));
        units.add(new UnitClass(UnitType.BYTE_EXABITS, "exabits", "Eb", 6.9388939039e-18));
        units.add(new UnitClass(UnitType.BYTE_EXABYTES, "exabytes", "EB", 8.673617379884e-19));
        /*------------------ BYTE --------------------------*/

        /*------------------ Density --------------------------*/
        units.add(new UnitClass(UnitType.DENSITY_GRAINS_GALLON_UK, "grains/gallon (UK)","gr/gal", 70.15599999999999));
        units.add(new UnitClass(UnitType.DENSITY_GRAINS_GALLON_US, "grains/gallon (US)","gr/gal", 58.418));
        units.add(new UnitClass(UnitType.DENSITY_GRAMS_CUBIC_CENTIMETERS, "grams/cubic centimeters","g/cm"+crt, 0.001));
        units.add(new UnitClass(UnitType.DENSITY_GRAMS_LITERS, "grams/liter","g/L", 1));
        units.add(new UnitClass(UnitType.DENSITY_GRAMS_MILLILITERS, "grams/milliliters","g/mL", 0.001));
        units.add(new UnitClass(UnitType.DENSITY_KILOGRAMS_CUBIC_METERS, "kilogram/cubic meters","kg/m"+crt, 1));
        units.add(new UnitClass(UnitType.DENSITY_KILOGRAMS_LITER, "kilogram/liter","kg/L", 0.001));
        units.add(new UnitClass(UnitType.DENSITY_MEGAGRAMS_CUBIC_METER, "megagrams/cubic meters","Mg/m"+crt, 0.001));
        units.add(new UnitClass(UnitType.DENSITY_MILLIGRAMS_MILLILITER, "milligrams/mililiters","mg/mL", 1));
        units.add(new UnitClass(UnitType.DENSITY_MILLIGRAMS_LITER, "milligrams/liter","mg/L", 1000));
        units.add(new UnitClass(UnitType.DENSITY_OUNCES_CUBIC_INCH, "ounces/cubic inch","oz/in"+crt, 0.0005780366721308782));
        units.add(new UnitClass(UnitType.DENSITY_OUNCES_GALLON_UK, "ounces/gallon (UK)","oz/gal", 0.16035861317381286));
        units.add(new UnitClass(UnitType.DENSITY_OUNCES_GALLON_US, "ounces/gallon (US)","oz/gal", 0.13352646601377566));
        units.add(new UnitClass(UnitType.DENSITY_POUNDS_CUBIC_INCH, "pounds/cubic inch","lb/in"+crt, 0.00003612729292702749));
        units.add(new UnitClass(UnitType.DENSITY_POUNDS_CUBIC_FOOT, "pounds/cubic foot","lb/ft"+crt, 0.0624279620335609));
        units.add(new UnitClass(UnitType.DENSITY_POUNDS_GALLON_UK, "pounds/gallon (UK)","lb/gal", 0.010022412821119486));
        units.add(new UnitClass(UnitType.DENSITY_POUNDS_GALLON_US, "pounds/gallon (US)","lb/gal", 0.008345404474089843));
        units.add(new UnitClass(UnitType.DENSITY_SLUGS_CUBIC_FOOT, "slugs/cubic foot","slug/ft"+crt, 0.0019405497748350353));
        units.add(new UnitClass(UnitType.DENSITY_TONNES_CUBIC_METER, "tonnes/cubic meters","ton/m"+crt, 0.001));
        units.add(new UnitClass(UnitType.DENSITY_TONS_UK_CUBIC_YARD, "tons/cubic yard (UK)","ton/yd"+crt, 0.0007524798817279812));
        units.add(new UnitClass(UnitType.DENSITY_TONS_US_CUBIC_YARD, "tons/cubic yard (US)","ton/yd"+crt, 0.0008427774674338712));
        /*------------------ Density --------------------------*/

        /*------------------ Electric --------------------------*/
        units.add(new UnitClass(UnitType.ELECTRIC_ABAMPERE, "abampere","abA",0.1));
        // Ampere is the base. Entries with an empty symbol, such as coulomb/second, show as
        // "coulomb/second (  )" in GetUnitName and leave a trailing space in single-type output.
        units.add(new UnitClass(UnitType.ELECTRIC_AMPERE, "ampere","A",1));
        units.add(new UnitClass(UnitType.ELECTRIC_BIOT, "biot","Bi",0.1));
        units.add(new UnitClass(UnitType.ELECTRIC_CENTIAMPERE, "centiampere","cA",100));
        units.add(new UnitClass(UnitType.ELECTRIC_COULOMB_SECOND, "coulomb/second","", 1));
        units.add(new UnitClass(UnitType.ELECTRIC_EMU_OF_CURRENT, "emu of current","", 0.1));
        // Esu, franklin/second, gaussian current and statampere share one ratio. Abampere, biot
        // and emu share 0.1, so 5 A is 0.5 abA.
        units.add(new UnitClass(UnitType.ELECTRIC_ESU_OF_CURRENT, "esu of current","", 2997924536.8431435));
        units.add(new UnitClass(UnitType.ELECTRIC_FRANKLIN_SECOND, "franklin/second","", 2997924536.8431435));
        units.add(new UnitClass(UnitType.ELECTRIC_GAUSSIAN_ELECTRIC_CURRENT, "gaussian electric current","", 2997924536.8431435));
        units.add(new UnitClass(UnitType.ELECTRIC_GIGAAMPERE, "gigaampere","GA", 0.000000001));
        units.add(new UnitClass(UnitType.ELECTRIC_GILBERT, "gilbert","Gi", 1.2566370542658103));
        units.add(new UnitClass(UnitType.ELECTRIC_KILOAMPERE, "kiloampere","kA", 0.001));
        units.add(new UnitClass(UnitType.ELECTRIC_MEGAAMPERE, "megaampere","MA", 0.000001));
        units.add(new UnitClass(UnitType.ELECTRIC_MICROAMPERE, "microampere","\u03BCA", 1000000));
        units.add(new UnitClass(UnitType.ELECTRIC_MILLIAMPERE, "milliampere","mA", 1000));
        units.add(new UnitClass(UnitType.ELECTRIC_MILLIAMP, "milliamp","", 1000));
        units.add(new UnitClass(UnitType.ELECTRIC_NANOAMPERE, "nanoampere","nA", 1000000000));
        units.add(new UnitClass(UnitType.ELECTRIC_PICOAMPERE, "picoampere","pA", 1000000000000L));
        units.add(new UnitClass(UnitType.ELECTRIC_SIEMENS_VOLT, "simens volt","", 1));
        units.add(new UnitClass(UnitType.ELECTRIC_STATAMPERE, "statampere","stA", 2997924536.8431435));
        units.add(new UnitClass(UnitType.ELECTRIC_TERAAMPERE, "teraampere","TA", 0.000000000001));
        units.add(new UnitClass(UnitType.ELECTRIC_VOLT_OHM, "volt/ohm","", 1));
        units.add(new UnitClass(UnitType.ELECTRIC_WATT_VOLT, "watt/volt","", 1));
        units.add(new UnitClass(UnitType.ELECTRIC_WEBER_HENRY, "weber/henry","", 1));
        /*------------------ Electric --------------------------*/

        /*------------------ Energy --------------------------*/
        units.add(new UnitClass(UnitType.ENERGY_BTU, "Btu (th)", "Btu", 0.000948451652677005));
        units.add(new UnitClass(UnitType.ENERGY_BTU_MEAN, "Btu (mean)", "Btu", 0.00094708628903179380));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_IT, "calories (IT)", "cal", 0.23884589662749595));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_TH, "calories (th)", "cal", 0.23900573613766730));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_MEAN, "calories (mean)", "cal", 0.23866234528713465));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_15C, "calories (15C)", "cal", 0.23890295761861530));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_20C, "calories (20C)", "cal", 0.23912575623520413));
        units.add(new UnitClass(UnitType.ENERGY_CALORIES_FOOD, "calories (food)", "cal", 0.00023889154323936931));
        units.add(new UnitClass(UnitType.ENERGY_CENTIGRADE_HEAT_UNITS, "centigrade heat units", "centigrade", 0.00052620500947169010));
        // The D suffix makes this a double literal; an integer literal this large without a suffix
        // would not compile.
        units.add(new UnitClass(UnitType.ENERGY_ELECTRON_VOLTS, "electron volt", "eV", 6241457000000000000D));
        units.add(new UnitClass(UnitType.ENERGY_ERGS, "ergs", "erg", 10000000));
        units.add(new UnitClass(UnitType.ENERGY_FOOT_POUND_FORCE, "foot pound force", "ft lbf", 0.7375621492772654));
        units.add(new UnitClass(UnitType.ENERGY_FOOT_POUNDALS, "foot poundals", "pdl ft", 23.730422401518748));
        units.add(new UnitClass(UnitType.ENERGY_GIGAJOULES, "gigajoule", "GJ", 0.000000001));
        units.add(new UnitClass(UnitType.ENERGY_HORSEPOWER_HOURS, "horsepower hour", "hp h", 0.00000037250607184897));
        units.add(new UnitClass(UnitType.ENERGY_INCH_POUND_FORCE, "pound-force inch", "lbfin", 8.850745791327185));
        units.add(new UnitClass(UnitType.ENERGY_jOULES, "joule", "J", 1));
        units.add(new UnitClass(UnitType.ENERGY_KILOCALORIES_IT, "kilocalorie (IT)", "kcal", 0.00023884589662749592));
        units.add(new UnitClass(UnitType.ENERGY_KILOCALORIES_TH, "kilocalorie (th)", "kcal", 0.00023900573613766727));
        units.add(new UnitClass(UnitType.ENERGY_KILOGRAM_FORCE_METERS, "kilogram-force meter", "kgfm", 0.10197162129779284));
        units.add(new UnitClass(UnitType.ENERGY_KILOJOULES, "kilojoule", "kJ", 0.001));
        // 3600000 J times this ratio gives 1 kWh, and the watt-hour entry below gives 1000 Wh for
        // the same input.
        units.add(new UnitClass(UnitType.ENERGY_KILOWATT_HOURS, "kilowatts hour", "kWh", 0.00000027777777777778));
        units.add(new UnitClass(UnitType.ENERGY_MEGAJOULES, "megajoule", "MJ", 0.000001));
        // Newton meter and watt-second both convert one-for-one with joules.
        units.add(new UnitClass(UnitType.ENERGY_NEWTON_METERS, "newton meter", "Nm", 1));
        units.add(new UnitClass(UnitType.ENERGY_THERMS, "therm", "therm", 0.00000000947817120355));
        units.add(new UnitClass(UnitType.ENERGY_WATT_SECONDS, "watt-second", "Ws", 1));
        units.add(new UnitClass(UnitType.ENERGY_WATT_HOURS, "watt-hour", "Wh", 0.00027777777777777778));
        /*------------------ Energy --------------------------*/

        /*------------------ Force --------------------------*/
        units.add(new UnitClass(UnitType.FORCE_DYNES, "dynes", "dyn", 100000));
        units.add(new UnitClass(UnitType.FORCE_KILOGRAMS_FORCE, "kilograms-force", "kgf", 0.10197162129779282));
        units.add(new UnitClass(UnitType.FORCE_KILONEWTONS, "kilonewtons", "kN", 0.001));
        units.add(new UnitClass(UnitType.FORCE_KIPS, "kips", "kipf", 0.00022480892365533915));
        units.add(new UnitClass(UnitType.FORCE_MEGANEWTONS, "meganewtons", "MN", 0.000001));
        units.add(new UnitClass(UnitType.FORCE_NEWTONS, "newtons", "N", 1));
        units.add(new UnitClass(UnitType.FORCE_MILINEWTONS, "milinewtons", "mN", 1000));
        units.add(new UnitClass(UnitType.FORCE_MICRONEWTONS, "micronewtons", "\u03BCN", 1000000));
        units.add(new UnitClass(UnitType.FORCE_POUNDS_FORCE, "pounds force", "lbf", 0.2248089430997105));
        units.add(new UnitClass(UnitType.FORCE_POUNDALS, "poundals", "pdl", 7.233011464323171));
        units.add(new UnitClass(UnitType.FORCE_STHENES, "sthenes", "sthenes", 0.001));
        units.add(new UnitClass(UnitType.FORCE_TONNES_FORCE, "tonnes force", "tonnes", 0.00010197162129779283));
        units.add(new UnitClass(UnitType.FORCE_TONS_FORCE_UK, "tons force (UK)", "tnf", 0.00010036113531237073));
        units.add(new UnitClass(UnitType.FORCE_TONS_FORCE_US, "tons force (US)", "tnf", 0.00011240447154985526));
        /*------------------ Force --------------------------*/

        /*------------------ Fuel --------------------------*/
        units.add(new UnitClass(UnitType.FUEL_GALLONS_UK_100_MILES, "gallons (UK)/100 mi", "gal/100 mi", 0.35400618993464716));
        units.add(new UnitClass(UnitType.FUEL_GALLONS_US_100_MILES, "gallons (US)/100 mi", "gal/100 mi", 0.42514370743027200));
        // Inverse entry: in the two-type path a source value divides into the ratio, so 25 km/L
        // becomes 100 / 25 = 4 L/100km.
        units.add(new UnitClass(UnitType.FUEL_KILOMETER_LITER, "kilometer/liter", "km/L", 100));
        units.add(new UnitClass(UnitType.FUEL_LITERS_100_KILOMETER, "liters/100 kilometer", "l/100km", 1));
        // Liters per meter scale directly: 5 L/100km is 5 * 0.00001 = 0.00005 L/m.
        units.add(new UnitClass(UnitType.FUEL_LITERS_METER, "liters/meter", "L/m", 0.00001));
        units.add(new UnitClass(UnitType.FUEL_MILES_GALLON_UK, "miles/gallon (UK)", "mi/gal", 282.48093633182214));
        // 20 km/L to US miles per gallon passes through the base: 100 / 20 = 5 L/100km, then
        // 235.2145833333333 / 5 ≈ 47.04 mi/gal.
        units.add(new UnitClass(UnitType.FUEL_MILES_GALLON_US, "miles/gallon (US)", "mi/gal", 235.2145833333333));
        /*------------------ Fuel --------------------------*/

        /*------------------ Length --------------------------*/
        units.add(new UnitClass(UnitType.LENGTH_ANGSTROMS, "angstroms", "A", 10000000000D));
        units.add(new UnitClass(UnitType.LENGTH_ASTRONOMICAL_UNITS, "astronomical units", "AU", 0.00000000000668455677));
        units.add(new UnitClass(UnitType.LENGTH_BARLEYCORNS, "barleycorn", "barleycorn", 118.10558639423644));
        units.add(new UnitClass(UnitType.LENGTH_CABLES, "cables", "cables", 0.0054680664916885394));
        units.add(new UnitClass(UnitType.LENGTH_CENTIMETERS, "centimeters", "cm", 100));
        units.add(new UnitClass(UnitType.LENGTH_CHAINS_SURVEYORS, "chain surveyors", "ch", 0.04970959595959596));
        units.add(new UnitClass(UnitType.LENGTH_DECIMETER, "decimeter", "dm", 10));
        units.add(new UnitClass(UnitType.LENGTH_ELLS_UK, "ells (UK)", "ells", 0.8748906386701663));
        units.add(new UnitClass(UnitType.LENGTH_EMS_PICA, "ems (pica)", "pica", 236.22233245931068));
        units.add(new UnitClass(UnitType.LENGTH_FATHOMS, "fathoms", "fathoms", 0.5468066491688539));
        // The two feet entries share the symbol ft, and the three miles entries below share
        // "miles" or close variants, so the labels are what tell them apart.
        units.add(new UnitClass(UnitType.LENGTH_FEET_UK_US, "feet (UK & US)", "ft", 3.280839895013123));
        units.add(new UnitClass(UnitType.LENGTH_FEET_US_SURVEY, "feet (US survey)", "ft", 3.2808333333333337));
        units.add(new UnitClass(UnitType.LENGTH_FURLONGS, "furlongs", "fur", 0.004970969537898671));
        units.add(new UnitClass(UnitType.LENGTH_HANDS, "hands", "hand", 9.84251968503937));
        units.add(new UnitClass(UnitType.LENGTH_HECTOMETERS, "hectometers", "hm", 0.01));
        units.add(new UnitClass(UnitType.LENGTH_INCHES, "inches", "in", 39.37007874015748));
        units.add(new UnitClass(UnitType.LENGTH_KILOMETERS, "kilometers", "km", 0.001));
        units.add(new UnitClass(UnitType.LENGTH_LIGHT_YEARS, "light years", "ly", 0.0000000000000001057));
        units.add(new UnitClass(UnitType.LENGTH_METERS, "meters", "m", 1));
        units.add(new UnitClass(UnitType.LENGTH_MICROMETERS, "micrometers", "\u03BCm", 1000000));
        // Mil and thou carry the same ratio and give identical results.
        units.add(new UnitClass(UnitType.LENGTH_MIL, "mil", "mil", 39370.07874015748));
        units.add(new UnitClass(UnitType.LENGTH_MILES_UK_US, "miles (UK & US)", "miles", 0.0006213711922373339));
        units.add(new UnitClass(UnitType.LENGTH_MILES_INTERNATIONAL, "miles international", "miles", 0.0005399568034557236));
        units.add(new UnitClass(UnitType.LENGTH_MILES_NAUTICAL_UK, "miles nautical (UK)", "miles nautical", 0.0005396118248376848));
        units.add(new UnitClass(UnitType.LENGTH_MILLIMETERS, "millimeters", "mm", 1000));
        units.add(new UnitClass(UnitType.LENGTH_NANOMETERS, "nanometers", "nm", 1000000000));
        units.add(new UnitClass(UnitType.LENGTH_PARSECS, "parsecs", "pc", 0.00000000000000003241));
        units.add(new UnitClass(UnitType.LENGTH_PICOMETERS, "picometers", "pm", 1000000000000L));
        // At 0.0001 per meter, one scandinavian mile equals 10000 m.
        units.add(new UnitClass(UnitType.LENGTH_SCANDINAVIAN_MILE, "scandinavian mile", "sm", 0.0001));
        units.add(new UnitClass(UnitType.LENGTH_THOU, "thou", "thou", 39370.07874015748));
        units.add(new UnitClass(UnitType.LENGTH_YARDS, "yards", "yd", 1.0936132983377078));
        /*------------------ Length --------------------------*/

        /*------------------ Mass --------------------------*/
        units.add(new UnitClass(UnitType.MASS_CARATS_METRIC, "carats (metric)", "car", 5000));
        units.add(new UnitClass(UnitType.MASS_CENTAL, "cental", "cental", 0.022046226218487758));
        // Exponent notation keeps very small ratios short. One Earth mass back to kilograms is 1 /
        // 1.6744248350691536e-25.
        units.add(new UnitClass(UnitType.MASS_EARTH_MASSES, "Earth's masses", "Earth's mass", 1.6744248350691536e-25));
        units.add(new UnitClass(UnitType.MASS_GRAINS, "grains", "gr", 15432.358352941432));
        units.add(new UnitClass(UnitType.MASS_GRAMS, "grams", "g", 1000));
        units.add(new UnitClass(UnitType.MASS_HUNDREDWEIGHTS, "hundredweights", "hundredweight", 0.019684130552221210));
        units.add(new UnitClass(UnitType.MASS_KILOGRAMS, "kilograms", "kg", 1));
        units.add(new UnitClass(UnitType.MASS_OUNCES_US_UK, "ounces (US & UK)", "oz", 35.27396194958041));
        units.add(new UnitClass(UnitType.MASS_OUNCES_TROY_PRECIOUS_METALS, "ounces (troy,precious metals)", "oz", 32.150746568627980));
        units.add(new UnitClass(UnitType.MASS_POUNDS_US_UK, "pounds (US & UK)", "lb", 2.2046226218487757));
        units.add(new UnitClass(UnitType.MASS_POUNDS_TROY_PRECIOUS_METALS, "pounds (troy,precious metals)", "lb", 2.6792288807189983));
        // Solar masses here and the scandinavian mile in length both use the symbol sm.
        units.add(new UnitClass(UnitType.MASS_SOLAR_MASSES, "solar masses", "sm", 5.028992139685286e-31));
        units.add(new UnitClass(UnitType.MASS_SLUGS_G_POUNDS, "slug (g-pounds)", "slug", 0.068521765561961050));
        units.add(new UnitClass(UnitType.MASS_STONES, "stones", "stones", 0.15747304441776971));
        units.add(new UnitClass(UnitType.MASS_TONS_UK_LONG, "tons (UK or long)", "ton", 0.0009842065276110606));
        units.add(new UnitClass(UnitType.MASS_TONS_US_SHORT, "tons (US or short)", "ton", 0.001102311310924388));
        units.add(new UnitClass(UnitType.MASS_TONNES, "tonnes", "t", 0.001));
        /*------------------ Mass --------------------------*/

        /*------------------ Power --------------------------*/
        units.add(new UnitClass(UnitType.POWER_BTU_HOUR, "Btu/hour", "Btu/h", 3.4121424501230075));
        units.add(new UnitClass(UnitType.POWER_BTU_MINUTE, "Btu/minute", "Btu/min", 0.056869018196777830));
        units.add(new UnitClass(UnitType.POWER_BTU_SECOND, "Btu/second", "Btu/s", 0.00094781698791343780));
        units.add(new UnitClass(UnitType.POWER_CALORIES_TH_HOUR, "calories(th)/hour", "cal/h", 860.420650095602500));
        units.add(new UnitClass(UnitType.POWER_CALORIES_TH_MINUTE, "calories(th)/minute", "cal/min", 14.340344168260037));
        units.add(new UnitClass(UnitType.POWER_CALORIES_TH_SECOND, "calories(th)/second", "cal/s", 0.23900573613766730));
        units.add(new UnitClass(UnitType.POWER_FOOT_POUNDS_FORCE_MINUTE, "foot pounds-force/minute", "lbf*ft/min", 44.253661990529720));
        units.add(new UnitClass(UnitType.POWER_FOOT_POUNDS_FORCE_SECOND, "foot pounds-force/second", "lbf*ft/s", 0.7375610331754953));
        units.add(new UnitClass(UnitType.POWER_GIGAWATTS, "gigawatt", "GW", 0.000000001));
        units.add(new UnitClass(UnitType.POWER_HORSEPOWERS_ELECTRIC, "horsepowers (electric)", "hp", 0.0013404825737265416));
        units.add(new UnitClass(UnitType.POWER_HORSEPOWERS_INTERNATIONAL, "horsepowers (international)", "hp", 0.0013410220895950279));
        units.add(new UnitClass(UnitType.POWER_HORSEPOWERS_WATER, "horsepowers (water)", "hp", 0.0013404053117581694));
        units.add(new UnitClass(UnitType.POWER_HORSEPOWERS_METRIC, "horsepowers (metric)", "hp", 0.0013596215248753635));
        units.add(new UnitClass(UnitType.POWER_WATTS, "watts", "W", 1));
        // Joules per hour and per minute are 3600 and 60 per watt, and joules per second equals
        // watts at ratio 1.
        units.add(new UnitClass(UnitType.POWER_JOULES_HOUR, "joules/hour", "J/h", 3600));
        units.add(new UnitClass(UnitType.POWER_JOULES_MINUTE, "joules/minute", "J/min", 60));
        units.add(new UnitClass(UnitType.POWER_JOULES_SECOND, "joules/second", "J/s", 1));
        units.add(new UnitClass(UnitType.POWER_KILOCALORIES_TH_HOUR, "kilocalories(th)/hour", "kcal/h", 0.86042065009560220));
        units.add(new UnitClass(UnitType.POWER_KILOCALORIES_TH_MINUTE, "kilocalories(th)/minute", "kcal/min", 0.014340344168260038));
        units.add(new UnitClass(UnitType.POWER_KILOGRAM_FORCE_METERS_HOUR, "kilogram-force meters/hour", "kgFm/h", 367.1071953010279));
        units.add(new UnitClass(UnitType.POWER_KILOGRAM_FORCE_METERS_MINUTE, "kilogram-force meters/minute", "kgFm/min", 6.118303516800861));
        units.add(new UnitClass(UnitType.POWER_KILOWATTS, "kilowatts", "kW", 0.001));
        units.add(new UnitClass(UnitType.POWER_MEGAWATTS, "megawatts", "MW", 0.000001));
        /*------------------ Power --------------------------*/

        /*------------------ Pressure --------------------------*/
        units.add(new UnitClass(UnitType.PRESSURE_ATMOSPHERES, "atmospheres", "at", 0.00000986923266716013));
        units.add(new UnitClass(UnitType.PRESSURE_BARS, "bars", "bar", 0.00001));
        units.add(new UnitClass(UnitType.PRESSURE_CENTIMETERS_MERCURY, "centimeters mercury", "cmHg", 0.00075006375541921050));
        units.add(new UnitClass(UnitType.PRESSURE_CENTIMETERS_WATER, "centimeters water", "cmAq", 0.010197162129779282));
        units.add(new UnitClass(UnitType.PRESSURE_FEET_OF_WATER, "feet of water", "ftAq", 0.00033455256331296854));
        units.add(new UnitClass(UnitType.PRESSURE_HECTOPASCALS, "hectopascals", "hPa", 0.01));
        units.add(new UnitClass(UnitType.PRESSURE_INCHES_OF_WATER, "inches of water", "inAq", 0.004014630759755623));
        units.add(new UnitClass(UnitType.PRESSURE_INCHES_OF_MERCURY, "inches of mercury", "inHg", 0.00029529988884912186));
        units.add(new UnitClass(UnitType.PRESSURE_KILOGRAM_FORCES_SQ_CENTIMETER, "kilogram-forces/sq.centimeter", "kgF/cm"+sq, 0.00001019716212977928));
        units.add(new UnitClass(UnitType.PRESSURE_KILOGRAM_FORCES_SQ_METER, "kilogram-forces/sq.meter", "kgF/m"+sq, 0.10197162129779284));
        units.add(new UnitClass(UnitType.PRESSURE_KILONEWTONS_SQ_METER, "kilonewtons/sq.meter", "kN/m"+sq, 0.001));
        units.add(new UnitClass(UnitType.PRESSURE_KILONEWTONS_SQ_MILLIMETER, "kilonewtons/sq.mm", "kN/mm"+sq, 0.000000001));
        units.add(new UnitClass(UnitType.PRESSURE_KILOPASCALS, "kilopascals", "kPa", 0.001));
        units.add(new UnitClass(UnitType.PRESSURE_KIPS_SQ_INCH, "kips/sq.inch", "kipf/in"+sq, 0.00000014503768078947));
        units.add(new UnitClass(UnitType.PRESSURE_MEGANEWTONS_SQ_METER, "meganewtons/sq.meter", "MN/m"+sq, 0.000001));
        units.add(new UnitClass(UnitType.PRESSURE_MEGANEWTONS_SQ_MILLIMETER, "meganewtons/sq.millimeter", "MN/mm"+sq, 0.000000000001));
        units.add(new UnitClass(UnitType.PRESSURE_METERS_OF_WATER, "meters of water", "meters of water", 0.00010197162129779283));
        units.add(new UnitClass(UnitType.PRESSURE_MILLIBARS, "millibars", "mbar", 0.01));
        // Millimeters of mercury and torr share a ratio, so they convert to the same value.
        units.add(new UnitClass(UnitType.PRESSURE_MILLIMETERS_OF_MERCURY, "millimeters of mercury", "mmHg", 0.007500637554192106));
        units.add(new UnitClass(UnitType.PRESSURE_MILLIMETERS_OF_WATER, "millimeters of water", "mmAq", 0.10197162129779284));
        units.add(new UnitClass(UnitType.PRESSURE_NEWTONS_SQ_CENTIMETER, "newtons/sq.centimeter", "N/cm"+sq, 0.0001));
        units.add(new UnitClass(UnitType.PRESSURE_NEWTONS_SQ_METER, "newtons/sq.meter", "N/m"+sq, 1));
        units.add(new UnitClass(UnitType.PRESSURE_NEWTONS_SQ_MILLIMETER, "newtons/sq.millimeter", "N/mm"+sq, 0.000001));
        units.add(new UnitClass(UnitType.PRESSURE_PASCALS, "pascals", "Pa", 1));
        units.add(new UnitClass(UnitType.PRESSURE_POUNDS_FORCE_SQ_FOOT, "pounds-force/sq.foot", "lbf/ft"+sq, 0.020885547201336674));
        units.add(new UnitClass(UnitType.PRESSURE_POUNDS_FORCE_SQ_INCH, "pounds-force/sq.inch", "lbf/in"+sq, 0.00014503774389728312));
        units.add(new UnitClass(UnitType.PRESSURE_POUNDALS_SQ_FOOT, "poundals/sq.foot", "pdl/ft"+sq, 0.6719689751395069));
        // The tons- and tonne-force entries from here down have empty symbols, which gives them
        // the same "(  )" display as the symbol-less electric units.
        units.add(new UnitClass(UnitType.PRESSURE_TONS_UK_FORCE_SQ_FOOT, "tons(UK)-force/sq.foot", "", 0.00000932392238767005));
        units.add(new UnitClass(UnitType.PRESSURE_TONS_UK_FORCE_SQ_INCH, "tons(UK)-force/sq.inch", "", 0.00000006474880700323));
        units.add(new UnitClass(UnitType.PRESSURE_TONS_US_FORCE_SQ_FOOT, "tons(US)-force/sq.foot", "", 0.00001044277360066834));
        units.add(new UnitClass(UnitType.PRESSURE_TONS_US_FORCE_SQ_INCH, "tons(US)-force/sq.inch", "", 0.00000007251894557453));
        units.add(new UnitClass(UnitType.PRESSURE_TONNES_FORCE_SQ_CM, "tonne-force/sq.cm", "", 0.00000001019716212978));
        units.add(new UnitClass(UnitType.PRESSURE_TONNES_FORCE_SQ_METER, "tonne-force/sq.meter", "", 0.00010197162129779283));
        units.add(new UnitClass(UnitType.PRESSURE_TORR_MM_HG, "torr(mm Hg 0C)", "Torr", 0.007500637554192106));
        /*------------------ Pressure --------------------------*/

        /*------------------ Speed --------------------------*/
        units.add(new UnitClass(UnitType.SPEED_CENTIMETERS_MINUTE, "centimeters/minute", "cm/min", 1666.6666666666667));
        units.add(new UnitClass(UnitType.SPEED_CENTIMETERS_SECOND, "centimeters/second", "cm/sec", 27.777777777777778));
        units.add(new UnitClass(UnitType.SPEED_FEET_HOUR, "feet/hour", "ft/h", 3280.8333333333335));
        units.add(new UnitClass(UnitType.SPEED_FEET_MINUTE, "feet/minute", "ft/min", 54.68066491688539));
        units.add(new UnitClass(UnitType.SPEED_FEET_SECOND, "feet/second", "ft/sec", 0.9113444152814232));
        units.add(new UnitClass(UnitType.SPEED_INCHES_MINUTE, "inches/minute", "in/min", 656.1666666666666));
        units.add(new UnitClass(UnitType.SPEED_INCHES_SECOND, "inches/second", "in/sec", 10.936132983377078));
        units.add(new UnitClass(UnitType.SPEED_KILOMETERS_HOUR, "kilometers/hour", "km/h", 1));
        units.add(new UnitClass(UnitType.SPEED_KILOMETERS_SECOND, "kilometers/second", "km/sec", 0.00027777777777777778));
        // Knots and nautical miles/hour share a ratio.
        units.add(new UnitClass(UnitType.SPEED_KNOTS, "knots", "kt", 0.5399568034557235));
        units.add(new UnitClass(UnitType.SPEED_MACH_NUMBER, "mach number(ISA/Sea level)", "mach", 0.0008162892944932438));
        units.add(new UnitClass(UnitType.SPEED_METERS_HOUR, "meters/hour", "m/h", 1000));
        units.add(new UnitClass(UnitType.SPEED_METERS_MINUTE, "meters/minute", "m/min", 16.666666666666668));
        units.add(new UnitClass(UnitType.SPEED_METERS_SECOND, "meters/second", "m/s", 0.2777777777777778));
        units.add(new UnitClass(UnitType.SPEED_MILES_HOUR, "miles/hour", "mi/h", 0.6213711922373341));
        units.add(new UnitClass(UnitType.SPEED_MILES_MINUTE, "miles/minute", "mi/min", 0.01035618653728890));
        units.add(new UnitClass(UnitType.SPEED_MILES_SECOND, "miles/second", "mi/sec", 0.00017260310895481500));
        units.add(new UnitClass(UnitType.SPEED_NAUTICALMILES_HOUR, "nautical miles/hour", "mi/hour", 0.5399568034557235));
        // Its ratio is 24 times the knots ratio: 0.5399568034557235 * 24 ≈ 12.959.
        units.add(new UnitClass(UnitType.SPEED_NM_24HR, "Nm/24hr (Volvo Ocean Race)", "Nm/24hr", 12.958963282937365));
        units.add(new UnitClass(UnitType.SPEED_SPEED_OF_LIGHT, "speed of light", "LS", 0.0000000009265745281));
        units.add(new UnitClass(UnitType.SPEED_YARDS_HOUR, "yards/hour", "yd/h", 1093.6111111111113));
        units.add(new UnitClass(UnitType.SPEED_YARDS_MINUTE, "yards/minute", "yd/min", 18.226888305628464));
        units.add(new UnitClass(UnitType.SPEED_YARDS_SECOND, "yards/second", "yd/sec", 0.3037814717604744));
        /*------------------ Speed --------------------------*/

        /*------------------ Temperature --------------------------*/
        units.add(new UnitClass(UnitType.TEMPERATURE_CELSIUS, "celsius", "\u00b0C", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_FAHRENHEIT, "fahrenheit", "\u00b0F", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_KELVIN, "kelvin", "K", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_RANKINE, "rankine", "\u00b0R", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_DELISIE, "delisie", "\u00b0De", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_NEWTON, "newton", "\u00b0N", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_REAUMURE, "r\u00e9aumure", "\u00b0R\u00e9", 1));
        units.add(new UnitClass(UnitType.TEMPERATURE_ROMER, "r\u00f8mer", "\u00b0R\u00f8", 1));
        /*------------------ Temperature --------------------------*/

        /*------------------ Time --------------------------*/
        units.add(new UnitClass(UnitType.TIME_CENTURIES, "centuries", "c", 0.00000000031709791984));
        units.add(new UnitClass(UnitType.TIME_DAYS, "days", "days", 0.00001157407407407407));
        units.add(new UnitClass(UnitType.TIME_DECADES, "decades", "decades", 0.00000000317097919838));
        units.add(new UnitClass(UnitType.TIME_FEMTOSECONDS, "femtoseconds", "fs", 1000000000000000L));
        units.add(new UnitClass(UnitType.TIME_FORTNIGHTS, "fortnights", "", 0.00000082671957671958));
        units.add(new UnitClass(UnitType.TIME_HOURS, "hours", "h", 0.00027777777777777778));
        units.add(new UnitClass(UnitType.TIME_MICROSECONDS, "microseconds", "\u03BCs", 1000000));
        units.add(new UnitClass(UnitType.TIME_MILLENIA, "millenia", "millenia", 0.00000000003170979198));
        units.add(new UnitClass(UnitType.TIME_MILLISECONDS, "milliseconds", "ms", 1000));
        units.add(new UnitClass(UnitType.TIME_MINUTES, "minutes", "min", 0.016666666666666666));
        units.add(new UnitClass(UnitType.TIME_MONTHS_COMMON, "months common", "months command", 0.00000038051750380518));
        units.add(new UnitClass(UnitType.TIME_MONTHS_SYNODIC, "months synodic", "months synodic", 0.00000039193509056233));
        units.add(new UnitClass(UnitType.TIME_NANOSECONDS, "nanoseconds", "ns", 1000000000));
        units.add(new UnitClass(UnitType.TIME_PICOSECONDS, "picoseconds", "ps", 1000000000000L));
        units.add(new UnitClass(UnitType.TIME_QUARTERS_COMMON, "quarters common", "quarters", 0.00000012683916793506));
        units.add(new UnitClass(UnitType.TIME_SECONDS, "seconds", "s", 1));
        // One second is 10^8 shakes.
        units.add(new UnitClass(UnitType.TIME_SHAKES, "shakes", "shakes", 100000000));
        units.add(new UnitClass(UnitType.TIME_WEEKS, "weeks", "weeks", 0.00000165343915343915));
        units.add(new UnitClass(UnitType.TIME_YEARS_COMMON, "years (Common)", "years", 0.00000003170979198376));
        units.add(new UnitClass(UnitType.TIME_YEARS_AVERAGE_GREGORIAN, "years (Average Gregorian)", "years", 0.00000003168873850681));
        units.add(new UnitClass(UnitType.TIME_YEARS_JULIAN, "years (Julian)", "years", 0.00000003168808781403));
        units.add(new UnitClass(UnitType.TIME_YEARS_LEAP, "years (Leap)", "years", 0.00000003162315320785));
        units.add(new UnitClass(UnitType.TIME_YEARS_TROPICAL, "years (Tropical)", "years", 0.00000003168876540269));
        /*------------------ Time --------------------------*/

        /*------------------ Torque --------------------------*/
        units.add(new UnitClass(UnitType.TORQUE_NEWTONMETERS, "newton meter", "Nm", 1));
        units.add(new UnitClass(UnitType.TORQUE_NEWTONCENTIMETERS, "newton centimeter", "Ncm", 100));
        units.add(new UnitClass(UnitType.TORQUE_NEWTONMILIMETERS, "newton milimeter", "Nmm", 1000));
        units.add(new UnitClass(UnitType.TORQUE_KILONEWTONMETERS, "kilonewton meter", "kNm", 0.001));
        units.add(new UnitClass(UnitType.TORQUE_DYNEMETERS, "dyne meter", "dyn m", 100000));
        units.add(new UnitClass(UnitType.TORQUE_DYNECENTIMETERS, "dyne centimeter", "dyn cm", 10000000));
        units.add(new UnitClass(UnitType.TORQUE_DYNEMILIMETERS, "dyne milimeter", "dyn mm", 100000000));
        units.add(new UnitClass(UnitType.TORQUE_KILOGRAMFORCEMETERS, "kilogram-force meter", "kgf m", 0.101971621));
        units.add(new UnitClass(UnitType.TORQUE_KILOGRAMFORCECENTIMETERS, "kilogram-force centimeter", "kgf cm", 10.19716213));
        // Kilogram-force millimeter and gram-force meter carry the same ratio.
        units.add(new UnitClass(UnitType.TORQUE_KILOGRAMFORCEMILIMETERS, "kilogram-force milimeter", "kgf mm", 101.971621298));
        units.add(new UnitClass(UnitType.TORQUE_GRAMFORCEMETERS, "gram-force meter", "gf m", 101.971621298));
        units.add(new UnitClass(UnitType.TORQUE_GRAMFORCECENTIMETERS, "gram-force centimeter", "gf cm", 10197.162129779));
        units.add(new UnitClass(UnitType.TORQUE_GRAMFORCEMILIMETERS, "gram-force milimeter", "gf mm", 101971.62129779));
        units.add(new UnitClass(UnitType.TORQUE_OUNCEFORCEFOOT, "ounce-force foot", "ozf ft", 11.800994078));
        units.add(new UnitClass(UnitType.TORQUE_OUNCEFORCEINCH, "ounce-force inch", "ozf in", 141.611928936));

        units.add(new UnitClass(UnitType.TORQUE_POUNDFORCEFOOT, "pound-force foot", "lbf ft", 0.737562121));
        units.add(new UnitClass(UnitType.TORQUE_POUNDFORCEINCH, "pound-force inch", "lbf in", 8.850745454));
        /*------------------ Torque --------------------------*/

        /*------------------ Volume --------------------------*/
        units.add(new UnitClass(UnitType.VOLUME_ACRE_FOOT, "acre foot", "acre foot", 0.0008107131937899126));
        units.add(new UnitClass(UnitType.VOLUME_BARRELS_OIL, "barrels (oil)", "bbl", 6.289810770432105));
        units.add(new UnitClass(UnitType.VOLUME_BUSHELS_UK, "bushels (UK)", "bu", 27.496156037385973));
        units.add(new UnitClass(UnitType.VOLUME_BUSHELS_US, "bushels (US)", "bu", 28.37759325840176));
        units.add(new UnitClass(UnitType.VOLUME_CENTILITERS, "centiliters", "cL", 100000));
        // Cubic centimeters and milliliters share 1000000, and cubic decimeters and liters share
        // 1000, so each pair converts one-for-one.
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_CENTIMETERS, "cubic centimeters", "cm"+crt, 1000000));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_DECIMETERS, "cubic decimeters", "dm"+crt, 1000));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_DECAMETERS, "cubic decameters", "dam"+crt, 0.001));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_FEET, "cubic feet", "ft"+crt, 35.31466672148859));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_INCHES, "cubic inches", "in"+crt, 61023.74409473228));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_KILOMETERS, "cubic kilometers", "km"+crt, 0.000000001));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_METERS, "cubic meters", "m"+crt, 1));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_MILE, "cubic mile", "mi"+crt, 0.0000000002399127586));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_MILLIMETERS, "cubic millimeters", "mm"+crt, 1000000000));
        units.add(new UnitClass(UnitType.VOLUME_CUBIC_YARDS, "cubic yards", "yd"+crt, 1.3079506193143922));
        units.add(new UnitClass(UnitType.VOLUME_CUPS, "cups", "cups", 4226.752837730375));
        units.add(new UnitClass(UnitType.VOLUME_DECILITERS, "deciliters", "dL", 10000));
        units.add(new UnitClass(UnitType.VOLUME_DRAM_UK, "dram (UK)", "dram", 281560.6378228324));
        units.add(new UnitClass(UnitType.VOLUME_DRAM_US, "dram (US)", "dram", 270512.181614744));
        units.add(new UnitClass(UnitType.VOLUME_FLUID_OUNCES_UK, "fluid ounces (UK)", "oz", 35195.07972785405));
        units.add(new UnitClass(UnitType.VOLUME_FLUID_OUNCES_US, "fluid ounces (US)", "oz", 33814.022701843));
        units.add(new UnitClass(UnitType.VOLUME_GALLONS_UK, "gallons (UK)", "gal", 219.96924829908778));
        units.add(new UnitClass(UnitType.VOLUME_GALLONS_DRY_US, "gallons,dry (US)", "gal", 227.0207460672140));
        units.add(new UnitClass(UnitType.VOLUME_GALLONS_LIQUID_US, "gallons,liquid (US)", "gal", 264.17205235814845));
        units.add(new UnitClass(UnitType.VOLUME_LITERS, "liters", "L", 1000));
        units.add(new UnitClass(UnitType.VOLUME_LITERS_1901_1964, "liters (1901_1964)", "L", 999.972000783978));
        units.add(new UnitClass(UnitType.VOLUME_MILLILITERS, "milliliters", "mL", 1000000));
        units.add(new UnitClass(UnitType.VOLUME_PINTS_UK, "pints (UK)", "pt", 1759.7539863927022));
        units.add(new UnitClass(UnitType.VOLUME_PINTS_DRY_US, "pints,dry (US)", "pt", 1816.1659685377120));
        units.add(new UnitClass(UnitType.VOLUME_PINTS_LIQUID_US, "pint,liquid (US)", "pint", 2113.3764188651876));
        units.add(new UnitClass(UnitType.VOLUME_QUARDS_UK, "quarts (UK)", "quarts", 879.8769931963511));
        units.add(new UnitClass(UnitType.VOLUME_QUARDS_DRY_US, "quarts,dry (US)", "quarts", 908.082984268856));
        units.add(new UnitClass(UnitType.VOLUME_QUARDS_LIQUID_US, "quarts,liquid (US)", "quarts", 1056.6882094325938));
        units.add(new UnitClass(UnitType.VOLUME_TABLE_SPOONS, "table spoons", "spoons", 67628.045403686));
        units.add(new UnitClass(UnitType.VOLUME_TEA_SPOONS, "tea spoons", "spoons", 202884.13621105798));
        /*------------------ Volume --------------------------*/
    }
    /**
     * Builds the display name as label, space, opening parenthesis, symbol, closing parenthesis,
     * such as "meters ( m )". The string overload of GetConvertedUnit matches its arguments
     * against this form, so changing it changes which names callers must pass.
     */
    public String GetUnitName(UnitClass uc){
        return uc.label + " ( " + uc.symbol + " )";
    }
    /**
     * Filters on the enum constant's name, not the label, so "LENGTH" returns every length unit in
     * list order. The test is a plain substring: "FORCE" also returns energy, power, pressure and
     * torque units whose names contain FORCE, and an empty filter returns all. filterName must not
     * be null, because String.contains throws on null. A filter with no match gives an empty
     * array.
     */
    public String[] GetUnitNames(String filterName){
        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < units.size(); i++) {
            UnitClass uc = units.get(i);
            // toString() yields the constant's declared name because UnitType does not override
            // it.
            if(uc.type.toString().contains(filterName))
                labels.add(GetUnitName(uc));
        }
        // Passing a correctly sized array lets toArray fill it directly and return a String array
        // of exactly the matched labels.
        return labels.toArray(new String[labels.size()]);
    }
    /**
     * Treats value as an amount in the category's base unit and converts it to type, appending the
     * symbol. decim must be a format pattern whose first placeholder takes a double, such as
     * "%.2f"; then 1500 with LENGTH_KILOMETERS gives "1.50 km". The loop returns at the first
     * entry with that type.
     */
    public String GetConvertedUnit(UnitType type, String decim, double value){
        // Returned when no entry has the type, which is always the case for NONE.
        String result = "-";
        // Formatting "%s" into " %s" yields the literal text " %s", so decim gains a trailing
        // placeholder for the symbol. A decim with more placeholders than these two arguments
        // makes String.format throw.
        decim = decim + String.format(" %s", "%s");
        for (int i = 0; i < units.size(); i++) {
            UnitClass uc = units.get(i);
            // An inverse unit reads value as liters/100 km, so 4 gives 100 / 4 = 25 km/L. A value
            // of 0 yields Infinity, since double division does not throw.
            if(uc.type==type)
                return String.format(decim, uc.inverse ? uc.ratio / value : value * uc.ratio, uc.symbol);
        }
        return result;
    }

    /**
     * Converts in two stages: first to Celsius, then from Celsius to type1. decim is used as
     * given, with no symbol added, so it needs exactly one double placeholder. Example: 212
     * Fahrenheit to Kelvin is (212 - 32) * 5 / 9 = 100, then 100 + 273.15 = 373.15.
     */
    public String GetConvertedTemperatureUnit(UnitType type0, UnitType type1, String decim, double value){
        // Starts from the input, so a Celsius source, or any type0 that no test below matches, is
        // taken as Celsius already.
        double dv = value;
        // These are separate ifs, not else-ifs, but each temperature name contains only its own
        // test string, so at most one of them applies.
        if(type0.toString().contains("TEMPERATURE_FAHRENHEIT"))
            dv = (value - 32) * 5 / 9;
        // 300 K becomes 300 - 273.15 = 26.85 °C.
        if(type0.toString().contains("TEMPERATURE_KELVIN"))
            dv = value - 273.15;
        if(type0.toString().contains("TEMPERATURE_RANKINE"))
            dv = (value - 491.67) * 5 / 9;
        // Delisle runs downward: 150 gives (-300 + 300) / 3 = 0 °C, and 0 gives 100 °C.
        if(type0.toString().contains("TEMPERATURE_DELISIE"))
            dv = (-2 * value + 300) / 3;
        // 33 on the Newton scale gives 100 * 33 / 33 = 100 °C.
        if(type0.toString().contains("TEMPERATURE_NEWTON"))
            dv = (100 * value) / 33;
        if(type0.toString().contains("TEMPERATURE_REAUMURE"))
            dv = (5 * value) / 4;
        // Rømer 7.5 is 0 °C, and 60 gives (60 - 7.5) * 40 / 21 = 100.
        if(type0.toString().contains("TEMPERATURE_ROMER"))
            dv = (value - 7.5) * 40 / 21;

        // Each branch from here returns at once, so only the first target name that matches is
        // used.
        if(type1.toString().contains("TEMPERATURE_FAHRENHEIT"))
            return String.format(decim, (9 * dv) / 5 + 32);
        if(type1.toString().contains("TEMPERATURE_KELVIN"))
            return String.format(decim, (dv + 273.15));
        // Rankine is taken from Kelvin: 100 °C gives (273.15 + 100) * 9 / 5 = 671.67.
        if(type1.toString().contains("TEMPERATURE_RANKINE"))
            return String.format(decim, (273.15 + dv) * 9 / 5);
        // 100 °C gives (100 - 100) * 3 / 2 = 0 Delisle, the reverse of the source step above.
        if(type1.toString().contains("TEMPERATURE_DELISIE"))
            return String.format(decim, ((100 - dv) * 3 / 2));
        if(type1.toString().contains("TEMPERATURE_NEWTON"))
            return String.format(decim, (33 * dv) / 100);
        if(type1.toString().contains("TEMPERATURE_REAUMURE"))
            return String.format(decim, (4 * dv) / 5);
        if(type1.toString().contains("TEMPERATURE_ROMER"))
            return String.format(decim, (21 * dv) / 40 + 7.5);

        // Reached for a Celsius target, or for any type1 that is not one of the named scales, and
        // returns the Celsius value.
        return String.format(decim, dv);
    }
    /**
     * Same two-stage conversion as the String overload, returning the raw double for callers that
     * compute further; the two copies must change together to keep their results equal. Example:
     * 80 Réaumur is 5 * 80 / 4 = 100 °C, then (9 * 100) / 5 + 32 = 212 °F.
     */
    public double GetConvertedTemperatureUnit(UnitType type0, UnitType type1, double value){
        double dv = value;
        if(type0.toString().contains("TEMPERATURE_FAHRENHEIT"))
            dv = (value - 32) * 5 / 9;
        if(type0.toString().contains("TEMPERATURE_KELVIN"))
            dv = value - 273.15;
        if(type0.toString().contains("TEMPERATURE_RANKINE"))
            dv = (value - 491.67) * 5 / 9;
        if(type0.toString().contains("TEMPERATURE_DELISIE"))
            dv = (-2 * value + 300) / 3;
        if(type0.toString().contains("TEMPERATURE_NEWTON"))
            dv = (100 * value) / 33;
        if(type0.toString().contains("TEMPERATURE_REAUMURE"))
            dv = (5 * value) / 4;
        if(type0.toString().contains("TEMPERATURE_ROMER"))
            dv = (value - 7.5) * 40 / 21;

        if(type1.toString().contains("TEMPERATURE_FAHRENHEIT"))
            return ((9 * dv) / 5 + 32);

        if(type1.toString().contains("TEMPERATURE_KELVIN"))
            return  (dv + 273.15);

        if(type1.toString().contains("TEMPERATURE_RANKINE"))
            return (273.15 + dv) * 9 / 5;

        if(type1.toString().contains("TEMPERATURE_DELISIE"))
            return (100 - dv) * 3 / 2;

        if(type1.toString().contains("TEMPERATURE_NEWTON"))
            return (33 * dv) / 100;

        if(type1.toString().contains("TEMPERATURE_REAUMURE"))
            return (4 * dv) / 5;

        if(type1.toString().contains("TEMPERATURE_ROMER"))
            return (21 * dv) / 40 + 7.5;

        return dv;
    }


    /**
     * Converts value from type0 to type1 and formats it with decim, which gets no symbol here,
     * unlike the single-type overload. Only type0 is tested: a type0 whose name contains
     * TEMPERATURE sends the call to the formula path.
     */
    public String GetConvertedUnit(UnitType type0, UnitType type1, String decim, double value){
        // Ratio 1 and not inverse are the defaults, so a type with no list entry, such as NONE,
        // acts as the base unit of the other type's category.
        double v0 = 1;
        double v1 = 1;
        boolean inverse0 = false;
        boolean inverse1 = false;
        if(!type0.toString().contains("TEMPERATURE")) {
            // Scans the whole list without stopping and resolves both types in one pass; if a type
            // had two entries, the later one would win. The result means something only when both
            // types belong to one category, since each ratio is relative to its own category's
            // base.
            for (int i = 0; i < units.size(); i++) {
                UnitClass uc = units.get(i);
                if (uc.type == type0) {
                    v0 = uc.ratio;
                    inverse0 = uc.inverse;
                }
                if (uc.type == type1) {
                    v1 = uc.ratio;
                    inverse1 = uc.inverse;
                }
            }
            // Divides by the source ratio to reach the base unit, then multiplies by the target
            // ratio. Example: 2 feet to inches is 2 / 3.280839895013123 * 39.37007874015748 = 24.
            // An inverse unit divides its ratio by the value instead.
            double base = inverse0 ? v0 / value : 1 / v0 * value;
            // An inverse target divides its ratio by the base amount: 8 L/100km in UK miles per
            // gallon is 282.48093633182214 / 8 ≈ 35.31.
            return String.format(decim, inverse1 ? v1 / base : base * v1);
        }
        else {
            // decim reaches the temperature path unchanged, so one pattern serves both branches.
            return GetConvertedTemperatureUnit(type0, type1, decim, value);
        }
    }
    /**
     * Numeric twin of the overload above for callers that need the double itself. Its ratio lookup
     * and inverse handling must stay identical to that overload's.
     */
    public double GetConvertedUnit(UnitType type0, UnitType type1, double value){
        double v0 = 1;
        double v1 = 1;
        boolean inverse0 = false;
        boolean inverse1 = false;
        if(!type0.toString().contains("TEMPERATURE")) {
            for (int i = 0; i < units.size(); i++) {
                UnitClass uc = units.get(i);
                if (uc.type == type0) {
                    v0 = uc.ratio;
                    inverse0 = uc.inverse;
                }
                if (uc.type == type1) {
                    v1 = uc.ratio;
                    inverse1 = uc.inverse;
                }
            }
            // A source value of 0 for an inverse unit makes the base infinite. That then turns
            // into 0 for an inverse target and into Infinity for any other target; no exception is
            // thrown.
            double base = inverse0 ? v0 / value : 1 / v0 * value;
            // Example: 47.04 US mi/gal to km/L is 235.2145833333333 / 47.04 ≈ 5.0 L/100km, then
            // 100 / 5.0 = 20 km/L.
            return inverse1 ? v1 / base : base * v1;
        }
        else {
            return GetConvertedTemperatureUnit(type0, type1, value);
        }
    }
    /**
     * Finds both units by display name, as built by GetUnitName, then converts through the
     * type-based String overload with decim unchanged.
     */
    public String GetConvertedUnit(String fromType, String toType, String decim, double value){
        String result = "-";
        // NONE marks a side not matched yet. It has no list entry, so it can only come from these
        // initial values.
        UnitType ut0 = UnitType.NONE;
        UnitType ut1 = UnitType.NONE;
        for (int i = 0; i < units.size(); i++) {
            UnitClass uc = units.get(i);
            // A substring test, so a partial name also matches: "meters" matches "centimeters ( cm
            // )" as well as "meters ( m )". Full names as GetUnitNames returns them narrow the
            // match most. A null name makes contains throw.
            if(GetUnitName(uc).contains(fromType))
                ut0 = uc.type;
            if(GetUnitName(uc).contains(toType))
                ut1 = uc.type;
            // Returns as soon as both names have matched. Until then, every later entry whose name
            // contains fromType or toType overwrites the earlier match. So for names shared by
            // several entries, such as the two "newton meter ( Nm )" entries, the pick depends on
            // list order. An empty string matches every entry: an empty fromType resolves to the
            // same entry toType first matches, and the value comes back unconverted.
            if(ut0!=UnitType.NONE && ut1!=UnitType.NONE)
                return GetConvertedUnit(ut0,ut1,decim,value);
        }
        // Reached only when at least one of the two names matched no entry in the whole list.
        return result;
    }

    /**
     * Picks a length unit for a value given in meters and formats it with its symbol through the
     * single-type GetConvertedUnit. Above 10000 m it uses kilometers or miles, otherwise meters or
     * feet. With "%.1f", 25000 gives "25.0 km" or "15.5 miles", and 10000 exactly stays "10000.0
     * m".
     */
    public String GetAutoLengthUnit(Type type, String decim, double meterValue){
        // Strictly greater than, so 10000 itself takes the smaller-unit branch.
        if(meterValue>10000){
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.LENGTH_KILOMETERS, decim, meterValue);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.LENGTH_MILES_UK_US, decim, meterValue);
        }
        else {
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.LENGTH_METERS, decim, meterValue);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.LENGTH_FEET_UK_US, decim, meterValue);
        }

        // Reached only for a null type, since each branch handles both enum values; comparing null
        // with == does not throw.
        return "";
    }
    /**
     * Same threshold for an area in square meters. Metric switches to square kilometers above
     * 10000 m², so 20000 gives 0.02 km². Imperial uses square feet on both sides, so 20000 m²
     * gives about 215278 ft².
     */
    public String GetAutoAreaUnit(Type type, String decim, double sqrM){
        if(sqrM>10000){
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.AREA_SQUARE_KILOMETERS, decim, sqrM);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.AREA_SQUARE_FEET_US_UK, decim, sqrM);
        }
        else {
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.AREA_SQUARE_METERS, decim, sqrM);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.AREA_SQUARE_FEET_US_UK, decim, sqrM);
        }

        // Returned only when type is null.
        return "";
    }
    /**
     * Volume in cubic meters, same threshold. Above 10000 m³ metric switches to cubic kilometers,
     * so 20000 m³ is 20000 * 0.000000001 = 0.00002 km³. Imperial uses cubic feet throughout, so
     * 20000 m³ is about 706293 ft³.
     */
    public String GetAutoVolumeUnit(Type type, String decim, double mCube){
        if(mCube>10000){
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.VOLUME_CUBIC_KILOMETERS, decim, mCube);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.VOLUME_CUBIC_FEET, decim, mCube);
        }
        else {
            if(type==Type.METRIC)
                return GetConvertedUnit(UnitType.VOLUME_CUBIC_METERS, decim, mCube);
            if(type==Type.IMPERIAL)
                return GetConvertedUnit(UnitType.VOLUME_CUBIC_FEET, decim, mCube);
        }

        return "";
    }
    /**
     * No threshold here: value is in kilograms. METRIC returns kilograms, and any other Type, null
     * included, takes the else branch to pounds, so 10 kg gives 10 * 2.2046226218487757 ≈ 22.05
     * lb.
     */
    public String GetAutoWeightUnit(Type type, String decim, double value){
        if(type==Type.METRIC)
            return GetConvertedUnit(UnitType.MASS_KILOGRAMS, decim, value);
        else
            return GetConvertedUnit(UnitType.MASS_POUNDS_US_UK, decim, value);
    }
}
