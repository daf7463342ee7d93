/*
 * Maps time unit-of-measure names to a fixed nanoseconds-per-unit factor and converts values
 * between nanoseconds and that unit. Callers obtain an instance through forUom, which searches the
 * static TIME_CONVERSIONS table by any accepted alias. Each instance then supplies floor and
 * ceiling division, multiplication back to nanoseconds, and a divisibility test. It also supplies
 * the unit name to send to the appserver, which can differ from the alias that was looked up.
 */
package com.telderix.link.connectors.exampledata.util;

import com.google.common.base.Joiner;
import com.google.common.math.LongMath;

import java.math.RoundingMode;
import java.util.List;

// Converts between nanoseconds and a time unit of measure, using an integer number of nanoseconds per unit.
// The "iso8601" unit is passed to the appserver as "ns" with no scaling.
public class TimeConversion {
	private final List<String> uoms;
	private final String appserverUom;
	private final long nsToUomScalingFactor;

	/**
	 * Aliases must be unique across entries, because forUom returns whichever entry contains the
	 * alias.
	 */
	public static final List<TimeConversion> TIME_CONVERSIONS = List.of(
			new TimeConversion("week", "week",604_800_000_000_000L ),
			new TimeConversion("day", "day",    86_400_000_000_000L ),
			new TimeConversion(List.of("h", "hour"), "h",    3_600_000_000_000L ),
			new TimeConversion(List.of("min", "minute"), "min",       60_000_000_000L ),
			new TimeConversion("s", "s",        1_000_000_000L ),
			new TimeConversion("ms", "ms",          1_000_000L ),
			new TimeConversion("iso8601", "ns",              1L ),
			new TimeConversion("ns", "ns",             1L )
	);

	/**
	 * Scans every entry's alias list. An unknown alias throws an exception whose message lists all
	 * accepted aliases in table order.
	 */
	public static TimeConversion forUom(String uom) {
		return TIME_CONVERSIONS.stream()
				.filter(tc -> tc.uoms.contains(uom))
				.findAny()
				.orElseThrow(() -> new IllegalArgumentException("Unsupported UOM '" + uom + "'. Must be one of: " +
						Joiner.on(", ").join(TIME_CONVERSIONS.stream().flatMap(i -> i.uoms.stream()).iterator())));
	}

	private TimeConversion(String uom, String appserverUom, long nsToUomScalingFactor) {
		this.uoms = List.of(uom);
		this.appserverUom = appserverUom;
		this.nsToUomScalingFactor = nsToUomScalingFactor;
	}

	private TimeConversion(List<String> uoms, String appserverUom, long nsToUomScalingFactor) {
		this.uoms = uoms;
		this.appserverUom = appserverUom;
		this.nsToUomScalingFactor = nsToUomScalingFactor;
	}

	/**
	 * Returns the first alias of the entry, so both "hour" and "h" resolve to "h".
	 */
	public String getUom() {
		return uoms.get(0);
	}

	public String getAppserverUom() {
		return appserverUom;
	}

	/**
	 * Rounds toward negative infinity: with "s", 1_500_000_000 gives 1 and -1 gives -1, not 0.
	 */
	public long nsToUnitFloor(long ns) {
		return LongMath.divide(ns, nsToUomScalingFactor, RoundingMode.FLOOR);
	}

	/**
	 * Rounds toward positive infinity: with "s", 1_500_000_000 gives 2 and 1_000_000_000 gives 1.
	 */
	public long nsToUnitCeiling(long ns) {
		return LongMath.divide(ns, nsToUomScalingFactor, RoundingMode.CEILING);
	}

	public long unitToNs(long unit) {
		return unit * nsToUomScalingFactor;
	}

	/**
	 * True when the key is a whole number of units: with "ms", 3_000_000 is true and 3_000_001 is
	 * false. It is always true for "ns" and "iso8601".
	 */
	public boolean isConversionLosslessForKey(long key) {
		return key % nsToUomScalingFactor == 0;
	}
}
